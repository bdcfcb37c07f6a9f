// Stand-in for the Tencent TPNS push SDK (com.tencent.android.tpush), which is not served. See
// XGPushBaseReceiver for how a test delivers pushes.
package com.tencent.android.tpush;

import android.content.Context;

/** Keeps the settings; there is no vendor push channel and no badge here. */
public final class XGPushConfig {
    private static boolean debug;
    private static boolean otherPush;
    private static String miPushAppId;
    private static String miPushAppKey;

    private XGPushConfig() {
    }

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    public static void enableOtherPush(Context context, boolean enable) {
        otherPush = enable;
    }

    public static void setMiPushAppId(Context context, String appId) {
        miPushAppId = appId;
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        miPushAppKey = appKey;
    }

    public static void resetBadgeNum(Context context) {
    }
}
