// Stand-in for the ChinaUMS unified pay plugin (com.chinaums.pppay.unify), which is not served. No
// payment app is opened and nothing is paid: every request is answered, on the main thread, with
// result code "1000" (cancelled by the user), so the project treats it as not paid.
package com.chinaums.pppay.unify;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {
    public static final String CODE_CANCEL = "1000";

    private static UnifyPayPlugin instance;
    private UnifyPayListener listener;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Activity activity) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        UnifyPayListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> target.onResult(CODE_CANCEL, "支付取消"));
    }
}
