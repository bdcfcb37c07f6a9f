/*
 * Drives the viewer side of a live room. It plays the stream, joins the chat room, and turns
 * incoming chat-room messages into UI changes such as likes, pushed products, lucky draws,
 * banners, ads and comment bans. The host activity is expected to call initView, then initData,
 * then creatChat and watchPlay. initData reads the views that initView looks up, and creatChat
 * registers incomingChatRoomMsg, which passes extended messages to doReceiveMessage. Shared state
 * such as clickNums, mIndex, the lucky-draw fields and the hintMess queue is written both by user
 * actions and by incoming messages, while CountDownTimer fields hide short-lived panels after
 * fixed delays.
 */
package com.telrilor.live.widget;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrilor.imsdklibray.attachment.DefaultCustomAttachment;
import com.telrilor.library.commons.router.ARouterUtils;
import com.telrilor.library.commons.router.JumpUtils;
import com.telrilor.library.commons.service.IMChatService;
import com.telrilor.library.commons.service.TstServiceIProvider;
import com.telrilor.library.config.RunningEnv;
import com.telrilor.library.utils.DensityUtils;
import com.telrilor.library.utils.GlideUtil;
import com.telrilor.library.utils.StringUtils;
import com.telrilor.library.utils.ToastLibUtils;
import com.telrilor.library.view.AmountTextView;
import com.telrilor.live.LiveActivity;
import com.telrilor.live.R;
import com.telrilor.live.adapter.LiveChatListAdapter;
import com.telrilor.live.bean.LiveCouponBean;
import com.telrilor.live.bean.LiveDrawRecordBean;
import com.telrilor.live.bean.LiveRoomBean;
import com.telrilor.live.bean.LiveRoomProductBean;
import com.telrilor.live.bean.LiverInfoBean;
import com.telrilor.live.dailog.LiveInputDialog;
import com.telrilor.live.dailog.LivePlayMenuMoreDialog;
import com.telrilor.live.dailog.goods.LiveGoodsListDialog;
import com.telrilor.live.dailog.lucky_bag.LuckyBagNotRewardDialog;
import com.telrilor.live.dailog.lucky_bag.LuckyBagRewardDialog;
import com.telrilor.live.dailog.lucky_bag.LuckyBagUnJoinDialog;
import com.telrilor.live.presenter.LiveingPresenterImp;
import com.telrilor.live.presenter.view.ILivingView;
import com.telrilor.live.ui.anchor_info.dialog.LiveAnchorInfoDialog;
import com.telrilor.live.ui.live_finish.LiveFinishActivity;
import com.telrilor.live.utils.LiveCountDownTextViewUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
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
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.jalronex.library.network.parser.MyBaseResponse;
import com.jalronex.library.utils.NumberFormatUtils;
import com.jalronex.library.utils.Tip;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.homhomlib.view2.DivergeView;

import org.json.JSONObject;

import rxhttp.RxHttp;

/**
 * Handles its own clicks in onClick, receives typed messages from LiveInputDialog through
 * sendmessage(ChatRoomMessage), and receives presenter results as an ILivingView. The constructor
 * only inflates living_layout, so no view field is set until initView runs.
 */
