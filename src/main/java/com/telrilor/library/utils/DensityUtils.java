package com.telrilor.library.utils;

import android.content.res.Resources;

public class DensityUtils {

    /** dp to px, rounded. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Same as dp2px. */
    public static int dip2px(float dip) {
        return dp2px(dip);
    }
}
