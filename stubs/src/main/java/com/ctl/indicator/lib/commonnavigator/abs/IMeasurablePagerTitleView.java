// Stand-in for the indicator library's abs.IMeasurablePagerTitleView: a title that tells where its
// text is (in its parent's coordinates for left/right, its own for top/bottom), so the indicator
// can be as wide as the text.
package com.ctl.indicator.lib.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
