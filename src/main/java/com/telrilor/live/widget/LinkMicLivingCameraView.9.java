package com.telrilor.live.widget;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.telrilor.imsdklibray.attachment.DefaultCustomAttachment;
import com.telrilor.live.LiveCameraActivity;
import com.telrilor.live.adapter.LiveChatListAdapter;
import com.telrilor.live.bean.LiveRoomBean;
import com.telrilor.live.bean.MicrophoneInfoBean;
import com.telrilor.live.bean.PKResponse;
import com.telrilor.live.beauty.EffectFragment;
import com.telrilor.live.dailog.lucky_bag.LuckyBagRewardPeoplesDialog;
import com.telrilor.live.presenter.view.ILinkMicView;
import com.telrilor.live.presenter.view.ILivingCameraView;
import com.lxj.xpopup.XPopup;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomIndependentCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.ss.bytertc.engine.RTCEngine;
import com.ss.bytertc.engine.RTCRoomConfig;
import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.VideoStreamDescription;
import com.ss.bytertc.engine.data.VideoSourceType;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.jalronex.library.utils.NumberFormatUtils;
import com.jalronex.library.utils.Tip;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LinkMicLivingCameraView extends RelativeLayout implements View.OnClickListener, Serializable, ILivingCameraView, ILinkMicView, EffectFragment.IEffectCallback {
    public Observer<List<ChatRoomMessage>> incomingChatRoomMsg;
    public LiveChatListAdapter mAdapter;
    public List<ChatRoomMessage> chatRoomMessages = new ArrayList<>();
    public List<ChatRoomMessage> hintMess = new ArrayList<>();
    public LiveRoomBean liveRoomBean;
    public LiveCameraActivity activity;
    public TextView greatNumTv;
    public RecyclerView recyclerView;
    public TXLivePusher mLivePusher;
    public TXLivePushConfig mLivePushConfig;
    public boolean mIsBeingPK = false;
    public boolean mIsAnchorMicrophoneMulti = false;
    private SurfaceView txVideoMicrophone0;
    private TXCloudVideoView txVideoMicrophone0x;
    private SurfaceView txVideoMicrophone1;
    private TXCloudVideoView txVideoMicrophone1x;
    private SurfaceView txVideoMicrophone2;
    private TXCloudVideoView txVideoMicrophone2x;
    private SurfaceView txVideoMicrophone3;
    private TXCloudVideoView txVideoMicrophone3x;
    private SurfaceView txVideoMicrophone4;
    private TXCloudVideoView txVideoMicrophone4x;
    private SurfaceView txVideoMicrophone5;
    private TXCloudVideoView txVideoMicrophone5x;
    private SurfaceView txVideoMicrophone6;
    private TXCloudVideoView txVideoMicrophone6x;
    private ImageView imgMicrophoneHead1;
    private ImageView imgMicrophoneUserHead1;
    private TextView txtMicrophoneUserName1;
    private ImageView imgMicrophoneClose1;
    private FrameLayout flMicrophoneLoading1;
    private LinearLayout llMicrophoneUserInfo1;
    private ImageView imgMicrophoneHead2;
    private ImageView imgMicrophoneUserHead2;
    private TextView txtMicrophoneUserName2;
    private ImageView imgMicrophoneClose2;
    private FrameLayout flMicrophoneLoading2;
    private LinearLayout llMicrophoneUserInfo2;
    private ImageView imgMicrophoneHead3;
    private ImageView imgMicrophoneUserHead3;
    private TextView txtMicrophoneUserName3;
    private ImageView imgMicrophoneClose3;
    private FrameLayout flMicrophoneLoading3;
    private LinearLayout llMicrophoneUserInfo3;
    private ImageView imgMicrophoneHead4;
    private ImageView imgMicrophoneUserHead4;
    private TextView txtMicrophoneUserName4;
    private ImageView imgMicrophoneClose4;
    private FrameLayout flMicrophoneLoading4;
    private LinearLayout llMicrophoneUserInfo4;
    private ImageView imgMicrophoneHead5;
    private ImageView imgMicrophoneUserHead5;
    private TextView txtMicrophoneUserName5;
    private ImageView imgMicrophoneClose5;
    private FrameLayout flMicrophoneLoading5;
    private LinearLayout llMicrophoneUserInfo5;
    private ImageView imgMicrophoneHead6;
    private ImageView imgMicrophoneUserHead6;
    private TextView txtMicrophoneUserName6;
    private ImageView imgMicrophoneClose6;
    private FrameLayout flMicrophoneLoading6;
    private LinearLayout llMicrophoneUserInfo6;
    private String prizeNum;
    private HashMap<String, MicrophoneInfoBean> mMutliCohostMap = new HashMap<>();
    private AtomicBoolean mRTCStarted = new AtomicBoolean(false);

    /**
     * Seats 1 to 6 are checked in order, and only the first seat tagged with this number is
     * cleared. Seat 0 is never checked, and the own tile keeps its tag on the TXCloudVideoView, so
     * neither is cleared here.
     */
    private void resetMicrophoneMultiSingleView(String number) {
        if (setMicrophoneMultiSingleEmpty(number, txVideoMicrophone1, flMicrophoneLoading1, imgMicrophoneClose1, llMicrophoneUserInfo1))
            return;
        if (setMicrophoneMultiSingleEmpty(number, txVideoMicrophone2, flMicrophoneLoading2, imgMicrophoneClose2, llMicrophoneUserInfo2))
            return;
        if (setMicrophoneMultiSingleEmpty(number, txVideoMicrophone3, flMicrophoneLoading3, imgMicrophoneClose3, llMicrophoneUserInfo3))
            return;
        if (setMicrophoneMultiSingleEmpty(number, txVideoMicrophone4, flMicrophoneLoading4, imgMicrophoneClose4, llMicrophoneUserInfo4))
            return;
        if (setMicrophoneMultiSingleEmpty(number, txVideoMicrophone5, flMicrophoneLoading5, imgMicrophoneClose5, llMicrophoneUserInfo5))
            return;
        if (setMicrophoneMultiSingleEmpty(number, txVideoMicrophone6, flMicrophoneLoading6, imgMicrophoneClose6, llMicrophoneUserInfo6))
            return;
    }

    /**
     * Clears one seat when its SurfaceView tag holds the bean with this number, and returns true
     * so the caller stops at the first match. The tag is the only record of who sits in the seat,
     * so it is nulled last, after the pull stream is stopped and the overlays are hidden. The tag
     * must be a MicrophoneInfoBean with a non-null number.
     */
    private boolean setMicrophoneMultiSingleEmpty(String number, SurfaceView img, FrameLayout flLoading, ImageView imgClose, LinearLayout llUserInfo) {
        if (img.getTag() != null) {
            MicrophoneInfoBean micBean = (MicrophoneInfoBean) img.getTag();
            if (micBean.getNumber().equals(number)) {
                stopPullPlayer(number);
                flLoading.setVisibility(View.INVISIBLE);
                imgClose.setVisibility(View.INVISIBLE);
                llUserInfo.setVisibility(View.INVISIBLE);
                img.setTag(null);
                return true;
            }
        }
        return false;
    }

    private void requestLuckyBag() {
        new XPopup.Builder(activity).asCustom(new LuckyBagRewardPeoplesDialog(activity, prizeNum)).show();
    }

    /**
     * This is the guest entry. A null or empty charAddressApp returns before entering or
     * registering the observer. The addresses are split on commas, so "a,b" gives two links.
     */
    public void noLoginChat() {
        if (TextUtils.isEmpty(liveRoomBean.charAddressApp)) return;
        List<String> linkUrls = Arrays.asList(liveRoomBean.charAddressApp.split(","));
        EnterChatRoomData data = new EnterChatRoomData(liveRoomBean.chatId);
        data.setNick("游客");
        data.setAvatar("https://resource.example/avatar/default.jpg");
        // The same list is returned whatever the errorCode, so every reconnect tries the same
        // addresses.
        data.setIndependentMode(new ChatRoomIndependentCallback() {
            @Override
            public List<String> getChatRoomLinkAddresses(String errorCode, String chatRoomId) {
                return linkUrls;
            }
        }, null, null);
        // The result callbacks are empty, so a failed guest entry leaves the activity open, unlike
        // creatChat.
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData param) {

            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
        // incomingChatRoomMsg must already exist here, and creatChat builds it before calling.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, true);
    }

    /**
     * The receiver is built before the login check, so the guest path and the logged-in path
     * register the same instance. unregistincomingChatRoomMsg later removes that instance. A null
     * uid and an empty uid both take the guest path.
     */
    public void creatChat() {
        if (incomingChatRoomMsg == null) {
            initChatRecvier();
        }
        String loginInfo = MMKV.defaultMMKV().decodeString("uid");
        if (loginInfo == null || TextUtils.isEmpty(loginInfo)) {
            noLoginChat();
            return;
        }
        EnterChatRoomData data = new EnterChatRoomData(liveRoomBean.chatId);
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData param) {
                // The entry notice is queued in hintMess and is not sent. A missing nickname falls
                // back to a fixed name.
                ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(liveRoomBean.chatId, new DefaultCustomAttachment());
                HashMap<String, Object> map = new HashMap<>();
                String nickName = MMKV.defaultMMKV().decodeString("nickName");
                if (nickName != null) {
                    map.put("name", nickName);
                } else {
                    map.put("name", "大兄弟");
                }
                map.put("type", "22");
                message.setRemoteExtension(map);
                hintMess.add(message);
                // The notice is added before the timer starts.
                comeUserTimer.start();
            }

            @Override
            public void onFailed(int code) {
                // A failed or thrown join closes the activity.
                Tip.show(com.telrilor.live.R.string.string_live_join_in_failed);
                activity.finish();
            }

            @Override
            public void onException(Throwable exception) {
                Tip.show(com.telrilor.live.R.string.string_live_join_in_failed);
                activity.finish();
            }
        });

        // 注册聊天室消息通知
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, true);
        // 注册在线状态监听
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode code) {
            }
        }, true);
    }

    public void sendMessage(final ChatRoomMessage message) {
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // Only content that is non-empty, not the literal "null" and not the room's
                // sysNotice is shown locally. Other messages are still sent.
                if (!TextUtils.isEmpty(message.getContent()) && !"null".equals(message.getContent()) && !message.getContent().equals(liveRoomBean.sysNotice)) {
                    // Trimming runs before the add, so the list is kept in bounds after the new
                    // entry.
                    checkAndKeepMessageNum();
                    chatRoomMessages.add(message);
                    mAdapter.notifyDataSetChanged();
                    // The list cannot be empty here, so the position is never negative.
                    recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });

    }

    /**
     * This does nothing when no receiver was built.
     */
    public void unregistincomingChatRoomMsg() {
        if (incomingChatRoomMsg != null)
            NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, false);
    }

    public void leaveRoom(String roomid) {
        // Playback stops only during PK. null is passed rather than one user's number.
        if (mIsBeingPK) {
            stopPullPlayer(null);
        }
    }

    public void setlikeNum(long noReadCnt) {
        // The counter is made visible only here and is never hidden, so a later count of zero
        // stays on screen as zero.
        if (noReadCnt > 0) {
            greatNumTv.setVisibility(VISIBLE);
        }
        // The count is passed as a decimal string, so 12345 becomes "12345", and the like suffix
        // is appended.
        greatNumTv.setText(NumberFormatUtils.INSTANCE.withFriendlyFormat(noReadCnt + "") + getResources().getString(com.telrilor.live.R.string.string_live_zan));
    }

    /**
     * A null response does nothing. Setup is posted to the main looper, so it runs later and not
     * inside this call.
     */
    private void startMicrophoneAuto(PKResponse pkResponse) {
        if (pkResponse != null) {
            new Handler(getContext().getMainLooper()).post(() -> {
                if (mLivePusher != null) {
                    // The pusher is stopped before the RTC engine takes the stream over.
                    mLivePusher.stopPusher();
                }
                RTCEngine rtcEngine = getRTCEngine();

                List<VideoStreamDescription> videoStreamDescriptionList = new ArrayList<>();
                VideoStreamDescription videoStreamDescription = new VideoStreamDescription();
                videoStreamDescription.maxKbps = 2000;
                videoStreamDescription.videoSize = new Pair<>(540, 960);
                videoStreamDescription.frameRate = 30;
                videoStreamDescriptionList.add(videoStreamDescription);
                rtcEngine.setVideoEncoderConfig(videoStreamDescriptionList);

                String userId = pkResponse.rtcNumber;

                // With an external source, the app supplies the video frames, and the engine
                // captures only audio, started before the join.
                rtcEngine.setVideoSourceType(VideoSourceType.VIDEO_SOURCE_TYPE_EXTERNAL);
                rtcEngine.startAudioCapture();
                rtcEngine.joinRoom(pkResponse.rtcToken, pkResponse.rtcRoomId, new UserInfo(userId, ""),
                        new RTCRoomConfig(RTCEngine.ChannelProfile.CHANNEL_PROFILE_LIVE_BROADCASTING, true, true, true));
            });

        }

    }

    /**
     * A null bean or an empty guest list ends the session through stopPK and goes no further. The
     * host bean takes seat 0 with null overlay views, so only its tags are set. The map is keyed
     * by number, so a duplicate number keeps the last bean. This runs on the calling thread,
     * unlike the posted PK paths.
     */
    private void startMultiMicrophone(MicrophoneInfoBean micBean) {
        if (micBean == null || micBean.getLiveInfos() == null || micBean.getLiveInfos().size() == 0) {
            stopPK();
            return;
        }

        resetMicrophoneMultiView();
        mIsAnchorMicrophoneMulti = false;

        setMicrophoneMultiSmallView(0, micBean, txVideoMicrophone0, txVideoMicrophone0x, null, null, null, null, null, null);
        mMutliCohostMap.put(micBean.getNumber(), micBean);

        for (MicrophoneInfoBean infoBean : micBean.getLiveInfos()) {
            // A guest whose seat is null or outside "1" to "6" gets no tile but is still stored in
            // mMutliCohostMap.
            setMicrophoneMultiSmallView(infoBean);
            mMutliCohostMap.put(infoBean.getNumber(), infoBean);
        }

        if (mLivePusher != null) {
            mLivePusher.stopPusher();
        }

        // Set before the engine joins, and only this path sets it.
        mRTCStarted.set(true);
        RTCEngine rtcEngine = getRTCEngine();
        List<VideoStreamDescription> videoStreamDescriptionList = new ArrayList<>();
        VideoStreamDescription videoStreamDescription = new VideoStreamDescription();
        // This is a smaller encode than the PK paths: 240x320 at 30 fps, capped at 1000 kbps.
        videoStreamDescription.maxKbps = 1000;
        videoStreamDescription.videoSize = new Pair<>(240, 320);
        videoStreamDescription.frameRate = 30;
        videoStreamDescriptionList.add(videoStreamDescription);
        rtcEngine.setVideoEncoderConfig(videoStreamDescriptionList);

        String userId = micBean.rtcNumber;

        rtcEngine.setVideoSourceType(VideoSourceType.VIDEO_SOURCE_TYPE_EXTERNAL);
        rtcEngine.startAudioCapture();
        rtcEngine.joinRoom(micBean.rtcToken, micBean.rtcRoomId, new UserInfo(userId, ""),
                new RTCRoomConfig(RTCEngine.ChannelProfile.CHANNEL_PROFILE_LIVE_BROADCASTING, true, true, true));
    }

    private void setMicrophoneMultiSmallView(MicrophoneInfoBean micBean) {
        if (micBean.getSeatNo() == null) return;
        switch (micBean.getSeatNo()) {
            case "1":
                setMicrophoneMultiSmallView(1, micBean, txVideoMicrophone1, txVideoMicrophone1x, imgMicrophoneClose1,
                        llMicrophoneUserInfo1, imgMicrophoneUserHead1, txtMicrophoneUserName1, flMicrophoneLoading1,
                        imgMicrophoneHead1);
                break;
            case "2":
                setMicrophoneMultiSmallView(2, micBean, txVideoMicrophone2, txVideoMicrophone2x, imgMicrophoneClose2,
                        llMicrophoneUserInfo2, imgMicrophoneUserHead2, txtMicrophoneUserName2, flMicrophoneLoading2,
                        imgMicrophoneHead2);
                break;
            case "3":
                setMicrophoneMultiSmallView(3, micBean, txVideoMicrophone3, txVideoMicrophone3x, imgMicrophoneClose3,
                        llMicrophoneUserInfo3, imgMicrophoneUserHead3, txtMicrophoneUserName3, flMicrophoneLoading3,
                        imgMicrophoneHead3);
                break;
            case "4":
                setMicrophoneMultiSmallView(4, micBean, txVideoMicrophone4, txVideoMicrophone4x, imgMicrophoneClose4,
                        llMicrophoneUserInfo4, imgMicrophoneUserHead4, txtMicrophoneUserName4, flMicrophoneLoading4,
                        imgMicrophoneHead4);
                break;
            case "5":
                setMicrophoneMultiSmallView(5, micBean, txVideoMicrophone5, txVideoMicrophone5x, imgMicrophoneClose5,
                        llMicrophoneUserInfo5, imgMicrophoneUserHead5, txtMicrophoneUserName5, flMicrophoneLoading5,
                        imgMicrophoneHead5);
                break;
            case "6":
                setMicrophoneMultiSmallView(6, micBean, txVideoMicrophone6, txVideoMicrophone6x, imgMicrophoneClose6,
                        llMicrophoneUserInfo6, imgMicrophoneUserHead6, txtMicrophoneUserName6, flMicrophoneLoading6,
                        imgMicrophoneHead6);
                break;

        }
    }

    /**
     * Overlays are updated only when close, user info, head and name are all non-null, which skips
     * seat 0. flLoading and imgLoading are not checked, so they must be non-null whenever the
     * other four are.
     */
    private void setMicrophoneMultiSmallView(int seatNo, MicrophoneInfoBean micBean,
                                             SurfaceView imgView, TXCloudVideoView txVideoView, ImageView imgClose, LinearLayout llUserInfo, ImageView imgHead,
                                             TextView txtName, FrameLayout flLoading, ImageView imgLoading) {
        if (imgClose != null && llUserInfo != null
                && imgHead != null && txtName != null) {

            // The close button shows only when mIsAnchorMicrophoneMulti is set and the seat has
            // finished loading. startMultiMicrophone clears the flag first, so that path never
            // shows it.
            if (!mIsAnchorMicrophoneMulti || micBean.isLoading()) {
                imgClose.setVisibility(View.INVISIBLE);
            } else {
                imgClose.setVisibility(View.VISIBLE);
            }

            if (micBean.isLoading()) {
                flLoading.setVisibility(View.VISIBLE);
                llUserInfo.setVisibility(View.INVISIBLE);
                Glide.with(activity).load(micBean.getPic()).into(imgLoading);
            } else {
                flLoading.setVisibility(View.GONE);
                llUserInfo.setVisibility(View.VISIBLE);
                Glide.with(activity).load(micBean.getPic()).into(imgHead);
                txtName.setText(micBean.getAnchorName());
            }
        }

        // 自己的画面走本地预览，其他人的画面走拉流
        if (micBean.getNumber().equals(liveRoomBean.number)) {
            imgView.setTag(null);
            txVideoView.setTag(micBean);
            if (mLivePusher != null) {
                mLivePushConfig.setVideoResolution(11);
                mLivePushConfig.setVideoBitrate(300);
                mLivePushConfig.setMinVideoBitrate(100);
                mLivePushConfig.setMaxVideoBitrate(600);
                mLivePushConfig.setAutoAdjustBitrate(true);
                mLivePusher.setConfig(mLivePushConfig);
                mLivePusher.stopPusher();
            }
            changeVideoPreView(txVideoView);
        } else {
            // The previous occupant's pull stream is stopped before the tag is replaced, so a
            // reassigned seat does not keep the old stream. This also happens when the same user
            // is set again.
            if (imgView.getTag() != null) {
                MicrophoneInfoBean beanTag = (MicrophoneInfoBean) imgView.getTag();
                if (beanTag != null) {
                    stopPullPlayer(beanTag.getNumber());
                }
            }
            txVideoView.setTag(null);
            imgView.setTag(micBean);
        }
    }

    /**
     * This matches startMicrophoneAuto except for the encode size, which is 720x1280 here against
     * 540x960 there, both at 30 fps and capped at 2000 kbps.
     */
    private void startMultiCohost(PKResponse pkResponse) {
        if (pkResponse != null) {
            new Handler(getContext().getMainLooper()).post(() -> {
                if (mLivePusher != null) {
                    mLivePusher.stopPusher();
                }

                RTCEngine rtcEngine = getRTCEngine();
                List<VideoStreamDescription> videoStreamDescriptionList = new ArrayList<>();
                VideoStreamDescription videoStreamDescription = new VideoStreamDescription();
                videoStreamDescription.maxKbps = 2000;
                videoStreamDescription.videoSize = new Pair<>(720, 1280);
                videoStreamDescription.frameRate = 30;
                videoStreamDescriptionList.add(videoStreamDescription);
                rtcEngine.setVideoEncoderConfig(videoStreamDescriptionList);

                String userId = pkResponse.rtcNumber;

                rtcEngine.setVideoSourceType(VideoSourceType.VIDEO_SOURCE_TYPE_EXTERNAL);
                rtcEngine.startAudioCapture();
                rtcEngine.joinRoom(pkResponse.rtcToken, pkResponse.rtcRoomId, new UserInfo(userId, ""),
                        new RTCRoomConfig(RTCEngine.ChannelProfile.CHANNEL_PROFILE_LIVE_BROADCASTING, true, true, true));

            });

        }

    }


}
