/*
 * Binds one report-type row, showing the ReportTypeBean's text and a checkbox icon that follows
 * its select flag.
 */
package com.telrilor.live.ui.report.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.telrilor.live.R
import com.telrilor.live.ui.report.model.ReportTypeBean
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class LiveReportAdapter(context: Context) : XRecyclerViewAdapter<ReportTypeBean>(context, R.layout.layout_live_report_list_item) {

    override fun bindData(holder: XViewHolder, data: ReportTypeBean, position: Int) {
        val imgSelect = holder.getView(R.id.img_select) as ImageView?
        holder.getView<TextView>(R.id.txt_content)?.text = data.content
        // Both branches set an image so that a recycled holder never keeps the previous row's
        // checked state, and a change to select shows only after the row is rebound.
        if (data.select) {
            imgSelect?.setImageResource(R.drawable.icon_general_checkbox_selected_20)
        } else {
            imgSelect?.setImageResource(R.drawable.icon_general_checkbox_normal_20)
        }
    }

}
