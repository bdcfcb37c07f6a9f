/*
 * Binds one anchor search result per row: avatar, name, live badge, follower count and a pair of
 * follow labels. Both follow labels hand the row position to the followClick callback given by the
 * caller, and the adapter never changes follow state itself. The shown row therefore stays as it
 * is until the caller updates the data and rebinds.
 */
package com.solbefen.taobuting.ui.live_search.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solbefen.taobuting.R
import com.solbefen.taobuting.bean.LiveSearchBean
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class LiveSearchAnchorAdapter(context: Context, val followClick: (Int) -> Unit) :
    XRecyclerViewAdapter<LiveSearchBean.ContentDTO>(context, R.layout.layout_live_search_anchor_item) {

    override fun bindData(holder: XViewHolder, data: LiveSearchBean.ContentDTO, position: Int) {
        holder.getView<ImageView>(R.id.img_head)?.run {
            // The placeholder avatar shows while loading, so a recycled row does not briefly show
            // the previous anchor's picture.
            Glide.with(this@LiveSearchAnchorAdapter.context).load(data.pic).apply(RequestOptions().placeholder(R.drawable.user_icon)).into(this)
        }
        holder.getView<TextView>(R.id.txt_name)?.run {
            text = data.name
        }
        holder.getView<TextView>(R.id.txt_live_state)?.run {
            // Only the exact string "16" counts as live; null or any other status hides the badge.
            if (data.liveStatus == "16") {
                this.isVisible = true
            } else {
                this.isVisible = false
            }
        }
        holder.getView<TextView>(R.id.txt_fans_Num)?.run {
            // followNum is inserted into the localized format string, so the resource must hold
            // exactly one matching placeholder.
            val fansStr = String.format(R.string.string_live_search_history_fans.getString(this@LiveSearchAnchorAdapter.context), data.followNum)
            this.text = fansStr
        }
        holder.getView<TextView>(R.id.txt_followed)?.run {
            // This check and the one on txt_no_follow are exact opposites, so exactly one of the
            // two labels is visible for any isFollow value.
            if (data.isFollow == 1) {
                this.isVisible = true
            } else {
                this.isVisible = false
            }
            singleClick {
                // position is the bound index, so a click after the list shifts without a rebind
                // reports the old index.
                followClick(position)
            }
        }
        holder.getView<TextView>(R.id.txt_no_follow)?.run {
            if (data.isFollow == 1) {
                this.isVisible = false
            } else {
                this.isVisible = true
            }
            singleClick {
                followClick(position)
            }

        }
    }
}
