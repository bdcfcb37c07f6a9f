/*
 * Shows an anchor's live rooms in a paged list with pull-to-refresh and load-more. Refresh, retry
 * and load-more each call the view model's room-list request with pageNum. The roomListLiveData
 * observer then replaces or appends rows and advances pageNum. Tapping a row opens the live,
 * finished or playback screen, chosen from that room's fields.
 */
package com.telrilor.live.ui.anchor_info

import android.content.Intent
import com.telrilor.live.LiveActivity
import com.telrilor.live.LivePlaybackActivity
import com.telrilor.live.R
import com.telrilor.live.databinding.LayoutLiveAnchorRoomInfoListBinding
import com.telrilor.live.ui.anchor_info.adapter.LiveAnchorRoomListAdapter
import com.telrilor.live.ui.live_finish.LiveFinishActivity
import com.telrilor.live.utils.LiveConstants
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.jalronex.library.base.XBaseFragment
import com.jalronex.library.extensions.getString
import com.jalronex.library.recyclerview.XRecyclerViewAdapter

class LiveAnchorRoomListFragment(val uid: String?) :
  XBaseFragment<LayoutLiveAnchorRoomInfoListBinding>(R.layout.layout_live_anchor_room_info_list),
  OnRefreshListener, XRecyclerViewAdapter.OnLoadMoreListener {

  private val viewModel = LiveAnchorInfoViewModel()
  private val mAdapter: LiveAnchorRoomListAdapter by lazy {
    LiveAnchorRoomListAdapter(requireContext()).apply {
      // 添加分页和设置加载更多
      this.isLoadMore()
      this.setOnLoadMoreListener(this@LiveAnchorRoomListFragment)

      // Rooms with status "15" or "16" open LiveActivity. Other rooms open LiveFinishActivity when
      // videoUrl is null or blank, and LivePlaybackActivity with the video URL otherwise.
      this.setOnItemClickListener { _, i ->
        if (mAdapter.dataLists[i]?.status == "15" || mAdapter.dataLists[i]?.status == "16") {
          this.context.startActivity(
            Intent(
              this.context,
              LiveActivity::class.java
            ).putExtra(
              LiveConstants.LIVE_NUM,
              mAdapter.dataLists[i]?.number
            ).putExtra(
              LiveConstants.LIVE_PIC, mAdapter.dataLists[i]?.homeCover
            )
          )
        } else {
          if (mAdapter.dataLists[i].videoUrl.isNullOrBlank()) {
            // 直播结束
            this.context.startActivity(
              Intent(
                this.context,
                LiveFinishActivity::class.java
              ).putExtra(
                "liveNum",
                mAdapter.dataLists[i].number
              )
            )
          } else {
            this.context.startActivity(
              Intent(
                this.context,
                LivePlaybackActivity::class.java
              ).putExtra("number",
                mAdapter.dataLists[i].number
              ).putExtra(
                "videoUrl",
                mAdapter.dataLists[i].videoUrl
              ))
          }


        }
      }
    }
  }

  /**
   * The page to request next. It is reset to initPageNumber on refresh or retry and advanced only
   * after a non-empty page arrives.
   */
  private var pageNum = initPageNumber

  override fun initData() {
  }

  override fun initView() {
    mBinding.smartRefreshLayout.setOnRefreshListener(this)
    mBinding.recyclerView.setAdapter(mAdapter)

    viewModel.roomListLiveData.observe(this) {
      mBinding.smartRefreshLayout.finishRefresh()
      if (it !== null && it.isNotEmpty()) {
        // The first page replaces the list and later pages append to it. For example, starting at
        // initPageNumber, one non-empty page moves pageNum to initPageNumber + 1, which onLoadMore
        // then requests.
        if (pageNum == initPageNumber) {
          mAdapter.dataLists = it
        } else {
          mAdapter.addAll(it)
        }
        pageNum++
      } else {
        // An empty or null first page shows the empty view; an empty later page marks loading as
        // complete.
        if (pageNum == initPageNumber) {
          mAdapter.showLoadEmpty(
            R.drawable.lib_empty_data,
            R.string.string_live_empty_live.getString(requireContext()),
            0
          )
        } else {
          mAdapter.showLoadComplete("")
        }
      }
    }
  }

  override fun onRetry() {
    pageNum = initPageNumber
    viewModel.requestLiveRoomList(pageNum, uid)
  }

  override fun onLoadMore() {
    viewModel.requestLiveRoomList(pageNum, uid)
  }

  override fun onRefresh(refreshLayout: RefreshLayout) {
    // The 2000 ms delay ends the spinner even when no page is posted, since the view model posts
    // nothing on a failed or non-"0" response.
    refreshLayout.finishRefresh(2000)
    pageNum = initPageNumber
    viewModel.requestLiveRoomList(pageNum, uid)
  }
}
