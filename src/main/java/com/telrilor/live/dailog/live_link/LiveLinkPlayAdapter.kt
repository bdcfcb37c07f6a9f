/*
 * Binds each anchor record to one row of the list: the avatar loads through Glide with a default
 * user icon as placeholder, then the nickname, then a status label whose text and background
 * follow the record's status code. The status label, not the whole row, carries the click, and it
 * forwards the record to the itemClick lambda given at construction.
 */
package com.telrilor.live.dailog.live_link

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telrilor.live.R
import com.telrilor.live.bean.LinkPlayAnchorInfo
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder
import com.jalronex.library.utils.Tip

class LiveLinkPlayAdapter(context: Context,val itemClick:(LinkPlayAnchorInfo)->Unit)  : XRecyclerViewAdapter<LinkPlayAnchorInfo>(context, R.layout.layout_live_link_play_list_item) {
    override fun bindData(holder: XViewHolder, data: LinkPlayAnchorInfo, position: Int) {
        (holder.getView(R.id.img_head) as ImageView?)?.let {
            Glide.with(context).load(data.pic).apply(RequestOptions()
                    .placeholder(R.drawable.user_icon)
            ).into(it)
        }
        (holder.getView(R.id.txt_name) as TextView?)?.let {
            it.text = data.nickname
        }
        (holder.getView(R.id.txt_state) as TextView?)?.let { txt->

            when (data.status) {
                0 -> {
                    txt.text = R.string.string_live_no_start.getString(context)
                    txt.setBackgroundResource(R.drawable.live_get_product_gray_bg)
                }
                1 -> {
                    txt.text = R.string.string_live_wait_link.getString(context)
                    txt.setBackgroundResource(R.drawable.live_get_product_bg)
                }
                2 -> {
                    txt.text = R.string.string_live_linking.getString(context)
                    txt.setBackgroundResource(R.drawable.live_get_product_green_bg)
                }
                else->{
                    txt.text = R.string.string_live_no_start.getString(context)
                    txt.setBackgroundResource(R.drawable.live_get_product_gray_bg)
                }
            }
            // Only status 1 or 2 reaches itemClick; status 0 or any unknown code shows a tip
            // instead, so those rows never trigger the callback.
            txt.singleClick {
                if (data.status == 1 || data.status==2){
                    itemClick.invoke(data)
                }else{
                    Tip.show(R.string.string_live_link_failed_no_live)
                }
            }
        }
    }
}
