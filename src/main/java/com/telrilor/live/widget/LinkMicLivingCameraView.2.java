package com.telrilor.live.widget;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.labcv.core.effect.EffectManager;
import com.bytedance.labcv.core.effect.EffectResourceHelper;
import com.bytedance.labcv.core.util.ImageUtil;
import com.bytedance.labcv.core.util.OrientationSensor;
import com.telrilor.live.R;
import com.telrilor.live.adapter.LiveChatListAdapter;
import com.telrilor.live.beauty.EffectFragment;
import com.telrilor.live.dailog.silence.LiveSilenceSetDialog;
import com.telrilor.live.presenter.LinkMicPresenterImp;
import com.telrilor.live.presenter.LivingCameraPresenterImp;
import com.telrilor.live.presenter.view.ILinkMicView;
import com.telrilor.live.presenter.view.ILivingCameraView;
import com.lxj.xpopup.XPopup;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Root view for the camera live room with link-mic. It acts as the view for both the live-camera
 * and link-mic presenters and receives beauty-effect callbacks. Every child view is bound in
 * initView, so the fields stay null until it runs.
 */
public class LinkMicLivingCameraView extends RelativeLayout implements View.OnClickListener, Serializable, ILivingCameraView, ILinkMicView, EffectFragment.IEffectCallback {
  /*主播名*/
  public TextView liverName;
  /**
   * 系统公告
   */
  public ChatRoomMessage gsMessage;

  private LinearLayout llMicrophoneAutoList;

  /**
   * Slot 0 has only video views. The add, loading, close, head and user-info views are numbered 1
   * to 6, so all views for slot n share the suffix n.
   */
  private SurfaceView txVideoMicrophone0;
  private SurfaceView txVideoMicrophone1;
  private SurfaceView txVideoMicrophone2;
  private SurfaceView txVideoMicrophone3;
  private SurfaceView txVideoMicrophone4;
  private SurfaceView txVideoMicrophone5;
  private SurfaceView txVideoMicrophone6;

  /**
   * The auto-queue mode has its own pair of video views, separate from the seven fixed slots.
   */
  private SurfaceView txVideoMicrophoneAuto1;

  private TXCloudVideoView txVideoMicrophone0x;
  private TXCloudVideoView txVideoMicrophone1x;
  private TXCloudVideoView txVideoMicrophone2x;
  private TXCloudVideoView txVideoMicrophone3x;
  private TXCloudVideoView txVideoMicrophone4x;
  private TXCloudVideoView txVideoMicrophone5x;
  private TXCloudVideoView txVideoMicrophone6x;

  private FrameLayout flMicrophoneLoading1;
  private FrameLayout flMicrophoneLoading2;
  private FrameLayout flMicrophoneLoading3;
  private FrameLayout flMicrophoneLoading4;
  private FrameLayout flMicrophoneLoading5;
  private FrameLayout flMicrophoneLoading6;

  private ImageView imgMicrophoneAutoUser;

  private TXCloudVideoView txVideoMicrophoneAuto0;

  public ImageView closeImage;
  public ImageView heaImage;
  public RecyclerView recyclerView;
  public LiveChatListAdapter mAdapter;
  public TextView startLiveCountdownTv;
  public TextView OnlineNum;
  public TextView greatNumTv;
  public TextView hintText;
  public LinearLayout llLiveState;
  public LiveCountDownTextView txtLiveCountDown;
  private TextView lotteryText;
  public ImageView imgLiveBg;
  private TextView txtHasLinkPlayStatus; // 已连麦状态
  private LinearLayout luckImage;


  public LinearLayout pushViewRl;

  public TextView txtMenuGoodsNum;
  public String anchorNum;
  public LinearLayout llMenuMore;
  public LinearLayout llMenuGoods;
  public LinearLayout llMenuMicrophone;
  public ImageView imgMenuMicrophone;
  public TextView txtMenuMicrophone;

  private LinearLayout llMenuJoinLive;
  private ImageView imgMenuJoinLive;
  private TextView txtMenuJoinLive;
  /*美颜*/
  public LinearLayout llMenuBeauty;
  public LinearLayout llLiveBitrate;
  public LinearLayout llMenuShare;
  public LivingCameraPresenterImp liveingPresenterImp;
  private TextView txtLiveRoomNum;
  private TextView txtLiveTitle;
  protected ImageUtil mImageUtil;
  private LinearLayout llMicrophoneAutoQueueNum;

