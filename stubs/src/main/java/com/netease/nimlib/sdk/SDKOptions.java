// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk); the served 3.2.0 does not match the API
// the project calls and is native. See chatroom/ChatRoomHub for how the stand-in behaves.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

/** Kept as given by NIMClient.init; nothing here reads the options. */
public class SDKOptions {
    public UserInfoProvider userInfoProvider;
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public int thumbnailSize;
    public boolean preloadAttach = true;
}
