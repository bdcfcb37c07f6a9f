/*
 * Fills the picture cells of a report form, where an item flagged isAdd shows an add placeholder
 * and every other item shows its file through Glide with a delete icon, and deletions go back to
 * the caller by position.
 */
package com.telrilor.live.ui.report.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.telrilor.live.R
import com.telrilor.live.ui.report.model.ReportPicBean
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class LiveReportSubmitPicAdapter(context: Context, val deleteClick: (Int) -> Unit) : XRecyclerViewAdapter<ReportPicBean>(context, R.layout.layout_live_report_submit_pic) {

    override fun bindData(holder: XViewHolder, data: ReportPicBean, position: Int) {
        val llAdd = holder.getView<View>(R.id.ll_add)
        val imgPic = holder.getView<ImageView>(R.id.img_pic)
        val imgDelete = holder.getView<ImageView>(R.id.img_delete)
        if (data.isAdd) {
            llAdd.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the hidden views taking up layout space in both
            // states.
            imgPic.visibility = View.INVISIBLE
            imgDelete.visibility = View.INVISIBLE
        } else {
            llAdd.visibility = View.INVISIBLE
            imgPic.visibility = View.VISIBLE
            imgDelete.visibility = View.VISIBLE
            Glide.with(context).load(data.filePath).into(imgPic)
        }

        // The listener is attached in both states, and the caller gets the bound position rather
        // than the ReportPicBean itself.
        imgDelete.singleClick {
            deleteClick(position)
        }
    }

}
