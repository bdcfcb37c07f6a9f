// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk); the served 3.2.0 does not match the API
// the project calls and is native. See chatroom/ChatRoomHub for how the stand-in behaves.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.io.Serializable;
import java.util.Map;

/** Made by ChatRoomMessageBuilder (to send) or by the hub (received). */
public interface ChatRoomMessage extends Serializable {
    /** The chat room id. */
    String getSessionId();

    String getFromAccount();

    /** Text of a text message; null for a custom message. */
    String getContent();

    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> remoteExtension);

    /** MsgAttachment.toJson(false) of a custom message; null for a text message. */
    String getAttachStr();

    /** The custom attachment; on received messages it is parsed by the registered parser (null without one). */
    MsgAttachment getAttachment();
}
