/*
 * Shows picked pictures together with an "add" cell. The string "add" marks the add slot, and any
 * other string is loaded as an image. Taps and long presses are not handled here; they go to the
 * two callbacks passed in, with the type "add" or "pic" and the position at bind time.
 */
package com.solbefen.taobuting.ui.short_live.adapter

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solbefen.taobuting.R
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class ShortVideoIssuePicAdapter(context: Context, val  itemClick:(type:String,position:Int)->Unit,val itemLongClick:(holder:RecyclerView.ViewHolder,position:Int)->Unit)
    : XRecyclerViewAdapter<String>(context,R.layout.layout_short_video_issue_pic_item) {
    override fun bindData(holder: XViewHolder?, data: String?, position: Int) {
        holder?.getView<View>(R.id.ll_add)?.let {
            if(data=="add"){
                it.visibility= View.VISIBLE
            }else{
                // INVISIBLE rather than GONE keeps the add view's space, so the cell layout stays
                // the same for both kinds of item.
                it.visibility=View.INVISIBLE
            }
            it.singleClick {
                itemClick.invoke("add",position)
            }
        }
        holder?.getView<ImageView>(R.id.image_view)?.let {itVal->
            if(data=="add"){
                itVal.visibility=View.INVISIBLE
            }else{
                itVal.visibility=View.VISIBLE
            }
            Glide.with(getContext()).load(data).into(itVal)

            itVal.singleClick {
                itemClick.invoke("pic",position)
            }
            // Returning true consumes the long press, so the single-click handler does not also
            // fire. FLAG_IGNORE_GLOBAL_SETTING plays the haptic feedback even when the user has
            // turned it off system-wide.
            itVal.setOnLongClickListener {
                it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                itemLongClick.invoke(holder,position)
                true
            }
        }
    }
}
