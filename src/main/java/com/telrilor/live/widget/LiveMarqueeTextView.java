package com.telrilor.live.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 直播间跑马灯公告：单行文字一直滚动，不需要获得焦点
 */
public class LiveMarqueeTextView extends AppCompatTextView {

    public LiveMarqueeTextView(Context context) {
        this(context, null);
    }

    public LiveMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
        setSelected(true);
    }

    /**
     * A marquee only runs in a focused view; reporting focus keeps it scrolling without taking
     * real focus from the input.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
