// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk); the served 3.2.0 does not match the API
// the project calls and is native. See chatroom/ChatRoomHub for how the stand-in behaves.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomHub;

public final class NIMClient {
    private static SDKOptions options;

    private NIMClient() {
    }

    /** Keeps the options and, with a LoginInfo, logs in right away (as the SDK's auto login does). */
    public static void init(Context context, LoginInfo info, SDKOptions sdkOptions) {
        options = sdkOptions;
        if (info != null) {
            getService(AuthService.class).login(info);
        }
    }

    /** AuthService, AuthServiceObserver, ChatRoomService, ChatRoomServiceObserver or MsgService. */
    public static <T> T getService(Class<T> clazz) {
        return ChatRoomHub.service(clazz);
    }
}
