/*
 * Binds live room search results: cover, host avatar, title, host name, and one of three entry
 * views chosen by status. Status "15" shows the advance entry, "16" the live entry, and every
 * other value the playback entry together with a MM-dd start date. Hidden entries use isInvisible,
 * so they keep their layout space and the row height does not jump between states.
 */
package com.solbefen.taobuting.ui.live_search.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solbefen.taobuting.R
import com.solbefen.taobuting.bean.LiveInfoResponse
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class LiveSearchRoomAdapter(context: Context) : XRecyclerViewAdapter<LiveInfoResponse>(context, R.layout.layout_live_search_room_item) {
    override fun bindData(holder: XViewHolder, data: LiveInfoResponse, position: Int) {
        holder.getView<ImageView>(R.id.img_live)?.run {
            Glide.with(this@LiveSearchRoomAdapter.context).load(data.squareCover).into(this)
        }
        holder.getView<ImageView>(R.id.img_user_head)?.run {
            Glide.with(this@LiveSearchRoomAdapter.context).load(data.pic).apply(RequestOptions().placeholder(R.drawable.user_icon)).into(this)
        }
        holder.getView<TextView>(R.id.txt_title)?.run {
            // A null title becomes empty text so a recycled row does not keep the previous room's
            // title.
            this.text = data.title ?: ""
        }
        holder.getView<TextView>(R.id.txt_user_name)?.run {
            this.text = data.nickName ?: ""
        }

        //直播入口
        val txtLiveBroadcast: TextView? = holder.getView<TextView>(R.id.txt_live_broadcast)
        //回放入口
        val lLPlayBack: LinearLayout? = holder.getView<LinearLayout>(R.id.ll_play_back)
        //提前入口
        val txtLiveAdvanced: TextView? = holder.getView<TextView>(R.id.txt_live_advance)
        // Every branch sets all three entry views, so a recycled row never keeps visibility left
        // over from another status.
        when (data.status) {
            "15" -> {  // 预告
                txtLiveBroadcast?.isInvisible = true
                lLPlayBack?.isInvisible = true
                txtLiveAdvanced?.isVisible = true
            }

            "16" -> { //直播
                txtLiveBroadcast?.isVisible = true
                lLPlayBack?.isInvisible = true
                txtLiveAdvanced?.isInvisible = true
            }

            else -> {
                //回放
                txtLiveBroadcast?.isInvisible = true
                lLPlayBack?.isVisible = true
                txtLiveAdvanced?.isInvisible = true
                // The time is set only in the playback branch. When startTime is null the text is
                // cleared.
                holder.getView<TextView>(R.id.txt_time)?.run {
                    this.text = ""
                    data.startTime?.let {
                        // The start time is parsed with the library's default pattern and
                        // reformatted to month and day, for example a start on March 5 shows
                        // "03-05".
                        val mMillis = TimeUtils.string2Millis(it)
                        val time = TimeUtils.millis2String(mMillis, TimeUtils.getSafeDateFormat("MM-dd"))
                        this.text = time ?: ""
                    }
                }
            }
        }
    }
}
