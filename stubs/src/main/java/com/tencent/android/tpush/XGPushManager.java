// Stand-in for the Tencent TPNS push SDK (com.tencent.android.tpush), which is not served. See
// XGPushBaseReceiver for how a test delivers pushes.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Every call answers its callback on the main thread. registerPush succeeds with a device token made
 * once per process; upsertPhoneNumber fails (code -1) without a number and otherwise binds it;
 * unregisterPush and delAccounts succeed.
 */
public final class XGPushManager {
    private static String token;
    private static boolean registered;
    private static final Set<String> phoneNumbers = new HashSet<>();

    public enum AccountType {
        CUSTOM(0),
        EMAIL(1001),
        PHONE_NUMBER(1002);

        private final int value;

        AccountType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private XGPushManager() {
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        String deviceToken;
        synchronized (XGPushManager.class) {
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
            }
            registered = true;
            deviceToken = token;
        }
        answer(callback, deviceToken, 0, null);
    }

    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        synchronized (XGPushManager.class) {
            registered = false;
        }
        answer(callback, null, 0, null);
    }

    public static void upsertPhoneNumber(Context context, String phoneNumber, XGIOperateCallback callback) {
        if (TextUtils.isEmpty(phoneNumber)) {
            answer(callback, phoneNumber, -1, "phone number is empty");
            return;
        }
        synchronized (XGPushManager.class) {
            phoneNumbers.add(phoneNumber);
        }
        answer(callback, phoneNumber, 0, null);
    }

    public static void delAccounts(Context context, Set<Integer> accountTypes, XGIOperateCallback callback) {
        synchronized (XGPushManager.class) {
            if (accountTypes != null && accountTypes.contains(AccountType.PHONE_NUMBER.getValue())) {
                phoneNumbers.clear();
            }
        }
        answer(callback, accountTypes, 0, null);
    }

    private static void answer(XGIOperateCallback callback, Object data, int code, String msg) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == 0) {
                callback.onSuccess(data, 0);
            } else {
                callback.onFail(data, code, msg);
            }
        });
    }
}
