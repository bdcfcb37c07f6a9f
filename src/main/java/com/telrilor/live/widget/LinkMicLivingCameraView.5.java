package com.telrilor.live.widget;
import android.opengl.EGLContext;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.labcv.core.effect.EffectManager;
import com.bytedance.labcv.core.util.ImageUtil;
import com.telrilor.live.LiveCameraActivity;
import com.telrilor.live.R;
import com.telrilor.live.bean.LinkPlayAnchorInfo;
import com.telrilor.live.bean.LiveRoomBean;
import com.telrilor.live.bean.MicrophoneInfoBean;
import com.telrilor.live.bean.PKResponse;
import com.telrilor.live.bean.live_auto.LiveMicrophoneAutoBean;
import com.telrilor.live.beauty.BeautyResourceUtils;
import com.telrilor.live.beauty.EffectFragment;
import com.telrilor.live.dailog.live_link.LiveLinkMicDialog;
import com.telrilor.live.dailog.live_microphone_auto.LiveMicrophoneAutoInfoDialog;
import com.telrilor.live.presenter.view.ILinkMicView;
import com.telrilor.live.presenter.view.ILivingCameraView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.rxjava.rxlife.RxLife;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.jalronex.library.network.parser.MyBaseResponse;
import com.jalronex.library.utils.Tip;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rxhttp.RxHttp;

/**
 * The anchor's camera view for linking with another anchor, for multi-seat mic with six guest
 * seats, and for the auto mic queue. Which guest holds a seat is kept in the tags of that seat's
 * views.
 */
public class LinkMicLivingCameraView extends RelativeLayout implements View.OnClickListener, Serializable, ILivingCameraView, ILinkMicView, EffectFragment.IEffectCallback {

    public LiveCameraActivity activity;
    public LiveRoomBean liveRoomBean;
    public TXLivePusher mLivePusher;    //推流对象
    public TXLivePushConfig mLivePushConfig;// 推流配置对象
    public TXCloudVideoView mPusherView;
    public LinearLayout llMenuBeauty;
    public TextView txtMenuMicrophone;
    public LinearLayout llMenuMicrophone;
    public ImageView imgMenuMicrophone;

    public ImageView imgLiveBg;
    private FrameLayout flLinkPlay;
    private LinearLayout llLinkPlayMini;
    private ImageView imgMenuJoinLive;
    private TextView txtMenuJoinLive;
    //是否开启连麦
    private boolean mLinkPlayMicOpen = true;
    //是否显示我的窗口
    private boolean mLinkPlayIsShowMeWindow = true;
    public LinkPlayAnchorInfo mLinkPlayInfo;
    public boolean mIsBeingLinkPlay = false;    //是否正在连麦
    public boolean mIsBeingPK = false;  //是否正在PK
    //多人连麦
    public boolean mIsAnchorMicrophoneMulti = false;
    private BasePopupView mPkDialog;    //pk邀请页面
    private ConfirmPopupView mLinkPlayAnchorStatePopup;


    private TXCloudVideoView txVideoMicrophone0x;   //主播
    private SurfaceView txVideoMicrophone1;         //连麦位1
    private SurfaceView txVideoMicrophone2;         //连麦位2
    private SurfaceView txVideoMicrophone3;         //连麦位3
    private SurfaceView txVideoMicrophone4;         //连麦位4
    private SurfaceView txVideoMicrophone5;         //连麦位5
    private SurfaceView txVideoMicrophone6;         //连麦位6
    private TXCloudVideoView txVideoMicrophone1x;   //连麦位1
    private TXCloudVideoView txVideoMicrophone2x;   //连麦位2
    private TXCloudVideoView txVideoMicrophone3x;   //连麦位3
    private TXCloudVideoView txVideoMicrophone4x;   //连麦位4
    private TXCloudVideoView txVideoMicrophone5x;   //连麦位5
    private TXCloudVideoView txVideoMicrophone6x;   //连麦位6
    private FrameLayout flMicrophoneLoading1;
    private FrameLayout flMicrophoneLoading2;
    private FrameLayout flMicrophoneLoading3;
    private FrameLayout flMicrophoneLoading4;
    private FrameLayout flMicrophoneLoading5;
    private FrameLayout flMicrophoneLoading6;
    private ImageView imgMicrophoneHead1;
    private LinearLayout llMicrophoneUserInfo1;
    private ImageView imgMicrophoneHead2;
    private LinearLayout llMicrophoneUserInfo2;
    private ImageView imgMicrophoneHead3;
    private LinearLayout llMicrophoneUserInfo3;
    private ImageView imgMicrophoneHead4;
    private LinearLayout llMicrophoneUserInfo4;
    private ImageView imgMicrophoneHead5;
    private LinearLayout llMicrophoneUserInfo5;
    private ImageView imgMicrophoneHead6;
    private LinearLayout llMicrophoneUserInfo6;

