/*
 * Plays live rooms as pages of a vertical pager, one LivingView per room, driven by callbacks from
 * LiveingPresenterImp. The room number comes from the intent, and onResume asks the presenter for
 * room info. setLiveInfo either leaves for a finish or playback screen, or builds the first page
 * and requests the room list, which setLiveList appends as more pages. Changing page stops the
 * current view and loads info for the new one. Pausing may start a floating window player; resume,
 * new intents and screen-off remove it.
 */
package com.telrilor.live;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrilor.library.commons.common.CommonActivity;
import com.telrilor.library.helper.LocationManager;
import com.telrilor.library.view.dialog.CustomDialog;
import com.telrilor.live.bean.LiveCouponBean;
import com.telrilor.live.bean.LiveDrawRecordBean;
import com.telrilor.live.bean.LiveRoomBean;
import com.telrilor.live.bean.LiveRoomProductBean;
import com.telrilor.live.bean.LiverInfoBean;
import com.telrilor.live.presenter.LiveingPresenterImp;
import com.telrilor.live.presenter.view.ILivingView;
import com.telrilor.live.ui.live_finish.LiveFinishActivity;
import com.telrilor.live.utils.LiveConstants;
import com.telrilor.live.utils.LiveFloatingWindowUtils;
import com.telrilor.live.widget.LivingView;
import com.telrilor.live.widget.VerticalViewPager;
import com.permissionx.guolindev.PermissionX;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mmkv.MMKV;
import com.jalronex.library.utils.Tip;

import java.util.ArrayList;
import java.util.List;

import lib.homhomlib.view2.DivergeView;

@Route(path = "/live/LiveActivity")
public class LiveActivity extends CommonActivity implements DivergeView.DivergeViewProvider, LivingView.RecyclerViewOntouch, ILivingView {
    private LiveFloatingWindowUtils liveFloatingWindowUtils;
    /**
     * The guide overlay takes two taps: the first swaps its image and text, the second hides it
     * and saves LIVE_FIRST_JOIN as false.
     */
    private boolean isfirstclick = true;
    private SharedPreferences sharedPreferences;
    /**
     * Kept index-aligned with liveList: each LivingView is added together with its LiveRoomBean,
     * so one pager position indexes both lists.
     */
    List<LivingView> viewList = new ArrayList<>();
    private ImageView bgImage;
    private final List<LiveRoomBean> liveList = new ArrayList<>();
    /**
     * Index of the shown page in viewList and liveList, so page changes to the same position are
     * ignored.
     */
    private int chooseItem = 0;
    private RelativeLayout mclayout;
    private ImageView firstImage;
    private TextView nextText;
    /**
     * Room number of the shown page; page changes and onNewIntent update it, and onResume fetches
     * info for it.
     */
    public String liveNum;
    /**
     * Set by the back key so onPause does not open the floating window while leaving.
     */
    private boolean isCancle = false;
    /**
     * The page now playing; null until the first setLiveInfo creates it, and every player, chat
     * and room call goes through it.
     */
    private LivingView wathcLive;
    public LiveingPresenterImp liveingPresenterImp;
    /**
     * Read by getBitmap, indexed by the Integer the caller passes.
     */
    public ArrayList<Bitmap> mList;
    private ScreenStatusReceiver mScreenStatusReceiver;
    private CustomDialog casheDialog;
    /**
     * Last connectivity reported to netWorkChange; starts false.
     */
    private boolean mIsNetworkConnect;
    /**
     * When non-null with a non-empty city it is passed along with the getLiveInfo calls.
     */
    private LocationManager.MapLocation location;

    private VerticalViewPager verticalViewPager;

    @Override
    public int bindLayout() {
        return R.layout.live_layout;
    }

