/*
 * Renders a topic row with an icon inline before the topic name, a cover image and the topic
 * content, and a tap on the row opens CommunityTopicActivity. Items whose id is "-100" are handled
 * apart: they load a bundled default image instead of data.pic, and taps on them do nothing. The
 * row at position 0 also hides its ll_bg2 view.
 */
package com.solbefen.taobuting.ui.short_live.adapter

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan
import com.solbefen.taobuting.R
import com.solbefen.taobuting.bean.CommunityTopicItem
import com.solbefen.taobuting.ui.short_live.topic.CommunityTopicActivity
import com.jalronex.library.extensions.getDrawable
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class ShortTabTopicAdapter(context: Context) : XRecyclerViewAdapter<CommunityTopicItem>(context, R.layout.layout_short_tab_topic_item) {
    override fun bindData(holder: XViewHolder?, data: CommunityTopicItem?, position: Int) {
        // A null item or holder ends binding early and leaves the recycled row as it was.
        data?:return
        holder?:return
        val titleView = holder.getView<TextView>(R.id.txt_topic_title)
        var spanned=SpannableString("[icon]${data.name}")
        val drawable = R.drawable.icon_community_topic_bold_20.getDrawable(getContext())
        // An image span draws its drawable within the drawable's bounds, so the bounds are set to
        // the intrinsic size. Without this the bounds would be empty and the icon would not
        // appear.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // Replace the "[icon]" prefix with the topic icon
        val span=QMUIAlignMiddleImageSpan(drawable,-100,1.5f)
        // The range 0 to 6 covers exactly the six characters of "[icon]", so the span replaces the
        // placeholder and leaves the name alone.
        spanned.setSpan(span,0,6,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        titleView?.text=spanned
        holder.getView<ImageView>(R.id.img_topic)?.let {
            if(data.id=="-100"){
                Glide.with(getContext()).load(R.drawable.icon_topic_defalut_80).apply(RequestOptions().placeholder(R.color.color_EEEEEE)).into(it)
            }else{
                Glide.with(getContext()).load(data.pic).apply(RequestOptions().placeholder(R.color.color_EEEEEE)).into(it)
            }
        }
        holder.getView<View>(R.id.ll_bg2)?.let {
            // Both branches set visibility, so a recycled row that moves away from position 0
            // shows the view again.
            if(position==0)it.visibility=View.GONE else it.visibility=View.VISIBLE
        }
        holder.getView<TextView>(R.id.txt_topic_content)?.text=data.content
        holder.itemView.singleClick {
            // The topic id is passed as the "topic_id" extra.
            if(data.id!="-100"){
                getContext().startActivity(Intent(getContext(), CommunityTopicActivity::class.java).also {
                it.putExtra("topic_id",data.id)
            })
            }
        }
    }

}
