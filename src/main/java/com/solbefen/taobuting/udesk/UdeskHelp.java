package com.solbefen.taobuting.udesk;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * Entry to the platform's customer service (Udesk web chat).
 */
public class UdeskHelp {

    private static final UdeskHelp INSTANCE = new UdeskHelp();

    public static UdeskHelp getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the platform service chat for the user sdkToken (the app uid). orderTitle (may be
     * null) is the goods or order the question is about. cellphone and the app tokens are not sent
     * to the web chat.
     */
    public void entryChat(Context context, String sdkToken, String cellphone, String token,
                          String accessToken, String nickName, String orderTitle) {
        UdeskH5.open(context, UdeskH5.chatUrl(null, sdkToken, nickName, orderTitle));
    }

    /** Ends the customer's web chat session, so the next user starts a fresh one. */
    public void logout() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