    private EGLContext mEGLContext;
    protected ImageUtil mImageUtil;
    protected EffectManager mEffectManager = null;
    private EffectFragment mEffectFragment = null;

    //自动排麦，用于获取主播数据
    private LiveMicrophoneAutoBean.AutoMicAnchorListDTO microphoneAutoEventInfo;
    private LinearLayout llMicrophoneAuto;
    private LinearLayout llMicrophoneAutoAwait; //邀请主播(等待用户)卡片
    private LinearLayout llMicrophoneAutoList;  //主播列表栏
    private TXCloudVideoView txVideoMicrophoneAuto0;   //主播
    private ImageView imgMicrophoneAutoUser;
    private TextView txtMicrophoneAutoUser;
    private TextView txtMicrophoneAutoAwaitTip;
    private BasePopupView mLiveMicrophoneAutoInfoDialog;

    public PKResponse mPkResponse = null;


    private boolean isFirstOpenPreView = true;
    /**
     * Read once when the view is created. It defaults to the front camera when no value is stored.
     */
    private Boolean isFrontCamera = MMKV.defaultMMKV().decodeBool("sp_live_push_setting_is_front", true);

    /**
     * 主播取消连麦混流
     */
    public void requestLinkPlayCancelMix(boolean isFinishWhenPK) {
        // All three values are needed to build the URL path. If any is missing, no request is
        // sent.
        if (mLinkPlayInfo == null || liveRoomBean == null || mLinkPlayInfo.liveRome == null) {
            return;
        }
        RxHttp.putJson("/api/tbt-mall-front-api/grapher/ml/cancelMix/%s/%s", liveRoomBean.number, mLinkPlayInfo.liveRome)
                .asClass(MyBaseResponse.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // With isFinishWhenPK the server-side mix is cancelled but local link-play
                    // state and views are left as they are.
                    if (isFinishWhenPK) {
                        return;
                    }
                    if (response == null) {
                        return;
                    }
                    if ("0".equals(response.code)) {
                        stopPullPlayer(null);
                        if (mLivePusher != null) {
                            mLivePusher.setMute(false);
                        }
                        if (mLinkPlayAnchorStatePopup != null && mLinkPlayAnchorStatePopup.isShow()) {
                            mLinkPlayAnchorStatePopup.dismiss();
                        }
                        // Resets link state so the next link starts with the mic open and the own
                        // window shown.
                        mLinkPlayInfo = null;
                        // Moves the camera preview back to the full-screen pusher view.
                        changeVideoPreView(mPusherView);
                        flLinkPlay.setVisibility(GONE);
                        llLinkPlayMini.setVisibility(GONE);
                        mLinkPlayMicOpen = true;
                        mLinkPlayIsShowMeWindow = true;
                        Tip.show(R.string.string_live_finish_link_success);
                        mIsBeingLinkPlay = false;
                        imgMenuJoinLive.setImageResource(R.drawable.icon_livemenu_joinlive_normal_32);
                        txtMenuJoinLive.setText(getResources().getString(R.string.string_live_link));
                    } else {
                        Tip.show(R.string.string_live_finish_link_failed);
                    }
                }, (throwable) -> {
                });

    }

    /**
     * type is the seat number 1 to 6 and is passed on to requestMicrophoneMultiShutdown to clear
     * that seat. An empty seat opens the invite dialog, a loading seat offers hang-up, and a
     * connected seat offers stop only in multi-mic mode. Any exception, such as a
     * ClassCastException from a tag of another type, is swallowed, so the tap does nothing.
     */
    private void addMicrophoneMulti(int type, SurfaceView surfaceView, TXCloudVideoView txCloudVideoView) {
        try {
            MicrophoneInfoBean infoBean1 = (MicrophoneInfoBean) surfaceView.getTag();
            MicrophoneInfoBean infoBean2 = (MicrophoneInfoBean) txCloudVideoView.getTag();
            // Only a seat with neither tag opens the invite dialog. A seat where only the
            // TXCloudVideoView tag is set falls through and does nothing, because infoBean1 is
            // null.
            if (infoBean1 == null && infoBean2 == null) {
                mPkDialog = new XPopup.Builder(activity)
                        .moveUpToKeyboard(false)
                        .asCustom(new LiveLinkMicDialog(activity, liveRoomBean, "multi", (liveLinkAnchorInfo) -> {
                            MicrophoneInfoBean bean = new MicrophoneInfoBean();
                            bean.setNumber(liveLinkAnchorInfo.number);
                            bean.setPic(liveLinkAnchorInfo.pic);
                            bean.setAnchorName(liveLinkAnchorInfo.anchorName);
                            // Loading marks the guest as invited but not yet connected, so a later
                            // tap on this seat offers hang-up instead of stop.
                            bean.setLoading(true);
                            setMicrophoneMultiLoadingSmallView(bean);
                            return null;
                        }));
                mPkDialog.show();
            } else {
                if (infoBean1 != null) {
                    if (infoBean1.isLoading()) {
                        String title = String.format(getResources().getString(R.string.string_live_is_hang_up_mic), infoBean1.getAnchorName());
                        new XPopup.Builder(getContext())
                                .asConfirm(getResources().getString(R.string.string_live_hang_up_mic), title, null, null,
                                        () -> requestMicrophoneMultiShutdown(infoBean1.getNumber(), type), null, false, R.layout.layout_lib_my_confirm_popup).show();
                    } else {
                        // Stopping a connected guest is only offered while multi-mic is active.
                        if (mIsAnchorMicrophoneMulti) {
                            String title = String.format(getResources().getString(R.string.string_live_is_stop_ta_mic), infoBean1.getAnchorName());
                            new XPopup.Builder(getContext())
                                    .asConfirm(getResources().getString(R.string.string_live_stop_mic), title, null, null,
                                            () -> exitPkPush(false, infoBean1), null, false, R.layout.layout_lib_my_confirm_popup).show();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Rebuilds the camera preview on the given view. The effect pipeline and the preview are torn
     * down first, then brought back up on the new view. recoverStatus runs after init so the
     * effects chosen before are applied to the fresh instance.
     */
    private void changeVideoPreView(TXCloudVideoView txCloudVideoView) {
        mImageUtil.release();
        mEffectManager.destroy();
        mLivePusher.stopCameraPreview(true);
        mEGLContext = null;
        mEffectManager.init();
        mImageUtil = new ImageUtil();
        mLivePusher.startCameraPreview(txCloudVideoView);
        // isFrontCamera holds the saved camera side, so a rear-camera choice has to be applied
        // again by switching after every preview restart.
        if (!isFrontCamera) {
            mLivePusher.switchCamera();
        }
        mEffectManager.recoverStatus();
        startPusher();
    }

    /**
     * Beauty resources are fetched asynchronously. When they are ready, the preview and the effect
     * pipeline are rebuilt on the UI thread through post. The preview start below does not wait
     * for that. A non-zero ret from init means beauty setup failed and only shows a tip.
     */
    private void openCameraPreviewCV(int currentVisibleTab) {
        BeautyResourceUtils effectResourceHelper = new BeautyResourceUtils(activity);
        effectResourceHelper.requestResource(true, () -> {
            llMenuBeauty.post(() -> {
                mLivePusher.stopCameraPreview(true);
                mEGLContext = null;
                mImageUtil.release();
                mEffectManager.destroy();
                int ret = mEffectManager.init();
                mEGLContext = null;
                mLivePusher.startCameraPreview(mPusherView);
                mEffectManager.recoverStatus();
                if (ret != 0) {
                    Tip.show(R.string.string_live_init_beauty_failed);
                }
            });
            return null;
        });

        // Runs only on the first call: it hides the background, starts the preview and applies the
        // saved camera side.
        if (isFirstOpenPreView) {
            if (imgLiveBg.getVisibility() == VISIBLE) {
                imgLiveBg.setVisibility(GONE);
            }
            mEGLContext = null;
            mLivePusher.startCameraPreview(mPusherView);
            isFirstOpenPreView = false;
            if (!isFrontCamera) {   //上一次设置的是后置摄像头时切换摄像头，反之不用变换
                mLivePusher.switchCamera();
                isFrontCamera = false;
            }
        }
        if (mEffectFragment == null) {
            mEffectFragment = generateEffectFragment();
        }
        mEffectFragment.refreshByCurrentSelect();
        // For tab 3 the effect fragment is refreshed but the board is not shown.
        if (currentVisibleTab == 3) {
            return;
        }
        showBoardFragment();
    }


    /**
     * type picks the seat to clear. Values outside 1 to 6 still send the request but clear no
     * seat. The seat is only cleared on a successful response, and errors are ignored.
     */
    private void requestMicrophoneMultiShutdown(String userNumber, int type) {
        RxHttp.postJson("/api/tbt-mall-front-api/grapher/MLVB/request/shutdown")
                .add("reqNumber", liveRoomBean.number)
                .add("invitedNumber", userNumber)
                .asOkResponse()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    if (type == 1) {
                        flMicrophoneLoading1.setVisibility(INVISIBLE);
                        llMicrophoneUserInfo1.setVisibility(INVISIBLE);
                        // Clearing the SurfaceView tag frees this seat for
                        // setMicrophoneMultiLoadingSmallView.
                        txVideoMicrophone1.setTag(null);
                    } else if (type == 2) {
                        flMicrophoneLoading2.setVisibility(INVISIBLE);
                        llMicrophoneUserInfo2.setVisibility(INVISIBLE);
                        txVideoMicrophone2.setTag(null);
                    } else if (type == 3) {
                        flMicrophoneLoading3.setVisibility(INVISIBLE);
                        llMicrophoneUserInfo3.setVisibility(INVISIBLE);
                        txVideoMicrophone3.setTag(null);
                    } else if (type == 4) {
                        flMicrophoneLoading4.setVisibility(INVISIBLE);
                        llMicrophoneUserInfo4.setVisibility(INVISIBLE);
                        txVideoMicrophone4.setTag(null);
                    } else if (type == 5) {
                        flMicrophoneLoading5.setVisibility(INVISIBLE);
                        llMicrophoneUserInfo5.setVisibility(INVISIBLE);
                        txVideoMicrophone5.setTag(null);
                    } else if (type == 6) {
                        flMicrophoneLoading6.setVisibility(INVISIBLE);
                        llMicrophoneUserInfo6.setVisibility(INVISIBLE);
                        txVideoMicrophone6.setTag(null);
                    }
                }, (throwable) -> {
                });
    }

    /**
     * Puts the invited anchor into the first free seat, checked in order 1 to 6. A seat is free
     * only when neither its SurfaceView nor its TXCloudVideoView has a tag. The bean is tagged on
     * the SurfaceView, which is what addMicrophoneMulti and requestMicrophoneMultiShutdown read.
     * If all six seats are taken, the bean gets no seat and nothing is shown.
     */
    private void setMicrophoneMultiLoadingSmallView(MicrophoneInfoBean bean) {
        Object object1 = txVideoMicrophone1.getTag();
        Object object11 = txVideoMicrophone1x.getTag();

        if (object1 == null && object11 == null) {
            bean.setSeatNo("1");
            txVideoMicrophone1.setTag(bean);
            flMicrophoneLoading1.setVisibility(VISIBLE);
            Glide.with(activity).load(bean.getPic()).into(imgMicrophoneHead1);
            return;
        }

        Object object2 = txVideoMicrophone2.getTag();
        Object object22 = txVideoMicrophone2x.getTag();
        if (object2 == null && object22 == null) {
            bean.setSeatNo("2");
            txVideoMicrophone2.setTag(bean);
            flMicrophoneLoading2.setVisibility(VISIBLE);
            Glide.with(activity).load(bean.getPic()).into(imgMicrophoneHead2);
            return;
        }

        Object object3 = txVideoMicrophone3.getTag();
        Object object33 = txVideoMicrophone3x.getTag();
        if (object3 == null && object33 == null) {
            bean.setSeatNo("3");
            txVideoMicrophone3.setTag(bean);
            flMicrophoneLoading3.setVisibility(VISIBLE);
            Glide.with(activity).load(bean.getPic()).into(imgMicrophoneHead3);
            return;
        }

        Object object4 = txVideoMicrophone4.getTag();
        Object object44 = txVideoMicrophone4x.getTag();
        if (object4 == null && object44 == null) {
            bean.setSeatNo("4");
            txVideoMicrophone4.setTag(bean);
            flMicrophoneLoading4.setVisibility(VISIBLE);
            Glide.with(activity).load(bean.getPic()).into(imgMicrophoneHead4);
            return;
        }

        Object object5 = txVideoMicrophone5.getTag();
        Object object55 = txVideoMicrophone5x.getTag();
        if (object5 == null && object55 == null) {
            bean.setSeatNo("5");
            txVideoMicrophone5.setTag(bean);
            flMicrophoneLoading5.setVisibility(VISIBLE);
            Glide.with(activity).load(bean.getPic()).into(imgMicrophoneHead5);
            return;
        }

        Object object6 = txVideoMicrophone6.getTag();
        Object object66 = txVideoMicrophone6x.getTag();
        if (object6 == null && object66 == null) {
            bean.setSeatNo("6");
            txVideoMicrophone6.setTag(bean);
            flMicrophoneLoading6.setVisibility(VISIBLE);
            Glide.with(activity).load(bean.getPic()).into(imgMicrophoneHead6);
        }
    }


    //============================End 连麦模块==============================================

    /**
     * 主播退出连麦,结束pk
     */
    private void requestMicrophoneMultiBigAnchorExit() {
        RxHttp.postJson("/api/tbt-mall-front-api/grapher/MLVB/close")
                .addQuery("number", liveRoomBean.number)
                .asClass(MyBaseResponse.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // A null code counts as failure and only the message is shown.
                    if (response.code != null && response.code.equals("0")) {
                        stopPK();
                    } else {
                        if (response.msg != null) {
                            Tip.show(response.msg);
                        }
                    }
                }, (throwable) -> {
                });
    }

    /**
     * 主播开启连麦
     */
    private void requestMicrophoneMultiStart() {
        // On code "0" the seats are reset and the push config is set to resolution 2, bitrate 800
        // to 1200 with auto adjust. The preview then moves to the anchor's seat view
        // txVideoMicrophone0x. Any other code only shows the server message, if there is one.
        RxHttp.postJson("/api/tbt-mall-front-api/grapher/MLVB/start")
                .addQuery("number", liveRoomBean.number)
                .asClass(MyBaseResponse.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    if (response.code != null && response.code.equals("0")) {
                        resetMicrophoneMultiView();
                        mLivePushConfig.setVideoResolution(2);
                        mLivePushConfig.setVideoBitrate(800);// 设置最小码率800
                        mLivePushConfig.setMaxVideoBitrate(1200);// 设置最大码率1200
                        mLivePushConfig.setAutoAdjustBitrate(true);// 设置是否自动调整码率
                        mLivePusher.setConfig(mLivePushConfig);
                        changeVideoPreView(txVideoMicrophone0x);
                    } else {
                        if (response.msg != null) {
                            Tip.show(response.msg);
                        }
                    }
                }, (throwable) -> {
                });
    }

    //==============================================================================
    //自动排麦
    /**
     * 邀请下一位主播连麦
     */
    private void requestMicrophoneAutoNext(String activityId) {
        //停止拉流
        stopPullPlayer(null);
        mPkResponse = null;
        // This chain has no observeOn, so all view work is posted onto the main thread through
        // llMenuMicrophone and then llMicrophoneAuto. The null check on llMicrophoneAuto guards
        // against views that are already gone.
        RxHttp.putJson("/api/tbt-mall-front-api/grapher/MLVB/connectNextRequest")
                .addQuery("activityId", activityId)
                .add("reqNumber", liveRoomBean.number)
                .add("enrollId", microphoneAutoEventInfo.getId())
                .asBaseCodeResponse(LiveMicrophoneAutoBean.AutoMicAnchorListDTO.class)
                .subscribe((response) -> llMenuMicrophone.post(() -> {
                    if (llMicrophoneAuto == null) {
                        return;
                    }
                    llMicrophoneAuto.post(() -> {
                        if (response == null || response.code == null) {
                            Tip.show(R.string.string_live_empty_data);
                            return;
                        }
                        if (response.code.equals("0")) {
                            if (response.data != null) {
                                // Replacing microphoneAutoEventInfo means the next call of this
                                // method sends this anchor's id as enrollId.
                                microphoneAutoEventInfo = response.data;
                                Glide.with(activity)
                                        .load(response.data.getPic())
                                        .apply(new RequestOptions().placeholder(R.drawable.user_icon))
                                        .into(imgMicrophoneAutoUser);
                                txtMicrophoneAutoUser.setText(response.data.getName());
                                llMicrophoneAutoAwait.setVisibility(VISIBLE);
                                txtMicrophoneAutoAwaitTip.setText(getResources().getString(R.string.string_live_now_invite_mic));
                            } else {
                                Tip.show(response.msg);
                            }
                        } else if (response.code.equals("800023")) {
                            new XPopup.Builder(activity)
                                    .asConfirm("", getResources().getString(R.string.string_live_last_is_finish_mic), null, null, new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            exitPkPush(false, null);
                                        }
                                    }, null, false, R.layout.layout_lib_my_confirm_popup).show();
                        } else {
                            Tip.show(response.msg);
                        }
                    });
                }), (at) -> {
                });

    }

    /**
     * 完成上一位连麦,查询直播活动中连麦用户列表
     */

    private void requestQueryMicAnchorList(String id) {
        // Loads the activity's mic anchor list and shows it in a dialog. Picking an anchor
        // switches to auto-mic mode. It applies the same push config as
        // requestMicrophoneMultiStart and moves the preview to txVideoMicrophoneAuto0.
        RxHttp.get("/api/tbt-mall-front-api/grapher/MLVB/queryMicAnchorList")
                .add("activityId", id)
                .asBaseCodeResponse(LiveMicrophoneAutoBean.class)
                .subscribe((response) -> llMenuMicrophone.post(() -> {
                    if (response == null || !response.code.equals("0") || response.data == null) {
                        Tip.show(response.msg);
                        return;
                    }
                    mLiveMicrophoneAutoInfoDialog = new XPopup.Builder(activity)
                            .asCustom(new LiveMicrophoneAutoInfoDialog(activity, id, liveRoomBean.number, response.data, new Function1<LiveMicrophoneAutoBean.AutoMicAnchorListDTO, Unit>() {
                                @Override
                                public Unit invoke(LiveMicrophoneAutoBean.AutoMicAnchorListDTO autoMicAnchorListDTO) {
                                    // Auto-mic reuses the mIsBeingPK flag to mark the session as
                                    // active.
                                    mIsBeingPK = true;
                                    llMicrophoneAuto.setVisibility(VISIBLE);
                                    llMicrophoneAutoList.setVisibility(VISIBLE);
                                    microphoneAutoEventInfo = autoMicAnchorListDTO;
                                    txtMenuMicrophone.setText(getResources().getString(R.string.string_live_mic_ing));
                                    imgMenuMicrophone.setImageResource(R.drawable.icon_livemenu_microphone_selected_36);
                                    Glide.with(activity).load(autoMicAnchorListDTO.getPic()).apply(new RequestOptions().placeholder(R.drawable.user_icon))
                                            .into(imgMicrophoneAutoUser);
                                    txtMicrophoneAutoUser.setText(autoMicAnchorListDTO.getName());
                                    mLivePushConfig.setVideoResolution(2);
                                    mLivePushConfig.setVideoBitrate(800);// 设置最小码率800
                                    mLivePushConfig.setMaxVideoBitrate(1200);// 设置最大码率1200
                                    mLivePushConfig.setAutoAdjustBitrate(true);// 设置是否自动调整码率
                                    mLivePusher.setConfig(mLivePushConfig);
                                    changeVideoPreView(txVideoMicrophoneAuto0);
                                    return null;
                                }
                            }));
                    mLiveMicrophoneAutoInfoDialog.show();
                }), (at) -> {
                });

    }
}
