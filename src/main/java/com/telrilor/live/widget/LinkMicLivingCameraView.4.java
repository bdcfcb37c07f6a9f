package com.telrilor.live.widget;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.telrilor.library.commons.router.ARouterUtils;
import com.telrilor.library.commons.service.TstServiceIProvider;
import com.telrilor.library.config.RunningEnv;
import com.telrilor.library.view.dialog.CustomDialogV2;
import com.telrilor.live.LiveCameraActivity;
import com.telrilor.live.R;
import com.telrilor.live.bean.LinkPlayAnchorInfo;
import com.telrilor.live.bean.LiveRoomBean;
import com.telrilor.live.bean.PlayerItem;
import com.telrilor.live.bean.live_auto.LiveMicrophoneAutoBean;
import com.telrilor.live.beauty.EffectFragment;
import com.telrilor.live.dailog.LiveCloseOptionPopup;
import com.telrilor.live.dailog.LiveMenuMoreDialog;
import com.telrilor.live.dailog.LiveMicrophoneSingleRequestPopup;
import com.telrilor.live.dailog.LiveMicrophoneTypeDialog;
import com.telrilor.live.dailog.goods.LiveGoodsListDialog;
import com.telrilor.live.dailog.live_link.LiveLinkMicDialog;
import com.telrilor.live.dailog.live_link.LiveLinkPlayDialog;
import com.telrilor.live.dailog.live_microphone_auto.LiveMicrophoneAutoListDialog;
import com.telrilor.live.dailog.live_microphone_auto.LiveMicrophoneReserveInputNumDialog;
import com.telrilor.live.dailog.silence.LiveSilenceListDialog;
import com.telrilor.live.presenter.LivingCameraPresenterImp;
import com.telrilor.live.presenter.view.ILinkMicView;
import com.telrilor.live.presenter.view.ILivingCameraView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.rxjava.rxlife.RxLife;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.jalronex.library.network.parser.MyBaseResponse;
import com.jalronex.library.utils.Tip;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import rxhttp.RxHttp;

/**
 * Anchor-side live camera view. It routes the menu clicks and drives three mic modes: PK,
 * multi-person mic and point-to-point link play with one other anchor. The link-play state is held
 * in mLinkPlayInfo, mIsBeingLinkPlay, mLinkPlayMicOpen and mLinkPlayIsShowMeWindow.
 */
public class LinkMicLivingCameraView extends RelativeLayout implements View.OnClickListener, Serializable, ILivingCameraView, ILinkMicView, EffectFragment.IEffectCallback {
    public LiveRoomBean liveRoomBean;
    public LiveCameraActivity activity;
    public Handler mHandler;
    public String anchorNum;
    public boolean mIsBeingPK = false; //PK
    public boolean mIsBeingMicrophoneMulti = false; //多人连麦
    public boolean mIsAnchorMicrophoneMulti = false; //主播发起多人连麦
    public LivingCameraPresenterImp liveingPresenterImp;
    public LinearLayout llLiveState;

    public LinearLayout llLiveBitrate;

    public LinearLayout llMenuJoinLive;
    private ImageView imgMenuJoinLive;
    private TextView txtMenuJoinLive;

    private BasePopupView mPkDialog;

    public LinearLayout llMenuMore;
    //推流器
    public TXLivePusher mLivePusher;
    public boolean mIsPushing = false;

    /**
     * Camera and mirror preferences are read once from the default MMKV store when the view is
     * created. Front and rear camera keep separate mirror flags. The defaults are front camera,
     * front mirroring on and rear mirroring off.
     */
    private Boolean isFrontCamera = MMKV.defaultMMKV().decodeBool("sp_live_push_setting_is_front", true);
    private Boolean isMirror = MMKV.defaultMMKV().decodeBool("sp_live_push_setting_is_mirror", true);
    private Boolean isMirrorBehind = MMKV.defaultMMKV().decodeBool("sp_live_push_setting_is_mirror_behind", false);
    private Boolean isShowBitrate = true;

    private SurfaceView txVideoMicrophone1, txVideoMicrophone2, txVideoMicrophone3, txVideoMicrophone4, txVideoMicrophone5, txVideoMicrophone6;
    private TXCloudVideoView txVideoMicrophone1x, txVideoMicrophone2x, txVideoMicrophone3x, txVideoMicrophone4x, txVideoMicrophone5x, txVideoMicrophone6x;
    private BasePopupView mMicrophoneSingleRequestDialog; //单人连麦请求的Dialog
    private BasePopupView mLiveMicrophoneReserveInputNumDialog; //输入连麦人数

