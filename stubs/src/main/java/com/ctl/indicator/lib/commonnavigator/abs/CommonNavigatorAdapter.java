// Stand-in for the indicator library's abs.CommonNavigatorAdapter: makes the titles and the indicator.
package com.ctl.indicator.lib.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
