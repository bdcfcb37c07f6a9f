/*
 * Binds each GoodsInfoBean into a live-room goods row: picture, reversed index, title, price and
 * two optional bonus price rows. The type given by the owner picks the row's action: type 0 shows
 * a push button for goods not yet pushed, and type 1 shows a buy label instead. Push taps and
 * whole-row taps are reported back by position through the two callbacks, and the owner decides
 * what they do.
 */
package com.telrilor.live.dailog.goods

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.telrilor.live.R
import com.jalronex.library.bean.GoodsInfoBean
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

/**
 * type is only compared against 0 and 1, so any other value hides both the push button and the buy
 * label.
 */
class LiveGoodsListAdapter(context: Context, val type: Int, val itemPushGoods: (Int) -> Unit, val itemClick: (Int) -> Unit) : XRecyclerViewAdapter<GoodsInfoBean>(context, R.layout.layout_live_goods_list_item) {
    override fun bindData(holder: XViewHolder, data: GoodsInfoBean, position: Int) {
        val finish = holder.getView<View>(R.id.txt_live_push_goods_finish)
        val txt_live_push_goods = holder.getView<View>(R.id.txt_live_push_goods)
        val img_goods = holder.getView<ImageView>(R.id.img_goods)
        img_goods?.let {
            Glide.with(context).load(data.mainPicture).into(img_goods)
        }
        val txt_position = holder.getView<TextView>(R.id.txt_position)
        txt_position?.let {
            // Rows are numbered from the bottom: with 5 items, position 0 shows 5 and position 4
            // shows 1.
            txt_position.text = (dataCount-position).toString()
        }
        val txt_title = holder.getView<TextView>(R.id.txt_title)
        txt_title?.let {
            txt_title.text = data.title
        }
        val txt_goods_price = holder.getView<TextView>(R.id.txt_goods_price)
        txt_goods_price?.let {
            txt_goods_price.text = "¥"+data.retailPrice
        }
        // A pushed item shows the finish label in place of the push button, whatever the type.
        if (data.hasPush){
            finish.visibility = View.VISIBLE
            txt_live_push_goods.visibility = View.GONE
        }else{
            finish.visibility = View.GONE
            txt_live_push_goods?.let {
                if (type == 0){
                    txt_live_push_goods.visibility = View.VISIBLE
                    // The callback carries the position captured at this bind, so the owner looks
                    // the item up by that index.
                    txt_live_push_goods.singleClick(callBack = {
                        itemPushGoods.invoke(position)
                    })
                }else{
                    txt_live_push_goods.visibility = View.GONE
                }
            }
        }
        val txt_buy = holder.getView<TextView>(R.id.txt_buy)
        txt_buy?.let {
            if (type == 1){
                txt_buy.visibility = View.VISIBLE
            }else{
                txt_buy.visibility = View.GONE
            }
        }
        val ll_self_buy = holder.getView<LinearLayout>(R.id.ll_self_buy)
        ll_self_buy?.let {
            // A self-buy bonus equal to zero after conversion to float hides the whole row; any
            // other value is shown with a ¥ prefix.
            if (data.bonusMap.price1.toFloat() == 0f){
                ll_self_buy.visibility = View.GONE
            }else{
                ll_self_buy.visibility = View.VISIBLE
                val txt_self_buy = holder.getView<TextView>(R.id.txt_self_buy)
                txt_self_buy?.let {
                    txt_self_buy.text = "¥"+data.bonusMap.price1
                }
            }
        }
        val ll_share_buy = holder.getView<LinearLayout>(R.id.ll_share_buy)
        ll_share_buy?.let {
            // Same rule as the self-buy row, applied to the share-buy bonus.
            if (data.bonusMap.price2.toFloat() == 0f){
                ll_share_buy.visibility = View.GONE
            }else{
                ll_share_buy.visibility = View.VISIBLE
                val txt_share_buy = holder.getView<TextView>(R.id.txt_share_buy)
                txt_share_buy?.let {
                    txt_share_buy.text = "¥"+data.bonusMap.price2
                }
            }
        }
        // Every row is tappable, but the callback gets only the position.
        holder.itemView.singleClick(callBack = {
            itemClick.invoke(position)
        })
    }
}