    @Override
    public void initView(Activity activity) {
        // Keeps the screen awake for as long as this window shows.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        sharedPreferences = getSharedPreferences(LiveConstants.LIVE_SP, Context.MODE_PRIVATE);
        registSreenStatusReceiver();
        bgImage = findViewById(R.id.bn_image);
        // Any floating player from an earlier visit is closed, since this screen takes over
        // playback.
        LiveFloatingWindowUtils.remove(this);

        // Two extra keys are tried, then the number the floating window last played, so a launch
        // from that window still finds its room.
        liveNum = getIntent().getStringExtra(LiveConstants.LIVE_NUM);
        if (TextUtils.isEmpty(liveNum)) {
            liveNum = getIntent().getStringExtra("LIVE_NUM");
        }
        if (TextUtils.isEmpty(liveNum)) {
            liveNum = LiveFloatingWindowUtils.liveNumber;
        }

        // Created before the listeners below, which call it.
        liveingPresenterImp = new LiveingPresenterImp(activity, this);
        verticalViewPager = findViewById(R.id.verticalpager);
        firstImage = findViewById(R.id.first_image);
        mclayout = findViewById(R.id.mc_layout);
        mclayout.setOnClickListener(v -> {
            if (isfirstclick) {
                firstImage.setImageResource(R.drawable.live_default_img_click);
                nextText.setText(getResources().getString(R.string.string_live_i_know));
                isfirstclick = false;
            } else {
                mclayout.setVisibility(View.GONE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(LiveConstants.LIVE_FIRST_JOIN, false);
                editor.commit();
            }
        });
        // Defaults to true, so the guide overlay shows until a second tap saves false.
        boolean bol = sharedPreferences.getBoolean(LiveConstants.LIVE_FIRST_JOIN, true);
        if (bol) {
            mclayout.setVisibility(View.VISIBLE);
        } else {
            mclayout.setVisibility(View.GONE);
        }
        // Assigned after the overlay listener is set; that listener reads nextText only when
        // clicked, so this order works.
        nextText = findViewById(R.id.next_text);
        nextText.setOnClickListener(v -> {
            if (isfirstclick) {
                firstImage.setImageResource(R.drawable.live_default_img_click);
                nextText.setText(getResources().getString(R.string.string_live_i_know));
                isfirstclick = false;
            } else {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(LiveConstants.LIVE_FIRST_JOIN, false);
                editor.commit();
                mclayout.setVisibility(View.GONE);
            }
        });

        // Before the first setLiveInfo there is no current page, so paging does nothing.
        verticalViewPager.setOnVerticalPageChangeListener(position -> {
            if (wathcLive == null) {
                return;
            }
            if (position != chooseItem) {
                // Teardown runs before the switch: stop the player, leave the room, exit chat and
                // drop the message listener, so two pages never play or chat at once.
                if (wathcLive.mLivePlayer != null) {
                    wathcLive.mLivePlayer.stopPlay(true);
                }

                wathcLive.leaveRoom(liveNum);
                wathcLive.exitChatRoom();
                wathcLive.unregistincomingChatRoomMsg();
                wathcLive = viewList.get(position);

                if (location != null && !TextUtils.isEmpty(location.city)) {
                    // liveList.get(position) is valid only because liveList and viewList share
                    // indices.
                    liveingPresenterImp.getLiveInfo(liveList.get(position).number, location);
                } else {
                    liveingPresenterImp.getLiveInfo(liveList.get(position).number);
                }
                liveNum = liveList.get(position).number;
                chooseItem = position;

                // Position equals size minus one on the last page, for example 4 of 5 rooms, which
                // shows the end-reached tip.
                if (position == viewList.size() - 1) {
                    Tip.show(R.string.string_live_reach_end);
                }
            }

        });

        // On API 23 and above, without overlay permission the user is asked to grant it for the
        // floating window.
        if (Build.VERSION.SDK_INT >= 23 &&
                !Settings.canDrawOverlays(this)) {
            showCasheDialog();
        }

        initPermission();
    }


    /**
     * Asks for external storage write access; the reason and settings dialogs reuse the live
     * strings, and the result callback does nothing.
     */
    void initPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.string_live_permission_need), getResources().getString(R.string.string_live_confirm), getResources().getString(R.string.string_live_cancel));
                })
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, getResources().getString(R.string.string_live_permission_need), getResources().getString(R.string.string_live_confirm), getResources().getString(R.string.string_live_cancel));
                })
                .request((allGranted, grantedList, deniedList) -> {

                });
    }

    /**
     * Watches screen on and off broadcasts; onDestroy unregisters the receiver.
     */
    private void registSreenStatusReceiver() {
        mScreenStatusReceiver = new ScreenStatusReceiver();
        IntentFilter screenStatusIF = new IntentFilter();
        screenStatusIF.addAction(Intent.ACTION_SCREEN_ON);
        screenStatusIF.addAction(Intent.ACTION_SCREEN_OFF);
        this.registerReceiver(mScreenStatusReceiver, screenStatusIF);
    }


    /**
     * Only the screen-off branch acts; screen-on is received and ignored.
     */
    class ScreenStatusReceiver extends BroadcastReceiver {

        String SCREEN_ON = "android.intent.action.SCREEN_ON";
        String SCREEN_OFF = "android.intent.action.SCREEN_OFF";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (SCREEN_ON.equals(intent.getAction())) {

            } else if (SCREEN_OFF.equals(intent.getAction())) {
                // Drop the floating window when the screen turns off
                if (Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(LiveActivity.this)) {
                    LiveFloatingWindowUtils.remove(LiveActivity.this);
                }
            }
        }

    }

    /**
     * After any returned result, such as the overlay settings opened with request code 2, info for
     * the shown page is fetched again; any exception, including an index out of range while
     * liveList is empty, is caught and ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (liveList != null && liveList.get(chooseItem) != null) {
                if (location != null && !TextUtils.isEmpty(location.city)) {
                    liveingPresenterImp.getLiveInfo(liveList.get(chooseItem).number, location);
                } else {
                    liveingPresenterImp.getLiveInfo(liveList.get(chooseItem).number);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    protected boolean setStatusBar() {
        QMUIStatusBarHelper.translucent(this);
        return true;
    }

    /**
     * Every resume refetches info for liveNum, which runs setLiveInfo again and reinitialises the
     * current page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        liveingPresenterImp.getLiveInfo(liveNum);
        if (Build.VERSION.SDK_INT >= 23 &&
                Settings.canDrawOverlays(this)) {
            // Removal waits 100 ms and runs only once setLiveInfo has created
            // liveFloatingWindowUtils.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (liveFloatingWindowUtils != null) {
                        LiveFloatingWindowUtils.remove(LiveActivity.this);
                    }
                }
            }, 100);
        }
        // Restarts a player that onPause paused.
        if (wathcLive != null && wathcLive.mLivePlayer != null && !wathcLive.mLivePlayer.isPlaying()) {
            wathcLive.mLivePlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (wathcLive != null) {
                wathcLive.handleRemove();
                if (wathcLive.mLivePlayer != null) {
                    wathcLive.mLivePlayer.pause();
                }
            }

            // The floating window opens on pause only when the room status is not "15", the back
            // key was not pressed (it sets isCancle), and the view is neither cancelled
            // nor finished.
            if (wathcLive != null && !"15".equals(wathcLive.liveRoomBean.status) && !isCancle && !wathcLive.isCancle) {
                // A view marked finished also blocks the floating window, as does missing overlay
                // permission.
                if (Build.VERSION.SDK_INT >= 23 && !wathcLive.isfinish &&
                        Settings.canDrawOverlays(this)) {
                    if (liveFloatingWindowUtils != null) {
                        liveFloatingWindowUtils.initLive();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void netWorkChange(boolean isConnected) {
        super.netWorkChange(isConnected);
        if (isConnected) {
            Tip.show(R.string.string_live_network_recovery);
            if (isNetworkCauseStopPlay()) {
                wathcLive.watchPlay();
            }
        } else {
            Tip.show(R.string.string_live_please_check_network);
        }
        mIsNetworkConnect = isConnected;
    }

    /**
     * True when the page reports a network drop, is not playing, and the last known state was
     * disconnected.
     */
    boolean isNetworkCauseStopPlay() {
        return wathcLive != null && wathcLive.isNetDisconnect() && !wathcLive.isPlaying() && !mIsNetworkConnect;
    }

    /**
     * Same test as isNetworkCauseStopPlay without the last-known-state condition.
     */
    boolean isNeedRefreshWatchPlay() {
        return wathcLive != null && wathcLive.isNetDisconnect() && !wathcLive.isPlaying();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event still passes to the superclass, so back behaves as usual; only the flag is
        // added.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isCancle = true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public Bitmap getBitmap(Object o) {
        if (mList == null) {
            return null;
        } else {
            // The Object is cast to int, so the caller must pass an Integer index.
            return mList.get((int) o);
        }
    }

    /**
     * WRAP_CONTENT maps to UNSPECIFIED and any other value to EXACTLY, keeping the size part; for
     * example 300 gives EXACTLY 300.
     */
    private int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec),
                mode);
    }

    @Override
    public void onDestroy() {
        // Mirrors the page-change teardown: stop UI work, drop the chat listener, leave the room,
        // then stop playback.
        if (wathcLive != null) {
            wathcLive.handleRemove();
            wathcLive.unregistincomingChatRoomMsg();
            wathcLive.leaveRoom(liveNum);
            if (wathcLive.mLivePlayer != null) {
                wathcLive.mLivePlayer.stopPlay(true);
            }
        }
        if (mScreenStatusReceiver != null) {
            unregisterReceiver(mScreenStatusReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void followSuccess() {

    }

    @Override
    public void touch(boolean onTouch) {
        // Passed to the pager so a touched inner list can take the gesture instead of the page
        // swipe.
        verticalViewPager.setTouchRecy(onTouch);
    }


    @Override
    public void setProuctList(LiveRoomProductBean liveRoomProductBean) {

    }

    @Override
    public void setLiver(LiverInfoBean liverInfoBean) {

    }

    @Override
    public void setCarNums(int carNums) {
        // Ignored until a page exists.
        if (wathcLive != null) {
            wathcLive.setsetCarNums(carNums);
        }
    }

    @Override
    public void getLikes(String likes) {

    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void setLiveList(List<LiveRoomBean> liveList) {
        if (liveList != null && liveList.size() > 0) {
            for (int i = 0; i < liveList.size(); i++) {
                LivingView livingView = new LivingView(this, this, null, liveList.get(i));
                viewList.add(livingView);
                this.liveList.add(liveList.get(i));
            }
        }

        verticalViewPager.setViewList(viewList);
        wathcLive.initView();
        wathcLive.initData();

    }

    @Override
    public void setDrowRecord(LiveDrawRecordBean liveDrawRecordBean) {

    }

    @Override
    public void setLiveInfo(LiveRoomBean liveRoomBean) {
        // The floating helper is built once and later only retargeted to the new pull address and
        // number.
        if (liveFloatingWindowUtils == null) {
            liveFloatingWindowUtils = new LiveFloatingWindowUtils(this, liveRoomBean.getLivePullAddress(), liveRoomBean.number);
        } else {
            liveFloatingWindowUtils.setSorce(liveRoomBean.getLivePullAddress(), liveRoomBean.number);
        }

        // Status "17" replaces this screen: the finish screen when videoUrl is empty, otherwise
        // playback for liveNum, with no transition animation.
        if ("17".equals(liveRoomBean.status)) {
            if (TextUtils.isEmpty(liveRoomBean.videoUrl)) {
                Intent intent = new Intent(this, LiveFinishActivity.class);
                intent.putExtra("liveNum", liveRoomBean.number);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } else {
                Intent intent = new Intent(this, LivePlaybackActivity.class);
                intent.putExtra("number", liveNum);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
            this.finish();
        } else {
            // An empty liveList marks the first info: build the page, play unless status is "15",
            // open chat, store it at index 0, request the room list and hide the background image.
            if (liveList.size() == 0) {
                if (wathcLive == null) {
                    wathcLive = new LivingView(this, this, null, liveRoomBean);
                }
                wathcLive.setLiveRoomBean(liveRoomBean);
                wathcLive.initView();
                wathcLive.initData();

                if (!"15".equals(liveRoomBean.status)) {
                    wathcLive.watchPlay();
                }
                wathcLive.creatChat();

                viewList.add(wathcLive);
                liveList.add(liveRoomBean);
                liveingPresenterImp.getLiveList("0", liveNum);
                bgImage.setVisibility(View.GONE);
            } else {
                // Later calls from resume, page change or activity result reuse the current page
                // and re-run the same setup.
                wathcLive.setLiveRoomBean(liveRoomBean);
                wathcLive.initView();
                wathcLive.initData();
                if (!"15".equals(liveRoomBean.status)) {
                    wathcLive.watchPlay();
                }
                wathcLive.creatChat();
            }
            // Runs on both branches so the goods count follows every info refresh.
            wathcLive.setProdNum(liveRoomBean.goodsNum);
        }
    }

    @Override
    public void getCoupon(LiveCouponBean couponBean) {

    }

    @Override
    public void getCouponRecord() {

    }

    /**
     * Skipped while finishing or once the MMKV flag holds 1.
     */
    private void showCasheDialog() {
        if (isFinishing()) {
            return;
        }

        boolean isFristOpenLive = MMKV.defaultMMKV().decodeInt("no_remind_open_float_Live_view", 0) == 1;
        if (isFristOpenLive) {
            return;
        }
        // Built once and reused; a false answer opens the overlay settings with request code 2,
        // and true saves the flag so the dialog never shows again.
        if (casheDialog == null) {
            casheDialog = new CustomDialog(this, getResources().getString(R.string.string_live_is_open_suspend_window_permission), getResources().getString(R.string.string_live_cancel), getResources().getString(R.string.string_live_confirm));
            casheDialog.SetCustomDialogCallBack(isOk -> {
                if (!isOk) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 2);
                } else {
                    MMKV.defaultMMKV().encode("no_remind_open_float_Live_view", 1);
                }
            });
        }

        casheDialog.show();
    }

    /**
     * Starts this screen with the room number under LIVE_NUM, the first key initView reads.
     */
    public static void startActivity(Context context, String number) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra(LiveConstants.LIVE_NUM, number);
        context.startActivity(intent);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // The new number is read before the superclass call; setIntent makes later getIntent
        // return this intent, and the following onResume fetches info for the new room.
        liveNum = (String) intent.getSerializableExtra(LiveConstants.LIVE_NUM);
        super.onNewIntent(intent);
        setIntent(intent);
        if (Build.VERSION.SDK_INT >= 23 &&
                Settings.canDrawOverlays(this)) {
            LiveFloatingWindowUtils.remove(LiveActivity.this);
        }
    }


}
