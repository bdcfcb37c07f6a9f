package com.jalronex.library.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.blankj.utilcode.util.TimeUtils as UtilTimeUtils

object TimeUtils {

    fun millis2Date(millis: Long): Date = Date(millis)

    fun date2Millis(date: Date): Long = date.time

    /**
     * "2023-05-01T12:30:00" (or with blanks instead of the T) as 刚刚 / x分钟前 / 今天 12:30 / ...;
     * null when the text is null or not such a time.
     */
    fun getFriendlyTimeSpanByNow(time: String?): String? {
        if (time.isNullOrBlank()) return null
        val text = time.trim().replace(Regex("[Tt ]+"), " ")
        return try {
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text)
            if (date == null) null else UtilTimeUtils.getFriendlyTimeSpanByNow(date)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A duration as HH:mm:ss, e.g. 5400000 -> 01:30:00 (hours may go past 24).
     */
    fun millis2FitTimeSpan6(millis: Long): String {
        val seconds = if (millis < 0) 0 else millis / 1000
        return String.format(Locale.getDefault(), "%02d:%02d:%02d",
            seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }
}
