/*
 * Shows a paged list of followed live rooms from MainLiveViewModel and routes each tap by the
 * room's status and recording. The liveFollowListLiveData observer replaces the list while pageNum
 * is still initPageNumber and appends to it after that. It advances pageNum only after a non-empty
 * page. Null and empty results give an empty placeholder on the first page and a complete footer
 * later. onRetry and onRefresh reset pageNum and ask for the first page, while onLoadMore asks for
 * whatever pageNum holds. Scroll state is forwarded to showFABAnimation as in the hot list: true
 * when idle, false while dragging.
 */
package com.solbefen.taobuting.ui.main_live

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.telrilor.live.LiveActivity
import com.telrilor.live.LivePlaybackActivity
import com.telrilor.live.bean.LiveFocusBean
import com.telrilor.live.ui.live_finish.LiveFinishActivity
import com.telrilor.live.utils.LiveConstants
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutPageLiveFollowBinding
import com.solbefen.taobuting.ui.main_live.adapter.PageLiveFollowAdapter
import com.jalronex.library.base.XBaseFragment
import com.jalronex.library.extensions.getString
import com.jalronex.library.recyclerview.XRecyclerViewAdapter

/**
 * 关注的直播间
 */
class PageLiveFollowFragment(val showFABAnimation: (Boolean) -> Unit = {}) : XBaseFragment<LayoutPageLiveFollowBinding>(R.layout.layout_page_live_follow),XRecyclerViewAdapter.OnLoadMoreListener,OnRefreshListener {
    // Lazy, so requireContext() runs only on first use. Adapter setup and the tap routing are
    // built once and kept for the fragment's lifetime.
    private val mAdapter: PageLiveFollowAdapter by lazy {
        PageLiveFollowAdapter(requireContext()).apply {
            isLoadMore()
            setOnLoadMoreListener(this@PageLiveFollowFragment)
            setOnItemClickListener { _, position ->
                if((mAdapter.dataLists[position] as LiveFocusBean?)?.status=="17"){
                    // The non-null cast holds here because the status check above only passes for
                    // a non-null entry.
                    if ((mAdapter.dataLists[position] as LiveFocusBean).videoUrl.isNullOrBlank()) {
                        context.startActivity(Intent(context, LiveFinishActivity::class.java).apply {
                            // Uses a literal extra key, unlike the LiveConstants keys in the
                            // LiveActivity branch.
                            putExtra("liveNum", (mAdapter.dataLists[position] as LiveFocusBean).number)
                        })
                    }else {
                        context.startActivity(Intent(context, LivePlaybackActivity::class.java).apply {
                            // Playback gets both the room number and the recording URL under
                            // literal keys.
                            putExtra("number", (mAdapter.dataLists[position] as LiveFocusBean).number)
                            putExtra("videoUrl", (mAdapter.dataLists[position] as LiveFocusBean).videoUrl)
                        })
                    }
                }else{
                    requireContext().startActivity(Intent(requireContext(), LiveActivity::class.java).apply {
                        // The safe cast makes a null entry send null extras instead of throwing.
                        putExtra(LiveConstants.LIVE_NUM, (mAdapter.dataLists[position] as LiveFocusBean?)?.number)
                        putExtra(LiveConstants.LIVE_PIC, (mAdapter.dataLists[position] as LiveFocusBean?)?.homeCover)
                    })
                }
            }
        }
    }
    // Constructed directly, so this fragment owns its own view model and LiveData.
    private val viewModel= MainLiveViewModel()
    // Next page to request. It stays at initPageNumber until a non-empty page is received.
    private var pageNum = initPageNumber

    override fun initView() {
        mBinding.apply {
            smartRefreshLayout.setOnRefreshListener(this@PageLiveFollowFragment)
            recyclerView.adapter=mAdapter
        }
        // Example: the first 20-item result replaces the data and advances pageNum. An empty
        // result after that only shows the complete footer, and pageNum stays where it is.
        viewModel.liveFollowListLiveData.observe(this){
            // Ends any running refresh animation as soon as a result comes in.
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
                    if (pageNum==initPageNumber){
                        mAdapter.showLoadEmpty(R.drawable.lib_empty_data,R.string.string_live_page_follow_no_data.getString(requireContext()),0)
                    }else{
                        mAdapter.showLoadComplete("")
                    }
                }
            }else{
                if (pageNum==initPageNumber){
                    mAdapter.showLoadEmpty(R.drawable.lib_empty_data,R.string.string_live_page_follow_no_data.getString(requireContext()),0)
                }else{
                    mAdapter.showLoadComplete("")
                }
            }
        }
        // Dragging passes false and idle passes true. Settling leaves the button as it is.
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

    // Nothing is requested here. Loading starts through onRetry or refresh.
    override fun initData() {
    }

    override fun onRetry() {
        // Resetting first makes the observer replace the list instead of appending to it.
        pageNum=initPageNumber
        viewModel.requestLiveFollow(pageNum)
    }

    override fun onLoadMore() {
        // There is no first-page guard, so a load-more before any data has arrived also requests
        // initPageNumber, and the observer treats that result as a first page.
        viewModel.requestLiveFollow(pageNum)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Schedules the header to close after 2000 ms in case no result arrives. It then repeats
        // onRetry's reset and request inline.
        refreshLayout.finishRefresh(2000)
        pageNum=initPageNumber
        viewModel.requestLiveFollow(pageNum)
    }

    override fun onResume() {
        super.onResume()
        // Shows the floating button again whenever the fragment resumes.
        showFABAnimation.invoke(true)
    }

    /**
     * 滑动到顶部
     */
    fun go2Top(){
        // Smoothly scrolls the list back to the first row.
        mBinding.recyclerView.smoothScrollToPosition(0)
    }
}
