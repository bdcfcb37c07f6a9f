/*
 * Binds finished live sessions: the cover with a thumbnail request built from the cover URL plus
 * the string_picture_thumb suffix, the anchor avatar, the title, the anchor name and the start
 * date. Views that are missing from the holder are skipped. Null title and name are shown as empty
 * strings.
 */
package com.solbefen.taobuting.ui.main_live.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telrilor.live.bean.LiveHotBean
import com.solbefen.taobuting.R
import com.jalronex.library.extensions.getString
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class PageLivePlayBackAdapter(context: Context) : XRecyclerViewAdapter<LiveHotBean>(context,
    R.layout.layout_page_live_play_back_item) {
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
        holder?.getView(R.id.txt_user_name)?.let { view ->
            (view as TextView).text =  data?.anchorName ?: ""
        }
        // startTime is parsed as epoch milliseconds and shown as month and day only, in the
        // device's default time zone. For example, a start on 5 March shows "03-05", with no year
        // and no time.
        holder?.getView(R.id.txt_time)?.let { view ->
            (view as TextView).text =
                TimeUtils.millis2String(data.startTime.toLong(),
                    TimeUtils.getSafeDateFormat("MM-dd")) ?: ""
        }
    }
}
