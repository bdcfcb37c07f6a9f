/*
 * Binds each MineToolBean into an order-tool grid cell. Glide loads the icon, the title goes
 * through the library getString helper, and a badge shows the item's count. A click opens
 * MallH5Activity with a "load_url" extra built on Const.hostH5. Id 4 goes to the after-sales list,
 * and every other id goes to the order list filtered by that id.
 */
package com.solbefen.taobuting.ui.mine

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.h5_webview.MallH5Activity
import com.jalronex.library.constants.Const
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class OrderToolAdapter(context: Context) :
    XRecyclerViewAdapter<MineToolBean>(context, R.layout.layout_mine_order_tool_item) {
    override fun bindData(holder: XViewHolder, data: MineToolBean?, position: Int) {
        var imageLogo = holder.getView(R.id.imageView) as ImageView?
        imageLogo?.let { Glide.with(context).load(data?.image).into(it) }
        var txt_name = holder.getView(R.id.txt_name) as TextView?
        txt_name?.text = data?.title?.let { getString(it, context) }
        holder?.itemView?.singleClick {
            // A null item has no id to route on, so the click is ignored.
            if (data == null) return@singleClick
            var id = data.id
            val mIntent = Intent(context,MallH5Activity::class.java)
            // For example, id 2 yields hostH5 + "/h5/order-list.html?type=2", while id 4 never
            // reaches the order-list URL.
            if (id==4){
                mIntent.putExtra("load_url", Const.hostH5+"/h5/aftersale-list.html")
            }
            else{
                mIntent.putExtra("load_url", Const.hostH5+"/h5/order-list.html?type=${id}")
            }
            context.startActivity(mIntent)
        }

        var ll_num = holder.getView(R.id.ll_num) as View
        var txt_num = holder.getView(R.id.txt_num) as TextView?
        txt_num?.let {

            // A null item counts as 0. A count of 0 or below hides the badge with INVISIBLE, so
            // the cell keeps its size. Counts 1–99 show as-is, and anything larger, such as 150,
            // shows "99+".
            if ((data?.num ?: 0) > 0) {
                ll_num.setVisibility(View.VISIBLE)
                if ((data?.num ?: 0) > 99) {
                    it.text = "99+"
                } else {
                    it.text = "${data?.num ?: 0}"
                }
            } else {
                ll_num.visibility = View.INVISIBLE
            }

        }
    }
}
