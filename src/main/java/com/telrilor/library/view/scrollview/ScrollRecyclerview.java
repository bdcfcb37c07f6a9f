/*
 * Extends NestedScrollView only to pass every onScrollChanged to one optional listener, together
 * with itself and the new and old scroll offsets. A later setScrollListener call replaces the
 * earlier listener, and null stops the calls.
 */
package com.telrilor.library.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView (holding RecyclerViews) that reports every scroll to one listener.
 */
public class ScrollRecyclerview extends NestedScrollView {

    private ScrollListener scrollListener;

    public ScrollRecyclerview(Context context) {
        super(context);
    }

    public ScrollRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollRecyclerview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first so the view's own scroll handling is done before the listener sees the
        // offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface ScrollListener {
        /**
         * x and y are scroll offsets of the content in pixels, not touch coordinates.
         */
        void onScrollChanged(ScrollRecyclerview view, int x, int y, int oldX, int oldY);
    }
}
