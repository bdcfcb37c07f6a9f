package com.telrilor.live.widget;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telrilor.library.commons.router.JumpUtils;
import com.telrilor.library.utils.DensityUtils;
import com.telrilor.library.utils.GlideUtil;
import com.telrilor.live.LiveCameraActivity;
import com.telrilor.live.R;
import com.telrilor.live.bean.LiveRoomBean;
import com.telrilor.live.beauty.EffectFragment;
import com.telrilor.live.presenter.LivingCameraPresenterImp;
import com.telrilor.live.presenter.view.ILinkMicView;
import com.telrilor.live.presenter.view.ILivingCameraView;
import com.telrilor.live.utils.LiveCountDownTextViewUtils;
import com.telrilor.live.utils.LiveRsBlur;
import com.tencent.mmkv.MMKV;
import com.jalronex.library.utils.NumberFormatUtils;

import java.io.Serializable;

public class LinkMicLivingCameraView extends RelativeLayout implements View.OnClickListener, Serializable, ILivingCameraView, ILinkMicView, EffectFragment.IEffectCallback {

    public LiveCountDownTextView txtLiveCountDown;
    public LiveCameraActivity activity;
    public ImageView imgLiveBg;
    public ImageView heaImage;
    public TextView liverName, txtStartLiving;
    public TextView OnlineNum;
    private TextView txtLiveResume;
    public LinearLayout llLiveState;//直播未开始
    private TextView txtLiveTitle;
    private TextView txtLiveRoomNum;

    public LiveRoomBean liveRoomBean;
    public LivingCameraPresenterImp liveingPresenterImp;
    private TextView lotteryText;
    private LinearLayout luckImage;
    public TextView greatNumTv;
    public TextView watchNumTv;//观看人数

    public boolean mIsPushing = false;
    public View mPushTopView;
    public View mPushBottomView;//连麦悬浮窗

    private void setSurfaceViewBackground(SurfaceView surfaceView) {
        // The media overlay puts this surface above the main video surface, and the translucent
        // format lets transparent areas show what lies beneath. The view starts hidden.
        surfaceView.setZOrderMediaOverlay(true);
        surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        surfaceView.setVisibility(View.GONE);
    }

    private CountDownTimer LuckDrawTimer;

    private int drowLuckTime=0;

