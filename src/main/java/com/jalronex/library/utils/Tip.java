/*
 * Shows a short toast from any thread and cancels the previous one first, so tips do not queue up.
 * show moves to the main thread when needed, and showNow does the work there.
 */
package com.jalronex.library.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.Utils;

/**
 * Short toast, callable from any thread; a new tip replaces the one still showing.
 */
public class Tip {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast toast;

    public static void show(@StringRes int msgResId) {
        show(Utils.getApp().getString(msgResId));
    }

    public static void show(CharSequence msg) {
        if (TextUtils.isEmpty(msg)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(msg);
        } else {
            // Toasts are made on the main looper. Posting there also keeps every access to the
            // toast field on one thread.
            MAIN.post(() -> showNow(msg));
        }
    }

    private static void showNow(CharSequence msg) {
        if (toast != null) toast.cancel();
        toast = Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
