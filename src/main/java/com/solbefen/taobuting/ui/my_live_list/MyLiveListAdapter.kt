/*
 * Binds each AnchorLiveItemBean into a row of R.layout.layout_my_live_list_item: cover image,
 * title, a formatted start time, and one of two action labels chosen by the item's status. Tapping
 * the visible label opens LiveCameraActivity or LiveFinishActivity with the item's number. The
 * close icon passes the item to the deleteItem callback supplied by the owner, which decides what
 * deletion means.
 */
package com.solbefen.taobuting.ui.my_live_list

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.telrilor.library.utils.DateUtils
import com.telrilor.live.LiveCameraActivity
import com.telrilor.live.bean.AnchorLiveItemBean
import com.telrilor.live.ui.live_finish.LiveFinishActivity
import com.telrilor.live.utils.LiveConstants
import com.solbefen.taobuting.R
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

/**
 * deleteItem is only invoked from the close icon; the adapter itself never removes the row.
 */
class MyLiveListAdapter(context: Context, val deleteItem: (AnchorLiveItemBean) -> Unit) :
    XRecyclerViewAdapter<AnchorLiveItemBean>(context, R.layout.layout_my_live_list_item) {
    override fun bindData(holder: XViewHolder, data: AnchorLiveItemBean, position: Int) {
        holder.getView<ImageView>(R.id.imageView)?.let {
            // The thumbnail request loads squareCover with the string_picture_thumb suffix
            // appended and shows first while the plain squareCover URL loads.
            Glide.with(it)
                .load(data.squareCover)
                .thumbnail(
                    Glide.with(context)
                        .load(data.squareCover + R.string.string_picture_thumb.getString(context))
                )
                .into(it)
        }
        holder.getView<TextView>(R.id.txt_title)?.text = data.title
        holder.getView<TextView>(R.id.txt_time)?.let {
            // startTime is a String; if it is not numeric, toLong throws and the catch clears
            // the view's text.
            try {
                // The pattern is built from localized year, month and day words, so the text reads
                // as the date, a space, then HH:mm:ss.
                it.text = R.string.string_live_time_.getString(context) +
                        DateUtils.format(
                            "yyyy${R.string.string_mine_my_live_time_year.getString(context)}" +
                                    "MM${R.string.string_mine_my_live_time_month.getString(context)}" +
                                    "dd${R.string.string_mine_my_live_time_day.getString(context)} " +
                                    "HH:mm:ss", data.startTime.toLong()
                        )
            } catch (e: Exception) {
                it.text = ""
            }
        }
        val txtEnd = holder.getView<TextView>(R.id.txt_end)
        val txtStart = holder.getView<TextView>(R.id.txt_start)
        val imgClose = holder.getView<ImageView>(R.id.img_close)
        // Only status "17" shows txt_end; every other value shows txt_start. Both branches set
        // both views because a recycled row keeps the previous item's visibility.
        if (data.status == "17") {
            txtEnd?.visibility = View.VISIBLE
            txtStart?.visibility = View.GONE
        } else {
            txtEnd?.visibility = View.GONE
            txtStart?.visibility = View.VISIBLE
        }
        // Listeners are reassigned on every bind so a recycled holder opens the number of the item
        // it now shows, not an earlier one.
        txtStart?.singleClick {
            context.startActivity(Intent(context, LiveCameraActivity::class.java).apply {
                putExtra(LiveConstants.LIVE_NUM, data.number)
            })
        }
        txtEnd?.singleClick {
            context.startActivity(Intent(context, LiveFinishActivity::class.java).apply {
                putExtra("liveNum", data.number)
            })
        }
        imgClose?.singleClick {
            deleteItem.invoke(data)
        }
    }
}
