package com.telrilor.live.widget;

import android.app.Activity;
import android.content.Context;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.os.Handler;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.telrilor.live.LiveCameraActivity;
import com.telrilor.live.R;
import com.telrilor.live.bean.LinkPlayAnchorInfo;
import com.telrilor.live.bean.LiveRoomBean;
import com.telrilor.live.bean.MicrophoneInfoBean;
import com.telrilor.live.bean.PKResponse;
import com.telrilor.live.beauty.EffectFragment;
import com.telrilor.live.presenter.view.ILinkMicView;
import com.telrilor.live.presenter.view.ILivingCameraView;
import com.ss.bytertc.engine.RTCEngine;
import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.VideoCanvas;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler;
import com.ss.bytertc.engine.live.LiveTranscoding;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Anchor-side live view. It pushes the camera stream through TXLivePusher and uses the RTC engine
 * for PK and multi-seat mic, where the engine mixes the remote users into one stream sent to the
 * room's push address.
 */
public class LinkMicLivingCameraView extends RelativeLayout implements View.OnClickListener, Serializable, ILivingCameraView, ILinkMicView, EffectFragment.IEffectCallback {
    private FrameLayout flMicrophoneLoading1;
    private FrameLayout flMicrophoneLoading2;
    private FrameLayout flMicrophoneLoading3;
    private FrameLayout flMicrophoneLoading4;
    private FrameLayout flMicrophoneLoading5;
    private FrameLayout flMicrophoneLoading6;

    public ImageView imgLiveBg;

    public ImageView imgMenuMicrophone;
    private ImageView imgMicrophoneClose1;
    private ImageView imgMicrophoneClose2;
    private ImageView imgMicrophoneClose3;
    private ImageView imgMicrophoneClose4;
    private ImageView imgMicrophoneClose5;
    private ImageView imgMicrophoneClose6;

    public LinearLayout llLiveState;

    public LinearLayout llMenuBeauty;
    public LinearLayout llMenuJoinLive;
    public LinearLayout llMenuMicrophone;
    private LinearLayout llMicrophoneUserInfo1;
    private LinearLayout llMicrophoneUserInfo2;
    private LinearLayout llMicrophoneUserInfo3;
    private LinearLayout llMicrophoneUserInfo4;
    private LinearLayout llMicrophoneUserInfo5;
    private LinearLayout llMicrophoneUserInfo6;
    public LinearLayout llMicrophoneView;

    // --- CDN拉流 连麦 ------------------------------------
    public LinkPlayAnchorInfo mLinkPlayInfo;


    public TXLivePushConfig mLivePushConfig;
    public TXLivePusher mLivePusher;
    public SurfaceView mPkPullRTCView;

    public TextView startLiveCountdownTv;



    public TextView txtMenuMicrophone;

    public TextView txtStartLiving;

    public boolean mIsBeingPK = false;

    // --- 多人麦 -------------------------------------------

    public boolean mIsBeingMicrophoneMulti = false;



    // --- 自动PK ------
    public PKResponse mPkResponse = null;



    public boolean mIsPushing = false;

    public LiveCountDownTextView txtLiveCountDown;

    private SurfaceView txVideoMicrophone0;
    private SurfaceView txVideoMicrophone1;
    private SurfaceView txVideoMicrophone2;
    private SurfaceView txVideoMicrophone3;
    private SurfaceView txVideoMicrophone4;
    private SurfaceView txVideoMicrophone5;
    private SurfaceView txVideoMicrophone6;
    private TXCloudVideoView txVideoMicrophone0x;
    private TXCloudVideoView txVideoMicrophone1x;
    private TXCloudVideoView txVideoMicrophone2x;
    private TXCloudVideoView txVideoMicrophone3x;
    private TXCloudVideoView txVideoMicrophone4x;
    private TXCloudVideoView txVideoMicrophone5x;
    private TXCloudVideoView txVideoMicrophone6x;
    private SurfaceView txVideoMicrophoneAuto1;


    private EGLContext mEGLContext;

    private RTCEngine mRTCEngine;

    private IRTCEngineEventHandler mRTCHandler;

    private boolean mLiveTranscodingStarted = false;

    public LiveRoomBean liveRoomBean;




