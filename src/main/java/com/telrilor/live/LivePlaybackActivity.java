/*
 * Plays back a recorded live-room video with a TXLivePlayer and overlays the anchor header, follow
 * button, like and goods counts, a chat list and playback controls. initView wires the views and
 * listeners and reads the room number and a fallback video URL from the intent. On each onResume
 * the presenter is asked for room info by number. setLiveInfo stores the returned LiveRoomBean,
 * starts playback and fills the header. Player events then drive the SeekBar, whose progress is
 * kept in milliseconds, and dragging it seeks the player in whole seconds. Every click except
 * close first requires a stored uid and reads the stored liveRoomBean.
 */
package com.telrilor.live;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telrilor.library.commons.common.CommonActivity;
import com.telrilor.library.commons.router.ARouterUtils;
import com.telrilor.library.commons.router.JumpUtils;
import com.telrilor.library.commons.router.ServiceProvider;
import com.telrilor.library.commons.service.TstServiceIProvider;
import com.telrilor.library.config.RunningEnv;
import com.telrilor.library.utils.StringUtils;
import com.telrilor.live.adapter.LiveChatListAdapter;
import com.telrilor.live.bean.LiveCouponBean;
import com.telrilor.live.bean.LiveDrawRecordBean;
import com.telrilor.live.bean.LiveRoomBean;
import com.telrilor.live.bean.LiveRoomProductBean;
import com.telrilor.live.bean.LiverInfoBean;
import com.telrilor.live.dailog.LiveInputDialog;
import com.telrilor.live.dailog.LivePlayMenuMoreDialog;
import com.telrilor.live.dailog.goods.LiveGoodsListDialog;
import com.telrilor.live.presenter.LiveingPresenterImp;
import com.telrilor.live.presenter.view.ILivingView;
import com.telrilor.live.ui.anchor_info.dialog.LiveAnchorInfoDialog;
import com.telrilor.live.utils.LiveFloatingWindowUtils;
import com.telrilor.live.widget.MaxHeightRecyclerView;
import com.lxj.xpopup.XPopup;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.jalronex.library.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivePlaybackActivity extends CommonActivity implements ILivingView, ITXLivePlayListener, LiveInputDialog.SendMessage {

    private TXLivePlayer mLivePlayer;
    private TXCloudVideoView txCloudVideoView;
    private SeekBar seekBar;
    /**
     * Shared buffer behind mFormatter; stringForTime empties it before each call, otherwise every
     * formatted time would be appended to the previous ones.
     */
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;
    private TextView playTime, videoTime;
    private ImageView playImage;
    private ImageView imgClose;
    private ImageView shareImage;

    private int position = 0;
    private LiveingPresenterImp liveingPresenterImp;

    private MaxHeightRecyclerView recyclerView;//聊天内容列表
    private LiveChatListAdapter mAdapter;//聊天内容列表适配器
    private List<ChatRoomMessage> chatRoomMessages = new ArrayList<>();//聊天列表数据源
    private String roomNum;
    private TextView rateText;
    private ImageView imgMore;

    private TextView txtFollow;
    private TextView txtUserName;
    private TextView txtOnlineNum;
    private ImageView imgUserHead;
    private ImageView imgLiveGoods;
    private TextView daNum;
    private TextView prodNumText;

    /**
     * Current playback rate, cycled 1.0 to 1.5 to 2.0 and back to 1.0 by the rate button and
     * mirrored in rateText.
     */
    private float speed = 1.0f;// 倍速
    /**
     * Assigned only in setLiveInfo; the click handlers and the more menu read their room fields
     * from it.
     */
    private LiveRoomBean liveRoomBean;
    private LinearLayout llUserInfo;
    /**
     * Read once when the activity instance is created, so a login completed later is not seen by
     * this instance until a new one reads the value again.
     */
    private String mUid = MMKV.defaultMMKV().decodeString("uid");
    private TextView ediText;

    /*********************************************历史回放数据处理************************/
    private TextView hintText;
    /**
     * Fallback stream address from the intent, used only when the room info arrives without a
     * videoUrl.
     */
    private String mVideoUrl;

    @Override
    public int bindLayout() {
        return R.layout.live_video_layout;
    }

    @Override
    public void initView(Activity activity) {
        // Keeps the display awake for as long as this window is shown, so playback is not
        // interrupted by screen timeout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        llUserInfo = findViewById(R.id.ll_user_info);
        llUserInfo.setOnClickListener(this);
        daNum = findViewById(R.id.likeNum_text);
        prodNumText = findViewById(R.id.prodNum_text);
        imgMore = findViewById(R.id.img_more);
        shareImage = findViewById(R.id.img_share);
        shareImage.setOnClickListener(this);

        hintText = findViewById(R.id.hint_text);
        playTime = findViewById(R.id.playing_time);
        videoTime = findViewById(R.id.viedo_time);
        playImage = findViewById(R.id.play_image);
        imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);

        LiveFloatingWindowUtils.remove(this);

        liveingPresenterImp = new LiveingPresenterImp(activity, this);
        txCloudVideoView = findViewById(R.id.pusher_tx_cloud_view);
        mLivePlayer = new TXLivePlayer(activity);
        //重要：竖屏要用到CENTER_CROP(画面会被拉伸裁切) 横屏要用到ADJUST_RESOLUTION(自适应分辨率)
        mLivePlayer.setRenderMode(1);
        // The player draws into txCloudVideoView, which onDestroy releases after playback is
        // stopped.
        mLivePlayer.setPlayerView(txCloudVideoView);
        seekBar = findViewById(R.id.sb);
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        /*
         ** 点击播放 开始或者停止
         */
        playImage.setOnClickListener(view -> {
            // Chooses pause or resume from the player's current state and swaps the button icon to
            // match, so one button serves both actions.
            if (mLivePlayer.isPlaying()) {
                mLivePlayer.pause();
                playImage.setImageResource(R.drawable.live_icon_replay_live_play);
            } else {
                mLivePlayer.resume();
                playImage.setImageResource(R.drawable.live_icon_live_stop);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress is in milliseconds, matching the max set in onPlayEvent, and is shown
                // through stringForTime; for example 65000 displays as 01:05.
                playTime.setText(stringForTime(seekBar.getProgress()));
                // Any progress change, whether from playback events or a user drag, clears the
                // loading indicator.
                hideLoading();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mLivePlayer != null) {
                    // Integer division turns the millisecond progress into whole seconds, e.g.
                    // 75500 seeks to 75, so seeks land on second boundaries.
                    mLivePlayer.seek(seekBar.getProgress() / 1000);
                }
            }
        });
        rateText = findViewById(R.id.rate_text);
        rateText.setOnClickListener(this);
        txtFollow = findViewById(R.id.txt_follow);
        txtFollow.setOnClickListener(this);
        txtUserName = findViewById(R.id.txt_user_name);
        imgUserHead = findViewById(R.id.img_user_head);
        txtOnlineNum = findViewById(R.id.txt_online_num);
        imgLiveGoods = findViewById(R.id.img_live_goods);
        imgLiveGoods.setOnClickListener(this);
        recyclerView = findViewById(R.id.chat_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new LiveChatListAdapter(this, chatRoomMessages);
        recyclerView.setAdapter(mAdapter);
        ediText = findViewById(R.id.edit_text);
        ediText.setOnClickListener(this);
        // Without a room number onResume finishes the activity and onDestroy skips leaving the
        // room.
        roomNum = getIntent().getStringExtra("number");
        mVideoUrl = getIntent().getStringExtra("videoUrl");

        imgMore.setOnClickListener(view -> {
            // Not logged in: opens login instead of the menu.
            if (mUid == null || TextUtils.isEmpty(mUid)) {
                JumpUtils.toLogin(activity.getClass());
                return;
            }
            String number = MMKV.defaultMMKV().decodeString("sp_anchor_number");
            int style1;
            // Menu style 9 is used when the locally stored anchor number equals this room's
            // anchorNumber, style 1 otherwise.
            if (number != null && number.equals(liveRoomBean.anchorNumber)) {
                style1 = 9;
            } else {
                style1 = 1;
            }
            new XPopup.Builder(this)
                    .asCustom(new LivePlayMenuMoreDialog(this, liveRoomBean.number,style1, integer -> {
                        // A callback value of 2 closes this screen with RESULT_OK; the callback
                        // returns null for every value.
                        if (integer == 2) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                        return null;
                    }))
                    .show();
        });

    }

    /**
     * Returns true when no uid is stored and a login screen has been opened; callers stop on true,
     * so the name reads inverted.
     */
    public boolean checkLogin() {
        if (mUid == null || TextUtils.isEmpty(mUid)) {
            JumpUtils.toLogin(LivePlaybackActivity.class);
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        //直播预览
        if (!TextUtils.isEmpty(roomNum)) {
            // Room info is requested again on every resume, not only the first.
            liveingPresenterImp.getLiveInfo(roomNum);
        } else {
            finish();
        }

        if (mLivePlayer != null) {
            // Resumes what onPause paused.
            mLivePlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLivePlayer != null) {
            mLivePlayer.pause();
        }
    }

    @Override
    public void initData(Context context) {
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Close is handled before the login check so it works without a uid.
        if (view.getId() == R.id.img_close) {
            finish();

            return;
        }
        if (checkLogin()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ll_user_info) {
            new XPopup.Builder(this)
                    .asCustom(new LiveAnchorInfoDialog(this,
                            liveRoomBean.uid,
                            liveRoomBean.anchorNumber,
                            liveRoomBean.number, integer -> {
                        // The anchor dialog reports 0 to show the follow button; any other value
                        // hides it.
                        if (integer == 0) {
                            txtFollow.setVisibility(View.VISIBLE);
                        } else {
                            txtFollow.setVisibility(View.GONE);
                        }
                        return null;
                    }))
                    .show();
        } else if (id == R.id.txt_follow) {
            if (liveRoomBean != null) {
                // On success the presenter calls followSuccess, which flips the button's
                // visibility.
                liveingPresenterImp.followLiver(liveRoomBean.uid, liveRoomBean.number);
            }
        } else if (id == R.id.img_live_goods) {
            // Ignores rapid repeated taps so only one goods dialog opens.
            if (RunningEnv.isFastDoubleClick()) {
                return;
            }
            new XPopup.Builder(this)
                    .asCustom(new LiveGoodsListDialog(this, liveRoomBean.number, liveRoomBean.uid, 1))
                    .show();
        } else if (id == R.id.rate_text) {
            // 切换播放速率
            if (speed == 1.0f) {
                speed = 1.5f;
                rateText.setText("1.5x");
            } else if (speed == 1.5) {
                speed = 2.0f;
                rateText.setText("2.0x");
            } else if (speed == 2.0f) {
                speed = 1.0f;
                rateText.setText("1.0x");
            }
            // Applied after every press; starting from 1.0, the first press gives 1.5, the second
            // 2.0 and the third 1.0 again.
            mLivePlayer.setRate(speed);
        } else if (id == R.id.edit_text) {
            // 发送评论
            new LiveInputDialog(this, this, liveRoomBean.chatId,
                    liveRoomBean.userName, liveRoomBean.isMember, liveRoomBean.sensitiveWords).show();
        } else if (id == R.id.share_image) {
            JumpUtils.toActivity("taobutingapp://shoppingcar");
        } else if (id == R.id.img_share) {
            // 分享
            ARouterUtils.getService("/share/TstServiceImpl", TstServiceIProvider.class)
                    .shareMinProgramCode(liveRoomBean.number, liveRoomBean.squareCover,
                            liveRoomBean.title);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Playback is stopped before its view is destroyed, and the room is left before
        // super.onDestroy runs.
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true); // true 代表清除最后一帧画面
        }
        if (txCloudVideoView != null) {
            txCloudVideoView.onDestroy();
        }
        if (!TextUtils.isEmpty(roomNum)) {
            liveingPresenterImp.leaveRoom(roomNum);
        }
        super.onDestroy();
    }

    @Override
    public void followSuccess() {
        // Toggles the current visibility rather than reading a follow state, so each successful
        // follow call flips the button.
        if (txtFollow.getVisibility() == View.GONE) {
            txtFollow.setVisibility(View.VISIBLE);
        } else {
            txtFollow.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLiver(LiverInfoBean liverInfoBean) {

    }

    @Override
    public void setLiveInfo(LiveRoomBean data) {
        liveRoomBean = data;
        // Null or empty server URL falls back to the intent's videoUrl; the fallback is written
        // into the bean itself.
        if(data.videoUrl==null || TextUtils.isEmpty(data.videoUrl)){
            data.videoUrl=mVideoUrl;
        }
        // Playback starts only once room info arrives, so the SeekBar gets no duration or progress
        // before that.
        mLivePlayer.startPlay(data.videoUrl, 3);
        mLivePlayer.setPlayListener(this);
        daNum.setText(NumberFormatUtils.INSTANCE.withFriendlyFormat(data.likeNum));
        // The like count is shown only when non-empty; this method never hides it again.
        if (!TextUtils.isEmpty(data.likeNum)) {
            daNum.setVisibility(View.VISIBLE);
        }
        txtUserName.setText(data.anchorName);
        String number = MMKV.defaultMMKV().decodeString("sp_anchor_number");
        // When the locally stored anchor number matches the room's anchor, the follow button stays
        // hidden whatever isFollow says.
        if (number != null && number.equals(data.anchorNumber)) {
            txtFollow.setVisibility(View.GONE);
        } else {
            // Only the exact string "0" shows the follow button; null or any other value hides it.
            if ("0".equals(data.isFollow)) {
                txtFollow.setVisibility(View.VISIBLE);
            } else {
                txtFollow.setVisibility(View.GONE);
            }
        }

        Glide.with(this)
                .load(ServiceProvider.resourceImgUrl(data.anchorPic))
                .apply(new RequestOptions().placeholder(R.drawable.user_icon))
                .into(imgUserHead);
        // Viewer count is the raw videoNum followed by the localized watch label; an empty value
        // leaves the text unchanged.
        if (!TextUtils.isEmpty(data.videoNum)) {
            txtOnlineNum.setText(data.videoNum + getResources().getString(R.string.string_live_watch));
        }
        setProdNum(data.goodsNum);
    }

    @Override
    public void setCarNums(int carNums) {

    }

    @Override
    public void getCoupon(LiveCouponBean couponBean) {
    }

    @Override
    protected boolean setStatusBar() {
        QMUIStatusBarHelper.translucent(this);
        return true;
    }


    @Override
    public void setLiveList(List<LiveRoomBean> dataList) {

    }

    @Override
    public void setProuctList(LiveRoomProductBean liveRoomProductBean) {

    }

    @Override
    public void setDrowRecord(LiveDrawRecordBean liveDrawRecordBean) {

    }

    @Override
    public void getCouponRecord() {

    }

    @Override
    public void getLikes(String likeNums) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String nimMessage) {
        // 聊天数据

    }

    public void sendMessage(ChatRoomMessage item) {
        // 聊天列表数据处理
        chatRoomMessages.add(item);
        // The whole list is refreshed, then scrolled so the newest message, the last item, is
        // visible.
        mAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    /*************************历史回看************************/
    public String stringForTime(int timeMs) {
        // Milliseconds to a clock string: 3725000 gives 3725 seconds, so hours 1, minutes 2,
        // seconds 5, formatted as 1:02:05; under an hour, 65000 gives 01:05.
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    @Override
    public void onPlayEvent(int i, Bundle bundle) {
        // The event's duration is in seconds and is scaled to milliseconds; for example 120 sets
        // the max to 120000 and the total time to 02:00.
        if (bundle.getInt("EVT_PLAY_DURATION") > 0) {
            seekBar.setMax(bundle.getInt("EVT_PLAY_DURATION") * 1000);
            videoTime.setText(stringForTime(bundle.getInt("EVT_PLAY_DURATION") * 1000));
            // Progress is set to position first; when the same bundle carries a progress value,
            // the step below overrides it.
            seekBar.setProgress(position);
        } else {
            // Events without a duration show the loading indicator until a progress change or
            // progress event hides it.
            showLoading();
        }
        if (bundle.getInt("EVT_PLAY_PROGRESS") > 0) {
            int i1 = bundle.getInt("EVT_PLAY_PROGRESS");
            // Progress arrives in seconds and is scaled to the bar's millisecond units.
            seekBar.setProgress(i1 * 1000);
            hideLoading();
        }

    }


    @Override
    public void onNetStatus(Bundle bundle) {

    }

    @Override
    public void sendmessage(ChatRoomMessage item) {
        // Chat input dialog callback; routes into the same list update as sendMessage.
        sendMessage(item);
    }

    // 设置商品数量
    public void setProdNum(String mParam1) {
        try {
            long num = 0;
            try {
                // Non-numeric or null counts stay 0, which hides the badge.
                if (StringUtils.isNumeric(mParam1)) {
                    num = Long.parseLong(mParam1);
                }
            } catch (Exception e) {
                // 解析失败时按 0 处理
                e.printStackTrace();
                num = 0;
            }
            if (num > 0) {
                // Counts above 99 are capped for display: 150 shows 99+, 7 shows 7, and 0 hides
                // the badge.
                if (num > 99) {
                    mParam1 = "99+";
                }
                prodNumText.setText(mParam1);
                prodNumText.setVisibility(View.VISIBLE);
            } else {
                prodNumText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
