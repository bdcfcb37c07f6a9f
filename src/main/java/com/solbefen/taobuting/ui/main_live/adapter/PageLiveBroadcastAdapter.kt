/*
 * Binds currently broadcasting live sessions: the cover with a thumbnail request built from the
 * cover URL plus the string_picture_thumb suffix, the anchor avatar with a user-icon placeholder,
 * the title, the like count and the anchor name. Views that are missing from the holder are
 * skipped, and null text fields are shown as empty strings.
 */
package com.solbefen.taobuting.ui.main_live.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telrilor.live.bean.LiveHotBean
import com.telrilor.live.utils.LiveNumberUtils
import com.solbefen.taobuting.R
import com.jalronex.library.extensions.getString
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class PageLiveBroadcastAdapter(context: Context) : XRecyclerViewAdapter<LiveHotBean>(context,
    R.layout.layout_page_live_broadcast_item) {
    override fun bindData(holder: XViewHolder, data: LiveHotBean, position: Int) {
        holder?.getView(R.id.img_live)?.let {
            Glide.with(context).load(data?.squareCover)
                .thumbnail(Glide.with(context).load(data?.squareCover + getString(R.string.string_picture_thumb,context)))
                .apply(RequestOptions().placeholder(R.color.color_EEEEEE))
                .into(it as ImageView)
        }
        holder?.getView(R.id.img_user_head)?.let {
            Glide.with(context).load(data?.anchorPic)
                .apply(RequestOptions().placeholder(R.drawable.user_icon))
                .into(it as ImageView)
        }
        holder?.getView(R.id.txt_title)?.let { view ->
            (view as TextView).text =  data?.title ?: ""
        }
        // A null likeNum is turned into an empty string before LiveNumberUtils.formatNum formats
        // it, so formatNum never gets null from here.
        holder?.getView(R.id.txt_star_count)?.let { view ->
            (view as TextView).text = LiveNumberUtils.formatNum(data?.likeNum ?: "")
        }
        holder?.getView(R.id.txt_user_name)?.let { view ->
            (view as TextView).text =  data?.anchorName ?: ""
        }
    }
}
