/*
 * Shows a paged list of hot live rooms from MainLiveViewModel, and tapping a row opens
 * LiveActivity with that room's number and cover. onVisible and pull-to-refresh both go through
 * onRetry, which resets pageNum and asks for the first page, while load-more asks for the current
 * pageNum. The liveHotListLiveData observer uses pageNum to choose between replacing the list,
 * appending to it, or showing the empty or complete footer. It advances pageNum only after a
 * non-empty page, so pageNum always names the next page to fetch. Scroll state is forwarded to
 * showFABAnimation: true when idle, false while dragging.
 */
package com.solbefen.taobuting.ui.main_live

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.telrilor.live.LiveActivity
import com.telrilor.live.bean.LiveHotBean
import com.telrilor.live.utils.LiveConstants
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutPageLiveBroadcastBinding
import com.solbefen.taobuting.ui.main_live.adapter.PageLiveBroadcastAdapter
import com.jalronex.library.base.XBaseFragment
import com.jalronex.library.extensions.getString
import com.jalronex.library.recyclerview.XRecyclerViewAdapter

/**
 * 直播热门推荐
 */
class PageLiveBroadcastFragment(val showFABAnimation: (Boolean) -> Unit = {}) : XBaseFragment<LayoutPageLiveBroadcastBinding>(R.layout.layout_page_live_broadcast),OnRefreshListener,XRecyclerViewAdapter.OnLoadMoreListener {
    // Lazy, so requireContext() runs only on first use after attach. The click handler casts the
    // tapped entry to LiveHotBean?, so a null entry sends null extras.
    private val mAdapter: PageLiveBroadcastAdapter by lazy {
        PageLiveBroadcastAdapter(requireContext()).apply {
            isLoadMore()
            setOnLoadMoreListener(this@PageLiveBroadcastFragment)
            setOnItemClickListener { _, position ->
                requireContext().startActivity(Intent(requireContext(), LiveActivity::class.java).apply {
                    putExtra(LiveConstants.LIVE_NUM, (mAdapter.dataLists[position] as LiveHotBean?)?.number)
                    putExtra(LiveConstants.LIVE_PIC, (mAdapter.dataLists[position] as LiveHotBean?)?.homeCover)
                })
            }
        }
    }
    // Built directly with its constructor, so each fragment instance owns its own view model and
    // LiveData.
    private val viewModel= MainLiveViewModel()
    // Holds the next page to request and equals initPageNumber until the first non-empty page
    // arrives.
    private var pageNum = initPageNumber
    // A fixed filter value sent with every hot-list request.
    private val status="16"
    override fun initView() {
        mBinding.apply {
            smartRefreshLayout.setOnRefreshListener(this@PageLiveBroadcastFragment)
            recyclerView.adapter=mAdapter
        }
        // The fragment is the lifecycle owner here. Example: with pageNum at initPageNumber, a
        // 10-item result replaces the data and pageNum moves one past it. A later 10-item result
        // is appended, and an empty or null result after that shows the load-complete footer.
        viewModel.liveHotListLiveData.observe(this){
            // Stops the refresh header on every result, including null.
            mBinding.smartRefreshLayout.finishRefresh()
            if (it!=null){
                if (it.size!=0){
                    if (pageNum==initPageNumber){
                        mAdapter.setDataLists(it)
                    }else{
                        mAdapter.addAll(it)
                    }
                    pageNum++
                }else{
                    // Null and empty results are handled the same way: an empty placeholder on the
                    // first page, a complete footer after that.
                    if (pageNum==initPageNumber){
                        mAdapter.showLoadEmpty(R.drawable.lib_empty_data,R.string.string_live_page_broadcast_no_data.getString(requireContext()),0)
                    }else{
                        mAdapter.showLoadComplete("")
                    }
                }
            }else{
                if (pageNum==initPageNumber){
                    mAdapter.showLoadEmpty(R.drawable.lib_empty_data,R.string.string_live_page_broadcast_no_data.getString(requireContext()),0)
                }else{
                    mAdapter.showLoadComplete("")
                }
            }
        }

        // Only the dragging and idle states change the floating button, so a fling that settles is
        // reported once it goes idle.
        mBinding.recyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {// 1.停止滚动
                        showFABAnimation.invoke(true)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING //2.正在被外部拖拽,一般为用户正在用手指滚动
                    -> {
                        showFABAnimation.invoke(false)

                    }
                    RecyclerView.SCROLL_STATE_SETTLING//3.自动滚动开始
                    -> {
                    }
                }
            }
        })
    }

    // Resets to the first page so the observer replaces the old rows instead of appending to them.
    override fun onRetry() {
        pageNum=initPageNumber
        viewModel.requestLiveHot(pageNum,status)
    }

    override fun onLoadMore() {
        // Before any page has loaded, load-more does nothing and leaves the first request to
        // onRetry.
        if (pageNum!=initPageNumber){
            viewModel.requestLiveHot(pageNum,status)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Closes the header after a 2000 ms delay as a fallback. The observer also closes it as
        // soon as data arrives.
        refreshLayout.finishRefresh(2000)
        onRetry()
    }

    override fun onResume() {
        super.onResume()
        // Shows the button again when the page returns, whatever the scroll state was before.
        showFABAnimation.invoke(true)
    }

    override fun initData() {

    }

    /**
     * 滑动到顶部
     */
    fun go2Top(){
        // Scrolls smoothly back to the first row.
        mBinding.recyclerView.smoothScrollToPosition(0)
    }

    override fun onVisible() {
        // Reloads from the first page each time the page becomes visible.
        onRetry()
    }
}