    /**
     * Keyed by RTC uid. Each entry's seat number picks both the on-screen SurfaceView and the
     * region in the mixed layout.
     */
    private HashMap<String,MicrophoneInfoBean> mMutliCohostMap = new HashMap<>();

    private TextView txtLiveTitle;

    private TextView txtLiveResume;
    public TextView videoBitrateTv;



    private AtomicBoolean mRTCStarted = new AtomicBoolean(false);

    private AtomicBoolean mIsAutoPK = new AtomicBoolean(false);

    public LiveCameraActivity activity;

    public Handler mHandler;

    /**
     * Enters multi-mic mode: sets the flag, hides the per-seat close, loading and user-info
     * overlays, and clears the tags on all fourteen seat views so no earlier seat binding is kept.
     */
    private void resetMicrophoneMultiView() {
        mIsBeingMicrophoneMulti = true;
        txtMenuMicrophone.setText(getResources().getString(R.string.string_live_mic_ing));
        imgMenuMicrophone.setImageResource(R.drawable.icon_livemenu_microphone_selected_36);
        llMicrophoneView.setVisibility(View.VISIBLE);
        imgMicrophoneClose1.setVisibility(View.INVISIBLE);
        imgMicrophoneClose2.setVisibility(View.INVISIBLE);
        imgMicrophoneClose3.setVisibility(View.INVISIBLE);
        imgMicrophoneClose4.setVisibility(View.INVISIBLE);
        imgMicrophoneClose5.setVisibility(View.INVISIBLE);
        imgMicrophoneClose6.setVisibility(View.INVISIBLE);
        flMicrophoneLoading1.setVisibility(View.INVISIBLE);
        flMicrophoneLoading2.setVisibility(View.INVISIBLE);
        flMicrophoneLoading3.setVisibility(View.INVISIBLE);
        flMicrophoneLoading4.setVisibility(View.INVISIBLE);
        flMicrophoneLoading5.setVisibility(View.INVISIBLE);
        flMicrophoneLoading6.setVisibility(View.INVISIBLE);
        llMicrophoneUserInfo1.setVisibility(View.INVISIBLE);
        llMicrophoneUserInfo2.setVisibility(View.INVISIBLE);
        llMicrophoneUserInfo3.setVisibility(View.INVISIBLE);
        llMicrophoneUserInfo4.setVisibility(View.INVISIBLE);
        llMicrophoneUserInfo5.setVisibility(View.INVISIBLE);
        llMicrophoneUserInfo6.setVisibility(View.INVISIBLE);
        txVideoMicrophone0.setTag(null);
        txVideoMicrophone1.setTag(null);
        txVideoMicrophone2.setTag(null);
        txVideoMicrophone3.setTag(null);
        txVideoMicrophone4.setTag(null);
        txVideoMicrophone5.setTag(null);
        txVideoMicrophone6.setTag(null);
        txVideoMicrophone0x.setTag(null);
        txVideoMicrophone1x.setTag(null);
        txVideoMicrophone2x.setTag(null);
        txVideoMicrophone3x.setTag(null);
        txVideoMicrophone4x.setTag(null);
        txVideoMicrophone5x.setTag(null);
        txVideoMicrophone6x.setTag(null);
    }

    @Override
    public void setLiveCameraStart(boolean isShowCountDown) {
        if (isShowCountDown) {
            this.llLiveState.setVisibility(View.GONE);
            this.startLiveCountdownTv.setVisibility(View.VISIBLE);
            this.llMenuMicrophone.setVisibility(View.VISIBLE);
            linkPlayVisible(View.VISIBLE);
            this.startLivePushTextTimer.start();
            closeBoardFragment();
            // The pusher starts 3000 ms after the countdown begins. This must run on a thread with
            // a Looper, because the Handler binds to the caller's.
            new Handler().postDelayed(this::startPusher, 3000);
            this.liveRoomBean.status = "16";
            if("1".equals(this.liveRoomBean.unionStatus)) {
                LinkPlayAnchorInfo linkPlayInfo = new LinkPlayAnchorInfo();
                linkPlayInfo.liveRome = this.liveRoomBean.starLiveRomeNumber;
                linkPlayInfo.pullAddress = this.liveRoomBean.pullAddress;
                this.mLinkPlayInfo = linkPlayInfo;
                if (llMenuJoinLive != null) {
                    // Runs 4000 ms after the countdown, about 1 s after the pusher has started. It
                    // is scheduled only when unionStatus is "1".
                    llMenuJoinLive.postDelayed(this::requestLinkPlayCreateMix, 4000);
                }
            }
        }
    }

