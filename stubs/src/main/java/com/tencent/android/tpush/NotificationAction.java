// Stand-in for the Tencent TPNS push SDK (com.tencent.android.tpush), which is not served. See
// XGPushBaseReceiver for how a test delivers pushes.
package com.tencent.android.tpush;

public enum NotificationAction {
    clicked(0),
    delete(2);

    private final int type;

    NotificationAction(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
