// Stand-in for the ByteRTC SDK (com.ss.bytertc.engine) engine; the real one is native.
// No media is captured, sent or received. joinRoom records the room and reports
// onJoinRoomResult(roomId, uid, 0, 0, 0) (success) to the event handler on the main thread;
// every other call only updates the kept state. No remote user ever joins.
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

import java.util.HashMap;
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
        this.roomId = roomId;
        this.localUser = userInfo;
        mainHandler.post(() -> {
            if (handler != null && !destroyed && roomId.equals(this.roomId)) {
                handler.onJoinRoomResult(roomId, userInfo.getUid(), 0, 0, 0);
            }
        });
        return 0;
    }

    public void leaveRoom() {
        roomId = null;
        localUser = null;
        remoteCanvases.clear();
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