    public void linkPlayVisible(int visibility) {
        llMenuJoinLive.setVisibility(visibility);
    }

    @Override
    public void setStopLiveStream(int position) {
        resumeOrPausePullPlayer(null, true);
        if (llMenuMicrophone.getVisibility() == View.VISIBLE) {
            llMenuMicrophone.setVisibility(View.GONE);
        }
        linkPlayVisible(View.GONE);
        if (mLivePusher.isPushing()) {
            pausePusher();
        }

    }

    @Override
    public void setRecoveryLiveStream(int position) {
        resumeOrPausePullPlayer(null, false);
        resumePusher();
    }

    private RTCEngine getRTCEngine() {

        if (mRTCEngine == null) {
            // Wait up to about 1.2s for the EGL context before creating the engine
            long waitTime = System.currentTimeMillis();
            // Polls every 100 ms. After more than 1200 ms the engine is created with whatever
            // context is present, which may still be null or EGL_NO_CONTEXT. The calling thread is
            // blocked while it waits.
            while (mEGLContext == null || mEGLContext == EGL14.EGL_NO_CONTEXT) {
                SystemClock.sleep(100);

                if (System.currentTimeMillis() - waitTime > 1200) {
                    break;
                }
            }
            mRTCEngine = RTCEngine.create(getContext().getApplicationContext(), "YOUR_RTC_APP_ID", this.getRTCEventHandler(), mEGLContext);
        }
        return mRTCEngine;
    }

    private IRTCEngineEventHandler getRTCEventHandler() {
        if (mRTCHandler == null) {
            mRTCHandler = new IRTCEngineEventHandler() {
                @Override
                public void onJoinRoomResult(String roomId, String uid, int err, int err1, int elapsed) {
                    super.onJoinRoomResult(roomId, uid, err, err1, elapsed);
                    LogUtils.e("lzb", "onJoinRoomResult : " + roomId + " ,uid : " + uid  + " ,errorCode : " + err);
                }

                @Override
                public void onUserJoined(UserInfo userInfo, int elapsed) {
                    super.onUserJoined(userInfo, elapsed);
                    LogUtils.e("lzb", "onUserJoined : " + userInfo.getUid());
                    // Engine callbacks come off the UI thread, so view work is posted to mHandler
                    // and dropped once the host Activity is finishing.
                    mHandler.post(() -> {
                        Context context = getContext();

                        if (context instanceof Activity && ((Activity)context).isFinishing()) {
                            return;
                        }
                        VideoCanvas videoCanvas = new VideoCanvas();
                        videoCanvas.uid = userInfo.getUid();
                        videoCanvas.renderMode = 1;
                        // In PK the remote user goes to txVideoMicrophoneAuto1 for auto PK and to
                        // mPkPullRTCView otherwise. In multi-mic the remote user's seat picks the
                        // view. In any other mode the join only logs.
                        if (mIsBeingPK) {
                            if (mIsAutoPK.get()) {
                                txVideoMicrophoneAuto1.setZOrderOnTop(false);
                                videoCanvas.renderView = txVideoMicrophoneAuto1;
                            } else {
                                videoCanvas.renderView = mPkPullRTCView;
                            }
                            videoCanvas.renderView.setVisibility(View.VISIBLE);
                            getRTCEngine().setRemoteVideoCanvas(videoCanvas.uid, StreamIndex.STREAM_INDEX_MAIN, videoCanvas);
                            startPKTranscoding(userInfo.getUid());
                        } else if (mIsBeingMicrophoneMulti) {
                            SurfaceView remoteView = getMultiCohostRemoteView(userInfo.getUid());
                            // Keeps the surface under the sibling overlays instead of drawing
                            // above the whole window.
                            remoteView.setZOrderOnTop(false);
                            if (remoteView != null) {
                                remoteView.setVisibility(View.VISIBLE);
                            }
                            videoCanvas.renderView = remoteView;
                            getRTCEngine().setRemoteVideoCanvas(videoCanvas.uid, StreamIndex.STREAM_INDEX_MAIN, videoCanvas);
                            startMultiCohostTranscoding(userInfo.getUid());
                        }
                    });
                }

                @Override
                public void onUserLeave(String uid, int reason) {
                    mHandler.post(() -> {
                        Context context = getContext();
                        if (context instanceof Activity && ((Activity)context).isFinishing()) {
                            return;
                        }
                        VideoCanvas videoCanvas = new VideoCanvas();
                        videoCanvas.uid = uid;
                        videoCanvas.renderMode = 1;
                        // The view lookup reads the seat from mMutliCohostMap, so it must come
                        // before the remove below.
                        SurfaceView remoteView = getMultiCohostRemoteView(uid);
                        if (remoteView != null) {
                            remoteView.setVisibility(View.GONE);
                        }
                        mMutliCohostMap.remove(uid);
                        if(mIsBeingPK) {
                            if (mIsAutoPK.get()) {
                                txVideoMicrophoneAuto1.setVisibility(View.GONE);
                            } else {
                                mPkPullRTCView.setVisibility(View.GONE);
                            }
                            videoCanvas.renderView = null;
                            getRTCEngine().setRemoteVideoCanvas(videoCanvas.uid, StreamIndex.STREAM_INDEX_MAIN, videoCanvas);
                        }else if(mIsBeingMicrophoneMulti) {
                            videoCanvas.renderView = null;
                            getRTCEngine().setRemoteVideoCanvas(videoCanvas.uid, StreamIndex.STREAM_INDEX_MAIN, videoCanvas);
                            // Runs after the remove, so the rebuilt layout no longer contains the
                            // departed seat.
                            startMultiCohostTranscoding(uid);
                        }
                    });
                }

                @Override
                public void onLocalStreamStats(LocalStreamStats stats) {
                    super.onLocalStreamStats(stats);
                    // Truncates the sent bitrate to whole kbps for display.
                    mHandler.post(() -> videoBitrateTv.setText(getResources().getString(R.string.string_live_now_bit_rate_) + ((int)stats.videoStats.sentKBitrate) + "K/s"));
                }


            };
        }
        return mRTCHandler;
    }

