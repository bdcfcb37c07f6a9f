// Stand-in for the Udesk customer-service SDK (cn.udesk), which is not served.
package cn.udesk.model;

public class MsgNotice {
    private final String content;

    public MsgNotice(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
