package com.telrilor.live.widget;

import android.os.Handler;
import android.util.Pair;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.bytedance.labcv.core.effect.EffectManager;
import com.telrilor.library.commons.bean.base.BaseResponse;
import com.telrilor.library.utils.StringUtils;
import com.telrilor.live.LiveCameraActivity;
import com.telrilor.live.R;
import com.telrilor.live.bean.LiveLinkMicAnchorInfo;
import com.telrilor.live.bean.LiveRoomBannedUser;
import com.telrilor.live.bean.LiveRoomBean;
import com.telrilor.live.bean.LiveRoomProductBean;
import com.telrilor.live.bean.MicrophoneInfoBean;
import com.telrilor.live.bean.PKResponse;
import com.telrilor.live.bean.PlayerItem;
import com.telrilor.live.bean.live_auto.LiveMicrophoneAutoBean;
import com.telrilor.live.beauty.EffectFragment;
import com.telrilor.live.presenter.LinkMicPresenterImp;
import com.telrilor.live.presenter.view.ILinkMicView;
import com.telrilor.live.presenter.view.ILivingCameraView;
import com.ss.bytertc.engine.RTCEngine;
import com.ss.bytertc.engine.RTCRoomConfig;
import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.VideoStreamDescription;
import com.ss.bytertc.engine.data.VideoSourceType;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.jalronex.library.utils.Tip;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 主播直播间View
 */
public class LinkMicLivingCameraView extends RelativeLayout implements View.OnClickListener, Serializable, ILivingCameraView, ILinkMicView, EffectFragment.IEffectCallback {
    public TextView txtMenuGoodsNum;
    public TextView txtMenuMicrophone;
    public ImageView imgMenuMicrophone;
    private SurfaceView txVideoMicrophone0;
    private SurfaceView txVideoMicrophone1;
    private SurfaceView txVideoMicrophone2;
    private SurfaceView txVideoMicrophone3;
    private SurfaceView txVideoMicrophone4;
    private SurfaceView txVideoMicrophone5;
    private SurfaceView txVideoMicrophone6;

    private SurfaceView txVideoMicrophoneAuto1;
    private TXCloudVideoView txVideoMicrophone0x;
    private TXCloudVideoView txVideoMicrophone1x;
    private TXCloudVideoView txVideoMicrophone2x;
    private TXCloudVideoView txVideoMicrophone3x;
    private TXCloudVideoView txVideoMicrophone4x;
    private TXCloudVideoView txVideoMicrophone5x;
    private TXCloudVideoView txVideoMicrophone6x;
    private ImageView imgMicrophoneClose1;
    private ImageView imgMicrophoneClose2;
    private ImageView imgMicrophoneClose3;
    private ImageView imgMicrophoneClose4;
    private ImageView imgMicrophoneClose5;
    private ImageView imgMicrophoneClose6;
    private LinearLayout llMicrophoneUserInfo1;
    private LinearLayout llMicrophoneUserInfo2;
    private LinearLayout llMicrophoneUserInfo3;
    private LinearLayout llMicrophoneUserInfo4;
    private LinearLayout llMicrophoneUserInfo5;
    private LinearLayout llMicrophoneUserInfo6;
    private FrameLayout flMicrophoneLoading1;
    private FrameLayout flMicrophoneLoading2;
    private FrameLayout flMicrophoneLoading3;
    private FrameLayout flMicrophoneLoading4;
    private FrameLayout flMicrophoneLoading5;
    private FrameLayout flMicrophoneLoading6;
    public TXLivePushConfig mLivePushConfig;

    public ImageView imgLiveBg;

    public LinearLayout llLiveState;
    public LiveRoomBean liveRoomBean;
    public TXCloudVideoView mPusherView;
    public FrameLayout mPkVideoFrameLayout;
    public SurfaceView mPkPullRTCView;
    public TXLivePusher mLivePusher;
    private RTCEngine mRTCEngine;
    public LinkMicPresenterImp linkMicPresenterImp;
    public LiveCameraActivity activity;
    public boolean mIsBeingPK = false;
    public boolean mIsBeingMicrophoneMulti = false; //是否正在多麦连麦
    public boolean mIsAnchorMicrophoneMulti = false; //是否主播发起的多麦PK
    protected HashMap<String, PlayerItem> mPlayers = new LinkedHashMap<>();
    public LinearLayout llMicrophoneView;