    /**
     * Requires mPkResponse to be set. The two anchors sit side by side across the vertical middle.
     * On the 1080x1920 canvas each region is 540x960 (0.5 x 0.5), which keeps the 9:16 shape, with
     * y from 0.25 to 0.75.
     */
    private void startPKTranscoding(String remoteUid) {
        String localRtcRoomId = mPkResponse.rtcRoomId;
        String localRtcUid = mPkResponse.rtcNumber;

        LiveTranscoding liveTranscoding = LiveTranscoding.getDefualtLiveTranscode();
        // 48 kHz stereo at 32 kbps. The same audio settings are used for PK and multi-mic.
        liveTranscoding.getAudio().setSampleRate(48000).setChannels(2).setKBitRate(32);

        // A GOP of 60 at 20 fps gives a keyframe every 3 s.
        liveTranscoding.getVideo().setWidth(1080).setHeight(1920).setKBitRate(3000).setFps(20).setGop(60);

        LiveTranscoding.Layout.Builder builder = new LiveTranscoding.Layout.Builder();

        LiveTranscoding.Layout.Region region0 =  new LiveTranscoding.Layout.Region();
        region0.uid(localRtcUid);
        region0.position(0, 0.25);
        region0.size(0.5, 0.5);
        region0.alpha(1);
        region0.zorder(0);

        builder.addRegoin(region0);

        LiveTranscoding.Layout.Region region1 =  new LiveTranscoding.Layout.Region();
        region1.uid(remoteUid);
        region1.position(0.5, 0.25);
        region1.size(0.5, 0.5);
        region1.alpha(1);
        region1.zorder(0);
        builder.addRegoin(region1);

        builder.builder().setBackgroundColor("#000000");
        liveTranscoding.setLayout(builder.builder());
        liveTranscoding.setUrl(this.liveRoomBean.getLivePushAddress());
        startLiveTranscoding(liveTranscoding);


    }

