/*
 * Holds application-wide constants: the API app id and secret, the WeChat app and mini-program
 * ids, and the Bugly id.
 */
package com.solbefen.taobuting.base;

public class ConfigUtil {
    public static final String API_APPID="app";
    public static final String API_SECRET="YOUR_API_SECRET";
    public static String WECHATI="YOUR_WECHAT_APP_ID";
    public static String WECHAT_MINIPRID="YOUR_WECHAT_MINI_PROGRAM_ID";//原始ID
    public static String BUGLY="YOUR_BUGLY_APP_ID";
}
