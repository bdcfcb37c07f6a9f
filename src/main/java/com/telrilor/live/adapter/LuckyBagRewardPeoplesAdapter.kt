/*
 * Binds each user entry of a lucky bag reward list to a row, loading the avatar with Glide and
 * setting the name text. The base adapter supplies the context and inflates the row layout given
 * in the constructor.
 */
package com.telrilor.live.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telrilor.live.R
import com.telrilor.live.bean.LuckBagPeopleList
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class LuckyBagRewardPeoplesAdapter(context: Context) :
    XRecyclerViewAdapter<LuckBagPeopleList.UserListDTO>(
        context,
        R.layout.layout_adapter_lucky_bag_people_list_item
    ){
    override fun bindData(holder: XViewHolder, data: LuckBagPeopleList.UserListDTO, position: Int) {

        // The lookup is treated as nullable, so a row layout without this id skips the avatar. The
        // placeholder shows until the picture loads.
        val imgHead = holder.getView(R.id.img_head) as ImageView?
        if (imgHead != null) {
            //使用glide加载头像
            Glide.with(context)
                .load(data.pic)
                .apply(RequestOptions().placeholder(R.drawable.user_icon))
                .into(imgHead)
        }

        val txtName = holder.getView(R.id.txt_name) as TextView?
        txtName?.text = data.name
    }
}
