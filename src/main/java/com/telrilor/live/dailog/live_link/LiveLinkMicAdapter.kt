/*
 * Binds each co-host candidate row to an avatar, a name and a status label whose text and
 * background depend on the status string. The same status decides what tapping the label does:
 * only status "0" reaches itemClick, while "1" to "4" each show a tip explaining why a request
 * can't be made.
 */
package com.telrilor.live.dailog.live_link

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telrilor.live.R
import com.telrilor.live.bean.LiveLinkMicAnchorInfo
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder
import com.jalronex.library.utils.Tip

/**
 * @ClassName LiveLinkMicAdapter
 * @Description 连麦适配器
 */
class LiveLinkMicAdapter(context: Context,val itemClick: (LiveLinkMicAnchorInfo)-> Unit):XRecyclerViewAdapter<LiveLinkMicAnchorInfo>(context,R.layout.layout_live_link_mic_list_item) {

    /**
     * Called for each row as it is shown; every call sets the row's views again from data.
     */
    override fun bindData(holder: XViewHolder, data: LiveLinkMicAnchorInfo, position: Int) {
        // Loads the avatar from data.pic through Glide, showing user_icon as a placeholder; the
        // cast assumes img_head is an ImageView.
        holder.getView(R.id.img_head)?.run {
            Glide.with(this@LiveLinkMicAdapter.context)
                .load(data.pic)
                .apply(RequestOptions().placeholder(R.drawable.user_icon))
                .into(this as ImageView)
        }
        holder.getView(R.id.txt_name)?.run { (this as TextView).text = data.anchorName }
        holder.getView(R.id.txt_state)?.run {
            val tv = this as TextView
            // Status values outside "0" to "4" set neither text nor background here.
            when(data.status){
                "0"-> {//申请连麦
                    tv.text = getString(R.string.string_live_apply_mic,this@LiveLinkMicAdapter.context)
                    tv.setBackgroundResource(R.drawable.live_get_product_bg)
                }
                "1"-> {//xx正在连麦中
                    tv.text = getString(R.string.string_live_mic_ing,this@LiveLinkMicAdapter.context)
                    tv.setBackgroundResource(R.drawable.live_get_product_green_bg)
                }
                "2"-> {//免打扰
                    tv.text = getString(R.string.string_live_do_not_disturb,this@LiveLinkMicAdapter.context)
                    tv.setBackgroundResource(R.drawable.live_get_product_gray_bg)
                }
                "3"-> {// xx申请连麦中
                    tv.text = getString(R.string.string_live_applying,this@LiveLinkMicAdapter.context)
                    tv.setBackgroundResource(R.drawable.live_get_product_yellow_bg)
                }
                "4"-> {//连麦中(主播)
                    tv.text = getString(R.string.string_live_starting,this@LiveLinkMicAdapter.context)
                    // Shares the yellow background with status "3"; only the text differs.
                    tv.setBackgroundResource(R.drawable.live_get_product_yellow_bg)
                }
            }

            // The listener sits on the status label, not on the whole row, and is wrapped by
            // singleClick.
            tv.singleClick {
                // Reads data.status when tapped, matching the case chosen for the label above;
                // other values do nothing.
                when(data.status){
                    "0"-> {//申请连麦
                        // Only this case hands the row's data to itemClick.
                        itemClick(data)
                    }
                    "1"-> {//xx正在连麦中
                        Tip.show(R.string.string_live_apply_failed_ta_ing)
                    }
                    "2"-> {//免打扰
                        Tip.show(R.string.string_live_ta_not_accept_mic)
                    }
                    "3"-> {// xx申请连麦中
                        Tip.show(R.string.string_live_apply_failed_ta_apply)
                    }
                    "4"-> {//连麦中(主播)
                        Tip.show(R.string.string_live_ta_starting_mic)
                    }
                }
            }
        }
    }
}
