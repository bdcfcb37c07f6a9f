/*
 * Screen listing blocked users, with paging, pull-to-refresh and an unblock action on each row.
 * Pages are fetched through the view model, and listLiveData feeds the adapter. pageNum advances
 * only after a non-empty page arrives, so the next load-more asks for the following page. Each
 * unblock is tracked by a request id in pendingUnblocks. The result on blockLiveData then removes
 * the matching row by uid rather than by position, so the right row is found even if the list
 * changed while the request was running.
 */
package com.solbefen.taobuting.ui.blacklist

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.telrilor.live.ui.anchor_info.LiveAnchorInfoActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutBlacklistBinding
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter

class BlacklistActivity :
    XBaseActivity<LayoutBlacklistBinding>(R.layout.layout_blacklist),
    XRecyclerViewAdapter.OnLoadMoreListener,
    OnRefreshListener {

    /**
     * Next page to request; onRetry, and so refresh too, sets it back to initPageNumber.
     */
    private var pageNum: Int = initPageNumber
    private val viewModel by lazy { BlacklistViewModel() }
    /**
     * The counter only grows, so each unblock request gets a key that no other request uses.
     */
    private var unblockRequestId = 0
    private val pendingUnblocks = mutableMapOf<Int, String>()
    private val mAdapter: BlacklistAdapter by lazy {
        // The callback gets the adapter position; a request id is passed on instead so the row
        // with that uid can be removed once the unblock succeeds. A null uid sends nothing.
        BlacklistAdapter(this, {
            // mAdapter is read here only when a row's button is clicked, which happens after the
            // lazy value has been set.
            val uid: String? = mAdapter.dataLists[it].uid
            uid?.let { personId ->
                val requestId = unblockRequestId++
                pendingUnblocks[requestId] = personId
                viewModel.requestBlackTA(personId, false, requestId)
            }
        }).apply {
            isLoadMore()
            setOnLoadMoreListener(this@BlacklistActivity)
            setOnItemClickListener { _, position ->
                startActivity(
                    Intent(
                        this@BlacklistActivity,
                        LiveAnchorInfoActivity::class.java
                    ).putExtra("user_num", mAdapter.dataLists[position].uid)
                )
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_white)
            .statusBarColor(R.color.color_white)
            .autoDarkModeEnable(true)
            .fitsSystemWindows(true)
            .init()
        with(mBinding) {
            titleBar.titleBarBack.singleClick {
                finish()
            }
            titleBar.txtTitle.text =
                getString(R.string.string_mine_black_list)
            recyclerView.adapter = mAdapter
            smartRefreshLayout.setOnRefreshListener(this@BlacklistActivity)
        }
        viewModel.run {
            listLiveData.observe(this@BlacklistActivity) {
                mBinding.smartRefreshLayout.finishRefresh()
                // A null result (a failed request) or an empty one on the first page shows the
                // empty view. On a later page it marks paging complete.
                if (it.isNullOrEmpty()) {
                    if (pageNum == initPageNumber) {
                        mAdapter.showLoadEmpty(
                            R.drawable.lib_empty_data,
                            getString(R.string.string_mine_empty_content),
                            0
                        )
                    } else {
                        mAdapter.showLoadComplete("")
                    }
                } else {
                    // For example, starting at initPageNumber, the first page replaces the data
                    // and pageNum moves one on. The next load-more requests that page and appends
                    // what comes back.
                    if (pageNum == initPageNumber) {
                        pageNum++
                        mAdapter.dataLists = it
                    } else {
                        pageNum++
                        mAdapter.addAll(it)
                    }
                }
            }
            blockLiveData.observe(this@BlacklistActivity) {
                // The request id comes from requestBlackTA after the server accepts the unblock.
                it?.let { requestId ->
                    pendingUnblocks.remove(requestId)?.let { personId ->
                        val index = mAdapter.dataLists.indexOfFirst { row -> row.uid == personId }
                        // An index of -1 means no row has that uid any more, for example after a
                        // refresh replaced the list, so nothing is removed.
                        if (index >= 0) mAdapter.remove(index)
                    }
                }
            }
        }
    }

    /**
     * Restarts paging from the first page; onRefresh goes through here as well.
     */
    override fun onRetry() {
        pageNum = initPageNumber
        viewModel.run {
            requestList(pageNum)
        }
    }

    override fun onLoadMore() {
        viewModel.requestList(pageNum)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        with(mBinding) {
            // Clears the no-more-data state of the refresh layout so paging can continue after the
            // reload.
            smartRefreshLayout.resetNoMoreData()
            onRetry()
        }
    }
}
