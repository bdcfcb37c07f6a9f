package com.telrilor.live.widget;
import android.opengl.EGLContext;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.labcv.core.util.ImageUtil;
import com.bytedance.labcv.core.util.OrientationSensor;
import com.telrilor.live.adapter.LiveChatListAdapter;
import com.telrilor.live.bean.LiveRoomBean;
import com.telrilor.live.bean.MicrophoneInfoBean;
import com.telrilor.live.beauty.EffectFragment;
import com.telrilor.live.presenter.LivingCameraPresenterImp;
import com.telrilor.live.presenter.view.ILinkMicView;
import com.telrilor.live.presenter.view.ILivingCameraView;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.ss.bytertc.engine.RTCEngine;
import com.ss.bytertc.engine.data.MuteState;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LinkMicLivingCameraView extends RelativeLayout implements View.OnClickListener, Serializable, ILivingCameraView,ILinkMicView, EffectFragment.IEffectCallback{
    public final String TAG = getClass().getSimpleName();

    public Observer<List<ChatRoomMessage>> incomingChatRoomMsg;

    protected ImageUtil mImageUtil;
    /**
     * Defaults are the front camera, with mirroring on for the front camera and off for the rear.
     */
    private Boolean isFrontCamera = MMKV.defaultMMKV().decodeBool("sp_live_push_setting_is_front", true);
    private Boolean isMirror = MMKV.defaultMMKV().decodeBool("sp_live_push_setting_is_mirror", true);
    private Boolean isMirrorBehind = MMKV.defaultMMKV().decodeBool("sp_live_push_setting_is_mirror_behind", false);
    public LivingCameraPresenterImp liveingPresenterImp;
    public boolean isPusherNetDisconnect;   // 推流网络断开标志位

    public LiveRoomBean liveRoomBean;
    public LiveChatListAdapter mAdapter;
    public RecyclerView recyclerView;
    public List<ChatRoomMessage> chatRoomMessages = new ArrayList<>();

    public TXLivePusher mLivePusher;
    public TXLivePushConfig mLivePushConfig;
    private EGLContext mEGLContext;


    /**
     * 动连麦相关
     */
    private RTCEngine mRTCEngine;
    private boolean mLiveTranscodingStarted = false;// 表明 RTC 推流是否开始
    private HashMap<String, MicrophoneInfoBean> mMutliCohostMap = new HashMap();// 表明 RTC 连麦 uid
    private AtomicBoolean mRTCStarted = new AtomicBoolean(false);// 表明 RTC 服务状态
    private AtomicBoolean mIsAutoPK = new AtomicBoolean(false);//当前是否在进行pk

    /**
     * Front and rear cameras keep separate mirror flags, each persisted in MMKV. A click toggles
     * only the flag of the current camera; a non-click call just reapplies it.
     */
    private void setMirror(Boolean isClick) {
        Boolean isMirror;

        if (isFrontCamera) {
            //前置摄像头
            if (isClick) {
                this.isMirror = !this.isMirror;
                MMKV.defaultMMKV().encode("sp_live_push_setting_is_mirror", this.isMirror);
            }
            isMirror = this.isMirror;
        } else {
            //后置摄像头
            if (isClick) {
                this.isMirrorBehind = !this.isMirrorBehind;
                MMKV.defaultMMKV().encode("sp_live_push_setting_is_mirror_behind", this.isMirrorBehind);
            }
            isMirror = this.isMirrorBehind;
        }

        //视频镜像
        mLivePusher.setMirror(isMirror);

        //预览镜像：1 开启，2 关闭
        if (isMirror) mLivePushConfig.setLocalVideoMirrorType(1);
        else mLivePushConfig.setLocalVideoMirrorType(2);

        // The preview mirror type lives in the config, so the config is set back on the pusher
        // after changing it.
        mLivePusher.setConfig(mLivePushConfig);
    }

    public void switchCamera() {
        if (null != mLivePusher) {
            mLivePusher.switchCamera();
            // Persisted so the next view starts on the same camera, since the field initializer
            // reads this key.
            this.isFrontCamera = !this.isFrontCamera;
            MMKV.defaultMMKV().encode("sp_live_push_setting_is_front", this.isFrontCamera);
            // After a switch the stored flag of the new camera is applied without toggling it.
            setMirror(false);
        }

    }

    public void startPusher() {
        int result = mLivePusher.startPusher(liveRoomBean.getLivePushAddress());
        // Each start clears the disconnect flag.
        isPusherNetDisconnect = false;
        if (result == -5) {
            Log.e(TAG, "startRTMPPush: license 校验失败");
        }
        LogUtils.e("直播测试-推流地址："+liveRoomBean.getLivePushAddress());
    }

    public void OnResume() {
        // RTC calls run only while the RTC service is started, matching OnPause.
        if (mRTCStarted.get()) {
            getRTCEngine().muteLocalVideo(MuteState.MUTE_STATE_OFF);
            getRTCEngine().muteLocalAudio(MuteState.MUTE_STATE_OFF);
            getRTCEngine().resumeAllSubscribedStream(RTCEngine.PauseResumeControlMediaType.RTC_PAUSE_RESUME_CONTROL_AUDIO_AND_VIDEO);
        }
        liveingPresenterImp.setRecoveryLiveCamera(liveRoomBean.number);
    }


    public void OnPause() {
        if (mRTCStarted.get()) {
            getRTCEngine().muteLocalVideo(MuteState.MUTE_STATE_ON);
            getRTCEngine().muteLocalAudio(MuteState.MUTE_STATE_ON);
            getRTCEngine().pauseAllSubscribedStream(RTCEngine.PauseResumeControlMediaType.RTC_PAUSE_RESUME_CONTROL_AUDIO_AND_VIDEO);
        }
        liveingPresenterImp.setStopLiveCamera(liveRoomBean.number);
    }

    public boolean isPusherNetDisconnect() {
        return isPusherNetDisconnect;
    }

    public void initChatRecvier() {
        incomingChatRoomMsg = messages -> {
            // An empty batch, or one whose first element is null, is ignored as a whole.
            if (messages == null || messages.isEmpty()) return;
            if (messages.get(0) == null) return;
            for (ChatRoomMessage chatRoomMessage : messages) {
                //自定义消息：
                if (chatRoomMessage.getRemoteExtension() != null) doReceiveMessage(chatRoomMessage);
                else if (!TextUtils.isEmpty(chatRoomMessage.getContent())) {
                    // Trimming runs before the add, which keeps the cap check on the size before
                    // this message.
                    checkAndKeepMessageNum();
                    chatRoomMessages.add(chatRoomMessage);
                    if ("null".equals(chatRoomMessage.getContent()) || chatRoomMessage.getContent().equals(liveRoomBean.sysNotice)) return;
                    mAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                }
            }
        };
    }



    void checkAndKeepMessageNum() {
        if (chatRoomMessages != null && chatRoomMessages.size() > 400) {
            // Once more than 400 messages are held, the oldest 300 are dropped, so 401 messages
            // become 101 and the list never grows past 401.
            chatRoomMessages.subList(0, 300).clear();
        }
    }


    /**
     * Any exception is printed and not rethrown. The RTCEngine leaves the room before its capture
     * and transcoding stop, then is destroyed and nulled.
     */
    public void stopCameraAndPusher() {
        try {
            if (null != mLivePusher) {
                if (null != mImageUtil) {
                    mImageUtil.release();
                }

                OrientationSensor.stop();

                mLivePusher.stopPusher();
                mLivePusher.stopCameraPreview(true);

                mEGLContext = null;
            }

            mMutliCohostMap.clear();
            if (null != this.mRTCEngine) {
                this.mRTCEngine.leaveRoom();
                this.mRTCEngine.stopAudioCapture();
                this.mRTCEngine.stopVideoCapture();
                this.mRTCEngine.stopLiveTranscoding();
                this.mLiveTranscodingStarted = false;

                RTCEngine.destroyEngine(this.mRTCEngine);
                this.mRTCEngine = null;
            }

            // Resetting the flag makes later OnResume and OnPause calls skip the RTC engine.
            this.mRTCStarted.set(false);
            this.mIsAutoPK.set(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
