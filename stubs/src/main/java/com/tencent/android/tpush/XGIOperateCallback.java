// Stand-in for the Tencent TPNS push SDK (com.tencent.android.tpush), which is not served. See
// XGPushBaseReceiver for how a test delivers pushes.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