    /**
     * The local anchor fills the left 72.22% of the canvas, from y 0.0323 to 0.9687. Seats 1 to 6
     * stack down the right column. Empty seats are skipped, so their slot stays background.
     */
    private void startMultiCohostTranscoding(String remoteUid) {
        LiveTranscoding liveTranscoding = LiveTranscoding.getDefualtLiveTranscode();
        liveTranscoding.getAudio().setSampleRate(48000).setChannels(2).setKBitRate(32);

        liveTranscoding.getVideo().setWidth(1080).setHeight(1920).setKBitRate(3000).setFps(20).setGop(60);

        LiveTranscoding.Layout.Builder builder = new LiveTranscoding.Layout.Builder();

        MicrophoneInfoBean local = getInfoBySeatNo(0);
        LiveTranscoding.Layout.Region region0 =  new LiveTranscoding.Layout.Region();
        region0.uid(local.getNumber());
        region0.position(0, 0.0323);
        region0.size(0.7222, 0.9364);
        region0.alpha(1);
        region0.zorder(0);
        region0.renderMode(1);

        builder.addRegoin(region0);

        for (int i= 1; i < 7 ;i ++) {
            MicrophoneInfoBean remote = getInfoBySeatNo(i);
            if (remote == null) {
                continue;
            }
            LiveTranscoding.Layout.Region region = new LiveTranscoding.Layout.Region();
            region.uid(remote.getNumber());
            // Seat i starts at 0.0323 + 0.1562 * (i - 1): seat 1 at 0.0323, seat 6 at 0.8133,
            // ending at 0.9685. The 0.001 term leaves a thin gap between tiles.
            region.position(0.724, 0.0323f + 0.001f * (i - 1) +0.1552f * (i - 1));
            region.size(0.2759, 0.1552);
            region.alpha(1);
            region.zorder(0);
            region.renderMode(1);

            builder.addRegoin(region);
        }


        builder.builder().setBackgroundColor("#000000");
        liveTranscoding.setLayout(builder.builder());
        liveTranscoding.setUrl(this.liveRoomBean.getLivePushAddress());
        startLiveTranscoding(liveTranscoding);
    }

    /**
     * The first call starts the mix. Once mLiveTranscodingStarted is set, later layouts go through
     * update instead of a second start.
     */
    private void startLiveTranscoding(LiveTranscoding liveTranscoding) {
        if (mLiveTranscodingStarted) {
            getRTCEngine().updateLiveTranscoding(liveTranscoding);
        } else {
            mLiveTranscodingStarted = true;
            getRTCEngine().startLiveTranscoding(liveTranscoding, null);
        }

    }

    /**
     * Returns the first map entry whose seat matches. If two entries share a seat, which one wins
     * depends on HashMap order. Seat 0 also matches a null seat number. Seats outside 0 to 6
     * return null.
     */
    private MicrophoneInfoBean getInfoBySeatNo(int seatNo) {
        Set<String> keySet = mMutliCohostMap.keySet();
        for (String key : keySet) {
            MicrophoneInfoBean infoBean = mMutliCohostMap.get(key);
            switch (seatNo) {
                case 0 : {
                    if (infoBean.getSeatNo() == null || "0".equals(infoBean.getSeatNo())) {
                        return infoBean;
                    }
                } break;
                case 1 : {
                    if ("1".equals(infoBean.getSeatNo())) {
                        return infoBean;
                    }
                } break;
                case 2 : {
                    if ("2".equals(infoBean.getSeatNo())) {
                        return infoBean;
                    }
                } break;
                case 3 : {
                    if ("3".equals(infoBean.getSeatNo())) {
                        return infoBean;
                    }
                } break;
                case 4 : {
                    if ("4".equals(infoBean.getSeatNo())) {
                        return infoBean;
                    }
                } break;
                case 5 : {
                    if ("5".equals(infoBean.getSeatNo())) {
                        return infoBean;
                    }
                } break;
                case 6 : {
                    if ("6".equals(infoBean.getSeatNo())) {
                        return infoBean;
                    }
                } break;
            }
        }
        // Seat 0 falls back to the room's own number
        if (seatNo == 0) {
            // This placeholder carries only the number, which is all the seat-0 region reads.
            MicrophoneInfoBean infoBean =  new MicrophoneInfoBean();
            infoBean.setNumber(liveRoomBean.number);
            return infoBean;
        }
        return null;
    }

