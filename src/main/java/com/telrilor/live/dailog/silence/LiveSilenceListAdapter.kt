/*
 * Binds each banned-user row: the avatar loads through Glide, the name goes into txt_name, and a
 * tap on txt_clear passes the row's position back through itemClick.
 */
package com.telrilor.live.dailog.silence

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telrilor.live.R
import com.telrilor.live.bean.LiveRoomBannedUser
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class LiveSilenceListAdapter(context: Context, val itemClick: (Int) -> Unit) : XRecyclerViewAdapter<LiveRoomBannedUser>(context, R.layout.layout_live_silence_list_item){

    override fun bindData(holder: XViewHolder, data: LiveRoomBannedUser, position: Int) {

        // user_icon is shown while data.pic is still loading.
        holder.getView<ImageView>(R.id.img_head)?.let {
            Glide.with(context)
                    .load(data.pic)
                    .apply(RequestOptions().placeholder(R.drawable.user_icon))
                    .into(it)
        }

        holder.getView<TextView>(R.id.txt_name)?.let {
            it.text = data.name
        }

        // This position is the index from bind time, and the dialog uses it to read dataLists when
        // the tap arrives.
        holder.getView<TextView>(R.id.txt_clear)?.singleClick {
            itemClick.invoke(position)
        }
    }
}
