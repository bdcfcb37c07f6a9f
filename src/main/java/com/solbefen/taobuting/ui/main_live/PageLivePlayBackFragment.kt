/*
 * Shows a paged list of live sessions requested with one fixed status, and opens a playback or
 * finish screen when an item is tapped. Refresh, retry and load-more all call requestLiveHot with
 * pageNum. Replies arrive through liveHotListLiveData in onLiveHotListChanged, which either
 * replaces or extends the adapter data and then advances pageNum. pageNum is the only paging
 * state, so a reply counts as a first page only when pageNum still equals initPageNumber at the
 * moment it arrives. Scroll state goes back to the host through showFABAnimation.
 */
package com.solbefen.taobuting.ui.main_live

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.telrilor.live.LivePlaybackActivity
import com.telrilor.live.bean.LiveHotBean
import com.telrilor.live.ui.live_finish.LiveFinishActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutPageLivePlayBackBinding
import com.solbefen.taobuting.ui.main_live.adapter.PageLivePlayBackAdapter
import com.jalronex.library.base.XBaseFragment
import com.jalronex.library.recyclerview.XRecyclerViewAdapter

/**
 * showFABAnimation is a host callback that gets false when the user starts dragging the list, and
 * true when scrolling settles or the fragment resumes. The default does nothing.
 */
class PageLivePlayBackFragment(val showFABAnimation: (isShowAnim: Boolean) -> Unit = {}) :
    XBaseFragment<LayoutPageLivePlayBackBinding>(R.layout.layout_page_live_play_back),
    XRecyclerViewAdapter.OnLoadMoreListener, OnRefreshListener {
    private val viewModel = MainLiveViewModel()

    // Built on first access, with load-more switched on and this fragment as its load-more
    // listener. The click handler reads mAdapter only when an item is clicked, which is after this
    // initializer has finished.
    private val mAdapter: PageLivePlayBackAdapter by lazy {
        PageLivePlayBackAdapter(requireContext())
            .apply {
                isLoadMore()
                setOnLoadMoreListener(this@PageLivePlayBackFragment)
                // An item with a null or blank videoUrl opens LiveFinishActivity, and any other
                // item opens LivePlaybackActivity. The two screens take the item number under
                // different extra keys, "liveNum" and "number".
                setOnItemClickListener { _, itemPosition ->
                    if (mAdapter.dataLists[itemPosition].videoUrl.isNullOrBlank()) {
                        //无回播视频
                        val intent = Intent(context, LiveFinishActivity::class.java)
                        intent.putExtra("liveNum", mAdapter.dataLists[itemPosition].number)
                        context.startActivity(intent)
                    } else {
                        //有回播视频
                        val intent = Intent(context, LivePlaybackActivity::class.java)
                        intent.putExtra("number", mAdapter.dataLists[itemPosition].number)
                        intent.putExtra("videoUrl", mAdapter.dataLists[itemPosition].videoUrl)
                        context.startActivity(intent)
                    }
                }
            }
    }

    /**
     * The next page to request. It is reset to initPageNumber on refresh and retry, and
     * advanced only after a non-empty page arrives.
     */
    private var pageNum = initPageNumber
    // The same value is sent with every requestLiveHot call in this fragment.
    private val status = "17" //直播状态(15-未开始 16-进行中 17-已结束)

    override fun initData() {
    }

    override fun initView() {
        mBinding.smartRefreshLayout.setOnRefreshListener(this)
        mBinding.recyclerView.adapter = mAdapter
        // Every list the view model posts comes through here, whether it came from a refresh, a
        // retry or a load-more.
        viewModel.liveHotListLiveData.observe(this) { dataList ->
            onLiveHotListChanged(dataList)
        }
        // Hides the floating button while the list is being dragged and shows it again once
        // scrolling stops. Settling states are ignored.
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        showFABAnimation(false)
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        showFABAnimation(true)
                    }
                }
            }
        })
    }

    // The value of pageNum picks the branch. For example, after a refresh pageNum equals
    // initPageNumber, so a non-empty reply replaces the list and pageNum moves one past
    // initPageNumber. The next load-more asks for that page. If it comes back empty, the footer
    // shows load complete and pageNum stays where it is.
    private fun onLiveHotListChanged(dataList: ArrayList<LiveHotBean>?) {
        // The refresh header is closed for every reply, including an empty or null one.
        mBinding.smartRefreshLayout.finishRefresh()
        if (dataList.isNullOrEmpty()) {
            if (pageNum == initPageNumber) {
                mAdapter.showLoadEmpty(
                    R.drawable.lib_empty_data,
                    com.jalronex.library.extensions.getString(
                        R.string.string_live_page_play_back_no_data,
                        requireContext()
                    ), 0
                )
            } else {
                mAdapter.showLoadComplete("")
            }

        } else {
            if (pageNum == initPageNumber) {
                mAdapter.dataLists = dataList
            } else {
                mAdapter.addAll(dataList)
            }
            // pageNum moves only after a non-empty page, so an empty reply never skips a page.
            pageNum++
        }
    }

    override fun onResume() {
        super.onResume()
        showFABAnimation(true)
    }

    // Starts again from the first page, so the next reply replaces the list.
    override fun onRetry() {
        pageNum = initPageNumber
        viewModel.requestLiveHot(pageNum, status)
    }

    // Asks for the page that pageNum already points at, because pageNum was advanced when the last
    // page arrived.
    override fun onLoadMore() {
        viewModel.requestLiveHot(pageNum, status)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Tells the layout to end the refresh after 2000 ms, so the header closes even if no reply
        // arrives. A reply can close it earlier.
        refreshLayout.finishRefresh(2000)
        pageNum = initPageNumber
        viewModel.requestLiveHot(pageNum, status)
    }

    /**
     * step to top
     */
    fun go2Top() {
        // Smoothly scrolls the list back to its first item.
        mBinding.recyclerView.smoothScrollToPosition(0)
    }
}
