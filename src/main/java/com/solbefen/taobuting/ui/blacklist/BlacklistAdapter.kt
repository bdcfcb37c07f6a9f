/*
 * Recycler adapter for blacklist rows. It binds each CustomerInfo's avatar through Glide with a
 * placeholder, sets the nickname, and forwards clicks on the relieve button to itemClick with the
 * row position.
 */
package com.solbefen.taobuting.ui.blacklist

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solbefen.taobuting.R
import com.jalronex.library.bean.user.CustomerInfo
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class BlacklistAdapter(context: Context, val itemClick: (position: Int) -> Unit) :
    XRecyclerViewAdapter<CustomerInfo>(context, R.layout.layout_blacklist_item) {
    override fun bindData(holder: XViewHolder?, data: CustomerInfo?, position: Int) {
        holder?.getView<ImageView>(R.id.img_head)?.run {
            Glide.with(context)
                .load(data?.avatar)
                .apply(RequestOptions().placeholder(R.drawable.user_icon))
                .into(this)
        }
        holder?.getView<TextView>(R.id.txt_name)?.text = data?.nickName
        // The position is captured when the row is bound, so the callback receives the index the
        // row had at its last bind.
        holder?.getView<TextView>(R.id.txt_relieve)
            ?.singleClick {
                itemClick(position)
            }
    }
}
