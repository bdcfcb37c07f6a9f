/*
 * Binds one HomePost into a grid item. It loads the cover with Glide, sets the title, and shows
 * the video mark only when topicType is "0". auditStatus decides which block is visible: 1 shows
 * the published block with the like count and relative time. Any other value shows the checking
 * block, where 2 shows the rejected text with a tappable reason and any other value shows the pass
 * text with the reason hidden.
 */
package com.solbefen.taobuting.ui.anchor_info

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.solbefen.taobuting.R
import com.solbefen.taobuting.bean.HomePost
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class LiveAnchorShortVideoListAdapter(context: Context) : XRecyclerViewAdapter<HomePost>(context,R.layout.layout_live_anchor_short_video_list_item) {
    override fun bindData(holder: XViewHolder, data: HomePost, position: Int) {
        (holder.getView(R.id.img_video_mark))?.apply {
            data?.run {

                // INVISIBLE rather than GONE keeps the mark's space in the layout.
                if(topicType =="0"){
                    this@apply?.visibility = View.VISIBLE
                }else{
                    this@apply?.visibility = View.INVISIBLE
                }

            }
        }

        (holder.getView(R.id.img_cover) as ImageView?)?.apply {
            Glide.with(this@LiveAnchorShortVideoListAdapter.context).load(data?.cover).into(this)
        }

        (holder.getView(R.id.txt_title) as TextView?)?.apply {
            text = data?.topic
        }



        val ll_issue = holder.getView(R.id.ll_issue)
        val ll_checking = holder.getView(R.id.ll_checking)

        // Both blocks' visibility is set on every bind, so a recycled row never keeps the state of
        // the row it showed before.
        val txt_check_state = holder.getView(R.id.txt_check_state) as TextView?
        val txt_reason = holder.getView(R.id.txt_reason) as TextView?


        if(data.auditStatus==1){
            //发布
            ll_issue?.visibility = View.VISIBLE
            ll_checking?.visibility = View.GONE

            (holder.getView(R.id.txt_num) as TextView?)?.apply {
                // If likes is null, the text is set to null and the view shows nothing.
                text = data.likes?.likeNum
            }
            (holder.getView(R.id.txt_time) as TextView?)?.apply {
                // The relative time span from createdTime is followed by the string_mine_user_send
                // resource.
                text = TimeUtils.getFriendlyTimeSpanByNow(data?.createdTime) + getString(R.string.string_mine_user_send,this@LiveAnchorShortVideoListAdapter.context)
            }
        }else{
            //审核中
            ll_issue?.visibility = View.GONE
            ll_checking?.visibility = View.VISIBLE

            // Any status other than 1 and 2, including null, falls to the else branch with
            // string_mine_check_pass.
            if(data.auditStatus==2) {
                txt_check_state?.text = getString(R.string.string_mine_check_no_pass,context)
                txt_reason?.visibility = View.VISIBLE
            }else{
                txt_check_state?.text = getString(R.string.string_mine_check_pass,context)
                txt_reason?.visibility = View.INVISIBLE
            }
        }

        // The listener is set on every bind and captures this row's data, so a recycled view opens
        // the current row's reason. It only responds when the reason view is visible, which is for
        // status 2.
        txt_reason?.singleClick {
            XPopup.Builder(context).asCustom(ShortVideoAuditReasonPopup(context,data.auditRejectReason)).show()
        }
    }
}
