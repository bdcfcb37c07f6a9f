/*
 * Binds one list item per SelectGoodsManagerModel. The placeholder item (isAdd) shows only the add
 * view. Goods items show the clear view and their picture loaded by Glide from pic. Both click
 * callbacks receive the position captured at bind time, and the activity uses that position to
 * find the item.
 */
package com.solbefen.taobuting.ui.select_goods

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.solbefen.taobuting.R
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class SelectGoodsManagerAdapter(
    context: Context,
    val itemAdd: (Int) -> Unit,
    val itemClear: (Int) -> Unit
) :
    XRecyclerViewAdapter<SelectGoodsManagerModel>(context, R.layout.layout_select_goods_manager_item) {

    override fun bindData(holder: XViewHolder, data: SelectGoodsManagerModel, position: Int) {
        // Hidden views use INVISIBLE rather than GONE, so they keep their space and every item has
        // the same layout.
        holder.getView<View>(R.id.ll_add)?.apply {
            if (data.isAdd) {
                visibility = View.VISIBLE
            } else {
                visibility = View.INVISIBLE
            }
            // The listener is set on every item, but the view is only visible on the placeholder.
            singleClick {
                itemAdd(position)
            }
        }

        holder.getView<View>(R.id.fl_clear)?.apply {
            if (data.isAdd) {
                visibility = View.INVISIBLE
            } else {
                visibility = View.VISIBLE
            }
            singleClick {
                itemClear(position)
            }
        }

        // The image is loaded only for real goods. The placeholder just hides the image view.
        holder.getView<ImageView>(R.id.img_goods)?.apply {
            if (data.isAdd) {
                visibility = View.INVISIBLE
            } else {
                Glide.with(this@SelectGoodsManagerAdapter.context).load(data.pic).into(this)
                visibility = View.VISIBLE
            }
        }
    }
}
