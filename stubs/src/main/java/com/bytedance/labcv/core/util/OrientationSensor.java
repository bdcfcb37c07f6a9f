// Stand-in for the labcv effect-SDK demo module (com.bytedance.labcv.core) orientation helper. No
// sensor is read: the device is taken to be upright, so getOrientation() is always 0 (degrees).
package com.bytedance.labcv.core.util;

import android.content.Context;

public class OrientationSensor {
    private static boolean started;

    public static void start(Context context) {
        started = true;
    }

    public static void stop() {
        started = false;
    }

    public static int getOrientation() {
        return 0;
    }
}
