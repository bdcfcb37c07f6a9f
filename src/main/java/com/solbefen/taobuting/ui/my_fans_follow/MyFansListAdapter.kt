/*
 * Binds one row of the fans list. It loads the fan's picture with Glide, using a user icon
 * placeholder, and shows the fan's nickname. Both follow views are wired to itemClick with the row
 * position. The follow views are shown only when isMe is true, and the row's followStatus decides
 * which one is visible.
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

class MyFansListAdapter(context: Context, private val isMe: Boolean, val itemClick: (Int) -> Unit) : XRecyclerViewAdapter<MyFansBean.RowsDTO>(context, R.layout.layout_my_fans_list_item) {

    override fun bindData(holder: XViewHolder, data: MyFansBean.RowsDTO, position: Int) {

        val mHead = holder.getView(R.id.img_head) as ImageView?
        mHead?.let {
            Glide.with(context)
                .load(
                    data.followerPic
                )
                .apply(
                    RequestOptions().placeholder(R.drawable.user_icon)
                )
                .into(it)
        }

        val textName = holder.getView(R.id.txt_name) as TextView?
        textName?.let { it.text = data.followerNickName }

        val follwoText = holder.getView(R.id.txt_follow) as TextView?
        val noFollowText = holder.getView(R.id.txt_no_follow) as TextView?

        follwoText?.singleClick { itemClick(position) }
        // Both views report the same position, so the owner of itemClick decides from the row's
        // status what a click means.
        noFollowText?.singleClick { itemClick(position) }

        if (isMe) {
            // "0" shows only txt_no_follow and "2" shows only txt_follow, while "1" and any other
            // value hide both. Every branch sets both views because a reused holder keeps the
            // visibility from the row it showed before.
            when (data.followStatus) {
                "0" -> {
                    follwoText?.visibility = View.GONE
                    noFollowText?.visibility = View.VISIBLE
                }
                "1" -> {
                    follwoText?.visibility = View.GONE
                    noFollowText?.visibility = View.GONE
                }
                "2" -> {
                    follwoText?.visibility = View.VISIBLE
                    noFollowText?.visibility = View.GONE
                }
                else -> {
                    follwoText?.visibility = View.GONE
                    noFollowText?.visibility = View.GONE
                }
            }
        } else {
            // Another user's fan list never shows follow controls.
            follwoText?.visibility = View.GONE
            noFollowText?.visibility = View.GONE
        }

    }

}
