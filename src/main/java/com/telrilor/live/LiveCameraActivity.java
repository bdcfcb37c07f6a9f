/*
 * Runs the broadcaster side of a live room. It reads the room number from the launching intent,
 * requests camera, microphone, phone-state and storage permissions, and has the presenter load the
 * room details. When the presenter returns them through setLiveCameraInfo, a
 * LinkMicLivingCameraView is built and placed in the content container, and later calls reuse it.
 * onPause and onResume pause and resume pushing through the view's leaveState flag, and on return
 * the room status is checked again over HTTP. Back press and the two dialogs end mix and PK
 * sessions before asking the presenter to close or stop the room, and the presenter's callbacks
 * then finish the screen.
 */
package com.telrilor.live;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.telrilor.library.commons.bean.base.BaseResponse;
import com.telrilor.library.commons.common.CommonActivity;
import com.telrilor.library.view.dialog.CustomDialog;
import com.telrilor.live.bean.LiveRoomBannedUser;
import com.telrilor.live.bean.LiveRoomBean;
import com.telrilor.live.bean.LiveRoomProductBean;
import com.telrilor.live.presenter.ErrorTipHandler;
import com.telrilor.live.presenter.LivingCameraPresenterImp;
import com.telrilor.live.presenter.view.ILivingCameraView;
import com.telrilor.live.ui.live_finish.LiveFinishActivity;
import com.telrilor.live.utils.LiveConstants;
import com.telrilor.live.widget.LinkMicLivingCameraView;
import com.permissionx.guolindev.PermissionX;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.rxjava.rxlife.RxLife;
import com.jalronex.library.utils.Tip;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.RxHttp;

@Route(path = "/live/LiveCameraActivity")
public class LiveCameraActivity extends CommonActivity implements LinkMicLivingCameraView.RecyclerViewOntouch, ILivingCameraView {
    /**
     * Built in initView with this activity as both context and view, so its results arrive through
     * the ILivingCameraView callbacks below.
     */
    public LivingCameraPresenterImp liveingCameraPresenterImp;
    private RelativeLayout mContentView;
    /**
     * Starts empty and is replaced from the LiveConstants.LIVE_NUM extra in initView and
     * onNewIntent; every HTTP request, presenter call and room exit uses it.
     */
    private String liveNumber = "";
    private LinkMicLivingCameraView cameraView;
    /**
     * Set by onPause and onUserLeaveHint and cleared by onResume; setStopLiveStream also reads it,
     * so a stop result that arrives while the screen is in the background does not finish it.
     */
    private boolean isOnUserLeaveHint;
    /**
     * Holds the connectivity state from the previous netWorkChange call, because it is written
     * only after isNetworkCauseStopPushing has read it.
     */
    private boolean mIsNetworkConnect;
    private LiveRoomBean mLiveRoomBean;

    @Override
    public int bindLayout() {
        return R.layout.live_camera_activity;
    }

    @Override
    public void initView(Activity mActivity) {
        // 保持屏幕常亮，不会锁屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        liveNumber = getIntent().getStringExtra(LiveConstants.LIVE_NUM);
        // The grant callback is empty, so the room load below goes ahead whatever the user grants.
        initPermission();
        mContentView = findViewById(R.id.content_view);
        liveingCameraPresenterImp = new LivingCameraPresenterImp(this, this);
        // The call is asynchronous, and cameraView is created only when setLiveCameraInfo receives
        // the result; until then cameraView is null, hence the null checks in the lifecycle
        // methods.
        liveingCameraPresenterImp.getLiveCameraInfo(liveNumber);
    }

    @Override
    public void initData(Context mActivity) {

    }