    /**
     * A uid that is not in the map, or has a null seat, maps to the seat-0 view. A seat string
     * outside "0" to "6" gives null.
     */
    private SurfaceView getMultiCohostRemoteView(String remoteUid) {
        MicrophoneInfoBean microphoneInfoBean = mMutliCohostMap.get(remoteUid);
        String seatNo = microphoneInfoBean == null ? null : microphoneInfoBean.getSeatNo();
        if (seatNo == null) {
            return txVideoMicrophone0;
        }
        switch (seatNo) {
            case "0" : {
                return txVideoMicrophone0;
            }
            case "1" : {
                return txVideoMicrophone1;
            }
            case "2" : {
                return txVideoMicrophone2;
            }
            case "3" : {
                return txVideoMicrophone3;
            }
            case "4" : {
                return txVideoMicrophone4;
            }
            case "5" : {
                return txVideoMicrophone5;
            }
            case "6" : {
                return txVideoMicrophone6;
            }
        }
        return null;
    }

    /**
     * The config is built once and keeps the first values. Bitrate starts at 2700 kbps and, with
     * auto adjust on, moves between 320 and 3000 kbps, whose ceiling matches the mixed stream. The
     * listeners are set again on every call.
     */
    private void initTxClound() {
        if (this.mLivePushConfig == null) {
            this.mLivePushConfig = new TXLivePushConfig();
            this.mLivePushConfig.setAutoAdjustBitrate(true);
            this.mLivePushConfig.setAudioChannels(2);
            this.mLivePushConfig.setAudioSampleRate(48000);
            this.mLivePushConfig.setVideoBitrate(2700);
            this.mLivePushConfig.setMaxVideoBitrate(3000);
            this.mLivePushConfig.setMinVideoBitrate(320);
            this.mLivePushConfig.setPauseFlag(3);
            this.mLivePushConfig.setVideoResolution(30);
        }

        if (this.mLivePusher == null) {
            this.mLivePusher = new TXLivePusher(this.activity);
        }
        this.mLivePusher.setVideoProcessListener(this.mVideoProcessListener);

        // Must follow the pusher creation above, since mirroring acts on mLivePusher.
        setMirror(false);
        this.mLivePusher.setPushListener(this.mPushListener);

    }

    public void setStartNowLive() {
        llLiveState.setVisibility(View.INVISIBLE);
        openCameraPreviewCV(3);
        llMenuBeauty.post(this::startRemoteView);

    }
    /**
     * Does nothing without a pusher. Otherwise it marks the anchor as pushing and brings back the
     * mic and link-play menus.
     */
    public void resumePusher() {

        if (mLivePusher != null) {

            mIsPushing = true;
            mLivePusher.resumePusher();
            llMenuMicrophone.setVisibility(View.VISIBLE);
            linkPlayVisible(View.VISIBLE);
            if (imgLiveBg != null && imgLiveBg.getVisibility() == View.VISIBLE) {
                imgLiveBg.setVisibility(View.GONE);
            }

            if (llLiveState != null) {
                llLiveState.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing without a pusher. Otherwise it shows the paused state panel with the resume
     * hint in place of the start and countdown texts.
     */
    public void pausePusher() {
        if (mLivePusher != null) {
            mIsPushing = false;
            mLivePusher.pausePusher();
            llMenuMicrophone.setVisibility(View.GONE);
            linkPlayVisible(View.GONE);
            if (llLiveState != null) {
                llLiveState.setVisibility(View.VISIBLE);
                txtLiveTitle.setText(getResources().getString(R.string.string_live_stopping));
                txtLiveResume.setVisibility(View.VISIBLE);
                txtStartLiving.setVisibility(View.GONE);
                txtLiveCountDown.setVisibility(View.GONE);
            }
        }

    }

    /**
     * An active RTC session also counts as pushing, but only while a pusher object exists.
     */
    public boolean isPushing() {
        return mLivePusher != null && (mLivePusher.isPushing() || mRTCStarted.get());
    }
}
