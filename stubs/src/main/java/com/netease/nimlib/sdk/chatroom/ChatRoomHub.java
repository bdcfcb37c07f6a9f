// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk): the served 3.2.0 does not match the API
// the project calls and is native. This class plays the IM server, in process, and is part of the
// stand-in (it does not exist in the SDK).
//
// How the stand-in behaves:
// - AuthService.login succeeds for any non-empty account (the token is not checked), records the
//   account and then tells the online-status observers StatusCode.LOGINED. Without an account it
//   fails with code 302.
// - ChatRoomService.enterChatRoomEx puts this app into the room under its login account; without
//   an IM login it fails with code 403. In independent mode it enters under the account given to
//   setIndependentMode, and without one (an anonymous guest) under a generated "anonymous_<n>"
//   account. exitChatRoom takes the app out again.
// - ChatRoomService.sendMessage sends into the message's room as the app's account in that room
//   (it fails with code 1000 when the app is not in the room). Every other member of the room
//   receives it, never the sender itself.
// - The app receives, through its observeReceiveMessage observers, every message another account
//   sends into a room the app is in: session id = room id, fromAccount = the sender's account,
//   content, a copy of the remote extension, and the attachment string (MsgAttachment.toJson(false)
//   of a custom message), parsed back with the parser given to MsgService.registerCustomAttachmentParser.
// - All callbacks and observer calls run on the main thread (posted, so under Robolectric the main
//   looper has to be idled).
//
// Test API (other users of the same rooms): enter(account, roomId), exit(account, roomId),
// send(account, roomId, content, remoteExtension, attachStr), members(roomId), messages(roomId),
// loginAccount(), reset() (the server forgets everything; the app's attachment parser stays).
package com.netease.nimlib.sdk.chatroom;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChatRoomHub {
    private static final Object LOCK = new Object();
    /** Room id to the accounts in it, in order of entry. */
    private static final Map<String, Set<String>> members = new LinkedHashMap<>();
    /** Room id to the account this app is in that room with. */
    private static final Map<String, String> appRooms = new HashMap<>();
    /** Room id to every message sent into it, in order. */
    private static final Map<String, List<ChatRoomMessage>> log = new HashMap<>();
    private static final List<Observer<List<ChatRoomMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private static final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private static String loginAccount;
    private static MsgAttachmentParser parser;
    private static int anonymousCount;

    private static final Services SERVICES = new Services();

    private ChatRoomHub() {
    }

    /** Used by NIMClient.getService. */
    public static <T> T service(Class<T> clazz) {
        if (clazz.isInstance(SERVICES)) {
            return clazz.cast(SERVICES);
        }
        throw new IllegalArgumentException("no NIM service " + clazz.getName());
    }

    // ---- test API ----

    /** Account enters roomId (another user, not this app). */
    public static void enter(String account, String roomId) {
        synchronized (LOCK) {
            roomMembers(roomId).add(account);
        }
    }

    public static void exit(String account, String roomId) {
        synchronized (LOCK) {
            roomMembers(roomId).remove(account);
        }
    }

    /**
     * Sends a message into roomId as account (another user; it need not have entered). The app gets
     * it when it is in the room under a different account. Returns the message as logged.
     */
    public static ChatRoomMessage send(String account, String roomId, String content,
                                       Map<String, Object> remoteExtension, String attachStr) {
        return deliver(roomId, account, content, remoteExtension, attachStr);
    }

    /** The accounts in roomId, this app's included. */
    public static List<String> members(String roomId) {
        synchronized (LOCK) {
            return new ArrayList<>(roomMembers(roomId));
        }
    }

    /** Every message sent into roomId so far, by the app and by others, in order. */
    public static List<ChatRoomMessage> messages(String roomId) {
        synchronized (LOCK) {
            List<ChatRoomMessage> list = log.get(roomId);
            return list == null ? Collections.emptyList() : new ArrayList<>(list);
        }
    }

    /** The account of the last successful login, or null. */
    public static String loginAccount() {
        synchronized (LOCK) {
            return loginAccount;
        }
    }

    /** Forgets rooms, messages, the login and the observers; the app's attachment parser stays. */
    public static void reset() {
        synchronized (LOCK) {
            members.clear();
            appRooms.clear();
            log.clear();
            loginAccount = null;
            anonymousCount = 0;
        }
        receiveObservers.clear();
        statusObservers.clear();
    }

    // ---- server side ----

    private static Set<String> roomMembers(String roomId) {
        Set<String> set = members.get(roomId);
        if (set == null) {
            set = new LinkedHashSet<>();
            members.put(roomId, set);
        }
        return set;
    }

    private static ChatRoomMessage deliver(String roomId, String from, String content,
                                           Map<String, Object> remoteExtension, String attachStr) {
        HubMessage logged = new HubMessage(roomId, from, content, attachStr, null);
        logged.setRemoteExtension(copy(remoteExtension));
        String appAccount;
        MsgAttachmentParser attachmentParser;
        synchronized (LOCK) {
            List<ChatRoomMessage> list = log.get(roomId);
            if (list == null) {
                list = new ArrayList<>();
                log.put(roomId, list);
            }
            list.add(logged);
            appAccount = appRooms.get(roomId);
            attachmentParser = parser;
        }
        if (appAccount != null && !appAccount.equals(from)) {
            HubMessage received = new HubMessage(roomId, from, content, attachStr, parse(attachmentParser, attachStr));
            received.setRemoteExtension(copy(remoteExtension));
            List<ChatRoomMessage> batch = Collections.singletonList(received);
            post(() -> {
                for (Observer<List<ChatRoomMessage>> observer : receiveObservers) {
                    observer.onEvent(batch);
                }
            });
        }
        return logged;
    }

    private static MsgAttachment parse(MsgAttachmentParser attachmentParser, String attachStr) {
        if (attachmentParser == null || attachStr == null) {
            return null;
        }
        try {
            return attachmentParser.parse(attachStr);
        } catch (RuntimeException e) {
            // an attachment the parser cannot read is handed over as its string only
            return null;
        }
    }

    private static Map<String, Object> copy(Map<String, Object> map) {
        return map == null ? null : new HashMap<>(map);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A request whose outcome is known when it is made; the callback is posted to the main thread. */
    private static final class Call<T> implements AbortableFuture<T> {
        private final T result;
        private final int code;
        private volatile boolean aborted;

        Call(T result, int code) {
            this.result = result;
            this.code = code;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            post(() -> {
                if (aborted) {
                    return;
                }
                if (code == 200) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            });
        }

        @Override
        public boolean abort() {
            aborted = true;
            return true;
        }
    }

    private static final class Services implements AuthService, AuthServiceObserver, ChatRoomService,
            ChatRoomServiceObserver, MsgService {

        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            if (info == null || TextUtils.isEmpty(info.getAccount())) {
                return new Call<>(null, 302);
            }
            synchronized (LOCK) {
                loginAccount = info.getAccount();
            }
            post(() -> {
                for (Observer<StatusCode> observer : statusObservers) {
                    observer.onEvent(StatusCode.LOGINED);
                }
            });
            return new Call<>(info, 200);
        }

        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            if (register) {
                if (!statusObservers.contains(observer)) {
                    statusObservers.add(observer);
                }
            } else {
                statusObservers.remove(observer);
            }
        }

        @Override
        public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
            String roomId = data == null ? null : data.getRoomId();
            if (TextUtils.isEmpty(roomId)) {
                return new Call<>(null, 414);
            }
            String account;
            synchronized (LOCK) {
                account = data.isIndependentMode() ? data.getAccount() : loginAccount;
                if (TextUtils.isEmpty(account)) {
                    if (!data.isIndependentMode()) {
                        return new Call<>(null, 403);
                    }
                    account = "anonymous_" + (++anonymousCount);
                }
                String before = appRooms.put(roomId, account);
                if (before != null) {
                    roomMembers(roomId).remove(before);
                }
                roomMembers(roomId).add(account);
            }
            return new Call<>(new EnterChatRoomResultData(roomId, account), 200);
        }

        @Override
        public void exitChatRoom(String roomId) {
            synchronized (LOCK) {
                String account = appRooms.remove(roomId);
                if (account != null) {
                    roomMembers(roomId).remove(account);
                }
            }
        }

        @Override
        public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
            String account;
            synchronized (LOCK) {
                account = message == null ? null : appRooms.get(message.getSessionId());
            }
            if (account == null) {
                return new Call<>(null, 1000);
            }
            if (message instanceof HubMessage) {
                ((HubMessage) message).fromAccount = account;
            }
            deliver(message.getSessionId(), account, message.getContent(), message.getRemoteExtension(),
                    message.getAttachStr());
            return new Call<>(null, 200);
        }

        @Override
        public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
            if (register) {
                if (!receiveObservers.contains(observer)) {
                    receiveObservers.add(observer);
                }
            } else {
                receiveObservers.remove(observer);
            }
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser attachmentParser) {
            synchronized (LOCK) {
                parser = attachmentParser;
            }
        }
    }

    /** The message kept by the hub: built by ChatRoomMessageBuilder or received. */
    static final class HubMessage implements ChatRoomMessage {
        private final String sessionId;
        private String fromAccount;
        private final String content;
        private final String attachStr;
        private final MsgAttachment attachment;
        private Map<String, Object> remoteExtension;

        HubMessage(String sessionId, String fromAccount, String content, String attachStr, MsgAttachment attachment) {
            this.sessionId = sessionId;
            this.fromAccount = fromAccount;
            this.content = content;
            this.attachStr = attachStr;
            this.attachment = attachment;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public Map<String, Object> getRemoteExtension() {
            return remoteExtension;
        }

        @Override
        public void setRemoteExtension(Map<String, Object> remoteExtension) {
            this.remoteExtension = remoteExtension;
        }

        /** For a message built here, the attachment's current toJson(false). */
        @Override
        public String getAttachStr() {
            if (attachStr == null && attachment != null) {
                return attachment.toJson(false);
            }
            return attachStr;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }
    }
}
