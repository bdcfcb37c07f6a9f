/*
 * Shows the user's microphone reservation history as a paged list with pull-to-refresh and
 * load-more. Refresh, retry and load-more all pass pageNum to the view model's requestList, and
 * the answers come back through two LiveData streams observed here. pageNum is the shared state: a
 * response counts as the first page while pageNum still equals initPageNumber, and pageNum only
 * moves forward after a non-empty page arrives.
 */
package com.solbefen.taobuting.ui.live_microphone_reserve.history

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutLiveMicrophoneReserveHistoryBinding
import com.solbefen.taobuting.ui.live_microphone_reserve.bean.LiveMicrophoneReserveListBean
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter

class LiveMicrophoneReserveHistoryActivity :
    XBaseActivity<LayoutLiveMicrophoneReserveHistoryBinding>(R.layout.layout_live_microphone_reserve_history),
    XRecyclerViewAdapter.OnLoadMoreListener,
    OnRefreshListener {
    private val viewModel by lazy { LiveMicrophoneReserveHistoryViewModel() }
    /**
     * Next page to request; it grows by one for each non-empty response, so it always points just
     * past the last page received.
     */
    private var pageNum = initPageNumber

    private val mAdapter by lazy {
        LiveMicrophoneReserveHistoryAdapter(this).apply {
            isLoadMore
            setOnLoadMoreListener(this@LiveMicrophoneReserveHistoryActivity)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_white)
            .statusBarColor(R.color.color_white) //设置状态栏背景色
            .autoDarkModeEnable(true)
            .fitsSystemWindows(true) //使用该属性，必须指定状态栏颜色
            .init()
        mBinding.titleBar.titleBarBack.singleClick {
            finish()
        }

        mBinding.titleBar.txtTitle.text = R.string.string_mine_microphone_reserve.getString(this)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.smartRefreshLayout.setOnRefreshListener(this)

        // A response whose data is null is ignored, leaving the rows and the footer unchanged.
        viewModel.listLiveData.observe(this) { result: LiveMicrophoneReserveListBean ->
            result.data?.let {
                // This check runs before the increment below, so a first-page response replaces
                // the old rows instead of appending to them.
                if (pageNum == initPageNumber) {
                    mAdapter.dataLists = it
                } else {
                    mAdapter.addAll(it)
                }
                // An empty first page shows the empty-data view, and an empty later page closes
                // load-more. For example, two full pages followed by an empty one leave pageNum
                // two past initPageNumber.
                if (it.isNullOrEmpty()) {
                    if (pageNum == initPageNumber) {
                        mAdapter.showLoadEmpty(
                            R.drawable.lib_empty_data,
                            R.string.string_live_microphone_reserve_no_data.getString(this),
                            0
                        )
                    } else {
                        mAdapter.showLoadComplete("")
                    }
                } else {
                    pageNum++
                }
            }
        }

        // The view model posts 1 on every failure, so this branch runs only when initPageNumber
        // equals that value. It then stops the refresh spinner and closes the footer.
        viewModel.loadErrorLiveData.observe(this) {
            if (it == initPageNumber) {
                mBinding.smartRefreshLayout.finishRefresh()
                mAdapter.showLoadComplete("")
            }
        }
    }

    override fun onRetry() {
        pageNum = initPageNumber
        viewModel.requestList(pageNum)
    }

    override fun onLoadMore() {
        viewModel.requestList(pageNum)
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Closes the refresh indicator after a 1000 ms delay, whenever the request itself
        // finishes.
        refreshLayout.finishRefresh(1000)
        pageNum = initPageNumber
        viewModel.requestList(pageNum)
    }

}
