/*
 * Shows a paged list of past reports fed by ReportViewModel.historyRecordLiveData. onRetry and
 * onRefresh request page 1, and onLoadMore requests the current pageNum. The observer uses pageNum
 * to decide whether a result replaces the list or is appended, and then advances pageNum. A null
 * or empty result shows an empty state on the first page, or a load-complete footer on later
 * pages.
 */
package com.telrilor.live.ui.report

import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.telrilor.live.R
import com.telrilor.live.databinding.LayoutReportHistoryRecordBinding
import com.telrilor.live.ui.report.adapter.ReportHistoryRecordAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter

/**
 * 举报历史记录列表
 */
class ReportHistoryRecordActivity :
    XBaseActivity<LayoutReportHistoryRecordBinding>(R.layout.layout_report_history_record),
    XRecyclerViewAdapter.OnLoadMoreListener, OnRefreshListener,
    XRecyclerViewAdapter.OnItemClickListener {

    private val mAdapter: ReportHistoryRecordAdapter by lazy {
        ReportHistoryRecordAdapter(this).also { it.setOnLoadMoreListener(this) }
    }
    /**
     * Holds the next page to request. It is reset to 1 before a full reload and incremented only
     * after a non-empty page arrives.
     */
    private var pageNum: Int = 1;
    private val viewModel: ReportViewModel = ReportViewModel();
    override fun initData(savedInstanceState: Bundle?) {

        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_white)
            .statusBarColor(R.color.color_white)
            .autoDarkModeEnable(true)
            .fitsSystemWindows(true)
            .init()

        mBinding.titleBar.titleBarBack.singleClick {
            finish()
        }
        mBinding.titleBar.txtTitle.text = R.string.string_live_report_record.getString(this)

        mBinding.smartRefreshLayout.setOnRefreshListener(this)
        mBinding.recyclerView.adapter = mAdapter


        // For example, the first load returns items and pageNum becomes 2. A load-more call then
        // requests page 2 and appends it. An empty page 3 shows the load-complete footer, and
        // pageNum stays at 3.
        viewModel.historyRecordLiveData.observe(this) {
            mBinding.smartRefreshLayout.finishRefresh()
            if (it != null && it.isNotEmpty()) {
                if (pageNum == 1) {
                    mAdapter.dataLists = it;
                } else {
                    mAdapter.addAll(it)
                }
                pageNum++
            } else {
                if (pageNum == 1) {//无数据
                    mAdapter.showLoadEmpty(R.drawable.lib_empty_data,R.string.string_live_empty_report.getString(this),0)
                } else {
                    mAdapter.showLoadComplete("")
                }
            }
        }
        // Starts the first page load once the observer is registered, so the first result is not
        // missed.
        onRetry()
    }

    override fun onRetry() {
        pageNum = 1;
        viewModel.requestHistoryRecord(1);
    }

    override fun onLoadMore() {
        viewModel.requestHistoryRecord(pageNum);
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh is closed after a delay even if no data comes back. When a result
        // arrives, the observer also closes it.
        refreshLayout.finishRefresh(2000)
        // Resetting pageNum before the request makes the next result replace the list instead of
        // being appended.
        pageNum = 1
        viewModel.requestHistoryRecord(1);
    }

    override fun onItemClick(view: View?, position: Int) {

    }

}
