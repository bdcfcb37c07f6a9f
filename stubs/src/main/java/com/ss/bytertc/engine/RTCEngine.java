// Stand-in for the ByteRTC SDK (com.ss.bytertc.engine) engine; the real one is native.
// No media is captured, sent or received. joinRoom records the room and reports
// onJoinRoomResult(roomId, uid, 0, 0, 0) (success) to the event handler on the main thread.
// The engines of this process play the RTC server's rooms: an engine joining a room hears
// onUserJoined for every user already in it, and they hear it for the newcomer; leaveRoom (and
// destroyEngine) tells the others onUserLeave(uid, 0). Every other call only updates the kept state.
// Test API (the RTC server's view): users(roomId), transcodingUrls(roomId), reset().
package com.ss.bytertc.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.bytertc.engine.data.MuteState;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.data.VideoSourceType;
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler;
import com.ss.bytertc.engine.live.LiveTranscoding;
import com.ss.bytertc.engine.mediaio.RTCVideoFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RTCEngine {

    public enum ChannelProfile {
        CHANNEL_PROFILE_COMMUNICATION,
        CHANNEL_PROFILE_LIVE_BROADCASTING
    }

    public enum PauseResumeControlMediaType {
        RTC_PAUSE_RESUME_CONTROL_AUDIO,
        RTC_PAUSE_RESUME_CONTROL_VIDEO,
        RTC_PAUSE_RESUME_CONTROL_AUDIO_AND_VIDEO
    }

    /** Room id to the engines in it, in order of joining. */
    private static final Map<String, List<RTCEngine>> ROOMS = new LinkedHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String appId;
    private final IRTCEngineEventHandler handler;
    private final Map<String, VideoCanvas> remoteCanvases = new HashMap<>();
    private boolean destroyed;
    private String roomId;
    private UserInfo localUser;
    private VideoSourceType videoSourceType = VideoSourceType.VIDEO_SOURCE_TYPE_INTERNAL;
    private List<VideoStreamDescription> encoderConfig;
    private boolean audioCapturing;
    private boolean videoCapturing;
    private MuteState localAudioMute = MuteState.MUTE_STATE_OFF;
    private MuteState localVideoMute = MuteState.MUTE_STATE_OFF;
    private boolean subscribedPaused;
    private LiveTranscoding transcoding;
    private long pushedFrames;

    private RTCEngine(String appId, IRTCEngineEventHandler handler) {
        this.appId = appId;
        this.handler = handler;
    }

    /** The EGL context argument is accepted and ignored. */
    public static RTCEngine create(Context context, String appId, IRTCEngineEventHandler handler, Object eglContext) {
        return new RTCEngine(appId, handler);
    }

    public static void destroyEngine(RTCEngine engine) {
        if (engine != null) {
            engine.leaveRoom();
            engine.destroyed = true;
        }
    }

    public int joinRoom(String token, String roomId, UserInfo userInfo, RTCRoomConfig config) {
        if (destroyed || roomId == null || userInfo == null) {
            return -1;
        }
        leaveRoom();
        this.roomId = roomId;
        this.localUser = userInfo;
        List<RTCEngine> others;
        synchronized (ROOMS) {
            List<RTCEngine> room = ROOMS.computeIfAbsent(roomId, k -> new ArrayList<>());
            others = new ArrayList<>(room);
            room.add(this);
        }
        mainHandler.post(() -> {
            if (handler != null && !destroyed && roomId.equals(this.roomId)) {
                handler.onJoinRoomResult(roomId, userInfo.getUid(), 0, 0, 0);
                for (RTCEngine other : others) {
                    UserInfo user = other.localUser;
                    if (user != null && roomId.equals(other.roomId)) handler.onUserJoined(user, 0);
                }
            }
            for (RTCEngine other : others) {
                if (other.handler != null && roomId.equals(other.roomId) && roomId.equals(this.roomId)) {
                    other.handler.onUserJoined(userInfo, 0);
                }
            }
        });
        return 0;
    }

    public void leaveRoom() {
        String left = roomId;
        UserInfo user = localUser;
        roomId = null;
        localUser = null;
        remoteCanvases.clear();
        if (left == null) {
            return;
        }
        List<RTCEngine> others;
        synchronized (ROOMS) {
            List<RTCEngine> room = ROOMS.get(left);
            if (room == null) {
                return;
            }
            room.remove(this);
            others = new ArrayList<>(room);
            if (room.isEmpty()) ROOMS.remove(left);
        }
        mainHandler.post(() -> {
            for (RTCEngine other : others) {
                if (other.handler != null && left.equals(other.roomId)) other.handler.onUserLeave(user.getUid(), 0);
            }
        });
    }

    // ---- test API ----

    /** The uids in the room, in order of joining. */
    public static List<String> users(String roomId) {
        List<String> uids = new ArrayList<>();
        synchronized (ROOMS) {
            List<RTCEngine> room = ROOMS.get(roomId);
            if (room != null) for (RTCEngine e : room) if (e.localUser != null) uids.add(e.localUser.getUid());
        }
        return uids;
    }

    /** The target URLs of the mixes (live transcodings) running in the room. */
    public static List<String> transcodingUrls(String roomId) {
        List<String> urls = new ArrayList<>();
        synchronized (ROOMS) {
            List<RTCEngine> room = ROOMS.get(roomId);
            if (room != null) for (RTCEngine e : room) if (e.transcoding != null) urls.add(e.transcoding.getUrl());
        }
        return urls;
    }

    /** Empties every room (the engines in them are left alone). */
    public static void reset() {
        synchronized (ROOMS) {
            ROOMS.clear();
        }
    }

    public void setVideoSourceType(VideoSourceType type) {
        videoSourceType = type;
    }

    public void setVideoEncoderConfig(List<VideoStreamDescription> descriptions) {
        encoderConfig = descriptions;
    }

    public void startAudioCapture() {
        audioCapturing = true;
    }

    public void stopAudioCapture() {
        audioCapturing = false;
    }

    public void stopVideoCapture() {
        videoCapturing = false;
    }

    public void muteLocalAudio(MuteState state) {
        localAudioMute = state;
    }

    public void muteLocalVideo(MuteState state) {
        localVideoMute = state;
    }

    public void setRemoteVideoCanvas(String uid, StreamIndex index, VideoCanvas canvas) {
        if (canvas == null || canvas.renderView == null) {
            remoteCanvases.remove(uid);
        } else {
            remoteCanvases.put(uid, canvas);
        }
    }

    public int pushExternalVideoFrame(RTCVideoFrame frame, boolean unused) {
        if (roomId == null || frame == null) {
            return -1;
        }
        pushedFrames++;
        return 0;
    }

    public void pauseAllSubscribedStream(PauseResumeControlMediaType type) {
        subscribedPaused = true;
    }

    public void resumeAllSubscribedStream(PauseResumeControlMediaType type) {
        subscribedPaused = false;
    }

    /** The observer argument is not used here. */
    public void startLiveTranscoding(LiveTranscoding transcoding, Object observer) {
        this.transcoding = transcoding;
    }

    public void updateLiveTranscoding(LiveTranscoding transcoding) {
        this.transcoding = transcoding;
    }

    public void stopLiveTranscoding() {
        transcoding = null;
    }
}