  public LinearLayout llMicrophoneView;

  public LinkMicPresenterImp linkMicPresenterImp;

  private TXCloudVideoView txVideoLinkPlayPull;
  private TXCloudVideoView txVideoLinkPlayPush;
  private FrameLayout flLinkPlay;
  private FrameLayout flLinkPlayPush;
  private FrameLayout flLinkPlayShowMyWindow;
  private FrameLayout flLinkPlayMic;
  private LinearLayout llLinkPlayMini;
  private ImageView imgLinkPlayMini;
  private ImageView imgLinkPlayMic;
  private TextView txtLinkPlayOtherName;

  private ImageView imgMicrophoneClose1;
  private ImageView imgMicrophoneClose2;
  private ImageView imgMicrophoneClose3;
  private ImageView imgMicrophoneClose4;
  private ImageView imgMicrophoneClose5;
  private ImageView imgMicrophoneClose6;

  private ImageView imgMicrophoneHead1;
  private ImageView imgMicrophoneHead2;
  private ImageView imgMicrophoneHead3;
  private ImageView imgMicrophoneHead4;
  private ImageView imgMicrophoneHead5;
  private ImageView imgMicrophoneHead6;

  private LinearLayout llMicrophoneUserInfo1;
  private LinearLayout llMicrophoneUserInfo2;
  private LinearLayout llMicrophoneUserInfo3;
  private LinearLayout llMicrophoneUserInfo4;
  private LinearLayout llMicrophoneUserInfo5;
  private LinearLayout llMicrophoneUserInfo6;

  private ImageView imgMicrophoneUserHead1;
  private ImageView imgMicrophoneUserHead2;
  private ImageView imgMicrophoneUserHead3;
  private ImageView imgMicrophoneUserHead4;
  private ImageView imgMicrophoneUserHead5;
  private ImageView imgMicrophoneUserHead6;

  private LinearLayout llMicrophoneAuto;
  private LinearLayout llMicrophoneAutoAwait;


  private TextView txtBack;
  private TextView txtLiveResume;
  public TXCloudVideoView mPusherView;
  public View mPushTopView;
  public View mPushBottomView;
  public FrameLayout mPkVideoFrameLayout;
  public SurfaceView mPkPullRTCView;

