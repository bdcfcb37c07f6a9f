/*
 * Fills each comment row from a comment record with the avatar, nickname, a relative time and the
 * comment text. The base adapter inflates the row layout and calls bindData for each position, and
 * nothing is kept between bindings.
 */
package com.solbefen.taobuting.ui.short_live.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solbefen.taobuting.R
import com.jalronex.library.bean.ShortLiveCommentBean
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder
import com.jalronex.library.utils.TimeUtils

class ShortLiveCommentAdapter(context: Context) : XRecyclerViewAdapter<ShortLiveCommentBean.RecordsDTO>(context, R.layout.layout_adapter_short_live_comment) {
    override fun bindData(holder: XViewHolder, data: ShortLiveCommentBean.RecordsDTO, position: Int) {
        holder.getView<ImageView>(R.id.img_head)?.let {
            Glide.with(getContext()).load(data.avatar).apply(RequestOptions().placeholder(R.drawable.user_icon)).into(it)
        }
        holder.getView<TextView>(R.id.txt_name)?.text = data.nickname
        // Every "T" in the timestamp, upper or lower case because ignoreCase is true, becomes two
        // spaces before TimeUtils formats it. The text is set only when the result is non-null.
        holder.getView<TextView>(R.id.txt_time)?.let { view ->
            TimeUtils.getFriendlyTimeSpanByNow( data.createdTime.replace("T","  ",true))?.let { view.text = it }
        }
        holder.getView<TextView>(R.id.txt_content)?.text = data.content
    }

}
