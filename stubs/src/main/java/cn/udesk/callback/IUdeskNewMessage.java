// Stand-in for the Udesk customer-service SDK (cn.udesk), which is not served.
package cn.udesk.callback;

import cn.udesk.model.MsgNotice;

public interface IUdeskNewMessage {
    void onNewMessage(MsgNotice msgNotice);
}
