// Stand-in for the indicator library's help.ViewPagerHelper: keeps a MagicIndicator in step with a
// ViewPager2.
package com.ctl.indicator.lib.help;

import androidx.viewpager2.widget.ViewPager2;

import com.ctl.indicator.lib.MagicIndicator;

/**
 * Forwards each ViewPager2 page callback to the MagicIndicator and, right after binding, reports
 * the pager's current item as selected.
 */
public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    public static void bind(MagicIndicator magicIndicator, ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
