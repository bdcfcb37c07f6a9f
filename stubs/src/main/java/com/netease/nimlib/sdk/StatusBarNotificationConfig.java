// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk); the served 3.2.0 does not match the API
// the project calls and is native. See chatroom/ChatRoomHub for how the stand-in behaves.
package com.netease.nimlib.sdk;

import android.app.Activity;

/** Kept as given; the stand-in posts no notifications. */
public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
    public String notificationSound;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
}
