// Stand-in for the LiteAV SDK (com.tencent.rtmp) RTMP pusher; the real one is native and ARM-only.
// No camera is opened and nothing is sent: it keeps its state (preview, pushing, paused, camera,
// mirror, mute, config) and startPusher reports PUSH_EVT_CONNECT_SUCC (1001) and PUSH_EVT_PUSH_BEGIN
// (1002) to the push listener on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private static final int PUSH_EVT_CONNECT_SUCC = 1001;
    private static final int PUSH_EVT_PUSH_BEGIN = 1002;

    public interface VideoCustomProcessListener {
        int onTextureCustomProcess(int textureId, int width, int height);

        void onDetectFacePoints(float[] points);

        void onTextureDestoryed();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener pushListener;
    private VideoCustomProcessListener videoProcessListener;
    private TXCloudVideoView previewView;
    private String pushUrl;
    private boolean pushing;
    private boolean paused;
    private boolean frontCamera = true;
    private boolean mirror;
    private boolean mute;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        pushListener = listener;
    }

    public void setVideoProcessListener(VideoCustomProcessListener listener) {
        videoProcessListener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        previewView = null;
    }

    /** Returns 0 when the push starts, -1 for an empty URL (as the SDK does for an invalid one). */
    public int startPusher(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        pushUrl = url;
        pushing = true;
        paused = false;
        mainHandler.post(() -> {
            if (pushing && url.equals(pushUrl)) {
                notifyEvent(PUSH_EVT_CONNECT_SUCC);
                notifyEvent(PUSH_EVT_PUSH_BEGIN);
            }
        });
        return 0;
    }

    private void notifyEvent(int event) {
        ITXLivePushListener listener = pushListener;
        if (listener != null) {
            Bundle bundle = new Bundle();
            bundle.putString("EVT_MSG", "");
            listener.onPushEvent(event, bundle);
        }
    }

    public void stopPusher() {
        pushing = false;
        paused = false;
        pushUrl = null;
    }

    public void pausePusher() {
        if (pushing) {
            paused = true;
        }
    }

    public void resumePusher() {
        paused = false;
    }

    public boolean isPushing() {
        return pushing;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void setMirror(boolean enable) {
        mirror = enable;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }
}
