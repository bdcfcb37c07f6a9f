/*
 * Binds a comment list for a picture post, with a header that shows the post itself. Each row
 * shows the commenter's avatar, nickname, relative time and text. The header reads two fields,
 * headData and headGoodsData. Each setter stores its value and asks for the header to be rebound,
 * so the setters can be called in any order and the header reflects whatever has arrived so far.
 * The header first loads the thumbnail of the first attachment to size the banner from its aspect
 * ratio. It then hands off to setBanner, which fills the banner and wires its click to a
 * full-screen preview of all attachments.
 */
package com.solbefen.taobuting.ui.short_live.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.solbefen.taobuting.R
import com.solbefen.taobuting.bean.ShortLiveResp
import com.solbefen.taobuting.ui.h5_webview.MallH5Activity
import com.solbefen.taobuting.ui.short_live.topic.CommunityTopicActivity
import com.jalronex.library.bean.GoodsInfoBean
import com.jalronex.library.bean.ShortLiveCommentBean
import com.jalronex.library.constants.Const
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.extensions.withFriendlyFormat
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder
import com.jalronex.library.utils.TimeUtils
import com.jalronex.library.utils.picture_selector.PictureSelectorUtils
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.BaseIndicator
import com.youth.banner.listener.OnBannerListener

class ShortVideoPicDetailAdapter(context: Context) : XRecyclerViewAdapter<ShortLiveCommentBean.RecordsDTO>(
    context,
    R.layout.layout_short_video_pic_detail_comment_item
) {


    /**
     * Fills one comment row. A null holder or null data leaves the views untouched or blank,
     * because every access is null-safe.
     */
    override fun bindData(holder: XViewHolder?, data: ShortLiveCommentBean.RecordsDTO?, position: Int) {
        holder?.getView<ImageView>(R.id.img_user_head)?.let {
            Glide.with(context).load(data?.avatar)
                .apply(RequestOptions().placeholder(R.drawable.user_icon))
                .into(it)
        }

        holder?.getView<TextView>(R.id.txt_name)?.let {
            it.text = data?.nickname
        }
        holder?.getView<TextView>(R.id.txt_time)?.let {
            // Swaps the "T" separator in createdTime for two spaces before formatting, so a value
            // shaped like "yyyy-MM-ddThh:mm:ss" is passed without the T. The text is set only when
            // the formatter returns non-null, so a reused row may keep its old time.
            val friendlyTimeSpanByNow =
                TimeUtils.getFriendlyTimeSpanByNow(data?.createdTime?.replace("T", "  ", true))
            friendlyTimeSpanByNow?.let { time ->
                it.text = time
            }
        }
        holder?.getView<TextView>(R.id.txt_content)?.let {
            it.text = data?.content
        }
    }

    /**
     * Ignores position and typeHeader. Everything comes from headData and headGoodsData, so the
     * header is redrawn by calling the setters below.
     */
    override fun bindHeaderData(holder: XViewHolder?, position: Int, typeHeader: Int) {
        holder?.getView<TextView>(R.id.txt_title)?.let {
            it.text = headData?.topic
        }
        holder?.getView<TextView>(R.id.txt_content)?.let {
            it.text = headData?.content
        }
        val indicator = holder?.getView<BaseIndicator>(R.id.indicator)
        holder?.getView<View>(R.id.banner)?.let { view ->
            if (headData?.attachments != null && headData?.attachments?.isNotEmpty() == true) {
                view.visibility = View.VISIBLE

                // Loads the first attachment's thumbnail as a Bitmap only to read its size. The
                // image itself is shown later by the banner adapter.
                Glide.with(context).asBitmap().load(
                    headData!!.attachments!![0]!!.url + getString(
                        R.string.string_picture_thumb,
                        context
                    )
                ).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        bitmap: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {


                        // Scales the bitmap's height to the screen width with integer math. For
                        // example, on a 1080-wide screen a 400x300 bitmap gives 1080*300/400 =
                        // 810, so the banner becomes 810 high.
                        val minWidth = bitmap.width
                        val minHeight = bitmap.height

//        图片真实高度等比例转换成屏幕高度
                        val bannerNewHeight = ScreenUtils.getAppScreenWidth() * minHeight / minWidth

//        当等比例计算的高度大于50时，赋予新的高度，否则保持原有高度
                        if (bannerNewHeight > 50) {
                            view.layoutParams.height = bannerNewHeight
                        }
                        setBanner(view, indicator)
                    }

                    // On failure the banner is still set up, but at its layout height from XML.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        setBanner(view, indicator)
                    }

                    // Nothing is held here, because the bitmap is only read for its dimensions in
                    // onResourceReady.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                })
            } else {
                // With no attachments the banner is hidden and setBanner is never called.
                view.visibility = View.GONE
            }
        }
        holder?.getView<TextView>(R.id.txt_time)?.let {
            // updatedTime must be a numeric string of epoch milliseconds. toLong throws
            // NumberFormatException on any other text.
            headData?.updatedTime?.let {
                val time = it.toLong()
                // Formats only month and day, so the label shows a value shaped like "MM-dd" after
                // the "send to" prefix string.
                val timeM = com.blankj.utilcode.util.TimeUtils.millis2String(time, "MM-dd")
                holder.getView<TextView>(R.id.txt_time)?.text =
                    getString(R.string.string_short_video_send_to, context) + timeM
            }
        }

        // A count of exactly "0" shows the title without a number. Any other string is formatted
        // with withFriendlyFormat and inserted into the numbered title.
        holder?.getView<TextView>(R.id.txt_comment_count)?.let {
            headData?.let { data ->
                data.commentCount?.let { count ->
                    if (count == "0") {
                        it.text = getString(R.string.string_short_video_comment_title, context)
                    } else {
                        it.text = String.format(
                            getString(R.string.string_short_video_comment_title_num, context),
                            count.withFriendlyFormat()
                        )
                    }
                }
            }
        }
        holder?.getView<View>(R.id.ll_goods)?.let {
            // Only the first goods item is shown, even when the list holds more.
            if (headGoodsData == null  || headGoodsData?.isEmpty() == true) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                holder.getView<ImageView>(R.id.img_goods)?.let { img ->
                    Glide.with(context).load(headGoodsData!![0].mainPicture)
                        .into(img)
                }
                holder.getView<TextView>(R.id.txt_goods_title)?.let { txt ->
                    txt.text = headGoodsData!![0].title
                }
                holder.getView<TextView>(R.id.txt_goods_price)?.let { txt ->
                    txt.text = "¥" + headGoodsData!![0].retailPrice
                }
                // The H5 page URL carries the first goods item's id, plus the post's pubId as
                // anchorId. A null headData puts the text "null" into the URL.
                it.singleClick{
                    context.startActivity(
                        Intent(
                            context, MallH5Activity::class.java
                        ).putExtra(
                            "load_url",
                            Const.hostH5 + "/h5/product-detail.html?id=" + headGoodsData!![0].id + "&anchorId=" + headData?.pubId
                        )
                    )
                }
            }
        }

        holder?.getView<QMUIFloatLayout>(R.id.layout_float_topic)?.let {
            // Clearing first is needed because the header holder is reused. Without it, each
            // rebind would append a second copy of every topic chip.
            it.removeAllViews()
            headData?.postTopics?.forEach {bean->
                val topicView = LayoutInflater.from(context).inflate(R.layout.layout_community_topic_detail_pic_item,null)
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                topicView.findViewById<TextView>(R.id.txt_topic_title)?.text = bean.name
                // Each chip opens the topic page for its own bean.id.
                topicView.singleClick {
                    val intent = Intent(context, CommunityTopicActivity::class.java)
                    intent.putExtra(
                        "topic_id",
                        bean.id
                    )
                    context.startActivity(intent)
                }

                it.addView(topicView,params)
            }
        }
    }

    private var headData: ShortLiveResp.DataBean? = null
    private var headGoodsData:List<GoodsInfoBean>? = null
    /**
     * Both setters notify the header with the same argument, 256, so either one triggers a full
     * header rebind.
     */
    fun setHeadData(dataBean: ShortLiveResp.DataBean) {
        headData = dataBean
        notifyHeaderItemChanged(256)
    }

    fun setHeadGoodsData(it: List<GoodsInfoBean>?) {
        headGoodsData = it
        notifyHeaderItemChanged(256)
    }

    /**
     * Expects the banner view to be a Banner of AttachmentsBean and casts it. If headData has no
     * attachment list, the banner is left unconfigured.
     */
    fun setBanner(view: View?, indicatorView: BaseIndicator?) {
        view as Banner<ShortLiveResp.AttachmentsBean, BannerImageAdapter<ShortLiveResp.AttachmentsBean>>
        //关闭自动轮播，使用外部指示器
        if (headData?.attachments != null) {
            view.isAutoLoop(false)
            view.setIndicator(indicatorView, false)

            view.setAdapter(object : BannerImageAdapter<ShortLiveResp.AttachmentsBean>(headData?.attachments!!) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: ShortLiveResp.AttachmentsBean,
                    position: Int,
                    size: Int
                ) {
                    // Shows the thumbnail URL first as a Glide thumbnail request, then replaces it
                    // with the full-size image.
                    Glide.with(view.context)
                        .load(data.url)
                        .thumbnail(
                            Glide.with(view.context)
                                .load(
                                    data.url + getString(R.string.string_picture_thumb, view.context)
                                )
                        )
                        .into(holder.imageView)
                }
            })
            //            为轮播图添加图片点击事件
            view.setOnBannerListener(object : OnBannerListener<ShortLiveResp.AttachmentsBean> {
                override fun OnBannerClick(data: ShortLiveResp.AttachmentsBean?, position: Int) {
                    // Builds the preview list from all attachment URLs, in banner order, so the
                    // clicked position opens the matching image.
                    val list: ArrayList<String> = arrayListOf()
                    headData?.attachments!!.forEach { list.add(it.url) }
                    PictureSelectorUtils.getPreviewShortVideoPic(
                        view.context,
                        position,
                        list
                    )
                }
            })
            // Begins the banner after its adapter and listener are set. Auto-loop was turned off
            // above, so the pages only change by swiping.
            view.start()
        }
    }
}
