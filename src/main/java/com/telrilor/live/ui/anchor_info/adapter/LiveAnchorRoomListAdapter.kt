/*
 * Binds each live-room item into a row of layout_live_anchor_room_info_list_item: the cover image
 * through Glide, the title, a view count with a localized suffix, and one of three status markers.
 * XRecyclerViewAdapter calls bindData for each position with that position's item. The status
 * picks which of the broadcast, advance and playback views shows, and only the replay case writes
 * a date. Rows are recycled, so every branch sets all three visibilities and none keeps a value
 * from an earlier item.
 */
package com.telrilor.live.ui.anchor_info.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.telrilor.live.R
import com.telrilor.live.bean.LiveAnchorInfoDataBean
import com.jalronex.library.extensions.getString
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class LiveAnchorRoomListAdapter(context: Context) :
    XRecyclerViewAdapter<LiveAnchorInfoDataBean.LiveInfoResponseListDTO>(
        context,
        R.layout.layout_live_anchor_room_info_list_item
    ) {
    override fun bindData(
        holder: XViewHolder,
        data: LiveAnchorInfoDataBean.LiveInfoResponseListDTO,
        position: Int
    ) {

        (holder.getView(R.id.img_cover) as? ImageView)?.let {
            Glide.with(context).load(data.squareCover).into(it)
        }

        (holder.getView(R.id.txt_title) as? TextView)?.let {
            it.text = data.title
        }

        (holder.getView(R.id.txt_num) as? TextView)?.let {
            // Count and suffix are joined with no separator, so a videoNum of 120 shows as 120
            // followed directly by the string_live_watch text.
            it.text = "${data.videoNum}${getString(R.string.string_live_watch, context)}"
        }
        val txtLiveBroadcast = holder.getView(R.id.txt_live_broadcast) as? TextView

        val llPlayBack = holder.getView(R.id.ll_play_back) as? View

        val txtLivePlayBack = holder.getView(R.id.txt_live_play_back) as? TextView
        val txtLiveAdvance = holder.getView(R.id.txt_live_advance) as? TextView

        // "15": upcoming, "16": live now, anything else: replay
        if (data.status == "15") {
            // INVISIBLE, not GONE, keeps the hidden views' space, so the row layout does not shift
            // between states.
            txtLiveBroadcast?.visibility = View.INVISIBLE
            llPlayBack?.visibility = View.INVISIBLE
            txtLiveAdvance?.visibility = View.VISIBLE
        } else if (data.status == "16") {
            txtLiveBroadcast?.visibility = View.VISIBLE
            llPlayBack?.visibility = View.INVISIBLE
            txtLiveAdvance?.visibility = View.INVISIBLE
        } else {
            txtLiveBroadcast?.visibility = View.INVISIBLE
            // Any status other than "15" or "16", including an empty or unexpected one, lands here
            // and shows the playback block.
            llPlayBack?.visibility = View.VISIBLE
            txtLiveAdvance?.visibility = View.INVISIBLE

            // startTime is parsed as epoch millis. A non-numeric value throws and the catch clears
            // the date text, so a recycled row does not keep its earlier date.
            try {
                // The "MM-dd" pattern shows only month and day, with no year or time. The elvis
                // turns a null result into an empty string.
                txtLivePlayBack?.text = TimeUtils.millis2String(
                    data.startTime.toLong(),
                    TimeUtils.getSafeDateFormat("MM-dd")
                ) ?: ""
            } catch (e: Exception) {
                txtLivePlayBack?.text = ""
            }
        }


    }
}
