/*
 * Binds each anchor entry into one row of the auto-connect list: head image through Glide, the
 * name, and one of four state labels. Each label is tied to one connectStatus value: CONNECTED,
 * WAIT_CONNECT, NOT_LIVE or COMPLETED. A label is visible only when the status equals its value
 * and is GONE otherwise. So at most one label shows, and an unrecognized status hides all four.
 */
package com.telrilor.live.dailog.live_microphone_auto

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.telrilor.live.R
import com.telrilor.live.bean.live_auto.LiveMicrophoneAutoBean
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

/**
 * 直播间-自动连麦列表
 */
class LiveMicrophoneAutoListAdapter(context:Context):XRecyclerViewAdapter<LiveMicrophoneAutoBean.AutoMicAnchorListDTO>(context, R.layout.layout_live_microphone_auto_list_item) {
    override fun bindData(holder: XViewHolder, data: LiveMicrophoneAutoBean.AutoMicAnchorListDTO, position: Int) {
        val imgView: ImageView? = holder.getView<ImageView>(R.id.img_head)
        imgView?.let {
            Glide.with(getContext()).load(data.pic).into(it)
        }
        val txtTitle: TextView? = holder.getView<TextView>(R.id.txt_name)
        txtTitle?.text = data.name

        val txtSkip: TextView? = holder.getView<TextView>(R.id.txt_skip)
        //按钮状态
        val txtStateIng: TextView? = holder.getView<TextView>(R.id.txt_state_ing)
        // Both branches set visibility explicitly. A reused row keeps whatever visibility it had
        // for an earlier entry, so without the else branch a stale label could stay visible.
        txtStateIng?.let {
            if (data.connectStatus == "CONNECTED"){
                it.visibility = View.VISIBLE
            }else{
                it.visibility = View.GONE
            }
        }
        val txtStateAwait: TextView? = holder.getView<TextView>(R.id.txt_state_await)
        txtStateAwait?.let {
            if ( data.connectStatus == "WAIT_CONNECT"){
                it.visibility = View.VISIBLE
            }else {
                it.visibility = View.GONE
            }
        }
        val txtStateNo: TextView? = holder.getView<TextView>(R.id.txt_state_no)
        txtStateNo?.let {
            if ( data.connectStatus == "NOT_LIVE"){
                it.visibility = View.VISIBLE
            }else{
                it.visibility = View.GONE
            }
        }
        val txtStateFinish: TextView? = holder.getView<TextView>(R.id.txt_state_finish)
        txtStateFinish?.let {
            // For example, an entry whose status is COMPLETED shows only the finished label,
            // because the three checks above have already hidden the other labels.
            if (data.connectStatus == "COMPLETED") {
                it.visibility = View.VISIBLE
            }else{
                it.visibility = View.GONE
            }
        }

    }
}