public class LivingView extends RelativeLayout implements View.OnClickListener, Serializable, LiveInputDialog.SendMessage,
        ILivingView {

    /**
     * Lets the host react while the chat list is touched: touch(true) is sent on ACTION_DOWN and
     * touch(false) on ACTION_UP, from the touch listener that initView sets on the list.
     */
    public interface RecyclerViewOntouch {
        void touch(boolean isTouch);
    }

    /**
     * Entry point for the lucky draw. It is shown while a draw is announced, counting down, or
     * inside its display window after the draw, and drowImagetimer hides it when that window ends.
     */
    private LinearLayout luckImage;
    private ImageView imgClose;
    private ImageView dzImage;
    private LiveCountDownTextView liveCountDownTextView;
    /**
     * Created by watchPlay on its first call and reused after that; isPlaying and the pause and
     * resume messages assume it already exists.
     */
    public TXLivePlayer mLivePlayer;
    private LiveChatListAdapter mAdapter;
    public TXCloudVideoView txCloudVideoView;
    public LiveRoomBean liveRoomBean;
    private RecyclerView recyclerView;
    private TextView txtFollow, txtOnlineNum, txtUserName;
    /**
     * Set to true only by the close button, just before the activity is finished.
     */
    public boolean isCancle = false;
    /**
     * Receives batches of chat-room messages. It is built once by initChatRecvier and registered
     * or unregistered with ChatRoomServiceObserver.
     */
    public Observer<List<ChatRoomMessage>> incomingChatRoomMsg;
    private Observer<StatusCode> onlineStatusObserver;
    private TextView ediText, joinChatRoom;
    private LinearLayout pmLayout, llGoodsPush, llAnchorLeave;
    private LiveMarqueeTextView liveMarqueeTextView;
    private ImageView image1, image2, image3;
    private LiveActivity activity;
    private TextView likeNumText;
    private ImageView shareImage;
    private TextView hintText;
    /**
     * Milliseconds left in the running draw countdown. Each tick of LuckDrawTimer updates it, and
     * it is reset to 0 when the countdown finishes. onClick treats a value above 0 as meaning the
     * draw is still open for joining.
     */
    private long drowLuckTime2 = 0;
    private TextView sendPName;
    /**
     * Set when a type 11 message closes the room, just before the activity finishes.
     */
    public boolean isfinish = false;
    private ImageView liveBgImage;
    private DivergeView mDivergeView;
    /**
     * Holds the eight like-animation bitmaps loaded in initData. The DivergeView provider indexes
     * this list with the value given to startDiverges, and every caller keeps that value in 0..7
     * through mIndex.
     */
    public ArrayList<Bitmap> mList;
    public RecyclerViewOntouch recyclerViewOntouch;
    private ImageView imgGoodsPush, imgLiveGoods, imgMore, imgUserHead, rightggImage, leftggImage, topggImage;
    private AmountTextView txtGoodsPricePush;
    private PopupWindow mPopWindow;
    private BasePopupView popupChangeBitrate;

    private LinearLayout llLiveAdvance;
    private TextView txtStartRemind0, txtStartRemind1;
    private String comName;
    private LiveingPresenterImp liveingPresenterImp;

    /**
     * Only inflates living_layout into this view and stores the arguments; attrs goes to
     * RelativeLayout. Child views are bound later, in initView.
     */
    public LivingView(LiveActivity activity, RecyclerViewOntouch recyclerViewOntouch, AttributeSet attrs, LiveRoomBean liveRoomBean) {
        super(activity, attrs);
        this.recyclerViewOntouch = recyclerViewOntouch;
        LayoutInflater.from(activity).inflate(R.layout.living_layout, this);
        this.activity = activity;
        this.liveRoomBean = liveRoomBean;
    }

    public void setLiveRoomBean(LiveRoomBean liveRoomBean) {
        this.liveRoomBean = liveRoomBean;
    }

    /**
     * Binds child views and click handlers, and builds a new presenter and a new chat adapter. It
     * runs again when the live starts (message type 15). On that second run, the runnable guard
     * keeps the diverge setup from being built again, and the empty-list check keeps the system
     * notice from being added twice.
     */
    public void initView() {
        findViewById(R.id.ll_user_info).setOnClickListener(this);
        liveingPresenterImp = new LiveingPresenterImp(activity, this);
        llAnchorLeave = findViewById(R.id.ll_anchor_leave);
        txCloudVideoView = findViewById(R.id.pusher_tx_cloud_view);
        luckImage = findViewById(R.id.lucy_draw_view);
        luckImage.setOnClickListener(this);
        llGoodsPush = findViewById(R.id.ll_goods_push);
        llGoodsPush.setOnClickListener(this);
        shareImage = findViewById(R.id.share_image);
        shareImage.setOnClickListener(this);
        liveMarqueeTextView = findViewById(R.id.marqueetext);
        liveMarqueeTextView.isFocused();
        imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);
        imgUserHead = findViewById(R.id.img_user_head);
        imgLiveGoods = findViewById(R.id.img_live_goods);
        imgLiveGoods.setOnClickListener(this);
        joinChatRoom = findViewById(R.id.join_chat_room);
        mDivergeView = findViewById(R.id.divergeView);
        // The end point needs the measured width, so the setup is posted to run after layout. With
        // a width of 720, the hearts end at (360, 0), the top centre of the view.
        if (runnable == null) {
            runnable = () -> {
                mDivergeView.setEndPoint(new PointF(mDivergeView.getMeasuredWidth() / 2f, 0));
                // 使用自定义的 DivergeView 实现类对象，或使用默认的实现类对象
                mDivergeView.setDivergeViewProvider(new DivergeView.DivergeViewProvider() {
                    @Override
                    public Bitmap provideBitmap(Object drawableObject) {
                        // drawableObject is the int passed to startDiverges, which is mIndex, and
                        // it is used directly as an index into mList.
                        return mList.get((int) drawableObject);
                    }
                });
            };
        }
        mDivergeView.post(runnable);

        dzImage = findViewById(R.id.dz_image);
        // A room the user has already liked disables this button. The view_like area set up in
        // initData still calls doLikeAction.
        if ("1".equals(liveRoomBean.isLike)) {
            dzImage.setEnabled(false);
        }
        dzImage.setOnClickListener(this);
        ediText = findViewById(R.id.edit_text);
        ediText.setOnClickListener(this);
        imgMore = findViewById(R.id.img_more);
        image1 = findViewById(R.id.image1);
        image1.setOnClickListener(this);
        image2 = findViewById(R.id.image2);
        image2.setOnClickListener(this);
        image3 = findViewById(R.id.image3);
        image3.setOnClickListener(this);

        pmLayout = findViewById(R.id.pm_layout);
        lotteryText = findViewById(R.id.lottery_text);

        recyclerView = findViewById(R.id.chat_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        txtStartRemind0 = findViewById(R.id.txt_start_remind_0);
        txtStartRemind1 = findViewById(R.id.txt_start_remind_1);
        txtStartRemind0.setOnClickListener(this);
        txtStartRemind1.setOnClickListener(this);

        // Seeds the list with the room's system notice as a local text message of type 0, and only
        // when the list is still empty. Received and sent messages whose text equals sysNotice are
        // dropped elsewhere, so the notice appears once.
        if (chatRoomMessages.size() == 0) {
            if (!TextUtils.isEmpty(liveRoomBean.sysNotice)) {
                ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(liveRoomBean.chatId, liveRoomBean.sysNotice);
                Map<String, Object> map = new HashMap<>();
                map.put("type", "0");
                map.put("name", getResources().getString(R.string.string_live_system_announcement));
                map.put("members", "0");
                chatRoomMessage.setRemoteExtension(map);
                chatRoomMessages.add(chatRoomMessage);
            }
        }
        mAdapter = new LiveChatListAdapter(activity, chatRoomMessages);
        recyclerView.setAdapter(mAdapter);
        // getItemCount() - 1 is the last index, so the list opens with its newest message at the
        // bottom.
        recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);

        // Returns false so the list still handles its own scrolling after the host has been told
        // about the touch.
        recyclerView.setOnTouchListener((v1, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    recyclerViewOntouch.touch(true);
                    break;
                case MotionEvent.ACTION_UP:
                    recyclerViewOntouch.touch(false);
                    break;
            }
            return false;
        });

        txtFollow = findViewById(R.id.txt_follow);
        txtFollow.setOnClickListener(this);
        txtOnlineNum = findViewById(R.id.txt_online_num);
        txtUserName = findViewById(R.id.txt_user_name);
        likeNumText = findViewById(R.id.likeNum_text);
        imgGoodsPush = findViewById(R.id.img_goods_push);
        sendPName = findViewById(R.id.send_p_name);
        txtGoodsPricePush = findViewById(R.id.txt_goods_price_push);
        topggImage = findViewById(R.id.top_gg_image);
        rightggImage = findViewById(R.id.right_gg_image);
        leftggImage = findViewById(R.id.left_gg_image);
        liveCountDownTextView = findViewById(R.id.count_view);
        llLiveAdvance = findViewById(R.id.ll_live_advance);
        hintText = findViewById(R.id.hint_text);
        liveBgImage = findViewById(R.id.live_image);
        prodNumText = findViewById(R.id.prodNum_text);
    }

    private int mIndex = 0;
    private ObjectAnimator objectAnimatorX;

    private boolean isClear = false;

    /**
     * Fills the views from liveRoomBean and starts the timers tied to it. It reads views bound in
     * initView, so it must run after it. It also loads mList, which the like animation needs
     * before any startDiverges call.
     */
    public void initData() {
        if (liveRoomBean.liveProductInfo != null) {
            if (!TextUtils.isEmpty(liveRoomBean.liveProductInfo.number)) {
                sendProductNum = liveRoomBean.liveProductInfo.number;
            }
            if (!TextUtils.isEmpty(liveRoomBean.liveProductInfo.productId)) {
                sendProductId = liveRoomBean.liveProductInfo.productId;
            }
        }

        // Status 15 is the pre-start state and shows the reminder toggle with a countdown.
        // Otherwise, streamStatus 1 shows the background and the anchor-away panel, and any other
        // state hides all three overlays.
        if ("15".equals(liveRoomBean.status)) {
            // isRemind 0 shows the subscribe button (txtStartRemind0); any other value shows the
            // cancel button (txtStartRemind1).
            if ("0".equals(liveRoomBean.isRemind)) {
                txtStartRemind0.setVisibility(View.VISIBLE);
                txtStartRemind1.setVisibility(View.GONE);
            } else {
                txtStartRemind0.setVisibility(View.GONE);
                txtStartRemind1.setVisibility(View.VISIBLE);
            }
            llLiveAdvance.setVisibility(View.VISIBLE);
            // Each tick sets the text to 20sp and builds mixed text from getTimeIndexes, passing
            // 26dp converted to pixels to getMixedText.
            liveCountDownTextView.setBeforeIndex(0).setCountDownClickable(false).setIsShowComplete(true).setShowFormatTime(true).setOnCountDownTickListener((seconds, time, textView) -> {
                textView.setTextSize(20f);
                textView.setText(LiveCountDownTextViewUtils.getMixedText(time, textView.getTimeIndexes(), DensityUtils.dip2px(26)));
            }).setOnCountDownFinishListener(() -> {
                // When the countdown ends, the activity's own presenter reloads the room info for
                // activity.liveNum.
                activity.liveingPresenterImp.getLiveInfo(activity.liveNum);
            });

            // timeStamp is divided by 1000 before it is passed, so 90000 starts the count at 90. A
            // negative value shows a waiting text instead of a countdown.
            if(liveRoomBean.timeStamp < 0 ){
                liveCountDownTextView.setText(getResources().getString(R.string.string_live_start_anchor_on_his_way));
            }else{
                liveCountDownTextView.startCountDown(liveRoomBean.timeStamp / 1000);
            }
        } else if ("1".equals(liveRoomBean.streamStatus)) {
            liveBgImage.setVisibility(View.VISIBLE);
            llAnchorLeave.setVisibility(View.VISIBLE);
            llLiveAdvance.setVisibility(View.GONE);
        } else {
            liveBgImage.setVisibility(View.GONE);
            llLiveAdvance.setVisibility(View.GONE);
            llAnchorLeave.setVisibility(View.GONE);
        }

        // The anchor watching their own room never sees the follow button. Other users see it only
        // when isFollow is exactly 0.
        String uid = MMKV.defaultMMKV().decodeString("uid");
        if (liveRoomBean.uid != null && liveRoomBean.uid.equals(uid)) {
            txtFollow.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(liveRoomBean.isFollow) && "0".equals(liveRoomBean.isFollow)) {
                txtFollow.setVisibility(View.VISIBLE);
            } else {
                txtFollow.setVisibility(View.GONE);
            }
        }


        // Seeds the like baseline used by later like updates. An unparsable value resets it to 0,
        // and an empty value leaves it unchanged.
        if (!TextUtils.isEmpty(liveRoomBean.likeNum)) {
            try {
                clickNums = Long.parseLong(liveRoomBean.likeNum);
            } catch (Exception e) {
                clickNums = 0;
            }
        }


        txtUserName.setText(liveRoomBean.anchorName);

        Glide.with(activity)
                .load(liveRoomBean.anchorPic)
                .apply(new RequestOptions().placeholder(R.drawable.user_icon))
                .into(imgUserHead);

        if (!TextUtils.isEmpty(liveRoomBean.videoNum)) {
            txtOnlineNum.setText(liveRoomBean.videoNum + getResources().getString(R.string.string_live_watch));
        }

        // The marquee banner stays up for 30 seconds, until pmTimer finishes.
        if (liveRoomBean.liveLanternInfo != null && !TextUtils.isEmpty(liveRoomBean.liveLanternInfo.content)) {
            liveMarqueeTextView.setText(liveRoomBean.liveLanternInfo.content);
            pmLayout.setVisibility(VISIBLE);
            liveMarqueeTextView.setVisibility(VISIBLE);
            pmTimer.start();
        }
        // An empty count or a count of 0 hides the label; any other value is shown through
        // withFriendlyFormat.
        if (!TextUtils.isEmpty(liveRoomBean.likeNum) && !"0".equals(liveRoomBean.likeNum)) {
            likeNumText.setVisibility(View.VISIBLE);
            likeNumText.setText(NumberFormatUtils.INSTANCE.withFriendlyFormat(liveRoomBean.likeNum));
        } else {
            likeNumText.setVisibility(View.GONE);
        }

        // Template types 0, 1 and 2 map to the left, right and top floating ads. Only the ads
        // named in the list are changed, and other template types are ignored.
        if (liveRoomBean.liveNotice != null && liveRoomBean.liveNotice.size() > 0) {
            for (LiveRoomBean.LiveNotice liveNotice : liveRoomBean.liveNotice) {
                if ("0".equals(liveNotice.templateType)) {
                    leftggImage.setVisibility(View.VISIBLE);
                    GlideUtil.load(activity, liveNotice.pic, leftggImage);
                } else if ("1".equals(liveNotice.templateType)) {
                    rightggImage.setVisibility(View.VISIBLE);
                    GlideUtil.load(activity, liveNotice.pic, rightggImage);
                } else if ("2".equals(liveNotice.templateType)) {
                    topggImage.setVisibility(View.VISIBLE);
                    GlideUtil.load(activity, liveNotice.pic, topggImage);
                }
            }
        } else {
            leftggImage.setVisibility(View.GONE);
            rightggImage.setVisibility(View.GONE);
            topggImage.setVisibility(View.GONE);
        }

        initOperating();

        // userNoChat records a per-user ban. A room-wide close (isComment not 0) takes precedence
        // and also sets roomNoChat, which message types 9 and 10 read later.
        userNoChat = !"0".equals(liveRoomBean.isBanned);
        if (!"0".equals(liveRoomBean.isComment)) {
            ediText.setText(getResources().getString(R.string.string_live_anchor_close_comment));
            ediText.setEnabled(false);
            roomNoChat = true;
        } else {
            if (!"0".equals(liveRoomBean.isBanned)) {
                ediText.setText(getResources().getString(R.string.string_live_your_no_speak));
                ediText.setEnabled(false);
            }
        }
        // A product marked isTop 1 shows the pushed-product card for 60 seconds through
        // sendProductTimer.
        if (liveRoomBean.liveProductInfo != null) {
            if ("1".equals(liveRoomBean.liveProductInfo.isTop)) {
                llGoodsPush.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .load(liveRoomBean.liveProductInfo.productPhoto)
                        .into(imgGoodsPush);
                sendPName.setText(liveRoomBean.liveProductInfo.productName);
                txtGoodsPricePush.setText(liveRoomBean.liveProductInfo.price);
                sendProductTimer.start();
            } else {
                llGoodsPush.setVisibility(View.GONE);
            }
        } else {
            llGoodsPush.setVisibility(View.GONE);
        }
        // Each call builds a new list, so a second initData replaces the bitmaps. The provider
        // reads the field, so it sees the new list.
        mList = new ArrayList<>();
        // 这里加入添加的图片
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(activity.getResources(), R.drawable.live_dz_1, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(activity.getResources(), R.drawable.live_dz_2, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(activity.getResources(), R.drawable.live_dz_3, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(activity.getResources(), R.drawable.live_dz_4, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(activity.getResources(), R.drawable.live_dz_5, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(activity.getResources(), R.drawable.live_dz_6, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(activity.getResources(), R.drawable.live_dz_7, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(activity.getResources(), R.drawable.live_dz_8, null)).getBitmap());
        // Both the view_like area and the dz_image button lead to doLikeAction.
        findViewById(R.id.view_like).setOnClickListener(v -> doLikeAction());
        imgMore.setOnClickListener(v -> {
            // A user who is not signed in is sent to login. Otherwise the more-menu dialog opens
            // for this room, with a callback that does nothing.
            if (mUid == null || TextUtils.isEmpty(mUid)) {
                JumpUtils.toLogin(activity.getClass());
            } else {
                new XPopup.Builder(activity)
                        .asCustom(new LivePlayMenuMoreDialog(activity,
                                liveRoomBean.number,
                                1, (integer) -> null))
                        .show();
            }

        });
        initLuckyDrawInfo();
    }

    private String prizeNum;
    private CountDownTimer LuckDrawTimer;
    private int drowLuckTime = 0;
    private String LuckyDrawType;
    private long jionDrowTime;//参加抽奖时间
    private TextView lotteryText;
    private String sendProductNum;
    private String sendProductId;
    private boolean cliclLuckyDraw = true;
    private String commentslLuckyDrawText;
    private boolean commentslLuckyDraw = true;
    private TextView prodNumText;

    //初始化抽奖
    public void initLuckyDrawInfo() {
        // Sets up the draw entry from liveLuckDraw only when no countdown and no post-draw window
        // is running (both times at 0 or below), so rerunning initData when the live starts keeps
        // the active timers. time is read as milliseconds of countdown left. A positive value
        // starts initTimer, 0 or less shows the drawn text, and an empty or unparsable value hides
        // the entry.
        if (jionDrowTime <= 0 && drowLuckTime <= 0) {
            if (liveRoomBean.liveLuckDraw == null) {
                luckImage.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(liveRoomBean.liveLuckDraw.keyword)) {
                    commentslLuckyDrawText = liveRoomBean.liveLuckDraw.keyword;
                }
                if (!TextUtils.isEmpty(liveRoomBean.liveLuckDraw.type)) {
                    LuckyDrawType = liveRoomBean.liveLuckDraw.type;
                }
                luckImage.setVisibility(View.VISIBLE);
                prizeNum = liveRoomBean.liveLuckDraw.number;
                if (!TextUtils.isEmpty(liveRoomBean.liveLuckDraw.time)) {
                    try {
                        drowLuckTime = Integer.parseInt(liveRoomBean.liveLuckDraw.time);
                        if (drowLuckTime > 0) {
                            initTimer();
                        } else {
                            lotteryText.setText(getResources().getString(R.string.string_live_had_open_award));
                        }
                    } catch (Exception e) {
                        luckImage.setVisibility(View.GONE);
                    }
                } else {
                    luckImage.setVisibility(View.GONE);
                }
                // endTime is how many milliseconds the entry stays visible. When it elapses, the
                // entry hides and jionDrowTime goes back to 0, which lets initLuckyDrawInfo set
                // things up again. This timer is created even if the entry was hidden above.
                jionDrowTime = liveRoomBean.liveLuckDraw.endTime;
                if (jionDrowTime > 0) {
                    drowImagetimer = new CountDownTimer(jionDrowTime, 1000) {
                        @Override
                        public void onTick(long l) {
                        }

                        @Override
                        public void onFinish() {
                            luckImage.setVisibility(GONE);
                            jionDrowTime = 0;
                        }
                    }.start();
                }
            }
        }
    }

    /**
     * Hides the draw entry when its display window ends. Message type 4 cancels it when a new draw
     * starts, so the entry is not hidden in the middle of that draw.
     */
    CountDownTimer drowImagetimer;


    /**
     * Counts drowLuckTime milliseconds down in one-second ticks and shows mm:ss on lotteryText.
     * Traced: 754000 ms gives minute 12 and second 34, shown as 12:34; 65000 gives 01:05; 9000
     * gives 00:09. Minutes of 100 or more print all their digits.
     */
    public void initTimer() {
        LuckDrawTimer = new CountDownTimer(drowLuckTime, 1000) {
            @Override
            public void onTick(long l) {
                drowLuckTime2 = l;
                int minute = (int) ((l / 1000) / 60);
                int secends = (int) ((l / 1000) - (minute * 60));
                if (minute >= 10) {
                    if (secends >= 10) {
                        lotteryText.setText(minute + ":" + secends);
                    } else {
                        lotteryText.setText(minute + ":0" + secends);
                    }
                } else if (minute > 0) {
                    if (secends >= 10) {
                        lotteryText.setText("0" + minute + ":" + secends);
                    } else {
                        lotteryText.setText("0" + minute + ":0" + secends);
                    }
                } else {
                    if (secends >= 10) {
                        lotteryText.setText("00:" + secends);
                    } else {
                        lotteryText.setText("00:0" + secends);
                    }
                }
            }

            @Override
            public void onFinish() {
                // When the draw ends, both counters drop to 0, so a tap on the entry now fetches
                // the draw record instead of showing the join dialog.
                drowLuckTime = 0;
                drowLuckTime2 = 0;
                lotteryText.setText(getResources().getString(R.string.string_live_had_open_award));
                // 开奖后抽奖入口再显示 5 分钟
                jionDrowTime = 5 * 60 * 1000;
                // During this window each tick keeps the entry visible. At the end it hides the
                // entry and clears jionDrowTime.
                drowImagetimer = new CountDownTimer(jionDrowTime, 1000) {

                    @Override
                    public void onTick(long l) {
                        luckImage.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onFinish() {
                        luckImage.setVisibility(GONE);
                        jionDrowTime = 0;
                    }
                }.start();
            }
        };
        LuckDrawTimer.start();
    }

    //退出聊天室
    public void exitChatRoom() {
        // Leaves the chat room with this room's chatId. The observers stay registered;
        // unregistincomingChatRoomMsg is what removes them.
        NIMClient.getService(ChatRoomService.class).exitChatRoom(liveRoomBean.chatId);
    }


    /**
     * Read once when the view is constructed. Every login check in this class tests this stored
     * value, and a null or empty uid means not signed in.
     */
    private String mUid = MMKV.defaultMMKV().decodeString("uid");
    // 用户的昵称
    private String mNickName = MMKV.defaultMMKV().decodeString("nickName");


    /**
     * Returns true when the user is not signed in, after opening login and unregistering the chat
     * observers. Callers return as soon as it gives true.
     */
    public boolean checkLogin() {
        if (mUid == null || TextUtils.isEmpty(mUid)) {
            JumpUtils.toLogin(activity.getClass());
            unregistincomingChatRoomMsg();
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the view id. Most actions first pass checkLogin, but the like button and close
     * do not; the goods-list and reminder buttons add extra guards.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.share_image) {
            if (checkLogin()) {
                return;
            }
            ARouterUtils.getService("/share/TstServiceImpl", TstServiceIProvider.class)
                    .shareMinProgramCode(
                            liveRoomBean.number,
                            liveRoomBean.squareCover,
                            liveRoomBean.title
                    );
        } else if (view.getId() == R.id.img_live_goods) {
            if (checkLogin()) {
                return;
            }
            // Ignores rapid repeated taps, so the dialog and the purchase notice are not sent
            // twice.
            if (RunningEnv.isFastDoubleClick()) {
                return;
            }

            new XPopup.Builder(activity)
                    .asCustom(new LiveGoodsListDialog(activity,
                            liveRoomBean.number,
                            liveRoomBean.uid, 1))
                    .show();

            // Announces in the room that this user is looking at goods. It sends a custom message
            // of type 21 with the nickname, or a fixed fallback name when the nickname is null,
            // and passes isComment false so it does not count as a comment.
            ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(
                    liveRoomBean.chatId,
                    new DefaultCustomAttachment());
            Map<String, Object> map = new HashMap<>();
            if (mNickName != null) {
                map.put("name", mNickName);
            } else {
                map.put("name", "大兄弟");
            }
            map.put("type", "21");
            map.put("members", "0");
            chatRoomMessage.setRemoteExtension(map);
            sendmessage(chatRoomMessage, false);
            // The message is also queued for the local banner. The timer starts only for the first
            // entry, because a running drain restarts itself while entries remain.
            if (hintMess.size() == 0) {
                hintMess.add(chatRoomMessage);
                comeUserTimer.start();
            } else {
                hintMess.add(chatRoomMessage);
            }
        } else if (view.getId() == R.id.ll_user_info) {
            if (checkLogin()) {
                return;
            }
            new XPopup.Builder(activity)
                    .asCustom(new LiveAnchorInfoDialog(activity, liveRoomBean.uid, liveRoomBean.anchorNumber, liveRoomBean.number, (integer) -> {
                        if (integer == 0) {
                            txtFollow.setVisibility(View.VISIBLE);
                        } else {
                            txtFollow.setVisibility(GONE);
                        }
                        return null;
                    }))
                    .show();
        } else if (view.getId() == R.id.dz_image) {
            // 点赞
            doLikeAction();
        } else if (view.getId() == R.id.image1) {
            if (checkLogin()) {
                return;
            }
            try {
                // Operating slot 0: type 0 opens the URL in the web activity, and other types
                // start LiveActivity with the url value. Index or null errors from liveOperateInfo
                // are caught, and the tap then does nothing.
                if ("0".equals(liveRoomBean.liveOperateInfo.get(0).type)) { // type 0.h5页面
                    JumpUtils.toTstWebActivity(activity, liveRoomBean.liveOperateInfo.get(0).url);
                } else {
                    LiveActivity.startActivity(activity, liveRoomBean.liveOperateInfo.get(0).url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (view.getId() == R.id.image2) {
            if (checkLogin()) {
                return;
            }
            try {
                // Slots 1 and 2 differ from slot 0 only in passing non-web types to
                // JumpUtils.toActivity.
                if ("0".equals(liveRoomBean.liveOperateInfo.get(1).type)) {
                    JumpUtils.toTstWebActivity(activity, liveRoomBean.liveOperateInfo.get(1).url);
                } else {
                    JumpUtils.toActivity(liveRoomBean.liveOperateInfo.get(1).url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (view.getId() == R.id.image3) {
            if (checkLogin()) {
                return;
            }
            try {
                if ("0".equals(liveRoomBean.liveOperateInfo.get(2).type)) {
                    JumpUtils.toTstWebActivity(activity, liveRoomBean.liveOperateInfo.get(2).url);
                } else {
                    JumpUtils.toActivity(liveRoomBean.liveOperateInfo.get(2).url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (view.getId() == R.id.lucy_draw_view) {
            if (checkLogin()) {
                return;
            }
            // A positive time left means the draw is still running. The join dialog then gets the
            // draw type, the keyword, and whether the comment and like entries are still open.
            // After the countdown, a tap asks for the draw record, and the answer arrives in
            // setDrowRecord.
            if (drowLuckTime2 > 0) {
                if (LuckyDrawType == null) {
                    return;
                }
                // Choosing the keyword in the dialog opens the input dialog prefilled with it.
                // Sending it goes through sendmessage, which can record a comment entry.
                LuckyBagUnJoinDialog luckyBagUnJoinDialog = new LuckyBagUnJoinDialog(activity, (word) -> {
                    LiveInputDialog liveInputDialog = new LiveInputDialog(activity, LivingView.this, liveRoomBean.chatId, liveRoomBean.userName, liveRoomBean.isMember, liveRoomBean.sensitiveWords);
                    liveInputDialog.setEditContent(word);
                    liveInputDialog.show();
                    return null;
                });
                luckyBagUnJoinDialog.setType(LuckyDrawType);
                luckyBagUnJoinDialog.setWord(commentslLuckyDrawText);
                luckyBagUnJoinDialog.setJoin(commentslLuckyDraw);
                luckyBagUnJoinDialog.setJoinLike(cliclLuckyDraw);
                luckyBagUnJoinDialog.setTime(drowLuckTime2);
                new XPopup.Builder(activity)
                        .asCustom(luckyBagUnJoinDialog)
                        .show();
            } else {
                liveingPresenterImp.getDrowRecord(prizeNum);
            }

        } else if (view.getId() == R.id.edit_text) {
            if (checkLogin()) {
                return;
            }
            LiveInputDialog liveInputDialog = new LiveInputDialog(activity, this, liveRoomBean.chatId, liveRoomBean.userName, liveRoomBean.isMember, liveRoomBean.sensitiveWords);
            liveInputDialog.show();

        } else if (view.getId() == R.id.txt_follow) {
            if (checkLogin()) {
                return;
            }
            liveingPresenterImp.followLiver(liveRoomBean.uid, liveRoomBean.number);
        } else if (view.getId() == R.id.img_close) {
            // Marks a user close before finishing the activity.
            isCancle = true;
            activity.finish();
        } else if (view.getId() == R.id.txt_start_remind_0) {
            if (checkLogin()) {
                return;
            }
            // The reminder buttons act only while the room is in pre-start status 15.
            if ("15".equals(liveRoomBean.status)) {
                requestStartRemindOpen();
            }
        } else if (view.getId() == R.id.txt_start_remind_1) {
            if (checkLogin()) {
                return;
            }
            if ("15".equals(liveRoomBean.status)) {
                requestStartRemindClose();
            }
        } else if (view.getId() == R.id.ll_goods_push) {
            if (checkLogin()) {
                return;
            }
            // Opens the most recently pushed product, whose id comes from initData or from a type
            // 3 message.
            ARouterUtils.getService("/share/TstServiceImpl", TstServiceIProvider.class)
                    .toProductDetail(activity, liveRoomBean.number, sendProductId, liveRoomBean.uid);
        }
    }

    /**
     * Subscribes to the start reminder. On code 0 it swaps to the cancel button; on any other code
     * it shows the server message. Request errors are ignored and leave the UI unchanged.
     */
    private void requestStartRemindOpen() {
        RxHttp.postJson("/api/tbt-mall-front-api/audience/liveRemindRecord/open")
                .add("liveNumber", liveRoomBean.number)
                .asClass(MyBaseResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myBaseResponses -> {
                    if (myBaseResponses.code.equals("0")) {
                        Tip.show(R.string.string_live_subsrcibe_success);
                        txtStartRemind0.setVisibility(View.GONE);
                        txtStartRemind1.setVisibility(View.VISIBLE);
                    } else {
                        Tip.show(myBaseResponses.msg);
                    }

                }, throwable -> {

                });
    }

    /**
     * Mirrors requestStartRemindOpen: it cancels the reminder and, on code 0, swaps back to the
     * subscribe button.
     */
    private void requestStartRemindClose() {
        RxHttp.postJson("/api/tbt-mall-front-api/audience/liveRemindRecord/close")
                .add("liveNumber", liveRoomBean.number)
                .asClass(MyBaseResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myBaseResponses -> {
                    if (myBaseResponses.code.equals("0")) {
                        Tip.show(R.string.string_live_subsrcibe_cancel);
                        txtStartRemind0.setVisibility(View.VISIBLE);
                        txtStartRemind1.setVisibility(View.GONE);
                    } else {
                        Tip.show(myBaseResponses.msg);
                    }

                }, throwable -> {

                });
    }

    /**
     * Like count shown locally. The user's own likes raise it by one, and server totals (type 2
     * and setlikeNum) only ever raise it. The gap between the local count and a server total
     * decides how many hearts play.
     */
    private long clickNums = 0;

    /**
     * 点赞动作
     */
    private void doLikeAction() {
        // Plays one heart, tells the server, and bumps the local count right away rather than
        // waiting for the server total.
        if (checkLogin()){
            return;
        }
        // mIndex wraps before use so it stays in 0..7, the valid indices of mList. For example,
        // the ninth like plays index 0 again.
        if (mIndex == 8) {
            mIndex = 0;
        }
        mDivergeView.startDiverges((mIndex));
        mIndex++;
        liveingPresenterImp.like(liveRoomBean.number, liveRoomBean.chatId);
        clickNums++;
        likeNumText.setVisibility(View.VISIBLE);
        likeNumText.setText(NumberFormatUtils.INSTANCE.withFriendlyFormat("" + clickNums));

        // In a type 0 draw, the first like records this user's entry once, using the nickname or a
        // fixed fallback when the nickname is null or empty. A new type 0 draw (message 4) sets
        // cliclLuckyDraw again.
        if ("0".equals(LuckyDrawType)) {
            if (cliclLuckyDraw) {
                if (mNickName != null) {
                    liveingPresenterImp.saveDrawPower(prizeNum, TextUtils.isEmpty(mNickName) ? "庭粉丝" : mNickName);
                } else {
                    liveingPresenterImp.saveDrawPower(prizeNum, "庭粉丝");
                }
                cliclLuckyDraw = false;
            }
        }

        // The first like on this view sends a count event with code 1, once per LivingView
        // instance.
        if (isFirstClickLike) {
            isFirstClickLike = false;
            liveingPresenterImp.liveCount(liveRoomBean.number,
                    "1",
                    "");
        }

    }


    /**
     * Creates the player once, applies an auto-adjusting cache between 1 and 5, binds the player
     * to the video view and starts playing. Message type 12 calls this again to restart the stream
     * on the same player.
     */
    public void watchPlay() {
        if (mLivePlayer == null) {
            mLivePlayer = new TXLivePlayer(activity);
        }
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        // 缓存策略 1：自动调整
        mPlayConfig.setAutoAdjustCacheTime(true);
        mPlayConfig.setMinAutoAdjustCacheTime(1);
        mPlayConfig.setMaxAutoAdjustCacheTime(5);
        mLivePlayer.setConfig(mPlayConfig);
        mLivePlayer.setRenderMode(1);
        mLivePlayer.setPlayerView(txCloudVideoView);

        startPlay();

        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                // Event -2301 sets isNetDisconnect and stops the player. isNetDisconnect() exposes
                // the flag, and startPlay clears it.
                if (event == -2301) {
                    isNetDisconnect = true;
                    mLivePlayer.stopPlay(true);
                }
            }


            @Override
            public void onNetStatus(Bundle status) {
            }
        });
    }

    /**
     * Starts the pull stream only when an address is set, and clears the disconnect flag either
     * way. It needs mLivePlayer from watchPlay.
     */
    public void startPlay() {
        if (!TextUtils.isEmpty(liveRoomBean.getLivePullAddress())) {
            mLivePlayer.startPlay(liveRoomBean.getLivePullAddress(), 0);
        }
        isNetDisconnect = false;
        LogUtils.e("播放地址：" + liveRoomBean.getLivePullAddress());
    }

    private boolean isNetDisconnect = false;

    public boolean isNetDisconnect() {
        return isNetDisconnect;
    }

    /**
     * Needs watchPlay to have created the player first.
     */
    public boolean isPlaying() {
        return mLivePlayer.isPlaying();
    }

    /**
     * Called by LiveInputDialog with a typed message, so the message counts as a comment.
     */
    @Override
    public void sendmessage(ChatRoomMessage chatRoomMessage) {
        sendmessage(chatRoomMessage, true);
    }

    /**
     * Flips the follow button's visibility on each successful follow response, so when the button
     * is visible a success hides it.
     */
    @Override
    public void followSuccess() {
        if (txtFollow.getVisibility() == View.GONE) {
            txtFollow.setVisibility(View.VISIBLE);
        } else {
            txtFollow.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLiveInfo(LiveRoomBean liveRoomBean) {

    }

    @Override
    public void setLiveList(List<LiveRoomBean> liveRoomBeanList) {

    }


    @Override
    public void setLiver(LiverInfoBean liverInfoBean) {

    }

    @Override
    public void setProuctList(LiveRoomProductBean liveRoomProductBean) {

    }

    @Override
    public void getCoupon(LiveCouponBean couponBean) {

    }

    @Override
    public void getCouponRecord() {

    }

    /**
     * Only reveals the like label; the likes value itself is not shown here.
     */
    @Override
    public void getLikes(String likes) {
        likeNumText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCarNums(int carNums) {

    }

    @Override
    public void onNetError(String tag, String msg) {

    }

    @Override
    public void onNetFinish(String tag, String msg) {

    }

    @Override
    public void onNetStart(String tag, String msg) {

    }

    /**
     * Shows the win dialog when the record's drawUser contains this user's uid, and the not-won
     * dialog otherwise. prizeNum comes from the entry tap or from a type 5 message.
     */
    @Override
    public void setDrowRecord(LiveDrawRecordBean liveDrawRecordBean) {
        if (liveDrawRecordBean == null) {
            return;
        }
        if (liveDrawRecordBean.drawUser.contains(mUid)) {
            LuckyBagRewardDialog luckyBagRewardDialog = new LuckyBagRewardDialog(activity);
            luckyBagRewardDialog.setData(liveDrawRecordBean);
            luckyBagRewardDialog.setNumber(prizeNum);
            new XPopup.Builder(activity)
                    .asCustom(luckyBagRewardDialog)
                    .show();
        } else {
            // 未中奖
            LuckyBagNotRewardDialog luckyBagNotRewardDialog = new LuckyBagNotRewardDialog(activity, prizeNum);
            new XPopup.Builder(activity)
                    .asCustom(luckyBagNotRewardDialog)
                    .show();
        }
    }

    /**
     * First-in, first-out queue of banner messages (types 21, 22 and 32), drained by
     * comeUserTimer. Adding to an empty queue is what starts a drain.
     */
    private List<ChatRoomMessage> hintMess = new ArrayList<>();

    /**
     * Hides the marquee and the join-group button 30 seconds after the last start.
     */
    private final CountDownTimer pmTimer = new CountDownTimer(1000L * 30, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            pmLayout.setVisibility(View.GONE);
            liveMarqueeTextView.setText("");
            joinChatRoom.setVisibility(GONE);
            pmTimer.cancel();
        }
    };

    /**
     * Hides the pushed-product card 60 seconds after it was last shown.
     */
    private final CountDownTimer sendProductTimer = new CountDownTimer(1000L * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            llGoodsPush.setVisibility(GONE);
            sendProductTimer.cancel();
        }
    };
    /**
     * Sets a two-second gap between banner entries; each onFinish handles one entry.
     */
    private final CountDownTimer comeUserTimer = new CountDownTimer(1000L * 2, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Drains the hint queue one entry per 2-second tick. Each run shows the head of
            // hintMess, removes it, then either restarts this timer for the next entry or, when
            // the queue is empty, starts hintTextTimer to hide the banner after 5 seconds. Any
            // exception skips showing the head, which is then dropped.
            try {
                if (hintMess == null || hintMess.size() == 0) {
                    return;
                }
                hintText.setVisibility(VISIBLE);
                // The slide-in animator is built once, using the banner's width at that moment,
                // and reused for later entries.
                if (objectAnimatorX == null) objectAnimatorX = ObjectAnimator.ofFloat(hintText, "translationX", -hintText.getWidth(), 0);
                objectAnimatorX.setDuration(300);
                objectAnimatorX.start();
                Map map = hintMess.get(0).getRemoteExtension();
                // For types 21 and 22, the name comes from the message's name field, falling back
                // to the stored nickname. comName carries over from earlier entries when neither
                // is present.
                String showType = map.get("type").toString();

                if ("21".equals(showType) || "22".equals(showType)) {
                    if (map.containsKey("name") && map.get("name") != null) {
                        comName = (String) map.get("name");
                    }
                    if (TextUtils.isEmpty(comName)) {
                        comName = MMKV.defaultMMKV().decodeString("nickName");
                    }
                }
                String str = comName;
                switch (showType) {
                    case "21":
                        // Type 21 masks the name: 'abcde' becomes 'a***e', 'ab' becomes 'a***',
                        // and 'a' becomes 'a***'.
                        if (str.length() > 2) {
                            str = comName.substring(0, 1) + "***" + comName.substring(comName.length() - 1);
                        } else if (str.length() == 2) {
                            str = comName.substring(0, 1) + "***";
                        } else if (str.length() == 1) {
                            str = str + "***";
                        }
                        hintText.setText(str + getResources().getString(R.string.string_live_now_buy));
                        hintText.setBackground(getResources().getDrawable(R.drawable.live_or_jbf_4_bg));
                        break;
                    case "22":
                        // Type 22 masks only names longer than six characters: 'abcdefgh' becomes
                        // 'abc***fgh', and shorter names show unchanged.
                        if (str.length() > 6) {
                            str = comName.substring(0, 3) + "***" + comName.substring(comName.length() - 3);
                        }
                        hintText.setText(str + getResources().getString(R.string.string_live_goto_room));
                        hintText.setBackground(getResources().getDrawable(R.drawable.live_or_jbf_3_bg));
                        break;
                    case "32":
                        // Type 32 shows data.message from the attachment JSON. If that is missing,
                        // the banner keeps its previous text.
                        JSONObject jsonObject = new JSONObject(hintMess.get(0).getAttachStr());
                        if (jsonObject.has("data")) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            if (object != null) {
                                String message = object.optString("message");
                                if (!TextUtils.isEmpty(message)) {
                                    hintText.setText(message);
                                    hintText.setBackground(getResources().getDrawable(R.drawable.live_or_jbf_4_bg));
                                }
                            }
                        }
                        break;
                }
                hintMess.remove(0);
                if (hintMess.size() == 0) {
                    hintTextTimer.start();
                } else {
                    comeUserTimer.cancel();
                    comeUserTimer.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!hintMess.isEmpty()) {
                    hintMess.remove(0);
                }
                if (hintMess.isEmpty()) {
                    hintTextTimer.start();
                } else {
                    comeUserTimer.cancel();
                    comeUserTimer.start();
                }
            }
        }
    };

    /**
     * Hides the banner 5 seconds after the queue empties; INVISIBLE keeps its layout space. A new
     * first entry in doReceiveMessage cancels this timer.
     */
    private final CountDownTimer hintTextTimer = new CountDownTimer(1000L * 5, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            hintText.setVisibility(INVISIBLE);
            hintTextTimer.cancel();
        }
    };

    /**
     * Backing list shared with mAdapter. It is changed in place, each change is followed by
     * notifyDataSetChanged, and checkAndKeepMessageNum trims it.
     */
    private List<ChatRoomMessage> chatRoomMessages = new ArrayList<>();

    /**
     * Builds the batch observer. Messages with a remote extension go to doReceiveMessage; plain
     * ones are appended unless their text is empty, 'null' or equal to sysNotice. A batch whose
     * first element is null is skipped entirely.
     */
    public void initChatRecvier() {
        incomingChatRoomMsg = list -> {
            if (list == null || list.isEmpty() || list.get(0) == null) {
                return;
            }
            for (ChatRoomMessage message : list) {
                if (message.getRemoteExtension() != null) {
                    doReceiveMessage(message);
                } else {
                    if (!TextUtils.isEmpty(message.getContent()) && !"null".equals(message.getContent()) && !message.getContent().equals(liveRoomBean.sysNotice)) {
                        checkAndKeepMessageNum();
                        chatRoomMessages.add(message);
                    } else {
                        continue;
                    }
                    if (!"null".equals(message.getContent()) && !message.getContent().equals(liveRoomBean.sysNotice)) {
                        mAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                    } else {
                        continue;
                    }
                }
            }
        };
    }

    /**
     * Once the list holds more than 400 entries, the oldest 300 are dropped. At 401 entries, 101
     * remain, and the caller's add brings it to 102. It is called before each add.
     */
    void checkAndKeepMessageNum(){
        if (chatRoomMessages != null && chatRoomMessages.size() > 400) {
            chatRoomMessages.subList(0, 300).clear();
        }
    }

    /**
     * Signed-in users enter the room normally, and on success a type 22 entry message is sent and
     * queued for the local banner. The receive observer is registered right after the enter call,
     * without waiting for its result, and the online-status observer is created and registered
     * once. Without a uid, this falls back to noLoginChat.
     */
    public void creatChat() {
        if (incomingChatRoomMsg == null) {
            initChatRecvier();
        }
        if (mUid != null) {
            EnterChatRoomData data = new EnterChatRoomData(liveRoomBean.chatId);
            NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1).setCallback(new RequestCallback<EnterChatRoomResultData>() {
                @Override
                public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                    ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(
                            liveRoomBean.chatId,
                            new DefaultCustomAttachment());
                    Map<String, Object> map = new HashMap<>();
                    if (mNickName != null) {
                        map.put("name", mNickName);
                    } else {
                        map.put("name", "大兄弟");
                    }
                    map.put("type", "22");
                    chatRoomMessage.setRemoteExtension(map);
                    sendmessage(chatRoomMessage, false);
                    hintMess.add(chatRoomMessage);
                    comeUserTimer.start();
                }

                @Override
                public void onFailed(int i) {
                    // An enter failure only shows a toast; the observers below are still
                    // registered.
                    ToastLibUtils.show(getResources().getString(R.string.string_live_into_room_failed));
                }

                @Override
                public void onException(Throwable throwable) {
                    ToastLibUtils.show(getResources().getString(R.string.string_live_into_room_failed));
                }
            });
            NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, true);
            if (onlineStatusObserver == null) {
                onlineStatusObserver = new Observer<StatusCode>() {
                    @Override
                    public void onEvent(StatusCode statusCode) {
                    }
                };
                NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, true);
            }
        } else {
            noLoginChat();
        }
    }

    /**
     * Guest entry in independent mode. charAddressApp is a comma-separated list of link addresses,
     * so 'a,b' gives [a, b], returned for any app key and room id. Enter results are ignored, and
     * nothing happens when the address string is empty.
     */
    public void noLoginChat() {
        if (TextUtils.isEmpty(liveRoomBean.charAddressApp)) {
            return;
        }
        List<String> linkUrls = Arrays.asList(liveRoomBean.charAddressApp.split(","));
        EnterChatRoomData data = new EnterChatRoomData(liveRoomBean.chatId);
        data.setNick("游客");
        data.setAvatar("https://resource.example/avatar/default.jpg");
        data.setIndependentMode(new ChatRoomIndependentCallback() {
            @Override
            public List<String> getChatRoomLinkAddresses(String appKey, String chatRoomId) {
                return linkUrls;
            }
        }, null, null);
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
            }

            @Override
            public void onFailed(int i) {
            }

            @Override
            public void onException(Throwable throwable) {
            }
        });

        // Uses incomingChatRoomMsg as built by initChatRecvier; creatChat makes sure it exists
        // before calling here.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, true);
    }

    /**
     * Handles one extended message according to its type, and ignores messages for any other chat
     * room. Any exception, including one from a non-numeric type, is caught at the end and the
     * message is dropped.
     */
    public void doReceiveMessage(ChatRoomMessage message) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (!liveRoomBean.chatId.equals("" + message.getSessionId())) {
                return;
            }
            // Only a positive numeric type with a non-blank attachment replaces the empty JSON
            // object with the attachment's data object. If there is no data object, jsonObject
            // becomes null, and only types 2, 4 and 5 test for that before use.
            if (message.getRemoteExtension().get("type") != null && Long.parseLong(message.getRemoteExtension().get("type").toString()) > 0 && !TextUtils.isEmpty(message.getAttachStr().trim())) {
                JSONObject jsonObject1 = new JSONObject(message.getAttachStr());
                jsonObject = jsonObject1.optJSONObject("data");
            }
            switch (message.getRemoteExtension().get("type") + "") {
                // The goodsNum string from data goes to setProdNum, which decides between a
                // number, 99+, or a hidden badge.
                case "31":// 修改商品数量
                    setProdNum(jsonObject.optString("goodsNum"));
                    break;
                case "18":// 观看人数
                    String watchNum = jsonObject.optString("watchNum");
                    txtOnlineNum.setText(watchNum + getResources().getString(R.string.string_live_watch));
                    break;
                case "1":
                    break;
                case "2":// 点赞
                    if (jsonObject == null) {
                        return;
                    }
                    int likeNum = jsonObject.optInt("likeNum");
                    // Hearts play only for the rise above the local count, capped at 30. A local
                    // count of 100 and a server total of 145 play 30 hearts, then the count
                    // becomes 145. A lower server value changes nothing.
                    if (likeNum > clickNums) {
                        long divergeCount = Math.min(likeNum - clickNums, 30);
                        for (int i = 0; i < divergeCount; i++) {
                            if (mIndex == 8) {
                                mIndex = 0;
                            }
                            mDivergeView.startDiverges(mIndex);
                            mIndex++;
                        }
                        likeNumText.setVisibility(View.VISIBLE);
                        likeNumText.setText(NumberFormatUtils.INSTANCE.withFriendlyFormat("" + likeNum));
                        clickNums = likeNum;
                    }
                    break;
                case "3":// 推送商品
                    llGoodsPush.setVisibility(View.VISIBLE);
                    Glide.with(activity)
                            .load(jsonObject.optString("productPhoto"))
                            .into(imgGoodsPush);
                    sendPName.setText(jsonObject.optString("productName"));
                    txtGoodsPricePush.setText(jsonObject.optString("price"));
                    // Stores the pushed product so a tap on the card opens it, then shows the card
                    // for 60 seconds.
                    sendProductNum = jsonObject.optString("number");
                    sendProductId = jsonObject.optString("productId");
                    sendProductTimer.start();
                    break;
                case "4":// 发起抽奖
                    if (jsonObject == null) {
                        return;
                    }
                    luckImage.setVisibility(View.VISIBLE);
                    // A new draw. time is milliseconds left, and the old countdown is cancelled
                    // before a new one starts, so only one timer updates lotteryText. The comment
                    // entry always reopens, and the like entry reopens only for type 0. Cancelling
                    // drowImagetimer keeps the entry from hiding during this draw.
                    drowLuckTime = jsonObject.optInt("time");
                    if (drowLuckTime > 0) {
                        if (LuckDrawTimer != null) {
                            LuckDrawTimer.cancel();
                        }
                        initTimer();
                    } else {
                        lotteryText.setText(getResources().getString(R.string.string_live_had_open_award));
                    }
                    prizeNum = jsonObject.optString("number");
                    commentslLuckyDraw = true;
                    commentslLuckyDrawText = jsonObject.optString("keyword");
                    LuckyDrawType = jsonObject.optString("type");
                    if ("0".equals(LuckyDrawType)) {
                        cliclLuckyDraw = true;
                    }
                    if (drowImagetimer != null) {
                        drowImagetimer.cancel();
                    }
                    break;
                case "5":// 开奖
                    if (jsonObject != null) {
                        // The draw field becomes prizeNum and the record is fetched, which ends in
                        // setDrowRecord showing the result.
                        String draw = jsonObject.optString("draw");
                        prizeNum = draw;
                        liveingPresenterImp.getDrowRecord(prizeNum);
                    }
                    break;
                case "6":// 跑马灯
                    pmLayout.setVisibility(VISIBLE);
                    liveMarqueeTextView.setText(jsonObject.optString("content"));
                    pmTimer.start();
                    break;
                case "7":// 运营位
                    Type type = new TypeToken<List<LiveRoomBean.LiveOperateInfo>>() {
                    }.getType();
                    // Expects data to carry a nested data string holding a JSON array of operating
                    // slots. The list is replaced in place, and initOperating redraws the three
                    // images.
                    List<LiveRoomBean.LiveOperateInfo> timelist = new Gson().fromJson(jsonObject.getString("data"), type);
                    if (liveRoomBean.liveOperateInfo == null) {
                        liveRoomBean.liveOperateInfo = new ArrayList<>();
                    }
                    liveRoomBean.liveOperateInfo.clear();
                    liveRoomBean.liveOperateInfo.addAll(timelist);
                    initOperating();
                    break;
                case "8":// 显示悬浮广告
                    if ("0".equals(jsonObject.optString("type"))) {
                        leftggImage.setVisibility(View.VISIBLE);
                        GlideUtil.load(activity, jsonObject.optString("pic"), leftggImage);
                    } else if ("1".equals(jsonObject.optString("type"))) {
                        rightggImage.setVisibility(View.VISIBLE);
                        GlideUtil.load(activity, jsonObject.optString("pic"), rightggImage);
                    } else if ("2".equals(jsonObject.optString("type"))) {
                        topggImage.setVisibility(View.VISIBLE);
                        GlideUtil.load(activity, jsonObject.optString("pic"), topggImage);
                    }
                    break;
                case "9":// 房间评论开关
                    // ban 1 closes comments for everyone. When comments reopen, a user still
                    // banned through type 10 keeps the banned text.
                    if ("1".equals(jsonObject.optString("ban"))) {
                        ediText.setText(getResources().getString(R.string.string_live_anchor_close_comment));
                        ediText.setEnabled(false);
                        roomNoChat = true;
                    } else if (userNoChat) {
                        ediText.setText(getResources().getString(R.string.string_live_your_no_speak));
                        ediText.setEnabled(false);
                        roomNoChat = false;
                    } else {
                        ediText.setText(getResources().getString(R.string.string_live_talk_anchor_about_something));
                        ediText.setEnabled(true);
                        roomNoChat = false;
                    }
                    break;
                case "10":// 用户禁言
                    String numbers = jsonObject.optString("numbers");
                    // containsUid matches the uid as a whole token in numbers. A room-wide close
                    // wins: the input stays as type 9 set it, and only userNoChat changes.
                    userNoChat = containsUid(numbers, mUid);
                    if (roomNoChat) {
                        return;
                    }
                    if (userNoChat) {
                        ediText.setText(getResources().getString(R.string.string_live_your_no_speak));
                        ediText.setEnabled(false);
                    } else {
                        ediText.setText(getResources().getString(R.string.string_live_talk_anchor_about_something));
                        ediText.setEnabled(true);
                    }
                    break;
                case "11":
                    //关闭房间
                    Intent intent = new Intent(activity, LiveFinishActivity.class);
                    // Opens the finish screen with the live number and closes this one, setting
                    // isfinish before finishing.
                    intent.putExtra("liveNum", activity.liveNum);
                    activity.startActivity(intent);
                    isfinish = true;
                    activity.finish();
                    break;
                case "12":
                    leftggImage.setVisibility(View.GONE);
                    rightggImage.setVisibility(View.GONE);
                    topggImage.setVisibility(View.GONE);
                    // Hides all floating ads and restarts playback through watchPlay.
                    watchPlay();
                    break;
                case "13":// 隐藏悬浮广告
                    if ("0".equals(jsonObject.optString("type"))) {
                        leftggImage.setVisibility(View.GONE);
                    } else if ("1".equals(jsonObject.optString("type"))) {
                        rightggImage.setVisibility(View.GONE);
                    } else if ("2".equals(jsonObject.optString("type"))) {
                        topggImage.setVisibility(View.GONE);
                    }
                    break;
                // Shows pushTitle in the marquee for 30 seconds, together with a join button that
                // opens the group chat through IMChatService.
                case "14": // 进入拼团间
                    String groupNumber = jsonObject.optString("groupNumber");
                    String pushTitle = jsonObject.optString("pushTitle");
                    pmLayout.setVisibility(VISIBLE);
                    liveMarqueeTextView.setText(pushTitle);
                    joinChatRoom.setVisibility(VISIBLE);
                    pmTimer.start();
                    // The click handler is replaced each time and captures this message's group
                    // number; an empty number makes the tap do nothing.
                    joinChatRoom.setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(groupNumber)) {
                            IMChatService imChatService = (IMChatService) ARouter.getInstance().build("/app/IMChatServiceImpl").navigation();
                            if (imChatService != null) {
                                imChatService.startAdvance(activity, groupNumber);
                            }
                        }
                    });
                    break;
                case "15": // 开播了
                    // The live has started. Status moves off 15, so the rerun of initView and
                    // initData takes the live branch instead of the countdown. Playback then
                    // starts, and the pre-start and away overlays are hidden.
                    liveRoomBean.status = "16";
                    initView();
                    initData();
                    watchPlay();
                    liveBgImage.setVisibility(GONE);
                    llLiveAdvance.setVisibility(GONE);
                    llAnchorLeave.setVisibility(View.GONE);
                    break;
                case "16":// 暂停播放
                    // Pause and resume act on the existing player and toggle the background image
                    // and the away panel.
                    mLivePlayer.pause();
                    liveBgImage.setVisibility(VISIBLE);
                    llAnchorLeave.setVisibility(View.VISIBLE);
                    break;
                case "17":// 恢复播放
                    mLivePlayer.resume();
                    liveBgImage.setVisibility(GONE);
                    llLiveAdvance.setVisibility(GONE);
                    llAnchorLeave.setVisibility(View.GONE);
                    break;
                case "21":
                case "22":
                    // Entry and purchase notices are queued for the banner. Only the first one
                    // starts the drain and cancels a pending hide, because an active drain picks
                    // up later entries.
                    if (hintMess.size() == 0) {
                        hintMess.add(message);
                        comName = (String) message.getRemoteExtension().get("name");
                        comeUserTimer.start();
                        hintTextTimer.cancel();
                    } else {
                        hintMess.add(message);
                    }
                    break;
                case "32":
                    // Only notices that carry a message are queued, and the drain starts when the
                    // queue then holds exactly one entry.
                    if (!TextUtils.isEmpty(jsonObject.optString("message"))) {
                        hintMess.add(message);
                    }
                    if (hintMess.size() == 1) {
                        comeUserTimer.start();
                        hintTextTimer.cancel();
                    }
                    break;
                default:
                    // Any other type is treated as a chat line and appended like a plain message,
                    // with the same text filters and trimming.
                    if(message.getContent()==null || "null".equals(message.getContent())||message.getContent().equals(liveRoomBean.sysNotice)){
                        return;
                    }
                    checkAndKeepMessageNum();
                    chatRoomMessages.add(message);
                    mAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters both observers. incomingChatRoomMsg is kept so it can be registered again, while
     * onlineStatusObserver is cleared so creatChat makes and registers a new one.
     */
    public void unregistincomingChatRoomMsg() {
        if (incomingChatRoomMsg != null) {
            NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, false);
        }
        if (onlineStatusObserver != null) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, false);
            onlineStatusObserver = null;
        }
    }

    /**
     * Shows up to three operating slots from liveOperateInfo. A null or empty list hides all
     * three, and a slot is shown only when its pic is non-empty. A list longer than three leaves
     * the images as they are.
     */
    public void initOperating() {
        if (liveRoomBean.liveOperateInfo == null || liveRoomBean.liveOperateInfo.size() <= 0) {
            image1.setVisibility(View.GONE);
            image2.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);
            return;
        }
        if (liveRoomBean.liveOperateInfo.size() == 1) {
            if (!TextUtils.isEmpty(liveRoomBean.liveOperateInfo.get(0).pic)) {
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.GONE);
                image3.setVisibility(View.GONE);
                GlideUtil.load(activity, liveRoomBean.liveOperateInfo.get(0).pic, image1);
            }
        } else if (liveRoomBean.liveOperateInfo.size() == 2) {
            if (!TextUtils.isEmpty(liveRoomBean.liveOperateInfo.get(0).pic)) {
                image1.setVisibility(View.VISIBLE);
                GlideUtil.load(activity, liveRoomBean.liveOperateInfo.get(0).pic, image1);
            }
            if (!TextUtils.isEmpty(liveRoomBean.liveOperateInfo.get(1).pic)) {
                image2.setVisibility(View.VISIBLE);
                GlideUtil.load(activity, liveRoomBean.liveOperateInfo.get(1).pic, image2);
            }
            image3.setVisibility(View.GONE);
        } else if (liveRoomBean.liveOperateInfo.size() == 3) {
            if (!TextUtils.isEmpty(liveRoomBean.liveOperateInfo.get(0).pic)) {
                image1.setVisibility(View.VISIBLE);
                GlideUtil.load(activity, liveRoomBean.liveOperateInfo.get(0).pic, image1);
            }
            if (!TextUtils.isEmpty(liveRoomBean.liveOperateInfo.get(1).pic)) {
                image2.setVisibility(View.VISIBLE);
                GlideUtil.load(activity, liveRoomBean.liveOperateInfo.get(1).pic, image2);
            }
            if (!TextUtils.isEmpty(liveRoomBean.liveOperateInfo.get(2).pic)) {
                image3.setVisibility(View.VISIBLE);
                GlideUtil.load(activity, liveRoomBean.liveOperateInfo.get(2).pic, image3);
            }
        }
    }

    private boolean roomNoChat = false;

    private boolean userNoChat = false;

    /**
     * Checks that id appears in numbers as a whole token, meaning it is not next to a letter or
     * digit. For numbers '12,123' and id '123', the hit at index 3 has ',' before it and the end
     * of the string after it, so it matches. In '1234' the only hit is followed by '4', so it
     * fails. An empty id never matches.
     */
    private boolean containsUid(String numbers, String id) {
        if (id.isEmpty()) return false;
        int from = 0;
        int i;
        while ((i = numbers.indexOf(id, from)) >= 0) {
            int end = i + id.length();
            if ((i == 0 || !Character.isLetterOrDigit(numbers.charAt(i - 1)))
                    && (end == numbers.length() || !Character.isLetterOrDigit(numbers.charAt(end)))) {
                return true;
            }
            // Advancing by one also finds overlapping hits. For id '11' in '111,11', the hits at 0
            // and 1 touch digits, and the hit at 4 matches.
            from = i + 1;
        }
        return false;
    }

    /**
     * Sends the message without resending it. On success, text messages are appended locally with
     * the same filters as received ones, and a comment containing the keyword records a type 1
     * draw entry once. When isComment is true, a count event is sent: 5 for the first comment on
     * this view and 6 after that. Failures are ignored.
     */
    public void sendmessage(ChatRoomMessage chatRoomMessage, boolean isComment) {
        NIMClient.getService(ChatRoomService.class).sendMessage(chatRoomMessage, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (!TextUtils.isEmpty(chatRoomMessage.getContent())) {
                    if("null".equals(chatRoomMessage.getContent()) || chatRoomMessage.getContent().equals(liveRoomBean.sysNotice)){
                        return;
                    }
                    checkAndKeepMessageNum();
                    chatRoomMessages.add(chatRoomMessage);
                    mAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                    if (!TextUtils.isEmpty(commentslLuckyDrawText) && chatRoomMessage.getContent().contains(commentslLuckyDrawText)) {
                        if ("1".equals(LuckyDrawType)) {
                            if (commentslLuckyDraw) {
                                if (mNickName != null) {
                                    liveingPresenterImp.saveDrawPower(prizeNum, TextUtils.isEmpty(mNickName) ? "庭粉丝" : mNickName);
                                } else {
                                    liveingPresenterImp.saveDrawPower(prizeNum, "庭粉丝");
                                }
                                commentslLuckyDraw = false;
                            }
                        }
                    }
                }
                if (isComment) {
                    if (isFirstComments) {
                        isFirstComments = false;
                        liveingPresenterImp.liveCount(liveRoomBean.number,
                                "5",
                                "");
                    } else {
                        liveingPresenterImp.liveCount(liveRoomBean.number,
                                "6",
                                "");
                    }
                }
            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    public void handleRemove() {
    }

    /**
     * Has no effect before initView has created the presenter.
     */
    public void leaveRoom(String number) {
        if (liveingPresenterImp != null) {
            liveingPresenterImp.leaveRoom(number);
        }
    }

    public LiveRoomBean getLiveRoomBean() {
        return liveRoomBean;
    }

    /**
     * 更新点赞数，并为新增的点赞播放飘心动效（最多 30 个）
     *
     * @param clickLikeNum
     */
    public void setlikeNum(long clickLikeNum) {
        // A positive total reveals the label even when it is not above the local count. The text
        // updates only when the total rises: a local count of 10 and a total of 13 play three
        // hearts and show 13.
        if (clickLikeNum > 0) {
            likeNumText.setVisibility(View.VISIBLE);
        }
        if (clickLikeNum - clickNums > 0) {
            likeNumText.setText(NumberFormatUtils.INSTANCE.withFriendlyFormat("" + clickLikeNum));
            if (clickLikeNum - clickNums > 30) {
                for (int i = 0; i < 30; i++) {
                    if (mIndex == 8) {
                        mIndex = 0;
                    }
                    mDivergeView.startDiverges(mIndex);
                    mIndex++;
                }
            } else {
                for (int i = 0; i < (clickLikeNum - clickNums); i++) {
                    if (mIndex == 8) {
                        mIndex = 0;
                    }
                    mDivergeView.startDiverges(mIndex);
                    mIndex++;
                }
            }
            clickNums = clickLikeNum;
        }
    }

    public void setsetCarNums(int clickNum) {

    }

    /**
     * 首次点赞、首次评论的统计标记
     */
    private boolean isFirstClickLike = true;

    private boolean isFirstComments = true;

    /**
     * Held so a repeated initView posts the same diverge setup instead of building a new one.
     */
    private Runnable runnable;

    /**
     * Shows the goods-count badge. Non-numeric or non-positive values hide it, and values over 99
     * show '99+'. For example, '150' shows 99+, '7' shows 7, and '0' or 'abc' hides the badge.
     */
    public void setProdNum(String goodsNum) {
        try {
            long goodsNum2 = 0;
            if (StringUtils.isNumeric(goodsNum)) {
                try {
                    goodsNum2 = Long.parseLong(goodsNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (goodsNum2 > 0) {
                if (goodsNum2 > 99) {
                    goodsNum = "99+";
                }
                prodNumText.setText(goodsNum);
                prodNumText.setVisibility(View.VISIBLE);
            } else {
                prodNumText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
