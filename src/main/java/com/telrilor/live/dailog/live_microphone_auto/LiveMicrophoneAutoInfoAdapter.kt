/*
 * Binds each anchor entry of an auto-connect activity into one list row. The row shows the entry's
 * name, a head image that Glide loads from the entry's pic, and a 1-based rank number.
 */
package com.telrilor.live.dailog.live_microphone_auto

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.telrilor.live.R
import com.telrilor.live.bean.live_auto.LiveMicrophoneAutoBean
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

/**
 * 直播间-自动连麦详情
 */
class LiveMicrophoneAutoInfoAdapter(context: Context):XRecyclerViewAdapter<LiveMicrophoneAutoBean.AutoMicAnchorListDTO>(context, R.layout.layout_live_microphone_auto_info_item) {
    override fun bindData(holder: XViewHolder, data: LiveMicrophoneAutoBean.AutoMicAnchorListDTO, position: Int) {
        val txtName: TextView? = holder.getView<TextView>(R.id.txt_name)
        txtName?.text = data.name

        val imgView: ImageView? = holder.getView<ImageView>(R.id.img_head)
        imgView?.let {
            Glide.with(getContext()).load(data.pic).into(it)
        }

        val txtTagNum: TextView? = holder.getView<TextView>(R.id.txt_num)
        // Position is zero-based, so it is shifted by one. The first row shows 1, and the row at
        // position 2 shows 3.
        txtTagNum?.text = "${position + 1}"

    }
}
