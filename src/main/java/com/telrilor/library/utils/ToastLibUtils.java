/*
 * Shows a short or long Toast built on the Application from Utils.getApp. On the main thread the
 * toast is made and shown at once; from any other thread it is posted to a Handler on the main
 * looper.
 */
package com.telrilor.library.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts from any thread; empty texts are not shown.
 */
public class ToastLibUtils {

    /**
     * Bound to the main looper, so every posted toast runs on the UI thread whoever calls.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Runnable toast = () -> Toast.makeText(Utils.getApp(), msg, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            MAIN.post(toast);
        }
    }
}
