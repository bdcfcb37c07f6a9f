/*
 * Shows a paged list of microphone reservation slots and lets the user sign up for one. Pages are
 * fetched through LiveMicrophoneReserveViewModel using pageNum. The list observer checks pageNum
 * to decide whether a reply replaces or extends the adapter's data, then advances pageNum. A
 * sign-up reported through reserveStateLiveData reloads the list from the first page, as do
 * pull-to-refresh and onRetry.
 */
package com.solbefen.taobuting.ui.live_microphone_reserve

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutLiveMicrophoneReserveBinding
import com.solbefen.taobuting.ui.live_microphone_reserve.dialog.LiveMicrophoneReserveSignUpDialog
import com.solbefen.taobuting.ui.live_microphone_reserve.history.LiveMicrophoneReserveHistoryActivity
import com.solbefen.taobuting.ui.live_microphone_reserve.rule.LiveMicrophoneReserveRuleActivity
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter

/**
 * 主播连麦接待预约页面
 */
class LiveMicrophoneReserveActivity : XBaseActivity<LayoutLiveMicrophoneReserveBinding>(R.layout.layout_live_microphone_reserve),
        XRecyclerViewAdapter.OnLoadMoreListener, OnRefreshListener {

    /**
     * Number of the next page to request. It is reset to initPageNumber before any reload and
     * advances only when a page comes back non-empty.
     */
    private var pageNum: Int = initPageNumber

    private val mAdapter: LiveMicrophoneReserveAdapter by lazy {
        // Tapping an item opens the sign-up dialog. Its callback sends the entered name and
        // family, together with that item's id and anchorId, as a reservation request.
        LiveMicrophoneReserveAdapter(
                this
        ) { data ->
            XPopup.Builder(this).asCustom(LiveMicrophoneReserveSignUpDialog(this) { name: String, family: String ->
                viewModel.requestReserve(name, family, data.id, data.anchorId)
            }).show()
        }.apply {
            isLoadMore()
            // Reaching the end of the list calls onLoadMore, which requests the current pageNum.
            setOnLoadMoreListener(this@LiveMicrophoneReserveActivity)
        }
    }

    private val viewModel: LiveMicrophoneReserveViewModel by lazy {
        LiveMicrophoneReserveViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.color_white)
                .titleBarMarginTop(mBinding.titleBar.rlTitleBar)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init()

        mBinding.titleBar.titleBarBack.singleClick {
            finish()
        }
        mBinding.titleBar.txtTitle.text = R.string.string_mine_microphone_reserve.getString(this)
        mBinding.titleBar.txtRight.text = R.string.string_live_microphone_reserve_history.getString(this)
        mBinding.titleBar.titleBarRight.visibility = View.VISIBLE
        mBinding.titleBar.titleBarRight.singleClick {
            startActivity(Intent(this, LiveMicrophoneReserveHistoryActivity::class.java))
        }

        mBinding.llRule.singleClick {
            startActivity(Intent(this, LiveMicrophoneReserveRuleActivity::class.java))
        }

        mBinding.recyclerView.adapter = mAdapter
        mBinding.smartRefreshLayout.setOnRefreshListener(this)

        viewModel.listLiveData.observe(this, {
            it.data?.run {
                // A reply for the first page, from a refresh or retry, replaces the list. Any
                // later page is appended.
                if (pageNum == initPageNumber) {
                    mAdapter.setDataLists(this)
                } else {
                    mAdapter.addAll(this)
                }
                // For example, starting from initPageNumber, two non-empty replies leave pageNum
                // two higher. An empty reply leaves it unchanged, so the next load-more asks for
                // the same page again.
                if (isNotEmpty()) {
                    pageNum++
                } else {
                    // An empty first page shows the empty state, while an empty later page marks
                    // the end of the list.
                    if (pageNum == initPageNumber) {
                        mAdapter.showLoadEmpty(R.drawable.lib_empty_data, R.string.string_live_microphone_reserve_no_data.getString(this@LiveMicrophoneReserveActivity), 0)
                    } else {
                        mAdapter.showLoadComplete("")
                    }
                }
            }
        })

        viewModel.loadErrorLiveData.observe(this, {
            // Only the value 1 is handled: it stops the refresh animation and ends the load-more
            // footer.
            if (it == 1) {
                mBinding.smartRefreshLayout.finishRefresh()
                mAdapter.showLoadComplete("")
            }
        })

        viewModel.reserveStateLiveData.observe(this, {
            // Value 1 is taken as a completed sign-up, so the list is reloaded from the first
            // page.
            if (it == 1) {
                onRetry()
            }
        })
    }

    override fun onRetry() {
        pageNum = initPageNumber
        viewModel.requestList(pageNum)
    }

    override fun onLoadMore() {
        viewModel.requestList(pageNum)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh indicator closes after a fixed 1000 ms delay rather than when the reply
        // arrives. pageNum is reset before the request so that the observer replaces the list
        // instead of appending to it.
        refreshLayout.finishRefresh(1000)
        pageNum = initPageNumber
        viewModel.requestList(pageNum)
    }

}