    private LiveMicrophoneAutoBean.AutoMicAnchorListDTO microphoneAutoEventInfo; //自动排麦PK信息

    //点推点连麦
    private TXCloudVideoView txVideoLinkPlayPush, txVideoLinkPlayPull;
    private FrameLayout flLinkPlayPush, flLinkPlay;

    //自己画面底部 控制
    private LinearLayout llLinkPlayMini;
    private ImageView imgLinkPlayMic;
    private ImageView imgLinkPlayMini;
    private TextView txtLinkPlayOtherName;

    //连麦的Dialog
    private CustomDialogV2 linkPlayStartDialog;

    //点推点连麦对方主播的信息
    public LinkPlayAnchorInfo mLinkPlayInfo;
    //自己是否上麦著
    public boolean mIsBeingLinkPlay = false;
    //自己画面麦上状态 true 没有静音  false 有静音
    private boolean mLinkPlayMicOpen = true;
    //自己窗口显示状态 true 不是缩小状态
    private boolean mLinkPlayIsShowMeWindow = true;

    // 直播播放列表
    protected HashMap<String, PlayerItem> mPlayers = new LinkedHashMap<>();

    /**
     * Dispatches every click by view id. Share, start, beauty and goods return at once when
     * checkLogin() is true, and so does the silence entry in the more menu.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txt_back) {
            activity.onBackPressed();
        } else if (view.getId() == R.id.txt_live_resume) {
            liveingPresenterImp.setRecoveryLiveCamera(liveRoomBean.number);
        } else if (view.getId() == R.id.ll_menu_share) {
            if (checkLogin()) {
                return;
            }
            ARouterUtils.getService("/share/TstServiceImpl", TstServiceIProvider.class)
                    .shareMinProgramCode(liveRoomBean.number, liveRoomBean.squareCover, liveRoomBean.title);
        } else if (view.getId() == R.id.img_close_live) {
            // Tag 2 is sent only when both mIsPushing and isPushing() are true and status is not
            // "15". In every other case the popup gets 0.
            int tag = 0;
            if (mIsPushing && isPushing() && !liveRoomBean.status.equals("15")) {
                tag = 2;
            } else {
                tag = 0;
            }
            // The state bar is hidden while the close popup is open. The callback shows it again
            // only for status "15" or when pushing has stopped, so during an active push it stays
            // hidden.
            llLiveState.setVisibility(View.GONE);
            new XPopup.Builder(activity)
                    .hasBlurBg(true)
                    .asCustom(new LiveCloseOptionPopup(activity, tag, new Function1<Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer type) {
                            if (liveRoomBean.status.equals("15")) {
                                llLiveState.setVisibility(View.VISIBLE);
                            } else {
                                if (!isPushing() || !mIsPushing) {
                                    llLiveState.setVisibility(View.VISIBLE);
                                }
                            }

                            // Type 2 stops the live directly only when neither PK nor multi-mic is
                            // running. Otherwise the user first confirms ending the mic session,
                            // and the live is stopped after that.
                            if (type == 2) {
                                if (!mIsBeingPK && !mIsBeingMicrophoneMulti) {
                                    liveingPresenterImp.setStopLiveCamera(liveRoomBean.number);
                                } else {
                                    stopMicrophonePopup(true);
                                }
                            } else if (type == 3) {
                                activity.showFinishExitDialog();
                            }
                            return null;
                        }
                    }))
                    .show();
        } else if (view.getId() == R.id.txt_start_live) {
            if (checkLogin()) {
                return;
            }
            openCameraPreviewCV(1);
        } else if (view.getId() == R.id.ll_menu_beauty) {
            if (checkLogin()) {
                return;
            }
            openCameraPreviewCV(2);
        } else if (view.getId() == R.id.ll_menu_goods) {
            if (checkLogin()) {
                return;
            }
            if (RunningEnv.isFastDoubleClick()) {
                return;
            }
            new XPopup.Builder(activity).asCustom(
                    new LiveGoodsListDialog(activity,
                            liveRoomBean.number,
                            liveRoomBean.uid,
                            0)).show();
        } else if (view.getId() == R.id.ll_menu_microphone) {
            // Any exception thrown while building the mic dialogs is only printed, so the click
            // then has no effect.
            try {
                // A tag of 1 on the join-live menu blocks the mic menu. The cast requires any tag
                // set on it to be an Integer.
                if (llMenuJoinLive.getTag() != null && ((Integer) llMenuJoinLive.getTag()) == 1) {
                    Tip.show(R.string.string_live_linking_mic_no_used);
                    return;
                }

                // While PK or multi-mic is running, the mic button offers to stop that session
                // instead of starting another one.
                if (mIsBeingPK || mIsBeingMicrophoneMulti) {
                    stopMicrophonePopup(false);
                } else {
                    new XPopup.Builder(activity)
                            .asCustom(new LiveMicrophoneTypeDialog(activity, new Function1<Integer, Unit>() {
                                @Override
                                public Unit invoke(Integer typeTag) {
                                    if (typeTag == 1) { //连麦
                                        // The link-mic dialog reads anchorNumber from
                                        // liveRoomBean, so anchorNum is copied in before the
                                        // dialog is built.
                                        liveRoomBean.anchorNumber = anchorNum;
                                        mPkDialog = new XPopup.Builder(activity).moveUpToKeyboard(false)
                                                .asCustom(new LiveLinkMicDialog(activity, liveRoomBean, null, linkMicInfoBean -> {
                                                    mMicrophoneSingleRequestDialog = new XPopup.Builder(activity)
                                                            .popupAnimation(PopupAnimation.TranslateAlphaFromRight)
                                                            .hasShadowBg(false)
                                                            .dismissOnBackPressed(false)
                                                            .dismissOnTouchOutside(false)
                                                            .asCustom(new LiveMicrophoneSingleRequestPopup(activity, linkMicInfoBean, new Function0<Unit>() {
                                                                @Override
                                                                public Unit invoke() {
                                                                    // When the single request popup calls back, the
                                                                    // request for this number is shut down with -1 as
                                                                    // the second argument.
                                                                    requestMicrophoneMultiShutdown(linkMicInfoBean.number, -1);
                                                                    return null;
                                                                }
                                                            }));
                                                    mMicrophoneSingleRequestDialog.show();
                                                    return null;
                                                }));
                                        mPkDialog.show();
                                    } else if (typeTag == 2) {
                                        // The flag is set before the request, so it is already
                                        // true while the start request is in flight.
                                        mIsAnchorMicrophoneMulti = true;
                                        requestMicrophoneMultiStart();
                                    } else if (typeTag == 3) {
                                        mLiveMicrophoneReserveInputNumDialog = new XPopup.Builder(activity)
                                                .asCustom(new LiveMicrophoneReserveInputNumDialog(activity, liveRoomBean.number, new Function1<String, Unit>() {
                                                    @Override
                                                    public Unit invoke(String anchorNumber) {
                                                        requestQueryMicAnchorList(anchorNumber);
                                                        return null;
                                                    }
                                                }));
                                        mLiveMicrophoneReserveInputNumDialog.show();

                                    }

                                    return null;
                                }
                            })
                            ).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (view.getId() == R.id.txt_microphone_auto_next) {
            // Next and list for the auto mic queue act only during PK and only when
            // microphoneAutoEventInfo carries an activity id. Otherwise the click is ignored.
            if (mIsBeingPK) {
                if (microphoneAutoEventInfo != null && microphoneAutoEventInfo.getActivityId() != null) {
                    requestMicrophoneAutoNext(microphoneAutoEventInfo.getActivityId());
                }
            }
        } else if (view.getId() == R.id.ll_microphone_auto_list) {
            if (mIsBeingPK) {
                if (microphoneAutoEventInfo != null && microphoneAutoEventInfo.getActivityId() != null) {
                    new XPopup.Builder(activity)
                            .asCustom(new LiveMicrophoneAutoListDialog(activity, microphoneAutoEventInfo.getActivityId())).show();
                }
            }
        } else if (view.getId() == R.id.lucy_draw_view) {
            requestLuckyBag();
        } else if (view.getId() == R.id.ll_menu_more) {
            LiveMenuMoreDialog moreDialog = new LiveMenuMoreDialog(activity,
                    1,
                    new Function1<Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer type) {
                            if (type == 1) {
                                setMirror(true);
                            } else if (type == 2) {
                                switchCamera();
                            } else if (type == 3) {
                            } else if (type == 5) { //打开禁言
                                if (checkLogin()) {
                                    return null;
                                }
                                new XPopup.Builder(activity)
                                        .asCustom(new LiveSilenceListDialog(activity, anchorNum, liveRoomBean.number)).show();
                            }

                            return null;
                        }
                    },
                    new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean isChecked) {
                            isShowBitrate = isChecked;
                            if (isShowBitrate) {
                                llLiveBitrate.setVisibility(View.VISIBLE);
                            } else {
                                llLiveBitrate.setVisibility(View.GONE);
                            }
                            return null;
                        }
                    });

            // The more dialog shows the mirror flag of the camera in use: isMirror for the front
            // camera, isMirrorBehind for the rear one.
            if (isFrontCamera) {
                moreDialog.setMirror(isMirror);
            } else {
                moreDialog.setMirror(isMirrorBehind);
            }
            moreDialog.setBitrate(isShowBitrate);

            new XPopup.Builder(activity).asCustom(moreDialog).show();
        } else if (view.getId() == R.id.fl_microphone_add_1) {
            // Each slot from 1 to 6 passes its own index together with its matching SurfaceView
            // and TXCloudVideoView pair.
            addMicrophoneMulti(1, txVideoMicrophone1, txVideoMicrophone1x);
        } else if (view.getId() == R.id.fl_microphone_add_2) {
            addMicrophoneMulti(2, txVideoMicrophone2, txVideoMicrophone2x);
        } else if (view.getId() == R.id.fl_microphone_add_3) {
            addMicrophoneMulti(3, txVideoMicrophone3, txVideoMicrophone3x);
        } else if (view.getId() == R.id.fl_microphone_add_4) {
            addMicrophoneMulti(4, txVideoMicrophone4, txVideoMicrophone4x);
        } else if (view.getId() == R.id.fl_microphone_add_5) {
            addMicrophoneMulti(5, txVideoMicrophone5, txVideoMicrophone5x);
        } else if (view.getId() == R.id.fl_microphone_add_6) {
            addMicrophoneMulti(6, txVideoMicrophone6, txVideoMicrophone6x);
        } else if (view.getId() == R.id.ll_menu_join_live) {
            // Link play is refused while PK or multi-mic is active, so this button never starts a
            // third mode on top of them.
            if (mIsBeingPK || mIsBeingMicrophoneMulti) {
                Tip.show(R.string.string_live_mic_linking_no_used);
                return;
            }
            // When already linked with known partner info, the user is asked to confirm stopping.
            // Without partner info, only the button icon and text are reset to idle.
            if (mIsBeingLinkPlay) {
                String _tip;
                if (mLinkPlayInfo != null) {
                    if (mLinkPlayInfo.nickname != null) {
                        _tip = String.format(getResources().getString(R.string.string_live_stop_ta_link), mLinkPlayInfo.nickname);
                    } else {
                        _tip = getResources().getString(R.string.string_live_is_stop_link);
                    }

                    new XPopup.Builder(activity)
                            .asConfirm(null, _tip, null, null, new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    requestLinkPlayCancelMix(false);
                                }
                            }, null, false, R.layout.layout_lib_my_confirm_popup)
                            .show();
                } else {
                    imgMenuJoinLive.setImageResource(R.drawable.icon_livemenu_joinlive_normal_32);
                    txtMenuJoinLive.setText(getResources().getString(R.string.string_live_link));
                }


            } else {
                LiveLinkPlayDialog linkPlayDialog = new LiveLinkPlayDialog(activity, liveRoomBean.number, new Function1<LinkPlayAnchorInfo, Unit>() {
                    @Override
                    public Unit invoke(LinkPlayAnchorInfo linkPlayAnchorInfo) {
                        // mLinkPlayInfo is set as soon as the invite starts, before the server
                        // confirms. It therefore also blocks a new invite while one is still
                        // pending.
                        if (mLinkPlayInfo == null) { //只有自己没有连麦的时候，才能弹窗连麦dialog
                            mLinkPlayInfo = linkPlayAnchorInfo;
                            showLinkPlayStartDialog(linkPlayAnchorInfo.nickname);
                            startLinkPlayTextTimer.start();
                        } else { //如果是自己已经连麦过，不能开始别人的，并且要能停止当前自己的
                            // With the same partner the user is offered a stop. With a different
                            // anchor a tip says to stop the current link first.
                            if (mLinkPlayInfo.uid == linkPlayAnchorInfo.uid) {
                                new XPopup.Builder(activity)
                                        .asConfirm(null, String.format(getResources().getString(R.string.string_live_stop_ta_link), mLinkPlayInfo.nickname), null, null, new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                requestLinkPlayCancelMix(false);
                                            }
                                        }, null, false, R.layout.layout_lib_my_confirm_popup)
                                        .show();
                            } else {
                                Tip.show(R.string.string_live_you_in_link_please_stop);
                            }
                        }
                        return null;
                    }
                });
                new XPopup.Builder(activity).moveUpToKeyboard(false).asCustom(linkPlayDialog).show();
            }
        } else if (view.getId() == R.id.fl_link_play_mic) {
            // The icon and the local flag change at once. The pusher is muted or unmuted only
            // after the mix request succeeds.
            if (mLinkPlayInfo != null) {
                if (mLinkPlayMicOpen) {
                    imgLinkPlayMic.setImageResource(R.drawable.icon_live_microphone_disabled_16);
                } else {
                    imgLinkPlayMic.setImageResource(R.drawable.icon_live_microphone_normal_16);
                }
                mLinkPlayMicOpen = !mLinkPlayMicOpen;

                requestLinkPlayCreateMix();
            }
        } else if (view.getId() == R.id.fl_link_play_show_my_window) {
            //缩小自己的窗口并静音
            mLinkPlayIsShowMeWindow = false;
            // Minimising always mutes as well, so both flags are false before the mix request.
            mLinkPlayMicOpen = false;
            flLinkPlayPush.setVisibility(INVISIBLE);
            imgLinkPlayMini.setVisibility(VISIBLE);

            requestLinkPlayCreateMix();
        } else if (view.getId() == R.id.ll_link_play_mini) {
            // Restoring acts only when minimised. It turns the mic back on together with the
            // window.
            if (!mLinkPlayIsShowMeWindow) {
                mLinkPlayIsShowMeWindow = true;
                mLinkPlayMicOpen = true;
                imgLinkPlayMic.setImageResource(R.drawable.icon_live_microphone_normal_16);
                flLinkPlayPush.setVisibility(VISIBLE);
                imgLinkPlayMini.setVisibility(GONE);

                requestLinkPlayCreateMix();
            }
        }
    }

    /**
     * Asks to confirm ending PK or multi-mic; the text depends on mIsBeingMicrophoneMulti. On
     * confirm the PK push is exited. With isLiveClose, the live is stopped 1000 ms later, posted
     * through llMenuMore. If llMenuMore is null, the live is not stopped.
     */
    private void stopMicrophonePopup(boolean isLiveClose) {
        String tip = getResources().getString(R.string.string_live_is_stop_mic);
        if (mIsBeingMicrophoneMulti) {
            tip = getResources().getString(R.string.string_live_is_stop_multi_mic);
        }
        new XPopup.Builder(activity)
                .asConfirm(null, tip, null, null, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        exitPkPush(false, null);
                        if (isLiveClose) {
                            if (llMenuMore != null) {
                                llMenuMore.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        liveingPresenterImp.setStopLiveCamera(liveRoomBean.number);
                                    }
                                }, 1000);
                            }
                        }
                    }
                }, null, false, R.layout.layout_lib_my_confirm_popup)
                .show();
    }

    /**
     * Builds the invite dialog for the chosen partner. Cancelling clears mLinkPlayInfo and stops
     * startLinkPlayTextTimer, so a new invite can be started afterwards.
     */
    private void showLinkPlayStartDialog(String nickname) {
        if (linkPlayStartDialog != null) {
            linkPlayStartDialog = null;
        }

        String mTip = String.format(getResources().getString(R.string.string_live_start_ta_link), nickname);
        linkPlayStartDialog = new CustomDialogV2(getContext(), mTip, "3", getResources().getString(R.string.string_live_cancel), "");
        linkPlayStartDialog.SetCustomDialogCallBack(cancel -> {
            if (cancel) {
                mLinkPlayInfo = null;
                startLinkPlayTextTimer.cancel();
            }
        });
        linkPlayStartDialog.setCanceledOnTouchOutside(false);
        linkPlayStartDialog.show();
    }

    /**
     * Requires mLinkPlayInfo to be set, since its liveRome is sent as the target. currentInputType
     * is 5 when the mic is off, else 0. mode is 1 when minimised, else 0. The own picture uses
     * fixed values: x 0.72, y 0.3, width and height 0.25. RxLife delivers the result on the main
     * thread, bound to this view's lifecycle.
     */
    public void requestLinkPlayCreateMix() {
        RxHttp.postJson("/api/tbt-mall-front-api/grapher/ml/createMix")
                .add("currentInputType", mLinkPlayMicOpen == false ? 5 : 0) //麦克是否打开
                .add("mode", mLinkPlayIsShowMeWindow == false ? 1 : 0) //是否是缩小状态
                .add("onTop", "current")
                .add("currentLiveNumber", liveRoomBean.number)
                .add("targetLiveNumber", mLinkPlayInfo.liveRome)
                .add("currentPointX", "0.72")
                .add("currentPointY", "0.3")
                .add("currentImgHeight", "0.25")
                .add("currentImgWidth", "0.25")
                .asClass(MyBaseResponse.class)
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<MyBaseResponse>() {
                    @Override
                    public void accept(MyBaseResponse response) throws Throwable {
                        if (response == null) {
                            return;
                        }

                        // Only code "0" counts as success. Any other code only shows a failure
                        // tip, and a null response or a request error changes nothing.
                        if ("0".equals(response.code)) {
                            if (mLivePusher != null) {
                                mLivePusher.setMute(!mLinkPlayMicOpen);
                            }

                            // Runs on every successful mix, including mic and window toggles.
                            // startLinkPlay returns early when the partner stream is already
                            // playing.
                            startLinkPlay();
                            llLinkPlayMini.setVisibility(View.VISIBLE);

                            // The linking flag and the button label are switched only here, after
                            // the server has accepted the mix.
                            mIsBeingLinkPlay = true;
                            imgMenuJoinLive.setImageResource(R.drawable.icon_livemenu_joinlive_selected_32);
                            txtMenuJoinLive.setText(getResources().getString(R.string.string_live_linking));

                            // A null nickname falls back to the generic linking label.
                            if (mLinkPlayInfo.nickname != null) {
                                txtLinkPlayOtherName.setText(String.format(getResources().getString(R.string.string_live_now_ta_link), mLinkPlayInfo.nickname));
                            } else {
                                txtLinkPlayOtherName.setText(getResources().getString(R.string.string_live_linking));
                            }

                        } else {


                            Tip.show(R.string.string_live_link_failed);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }

    /**
     * Does nothing unless the pusher is pushing and a partner is known. The player work is posted
     * to mHandler. mPlayers is keyed by the partner's liveRome: a playing entry is kept, and a
     * stale one is stopped before a new player replaces it.
     */
    private void startLinkPlay() {
        if (!mLivePusher.isPushing()) {

            return;
        }
        if (mLinkPlayInfo == null) {

            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPlayers.containsKey(mLinkPlayInfo.liveRome)) {
                    PlayerItem item = mPlayers.get(mLinkPlayInfo.liveRome);
                    if (item != null && item.player.isPlaying()) {

                        return;
                    }
                    //如果存在相同的liveRome并且并未有效播放，则停止后再播放
                    stopPullPlayer(mLinkPlayInfo.liveRome);
                }

                flLinkPlay.setVisibility(View.VISIBLE);

                // The own preview moves into the small push window only when it is not minimised.
                if (mLinkPlayIsShowMeWindow) {
                    changeVideoPreView(txVideoLinkPlayPush);
                }


                TXLivePlayConfig playConfig = new TXLivePlayConfig();
                //TXLivePlayer 直播拉流类
                final TXLivePlayer livePlayer = new TXLivePlayer(getContext());
                //直播拉流视图
                livePlayer.setPlayerView(txVideoLinkPlayPull);
                livePlayer.enableHardwareDecode(true);
                livePlayer.setRenderMode(0);
                livePlayer.setConfig(playConfig);
                PlayerItem _itemLinkPlayPull = new PlayerItem(txVideoLinkPlayPull, livePlayer);
                // The player is registered under liveRome before playback starts, so a repeated
                // call finds it and can tell whether it is already playing.
                mPlayers.put(mLinkPlayInfo.liveRome, _itemLinkPlayPull);
                livePlayer.setPlayListener(new ITXLivePlayListener() {
                    @Override
                    public void onPlayEvent(int event, Bundle param) {
                        // On event -2301 the same player is stopped and restarted on the same pull
                        // address. This repeats each time the event arrives.
                        if (event == -2301) {
                            livePlayer.stopPlay(false);
                            livePlayer.startPlay(LiveRoomBean.getLivePullAddress(mLinkPlayInfo.pullAddress), 0);

                        }
                    }

                    @Override
                    public void onNetStatus(Bundle bundle) {

                    }
                });
                livePlayer.startPlay(LiveRoomBean.getLivePullAddress(mLinkPlayInfo.pullAddress), 0);

            }
        });
    }
}
