/*
 * Binds each microphone-reservation entry to a list row: the anchor's avatar, name, title and
 * time, an enrolled-over-limit count with a matching progress bar, and a reserve button. The
 * button's label and stroke colour depend on how full the slot is, then on its status, then on its
 * enrollStatus. XRecyclerViewAdapter inflates the given row layout and calls bindData for each
 * position. The button is enabled only for a slot that is ACTIVE, not yet full and has no
 * enrollStatus. Only that button hands the entry to the caller's itemClick callback.
 */
package com.solbefen.taobuting.ui.live_microphone_reserve

import android.content.Context
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.live_microphone_reserve.bean.LiveMicrophoneReserveListBean
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder
import com.jalronex.library.view.RTextView

/**
 * itemClick receives the bound DataDTO and is invoked only from the reserve button of a row that
 * is still open for enrollment.
 */
class LiveMicrophoneReserveAdapter(
    context: Context,
    val itemClick: (LiveMicrophoneReserveListBean.DataDTO) -> Unit
) :
    XRecyclerViewAdapter<LiveMicrophoneReserveListBean.DataDTO>(
        context,
        R.layout.layout_live_microphone_reserve_item
    ) {
    /**
     * Runs for every row as it is bound. Each getView lookup is null-safe, so a layout missing one
     * of these ids just skips that part of the row.
     */
    override fun bindData(
        holder: XViewHolder,
        data: LiveMicrophoneReserveListBean.DataDTO,
        position: Int
    ) {
        // The adapter's context, not the context of the views bound below
        val adapterContext = context
        holder.getView<ImageView>(R.id.img_head)?.run {
            Glide.with(adapterContext).load(data.anchorPic).into(this)
        }
        holder.getView<TextView>(R.id.txt_name)?.run {
            text = data.anchorName
        }
        holder.getView<TextView>(R.id.txt_title)?.run {
            text = data.title
        }
        holder.getView<TextView>(R.id.txt_time)?.run {
            text = data.reserveTime
        }
        holder.getView<TextView>(R.id.txt_count)?.run {
            // Shows enrolled count over limit; for example, 7 enrolled of 20 gives "7/20".
            val str = "${data.enrolledPersonCount}/${data.upperOfEnrollment}"
            text = str
        }
        holder.getView<ProgressBar>(R.id.progress_bar)?.run {
            // The limit is set before the progress so the value is not clamped against a limit
            // left over from a reused row. With 7 and 20, the bar is 35% full.
            max = data.upperOfEnrollment
            setProgress(data.enrolledPersonCount)
        }
        holder.getView<RTextView>(R.id.txt_reserve)?.run {
            // Stroke colour and the disabled state are reset on every bind because rows are reused
            // and the open-for-enrollment branch below changes both.
            this.strokeColor = getColor(R.color.color_FCA09B, adapterContext)
            isEnabled = false
            // Fullness is checked before status, so an ACTIVE slot with 20 of 20 enrolled shows
            // the full label and stays disabled.
            if (data.enrolledPersonCount >= data.upperOfEnrollment) {
                text = getString(R.string.string_live_microphone_reserve_state_2, adapterContext)
            } else if (data.status == "ACTIVE") {
                // A null or blank enrollStatus means the user has not applied yet, which is the
                // only case that enables the button.
                if (data.enrollStatus.isNullOrBlank()) {
                    text = getString(R.string.string_live_microphone_reserve_state_1, adapterContext)
                    this.strokeColor = getColor(R.color.color_main, adapterContext)
                    isEnabled = true
                    singleClick {
                        itemClick(data)
                    }
                } else {
                    // Values not listed here fall back to the same label as DELETED.
                    when (data.enrollStatus) {
                        "ENROLLED" -> {
                            text = getString(R.string.string_live_microphone_reserve_state_3, adapterContext)
                        }
                        "AUDITED" -> {
                            text = getString(R.string.string_live_microphone_reserve_state_4, adapterContext)
                        }
                        "REFUSE" -> {
                            text = getString(R.string.string_live_microphone_reserve_state_5, adapterContext)
                        }
                        "ACTED" -> {
                            text = getString(R.string.string_live_microphone_reserve_state_6, adapterContext)
                        }
                        "DELETED" -> {
                            text = getString(R.string.string_live_microphone_reserve_state_7, adapterContext)
                        }
                        "NO_ENROLL"->{
                            text = getString(R.string.string_live_microphone_reserve_state_12, adapterContext)
                        }
                        else ->{
                            text = getString(R.string.string_live_microphone_reserve_state_7, adapterContext)
                        }
                    }
                }
            }
            else if(data.status=="CREATED"){
                text = getString(R.string.string_live_microphone_reserve_state_8, adapterContext)
            }
            else if(data.status=="INACTIVE"){
                text = getString(R.string.string_live_microphone_reserve_state_9, adapterContext)
            }
            else if(data.status=="ATTENDING"){
                text = getString(R.string.string_live_microphone_reserve_state_10, adapterContext)
            }
            else if(data.status=="CLOSED"){
                // CLOSED and any unrecognised status both reuse the DELETED label.
                text = getString(R.string.string_live_microphone_reserve_state_7, adapterContext)
            }
            else{
                text = getString(R.string.string_live_microphone_reserve_state_7, adapterContext)
            }
        }
        holder.getView<ProgressBar>(R.id.progress_bar)?.run {

        }
    }
}