    private LinearLayout llMicrophoneAuto;
    private LinearLayout llMicrophoneAutoList;
    private LiveMicrophoneAutoBean.AutoMicAnchorListDTO microphoneAutoEventInfo;
    public PKResponse mPkResponse = null;
    public boolean mIsPushing = false;

    protected EffectManager mEffectManager = null;
    private EffectFragment mEffectFragment = null;

    private boolean mLiveTranscodingStarted = false;

    private HashMap<String, MicrophoneInfoBean> mMutliCohostMap = new HashMap<>(); //多麦模式下已连麦的map

    private AtomicBoolean mRTCStarted = new AtomicBoolean(false);
    private AtomicBoolean mIsAutoPK = new AtomicBoolean(false);

    /**
     * Starts a PK link on the main thread. A null response does nothing. mPlayers is keyed by
     * invitedNumber, so a second call for an opponent already in the map returns without joining
     * the RTC room again.
     */
    private void startPk(PKResponse response) {
        if (response == null) {
            return;
        }
        mPkVideoFrameLayout.setVisibility(VISIBLE);
        // The work is posted to the main looper because it touches views and mPlayers, so callers
        // on other threads can use this method too.
        Handler pushHandler = new Handler(getContext().getMainLooper());
        pushHandler.post(() -> {
            // An entry with a non-null PlayerItem means this stream is already running. The
            // placeholder put at the end of this runnable is non-null, so repeat calls stop here.
            if (mPlayers.containsKey(response.invitedNumber)) {
                PlayerItem s = mPlayers.get(response.invitedNumber);
                if (s != null) {
                    //已经存在了同一个流
                    return;
                }
            }

            // The standalone pusher is stopped before the RTC room is joined. stopPK restarts it
            // through startPusher with the normal push settings.
            if (mLivePusher != null) {
                mLivePusher.stopPusher();
            }

            RTCEngine rtcEngine = getRTCEngine();
            // During PK the RTC stream is encoded at 540x960 portrait, 30 fps, capped at 1800
            // kbps. That is below the 2700 to 3000 kbps set again for the normal push in stopPK.
            List<VideoStreamDescription> videoStreamDescriptions = new ArrayList<>();
            VideoStreamDescription videoStreamDescription = new VideoStreamDescription();
            videoStreamDescription.maxKbps = 1800;
            videoStreamDescription.videoSize = new Pair<>(540, 960);
            videoStreamDescription.frameRate = 30;
            videoStreamDescriptions.add(videoStreamDescription);
            rtcEngine.setVideoEncoderConfig(videoStreamDescriptions);

            String pkNumber = response.rtcNumber;
            // The video source is external, so frames come from the app's own pipeline rather than
            // the engine's camera capture. Only audio capture is started here.
            rtcEngine.setVideoSourceType(VideoSourceType.VIDEO_SOURCE_TYPE_EXTERNAL);
            rtcEngine.startAudioCapture();
            rtcEngine.joinRoom(response.rtcToken, response.rtcRoomId, new UserInfo(pkNumber, ""), new RTCRoomConfig(RTCEngine.ChannelProfile.CHANNEL_PROFILE_LIVE_BROADCASTING, true, true, true));

            showPKPushViewStyle(true);

            LinearLayout mPushView = (LinearLayout) findViewById(R.id.pushViewRl);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mPushView.getLayoutParams();
            lp.weight = 1;
            mPushView.setLayoutParams(lp);
            mPkPullRTCView.setVisibility(View.VISIBLE);
            // This empty PlayerItem marks invitedNumber as active for the duplicate check above.
            // stopPullPlayer(null) removes it again.
            PlayerItem item = new PlayerItem(null, null);
            mPlayers.put(response.invitedNumber, item);

            txtMenuMicrophone.setText(getResources().getString(R.string.string_live_mic_ing));
            imgMenuMicrophone.setImageResource(R.drawable.icon_livemenu_microphone_selected_36);
        });
    }

