/*
 * Shows a paged list of live rooms with status "15", loaded through
 * MainLiveViewModel.requestLiveHot and drawn by PageLiveAdvanceAdapter. pageNum is the shared
 * cursor. onRetry resets it to initPageNumber, the LiveData observer advances it after each
 * non-empty page, and onLoadMore only requests once it has moved past the first page. Becoming
 * visible or pulling to refresh restarts the list from the first page. Scroll idle and drag states
 * go to the constructor's showFABAnimation callback, and tapping a row opens LiveActivity with
 * that room's number and cover.
 */
package com.solbefen.taobuting.ui.main_live

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.telrilor.live.LiveActivity
import com.telrilor.live.utils.LiveConstants
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutPageLiveAdvanceBinding
import com.solbefen.taobuting.ui.main_live.adapter.PageLiveAdvanceAdapter
import com.jalronex.library.base.XBaseFragment
import com.jalronex.library.extensions.getString
import com.jalronex.library.recyclerview.XRecyclerViewAdapter

/**
 * showFABAnimation defaults to a no-op, so the fragment also works without a host that animates a
 * button.
 */
class PageLiveAdvanceFragment constructor(
        val showFABAnimation: (isShow: Boolean) -> Unit = {}
) : XBaseFragment<LayoutPageLiveAdvanceBinding>(R.layout.layout_page_live_advance), OnRefreshListener, XRecyclerViewAdapter.OnLoadMoreListener {
    /**
     * 直播带货、预告的viewModel
     */
    private val viewModel: MainLiveViewModel = MainLiveViewModel()
    /**
     * 直播带货、预告的Adapter
     */
    private val mAdapter by lazy {
        // The adapter is created lazily on its first use in initView, so requireContext runs only
        // after the fragment is attached.
        PageLiveAdvanceAdapter(requireContext()).apply {
            this.isLoadMore()
            this.setOnLoadMoreListener(this@PageLiveAdvanceFragment)
            this.setOnItemClickListener { view, position ->
                val intent = Intent(requireContext(), LiveActivity::class.java)
                // A null entry at this position passes null extras for both number and cover.
                intent.putExtra(LiveConstants.LIVE_NUM, this.dataLists[position]?.number)
                intent.putExtra(LiveConstants.LIVE_PIC, this.dataLists[position]?.homeCover)
                this@PageLiveAdvanceFragment.requireContext().startActivity(intent)
            }
        }
    }

    /**
     * 当前页码
     */
    private var pageNum = initPageNumber
    // 请求的直播状态
    private val status = "15"


    /**
     * 初始化View
     */
    override fun initView() {

        mBinding.smartRefreshLayout.setOnRefreshListener(this)

        // 设置RecyclerView的Adapter
        mBinding.recyclerView.adapter = mAdapter

        //直播列表观察者
        viewModel.liveHotListLiveData.observe(this, Observer {
            // Every response, including null, stops the refresh header.
            mBinding.smartRefreshLayout.finishRefresh()
            if (it != null) {
                if (it.size != 0) {
                    // While pageNum still equals initPageNumber the response is a first page, so
                    // it replaces the list instead of appending to it.
                    if (pageNum == initPageNumber)
                        mAdapter.setDataLists(it)
                    else
                        mAdapter.addAll(it)
                    // pageNum advances only after a non-empty page: from initPageNumber n, a
                    // filled first page sets it to n+1, so the next onLoadMore asks for page n+1.
                    pageNum++
                } else {
                    // An empty first page shows the empty-data view, while an empty later page
                    // marks the end of the list.
                    if (pageNum == initPageNumber)
                        mAdapter.showLoadEmpty(R.drawable.lib_empty_data, R.string.string_live_page_advance_no_data.getString(requireContext()), 0)
                    else
                        mAdapter.showLoadComplete("")
                }
            } else {
                // A failed request (null) is handled exactly like an empty page.
                if (pageNum == initPageNumber)
                    mAdapter.showLoadEmpty(R.drawable.lib_empty_data, R.string.string_live_page_advance_no_data.getString(requireContext()), 0)
                else
                    mAdapter.showLoadComplete("")
            }
        })

        // 设置按钮滑动动画
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Other scroll states, such as settling, leave the button as it is.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        showFABAnimation(true)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        showFABAnimation(false)
                    }
                }
            }
        })
    }

    override fun onVisible() {
        // Each time the fragment becomes visible, the list reloads from the first page.
        onRetry()
    }

    /**
     * 处理业务逻辑
     */
    override fun initData() {
    }

    /**
     * 从第一页重新加载数据
     */
    override fun onRetry() {
        // pageNum is reset before the request so that the observer treats the response as a first
        // page and replaces the list.
        pageNum = initPageNumber

        viewModel.requestLiveHot(pageNum, status)
    }

    /**
     * Loading the Data of next page
     */
    override fun onLoadMore() {
        // This guard blocks load-more until a first page has arrived, so the first-page request
        // from onRetry is never duplicated here.
        if (pageNum != initPageNumber) {
            viewModel.requestLiveHot(pageNum, status)
        }
    }

    /**
     * 当列表刷新的时候调用的回调方法
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The header is told to close after 2000 ms, but the observer's finishRefresh can close it
        // earlier when the response arrives.
        refreshLayout.finishRefresh(2000)
        onRetry()
    }

    override fun onResume() {
        super.onResume()

        // Shows the button again on resume, since a drag before leaving may have hidden it.
        showFABAnimation(true)
    }

    /**
     * 滚动到Recycler的顶部
     */
    fun go2Top() {
        // Scrolls smoothly back to item 0 rather than jumping there.
        mBinding.recyclerView.smoothScrollToPosition(0)
    }
}
