/*
 * Live-room tab of the search screen. search stores the term and restarts paging through onRetry,
 * and the view model is asked for pages of 20. The observer set up in initView then replaces the
 * rows, appends to them, or shows an empty or complete state. pageNum holds the next page to
 * request and moves forward only when a non-empty page arrives.
 */
package com.solbefen.taobuting.ui.live_search

import android.content.Intent
import com.telrilor.live.LiveActivity
import com.telrilor.live.LivePlaybackActivity
import com.telrilor.live.ui.live_finish.LiveFinishActivity
import com.telrilor.live.utils.LiveConstants
import com.solbefen.taobuting.R
import com.solbefen.taobuting.bean.LiveInfoResponse
import com.solbefen.taobuting.databinding.LayoutLiveSearchRoomBinding
import com.solbefen.taobuting.ui.live_search.adapter.LiveSearchRoomAdapter
import com.jalronex.library.base.XBaseFragment
import com.jalronex.library.extensions.getString
import com.jalronex.library.recyclerview.XRecyclerViewAdapter

/**
 * 直播
 */
class LiveSearchRoomListFragment : XBaseFragment<LayoutLiveSearchRoomBinding>(R.layout.layout_live_search_room),
    XRecyclerViewAdapter.OnLoadMoreListener, LiveSearchPageActivity.SearchAction {

    private var searchContent: String? = null
    private var pageNum = initPageNumber
    private val viewModel = LiveSearchViewModel()
    /**
     * Built on first use, when initView attaches it to the recycler view.
     */
    private val mAdapter: LiveSearchRoomAdapter by lazy {
        LiveSearchRoomAdapter(requireContext()).apply {
            isLoadMore
            setOnLoadMoreListener(this@LiveSearchRoomListFragment)
            // A status of "17" with a blank videoUrl opens the finished screen, and with a
            // videoUrl opens playback of that video; any other status opens the live room with its
            // number and cover.
            setOnItemClickListener { _, position ->
                if (mAdapter.dataLists[position]?.status == "17") {
                    if (mAdapter.dataLists[position].videoUrl.isNullOrBlank()) {
                        context.startActivity(Intent(context, LiveFinishActivity::class.java).apply {
                            putExtra("liveNum", mAdapter.dataLists[position].number)
                        })
                    } else {
                        context.startActivity(Intent(context, LivePlaybackActivity::class.java).apply {
                            putExtra("number", mAdapter.dataLists[position].number)
                            putExtra("videoUrl", mAdapter.dataLists[position].videoUrl)
                        })
                    }

                } else {
                    requireContext().startActivity(Intent(requireContext(), LiveActivity::class.java).apply {
                        putExtra(LiveConstants.LIVE_NUM, mAdapter.dataLists[position]?.number)
                        putExtra(LiveConstants.LIVE_PIC, mAdapter.dataLists[position]?.squareCover)
                    })
                }
            }
        }
    }

    override fun initView() {
        mBinding.recyclerView.adapter = mAdapter
        viewModel.roomListLiveData.observe(this) {
            if (!it.isNullOrEmpty()) {
                // A first-page result replaces the rows, so a new search drops the old ones; later
                // pages are appended.
                if (pageNum == initPageNumber) {
                    mAdapter.dataLists = it
                } else {
                    mAdapter.addAll(it)
                }
                pageNum++
            } else {
                // An empty first page means there are no results; an empty later page means the
                // end of the list.
                if (pageNum == initPageNumber) {
                    mAdapter.showLoadEmpty(
                        R.drawable.lib_empty_data,
                        R.string.string_live_search_history_no_data_live.getString(
                            requireContext()
                        ),
                        0
                    )
                } else {
                    mAdapter.showLoadComplete("")
                }
            }
        }
    }

    override fun initData() {

    }

    /**
     * Resets paging and asks for the first page; search reuses this, so a new term always starts
     * again from initPageNumber.
     */
    override fun onRetry() {
        pageNum = initPageNumber
        viewModel.requestRoomList(searchContent, pageNum, 20)
    }

    override fun onLoadMore() {
        // Holds back load-more until a non-empty first page has arrived: once page initPageNumber
        // returns 20 rows, pageNum is one higher and that next page is requested here.
        if (pageNum > initPageNumber) {
            viewModel.requestRoomList(searchContent, pageNum, 20)
        }
    }

    override fun search(content: String) {
        searchContent = content
        onRetry()
    }

}
