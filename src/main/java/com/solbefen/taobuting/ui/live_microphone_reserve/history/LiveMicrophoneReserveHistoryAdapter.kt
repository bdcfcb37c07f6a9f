/*
 * Fills each row of the reservation history list from one record. The anchor picture is loaded
 * with Glide, and the name, title and two time strings are set directly. The enrollment status
 * code is turned into a localized label. Each view lookup is null-safe, so a view missing from the
 * item layout is skipped.
 */
package com.solbefen.taobuting.ui.live_microphone_reserve.history

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.live_microphone_reserve.bean.LiveMicrophoneReserveListBean
import com.jalronex.library.extensions.getString
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class LiveMicrophoneReserveHistoryAdapter(context: Context) :
    XRecyclerViewAdapter<LiveMicrophoneReserveListBean.DataDTO>(
        context,
        R.layout.layout_live_microphone_reserve_history_item
    ) {

    override fun bindData(
        holder: XViewHolder,
        data: LiveMicrophoneReserveListBean.DataDTO,
        position: Int
    ) {
        holder.getView<ImageView>(R.id.img_head)?.let {
            Glide.with(context).load(data.anchorPic).into(it)
        }
        holder.getView<TextView>(R.id.txt_name)?.text = data.anchorName
        holder.getView<TextView>(R.id.txt_title)?.text = data.title
        holder.getView<TextView>(R.id.txt_time_microphone)?.text = data.reserveTime2
        holder.getView<TextView>(R.id.txt_time_apply)?.text = data.enrollCreateTime
        holder.getView<TextView>(R.id.txt_status)?.let {
            if (data.enrollStatus != null) {
                // Five known status codes each get their own label, so "REFUSE" shows state_5. Any
                // other code, like a null status, clears the text so that a recycled row does not
                // keep the previous item's label.
                when (data.enrollStatus) {
                    "DELETED" -> it.text =
                        R.string.string_live_microphone_reserve_state_7.getString(context)

                    "REFUSE" -> it.text =
                        R.string.string_live_microphone_reserve_state_5.getString(context)

                    "ENROLLED" -> it.text =
                        R.string.string_live_microphone_reserve_state_11.getString(context)

                    "AUDITED" -> it.text =
                        R.string.string_live_microphone_reserve_state_4.getString(context)

                    "ACTED" -> it.text =
                        R.string.string_live_microphone_reserve_state_6.getString(context)

                    else -> it.text = ""
                }
            } else {
                it.text = ""
            }
        }
    }
}
