// Stand-in for the indicator library's abs.IPagerIndicator: the mark under the selected title.
package com.ctl.indicator.lib.commonnavigator.abs;

import com.ctl.indicator.lib.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title is, once the titles are laid out. */
    void onPositionDataProvide(List<PositionData> dataList);
}