  /**
   * Must run after the layout is inflated, because every field comes from findViewById. It also
   * reads activity, chatRoomMessages and liveRoomBean, so those must be set before the call.
   */
  public void initView() {
    //传感器注册
    OrientationSensor.start(activity);

    // The effect manager is created and restored right after the orientation sensor starts. The
    // result of init is only logged, and recoverStatus runs whatever that result is.
    mEffectManager = new EffectManager(activity, new EffectResourceHelper(activity));
    mEffectManager.setOnEffectListener(() -> {
    });
    int ret = mEffectManager.init();
    mEffectManager.recoverStatus();
    LogUtils.e("mEffectManager:" + ret);

    mImageUtil = new ImageUtil();

    // MMKV returns null when this key was never stored, so anchorNum can be null when it reaches
    // the silence dialog.
    anchorNum = MMKV.defaultMMKV().decodeString("sp_anchor_number");

    // Both presenters receive this view before any child view is bound. A callback made during
    // their construction would see null fields.
    liveingPresenterImp = new LivingCameraPresenterImp(activity, this);
    linkMicPresenterImp = new LinkMicPresenterImp(activity, this);

    //连麦播放
    txVideoLinkPlayPull = findViewById(R.id.tx_video_link_play_pull);
    txVideoLinkPlayPush = findViewById(R.id.tx_video_link_play_push);
    flLinkPlay = findViewById(R.id.fl_link_play);
    flLinkPlayPush = findViewById(R.id.fl_link_play_push);
    flLinkPlayMic = findViewById(R.id.fl_link_play_mic);
    flLinkPlayMic.setOnClickListener(this);
    flLinkPlayShowMyWindow = findViewById(R.id.fl_link_play_show_my_window);
    flLinkPlayShowMyWindow.setOnClickListener(this);
    llLinkPlayMini = findViewById(R.id.ll_link_play_mini);
    llLinkPlayMini.setOnClickListener(this);
    imgLinkPlayMini = findViewById(R.id.img_link_play_mini);
    imgLinkPlayMic = findViewById(R.id.img_link_play_mic);
    txtLinkPlayOtherName = findViewById(R.id.txt_link_play_other_name);
    llLiveBitrate = findViewById(R.id.ll_live_bitrate);
    txtLiveResume = findViewById(R.id.txt_live_resume);
    txtLiveResume.setOnClickListener(this);
    //返回
    txtBack = findViewById(R.id.txt_back);
    txtBack.setOnClickListener(this);

    pushViewRl = findViewById(R.id.pushViewRl);
    txtLiveRoomNum = findViewById(R.id.txt_live_room_num);
    txtLiveTitle = findViewById(R.id.txt_live_title);
    llMenuShare = findViewById(R.id.ll_menu_share);
    llMenuShare.setOnClickListener(this);
    closeImage = findViewById(R.id.img_close_live);
    closeImage.setOnClickListener(this);
    llMenuMore = findViewById(R.id.ll_menu_more);
    llMenuMore.setOnClickListener(this);
    llMenuBeauty = findViewById(R.id.ll_menu_beauty);
    llMenuBeauty.setOnClickListener(this);
    llMenuGoods = findViewById(R.id.ll_menu_goods);
    llMenuGoods.setOnClickListener(this);
    videoBitrateTv = findViewById(R.id.video_bitrate_tv);


    llMenuMicrophone = findViewById(R.id.ll_menu_microphone);
    llMenuMicrophone.setOnClickListener(this);
    // The link-mic and join-live menu entries start hidden.
    llMenuMicrophone.setVisibility(View.GONE);
    imgMenuMicrophone = findViewById(R.id.img_menu_microphone);
    txtMenuMicrophone = findViewById(R.id.txt_menu_microphone);

    llMenuJoinLive = findViewById(R.id.ll_menu_join_live);
    llMenuJoinLive.setOnClickListener(this);
    llMenuJoinLive.setVisibility(View.GONE);
    imgMenuJoinLive = findViewById(R.id.img_menu_join_live);
    txtMenuJoinLive = findViewById(R.id.txt_menu_join_live);


    txtMicrophoneAutoQueueNum = findViewById(R.id.txt_microphone_auto_queue_num);
    llMicrophoneAutoQueueNum = findViewById(R.id.ll_microphone_auto_queue_num);

    llMicrophoneView = findViewById(R.id.ll_microphone_view);
    txVideoMicrophone0 = findViewById(R.id.tx_video_microphone_0);
    txVideoMicrophone1 = findViewById(R.id.tx_video_microphone_1);
    txVideoMicrophone2 = findViewById(R.id.tx_video_microphone_2);
    txVideoMicrophone3 = findViewById(R.id.tx_video_microphone_3);
    txVideoMicrophone4 = findViewById(R.id.tx_video_microphone_4);
    txVideoMicrophone5 = findViewById(R.id.tx_video_microphone_5);
    txVideoMicrophone6 = findViewById(R.id.tx_video_microphone_6);

    // Each fixed-slot SurfaceView goes through setSurfaceViewBackground. The auto-queue
    // SurfaceView gets the same call further down.
    setSurfaceViewBackground(txVideoMicrophone0);
    setSurfaceViewBackground(txVideoMicrophone1);
    setSurfaceViewBackground(txVideoMicrophone2);
    setSurfaceViewBackground(txVideoMicrophone3);
    setSurfaceViewBackground(txVideoMicrophone4);
    setSurfaceViewBackground(txVideoMicrophone5);
    setSurfaceViewBackground(txVideoMicrophone6);


    txVideoMicrophone0x = findViewById(R.id.tx_video_microphone_0_x);

    txVideoMicrophone1x = findViewById(R.id.tx_video_microphone_1_x);

    txVideoMicrophone2x = findViewById(R.id.tx_video_microphone_2_x);

    txVideoMicrophone3x = findViewById(R.id.tx_video_microphone_3_x);

    txVideoMicrophone4x = findViewById(R.id.tx_video_microphone_4_x);

    txVideoMicrophone5x = findViewById(R.id.tx_video_microphone_5_x);

    txVideoMicrophone6x = findViewById(R.id.tx_video_microphone_6_x);


    // The add buttons are kept only as locals. Once the listeners below are set, onClick can tell
    // them apart only by view id.
    FrameLayout flMicrophoneAdd1 = findViewById(R.id.fl_microphone_add_1);
    FrameLayout flMicrophoneAdd2 = findViewById(R.id.fl_microphone_add_2);
    FrameLayout flMicrophoneAdd3 = findViewById(R.id.fl_microphone_add_3);
    FrameLayout flMicrophoneAdd4 = findViewById(R.id.fl_microphone_add_4);
    FrameLayout flMicrophoneAdd5 = findViewById(R.id.fl_microphone_add_5);
    FrameLayout flMicrophoneAdd6 = findViewById(R.id.fl_microphone_add_6);
    flMicrophoneLoading1 = findViewById(R.id.fl_microphone_loading_1);
    flMicrophoneLoading2 = findViewById(R.id.fl_microphone_loading_2);
    flMicrophoneLoading3 = findViewById(R.id.fl_microphone_loading_3);
    flMicrophoneLoading4 = findViewById(R.id.fl_microphone_loading_4);
    flMicrophoneLoading5 = findViewById(R.id.fl_microphone_loading_5);
    flMicrophoneLoading6 = findViewById(R.id.fl_microphone_loading_6);
    imgMicrophoneClose1 = findViewById(R.id.img_microphone_close_1);
    imgMicrophoneClose2 = findViewById(R.id.img_microphone_close_2);
    imgMicrophoneClose3 = findViewById(R.id.img_microphone_close_3);
    imgMicrophoneClose4 = findViewById(R.id.img_microphone_close_4);
    imgMicrophoneClose5 = findViewById(R.id.img_microphone_close_5);
    imgMicrophoneClose6 = findViewById(R.id.img_microphone_close_6);

    imgMicrophoneHead1 = findViewById(R.id.img_microphone_head_1);
    imgMicrophoneHead2 = findViewById(R.id.img_microphone_head_2);
    imgMicrophoneHead3 = findViewById(R.id.img_microphone_head_3);
    imgMicrophoneHead4 = findViewById(R.id.img_microphone_head_4);
    imgMicrophoneHead5 = findViewById(R.id.img_microphone_head_5);
    imgMicrophoneHead6 = findViewById(R.id.img_microphone_head_6);

    llMicrophoneUserInfo1 = findViewById(R.id.ll_microphone_user_info_1);
    llMicrophoneUserInfo2 = findViewById(R.id.ll_microphone_user_info_2);
    llMicrophoneUserInfo3 = findViewById(R.id.ll_microphone_user_info_3);
    llMicrophoneUserInfo4 = findViewById(R.id.ll_microphone_user_info_4);
    llMicrophoneUserInfo5 = findViewById(R.id.ll_microphone_user_info_5);
    llMicrophoneUserInfo6 = findViewById(R.id.ll_microphone_user_info_6);

    imgMicrophoneUserHead1 = findViewById(R.id.img_microphone_user_head_1);
    imgMicrophoneUserHead2 = findViewById(R.id.img_microphone_user_head_2);
    imgMicrophoneUserHead3 = findViewById(R.id.img_microphone_user_head_3);
    imgMicrophoneUserHead4 = findViewById(R.id.img_microphone_user_head_4);
    imgMicrophoneUserHead5 = findViewById(R.id.img_microphone_user_head_5);
    imgMicrophoneUserHead6 = findViewById(R.id.img_microphone_user_head_6);

    txtMicrophoneUserName1 = findViewById(R.id.txt_microphone_user_name_1);
    txtMicrophoneUserName2 = findViewById(R.id.txt_microphone_user_name_2);
    txtMicrophoneUserName3 = findViewById(R.id.txt_microphone_user_name_3);
    txtMicrophoneUserName4 = findViewById(R.id.txt_microphone_user_name_4);
    txtMicrophoneUserName5 = findViewById(R.id.txt_microphone_user_name_5);
    txtMicrophoneUserName6 = findViewById(R.id.txt_microphone_user_name_6);


    llMicrophoneAuto = findViewById(R.id.ll_microphone_auto);
    llMicrophoneAutoList = findViewById(R.id.ll_microphone_auto_list);
    llMicrophoneAutoAwait = findViewById(R.id.ll_microphone_auto_await);
    txtMicrophoneAutoAwaitTip = findViewById(R.id.txt_microphone_auto_await_tip);

    imgMicrophoneAutoUser = findViewById(R.id.img_microphone_auto_user);
    txtMicrophoneAutoUser = findViewById(R.id.txt_microphone_auto_user);

    txtMicrophoneAutoNext = findViewById(R.id.txt_microphone_auto_next);

    txVideoMicrophoneAuto1 = findViewById(R.id.tx_video_microphone_auto_1);
    setSurfaceViewBackground(txVideoMicrophoneAuto1);

    txVideoMicrophoneAuto0 = findViewById(R.id.tx_video_microphone_auto_0);

    //加入连麦
    flMicrophoneAdd1.setOnClickListener(this);
    flMicrophoneAdd2.setOnClickListener(this);
    flMicrophoneAdd3.setOnClickListener(this);
    flMicrophoneAdd4.setOnClickListener(this);
    flMicrophoneAdd5.setOnClickListener(this);
    flMicrophoneAdd6.setOnClickListener(this);
    //切换下一位
    txtMicrophoneAutoNext.setOnClickListener(this);
    //排队列表
    llMicrophoneAutoList.setOnClickListener(this);


    mPusherView = findViewById(R.id.pusher_tx_cloud_view);
    heaImage = findViewById(R.id.head_image);
    heaImage.setOnClickListener(this);
    recyclerView = findViewById(R.id.chat_list);
    LinearLayoutManager manager = new LinearLayoutManager(activity);
    recyclerView.setLayoutManager(manager);
    startLiveCountdownTv = findViewById(R.id.start_live_countdown_tv);
    txtStartLiving = findViewById(R.id.txt_start_live);
    txtStartLiving.setOnClickListener(this);

    // The system notice is added only to an empty message list, so calling this again with
    // existing messages does not add a second notice. A null or empty sysNotice adds nothing, and
    // gsMessage then stays null.
    if (chatRoomMessages.size() == 0) {
      if (!TextUtils.isEmpty(liveRoomBean.sysNotice)) {
        gsMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(liveRoomBean.chatId, liveRoomBean.sysNotice);
        //setRemoteExtension 方法传自定义字段
        Map<String, Object> map = new HashMap<>();
        map.put("type", "0");
        map.put("name", getResources().getString(R.string.string_live_system_announcement));
        map.put("members", "0");
        gsMessage.setRemoteExtension(map);
        chatRoomMessages.add(gsMessage);
      }
    }
    // The adapter gets the same list object that the notice was just added to.
    mAdapter = new LiveChatListAdapter(activity, chatRoomMessages, true);
    // liveRoomBean.number is read when the long-click fires, not when the listener is set. The
    // dialog gets the anchor number, the room number and the two values passed by the adapter.
    mAdapter.setLongClickListener((s, s1) -> new XPopup.Builder(activity)
        .asCustom(new LiveSilenceSetDialog(activity, anchorNum, liveRoomBean.number, s, s1)).show());
    recyclerView.setAdapter(mAdapter);
    // Jumps to the newest message. With an empty list the position is -1.
    recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    // Returning false lets the RecyclerView keep handling the gesture, so scrolling still works.
    // Only plain DOWN and UP are reported. A cancelled gesture or a second-finger action never
    // reaches touch(false).
    recyclerView.setOnTouchListener((v, event) -> {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN://点击
          recyclerViewOntouch.touch(true);
          break;
        case MotionEvent.ACTION_UP: //抬起
          recyclerViewOntouch.touch(false);
          break;
      }
      return false;
    });
    OnlineNum = findViewById(R.id.online_num_tv);
    greatNumTv = findViewById(R.id.great_num_tv);
    watchNumTv = findViewById(R.id.watch_num_tv);
    liverName = findViewById(R.id.liver_name);
    txtMenuGoodsNum = findViewById(R.id.txt_menu_goods_num);
    txtLiveCountDown = findViewById(R.id.txt_live_count_down);
    llLiveState = findViewById(R.id.ll_live_state);
    hintText = findViewById(R.id.hint_text);
    imgLiveBg = findViewById(R.id.live_image);
    imgLiveBg.setOnClickListener(this);
    txtHasLinkPlayStatus = findViewById(R.id.txt_has_LinkPlayStatus);
    luckImage = findViewById(R.id.lucy_draw_view);
    lotteryText = findViewById(R.id.lottery_text);
    luckImage.setOnClickListener(this);

    mPushTopView = findViewById(R.id.pusher_top_view);
    mPushBottomView = findViewById(R.id.pusher_bottom_view);

    // Called once the pusher top and bottom views are bound, with false to start outside the PK
    // layout. The PK frame is hidden right after.
    showPKPushViewStyle(false);

    mPkVideoFrameLayout = findViewById(R.id.pk_video_frameLayout);
    mPkVideoFrameLayout.setVisibility(View.GONE);

    mPkPullRTCView = findViewById(R.id.pk_video_view);

    // Runs last, after every view above has been bound.
    initTxClound();
  }
}
