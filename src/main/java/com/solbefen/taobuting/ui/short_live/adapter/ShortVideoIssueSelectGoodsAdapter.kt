/*
 * Binds a selectable goods row with its checkbox state, image, title and three price strings, all
 * taken from the model as they are. The adapter only reads isSelect; changing the selection and
 * rebinding happen elsewhere.
 */
package com.solbefen.taobuting.ui.short_live.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.select_goods.SelectGoodsManagerModel
import com.jalronex.library.extensions.getString
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class ShortVideoIssueSelectGoodsAdapter(context: Context) : XRecyclerViewAdapter<SelectGoodsManagerModel>(context, R.layout.layout_short_video_issue_select_goods_list_item) {
    override fun bindData(holder: XViewHolder, data: SelectGoodsManagerModel, position: Int) {
        holder.getView<ImageView>(R.id.img_select)?.let {
            // Each branch sets its own drawable, so a recycled row never keeps the previous item's
            // checkbox image.
            if(data.isSelect){
                it.setImageResource(R.drawable.icon_general_checkbox_selected_20)
            }else{
                it.setImageResource(R.drawable.icon_general_checkbox_normal_20)
            }
        }
        holder.getView<ImageView>(R.id.img_goods)?.let {
            // The thumbnail request loads data.pic with a string-resource suffix appended. It is
            // shown until the full picture from data.pic finishes loading.
            Glide.with(getContext()).load(data.pic).thumbnail(Glide.with(getContext()).load(data.pic+R.string.string_picture_thumb.getString(getContext()))).into(it)
        }
        holder.getView<TextView>(R.id.txt_title)?.text=data.title
        holder.getView<TextView>(R.id.txt_price)?.text=data.priceGoods
        holder.getView<TextView>(R.id.txt_price_live)?.text=data.priceLive
        holder.getView<TextView>(R.id.txt_price_share)?.text=data.priceShare
    }
}
