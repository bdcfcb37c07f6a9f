/*
 * Turns the horizontal ViewPager into a vertical one. A page transformer moves each page from its
 * horizontal slot to a vertical one, and touch events get x and y swapped before the base class
 * sees them, so vertical drags drive paging. Pages are plain Views kept in viewList and served by
 * the inner adapter; setViewList replaces them while keeping the current position where it still
 * exists. When touchRecy is set from outside, the pager ignores touches so that an inner list can
 * scroll.
 */
package com.telrilor.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下滑动切换直播间的 ViewPager：每页是一个直播间 View
 */
public class VerticalViewPager extends ViewPager {

    public interface OnVerticalPageChangeListener {
        void onPageSelected(int position);
    }

    private final List<View> viewList = new ArrayList<>();
    private OnVerticalPageChangeListener pageChangeListener;
    private boolean touchRecy = false;

    public VerticalViewPager(@NonNull Context context) {
        this(context, null);
    }

    public VerticalViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Pages are laid out side by side as usual and moved under each other here; touches are
        // given to the pager with x and y swapped, so a vertical swipe pages.
        setPageTransformer(false, (page, position) -> {
            // For position -1 (the page before), a translationX of +width cancels the normal left
            // shift and a translationY of -height places the page above; the current page at 0
            // does not move.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }
        });
    }

    public void setOnVerticalPageChangeListener(OnVerticalPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * true while a list inside the page is being touched: the pager then leaves the gesture to
     * that list instead of paging.
     */
    public void setTouchRecy(boolean touchRecy) {
        this.touchRecy = touchRecy;
    }

    /**
     * Shows the views as pages, in list order, keeping the current page.
     */
    public void setViewList(List<? extends View> views) {
        int current = getCurrentItem();
        viewList.clear();
        viewList.addAll(views);
        if (getAdapter() == null) {
            setAdapter(new ViewListAdapter());
        } else {
            getAdapter().notifyDataSetChanged();
        }
        // The old index is restored only if the new list still reaches it; after a shrink past it
        // the call is skipped.
        if (current < viewList.size()) {
            setCurrentItem(current, false);
        }
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Mirrors the point across the diagonal and rescales it to the other axis: on a 1000×2000
        // view, the point (250, 1000) becomes (500, 500).
        float newX = ev.getY() / height * width;
        float newY = ev.getX() / width * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While touchRecy is true, neither interception nor the pager's own touch handling runs,
        // so an inner list keeps the whole gesture.
        if (touchRecy) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapping a second time restores the original coordinates, so the event passed on to the
        // children is not left rotated.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchRecy) {
            return false;
        }
        return super.onTouchEvent(swapXY(ev));
    }

    private class ViewListAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = viewList.get(position);
            // A View can have only one parent and addView throws otherwise, so the page is
            // detached from any earlier container before it is added.
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Views still in the list report their new index and keep their page; views no longer
            // in it return POSITION_NONE, so the pager destroys them after notifyDataSetChanged.
            int index = viewList.indexOf(object);
            return index < 0 ? POSITION_NONE : index;
        }
    }
}
