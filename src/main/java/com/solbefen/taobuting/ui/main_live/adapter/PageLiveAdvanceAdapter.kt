/*
 * Binds upcoming live sessions: the cover with a quick thumbnail, the anchor avatar, the title,
 * the anchor name, and a start-time label worded relative to today. Each view is looked up by id
 * and set only if the holder has it. The label compares startTime in milliseconds with local
 * midnight from getWeeOfToday.
 */
package com.solbefen.taobuting.ui.main_live.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telrilor.live.bean.LiveHotBean
import com.solbefen.taobuting.R
import com.jalronex.library.extensions.getString
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder
import java.util.Calendar

class PageLiveAdvanceAdapter(context: Context) : XRecyclerViewAdapter<LiveHotBean>(context,
    R.layout.layout_page_live_advance_item) {
    override fun bindData(holder: XViewHolder, data: LiveHotBean, position: Int) {
        holder?.getView(R.id.img_live)?.let {
            // The thumbnail request loads the cover URL with the string_picture_thumb resource
            // appended and is shown until the full cover loads. A grey colour is shown before
            // either one.
            Glide.with(context).load(data?.squareCover)
                .thumbnail(Glide.with(context).load(data?.squareCover + getString(R.string.string_picture_thumb,context)))
                .apply(RequestOptions().placeholder(R.color.color_EEEEEE))
                .into(it as ImageView)
        }
        holder?.getView(R.id.img_user_head)?.let {
            Glide.with(context).load(data?.anchorPic)
                .apply(RequestOptions().placeholder(R.drawable.user_icon))
                .into(it as ImageView)
        }
        holder?.getView(R.id.txt_title)?.let { view ->
            (view as TextView).text =  data?.title ?: ""
        }
        holder?.getView(R.id.txt_time)?.let { view ->
            (view as TextView).let {
                val todayStart = getWeeOfToday()
                // startTime is a numeric string of epoch milliseconds. The HH:mm part appears in
                // every branch below and uses the device's default time zone.
                val timeStr = TimeUtils.millis2String(data.startTime.toLong(), TimeUtils.getSafeDateFormat("HH:mm"))
                // The offset from today's midnight picks the label. [0, 24h) shows "today", [24h,
                // 48h) shows "tomorrow", and anything else shows date plus time. For example, with
                // 09:30 tomorrow the offset is 33.5h, so the label is "tomorrow". A start before
                // today's midnight gets the date form.
                if (data.startTime.toLong() - todayStart < 3600 * 24 * 1000 && data.startTime.toLong() - todayStart >= 0) { //今天
                    it.text = String.format(getString(R.string.string_live_page_state_advance_today, context), timeStr)
                } else if (data.startTime.toLong() - todayStart < 3600 * 24 * 2 * 1000 && data.startTime.toLong() - todayStart >= 0) { //明天
                    it.text = String.format(getString(R.string.string_live_page_state_advance_tomorrow, context), timeStr)
                }else { //日期+时间
                    val dateStr = TimeUtils.millis2String(data.startTime.toLong(),
                        TimeUtils.getSafeDateFormat(getString(R.string.string_live_page_state_advance_date_format,context)))
                    it.text = String.format(getString(R.string.string_live_page_state_advance_other_day, context), dateStr, timeStr)
                }
            }
        }
        holder?.getView(R.id.txt_user_name)?.let { view ->
            (view as TextView).text =  data?.anchorName ?: ""
        }
    }

    /**
     * Returns midnight at the start of the current day in the device's default time zone. It takes
     * the current instant and zeroes the hour, minute, second and millisecond fields.
     */
    private fun getWeeOfToday(): Long {

        val cal_1: Calendar = Calendar.getInstance()
        cal_1[Calendar.HOUR_OF_DAY] = 0
        cal_1[Calendar.SECOND] = 0
        cal_1[Calendar.MINUTE] = 0
        cal_1[Calendar.MILLISECOND] = 0
        return cal_1.timeInMillis
    }
}
