/*
 * Reports whether a click came within 500 ms of the previous call.
 */
package com.telrilor.live.beauty;

public class CommonUtils {
    private static long lastclicked;
    private static final long INTERVAL = 500L;
    public static boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every call stores its time, so clicks each 300 ms apart all count as fast.
        if (currentTimeMillis - lastclicked < INTERVAL) {
            lastclicked = currentTimeMillis;
            return true;
        } else {
            lastclicked = currentTimeMillis;
            return false;
        }
    }
}
