/*
 * Binds each GoodsInfoBean to a goods row in the finished-live list. Each row shows the picture, a
 * countdown rank, the title and the retail price. Two bonus price rows are each hidden when their
 * price is zero.
 */
package com.telrilor.live.ui.live_finish

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.telrilor.live.R
import com.jalronex.library.bean.GoodsInfoBean
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class LiveFinishAdapter(context: Context) :
    XRecyclerViewAdapter<GoodsInfoBean>(context, R.layout.layout_live_goods_list_item) {

    override fun bindData(holder: XViewHolder, data: GoodsInfoBean, position: Int) {
        holder.getView<ImageView>(R.id.img_goods)?.let {
            Glide.with(context).load(data.mainPicture).into(it)
        }

        holder.getView<TextView>(R.id.txt_position)?.let {
            // Numbers run downward. With a dataCount of 5, position 0 shows "5" and position 4
            // shows "1".
            it.text = (dataCount - position).toString()
        }

        holder.getView<TextView>(R.id.txt_title)?.let {
            it.text = data.title
        }



        holder.getView<TextView>(R.id.txt_goods_price)?.let {
            it.text = "¥${data.retailPrice}"
        }


        holder.getView<LinearLayout>(R.id.ll_self_buy)?.let {
            // The price is compared as a float, so a zero such as 0.00 also hides the row.
            // Visibility is set in both branches because recycled holders keep their last state.
            if (data.bonusMap.price1.toFloat() == 0f) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE

                holder.getView<TextView>(R.id.txt_self_buy)?.let { tv ->
                    tv.text = "¥${data.bonusMap.price1}"
                }
            }
        }


        holder.getView<LinearLayout>(R.id.ll_share_buy)?.let {
            // Follows the same rule as the self-buy row, but uses price2 and the share-buy views.
            if (data.bonusMap.price2.toFloat() == 0f) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE

                holder.getView<TextView>(R.id.txt_share_buy)?.let { tv ->
                    tv.text = "¥${data.bonusMap.price2}"
                }
            }
        }

    }
}