    /**
     * 停止PK播放
     */
    private void stopPK() {
        // Tears down PK, multi-mic and auto-mic state and returns to the single-anchor push. Any
        // exception is only printed, so a failure partway leaves the later steps undone.
        try {
            Tip.show(R.string.string_live_mic_finished);
            // Flags and the cohost map are cleared first, so anything that checks them during
            // teardown already sees PK as over.
            mIsBeingPK = false;
            mIsBeingMicrophoneMulti = false;
            mIsAnchorMicrophoneMulti = false;
            mMutliCohostMap.clear();
            stopPullPlayer(null);
            // The order is leave, stop capture, stop transcoding, then destroy. After that
            // mRTCEngine is null, and the next PK obtains a fresh engine through getRTCEngine.
            if (mRTCEngine != null) {
                mRTCEngine.leaveRoom();
                mRTCEngine.stopAudioCapture();
                mRTCEngine.stopVideoCapture();
                mRTCEngine.stopLiveTranscoding();
                mLiveTranscodingStarted = false;
                RTCEngine.destroyEngine(mRTCEngine);
                mRTCEngine = null;
                mPkPullRTCView.setVisibility(GONE);
            }
            // Both atomic flags are reset even when no engine existed, so a later start is not
            // blocked by stale state.
            mRTCStarted.set(false);
            mIsAutoPK.set(false);
            // If the menu views are not bound yet, the method returns here. The seat, layout and
            // pusher reset below is skipped.
            if (txtMenuMicrophone != null) {
                txtMenuMicrophone.setText(getResources().getString(R.string.string_live_mic));
                imgMenuMicrophone.setImageResource(R.drawable.icon_livemenu_microphone_normal_36);
            } else {
                return;
            }

            // Seat tags hold the MicrophoneInfoBean of whoever sits there. Clearing them frees
            // every seat for exitPkPush and exitMicrophoneMulti.
            if (mPusherView != null && llMicrophoneView != null && llMicrophoneView.getVisibility() == VISIBLE) {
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
                changeVideoPreView(mPusherView);
                llMicrophoneView.setVisibility(INVISIBLE);
            }
            txVideoMicrophone0.setVisibility(View.GONE);
            txVideoMicrophone1.setVisibility(View.GONE);
            txVideoMicrophone2.setVisibility(View.GONE);
            txVideoMicrophone3.setVisibility(View.GONE);
            txVideoMicrophone4.setVisibility(View.GONE);
            txVideoMicrophone5.setVisibility(View.GONE);
            txVideoMicrophone6.setVisibility(View.GONE);
            txVideoMicrophoneAuto1.setVisibility(View.GONE);
            mPkPullRTCView.setVisibility(View.GONE);
            if (llMicrophoneAuto != null && llMicrophoneAuto.getVisibility() == VISIBLE) {
                microphoneAutoEventInfo = null;
                llMicrophoneAuto.setVisibility(INVISIBLE);
                llMicrophoneAutoList.setVisibility(GONE);
                changeVideoPreView(mPusherView);
            }
            if (mPkVideoFrameLayout != null && mPkVideoFrameLayout.getVisibility() == VISIBLE) {
                mPkVideoFrameLayout.setVisibility(GONE);
                showPKPushViewStyle(false);
                if (!mIsPushing) {
                    imgLiveBg.setVisibility(VISIBLE);
                }
            }
            if (mLivePusher != null) {
                // This restores the non-PK push settings: bitrate 2700 kbps, adjustable up to a
                // 3000 kbps cap. The pusher is then restarted because startPk stopped it.
                mLivePushConfig.setVideoResolution(30);
                mLivePushConfig.setVideoBitrate(2700);
                mLivePushConfig.setMaxVideoBitrate(3000);
                mLivePushConfig.setAutoAdjustBitrate(true);
                mLivePusher.setConfig(mLivePushConfig);
                startPusher();
            }
            mPkResponse = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放
     */
    private void stopPullPlayer(String isLinkNumber) {
        // A null isLinkNumber destroys and removes every player. A non-null value removes only the
        // entry with that key and leaves the others.
        try {
            if (mPlayers == null || mPlayers.isEmpty()) {
                return;
            }
            Iterator<Map.Entry<String, PlayerItem>> it = mPlayers.entrySet().iterator();
            // Removal goes through the iterator so the map can shrink during the loop without a
            // ConcurrentModificationException.
            while (it.hasNext()) {
                Map.Entry<String, PlayerItem> entry = it.next();
                String mKey = entry.getKey();
                if (isLinkNumber != null) {
                    if (isLinkNumber.equals(mKey)) {
                        PlayerItem item = mPlayers.get(mKey);
                        if (item != null) {
                            item.destroy();
                        }
                        it.remove();
                        continue;
                    }
                } else {
                    if (mKey != null) {
                        PlayerItem item = mPlayers.get(mKey);
                        if (item != null) {
                            item.destroy();
                        }
                    }
                    it.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放 或者 暂停
     */
    private void resumeOrPausePullPlayer(String isLinkNumber, boolean isPause) {
        // A null isLinkNumber pauses or resumes every player, otherwise only the matching one.
        // Entries are never removed here.
        try {
            if (mPlayers == null || mPlayers.isEmpty()) {
                return;
            }
            Iterator<Map.Entry<String, PlayerItem>> it = mPlayers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, PlayerItem> entry = it.next();
                String mKey = entry.getKey();
                if (isLinkNumber != null) {
                    if (isLinkNumber.equals(mKey)) {
                        PlayerItem item = mPlayers.get(mKey);
                        if (item != null) {
                            if (isPause) {
                                item.pause();
                            } else {
                                item.resume();
                            }
                        }
                        continue;
                    }
                } else {
                    if (mKey != null) {
                        PlayerItem item = mPlayers.get(mKey);
                        if (item != null) {
                            if (isPause) {
                                item.pause();
                            } else {
                                item.resume();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setlikeNum(String numberStr) {

    }

    @Override
    public void setLiveProuctList(LiveRoomProductBean prodObj) {

    }

    /**
     * Shows the product count badge. Text that is not numeric, or that fails to parse, counts as 0
     * and hides the badge. For example, "7" shows "7", "150" shows "99+", and "0" or "abc" hides
     * it.
     */
    public void setProdNum(String numberStr) {
        try {
            long number = 0l;

            try {
                if (StringUtils.isNumeric(numberStr)) {
                    number = Long.parseLong(numberStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (number > 0) {
                if (number > 99) {
                    numberStr = "99+";
                }
                txtMenuGoodsNum.setText(numberStr);
                txtMenuGoodsNum.setVisibility(VISIBLE);
            } else {
                txtMenuGoodsNum.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLiveCameraInfo(LiveRoomBean liveRoomBean) {

    }

    @Override
    public void setLiveRoomBannedUsers(List<LiveRoomBannedUser> list) {

    }

    @Override
    public void setBannedUser(BaseResponse baseResponse) {

    }

    @Override
    public void setRemoveBannedUser(BaseResponse<String> baseResponse) {

    }

    public LiveRoomBean getLiveRoomBean() {
        return liveRoomBean;
    }

    @Override
    public void setLinkMicAnchor(List<LiveLinkMicAnchorInfo> list) {

    }

    @Override
    public void setRequestRoomPk(BaseResponse<LiveLinkMicAnchorInfo> baseResponse) {

    }

    @Override
    public void setDealConnectRequest(BaseResponse<String> baseResponse) {
        if ("0".equals(baseResponse.code)) {


        }

    }

    @Override
    public void setLiveCameraClose(int openLiveNumber) {

    }

    /**
     * Multi-mic mode is checked before PK, so when both flags are set only the multi-mic
     * disconnect runs. The result arrives later through setDisconnect.
     */
    public void exitPkPush(boolean isBanned, MicrophoneInfoBean microphoneInfoBean) {
        try {
            if (mIsBeingMicrophoneMulti) {
                if (mIsAnchorMicrophoneMulti) {
                    if (microphoneInfoBean == null) {
                        //主播发起的连麦，主播断开(主播端)-断开所有连麦
                        linkMicPresenterImp.disconnectAuto(liveRoomBean.number, null, null, isBanned, null, null);
                        requestMicrophoneMultiBigAnchorExit();
                    } else {
                        //主播发起的连麦，主播端请求断开某一个(主播端)
                        if (exitMicrophoneMulti(isBanned, microphoneInfoBean, txVideoMicrophone1)) {
                            return;
                        }
                        if (exitMicrophoneMulti(isBanned, microphoneInfoBean, txVideoMicrophone2)) {
                            return;
                        }
                        if (exitMicrophoneMulti(isBanned, microphoneInfoBean, txVideoMicrophone3)) {
                            return;
                        }
                        if (exitMicrophoneMulti(isBanned, microphoneInfoBean, txVideoMicrophone4)) {
                            return;
                        }
                        if (exitMicrophoneMulti(isBanned, microphoneInfoBean, txVideoMicrophone5)) {
                            return;
                        }
                        if (exitMicrophoneMulti(isBanned, microphoneInfoBean, txVideoMicrophone6)) {
                            return;
                        }
                        //上面都没找到，主播端退出
                        requestMicrophoneMultiBigAnchorExit();
                    }
                } else {
                    //用户发起的连麦，主播端请求同意或断开是自己(主播端)
                    MicrophoneInfoBean microphoneInfoBean0 = (MicrophoneInfoBean) txVideoMicrophone0.getTag();
                    if (microphoneInfoBean0 != null) {
                        linkMicPresenterImp.disconnectAuto(null, microphoneInfoBean0.getSessionKey(), liveRoomBean.number, isBanned, null, null);
                    }
                }
            } else if (mIsBeingPK) {
                if (mPkResponse != null) {
                    if (liveRoomBean.number != null) {
                        // The auto-mic activity id is passed only while the auto-mic panel is
                        // visible and the event has an id. Otherwise the plain PK disconnect is
                        // sent.
                        if (llMicrophoneAuto != null && llMicrophoneAuto.getVisibility() == VISIBLE && microphoneAutoEventInfo != null && microphoneAutoEventInfo.getActivityId() != null) {
                            linkMicPresenterImp.disconnectAuto(mPkResponse.reqNumber, mPkResponse.sessionKey, null, isBanned, null, microphoneAutoEventInfo.getActivityId());
                        } else {
                            linkMicPresenterImp.disconnectAuto(mPkResponse.reqNumber, mPkResponse.sessionKey, null, isBanned, null, null);
                        }
                    }
                } else if (llMicrophoneAuto != null && llMicrophoneAuto.getVisibility() == VISIBLE && microphoneAutoEventInfo != null && microphoneAutoEventInfo.getActivityId() != null) {
                    linkMicPresenterImp.disconnectAuto(null, null, null, isBanned, null, microphoneAutoEventInfo.getActivityId());
                } else {
                    // With no PK response and no active auto-mic event there is nothing to report
                    // to the server, so local teardown runs directly.
                    stopPK();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the given seat holds a tag and a bean is given. The request carries the
     * given bean, and setDisconnect later uses its seat number to pick the view to reset.
     */
    private boolean exitMicrophoneMulti(boolean isBanned, MicrophoneInfoBean microphoneInfoBean, SurfaceView txVideoMicrophoneX) {
        if (txVideoMicrophoneX.getTag() != null && microphoneInfoBean != null) {
            //找到要断开的某个人
            MicrophoneInfoBean microphoneInfo1 = microphoneInfoBean;
            linkMicPresenterImp.disconnectAuto(null, liveRoomBean.number, microphoneInfo1.getNumber(), isBanned, microphoneInfo1, null);
            return true;
        }
        return false;
    }

    @Override
    public void setDisconnect(BaseResponse baseResponse, MicrophoneInfoBean microphoneInfo) {
        // Only a response code of "0" changes anything. On failure, seats and players stay as they
        // are.
        if ("0".equals(baseResponse.code)) {
            if (microphoneInfo == null) {
                //完全关闭PK
                stopPK();
            } else {
                //单个连麦断开，重置对应席位视图并关闭播放流
                switch (microphoneInfo.getSeatNo()) {
                    case "1":
                        resetMicrophoneMultiSingleView(microphoneInfo, txVideoMicrophone1, imgMicrophoneClose1, llMicrophoneUserInfo1, flMicrophoneLoading1);
                        break;
                    case "2":
                        resetMicrophoneMultiSingleView(microphoneInfo, txVideoMicrophone2, imgMicrophoneClose2, llMicrophoneUserInfo2, flMicrophoneLoading2);
                        break;
                    case "3":
                        resetMicrophoneMultiSingleView(microphoneInfo, txVideoMicrophone3, imgMicrophoneClose3, llMicrophoneUserInfo3, flMicrophoneLoading3);
                        break;
                    case "4":
                        resetMicrophoneMultiSingleView(microphoneInfo, txVideoMicrophone4, imgMicrophoneClose4, llMicrophoneUserInfo4, flMicrophoneLoading4);
                        break;
                    case "5":
                        resetMicrophoneMultiSingleView(microphoneInfo, txVideoMicrophone5, imgMicrophoneClose5, llMicrophoneUserInfo5, flMicrophoneLoading5);
                        break;
                    case "6":
                        resetMicrophoneMultiSingleView(microphoneInfo, txVideoMicrophone6, imgMicrophoneClose6, llMicrophoneUserInfo6, flMicrophoneLoading6);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 重置连麦席位视图和播放Map
     */
    private void resetMicrophoneMultiSingleView(MicrophoneInfoBean microphoneInfoBean, SurfaceView txVideoMicrophoneX, ImageView imgMicrophoneClose, LinearLayout llMicrophoneUserInfo, FrameLayout flMicrophoneLoading) {
        // Clearing the tag frees the seat for exitMicrophoneMulti. The pull player keyed by this
        // user's number is then destroyed.
        txVideoMicrophoneX.setTag(null);
        flMicrophoneLoading.setVisibility(INVISIBLE);
        imgMicrophoneClose.setVisibility(INVISIBLE);
        llMicrophoneUserInfo.setVisibility(INVISIBLE);
        stopPullPlayer(microphoneInfoBean.getNumber());
    }

    public interface RecyclerViewOntouch {
        void touch(boolean isTouch);
    }

    /**
     * Returns the cached fragment when one exists. Otherwise it builds a new one, which the caller
     * must store in mEffectFragment.
     */
    private EffectFragment generateEffectFragment() {
        if (mEffectFragment != null) {
            return mEffectFragment;
        }
        EffectFragment fragment = new EffectFragment();
        fragment.setCallback(this);
        fragment.setData(activity, mEffectManager);
        return fragment;
    }

    @Override
    public void onNetStart(String uId, String errorMsg) {
    }

    @Override
    public void onNetFinish(String uId, String errorMsg) {
    }

    @Override
    public void onNetError(String uId, String errorMsg) {
    }

    @Override
    public void onClickEvent(View v) {
        if (v == null) {
            return;
        }

        if (v.getId() == R.id.iv_close_board) {
            if (llLiveState != null && !mIsPushing) {
                llLiveState.setVisibility(View.VISIBLE);
            }
            closeBoardFragment();
        } else if (v.getId() == R.id.txt_confirm_start) {
            startRemoteView();
        }

    }

    /**
     * Returns true only when the beauty board was visible and has been hidden. commitNow applies
     * the hide before returning.
     */
    public boolean closeBoardFragment() {
        if (mEffectFragment != null && mEffectFragment.isVisible()) {
            FragmentManager manager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(R.anim.board_enter, R.anim.board_exit);
            transaction.hide(mEffectFragment).commitNow();
            return true;
        }
        return false;
    }


    public boolean showBoardFragment() {
        if (llLiveState != null && llLiveState.getVisibility() == View.VISIBLE) {
            llLiveState.setVisibility(View.GONE);
        }
        if (mEffectFragment == null) {
            mEffectFragment = generateEffectFragment();
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.board_enter, R.anim.board_exit);
        // The tag lookup keeps the fragment from being added to fl_effect_board twice. Later calls
        // only show it again.
        Fragment fragment = manager.findFragmentByTag("effect_board_tag");
        if (fragment == null) {
            transaction.add(R.id.fl_effect_board, mEffectFragment, "effect_board_tag").show(mEffectFragment).commitNow();
        } else {
            transaction.show(mEffectFragment).commitNow();
        }
        // The board is told whether the stream has not started yet, which is the inverse of
        // isPushing().
        mEffectFragment.setLiveState(!isPushing());
        return true;
    }
}
