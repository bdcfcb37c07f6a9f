// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk); the served 3.2.0 does not match the API
// the project calls and is native. See chatroom/ChatRoomHub for how the stand-in behaves.
package com.netease.nimlib.sdk;

public enum StatusCode {
    INVALID,
    UNLOGIN,
    NET_BROKEN,
    CONNECTING,
    LOGINING,
    LOGINED,
    KICKOUT
}
