/*
 * Draws one row of the goods picker: a checkbox image chosen by isSelect, the goods picture, the
 * title and four price strings. Each view is looked up by id and skipped when the holder returns
 * null for it. The picture loads through Glide, which can first show a thumbnail request for the
 * same URL with a suffix string appended.
 */
package com.solbefen.taobuting.ui.select_goods

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.solbefen.taobuting.R
import com.jalronex.library.extensions.getString
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class SelectGoodsListAdapter(context: Context) :
    XRecyclerViewAdapter<SelectGoodsManagerModel>(context, R.layout.layout_select_goods_list_item) {
    override fun bindData(holder: XViewHolder, data: SelectGoodsManagerModel, position: Int) {
        // Drawn only from data.isSelect, so a change shows up only once the activity flips the
        // flag and calls notifyDataSetChanged.
        holder.getView<ImageView>(R.id.img_select)?.apply {
            if (data.isSelect) {
                setImageResource(R.drawable.icon_general_checkbox_selected_20)
            } else {
                setImageResource(R.drawable.icon_general_checkbox_normal_20)
            }
        }
        holder.getView<ImageView>(R.id.img_goods)?.apply {
            // The thumbnail URL is pic followed by string_picture_thumb, so the smaller image can
            // appear while the full picture loads into this view.
            Glide.with(this@SelectGoodsListAdapter.context).load(data.pic).thumbnail(
                Glide.with(this@SelectGoodsListAdapter.context).load(
                    data.pic + R.string.string_picture_thumb.getString(this@SelectGoodsListAdapter.context)
                )
            ).into(this)
        }
        holder.getView<TextView>(R.id.txt_title)?.apply {
            // Texts are set on every bind, so a recycled row never keeps values from its earlier
            // item.
            text = data.title
        }
        holder.getView<TextView>(R.id.txt_price)?.apply {
            text = data.priceGoods
        }
        holder.getView<TextView>(R.id.txt_price_live)?.apply {
            text = data.priceLive
        }
        holder.getView<TextView>(R.id.txt_price_share)?.apply {
            text = data.priceShare
        }
        holder.getView<TextView>(R.id.txt_price_link)?.apply {
            text = data.priceLinkPlay
        }
    }
}
