/*
 * Binds a short-video feed card: a video mark, the cover, the author's avatar and name, the title,
 * and the like count with its liked state. Cover URLs go through Const.resourceUrl, while the
 * avatar URL is loaded as it is. Null title and name fall back to empty strings.
 */
package com.solbefen.taobuting.ui.short_live.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solbefen.taobuting.R
import com.solbefen.taobuting.bean.HomePost
import com.jalronex.library.constants.Const
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.withFriendlyFormat
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class ShortVideoListAdapter (context: Context) : XRecyclerViewAdapter<HomePost>(context, R.layout.layout_live_short_video_list_item) {
    override fun bindData(holder: XViewHolder, data: HomePost, position: Int) {
       holder.getView<View>(R.id.img_video_mark)?.let {
           // Only a topicType of exactly "0" shows the mark. A null or any other value hides it
           // with INVISIBLE, which keeps its space.
           if(data.topicType=="0"){
               it.visibility=View.VISIBLE
           }else{
               it.visibility=View.INVISIBLE
           }
       }
        holder.getView<ImageView>(R.id.img_cover)?.let {
            // The full image goes through Const.resourceUrl, and so does the thumbnail URL, which
            // is data.cover with the thumb suffix appended.
            Glide.with(getContext()).load(Const.resourceUrl(data.cover)).thumbnail(Glide.with(getContext()).load(Const.resourceUrl(data.cover+R.string.string_picture_thumb.getString(getContext())))).apply(RequestOptions().placeholder(R.color.color_EEEEEE)).into(it)
        }
        holder.getView<ImageView>(R.id.img_user_head)?.let {
            Glide.with(getContext()).load(data.pubAvatar).apply(RequestOptions().placeholder(R.drawable.user_icon)).into(it)
        }
        holder.getView<TextView>(R.id.txt_title)?.text=data.topic?:""
        holder.getView<TextView>(R.id.txt_name)?.text=data.pubNickname?:""
        val numView = holder.getView<TextView>(R.id.txt_num)
        // A missing likes object or likeNum is formatted as "0".
        numView?.text=withFriendlyFormat(data.likes?.likeNum?:"0")
        holder.getView<ImageView>(R.id.img_like)?.let {
            // "liked == true" is false both when likes is null and when the flag is null, so those
            // cards take the grey, not-liked branch.
            if(data.likes?.liked==true){
                it.setImageResource(R.drawable.icon_video_like_selected_16)
                // The count's color is set in both branches, so a recycled view never keeps the
                // other state's color. getColor turns the resource id into a color value because
                // setTextColor takes a color.
                numView?.setTextColor(R.color.color_main.getColor(getContext()))
            }else{
                it.setImageResource(R.drawable.icon_video_like_grey03_16)
                numView?.setTextColor(R.color.color_A3A3AA.getColor(getContext()))
            }
        }
    }

}
