package com.telrilor.library.config;

import android.os.SystemClock;

public class RunningEnv {

    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /** True when called again within 500 ms of the last call that returned false. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
