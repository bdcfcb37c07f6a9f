/*
 * Binds one row of the followed-users list. It loads the followee's picture with Glide behind a
 * user icon placeholder and shows the followee's nickname. Both follow views are wired to
 * itemClick with the row position. The views appear only when isMe is true, and the row's
 * followStatus decides which one is visible.
 */
package com.solbefen.taobuting.ui.my_fans_follow

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solbefen.taobuting.R
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class MyFollowListAdapter(context: Context, private val isMe: Boolean, val itemClick: (Int) -> Unit) : XRecyclerViewAdapter<MyFansBean.RowsDTO>(context, R.layout.layout_my_follow_list_item) {

    override fun bindData(holder: XViewHolder, data: MyFansBean.RowsDTO, position: Int) {

        val mHead = holder.getView(R.id.img_head) as ImageView?
        mHead?.let {
            Glide.with(context)
                .load(
                    data.followeePic
                )
                .apply(
                    RequestOptions().placeholder(R.drawable.user_icon)
                )
                .into(it)
        }

        val textName = holder.getView(R.id.txt_name) as TextView?
        textName?.let { it.text = data.followeeNickName }


        val follwoText = holder.getView(R.id.txt_follow) as TextView?
        val noFollowText = holder.getView(R.id.txt_no_follow) as TextView?

        follwoText?.singleClick { itemClick(position) }
        // Both views call itemClick with the same position, leaving the choice between following
        // and unfollowing to the activity's status check.
        noFollowText?.singleClick { itemClick(position) }

        if (isMe) {
            // "0" shows only txt_no_follow, "1" and "2" both show only txt_follow, and any other
            // value hides both. This matches the activity, which treats "1" and "2" alike when
            // unfollowing.
            when (data.followStatus) {
                //取消关注
                "0" -> {
                    follwoText?.visibility = View.GONE
                    noFollowText?.visibility = View.VISIBLE
                }
                "1" -> {
                    //互相关注
                    follwoText?.visibility = View.VISIBLE
                    noFollowText?.visibility = View.GONE
                }
                "2" -> {
                    //单向关注
                    follwoText?.visibility = View.VISIBLE
                    noFollowText?.visibility = View.GONE
                }
                else -> {
                    follwoText?.visibility = View.GONE
                    noFollowText?.visibility = View.GONE
                }
            }
        } else {
            // On another user's list both views stay hidden, so no follow action can start from
            // this row.
            follwoText?.visibility = View.GONE
            noFollowText?.visibility = View.GONE
        }
    }

}
