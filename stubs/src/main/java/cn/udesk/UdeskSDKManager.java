// Stand-in for the Udesk customer-service SDK (cn.udesk), which is not served. There is no
// customer-service connection: the new-message listener is kept but nothing arrives, and the unread
// count is always 0.
package cn.udesk;

import android.content.Context;

import cn.udesk.callback.IUdeskNewMessage;

public class UdeskSDKManager {
    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();
    private IUdeskNewMessage newMessage;

    private UdeskSDKManager() {
    }

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public void setNewMessage(IUdeskNewMessage newMessage) {
        this.newMessage = newMessage;
    }

    public int getCurrentConnectUnReadMsgCount(Context context, String customerId) {
        return 0;
    }
}
