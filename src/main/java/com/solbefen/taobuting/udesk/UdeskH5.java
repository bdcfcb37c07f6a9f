package com.solbefen.taobuting.udesk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.solbefen.taobuting.ui.h5_webview.MallH5Activity;

/**
 * Opens the Udesk web chat in the app's H5 container. The customer is identified by the app uid,
 * named by the nickname; euid picks the merchant's service group and orderTitle tells the agent
 * which goods or order the chat is about.
 */
public class UdeskH5 {

    /** Web chat entry of the Udesk account (placeholder host and plugin id, set per deployment). */
    static final String IM_URL = "https://service.udesk.example/im_client/";
    static final String WEB_PLUGIN_ID = "YOUR_UDESK_WEB_PLUGIN_ID";

    public static void startKefu(Activity activity, String euid, String uid, String nickName, String orderTitle) {
        open(activity, chatUrl(euid, uid, nickName, orderTitle));
    }

    static String chatUrl(String group, String uid, String nickName, String orderTitle) {
        Uri.Builder builder = Uri.parse(IM_URL).buildUpon()
                .appendQueryParameter("web_plugin_id", WEB_PLUGIN_ID);
        if (!TextUtils.isEmpty(group)) {
            builder.appendQueryParameter("group_id", group);
        }
        if (!TextUtils.isEmpty(uid)) {
            builder.appendQueryParameter("customer_token", uid);
        }
        if (!TextUtils.isEmpty(nickName)) {
            builder.appendQueryParameter("c_name", nickName);
        }
        if (!TextUtils.isEmpty(orderTitle)) {
            builder.appendQueryParameter("c_desc", orderTitle);
        }
        // native title bar of the H5 container
        return builder.appendQueryParameter("navigator", "1")
                .appendQueryParameter("nativeTitle", "在线客服")
                .build().toString();
    }

    static void open(Context context, String url) {
        Intent intent = new Intent(context, MallH5Activity.class);
        intent.putExtra("load_url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
