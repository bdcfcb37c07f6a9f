// Stand-in for the ByteRTC SDK (com.ss.bytertc.engine) event handler: every callback is a no-op by default.
package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.UserInfo;

public abstract class IRTCEngineEventHandler {

    public static class LocalStreamStats {
        public LocalVideoStats videoStats = new LocalVideoStats();
    }

    public static class LocalVideoStats {
        public float sentKBitrate;
    }

    public void onJoinRoomResult(String roomId, String uid, int errorCode, int joinType, int elapsed) {
    }

    public void onUserJoined(UserInfo userInfo, int elapsed) {
    }

    public void onUserLeave(String uid, int reason) {
    }

    public void onLocalStreamStats(LocalStreamStats stats) {
    }
}
