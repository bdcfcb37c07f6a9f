/*
 * Binds followed anchors: the cover, the avatar with a stroke whose colour follows the enabled
 * state, the name, and one of three state labels chosen by the status string. The status controls
 * both the avatar's enabled flag and which label is shown, so "16" lights the stroke and shows the
 * broadcast label together.
 */
package com.solbefen.taobuting.ui.main_live.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.telrilor.live.bean.LiveFocusBean
import com.solbefen.taobuting.R
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.getString
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class PageLiveFollowAdapter(context: Context) : XRecyclerViewAdapter<LiveFocusBean>(context,
    R.layout.layout_page_live_follow_item) {
    override fun bindData(holder: XViewHolder, data: LiveFocusBean, position: Int) {
        holder?.getView(R.id.img_live)?.let {
            Glide.with(context).load(data?.squareCover)
                .thumbnail(Glide.with(context).load(data?.squareCover + getString(R.string.string_picture_thumb,context)))
                .apply(RequestOptions().placeholder(R.color.color_EEEEEE))
                .into(it as ImageView)
        }
        holder?.getView(R.id.img_user_head)?.let {
            Glide.with(context).load(data?.pic)
                .apply(RequestOptions().placeholder(R.drawable.user_icon))
                .into(it as ShapeableImageView)

            // The stroke is white when the avatar is disabled and the main colour when it is
            // enabled. Setting isEnabled below therefore switches the stroke colour without
            // setting a colour directly.
            val strokeColor = ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(getColor(R.color.color_white, context),
                    getColor(R.color.color_main, context)))
            it.strokeColor = strokeColor
            // Only status "16" enables the avatar. Any other value, including null, leaves it
            // disabled with a white stroke.
            it.isEnabled = if (data?.status == "16") {
                true
            } else {
                false
            }
        }
        holder?.getView(R.id.txt_user_name)?.let { view ->
            (view as TextView).text =  data?.name ?: ""
        }
        // Each label may be missing from the layout, so every visibility change below uses a safe
        // call.
        val txtLiveBroadcast = holder?.getView(R.id.txt_live_broadcast) as TextView?
        val txtLivePlayBack = holder?.getView(R.id.txt_live_play_back) as TextView?
        val txtLiveAdvance = holder?.getView(R.id.txt_live_advance) as TextView?

        when (data?.status) {
            "15" -> {
                // In each branch exactly one label is visible. The others are INVISIBLE rather
                // than GONE, so they still take up space and the layout does not shift.
                txtLiveBroadcast?.visibility = View.INVISIBLE
                txtLivePlayBack?.visibility = View.INVISIBLE
                txtLiveAdvance?.visibility = View.VISIBLE
            }
            "16" -> {
                txtLiveBroadcast?.visibility = View.VISIBLE
                txtLivePlayBack?.visibility = View.INVISIBLE
                txtLiveAdvance?.visibility = View.INVISIBLE
            }
            else -> {
                // This branch covers every status other than "15" and "16", including null, and
                // shows the playback label.
                txtLiveBroadcast?.visibility = View.INVISIBLE
                txtLivePlayBack?.visibility = View.VISIBLE
                txtLiveAdvance?.visibility = View.INVISIBLE
            }
        }
    }
}
