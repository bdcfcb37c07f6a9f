/*
 * Binds live-room items for the anchor info dialog list, using
 * layout_live_anchor_info_dialog_item. It loads the cover through Glide and shows one of three
 * status labels. The status mapping matches the room list adapter, but there is no title, count or
 * date, and the playback TextView itself is toggled rather than a container.
 */
package com.telrilor.live.ui.anchor_info.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.telrilor.live.R
import com.telrilor.live.bean.LiveAnchorInfoDataBean
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class LiveAnchorInfoAdapter(context: Context) :
    XRecyclerViewAdapter<LiveAnchorInfoDataBean.LiveInfoResponseListDTO>(
        context,
        R.layout.layout_live_anchor_info_dialog_item
    ) {
    override fun bindData(
        holder: XViewHolder,
        data: LiveAnchorInfoDataBean.LiveInfoResponseListDTO,
        position: Int
    ) {

        (holder.getView(R.id.img_cover) as? ImageView)?.let {
            // Loading into a recycled ImageView replaces the request made for its earlier item.
            Glide.with(context).load(data.squareCover).into(it)
        }

        val txtLiveBroadcast = holder.getView(R.id.txt_live_broadcast) as? TextView

        val txtLivePlayBack = holder.getView(R.id.txt_live_play_back) as? TextView
        val txtLiveAdvance = holder.getView(R.id.txt_live_advance) as? TextView

        // "15": upcoming, "16": live now, anything else: replay
        if (data.status == "15") {
            txtLiveBroadcast?.visibility = View.INVISIBLE
            txtLivePlayBack?.visibility = View.INVISIBLE
            txtLiveAdvance?.visibility = View.VISIBLE
        } else if (data.status == "16") {
            txtLiveBroadcast?.visibility = View.VISIBLE
            txtLivePlayBack?.visibility = View.INVISIBLE
            txtLiveAdvance?.visibility = View.INVISIBLE
        } else {
            // Any status that is neither "15" nor "16", including an empty or unexpected value,
            // falls here and shows the playback label. Each branch sets all three labels, so a
            // recycled row never keeps two visible.
            txtLiveBroadcast?.visibility = View.INVISIBLE
            txtLivePlayBack?.visibility = View.VISIBLE
            txtLiveAdvance?.visibility = View.INVISIBLE
        }
    }
}
