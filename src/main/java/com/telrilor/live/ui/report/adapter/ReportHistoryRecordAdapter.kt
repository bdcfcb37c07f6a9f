/*
 * Binds one complaint history entry, showing its type label from ReportData, its description and
 * date, a status indicator chosen from the status string, and a nested picture row whose taps open
 * an XPopup image viewer over that entry's pictures.
 */
package com.telrilor.live.ui.report.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telrilor.live.R
import com.telrilor.live.ui.report.model.ReportData
import com.telrilor.live.ui.report.model.ReportHistoryBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

/**
 * 直播举报记录
 */
class ReportHistoryRecordAdapter(context: Context) : XRecyclerViewAdapter<ReportHistoryBean.ContentDTO>(context, R.layout.layout_report_history_record_item) {

    override fun bindData(holder: XViewHolder, data: ReportHistoryBean.ContentDTO, position: Int) {
        // A new ReportData is created on each bind to map complaintType to its label.
        holder.getView<TextView>(R.id.txt_type)?.text =
                ReportData().getReportContent(data.complaintType)

        holder.getView<TextView>(R.id.txt_desc)?.text =
                data.reportDesc

        holder.getView<TextView>(R.id.txt_time)?.text =
                data.reportDate

        val txtIng = holder.getView<TextView>(R.id.txt_state_ing)
        val llSuccess = holder.getView<View>(R.id.ll_state_success)
        val lLFailed = holder.getView<View>(R.id.ll_state_failed)
        // Created shows the in-progress text, Rejected shows the failed block, and Accepted or
        // Processed shows the success block. Any other value matches no branch, so the three views
        // keep whatever visibility the recycled holder had before.
        when (data.status) {
            "Created" -> {
                txtIng.visibility = View.VISIBLE
                llSuccess.visibility = View.GONE
                lLFailed.visibility = View.GONE
            }
            "Rejected" -> {
                txtIng.visibility = View.GONE
                llSuccess.visibility = View.GONE
                lLFailed.visibility = View.VISIBLE
            }

            "Accepted",
            "Processed" -> {
                txtIng.visibility = View.GONE
                llSuccess.visibility = View.VISIBLE
                lLFailed.visibility = View.GONE
            }
        }
        // The viewer gets its own Any-typed copy of the pictures, and the click lambda captures
        // that copy.
        val list = arrayListOf<Any>()
        list.addAll(data.reportPicture)
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
        // The picture row is set up only when the item layout has that RecyclerView, and otherwise
        // no pictures are shown.
        if (recyclerView != null) {
            // When the viewer moves to picture i, its source view is updated to the thumbnail at
            // adapter position i so closing returns to that thumbnail, when it is laid out.
            val adapter = LiveReportRecordPicAdapter(context) { view, pos ->
                XPopup.Builder(context).asImageViewer(
                    view, pos, list, { popupView, i ->
                        (recyclerView.findViewHolderForAdapterPosition(i)?.itemView as? ImageView)?.let {
                            popupView.updateSrcView(it)
                        }
                    }, SmartGlideImageLoader(true, 0)
                ).show()
            }
            adapter.setDataLists(data.reportPicture)
            // A new adapter is attached on each bind, so the tap lambda always refers to this
            // entry's list and RecyclerView and never to an earlier entry's.
            recyclerView.adapter = adapter
        }

    }
}
