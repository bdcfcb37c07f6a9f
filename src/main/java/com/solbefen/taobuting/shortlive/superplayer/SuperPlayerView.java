package com.solbefen.taobuting.shortlive.superplayer;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Full-screen short-video player: plays the model's URL in a loop and keeps its play state. A tap
 * toggles the page's info overlay through OnSuperPlayerViewCallback.onSingleTapClick.
 */
public class SuperPlayerView extends FrameLayout {

    private final VideoView videoView;
    private SuperPlayerDef.PlayerState playerState = SuperPlayerDef.PlayerState.INIT;
    private OnSuperPlayerViewCallback playerViewCallback;
    private boolean overlayShown = true;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> mp.setLooping(true));
        videoView.setOnErrorListener((mp, what, extra) -> {
            playerState = SuperPlayerDef.PlayerState.END;
            return true;
        });
        setOnClickListener(v -> {
            overlayShown = !overlayShown;
            if (playerViewCallback != null) {
                playerViewCallback.onSingleTapClick(overlayShown);
            }
        });
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        playerViewCallback = callback;
    }

    public OnSuperPlayerViewCallback getPlayerViewCallback() {
        return playerViewCallback;
    }

    public void playWithModel(SuperPlayerModel model) {
        if (model == null || TextUtils.isEmpty(model.url)) {
            return;
        }
        videoView.setVideoURI(Uri.parse(model.url));
        videoView.start();
        playerState = SuperPlayerDef.PlayerState.PLAYING;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return playerState;
    }

    /** Stops playback and drops the source; playWithModel starts again. */
    public void resetPlayer() {
        videoView.stopPlayback();
        playerState = SuperPlayerDef.PlayerState.INIT;
    }

    /** Frees the player when the page goes away. */
    public void release() {
        videoView.stopPlayback();
        playerViewCallback = null;
        playerState = SuperPlayerDef.PlayerState.END;
    }

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        /** A tap on the video; show = whether the page's info overlay should now be visible. */
        void onSingleTapClick(boolean show);
    }
}
