/*
 * Binds each HomePost to a list item showing its cover, a video mark, the publisher's avatar and
 * name, the title, and the like count and state. Each view is set only when getView finds it in
 * the item layout, since every lookup goes through a safe call.
 */
package com.solbefen.taobuting.ui.anchor_info

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solbefen.taobuting.R
import com.solbefen.taobuting.bean.HomePost
import com.jalronex.library.constants.Const
import com.jalronex.library.extensions.getString
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class ShortVideoUserLikeListAdapter(context: Context): XRecyclerViewAdapter<HomePost>(context, R.layout.layout_short_video_user_like_list_item) {
    override fun bindData(holder: XViewHolder, data: HomePost, position: Int) {
        // INVISIBLE, rather than GONE, keeps the mark's space in the layout. Only topicType "0"
        // shows the mark.
        holder.getView<View>(R.id.img_video_mark)?.visibility =
            if ("0" == data.topicType) View.VISIBLE else View.INVISIBLE

        holder.getView<ImageView>(R.id.img_cover)?.run {
            // The full cover goes through Const.resourceUrl. The thumbnail request resolves the
            // cover plus the thumb suffix string the same way and shows as a preview until the
            // full image loads.
            Glide.with(this@ShortVideoUserLikeListAdapter.context).load(Const.resourceUrl(data.cover))
                .thumbnail(
                    Glide.with(this@ShortVideoUserLikeListAdapter.context).load(
                        Const.resourceUrl(data.cover+getString(R.string.string_picture_thumb,this@ShortVideoUserLikeListAdapter.context))
                    )
                )
                .into(this)
        }
        holder.getView<ImageView>(R.id.img_user_head)?.run {
            // The avatar URL goes to Glide as given, unlike the cover, which goes through
            // Const.resourceUrl. user_icon is shown while the avatar loads.
            Glide.with(this@ShortVideoUserLikeListAdapter.context).load(data.pubAvatar)
                .apply(RequestOptions().placeholder(R.drawable.user_icon))
                .into(this)
        }
        holder.getView<TextView>(R.id.txt_title)?.run {
            text = data.topic ?:""
        }
        holder.getView<TextView>(R.id.txt_name)?.run {
            text = data.pubNickname ?:""
        }
        holder.getView<TextView>(R.id.txt_num)?.run {
            // A null likes or a null likeNum both show an empty string.
            text = data.likes?.likeNum ?:""
        }
        // A null likes counts as not liked and gets the grey icon. Setting the icon in both
        // branches also clears the state left on a recycled view.
        holder.getView<ImageView>(R.id.img_like)?.run {
            if(data.likes?.liked == true){
                setImageResource(R.drawable.icon_video_like_selected_16)
            }else{
                setImageResource(R.drawable.icon_video_like_grey03_16)
            }
        }
    }
}
