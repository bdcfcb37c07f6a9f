/*
 * Shows a bottom popup of report reasons where at most one can be selected, and selecting one
 * enables the submit button. Submit opens LiveReportSubmitActivity with the chosen reason, the
 * target id and the target type name, then dismisses the popup. The record link opens the report
 * history and also dismisses the popup.
 */
package com.telrilor.live.ui.report

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import com.telrilor.live.R
import com.telrilor.live.databinding.LayoutLiveReportDialogBinding
import com.telrilor.live.ui.report.adapter.LiveReportAdapter
import com.telrilor.live.ui.report.model.ReportData
import com.lxj.xpopup.core.BottomPopupView
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.singleClick
import java.io.Serializable

class LiveReportDialog(
    context: Context,
    private val targetId: String?,
    private val targetType: TargetType?
) :
    BottomPopupView(context) {

    /**
     * Its name, not the enum itself, is sent as the targetType extra.
     */
    enum class TargetType {
        LiveBroadcast,
        ShortVideo
    }



    /**
     * Binds lazily to popupImplView, so it is only read from onCreate onward, and every use is
     * null-safe.
     */
    private val mBinding: LayoutLiveReportDialogBinding? by lazy {
        DataBindingUtil.bind(popupImplView)
    }

    private val mAdapter: LiveReportAdapter by lazy {
        LiveReportAdapter(context).apply {
            // Clearing every item before marking the tapped one keeps the selection single.
            setOnItemClickListener { _, position ->
                for (item in dataLists) {
                    item.select = false
                }
                dataLists[position].select = true
                mBinding?.txtSubmit?.run {
                    isEnabled = true
                    setStrokeColor(getColor(R.color.color_main, context))
                }
                // The whole list is refreshed because both the old and the new selection change.
                mAdapter.notifyDataSetChanged()
            }
        }
    }


    override fun getImplLayoutId(): Int = R.layout.layout_live_report_dialog


    override fun onCreate() {
        mBinding?.txtRecord?.singleClick {
            context.startActivity(Intent(context, ReportHistoryRecordActivity::class.java))
            dismiss()
        }
        // Only the first selected item is submitted, and when nothing is selected the tap does
        // nothing.
        mBinding?.txtSubmit?.singleClick {
            for (item in mAdapter.dataLists) {
                if (item.select) {
                    context.startActivity(Intent(context, LiveReportSubmitActivity::class.java).apply {
                        // The item is cast to Serializable so it can travel as an intent extra.
                        putExtra("report_type", item as Serializable)
                        putExtra("targetId", targetId)
                        putExtra("targetType", targetType?.name)
                    })
                    dismiss()
                    break
                }
            }
        }
        mBinding?.recyclerView?.adapter = mAdapter
        // The list is filled only after the adapter is attached to the RecyclerView.
        requestList()
    }


    /**
     * Fills the adapter synchronously from ReportData's report type list.
     */
    private fun requestList() {
        val data = ReportData()
        mAdapter.dataLists = data.getReportTypeList()
    }


}
