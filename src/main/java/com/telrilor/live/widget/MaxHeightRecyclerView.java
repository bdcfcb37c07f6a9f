/*
 * Caps the measured height of a RecyclerView at maxHeight, which comes from android:maxHeight or
 * defaults to 200dp. The list grows with its content up to that cap and scrolls inside it beyond.
 */
package com.telrilor.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 有最大高度的 RecyclerView：内容少时按内容高度，超过 android:maxHeight（默认 200dp）后在内部滚动
 */
public class MaxHeightRecyclerView extends RecyclerView {
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        maxHeight = a.getDimensionPixelSize(0, (int) (200 * context.getResources().getDisplayMetrics().density));
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = MeasureSpec.getSize(heightSpec);
        // An UNSPECIFIED spec, or any size above the cap, becomes AT_MOST maxHeight; a size at or
        // below the cap is kept with its mode, so a 300 px limit under a 600 px cap stays as
        // given.
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
