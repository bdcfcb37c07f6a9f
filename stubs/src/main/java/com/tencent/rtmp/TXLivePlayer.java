// Stand-in for the LiteAV SDK (com.tencent.rtmp) live/VOD player; the real one is native and ARM-only.
// Nothing is downloaded or decoded: it keeps its state (url, playing, paused, rate, mute, render mode,
// config) and startPlay reports PLAY_EVT_CONNECT_SUCC (2001) and PLAY_EVT_PLAY_BEGIN (2004) to the
// play listener on the main thread. isPlaying() is true between startPlay and stopPlay while not paused.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private static final int PLAY_EVT_CONNECT_SUCC = 2001;
    private static final int PLAY_EVT_PLAY_BEGIN = 2004;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXLivePlayConfig config = new TXLivePlayConfig();
    private TXCloudVideoView playerView;
    private ITXLivePlayListener playListener;
    private String playUrl;
    private int playType;
    private boolean started;
    private boolean paused;
    private boolean mute;
    private boolean hardwareDecode;
    private int renderMode;
    private float rate = 1.0f;
    private int seekPosition;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        playListener = listener;
    }

    /** Returns 0 when playback starts, -1 for an empty URL (as the SDK does for an invalid one). */
    public int startPlay(String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        playUrl = url;
        playType = type;
        started = true;
        paused = false;
        seekPosition = 0;
        mainHandler.post(() -> {
            if (started && url.equals(playUrl)) {
                notifyEvent(PLAY_EVT_CONNECT_SUCC);
                notifyEvent(PLAY_EVT_PLAY_BEGIN);
            }
        });
        return 0;
    }

    private void notifyEvent(int event) {
        ITXLivePlayListener listener = playListener;
        if (listener != null) {
            Bundle bundle = new Bundle();
            bundle.putString("EVT_MSG", "");
            listener.onPlayEvent(event, bundle);
        }
    }

    public int stopPlay(boolean clearLastFrame) {
        started = false;
        paused = false;
        playUrl = null;
        return 0;
    }

    public void pause() {
        if (started) {
            paused = true;
        }
    }

    public void resume() {
        paused = false;
    }

    public boolean isPlaying() {
        return started && !paused;
    }

    public int seek(int seconds) {
        seekPosition = seconds;
        return 0;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }
}