    void initPermission() {
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.string_live_permission_need), getResources().getString(R.string.string_live_confirm), getResources().getString(R.string.string_live_cancel));
                })
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, getResources().getString(R.string.string_live_permission_need), getResources().getString(R.string.string_live_confirm), getResources().getString(R.string.string_live_cancel));
                })
                .request((allGranted, grantedList, deniedList) -> {

                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the room number and the stored intent change here; setIntent lets a later
        // setLiveCameraInfo read the new isStartNow extra through getIntent.
        liveNumber = (String) intent.getSerializableExtra(LiveConstants.LIVE_NUM);
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Acts only after a pause, so the first resume after creation does nothing beyond the
        // superclass.
        if (isOnUserLeaveHint) {
            isOnUserLeaveHint = false;
            // A leaveState of 1 means onPause stopped an active push; with 0 nothing was pushing,
            // so there is nothing to restart.
            if (cameraView != null && cameraView.leaveState == 1) {
                cameraView.OnResume();
                // Checks the room status again after resuming, so a room that ended in the
                // background closes this screen.
                requestLiveRoomInfo();
            }
        }
    }

    @Override
    protected void onPause() {
        isOnUserLeaveHint = true;
        //home
        if (cameraView != null) {
            // Pushing counts as active only when both the mIsPushing field and isPushing() are
            // true; the same pair gates the confirm dialog in onBackPressed.
            if (cameraView.mIsPushing && cameraView.isPushing()) {
                cameraView.leaveState = 1;
                cameraView.OnPause();
            } else {
                cameraView.leaveState = 0;
            }
        }
        super.onPause();
    }

    private void requestLiveRoomInfo() {
        // The %s placeholder is filled with liveNumber.
        RxHttp.get("/api/tbt-mall-front-api/grapher/room/info/%s", liveNumber)
                .asBaseCodeResponse(LiveRoomBean.class)
                .as(RxLife.asOnMain(LiveCameraActivity.this))
                .subscribe((response) -> {
                    if (response != null && response.code != null) {
                        // Code "101100" finishes the screen; with code "0" it finishes only when
                        // the room status is "17", the same value showFinishExitDialog sends to
                        // close the room.
                        if (response.code.equals("101100")) {
                            finish();
                        } else if (response.code.equals("0")) {
                            if (response.data != null && response.data.status != null && response.data.status.equals("17")) {
                                finish();
                            }
                        }
                    }
                }, ErrorTipHandler.INSTANCE);
    }

    @Override
    protected boolean setStatusBar() {
        //设置状态栏透明
        QMUIStatusBarHelper.translucent(this);
        return true;
    }


    @Override
    public void onBackPressed() {
        // The confirm dialog appears only while actually pushing; otherwise back leaves at once.
        if (cameraView != null && cameraView.isPushing() && cameraView.mIsPushing) {
            showStopLivingDialog();
        } else {
            finish();
        }
    }

    public void showFinishExitDialog() {
        CustomDialog dialog = new CustomDialog(this, getResources().getString(R.string.string_live_finish_live), getResources().getString(R.string.string_live_is_confirm_finish_live), getResources().getString(R.string.string_live_confirm), getResources().getString(R.string.string_live_cancel));
        dialog.SetCustomDialogCallBack(result -> {
            if (result) {
                // Mixing and PK are torn down before the presenter changes the room state, and the
                // same order is used in showStopLivingDialog.
                cameraView.requestLinkPlayCancelMix(true);
                cameraView.exitPkPush(true, null);
                // The presenter's answer comes back in setLiveCameraClose.
                liveingCameraPresenterImp.setLiveCameraClose(liveNumber, "17");
            }
        });
        dialog.show();
    }

    public void showStopLivingDialog() {
        CustomDialog dialog = new CustomDialog(this, getResources().getString(R.string.string_live_pause_live), getResources().getString(R.string.string_live_is_confirm_pause_live), getResources().getString(R.string.string_live_confirm), getResources().getString(R.string.string_live_cancel));
        dialog.SetCustomDialogCallBack(result -> {
            if (result) {
                cameraView.requestLinkPlayCancelMix(true);
                cameraView.exitPkPush(true, null);
                // The presenter's answer comes back in setStopLiveStream.
                liveingCameraPresenterImp.setStopLiveCamera(liveNumber);
            }
        });
        dialog.show();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        isOnUserLeaveHint = true;
    }

    @Override
    public void setLiveCameraInfo(LiveRoomBean mLiveRoomBean) {
        this.mLiveRoomBean = mLiveRoomBean;
        if (cameraView == null) {
            // The view is built once and gets the first room bean; on later calls only goodsNum
            // from a new bean reaches it, through setProdNum.
            cameraView = new LinkMicLivingCameraView(this, this, null, mLiveRoomBean);
            cameraView.initView();
            cameraView.initData();
        }
        cameraView.creatChat();
        // Clearing the container first detaches the view, so adding the same instance again does
        // not fail for already having a parent.
        mContentView.removeAllViews();
        mContentView.addView(cameraView);
        cameraView.setProdNum(mLiveRoomBean.goodsNum);
        try {
            // The flag comes from startLive and defaults to false when it is absent.
            if (getIntent().getBooleanExtra("isStartNow", false)) {
                cameraView.setStartNowLive();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLiveProuctList(LiveRoomProductBean mLiveRoomProductBean) {

    }

    @Override
    public void setLiveCameraStart(boolean isStart) {

    }

    @Override
    public void setLiveCameraClose(int code) {
        // Opens the finish screen with the room number under the "liveNum" key, then closes this
        // one.
        Intent mIntent = new Intent(this, LiveFinishActivity.class);
        mIntent.putExtra("liveNum", liveNumber);
        startActivity(mIntent);
        finish();
    }

    @Override
    public void setStopLiveStream(int code) {
        // Finishes only when the stop result arrives while the screen is in the foreground.
        if (!isOnUserLeaveHint) {
            finish();
        }
    }

    @Override
    public void setRecoveryLiveStream(int code) {

    }

    @Override
    public void setBannedUser(BaseResponse mData) {
    }

    @Override
    public void setLiveRoomBannedUsers(List<LiveRoomBannedUser> mBannedUsers) {

    }

    @Override
    public void setRemoveBannedUser(BaseResponse<String> mBannedUser) {

    }

    @Override
    public void touch(boolean isTouch) {
    }

    @Override
    public void netWorkChange(boolean mIsNetworkConnect) {
        super.netWorkChange(mIsNetworkConnect);
        if (mIsNetworkConnect) {
            Tip.show(R.string.string_live_network_recovery);
            // Pushing restarts only when the loss of network is what stopped it; see
            // isNetworkCauseStopPushing.
            if (isNetworkCauseStopPushing()) {
                cameraView.startPusher();
            }
        }
        // Written after the check, so the check compares against the state before this event.
        this.mIsNetworkConnect = mIsNetworkConnect;
    }

    boolean isNetworkCauseStopPushing() {
        // True only when the view exists, its pusher reports a network disconnect, it is not
        // pushing, and the previous recorded state was offline; the field defaults to false, so
        // the first "connected" event can restart a push that has dropped.
        return cameraView != null &&
                cameraView.isPusherNetDisconnect() &&
                !cameraView.isPushing() && !mIsNetworkConnect;
    }


    /**
     * 设置房间热度
     */
    @Override
    public void setlikeNum(String likeNum) {
        if (likeNum != null) {
            try {
                // A non-numeric value, or a call made before cameraView exists, throws inside the
                // try and is only printed.
                cameraView.setlikeNum(Long.parseLong(likeNum));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        //关闭房间
        if (cameraView != null) {
            // The room is shut down in this order before the superclass: stop chat messages, leave
            // the room, then stop camera and pusher.
            cameraView.unregistincomingChatRoomMsg();
            cameraView.leaveRoom(liveNumber);
            cameraView.stopCameraAndPusher();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 开启直播
     */
    public static void startLive(Context mContext, String liveNumber, Boolean isStartNow) {
        Intent mIntent = new Intent(mContext, LiveCameraActivity.class);
        mIntent.putExtra(LiveConstants.LIVE_NUM, liveNumber);
        // setLiveCameraInfo reads this flag back to decide whether to start broadcasting at once.
        mIntent.putExtra("isStartNow", isStartNow);
        mContext.startActivity(mIntent);
    }
}
