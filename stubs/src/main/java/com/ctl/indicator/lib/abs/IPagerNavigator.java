// Stand-in for the indicator library's abs.IPagerNavigator: what a MagicIndicator forwards page
// changes to.
package com.ctl.indicator.lib.abs;

public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
