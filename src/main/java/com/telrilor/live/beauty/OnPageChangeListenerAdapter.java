/*
 * Gives all three ViewPager.OnPageChangeListener callbacks empty bodies. A subclass overrides just
 * the callbacks it needs, and any event it does not override is ignored.
 */
package com.telrilor.live.beauty;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager.OnPageChangeListener with empty methods; override only what is needed.
 */
public abstract class OnPageChangeListenerAdapter implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
