/*
 * Loads each picture string with Glide and passes taps back to the caller along with the tapped
 * ImageView and its position.
 */
package com.telrilor.live.ui.report.adapter

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.telrilor.live.R
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class LiveReportRecordPicAdapter(context: Context, val itemClick: (ImageView, Int) -> Unit) : XRecyclerViewAdapter<String>(context, R.layout.layout_live_report_record_pic) {

    override fun bindData(holder: XViewHolder, data: String, position: Int) {
        val imgPic = holder.getView<ImageView>(R.id.img_pic)
        Glide.with(context).load(data).into(imgPic)
        // The position is captured at bind time, so it is the item's index as of the last bind.
        imgPic.singleClick {
            itemClick(it, position)
        }
    }
}
