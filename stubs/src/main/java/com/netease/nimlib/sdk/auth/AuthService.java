// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk); the served 3.2.0 does not match the API
// the project calls and is native. See chatroom/ChatRoomHub for how the stand-in behaves.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    /** Succeeds for any non-empty account (token not checked); fails with 302 without an account. */
    AbortableFuture<LoginInfo> login(LoginInfo info);
}
