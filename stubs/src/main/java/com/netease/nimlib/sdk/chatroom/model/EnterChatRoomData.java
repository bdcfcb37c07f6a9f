// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk); the served 3.2.0 does not match the API
// the project calls and is native. See chatroom/ChatRoomHub for how the stand-in behaves.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class EnterChatRoomData implements Serializable {
    private final String roomId;
    private String nick;
    private String avatar;
    private ChatRoomIndependentCallback independentCallback;
    private String independentAccount;
    private String independentToken;

    public EnterChatRoomData(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getNick() {
        return nick;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    /** Independent mode: entering without an IM login; a null account enters anonymously. */
    public void setIndependentMode(ChatRoomIndependentCallback callback, String account, String token) {
        independentCallback = callback;
        independentAccount = account;
        independentToken = token;
    }

    public boolean isIndependentMode() {
        return independentCallback != null;
    }

    public ChatRoomIndependentCallback getIndependentModeCallback() {
        return independentCallback;
    }

    public String getAccount() {
        return independentAccount;
    }
}
