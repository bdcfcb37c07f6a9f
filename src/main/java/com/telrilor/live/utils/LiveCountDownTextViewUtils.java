package com.telrilor.live.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import java.util.List;

/**
 * 倒计时文字样式
 */
public class LiveCountDownTextViewUtils {

    /**
     * Makes the numbers of a formatted countdown ("01天02时03分04秒") larger and bold, leaving the
     * unit characters at the view's text size. timeIndexes holds one {start, end} pair per number,
     * as given by LiveCountDownTextView.getTimeIndexes().
     */
    public static CharSequence getMixedText(String time, List<int[]> timeIndexes, int textSizePx) {
        if (time == null) {
            return "";
        }
        SpannableString text = new SpannableString(time);
        if (timeIndexes == null) {
            return text;
        }
        for (int[] index : timeIndexes) {
            int start = Math.max(0, index[0]);
            int end = Math.min(time.length(), index[1]);
            if (start >= end) {
                continue;
            }
            text.setSpan(new AbsoluteSizeSpan(textSizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