    public void initTimer(){
        // The delay is in milliseconds with one tick per second. If drowLuckTime is still 0 here,
        // start() calls onFinish() at once, so the "award opened" text and the five-minute image
        // timer begin immediately with no countdown shown.
        LuckDrawTimer = new CountDownTimer(drowLuckTime, 1000) {
            @Override
            public void onTick(long l) {
                // This converts remaining milliseconds to mm:ss with truncating division. For
                // example, 754000 gives 12:34 and 64999 gives 01:04. Minutes are never wrapped
                // into hours, so 75 minutes shows as 75:00.
                int m = (int) (l / 1000 / 60);
                int s = (int) (l / 1000 - (long) (m * 60));
                if (m >= 10) {
                    if (s >= 10) {
                        lotteryText.setText(m + ":" + s);
                    } else {
                        lotteryText.setText(m + ":0" + s);
                    }

                } else if (m > 0) {
                    if (s >= 10) {
                        lotteryText.setText("0" + m + ":" + s);
                    } else {
                        lotteryText.setText("0" + m + ":0" + s);
                    }

                } else {
                    if (s >= 10) {
                        lotteryText.setText("00:" + s);
                    } else {
                        lotteryText.setText("00:0" + s);
                    }

                }

            }

            @Override
            public void onFinish() {
                drowLuckTime=0;
                lotteryText.setText(getResources().getString(R.string.string_live_had_open_award));
                // The image is shown for 300000 ms, which is five minutes, and then hidden.
                // jionDrowTime is reset to 0 when that timer ends.
                jionDrowTime = 300000;
                drowImagetimer = new CountDownTimer(jionDrowTime, 1000) {
                    @Override
                    public void onTick(long l) {
                        // Visibility is set again on every tick, so the image stays visible for
                        // the whole window.
                        luckImage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish() {
                        luckImage.setVisibility(View.GONE);
                        jionDrowTime = 0;
                    }
                }.start();
            }
        };
        LuckDrawTimer.start();
    }

    private CountDownTimer drowImagetimer;
    private long jionDrowTime;

    /**
     * PK mode shows both the top and bottom overlay views, and any other mode hides both.
     */
    private void showPKPushViewStyle(boolean isPk) {
        mPushTopView.setVisibility(isPk ? VISIBLE : GONE);
        mPushBottomView.setVisibility(isPk ? VISIBLE : GONE);
    }

    private void startRemoteView() {
        // Only act when no stream is pushing. mIsPushing tells a first start apart from a resume,
        // and it is set only after the start request is issued.
        if (!isPushing()) {
            if (mIsPushing) {//主播继续直播
                // A resume is requested only for status "16". Any other status does nothing here
                // once a push has already been started.
                if ("16".equals(liveRoomBean.status)) {
                    liveingPresenterImp.setRecoveryLiveCamera(liveRoomBean.number);
                }
            } else {//开始推流
                liveingPresenterImp.setLiveCameraStart(liveRoomBean.number);
                mIsPushing = true;
            }
        }
    }


    public void initData() {
        llLiveState.setVisibility(View.VISIBLE);
        if ("15".equals(liveRoomBean.status)) {//未开播，显示倒计时
            txtLiveResume.setVisibility(GONE);
            txtLiveCountDown.setVisibility(View.VISIBLE);
            txtLiveCountDown
                    .setBeforeIndex(0)//时间格式每一项开始
                    .setCountDownClickable(false)//设置可否“重新计时”
                    .setIsShowComplete(true)//设置是否显示“完成”文字
                    .setShowFormatTime(true)//设置格式化时间
                    .setOnCountDownTickListener((time, formatTime, textView) -> {
                        textView.setTextSize(20);
                        textView.setText(LiveCountDownTextViewUtils.getMixedText(formatTime, textView.getTimeIndexes(), DensityUtils.dip2px(26)));
                    })
                    .setOnCountDownFinishListener(() -> {
                        txtLiveCountDown.setText(getResources().getString(R.string.string_live_had_appointment_live_please_start));
                    });
            // A negative timestamp means the scheduled time has passed, so the start prompt is
            // shown without counting down.
            if (liveRoomBean.timeStamp < 0) {
                txtLiveCountDown.setText(getResources().getString(R.string.string_live_had_appointment_live_please_start));
            } else {
                // timeStamp is in milliseconds and the countdown takes seconds. For example, 90000
                // becomes 90.
                txtLiveCountDown.startCountDown(liveRoomBean.timeStamp / 1000);
            }
        } else {
            txtLiveCountDown.setVisibility(View.GONE);
            // This placeholder title is replaced further down whenever liveRoomBean.title is
            // non-empty.
            txtLiveTitle.setText(getResources().getString(R.string.string_live_stopping));
            if ("16".equals(liveRoomBean.status)) {
                imgLiveBg.setVisibility(View.VISIBLE);
                txtStartLiving.setText(getResources().getString(R.string.string_live_keep_live));
            } else {
                imgLiveBg.setVisibility(View.GONE);
                txtLiveTitle.setText(getResources().getString(R.string.string_live_time_had));
                txtStartLiving.setText(getResources().getString(R.string.string_live_send_live));
            }
        }
        // Glide refuses to start a load for an activity that is already being destroyed.
        if (!activity.isFinishing()) {
            Glide.with(activity)
                    .asBitmap()
                    .load(liveRoomBean.squareCover)
                    .apply(GlideUtil.getRequestOptions())
                    .into(new ViewTarget<ImageView, Bitmap>(imgLiveBg) {

                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            try {//模糊失败时显示原图
                                Bitmap blur = LiveRsBlur.rsBlur(activity, bitmap);
                                imgLiveBg.setImageBitmap(blur);
                            } catch (Exception e) {
                                e.printStackTrace();
                                imgLiveBg.setImageBitmap(bitmap);
                            }
                        }
                    });

        }
        liverName.setText(liveRoomBean.anchorName);
        txtLiveRoomNum.setText(getResources().getString(R.string.string_live_ID_) + liveRoomBean.number);
        Glide.with(activity).load(liveRoomBean.anchorPic).apply((new RequestOptions()).placeholder(R.drawable.user_icon)).into(heaImage);

        // An empty count leaves whatever text the view already shows.
        if (!TextUtils.isEmpty(liveRoomBean.onlineNum)) {
            OnlineNum.setText(NumberFormatUtils.INSTANCE.withFriendlyFormat(liveRoomBean.onlineNum) + getResources().getString(R.string.string_live_online));
        }
        if (!TextUtils.isEmpty(liveRoomBean.likeNum)) {
            greatNumTv.setText(NumberFormatUtils.INSTANCE.withFriendlyFormat(liveRoomBean.likeNum) + getResources().getString(R.string.string_live_zan));
        }

        if (!TextUtils.isEmpty(liveRoomBean.watchNum)) {
            watchNumTv.setText(NumberFormatUtils.INSTANCE.withFriendlyFormat(liveRoomBean.watchNum) + getResources().getString(R.string.string_live_watch));
        }

        if (!TextUtils.isEmpty(liveRoomBean.title)) {
            txtLiveTitle.setText(liveRoomBean.title);
        }
    }

    public boolean checkLogin() {
        String mmkvUid = MMKV.defaultMMKV().decodeString("uid");
        // Returns true when no uid is stored, after opening the login page. Callers should stop
        // their action on true.
        if (mmkvUid == null || TextUtils.isEmpty(mmkvUid)) {
            JumpUtils.toActivity("taobutingapp://tstlogin");
            return true;
        }
        return false;
    }

}
