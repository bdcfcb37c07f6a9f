/*
 * Runs the anchor's side of a camera live room and moves the camera between a plain RTMP push and
 * an RTC session used for PK, multi-seat mic and the auto mic queue. Setup runs in a fixed order.
 * The constructor binds views and effects in initView and fills them from the room data in
 * initData. creatChat then registers the chat receiver, and presenter callbacks such as
 * setLiveCameraStart start the push. Camera frames pass through the beauty callback, which also
 * hands each processed texture to the RTC engine while a mic mode is on. The engine then mixes
 * everyone into the room's push address. Chat room messages, dispatched by type in
 * doReceiveMessage, switch these modes on and off. Seat occupancy is kept in the seat views' tags
 * and in mMutliCohostMap, and stopPK or stopCameraAndPusher tears the RTC side down.
 */
package com.telrilor.live.widget;

import android.animation.ObjectAnimator;
import android.graphics.Matrix;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.labcv.core.effect.EffectManager;
import com.bytedance.labcv.core.util.ImageUtil;
import com.bytedance.labcv.core.util.OrientationSensor;
import com.telrilor.library.view.dialog.CustomDialogV2;
import com.telrilor.live.LiveCameraActivity;
import com.telrilor.live.R;
import com.telrilor.live.adapter.LiveChatListAdapter;
import com.telrilor.live.bean.LinkPlayAnchorInfo;
import com.telrilor.live.bean.LiveRoomBean;
import com.telrilor.live.bean.MicrophoneInfoBean;
import com.telrilor.live.bean.PKResponse;
import com.telrilor.live.bean.PlayerItem;
import com.telrilor.live.bean.live_auto.LiveMicrophoneAutoBean;
import com.telrilor.live.beauty.EffectFragment;
import com.telrilor.live.presenter.LinkMicPresenterImp;
import com.telrilor.live.presenter.LivingCameraPresenterImp;
import com.telrilor.live.presenter.view.ILinkMicView;
import com.telrilor.live.presenter.view.ILivingCameraView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.ss.bytertc.engine.RTCEngine;
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler;
import com.ss.bytertc.engine.mediaio.RTCVideoFrame;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.jalronex.library.utils.Tip;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONObject;
import org.webrtc.RendererCommon;
import android.view.MotionEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.blankj.utilcode.util.LogUtils;
import com.bytedance.labcv.core.effect.EffectResourceHelper;
import com.telrilor.live.dailog.silence.LiveSilenceSetDialog;
import com.lxj.xpopup.XPopup;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telrilor.library.commons.router.JumpUtils;
import com.telrilor.library.utils.DensityUtils;
import com.telrilor.library.utils.GlideUtil;
import com.telrilor.live.utils.LiveCountDownTextViewUtils;
import com.telrilor.live.utils.LiveRsBlur;
import com.jalronex.library.utils.NumberFormatUtils;
import com.telrilor.library.commons.router.ARouterUtils;
import com.telrilor.library.commons.service.TstServiceIProvider;
import com.telrilor.library.config.RunningEnv;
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
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.rxjava.rxlife.RxLife;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.jalronex.library.network.parser.MyBaseResponse;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import rxhttp.RxHttp;
import com.telrilor.live.beauty.BeautyResourceUtils;
import com.telrilor.live.dailog.live_microphone_auto.LiveMicrophoneAutoInfoDialog;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.VideoCanvas;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.live.LiveTranscoding;
import java.util.Set;
import android.util.Log;
import com.ss.bytertc.engine.data.MuteState;
import com.google.gson.Gson;
import com.telrilor.live.bean.PKRoomInfo;
import com.telrilor.live.dailog.LiveRequestMicrophoneDialog;
import org.json.JSONException;
import android.util.Pair;
import com.telrilor.imsdklibray.attachment.DefaultCustomAttachment;
import com.telrilor.live.dailog.lucky_bag.LuckyBagRewardPeoplesDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomIndependentCallback;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.ss.bytertc.engine.RTCRoomConfig;
import com.ss.bytertc.engine.VideoStreamDescription;
import com.ss.bytertc.engine.data.VideoSourceType;
import java.util.Arrays;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.telrilor.library.commons.bean.base.BaseResponse;
import com.telrilor.library.utils.StringUtils;
import com.telrilor.live.bean.LiveLinkMicAnchorInfo;
import com.telrilor.live.bean.LiveRoomBannedUser;
import com.telrilor.live.bean.LiveRoomProductBean;
import java.util.Iterator;

/**
 * 主播端操作界面
 * <p>
 * Root view for the camera live room with link-mic. It acts as the view for both the live-camera
 * and link-mic presenters and receives beauty-effect callbacks. Every child view is bound in
 * initView, so the fields stay null until it runs.
 * <p>
 * Anchor-side live camera view. It routes the menu clicks and drives three mic modes: PK,
 * multi-person mic and point-to-point link play with one other anchor. The link-play state is held
 * in mLinkPlayInfo, mIsBeingLinkPlay, mLinkPlayMicOpen and mLinkPlayIsShowMeWindow.
 * <p>
 * The anchor's camera view for linking with another anchor, for multi-seat mic with six guest
 * seats, and for the auto mic queue. Which guest holds a seat is kept in the tags of that seat's
 * views.
 * <p>
 * Anchor-side live view. It pushes the camera stream through TXLivePusher and uses the RTC engine
 * for PK and multi-seat mic, where the engine mixes the remote users into one stream sent to the
 * room's push address.
 * <p>
 * Host-side live camera overlay. It dispatches chat room messages by the type in their remote
 * extension to PK, multi-anchor link, auto-microphone queue, lottery, counters and the chat list.
 * <p>
 * 主播直播间View
 */
public class LinkMicLivingCameraView extends RelativeLayout implements View.OnClickListener, Serializable,
        ILivingCameraView, ILinkMicView, EffectFragment.IEffectCallback {

    public final String TAG = getClass().getSimpleName();
    /**
     * Room data passed in by the owner. Its status string picks the first screen: "15" shows the
     * countdown, "16" shows the resume screen, and any other value shows the start screen.
     * setLiveCameraStart later overwrites it with "16" once pushing begins.
     */
    public LiveRoomBean liveRoomBean;
    //主播界面的Recyclerview
    public RecyclerView recyclerView;
    //主播开播时的计时器
    public LiveCountDownTextView txtLiveCountDown;
    //关闭界面
    public ImageView closeImage;
    //主播头像
    public ImageView heaImage;
    //观看人数控件
    public TextView OnlineNum;
  /*主播名*/
  public TextView liverName;
    public TextView greatNumTv;
    //退出直播的界面
    public ImageView imgLiveBg;
    //返回按钮
    private TextView txtBack;
    //直播间号
    private TextView txtLiveRoomNum;
    //直播间标题
    private TextView txtLiveTitle;
    //恢复直播按钮
    private TextView txtLiveResume;
    //开播倒计时
    public TextView startLiveCountdownTv;
    //抽奖
    private LinearLayout luckImage;
    private TextView lotteryText;
    //观看人数
    public TextView watchNumTv;
    //直播时码率
    public LinearLayout llLiveBitrate;
    public TextView videoBitrateTv;
    public LinearLayout llLiveState;//网络状态背景
    /**
     * Backing list of the chat adapter. The same list instance is handed to LiveChatListAdapter,
     * so every add must be followed by notifyDataSetChanged. checkAndKeepMessageNum keeps it from
     * growing without limit.
     */
    public List<ChatRoomMessage> chatRoomMessages = new ArrayList<>();
    /**
     * FIFO queue of entry, purchase and system-hint messages. comeUserTimer drains it one at a
     * time into hintText, and the head entry is removed after it has been shown.
     */
    public List<ChatRoomMessage> hintMess = new ArrayList<>();
    /**
     * Built once in initTxClound and then changed in place by each mic mode; nothing takes effect
     * until it is passed to mLivePusher.setConfig. stopPK puts back the resolution and bitrate
     * values that initTxClound starts with.
     */
    public TXLivePushConfig mLivePushConfig;// 推流配置对象
    /**
     * RTMP pusher created in initTxClound. It is stopped whenever an RTC session takes over and
     * restarted by startPusher, which changeVideoPreView and stopPK both call.
     */
    public TXLivePusher mLivePusher;    //推流对象
    public FrameLayout mPkVideoFrameLayout;
    /**
     * Default full-screen preview target. Each mic mode moves the preview elsewhere, and its exit
     * path returns it here through changeVideoPreView(mPusherView).
     */
    public TXCloudVideoView mPusherView;
    /**
     * Render surface for the remote anchor in a manual PK. onUserJoined binds it only when
     * mIsAutoPK is false.
     */
    public SurfaceView mPkPullRTCView;
    public LiveCameraActivity activity;
    public String anchorNum;
    public TextView txtStartLiving;
    /**
     * Built lazily by initChatRecvier. The same instance is registered in creatChat or noLoginChat
     * and removed in unregistincomingChatRoomMsg, so it must not be replaced while registered.
     */
    public Observer<List<ChatRoomMessage>> incomingChatRoomMsg;
    /**
     * Display name for the current entry or purchase hint. It is set when the first type 21/22
     * message is queued and refreshed from each message's extension as comeUserTimer dequeues it.
     */
    public String comName;
    /**
     * 连麦
     */
    public View mPushTopView;
    public View mPushBottomView;//连麦悬浮窗
    /**
     * Slide-in animation for hintText. It is created once, so its start offset is the hint width
     * measured on first use, and later runs reuse that offset.
     */
    public ObjectAnimator objectAnimatorX;
    /**
     * 是否正在连麦
     */
    public boolean mIsBeingLinkPlay = false;
    /**
     * Presenter for starting, stopping and recovering the live session. Its results return through
     * the ILivingCameraView callbacks such as setLiveCameraStart and setStopLiveStream.
     */
    public LivingCameraPresenterImp liveingPresenterImp;
    /**
     * Presenter for answering connect requests and disconnecting mic partners. setDisconnect
     * receives its disconnect results.
     */
    public LinkMicPresenterImp linkMicPresenterImp;
  /**
   * 系统公告
   */
  public ChatRoomMessage gsMessage;
    public TextView txtMenuGoodsNum;
    public LiveChatListAdapter mAdapter;
    public ImageView imgMenuMicrophone;
    private FrameLayout flMicrophoneLoading1;
    private ImageView imgMicrophoneHead1;
    private LinearLayout llMicrophoneUserInfo1;
    public LinearLayout llMicrophoneView;
    private FrameLayout flMicrophoneLoading2;
    private ImageView imgMicrophoneHead2;
    private LinearLayout llMicrophoneUserInfo2;
    private FrameLayout flMicrophoneLoading3;
    private ImageView imgMicrophoneHead3;
    private LinearLayout llMicrophoneUserInfo3;
    private FrameLayout flMicrophoneLoading4;
    private ImageView imgMicrophoneHead4;
    private LinearLayout llMicrophoneUserInfo4;
    private FrameLayout flMicrophoneLoading5;
    private ImageView imgMicrophoneHead5;
    private LinearLayout llMicrophoneUserInfo5;
    private FrameLayout flMicrophoneLoading6;
    private ImageView imgMicrophoneHead6;
    private LinearLayout llMicrophoneUserInfo6;
    private ImageView imgMicrophoneUserHead1;
    private ImageView imgMicrophoneUserHead2;
    private ImageView imgMicrophoneUserHead3;
    private ImageView imgMicrophoneUserHead4;
    private ImageView imgMicrophoneUserHead5;
    private ImageView imgMicrophoneUserHead6;
    /**
     * True during a manual PK and also during the auto mic queue: requestQueryMicAnchorList sets
     * it as soon as an anchor is picked, before any RTC join. Code tells the two apart by the
     * visibility of llMicrophoneAuto and by mIsAutoPK.
     */
    public boolean mIsBeingPK = false;  //是否正在PK

    // --- CDN拉流 连麦 ------------------------------------
    public LinkPlayAnchorInfo mLinkPlayInfo;



    // --- 自动PK ------
    public PKResponse mPkResponse = null;
    /**
     * Records that the anchor meant to be live. Start requests and resumePusher set it, and
     * pausePusher clears it. isPushing() instead asks whether the SDK or the RTC engine is
     * actually sending.
     */
    public boolean mIsPushing = false;
    public int leaveState = 0;//离开直播间的状态
    /**
     * 奖品数量
     */
    private String prizeNum;
    /**
     * Set by the push listener when it stops the pusher itself, and cleared on every startPusher
     * call whatever that call returns.
     */
    public boolean isPusherNetDisconnect;   // 推流网络断开标志位
    public TextView hintText;//用户进入直播间实现的控件
  /*美颜*/
  public LinearLayout llMenuBeauty;
    public LinearLayout llMenuGoods;
    public LinearLayout llMenuShare;
    public LinearLayout llMenuMore;
    public LinearLayout llMenuMicrophone;
    public TextView txtMenuMicrophone;
    public LinearLayout llMenuJoinLive;
    /**
     * True when the anchor opened multi-seat mic from the menu, false when the session came from a
     * type 51 message. It decides whether seat close buttons show and which branch exitPkPush
     * takes.
     */
    public boolean mIsAnchorMicrophoneMulti = false; //是否主播发起的多麦PK
    protected ImageUtil mImageUtil;//处理图片
    /**
     * The beauty pipeline used inside the texture callback. changeVideoPreView and
     * openCameraPreviewCV tear it down and rebuild it, together with mImageUtil and mEGLContext,
     * each time the preview moves to another view.
     */
    protected EffectManager mEffectManager = null;//客户端使用的管理特效效果的类
    public LinearLayout pushViewRl;
    private TXCloudVideoView txVideoLinkPlayPush;
    private TXCloudVideoView txVideoLinkPlayPull;
    private FrameLayout flLinkPlayPush;
    private FrameLayout flLinkPlayShowMyWindow;
    private FrameLayout flLinkPlayMic;
    private ImageView imgLinkPlayMic;
    private FrameLayout flLinkPlay;
    private TextView txtLinkPlayOtherName;
    private ImageView imgLinkPlayMini;

    //自己画面底部 控制
    private LinearLayout llLinkPlayMini;
    //自己画面麦上状态 true 没有静音  false 有静音
    private boolean mLinkPlayMicOpen = true;
    //自己窗口显示状态 true 不是缩小状态
    private boolean mLinkPlayIsShowMeWindow = true;
  private TextView txtHasLinkPlayStatus; // 已连麦状态
    /**
     * Pull players keyed by room number. Link play stores a real player here, while startPk stores
     * a PlayerItem with no player just to mark that PK as started. stopPullPlayer walks it with an
     * iterator so that entries can be removed mid-loop.
     */
    protected HashMap<String, PlayerItem> mPlayers = new LinkedHashMap<>();
    private ImageView imgMenuJoinLive;
    private TextView txtMenuJoinLive;
    /**
     * Lottery countdown. initTimer builds a new one on each type 4 message after the previous one
     * has been cancelled.
     */
    private CountDownTimer LuckDrawTimer;
    private LinearLayout llMicrophoneAuto;
    private ImageView imgMicrophoneAutoUser;
    private TextView txtMicrophoneAutoUser;
    private LinearLayout llMicrophoneAutoList;  //主播列表栏
    private LinearLayout llMicrophoneAutoAwait; //邀请主播(等待用户)卡片
    private LinearLayout llMicrophoneAutoQueueNum;
    private TextView txtMicrophoneAutoQueueNum;
    private TextView txtMicrophoneAutoAwaitTip;
    private TextView txtMicrophoneAutoNext;
    private ImageView imgMicrophoneClose1;
    private ImageView imgMicrophoneClose2;
    private ImageView imgMicrophoneClose3;
    private ImageView imgMicrophoneClose4;
    private ImageView imgMicrophoneClose5;
    private ImageView imgMicrophoneClose6;
    private TextView txtMicrophoneUserName1;
    private TextView txtMicrophoneUserName2;
    private TextView txtMicrophoneUserName3;
    private TextView txtMicrophoneUserName4;
    private TextView txtMicrophoneUserName5;
    private TextView txtMicrophoneUserName6;


    /**
     * Each seat has a pair of views: a SurfaceView the RTC engine renders a remote user into, and
     * a TXCloudVideoView ("x") the local camera preview can move into. Seat occupancy is stored as
     * a MicrophoneInfoBean tag on one of the pair. The local anchor's bean goes on the x view and
     * anyone else's on the SurfaceView, and a seat counts as free only when both tags are null.
     */
    private TXCloudVideoView txVideoMicrophone0x;   //主播

  private SurfaceView txVideoMicrophone0;
    private TXCloudVideoView txVideoMicrophone1x;   //连麦位1
    private SurfaceView txVideoMicrophone1;         //连麦位1
    private TXCloudVideoView txVideoMicrophone2x;   //连麦位2
    private SurfaceView txVideoMicrophone2;         //连麦位2
    private TXCloudVideoView txVideoMicrophone3x;   //连麦位3
    private SurfaceView txVideoMicrophone3;         //连麦位3
    private TXCloudVideoView txVideoMicrophone4x;   //连麦位4
    private SurfaceView txVideoMicrophone4;         //连麦位4
    private TXCloudVideoView txVideoMicrophone5x;   //连麦位5
    private SurfaceView txVideoMicrophone5;         //连麦位5
    private TXCloudVideoView txVideoMicrophone6x;   //连麦位6
    private SurfaceView txVideoMicrophone6;         //连麦位6
    /**
     * Local preview target while the auto mic queue is active; requestQueryMicAnchorList moves the
     * camera here.
     */
    private TXCloudVideoView txVideoMicrophoneAuto0;   //主播

  /**
   * Remote render surface for the auto queue partner. onUserJoined uses it when mIsAutoPK is true.
   */
  private SurfaceView txVideoMicrophoneAuto1;

    // --- 多人麦 -------------------------------------------

    public boolean mIsBeingMicrophoneMulti = false;
    /**
     * Told true on ACTION_DOWN and false on ACTION_UP over the chat list. It is supplied by the
     * constructor caller.
     */
    public LinkMicLivingCameraView.RecyclerViewOntouch recyclerViewOntouch;
    /**
     * Dialog for an incoming mic request (type 40). A type 50 or type 52 message dismisses it if
     * it is still open.
     */
    private BasePopupView mMicrophoneRequest;
    private BasePopupView mMicrophoneSingleRequestDialog; //单人连麦请求的Dialog

    //自动排麦，用于获取主播数据
    private LiveMicrophoneAutoBean.AutoMicAnchorListDTO microphoneAutoEventInfo;
    private BasePopupView mLiveMicrophoneAutoInfoDialog;
    private BasePopupView mLiveMicrophoneReserveInputNumDialog; //输入连麦人数
    /**
     * Maps a participant number to that participant's bean and seat. It feeds the transcoding
     * layout through getInfoBySeatNo and picks render surfaces in getMultiCohostRemoteView. RTC
     * user ids are looked up here directly, so a lookup succeeds only when the RTC id equals the
     * stored number; on a miss the seat-0 surface is used.
     */
    private HashMap<String, MicrophoneInfoBean> mMutliCohostMap = new HashMap<>();
    /**
     * 连麦对话框
     */
    private CustomDialogV2 linkPlayStartDialog;

    /**
     * Beauty board fragment. It is created once by generateEffectFragment and later only shown or
     * hidden.
     */
    private EffectFragment mEffectFragment = null;
    private BasePopupView mPkDialog;    //pk邀请页面
    private ConfirmPopupView mLinkPlayAnchorStatePopup;
    /**
     * Lottery time left in milliseconds, taken from a type 4 message. It is reset to 0 when the
     * countdown ends.
     */
    private int drowLuckTime = 0;// 抽奖的时间
    private CountDownTimer drowImagetimer;//抽奖的定时器

    /**
     * EGL context of the pusher's GL thread, captured in the texture callback and handed to the
     * RTC engine for texture frames. It is volatile because the preview-switch code clears it on
     * the UI thread while getRTCEngine polls it.
     */
    private volatile EGLContext mEGLContext;


    /**
     * 动连麦相关
     */
    private RTCEngine mRTCEngine;
    /**
     * Engine event handler, built once by getRTCEventHandler and reused by every engine that
     * getRTCEngine creates.
     */
    private IRTCEngineEventHandler mRTCHandler;
    /**
     * Has an empty body. creatChat registers this same instance and unregistincomingChatRoomMsg
     * removes it.
     */
    private final Observer<StatusCode> mOnlineStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
        }
    };

    /**
     * Camera preferences restored from MMKV, with defaults of front camera, front mirror on and
     * rear mirror off. switchCamera and setMirror write them back.
     */
    private Boolean isFrontCamera = MMKV.defaultMMKV().decodeBool("sp_live_push_setting_is_front", true);
    private Boolean isMirror = MMKV.defaultMMKV().decodeBool("sp_live_push_setting_is_mirror", true);
    private Boolean isMirrorBehind = MMKV.defaultMMKV().decodeBool("sp_live_push_setting_is_mirror_behind", false);
    /**
     * Whether the bitrate row is visible. It is toggled from the more-menu dialog and passed back
     * to that dialog the next time it opens.
     */
    private Boolean isShowBitrate = true;
    //推给RTC的纹理变换矩阵（上下翻转）
    private float[] mIdentityMatrix = null;
    /**
     * Chooses between starting and updating the RTC mix in startLiveTranscoding. It is reset to
     * false wherever the engine is destroyed, so a new engine starts its mix fresh.
     */
    private boolean mLiveTranscodingStarted = false;// 表明 RTC 推流是否开始
    /**
     * Marks an RTC session as joined. The compareAndSet calls in the type 41 handling let only the
     * first message join the room. isPushing, OnPause and OnResume also read it.
     */
    private AtomicBoolean mRTCStarted = new AtomicBoolean(false);
    /**
     * True once the auto mic queue has a connected partner. onUserJoined uses it to render into
     * txVideoMicrophoneAuto1 rather than mPkPullRTCView.
     */
    private AtomicBoolean mIsAutoPK = new AtomicBoolean(false);//当前是否在进行pk
    //标记是否第一次打开主播界面是页面初始化。
    private boolean isFirstOpenPreView = true;
    /**
     * How long the lucky-bag entry stays visible after a draw opens. It is set to 300000 ms, which
     * is 5 minutes.
     */
    private long jionDrowTime;
    /**
     * Main-thread handler. The RTC callbacks and startLinkPlay use it to move their work onto the
     * UI thread.
     */
    public Handler mHandler;
    /**
     * 2-second single-shot timer; only onFinish does work. Each finish shows the head of hintMess,
     * removes it, and restarts itself while more remain, otherwise it hands over to hintTextTimer.
     * For example, with three queued entries they appear at about 2 s, 4 s and 6 s, and the hint
     * hides about 5 s after the last one.
     */
    private final CountDownTimer comeUserTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            //防止出错异常的捕获
            try {
                // An empty queue simply ends the chain here, which leaves the hint showing
                // whatever it showed last.
                if (hintMess != null) {
                    if (hintMess.size() == 0) {//判断消息是否全部都显示完
                        return;
                    }
                    hintText.setVisibility(View.VISIBLE);
                    //判断动画是否已经创建
                    if (null == objectAnimatorX) {
                        // Animates from minus the hint width to 0, so the hint slides in from the
                        // left edge to its laid-out spot.
                        objectAnimatorX = ObjectAnimator.ofFloat(hintText, "translationX",
                                -hintText.getWidth(), 0);
                    }
                    objectAnimatorX.setDuration(300);
                    objectAnimatorX.start();
                    // Any exception from reading the extension or attachment lands in the catch
                    // below. The queue head is then dropped, and the queue moves on.
                    Map map = hintMess.get(0).getRemoteExtension();
                    String type = map.get("type").toString();

                    // Only types 21 and 22 carry a name. For type 32 the previous comName is left
                    // as it is and is not used.
                    if ("21".equals(type) || "22".equals(type)) {
                        if (map.containsKey("name") && map.get("name") != null) {
                            comName = (String) map.get("name");
                            if (TextUtils.isEmpty(comName)) {
                                comName = "***";
                            }
                        }
                    }
                    if ("21".equals(type)) {//业务定义的消息的值
                        // Masks the name for purchase hints: "Alice" becomes "A***e", "Bo" becomes
                        // "B***", "C" becomes "C***", and an empty name is shown unchanged.
                        String newName;
                        if (comName.length() > 2) {
                            newName = comName.substring(0, 1) + "***" + comName.substring(comName.length() - 1);
                        } else if (comName.length() == 2) {
                            newName = comName.substring(0, 1) + "***";
                        } else if (comName.length() == 1) {
                            newName = comName + "***";
                        } else {
                            newName = comName;
                        }
                        hintText.setText(newName + getResources().getString(R.string.string_live_now_buy));
                        hintText.setBackground(getResources().getDrawable(R.drawable.live_or_jbf_4_bg));//设置背景，通过设置的资源的id值，drawble下

                    } else if ("22".equals(type)) {
                        hintText.setText(comName + getResources().getString(R.string.string_live_goto_room));
                        hintText.setBackground(getResources().getDrawable(R.drawable.live_or_jbf_3_bg));
                    } else if ("32".equals(type)) {
                        // Type 32 text comes from the attachment's data.message. When it is
                        // missing or empty, hintText keeps its previous text but is still animated
                        // in.
                        JSONObject ext = new JSONObject(hintMess.get(0).getAttachStr());
                        if (ext.has("data")) {
                            JSONObject jsob = ext.getJSONObject("data");
                            if (jsob != null) {
                                String message = jsob.optString("message");
                                if (!TextUtils.isEmpty(message)) hintText.setText(message);
                            }
                        }
                    }
                    // Removing the head only after it has been shown keeps the order first in,
                    // first out. Cancelling before start restarts the 2-second wait from the full
                    // length.
                    hintMess.remove(0);
                    if (hintMess.size() == 0) {
                        hintTextTimer.start();
                    } else {
                        comeUserTimer.cancel();
                        comeUserTimer.start();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The catch path drops the entry that failed, so one bad message cannot stall the
                // queue, and then continues exactly as the normal path does.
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
     * Hides the hint 5 seconds after the queue empties. A new first entry cancels it in
     * doReceiveMessage.
     */
    private final CountDownTimer hintTextTimer = new CountDownTimer(5000, 1000) {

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
     * 开播倒计时3s
     */
    public CountDownTimer startLivePushTextTimer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The timer runs 4000 ms with 1000 ms ticks and shows millisUntilFinished/1000, so the
            // digits shown are about 3, 2 and 1. That matches the 3000 ms delay before startPusher
            // in setLiveCameraStart.
            startLiveCountdownTv.setText("" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            startLiveCountdownTv.setVisibility(GONE);
            startLivePushTextTimer.cancel();
        }
    };
    /**
     * Same 4-second countdown, shown inside the link-play confirm dialog. When it ends with the
     * dialog still showing, the link is created. Pressing cancel runs the dialog callback, which
     * stops this timer and clears mLinkPlayInfo, so no request is sent.
     */
    public CountDownTimer startLinkPlayTextTimer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (linkPlayStartDialog != null)
                linkPlayStartDialog.setContentMessage(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            if (linkPlayStartDialog != null) {
                if (linkPlayStartDialog.isShowing()) {
                    requestLinkPlayCreateMix();
                    linkPlayStartDialog.dismiss();
                }
            }
            startLinkPlayTextTimer.cancel();
        }
    };
    /**
     * 美颜处理，PK或多人连麦时同时把处理后的纹理推给RTC
     */
    private final TXLivePusher.VideoCustomProcessListener mVideoProcessListener = new TXLivePusher.VideoCustomProcessListener() {
        // Runs on the pusher's GL thread for each camera frame. With no effect manager the input
        // texture passes through untouched; otherwise the effect result is drawn into a texture
        // from mImageUtil and returned to the pusher.
        @Override
        public int onTextureCustomProcess(int textureId, int width, int height) {
            if (mEffectManager == null) {
                return textureId;
            }
            int dstTexture = mImageUtil.prepareTexture(width, height);
            long timestamp = System.nanoTime();
            mEffectManager.process(textureId, dstTexture, width, height,
                    OrientationSensor.getOrientation(), timestamp);
            // The context is captured lazily from the first processed frame on this thread;
            // getRTCEngine waits for this value before creating the engine.
            if (mEGLContext == null) {
                mEGLContext = EGL14.eglGetCurrentContext();
            }
            // Outside PK and multi mode the context is cleared on every frame, so the next frame
            // re-reads the current one. In those modes it is kept, and each frame is also pushed
            // to the RTC engine.
            if (!mIsBeingPK && !mIsBeingMicrophoneMulti) {
                mEGLContext = null;
            } else {
                RTCEngine engine = getRTCEngine();
                // The flip matrix is built once: move to the centre, mirror Y, move back, which
                // maps y to 1 − y. For example, the texture point (0.2, 0.1) becomes (0.2, 0.9).
                if (mIdentityMatrix == null) {
                    Matrix matrix = new Matrix();
                    matrix.reset();
                    matrix.preTranslate(0.5F, 0.5F);
                    matrix.preScale(1.0F, -1.0F);
                    matrix.preTranslate(-0.5F, -0.5F);
                    mIdentityMatrix = RendererCommon.convertMatrixFromAndroidGraphicsMatrix(matrix);
                }
                RTCVideoFrame frame = RTCVideoFrame.createTextureFrame(10, dstTexture, width, height, 0, timestamp,
                        mIdentityMatrix, null);
                frame.eglContext14 = mEGLContext;
                // This may be the first getRTCEngine call. Here the context has just been
                // captured, so the engine is created without waiting.
                engine.pushExternalVideoFrame(frame, false);
            }
            return dstTexture;
        }

        @Override
        public void onDetectFacePoints(float[] points) {

        }

        @Override
        public void onTextureDestoryed() {

        }
    };
    private final ITXLivePushListener mPushListener = new ITXLivePushListener() {
        @Override
        public void onPushEvent(int event, Bundle param) {
            if (event == -1307) {//网络断开，停止推流
                Tip.show(R.string.string_live_network_error_stop_push);
                isPusherNetDisconnect = true;
                // The pusher is stopped right here. isPusherNetDisconnect lets callers find this
                // out until the next startPusher clears it.
                mLivePusher.stopPusher();
            } else if (event == 1101) {//网络状况不佳
                Tip.show(R.string.string_live_please_check_network);
            }
        }

        @Override
        public void onNetStatus(Bundle status) {
            // The SDK reports VIDEO_BITRATE as an int, which is shown with a "K/s" suffix.
            String bitrate = status.getInt("VIDEO_BITRATE") + "K/s";
            videoBitrateTv.setText(getResources().getString(R.string.string_live_now_bit_rate_) + bitrate);
        }
    };

    /**
     * liveRoomBean must be assigned before initView, which reads its chat id and notice. initData
     * must run after initView because it writes into the bound views.
     */
    public LinkMicLivingCameraView(LiveCameraActivity context, RecyclerViewOntouch recyclerViewOntouch, AttributeSet attrs, LiveRoomBean liveRoomBean) {
        super(context, attrs);
        this.recyclerViewOntouch = recyclerViewOntouch;
        LayoutInflater.from(context).inflate(R.layout.living_camera_layout, this);
        activity = context;
        this.liveRoomBean = liveRoomBean;
        mHandler = new Handler(Looper.getMainLooper());
        initView();
        initData();
    }

    /**
     * Reports touch press (true) and release (false) on the chat list to the owner.
     */
    public interface RecyclerViewOntouch {
        void touch(boolean enabled);
    }

  /**
   * The effect manager and image util are created first because the pusher's texture callback,
   * attached later in initTxClound, depends on them. The method also builds the chat list with its
   * system notice and ends with initTxClound, whose setMirror call needs the pusher and its
   * config.
   */
  public void initView() {
    //传感器注册
    OrientationSensor.start(activity);

    // The init result is only logged. recoverStatus then restores the previously chosen effects.
    mEffectManager = new EffectManager(activity, new EffectResourceHelper(activity));
    mEffectManager.setOnEffectListener(() -> {
    });
    int ret = mEffectManager.init();
    mEffectManager.recoverStatus();
    LogUtils.e("mEffectManager:" + ret);

    mImageUtil = new ImageUtil();

    // The anchor's own number from MMKV. It is passed to the silence dialogs and copied into
    // liveRoomBean before a single link request.
    anchorNum = MMKV.defaultMMKV().decodeString("sp_anchor_number");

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
    // The mic and link menus stay hidden until pushing starts; setLiveCameraStart and resumePusher
    // show them and pausePusher hides them again.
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

    // Remote-seat surfaces are set to draw above the preview with a translucent format and start
    // hidden; onUserJoined makes one visible when its user arrives.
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


    // The add buttons are only used for click routing, so they are not kept as fields. Each click
    // calls addMicrophoneMulti with that seat's view pair.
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

    // The system notice is inserted as the first chat item, with a synthetic extension of type
    // "0", only when the list starts empty. Incoming and sent messages equal to sysNotice are
    // filtered out elsewhere, so the notice appears once.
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
    mAdapter = new LiveChatListAdapter(activity, chatRoomMessages, true);
    // Long-press opens the silence dialog with the two values the adapter reports, plus the anchor
    // number and the room number.
    mAdapter.setLongClickListener((s, s1) -> new XPopup.Builder(activity)
        .asCustom(new LiveSilenceSetDialog(activity, anchorNum, liveRoomBean.number, s, s1)).show());
    recyclerView.setAdapter(mAdapter);
    recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    // Returning false leaves the event unconsumed, so the list still scrolls normally.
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

    // The PK top and bottom views stay hidden until startPk enables them.
    showPKPushViewStyle(false);

    mPkVideoFrameLayout = findViewById(R.id.pk_video_frameLayout);
    mPkVideoFrameLayout.setVisibility(View.GONE);

    mPkPullRTCView = findViewById(R.id.pk_video_view);

    // Must come last in initView because setMirror inside it uses mLivePusher and mLivePushConfig.
    initTxClound();
  }

    /**
     * setZOrderMediaOverlay and a translucent format let a remote seat draw over the full-screen
     * preview with transparent areas showing through.
     */
    private void setSurfaceViewBackground(SurfaceView surfaceView) {
        surfaceView.setZOrderMediaOverlay(true);
        surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        surfaceView.setVisibility(View.GONE);
    }

    /**
     * Counts down drowLuckTime milliseconds, showing mm:ss with zero padding. For example, 125000
     * ms gives m = 2, s = 5, shown as "02:05", and 615000 ms gives "10:15". When the countdown
     * ends it shows the opened text and keeps the lucky-bag entry visible for another 300000 ms
     * before hiding it.
     */
    public void initTimer(){
        LuckDrawTimer = new CountDownTimer(drowLuckTime, 1000) {
            @Override
            public void onTick(long l) {
                // Minutes are l/60000 and seconds are what remains of l/1000 after removing m*60.
                // For l = 125000, that is 2 and 125 − 120 = 5.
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
                jionDrowTime = 300000;
                drowImagetimer = new CountDownTimer(jionDrowTime, 1000) {
                    @Override
                    public void onTick(long l) {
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

    /**
     * Shows or hides the top and bottom PK views together.
     */
    private void showPKPushViewStyle(boolean isPk) {
        mPushTopView.setVisibility(isPk ? VISIBLE : GONE);
        mPushBottomView.setVisibility(isPk ? VISIBLE : GONE);
    }

    /**
     * Acts only when neither the SDK pusher nor an RTC session is sending. If mIsPushing is
     * already set and status is "16", it asks for recovery. If mIsPushing is not set, it asks to
     * start and sets the flag. In any other state it does nothing.
     */
    private void startRemoteView() {
        if (!isPushing()) {
            if (mIsPushing) {//主播继续直播
                if ("16".equals(liveRoomBean.status)) {
                    liveingPresenterImp.setRecoveryLiveCamera(liveRoomBean.number);
                }
            } else {//开始推流
                liveingPresenterImp.setLiveCameraStart(liveRoomBean.number);
                mIsPushing = true;
            }
        }
    }


    /**
     * Status "15" means the room has not started: it shows a countdown to liveRoomBean.timeStamp
     * divided by 1000, or the "please start" text when timeStamp is negative. Any other status
     * shows the stopped screen: "16" shows the blurred cover with a continue button, and
     * everything else shows a start button.
     */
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
            if (liveRoomBean.timeStamp < 0) {
                txtLiveCountDown.setText(getResources().getString(R.string.string_live_had_appointment_live_please_start));
            } else {
                txtLiveCountDown.startCountDown(liveRoomBean.timeStamp / 1000);
            }
        } else {
            txtLiveCountDown.setVisibility(View.GONE);
            // These titles are placeholders; a non-empty liveRoomBean.title replaces them at the
            // end of this method.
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
        // Skipped when the activity is finishing, so Glide is not started for a dead activity.
        if (!activity.isFinishing()) {
            Glide.with(activity)
                    .asBitmap()
                    .load(liveRoomBean.squareCover)
                    .apply(GlideUtil.getRequestOptions())
                    .into(new ViewTarget<ImageView, Bitmap>(imgLiveBg) {

                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // If the blur throws, the unblurred bitmap is shown instead.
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

        // Each counter is written only when the room data has a non-empty string; otherwise the
        // layout's default text stays.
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

    /**
     * Returns true when there is NO stored uid, after routing to the login page. Callers therefore
     * return early when it returns true.
     */
    public boolean checkLogin() {
        String mmkvUid = MMKV.defaultMMKV().decodeString("uid");
        if (mmkvUid == null || TextUtils.isEmpty(mmkvUid)) {
            JumpUtils.toActivity("taobutingapp://tstlogin");
            return true;
        }
        return false;
    }

    /**
     * Dispatches by view id. Most menu actions check login first, and the mic, link-play and seat
     * actions check the mode flags so that PK, multi-seat and link play never overlap.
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
            // The close popup gets 2 only when the room is really live: mIsPushing is set, SDK or
            // RTC output is running, and status is not "15". Otherwise it gets 0. The callback's
            // type 2 stops the live session, going through a confirm dialog first in mic modes,
            // and type 3 opens the exit dialog.
            int tag = 0;
            if (mIsPushing && isPushing() && !liveRoomBean.status.equals("15")) {
                tag = 2;
            } else {
                tag = 0;
            }
            // The state panel is hidden while the popup is open and shown again from the callback
            // only when the room is not actually live.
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
            try {
                // A tag of 1 on the join-live entry blocks the mic menu here, and in type 40
                // handling it makes an incoming request get answered automatically.
                if (llMenuJoinLive.getTag() != null && ((Integer) llMenuJoinLive.getTag()) == 1) {
                    Tip.show(R.string.string_live_linking_mic_no_used);
                    return;
                }

                // While a PK or multi session is running, the mic button acts as a stop button
                // behind a confirm dialog.
                if (mIsBeingPK || mIsBeingMicrophoneMulti) {
                    stopMicrophonePopup(false);
                } else {
                    new XPopup.Builder(activity)
                            .asCustom(new LiveMicrophoneTypeDialog(activity, new Function1<Integer, Unit>() {
                                @Override
                                public Unit invoke(Integer typeTag) {
                                    // Type 1 is a single link. The anchor picker opens, and after
                                    // a pick a request popup appears; cancelling it sends a
                                    // shutdown with seat -1, which matches no seat branch in
                                    // requestMicrophoneMultiShutdown, so no seat view is changed.
                                    if (typeTag == 1) { //连麦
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
                                                                    requestMicrophoneMultiShutdown(linkMicInfoBean.number, -1);
                                                                    return null;
                                                                }
                                                            }));
                                                    mMicrophoneSingleRequestDialog.show();
                                                    return null;
                                                }));
                                        mPkDialog.show();
                                    } else if (typeTag == 2) {
                                        // Type 2 is anchor-started multi-seat mic. The flag is set
                                        // before the start request so that later seat rendering
                                        // treats the anchor as the owner.
                                        mIsAnchorMicrophoneMulti = true;
                                        requestMicrophoneMultiStart();
                                    } else if (typeTag == 3) {
                                        // Type 3 is the auto mic queue. The value typed into the
                                        // dialog is used as the activity id for the anchor list
                                        // query.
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
            // Next and list only work during the auto queue, which sets mIsBeingPK, and only when
            // the current entry has an activity id.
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
            // Type 1 toggles the mirror for the current camera, type 2 switches camera, and type 5
            // opens the silence list after a login check. The second callback shows or hides the
            // bitrate row.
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

            // The dialog's mirror switch reflects the stored setting for whichever camera is
            // active.
            if (isFrontCamera) {
                moreDialog.setMirror(isMirror);
            } else {
                moreDialog.setMirror(isMirrorBehind);
            }
            moreDialog.setBitrate(isShowBitrate);

            new XPopup.Builder(activity).asCustom(moreDialog).show();
        } else if (view.getId() == R.id.fl_microphone_add_1) {
            // Each seat click passes its seat index and its own view pair. A picked anchor is
            // still placed in the first free seat, which may not be the one clicked.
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
            // Link play cannot start during PK or multi-seat mic.
            if (mIsBeingPK || mIsBeingMicrophoneMulti) {
                Tip.show(R.string.string_live_mic_linking_no_used);
                return;
            }
            // While linked, the button offers to stop the link. Without link info it only resets
            // the menu icon and text.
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
                        // A new link starts only when none is pending. Picking the current partner
                        // again offers to stop; picking anyone else shows a tip.
                        if (mLinkPlayInfo == null) { //只有自己没有连麦的时候，才能弹窗连麦dialog
                            mLinkPlayInfo = linkPlayAnchorInfo;
                            showLinkPlayStartDialog(linkPlayAnchorInfo.nickname);
                            startLinkPlayTextTimer.start();
                        } else { //如果是自己已经连麦过，不能开始别人的，并且要能停止当前自己的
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
            // Only acts while a link exists. It flips the icon and the flag, then re-sends
            // createMix so the server input type and the pusher mute state both follow the new
            // value.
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
            mLinkPlayMicOpen = false;
            flLinkPlayPush.setVisibility(INVISIBLE);
            imgLinkPlayMini.setVisibility(VISIBLE);

            // Re-sending with the window hidden makes the request carry mode 1 and input type 5.
            requestLinkPlayCreateMix();
        } else if (view.getId() == R.id.ll_link_play_mini) {
            // Only restores from the minimised state. It turns the mic back on, shows the push
            // window again and re-sends the mix.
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
     * After confirmation, exitPkPush sends the disconnect. When the whole session is closing, the
     * stop-live request is posted 1000 ms later, and that request is skipped if llMenuMore is
     * null.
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
     * The dialog opens with "3" to match the first countdown digit. A cancel callback clears the
     * pending link and stops the countdown.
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
     * Requires mLinkPlayInfo to be set, because it reads the target room. currentInputType is 5
     * when the mic is off and 0 otherwise; mode is 1 when the own window is minimised and 0
     * otherwise. For example, mic off with the window shown sends 5 and 0. The own window's
     * position and size are fixed fractions: 0.72/0.3 and 0.25×0.25.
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
                    public void accept(MyBaseResponse response) throws Exception {
                        if (response == null) {
                            return;
                        }

                        if ("0".equals(response.code)) {
                            if (mLivePusher != null) {
                                // The pusher mute always follows mLinkPlayMicOpen, on success and
                                // on network failure alike, so the local audio matches the mic
                                // icon.
                                mLivePusher.setMute(!mLinkPlayMicOpen);
                            }

                            // startLinkPlay does nothing unless the RTMP pusher is already
                            // pushing. The success state below is set either way.
                            startLinkPlay();
                            llLinkPlayMini.setVisibility(View.VISIBLE);

                            mIsBeingLinkPlay = true;
                            imgMenuJoinLive.setImageResource(R.drawable.icon_livemenu_joinlive_selected_32);
                            txtMenuJoinLive.setText(getResources().getString(R.string.string_live_linking));

                            // The nickname is null when the link was rebuilt from unionStatus in
                            // setLiveCameraStart, so a generic title is used.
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
                    public void accept(Throwable throwable) throws Exception {
                        if (mLivePusher != null) {
                            mLivePusher.setMute(!mLinkPlayMicOpen);
                        }
                        Tip.show(R.string.string_live_link_failed);
                    }
                });
    }

    /**
     * Pulls the partner's stream into the link-play view on the main thread. An entry that is
     * already playing for the same room is kept; a stale one is destroyed first. When the own
     * window is shown, the local preview moves into the small push view. The new player is
     * registered in mPlayers under the partner's room number.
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
                mPlayers.put(mLinkPlayInfo.liveRome, _itemLinkPlayPull);
                livePlayer.setPlayListener(new ITXLivePlayListener() {
                    @Override
                    public void onPlayEvent(int event, Bundle param) {
                        if (event == -2301) {
                            livePlayer.stopPlay(false);
                            // On event -2301 the player stops and starts again on the same pull
                            // address, with no retry limit.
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

    /**
     * 主播取消连麦混流
     */
    public void requestLinkPlayCancelMix(boolean isFinishWhenPK) {
        // Does nothing without link info or a room number. When isFinishWhenPK is true, the server
        // is told to cancel but the result is ignored and no local state changes. On success,
        // every pull player is stopped, the pusher is unmuted, the preview returns to mPusherView
        // and the link flags and menu are reset.
        if (mLinkPlayInfo == null || liveRoomBean == null || mLinkPlayInfo.liveRome == null) {
            return;
        }
        RxHttp.putJson("/api/tbt-mall-front-api/grapher/ml/cancelMix/%s/%s", liveRoomBean.number, mLinkPlayInfo.liveRome)
                .asClass(MyBaseResponse.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    if (isFinishWhenPK) {
                        return;
                    }
                    if (response == null) {
                        return;
                    }
                    if ("0".equals(response.code)) {
                        // Passing null destroys and removes every entry in mPlayers, not only the
                        // link-play one.
                        stopPullPlayer(null);
                        if (mLivePusher != null) {
                            mLivePusher.setMute(false);
                        }
                        if (mLinkPlayAnchorStatePopup != null && mLinkPlayAnchorStatePopup.isShow()) {
                            mLinkPlayAnchorStatePopup.dismiss();
                        }
                        mLinkPlayInfo = null;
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
     * A seat is free only when both of its views are untagged; then the anchor picker opens. A
     * seat holding a loading bean offers to hang up that invite. A seat holding a joined bean
     * offers to disconnect it, but only when the anchor started the session. A seat whose only tag
     * is on the x view falls through all branches and nothing happens. Exceptions here are
     * swallowed.
     */
    private void addMicrophoneMulti(int type, SurfaceView surfaceView, TXCloudVideoView txCloudVideoView) {
        try {
            MicrophoneInfoBean infoBean1 = (MicrophoneInfoBean) surfaceView.getTag();
            MicrophoneInfoBean infoBean2 = (MicrophoneInfoBean) txCloudVideoView.getTag();
            if (infoBean1 == null && infoBean2 == null) {
                mPkDialog = new XPopup.Builder(activity)
                        .moveUpToKeyboard(false)
                        .asCustom(new LiveLinkMicDialog(activity, liveRoomBean, "multi", (liveLinkAnchorInfo) -> {
                            MicrophoneInfoBean bean = new MicrophoneInfoBean();
                            bean.setNumber(liveLinkAnchorInfo.number);
                            bean.setPic(liveLinkAnchorInfo.pic);
                            bean.setAnchorName(liveLinkAnchorInfo.anchorName);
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
     * Steps run in this order: free the effect resources, stop the preview, clear the EGL context,
     * rebuild the effects, then start the preview in the new view. The texture callback then
     * captures the new context on the next frame. When the stored preference is the rear camera it
     * switches again, and it always ends with startPusher.
     */
    private void changeVideoPreView(TXCloudVideoView txCloudVideoView) {
        mImageUtil.release();
        mEffectManager.destroy();
        mLivePusher.stopCameraPreview(true);
        mEGLContext = null;
        mEffectManager.init();
        mImageUtil = new ImageUtil();
        mLivePusher.startCameraPreview(txCloudVideoView);
        if (!isFrontCamera) {
            mLivePusher.switchCamera();
        }
        mEffectManager.recoverStatus();
        startPusher();
    }

    /**
     * Tab 1 comes from the start button, 2 from the beauty button, and 3 from setStartNowLive,
     * which opens no board. Beauty resources load asynchronously, and when they arrive the effects
     * are rebuilt and the preview restarts in mPusherView. The first call also starts the preview
     * right away and applies the rear-camera preference.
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
        if (currentVisibleTab == 3) {
            return;
        }
        showBoardFragment();
    }


    /**
     * type is the seat index 1 to 6. On any response, that seat's loading and info views are
     * hidden and its SurfaceView tag is cleared. Any other value, such as the -1 used for a single
     * link, changes no seat. The raw response is closed first, and errors are ignored.
     */
    private void requestMicrophoneMultiShutdown(String userNumber, int type) {
        RxHttp.postJson("/api/tbt-mall-front-api/grapher/MLVB/request/shutdown")
                .add("reqNumber", liveRoomBean.number)
                .add("invitedNumber", userNumber)
                .asOkResponse()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    response.close();
                    if (type == 1) {
                        flMicrophoneLoading1.setVisibility(INVISIBLE);
                        llMicrophoneUserInfo1.setVisibility(INVISIBLE);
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
     * First-fit placement from seat 1 to 6: the first seat with both views untagged gets the seat
     * number, the tag and the loading avatar. For example, with seats 1 and 2 taken the bean gets
     * seat "3". When all six are taken the bean is dropped silently.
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
        // On code "0" the whole session is torn down through stopPK. Otherwise the server message
        // is shown if present, and network errors are ignored.
        RxHttp.postJson("/api/tbt-mall-front-api/grapher/MLVB/close")
                .addQuery("number", liveRoomBean.number)
                .asClass(MyBaseResponse.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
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
        // On success the seat grid is reset, the push config is lowered to resolution index 2 and
        // an 800–1200 kbps range, and the preview moves to the seat-0 local view. The RTC session
        // is joined later, when a type 41 message arrives.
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
        // Clearing mPkResponse here lets the next type 41 message store the new partner's
        // response. The request also uses the current entry's id as enrollId. The reply is posted
        // to the main thread before any view is touched.
        mPkResponse = null;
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
                        // Code "0" with data replaces the current queue entry and shows the
                        // inviting card. Code "800023" opens a confirm dialog that exits the
                        // session, and any other code shows the server message.
                        if (response.code.equals("0")) {
                            if (response.data != null) {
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
        // The id is sent as activityId. On success the info dialog opens, and picking an anchor
        // there enters auto-queue mode: mIsBeingPK is set, the auto panel shows, the config is
        // lowered to 800–1200 kbps and the preview moves to txVideoMicrophoneAuto0. A non-"0"
        // reply shows its message and stops.
        RxHttp.get("/api/tbt-mall-front-api/grapher/MLVB/queryMicAnchorList")
                .add("activityId", id)
                .asBaseCodeResponse(LiveMicrophoneAutoBean.class)
                .subscribe((response) -> llMenuMicrophone.post(() -> {
                    if (response == null || !"0".equals(response.code) || response.data == null) {
                        if (response != null) Tip.show(response.msg);
                        return;
                    }
                    mLiveMicrophoneAutoInfoDialog = new XPopup.Builder(activity)
                            .asCustom(new LiveMicrophoneAutoInfoDialog(activity, id, liveRoomBean.number, response.data, new Function1<LiveMicrophoneAutoBean.AutoMicAnchorListDTO, Unit>() {
                                @Override
                                public Unit invoke(LiveMicrophoneAutoBean.AutoMicAnchorListDTO autoMicAnchorListDTO) {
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

    /**
     * Marks multi-seat mode, shows the seat grid, hides all per-seat overlays and clears all 14
     * seat-view tags, so placement starts from seat 1 again.
     */
    private void resetMicrophoneMultiView() {
        mIsBeingMicrophoneMulti = true;
        txtMenuMicrophone.setText(getResources().getString(R.string.string_live_mic_ing));
        imgMenuMicrophone.setImageResource(R.drawable.icon_livemenu_microphone_selected_36);
        llMicrophoneView.setVisibility(View.VISIBLE);
        imgMicrophoneClose1.setVisibility(View.INVISIBLE);
        imgMicrophoneClose2.setVisibility(View.INVISIBLE);
        imgMicrophoneClose3.setVisibility(View.INVISIBLE);
        imgMicrophoneClose4.setVisibility(View.INVISIBLE);
        imgMicrophoneClose5.setVisibility(View.INVISIBLE);
        imgMicrophoneClose6.setVisibility(View.INVISIBLE);
        flMicrophoneLoading1.setVisibility(View.INVISIBLE);
        flMicrophoneLoading2.setVisibility(View.INVISIBLE);
        flMicrophoneLoading3.setVisibility(View.INVISIBLE);
        flMicrophoneLoading4.setVisibility(View.INVISIBLE);
        flMicrophoneLoading5.setVisibility(View.INVISIBLE);
        flMicrophoneLoading6.setVisibility(View.INVISIBLE);
        llMicrophoneUserInfo1.setVisibility(View.INVISIBLE);
        llMicrophoneUserInfo2.setVisibility(View.INVISIBLE);
        llMicrophoneUserInfo3.setVisibility(View.INVISIBLE);
        llMicrophoneUserInfo4.setVisibility(View.INVISIBLE);
        llMicrophoneUserInfo5.setVisibility(View.INVISIBLE);
        llMicrophoneUserInfo6.setVisibility(View.INVISIBLE);
        txVideoMicrophone0.setTag(null);
        txVideoMicrophone1.setTag(null);
        txVideoMicrophone2.setTag(null);
        txVideoMicrophone3.setTag(null);
        txVideoMicrophone4.setTag(null);
        txVideoMicrophone5.setTag(null);
        txVideoMicrophone6.setTag(null);
        txVideoMicrophone0x.setTag(null);
        txVideoMicrophone1x.setTag(null);
        txVideoMicrophone2x.setTag(null);
        txVideoMicrophone3x.setTag(null);
        txVideoMicrophone4x.setTag(null);
        txVideoMicrophone5x.setTag(null);
        txVideoMicrophone6x.setTag(null);
    }

    /**
     * Presenter callback after a start request; nothing happens when isShowCountDown is false.
     * Pushing starts 3000 ms later, in step with the visible countdown. When unionStatus is "1", a
     * link is rebuilt from the room data and createMix is sent after 4000 ms, by which time the
     * pusher has started; startLinkPlay returns early if it has not.
     */
    @Override
    public void setLiveCameraStart(boolean isShowCountDown) {
        if (isShowCountDown) {
            this.llLiveState.setVisibility(View.GONE);
            this.startLiveCountdownTv.setVisibility(View.VISIBLE);
            this.llMenuMicrophone.setVisibility(View.VISIBLE);
            linkPlayVisible(View.VISIBLE);
            this.startLivePushTextTimer.start();
            closeBoardFragment();
            // new Handler() binds to the calling thread's looper, so this callback must arrive on
            // a thread that has one.
            new Handler().postDelayed(this::startPusher, 3000);
            this.liveRoomBean.status = "16";
            if("1".equals(this.liveRoomBean.unionStatus)) {
                LinkPlayAnchorInfo linkPlayInfo = new LinkPlayAnchorInfo();
                linkPlayInfo.liveRome = this.liveRoomBean.starLiveRomeNumber;
                linkPlayInfo.pullAddress = this.liveRoomBean.pullAddress;
                this.mLinkPlayInfo = linkPlayInfo;
                if (llMenuJoinLive != null) {
                    llMenuJoinLive.postDelayed(this::requestLinkPlayCreateMix, 4000);
                }
            }
        }
    }

    /**
     * Shows or hides the link-play menu entry.
     */
    public void linkPlayVisible(int visibility) {
        llMenuJoinLive.setVisibility(visibility);
    }

    /**
     * Pauses every pull player, hides the mic and link menus, and pauses the pusher only if the
     * SDK reports it is pushing.
     */
    @Override
    public void setStopLiveStream(int position) {
        resumeOrPausePullPlayer(null, true);
        if (llMenuMicrophone.getVisibility() == View.VISIBLE) {
            llMenuMicrophone.setVisibility(View.GONE);
        }
        linkPlayVisible(View.GONE);
        if (mLivePusher.isPushing()) {
            pausePusher();
        }

    }

    /**
     * Resumes every pull player, then resumes the pusher. resumePusher also sets mIsPushing and
     * shows the menus again.
     */
    @Override
    public void setRecoveryLiveStream(int position) {
        resumeOrPausePullPlayer(null, false);
        resumePusher();
    }

    /**
     * Creates the engine lazily under the object lock, so callers on the GL thread and the main
     * thread share one instance. It polls every 100 ms for up to about 1200 ms for the EGL
     * context, blocking the caller's thread meanwhile, and creates the engine even if the context
     * is still missing.
     */
    private synchronized RTCEngine getRTCEngine() {

        if (mRTCEngine == null) {
            // Wait up to about 1.2s for the EGL context before creating the engine
            long waitTime = System.currentTimeMillis();
            while (mEGLContext == null || mEGLContext == EGL14.EGL_NO_CONTEXT) {
                SystemClock.sleep(100);

                if (System.currentTimeMillis() - waitTime > 1200) {
                    break;
                }
            }
            mRTCEngine = RTCEngine.create(getContext().getApplicationContext(), "YOUR_RTC_APP_ID", this.getRTCEventHandler(), mEGLContext);
        }
        return mRTCEngine;
    }

    /**
     * Built once and cached. Engine callbacks post their view work to mHandler and skip it when
     * the activity is finishing.
     */
    private IRTCEngineEventHandler getRTCEventHandler() {
        if (mRTCHandler == null) {
            mRTCHandler = new IRTCEngineEventHandler() {
                @Override
                public void onJoinRoomResult(String roomId, String uid, int err, int err1, int elapsed) {
                    super.onJoinRoomResult(roomId, uid, err, err1, elapsed);
                    LogUtils.e("lzb", "onJoinRoomResult : " + roomId + " ,uid : " + uid  + " ,errorCode : " + err);
                }

                @Override
                public void onUserJoined(UserInfo userInfo, int elapsed) {
                    super.onUserJoined(userInfo, elapsed);
                    LogUtils.e("lzb", "onUserJoined : " + userInfo.getUid());
                    mHandler.post(() -> {
                        Context context = getContext();

                        if (context instanceof Activity && ((Activity)context).isFinishing()) {
                            return;
                        }
                        VideoCanvas videoCanvas = new VideoCanvas();
                        videoCanvas.uid = userInfo.getUid();
                        videoCanvas.renderMode = 1;
                        if (mIsBeingPK) {
                            if (mIsAutoPK.get()) {
                                txVideoMicrophoneAuto1.setZOrderOnTop(false);
                                videoCanvas.renderView = txVideoMicrophoneAuto1;
                            } else {
                                videoCanvas.renderView = mPkPullRTCView;
                            }
                            videoCanvas.renderView.setVisibility(View.VISIBLE);
                            getRTCEngine().setRemoteVideoCanvas(videoCanvas.uid, StreamIndex.STREAM_INDEX_MAIN, videoCanvas);
                            startPKTranscoding(userInfo.getUid());
                        } else if (mIsBeingMicrophoneMulti) {
                            SurfaceView remoteView = getMultiCohostRemoteView(userInfo.getUid());
                            if (remoteView != null) {
                                remoteView.setZOrderOnTop(false);
                                remoteView.setVisibility(View.VISIBLE);
                            }
                            videoCanvas.renderView = remoteView;
                            getRTCEngine().setRemoteVideoCanvas(videoCanvas.uid, StreamIndex.STREAM_INDEX_MAIN, videoCanvas);
                            startMultiCohostTranscoding(userInfo.getUid());
                        }
                    });
                }

                @Override
                public void onUserLeave(String uid, int reason) {
                    mHandler.post(() -> {
                        Context context = getContext();
                        if (context instanceof Activity && ((Activity)context).isFinishing()) {
                            return;
                        }
                        VideoCanvas videoCanvas = new VideoCanvas();
                        videoCanvas.uid = uid;
                        videoCanvas.renderMode = 1;
                        SurfaceView remoteView = getMultiCohostRemoteView(uid);
                        if (remoteView != null) {
                            remoteView.setVisibility(View.GONE);
                        }
                        mMutliCohostMap.remove(uid);
                        if(mIsBeingPK) {
                            if (mIsAutoPK.get()) {
                                txVideoMicrophoneAuto1.setVisibility(View.GONE);
                            } else {
                                mPkPullRTCView.setVisibility(View.GONE);
                            }
                            videoCanvas.renderView = null;
                            getRTCEngine().setRemoteVideoCanvas(videoCanvas.uid, StreamIndex.STREAM_INDEX_MAIN, videoCanvas);
                        }else if(mIsBeingMicrophoneMulti) {
                            videoCanvas.renderView = null;
                            getRTCEngine().setRemoteVideoCanvas(videoCanvas.uid, StreamIndex.STREAM_INDEX_MAIN, videoCanvas);
                            startMultiCohostTranscoding(uid);
                        }
                    });
                }

                @Override
                public void onLocalStreamStats(LocalStreamStats stats) {
                    super.onLocalStreamStats(stats);
                    mHandler.post(() -> videoBitrateTv.setText(getResources().getString(R.string.string_live_now_bit_rate_) + ((int)stats.videoStats.sentKBitrate) + "K/s"));
                }


            };
        }
        return mRTCHandler;
    }

    /**
     * Two-up layout on a 1080×1920 canvas: the local user is the left half and the remote user the
     * right half, both centred vertically. In pixels the local region spans x 0–540 and y
     * 480–1440, and the remote spans x 540–1080. It needs mPkResponse for the local RTC uid. The
     * output URL is the room's push address, which is why startPk stopped the RTMP pusher.
     */
    private void startPKTranscoding(String remoteUid) {
        String localRtcRoomId = mPkResponse.rtcRoomId;
        String localRtcUid = mPkResponse.rtcNumber;

        LiveTranscoding liveTranscoding = LiveTranscoding.getDefualtLiveTranscode();
        // Audio is 48 kHz stereo at 32 kbps. Video is 3000 kbps at 20 fps with a GOP value of 60.
        // The multi-seat mix uses the same settings.
        liveTranscoding.getAudio().setSampleRate(48000).setChannels(2).setKBitRate(32);

        liveTranscoding.getVideo().setWidth(1080).setHeight(1920).setKBitRate(3000).setFps(20).setGop(60);

        LiveTranscoding.Layout.Builder builder = new LiveTranscoding.Layout.Builder();

        LiveTranscoding.Layout.Region region0 =  new LiveTranscoding.Layout.Region();
        region0.uid(localRtcUid);
        region0.position(0, 0.25);
        region0.size(0.5, 0.5);
        region0.alpha(1);
        region0.zorder(0);

        builder.addRegoin(region0);

        LiveTranscoding.Layout.Region region1 =  new LiveTranscoding.Layout.Region();
        region1.uid(remoteUid);
        region1.position(0.5, 0.25);
        region1.size(0.5, 0.5);
        region1.alpha(1);
        region1.zorder(0);
        builder.addRegoin(region1);

        builder.builder().setBackgroundColor("#000000");
        liveTranscoding.setLayout(builder.builder());
        liveTranscoding.setUrl(this.liveRoomBean.getLivePushAddress());
        startLiveTranscoding(liveTranscoding);


    }

    /**
     * Seat 0 fills the left 72.22% of the width and 93.64% of the height, starting at y 0.0323.
     * Seats 1 to 6 stack in a right-hand column at x 0.724, each 0.2759 wide and 0.1552 tall, at y
     * = 0.0323 + 0.1562 × (seat − 1). For example, seat 3 starts at 0.3447 and seat 6 ends at
     * 0.9685, level with the bottom of seat 0. Empty seats are skipped but keep their position.
     */
    private void startMultiCohostTranscoding(String remoteUid) {
        LiveTranscoding liveTranscoding = LiveTranscoding.getDefualtLiveTranscode();
        liveTranscoding.getAudio().setSampleRate(48000).setChannels(2).setKBitRate(32);

        liveTranscoding.getVideo().setWidth(1080).setHeight(1920).setKBitRate(3000).setFps(20).setGop(60);

        LiveTranscoding.Layout.Builder builder = new LiveTranscoding.Layout.Builder();

        // Never null, because seat 0 falls back to a bean holding the room's own number.
        MicrophoneInfoBean local = getInfoBySeatNo(0);
        LiveTranscoding.Layout.Region region0 =  new LiveTranscoding.Layout.Region();
        region0.uid(local.getNumber());
        region0.position(0, 0.0323);
        region0.size(0.7222, 0.9364);
        region0.alpha(1);
        region0.zorder(0);
        region0.renderMode(1);

        builder.addRegoin(region0);

        for (int i= 1; i < 7 ;i ++) {
            MicrophoneInfoBean remote = getInfoBySeatNo(i);
            if (remote == null) {
                continue;
            }
            LiveTranscoding.Layout.Region region = new LiveTranscoding.Layout.Region();
            region.uid(remote.getNumber());
            region.position(0.724, 0.0323f + 0.001f * (i - 1) +0.1552f * (i - 1));
            region.size(0.2759, 0.1552);
            region.alpha(1);
            region.zorder(0);
            region.renderMode(1);

            builder.addRegoin(region);
        }


        builder.builder().setBackgroundColor("#000000");
        liveTranscoding.setLayout(builder.builder());
        liveTranscoding.setUrl(this.liveRoomBean.getLivePushAddress());
        startLiveTranscoding(liveTranscoding);
    }

    /**
     * The first call starts the mix and later calls update it. The flag is reset wherever the
     * engine is destroyed, so a new engine starts again.
     */
    private void startLiveTranscoding(LiveTranscoding liveTranscoding) {
        if (mLiveTranscodingStarted) {
            getRTCEngine().updateLiveTranscoding(liveTranscoding);
        } else {
            mLiveTranscodingStarted = true;
            getRTCEngine().startLiveTranscoding(liveTranscoding, null);
        }

    }

    /**
     * Scans the map linearly. Seat 0 matches a bean with no seat or seat "0"; if several beans
     * match, HashMap iteration order decides which one is returned. For seats 1–6 it returns null
     * when the seat is empty.
     */
    private MicrophoneInfoBean getInfoBySeatNo(int seatNo) {
        Set<String> keySet = mMutliCohostMap.keySet();
        for (String key : keySet) {
            MicrophoneInfoBean infoBean = mMutliCohostMap.get(key);
            switch (seatNo) {
                case 0 : {
                    if (infoBean.getSeatNo() == null || "0".equals(infoBean.getSeatNo())) {
                        return infoBean;
                    }
                } break;
                case 1 : {
                    if ("1".equals(infoBean.getSeatNo())) {
                        return infoBean;
                    }
                } break;
                case 2 : {
                    if ("2".equals(infoBean.getSeatNo())) {
                        return infoBean;
                    }
                } break;
                case 3 : {
                    if ("3".equals(infoBean.getSeatNo())) {
                        return infoBean;
                    }
                } break;
                case 4 : {
                    if ("4".equals(infoBean.getSeatNo())) {
                        return infoBean;
                    }
                } break;
                case 5 : {
                    if ("5".equals(infoBean.getSeatNo())) {
                        return infoBean;
                    }
                } break;
                case 6 : {
                    if ("6".equals(infoBean.getSeatNo())) {
                        return infoBean;
                    }
                } break;
            }
        }
        // Seat 0 falls back to the room's own number
        if (seatNo == 0) {
            MicrophoneInfoBean infoBean =  new MicrophoneInfoBean();
            infoBean.setNumber(liveRoomBean.number);
            return infoBean;
        }
        return null;
    }

    /**
     * A uid with no map entry, or a bean with no seat, maps to seat 0. A seat string outside "0"
     * to "6" returns null, and onUserJoined then leaves the canvas without a view.
     */
    private SurfaceView getMultiCohostRemoteView(String remoteUid) {
        MicrophoneInfoBean microphoneInfoBean = mMutliCohostMap.get(remoteUid);
        String seatNo = microphoneInfoBean == null ? null : microphoneInfoBean.getSeatNo();
        if (seatNo == null) {
            return txVideoMicrophone0;
        }
        switch (seatNo) {
            case "0" : {
                return txVideoMicrophone0;
            }
            case "1" : {
                return txVideoMicrophone1;
            }
            case "2" : {
                return txVideoMicrophone2;
            }
            case "3" : {
                return txVideoMicrophone3;
            }
            case "4" : {
                return txVideoMicrophone4;
            }
            case "5" : {
                return txVideoMicrophone5;
            }
            case "6" : {
                return txVideoMicrophone6;
            }
        }
        return null;
    }

    /**
     * Built only once: auto bitrate between 320 and 3000 kbps, starting at 2700, with 48 kHz
     * stereo audio. stopPK restores resolution 30 and the 2700/3000 bitrates, so the two places
     * must stay in step.
     */
    private void initTxClound() {
        if (this.mLivePushConfig == null) {
            this.mLivePushConfig = new TXLivePushConfig();
            this.mLivePushConfig.setAutoAdjustBitrate(true);
            this.mLivePushConfig.setAudioChannels(2);
            this.mLivePushConfig.setAudioSampleRate(48000);
            this.mLivePushConfig.setVideoBitrate(2700);
            this.mLivePushConfig.setMaxVideoBitrate(3000);
            this.mLivePushConfig.setMinVideoBitrate(320);
            this.mLivePushConfig.setPauseFlag(3);
            this.mLivePushConfig.setVideoResolution(30);
        }

        if (this.mLivePusher == null) {
            this.mLivePusher = new TXLivePusher(this.activity);
        }
        this.mLivePusher.setVideoProcessListener(this.mVideoProcessListener);

        // Passing false applies the stored mirror state without toggling it and pushes the config
        // to the SDK.
        setMirror(false);
        this.mLivePusher.setPushListener(this.mPushListener);

    }

    /**
     * Opens the preview without a board (tab 3). startRemoteView is posted so it runs after the
     * current UI work has finished.
     */
    public void setStartNowLive() {
        llLiveState.setVisibility(View.INVISIBLE);
        openCameraPreviewCV(3);
        llMenuBeauty.post(this::startRemoteView);

    }
    /**
     * Sets mIsPushing, resumes the SDK pusher, shows the mic and link menus, and hides the cover
     * and state panel.
     */
    public void resumePusher() {

        if (mLivePusher != null) {

            mIsPushing = true;
            mLivePusher.resumePusher();
            llMenuMicrophone.setVisibility(View.VISIBLE);
            linkPlayVisible(View.VISIBLE);
            if (imgLiveBg != null && imgLiveBg.getVisibility() == View.VISIBLE) {
                imgLiveBg.setVisibility(View.GONE);
            }

            if (llLiveState != null) {
                llLiveState.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears mIsPushing, pauses the pusher, hides the mic and link menus, and shows the paused
     * panel with its resume button.
     */
    public void pausePusher() {
        if (mLivePusher != null) {
            mIsPushing = false;
            mLivePusher.pausePusher();
            llMenuMicrophone.setVisibility(View.GONE);
            linkPlayVisible(View.GONE);
            if (llLiveState != null) {
                llLiveState.setVisibility(View.VISIBLE);
                txtLiveTitle.setText(getResources().getString(R.string.string_live_stopping));
                txtLiveResume.setVisibility(View.VISIBLE);
                txtStartLiving.setVisibility(View.GONE);
                txtLiveCountDown.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Also true while an RTC session is running, because in PK and multi-seat mode the RTMP pusher
     * is stopped and the room is fed by the RTC mix. False when there is no pusher.
     */
    public boolean isPushing() {
        return mLivePusher != null && (mLivePusher.isPushing() || mRTCStarted.get());
    }

    /**
     * When isClick is true, it flips and saves the mirror setting of the active camera only. The
     * value is applied both to the encoded stream and to the local preview (type 1 on, 2 off). For
     * example, with the front camera and isMirror true, a click saves false and sets preview type
     * 2.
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

        mLivePusher.setConfig(mLivePushConfig);
    }

    /**
     * Flips the camera, saves the new side, and reapplies that side's own mirror setting.
     */
    public void switchCamera() {
        if (null != mLivePusher) {
            mLivePusher.switchCamera();
            this.isFrontCamera = !this.isFrontCamera;
            MMKV.defaultMMKV().encode("sp_live_push_setting_is_front", this.isFrontCamera);
            setMirror(false);
        }

    }

    /**
     * Pushes to the room's push address. The disconnect flag is cleared regardless of the result,
     * and a -5 result is only logged.
     */
    public void startPusher() {
        int result = mLivePusher.startPusher(liveRoomBean.getLivePushAddress());
        isPusherNetDisconnect = false;
        if (result == -5) {
            Log.e(TAG, "startRTMPPush: license 校验失败");
        }
        LogUtils.e("直播测试-推流地址："+liveRoomBean.getLivePushAddress());
    }

    /**
     * Unmutes and resumes RTC streams only while a session is running, then always asks the
     * presenter to recover the live session.
     */
    public void OnResume() {
        if (mRTCStarted.get()) {
            getRTCEngine().muteLocalVideo(MuteState.MUTE_STATE_OFF);
            getRTCEngine().muteLocalAudio(MuteState.MUTE_STATE_OFF);
            getRTCEngine().resumeAllSubscribedStream(RTCEngine.PauseResumeControlMediaType.RTC_PAUSE_RESUME_CONTROL_AUDIO_AND_VIDEO);
        }
        liveingPresenterImp.setRecoveryLiveCamera(liveRoomBean.number);
    }


    /**
     * Mutes and pauses RTC streams while a session is running, then always asks the presenter to
     * stop the live camera.
     */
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

    /**
     * Drops the whole batch when it is empty or its first element is null. Messages with a remote
     * extension go to doReceiveMessage. Plain text is added to the chat unless it is "null" or
     * equals the system notice.
     */
    public void initChatRecvier() {
        incomingChatRoomMsg = messages -> {
            if (messages == null || messages.isEmpty()) return;
            if (messages.get(0) == null) return;
            for (ChatRoomMessage chatRoomMessage : messages) {
                //自定义消息：
                if (chatRoomMessage.getRemoteExtension() != null) doReceiveMessage(chatRoomMessage);
                else if (!TextUtils.isEmpty(chatRoomMessage.getContent())) {
                    if ("null".equals(chatRoomMessage.getContent()) || chatRoomMessage.getContent().equals(liveRoomBean.sysNotice)) continue;
                    checkAndKeepMessageNum();
                    chatRoomMessages.add(chatRoomMessage);
                    mAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                }
            }
        };
    }



    /**
     * Checked before each add: above 400 entries, the oldest 300 are dropped. For example, a list
     * of 401 is cut to 101 and then grows to 102 with the new message.
     */
    void checkAndKeepMessageNum() {
        if (chatRoomMessages != null && chatRoomMessages.size() > 400) {
            chatRoomMessages.subList(0, 300).clear();
        }
    }


    /**
     * Stops the camera side (image util, orientation sensor, pusher, preview), then leaves and
     * destroys the RTC engine and resets the RTC flags. Exceptions are swallowed, so a failure
     * partway leaves the later steps undone.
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

            this.mRTCStarted.set(false);
            this.mIsAutoPK.set(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Ignores messages from other chat rooms. The attachment's data object is parsed only when
     * type is a positive number and the attachment is non-empty, so type "0" keeps an empty
     * object. A missing data field gives null, and most cases then return. A non-numeric type
     * throws and the message is dropped in the catch.
     */
    public void doReceiveMessage(ChatRoomMessage chatRoomMessage) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (!liveRoomBean.chatId.equals("" + chatRoomMessage.getSessionId())) {
                return;
            }

            if (chatRoomMessage.getRemoteExtension().get("type") != null && Long.parseLong(chatRoomMessage
                    .getRemoteExtension().get("type").toString()) > 0 && !TextUtils.isEmpty(chatRoomMessage.getAttachStr().trim()))
                jsonObject = new JSONObject(chatRoomMessage.getAttachStr())
                        .optJSONObject("data");
            // Dispatch on the message type carried in the remote extension
            String messageType = "" + chatRoomMessage.getRemoteExtension().get("type");
            switch (messageType) {
                // Type 49: shows how many union anchors are online, or hides the label when the
                // count is 0.
                case "49":
                    if (jsonObject == null)
                        return;
                    int currentOnlineAnchor = jsonObject.optInt("unionOnlineNum");
                    if (currentOnlineAnchor > 0) {
                        txtHasLinkPlayStatus.setVisibility(VISIBLE);
                        txtHasLinkPlayStatus.setText(String.format(getResources().getString(R.string.string_live_has_linker_in), currentOnlineAnchor));
                    } else {
                        txtHasLinkPlayStatus.setVisibility(GONE);
                    }
                    break;

                // Type 40 is an incoming connect request. The anchor picker is closed first. When
                // busy with PK or multi-seat mic, or while a single request is pending, the
                // request is answered with "0" after 500 ms. A join-live tag of 1 answers with "0"
                // at once. Otherwise a dialog lets the anchor answer with a chosen seat.
                case "40": {
                    if (jsonObject == null)
                        return;
                    PKRoomInfo pkRoomInfo = new Gson().fromJson(jsonObject.toString(), PKRoomInfo.class);

                    if (mPkDialog != null && mPkDialog.isShow()) {
                        mPkDialog.dismiss();
                    }

                    if (mIsBeingPK || mIsBeingMicrophoneMulti
                            || (mMicrophoneSingleRequestDialog != null && mMicrophoneSingleRequestDialog.isShow())) {
                        mPusherView.postDelayed(() -> linkMicPresenterImp.dealConnectRequest(pkRoomInfo, "0"), 500);
                    } else {
                        if (llMenuJoinLive.getTag() != null && (int) (llMenuJoinLive.getTag()) == 1) {
                            linkMicPresenterImp.dealConnectRequest(pkRoomInfo, "0");
                            return;
                        }
                        mMicrophoneRequest = new XPopup.Builder(activity)
                                .asCustom(new LiveRequestMicrophoneDialog(activity, pkRoomInfo.reqPic, pkRoomInfo.reqNickName, seatNo -> {
                                    linkMicPresenterImp.dealConnectRequest(pkRoomInfo, seatNo);
                                    return null;
                                }));
                        mMicrophoneRequest.show();
                    }

                }
                break;

                // Type 41: a connection was accepted. In multi-seat mode, any seat already holding
                // the invited number is freed, the new bean is placed by its seat number and
                // recorded in the map, and the room is joined only on the first such message.
                // Otherwise the first 41 starts a manual PK; while the auto panel shows, the 41
                // joins the auto partner instead.
                case "41": {
                    if (jsonObject == null)
                        return;
                    PKResponse pkResponse = new Gson().fromJson(jsonObject.toString(), PKResponse.class);
                    if (mIsBeingMicrophoneMulti) {
                        if (pkResponse != null) {
                            MicrophoneInfoBean microphoneInfoBean1 = (MicrophoneInfoBean) txVideoMicrophone1.getTag();
                            if (microphoneInfoBean1 != null && microphoneInfoBean1.getNumber().equals(pkResponse.invitedNumber)) {
                                stopPullPlayer(pkResponse.invitedNumber);
                                flMicrophoneLoading1.setVisibility(View.INVISIBLE);
                                imgMicrophoneClose1.setVisibility(View.INVISIBLE);
                                llMicrophoneUserInfo1.setVisibility(INVISIBLE);
                                txVideoMicrophone1.setTag(null);
                            }

                            MicrophoneInfoBean microphoneInfoBean2 = (MicrophoneInfoBean) txVideoMicrophone2.getTag();
                            if (microphoneInfoBean2 != null && microphoneInfoBean2.getNumber().equals(pkResponse.invitedNumber)) {
                                stopPullPlayer(pkResponse.invitedNumber);
                                flMicrophoneLoading2.setVisibility(View.INVISIBLE);
                                imgMicrophoneClose2.setVisibility(View.INVISIBLE);
                                llMicrophoneUserInfo2.setVisibility(INVISIBLE);
                                txVideoMicrophone2.setTag(null);
                            }

                            MicrophoneInfoBean microphoneInfoBean3 = (MicrophoneInfoBean) txVideoMicrophone3.getTag();
                            if (microphoneInfoBean3 != null && microphoneInfoBean3.getNumber().equals(pkResponse.invitedNumber)) {
                                stopPullPlayer(pkResponse.invitedNumber);
                                flMicrophoneLoading3.setVisibility(View.INVISIBLE);
                                imgMicrophoneClose3.setVisibility(View.INVISIBLE);
                                llMicrophoneUserInfo3.setVisibility(INVISIBLE);
                                txVideoMicrophone3.setTag(null);
                            }

                            MicrophoneInfoBean microphoneInfoBean4 = (MicrophoneInfoBean) txVideoMicrophone4.getTag();
                            if (microphoneInfoBean4 != null && microphoneInfoBean4.getNumber().equals(pkResponse.invitedNumber)) {
                                stopPullPlayer(pkResponse.invitedNumber);
                                flMicrophoneLoading4.setVisibility(View.INVISIBLE);
                                imgMicrophoneClose4.setVisibility(View.INVISIBLE);
                                llMicrophoneUserInfo4.setVisibility(INVISIBLE);
                                txVideoMicrophone4.setTag(null);
                            }

                            MicrophoneInfoBean microphoneInfoBean5 = (MicrophoneInfoBean) txVideoMicrophone5.getTag();
                            if (microphoneInfoBean5 != null && microphoneInfoBean5.getNumber().equals(pkResponse.invitedNumber)) {
                                stopPullPlayer(pkResponse.invitedNumber);
                                flMicrophoneLoading5.setVisibility(View.INVISIBLE);
                                imgMicrophoneClose5.setVisibility(View.INVISIBLE);
                                llMicrophoneUserInfo5.setVisibility(INVISIBLE);
                                txVideoMicrophone5.setTag(null);
                            }

                            MicrophoneInfoBean microphoneInfoBean6 = (MicrophoneInfoBean) txVideoMicrophone6.getTag();
                            if (microphoneInfoBean6 != null && microphoneInfoBean6.getNumber().equals(pkResponse.invitedNumber)) {
                                stopPullPlayer(pkResponse.invitedNumber);
                                flMicrophoneLoading6.setVisibility(View.INVISIBLE);
                                imgMicrophoneClose6.setVisibility(View.INVISIBLE);
                                llMicrophoneUserInfo6.setVisibility(INVISIBLE);
                                txVideoMicrophone6.setTag(null);
                            }

                            MicrophoneInfoBean bean = new MicrophoneInfoBean();
                            bean.setNumber(pkResponse.invitedNumber);
                            bean.setPic(pkResponse.reqPic);
                            bean.setAnchorName(pkResponse.anchorName);
                            bean.setPullAddress(pkResponse.pullAddress);
                            bean.setSeatNo(pkResponse.seatNo);
                            bean.setSessionKey(pkResponse.sessionKey);

                            setMicrophoneMultiSmallView(bean);

                            if (mRTCStarted.compareAndSet(false, true)) {
                                startMultiCohost(pkResponse);
                            }

                            mMutliCohostMap.put(bean.getNumber(), bean);
                        }
                    } else {
                        if (!mIsBeingPK) {
                            mPkResponse = pkResponse;
                            mIsBeingPK = true;
                            Tip.show(R.string.string_live_mic_start_);
                            if (mRTCStarted.compareAndSet(false, true)) {
                                startPk(pkResponse);
                            }
                        } else {
                            if (llMicrophoneAuto.getVisibility() == VISIBLE) {
                                mPkResponse = pkResponse;
                                if (mRTCStarted.compareAndSet(false, true)) {
                                    startMicrophoneAuto(pkResponse);
                                }
                                mIsAutoPK.set(true);
                                llMicrophoneAutoAwait.setVisibility(INVISIBLE);
                            }
                        }
                    }


                    // Once connected, the queue count and any pending request or auto-queue
                    // dialogs are cleared.
                    if (llMicrophoneAutoQueueNum != null && llMicrophoneAutoQueueNum.getVisibility() == VISIBLE) {
                        llMicrophoneAutoQueueNum.setVisibility(GONE);
                    }

                    if (mIsBeingPK || mIsBeingMicrophoneMulti) {
                        if (mLiveMicrophoneReserveInputNumDialog != null && mLiveMicrophoneReserveInputNumDialog.isShow()) {
                            mLiveMicrophoneReserveInputNumDialog.dismiss();
                        }

                        if (mLiveMicrophoneAutoInfoDialog != null && mLiveMicrophoneAutoInfoDialog.isShow()) {
                            mLiveMicrophoneAutoInfoDialog.dismiss();
                        }

                        if (mMicrophoneSingleRequestDialog != null && mMicrophoneSingleRequestDialog.isShow()) {
                            mMicrophoneSingleRequestDialog.dismiss();
                        }
                    }

                }
                break;

                // Type 43: someone left. In multi-seat mode, the own number or an empty number
                // ends the session, and any other number frees that seat. In PK with the auto
                // panel, only the pull players stop and the queue stays open; otherwise the PK
                // ends.
                case "43":
                    if (mIsBeingMicrophoneMulti) {
                        if (jsonObject != null) {
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                            String number = jsonObject1.optString("number");
                            String name = jsonObject1.optString("name");
                            if (!TextUtils.isEmpty(number)) {
                                if (number.equals(liveRoomBean.number)) {
                                    stopPK();
                                } else {
                                    Tip.show(name + getResources().getString(R.string.string_live_leave));
                                    resetMicrophoneMultiSingleView(number);
                                }
                            } else {
                                stopPK();
                            }
                        }

                    } else {
                        if (mIsBeingPK) {
                            if (llMicrophoneAuto.getVisibility() == VISIBLE) {
                                stopPullPlayer(null);
                            } else {
                                stopPK();
                            }
                        }
                    }
                    break;


                // Type 44: the request was refused. isVersionLow "1" picks the version text. In
                // multi-seat mode the refused seat is freed. Otherwise a tip is shown, the auto
                // await card is updated and the single request popup is closed.
                case "44": {
                    boolean versionHint = false;
                    if (jsonObject != null) {
                        try {
                            String isVersionLow = new JSONObject(jsonObject.toString()).optString("isVersionLow");
                            if ("1".equals(isVersionLow)) {
                                versionHint = true;
                            }
                        } catch (JSONException e) {

                        }

                    }

                    if (mIsBeingMicrophoneMulti && jsonObject != null) {
                        JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                        String number = jsonObject1.optString("number");
                        String name = jsonObject1.optString("name");
                        if (versionHint) {
                            Tip.show(name + getResources().getString(R.string.string_live_version_lower));
                        } else {
                            Tip.show(name + getResources().getString(R.string.string_live_refuse_you_mic));
                        }
                        resetMicrophoneMultiSingleView(number);
                    } else {
                        if (versionHint) {
                            Tip.show(R.string.string_live_ta_version_lower);
                        } else {
                            Tip.show(R.string.string_live_ta_refuse_you_mic_);
                        }

                        if (llMicrophoneAuto != null && llMicrophoneAuto.getVisibility() == VISIBLE) {
                            if (llMicrophoneAutoAwait != null && llMicrophoneAutoAwait.getVisibility() == VISIBLE) {
                                txtMicrophoneAutoAwaitTip.setText(getResources().getString(R.string.string_live_ta_refuse_you_mic));
                            }
                        }

                        if (mMicrophoneSingleRequestDialog != null && mMicrophoneSingleRequestDialog.isShow()) {
                            mMicrophoneSingleRequestDialog.dismiss();
                        }
                    }
                }
                break;

                case "42":
                    if (jsonObject == null)
                        return;
                    Tip.show(R.string.string_live_ta_mic_ing_);
                    break;

                // Type 50: the invite got no answer. Each open request dialog is closed with its
                // own tip.
                case "50":
                    if (jsonObject != null && mIsBeingMicrophoneMulti) {
                        JSONObject json = new JSONObject(jsonObject.toString());
                        String userName = json.optString("name");
                        Tip.show(String.format(getResources().getString(R.string.string_live_mic_no_response), userName));
                    }

                    if (mMicrophoneRequest != null && mMicrophoneRequest.isShow()) {
                        Tip.show(R.string.string_live_system_hang_up);
                        mMicrophoneRequest.dismiss();
                    }

                    if (mMicrophoneSingleRequestDialog != null && mMicrophoneSingleRequestDialog.isShow()) {
                        Tip.show(R.string.string_live_ta_no_response);
                        mMicrophoneSingleRequestDialog.dismiss();
                    }
                    break;

                case "52":
                    if (mMicrophoneRequest != null && mMicrophoneRequest.isShow()) {
                        mMicrophoneRequest.dismiss();
                    }
                    break;

                // Type 4 starts or refreshes a lottery. A positive time restarts the countdown and
                // any other value shows the opened text. Cancelling drowImagetimer stops the
                // previous draw's visibility timer.
                case "4":
                    if (jsonObject == null)
                        return;
                    luckImage.setVisibility(View.VISIBLE);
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
                    if (drowImagetimer != null) {
                        drowImagetimer.cancel();
                    }
                    break;

                // Type 5: saves the draw id and opens the reward list dialog.
                case "5":
                    if (jsonObject == null)
                        return;
                    prizeNum = jsonObject.optString("draw");
                    requestLuckyBag();
                    break;

                // Type 51: session details for a user-started multi-seat mic. startMultiMicrophone
                // seats everyone and joins the room.
                case "51": {
                    if (jsonObject == null)
                        return;
                    startMultiMicrophone(new Gson().fromJson(jsonObject.toString(), MicrophoneInfoBean.class));
                    if (llMicrophoneAutoQueueNum != null && llMicrophoneAutoQueueNum.getVisibility() == VISIBLE) {
                        llMicrophoneAutoQueueNum.setVisibility(GONE);
                    }
                    if (mMicrophoneSingleRequestDialog != null && mMicrophoneSingleRequestDialog.isShow()) {
                        mMicrophoneSingleRequestDialog.dismiss();
                    }
                }
                break;

                case "31":
                    if (jsonObject == null)
                        return;
                    setProdNum(jsonObject.optString("goodsNum"));
                    break;

                case "18":
                    if (jsonObject == null)
                        return;
                    String watchNum = jsonObject.optString("watchNum");
                    watchNumTv.setText(NumberFormatUtils.INSTANCE.withFriendlyFormat(watchNum) + getResources().getString(R.string.string_live_watch));
                    break;

                case "1":
                    if (jsonObject == null)
                        return;
                    String onlineNum = jsonObject.optString("onlineNum");
                    OnlineNum.setText(NumberFormatUtils.INSTANCE.withFriendlyFormat(onlineNum) + getResources().getString(R.string.string_live_online));
                    break;

                case "2":
                    if (jsonObject == null)
                        return;
                    String likeNum = jsonObject.optString("likeNum");
                    if (!TextUtils.isEmpty(likeNum))
                        setlikeNum(Long.parseLong(likeNum));
                    break;

                case "21":
                case "22":
                    // hintMess works as a queue. The hint timers are started only when the first
                    // entry arrives; later entries just wait in the queue. The name is read from
                    // this message's remote extension.
                    if (hintMess.size() == 0) {
                        hintMess.add(chatRoomMessage);
                        comName = (String) chatRoomMessage.getRemoteExtension().get("name");
                        comeUserTimer.start();
                        hintTextTimer.cancel();
                    } else {
                        hintMess.add(chatRoomMessage);
                    }
                    break;


                // Type 32 is queued only when it has a message. The hint chain starts when the
                // queue then holds exactly one entry.
                case "32":
                    if (jsonObject == null)
                        return;
                    if (!TextUtils.isEmpty(jsonObject.optString("message"))) {
                        hintMess.add(chatRoomMessage);
                    }
                    if (hintMess.size() == 1) {
                        comeUserTimer.start();
                        hintTextTimer.cancel();
                    }
                    break;

                // Type 60: auto-queue position. It is hidden during PK or multi-seat mic, and also
                // when the value is empty or "-1".
                case "60": {
                    if (jsonObject == null)
                        return;
                    if (mIsBeingPK || mIsBeingMicrophoneMulti) {
                        llMicrophoneAutoQueueNum.setVisibility(GONE);
                    } else {
                        String autoQueueNum = new JSONObject(jsonObject.toString()).optString("queueNum");
                        if (!TextUtils.isEmpty(autoQueueNum)) {
                            if (!autoQueueNum.equals("-1")) {
                                llMicrophoneAutoQueueNum.setVisibility(View.VISIBLE);
                                txtMicrophoneAutoQueueNum.setText(autoQueueNum);
                            } else {
                                llMicrophoneAutoQueueNum.setVisibility(GONE);
                            }
                        } else {
                            llMicrophoneAutoQueueNum.setVisibility(GONE);
                        }
                    }
                }
                break;

                // Type 48: the link partner's state, used only when the number matches the linked
                // room. Status 1 opens one popup offering to end the link, 2 closes it, and 3
                // shows a tip and ends the link.
                case "48":
                    if (jsonObject == null)
                        return;
                    String linkStatus = jsonObject.optString("number");
                    String status = jsonObject.optString("status");
                    if (!TextUtils.isEmpty(linkStatus) && mLinkPlayInfo != null && linkStatus.equals(mLinkPlayInfo.liveRome)) {
                        switch (status) {
                            case "1":
                                if (mLinkPlayAnchorStatePopup != null && mLinkPlayAnchorStatePopup.isShow())
                                    return;
                                String string;
                                if (mLinkPlayInfo.nickname != null) {
                                    string = mLinkPlayInfo.nickname + getResources().getString(R.string.string_live_anchor_pause_you_stop_or_wait);
                                } else {
                                    string = getResources().getString(R.string.string_live_anchor_pause_you_stop_or_wait);
                                }
                                mLinkPlayAnchorStatePopup = new XPopup.Builder(activity)
                                        .asConfirm(null, string, null, null, () -> requestLinkPlayCancelMix(false),
                                                null, false, R.layout.layout_lib_my_confirm_popup);
                                mLinkPlayAnchorStatePopup.show();

                                break;

                            case "2":
                                if (mLinkPlayAnchorStatePopup != null && mLinkPlayAnchorStatePopup.isShow())
                                    mLinkPlayAnchorStatePopup.dismiss();
                                break;

                            case "3":
                                if (mLinkPlayAnchorStatePopup != null && mLinkPlayAnchorStatePopup.isShow()) {
                                    mLinkPlayAnchorStatePopup.dismiss();
                                }
                                if (mLinkPlayInfo != null && mLinkPlayInfo.nickname != null) {
                                    Tip.show(mLinkPlayInfo.nickname + getResources().getString(R.string.string_live_anchor_finish));
                                } else {
                                    Tip.show(getResources().getString(R.string.string_live_anchor_finish));
                                }
                                requestLinkPlayCancelMix(false);
                                break;

                        }
                    }
                    break;
                // Any other type with real content goes into the chat list, filtered like plain
                // text.
                default:
                    if (chatRoomMessage.getContent() == null || ("null".equals(chatRoomMessage.getContent())) || chatRoomMessage.getContent().equals(liveRoomBean.sysNotice)) {

                    } else {
                        checkAndKeepMessageNum();
                        chatRoomMessages.add(chatRoomMessage);
                        mAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Frees the first seat from 1 to 6 whose SurfaceView bean has this number and stops that
     * number's player.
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
     * Returns true only when this seat's SurfaceView bean has the given number, after hiding its
     * overlays, stopping that player and clearing the tag.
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

    /**
     * Shows the reward list for the last stored prize id.
     */
    private void requestLuckyBag() {
        new XPopup.Builder(activity).asCustom(new LuckyBagRewardPeoplesDialog(activity, prizeNum)).show();
    }

    /**
     * Visitor path: joins in independent mode using the comma-separated link addresses from
     * charAddressApp, and returns when that field is empty. The receiver is registered right away
     * without waiting for the join result.
     */
    public void noLoginChat() {
        if (TextUtils.isEmpty(liveRoomBean.charAddressApp)) return;
        List<String> linkUrls = Arrays.asList(liveRoomBean.charAddressApp.split(","));
        EnterChatRoomData data = new EnterChatRoomData(liveRoomBean.chatId);
        data.setNick("游客");
        data.setAvatar("https://resource.example/avatar/default.jpg");
        data.setIndependentMode(new ChatRoomIndependentCallback() {
            @Override
            public List<String> getChatRoomLinkAddresses(String errorCode, String chatRoomId) {
                return linkUrls;
            }
        }, null, null);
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
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, true);
    }

    /**
     * Builds the receiver once. Without a stored uid it takes the visitor path. On a successful
     * join, a local type 22 hint for the anchor is queued, using a fixed fallback name when no
     * nickname is stored. A failed join finishes the activity. Both observers are registered at
     * once, before the join completes.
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
                comeUserTimer.start();
            }

            @Override
            public void onFailed(int code) {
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
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(mOnlineStatusObserver, true);
    }

    /**
     * The message is added to the local list only after the server confirms it, using the same
     * filter as received text.
     */
    public void sendMessage(final ChatRoomMessage message) {
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (!TextUtils.isEmpty(message.getContent()) && !"null".equals(message.getContent()) && !message.getContent().equals(liveRoomBean.sysNotice)) {
                    checkAndKeepMessageNum();
                    chatRoomMessages.add(message);
                    mAdapter.notifyDataSetChanged();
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
     * The message receiver is removed only when one was built.
     */
    public void unregistincomingChatRoomMsg() {
        if (incomingChatRoomMsg != null)
            NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, false);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(mOnlineStatusObserver, false);
    }

    /**
     * Only stops pull players, and only during PK.
     */
    public void leaveRoom(String roomid) {
        if (mIsBeingPK) {
            stopPullPlayer(null);
        }
    }

    /**
     * The counter becomes visible only for a positive value, but the text is always updated.
     */
    public void setlikeNum(long noReadCnt) {
        if (noReadCnt > 0) {
            greatNumTv.setVisibility(VISIBLE);
        }
        greatNumTv.setText(NumberFormatUtils.INSTANCE.withFriendlyFormat(noReadCnt + "") + getResources().getString(com.telrilor.live.R.string.string_live_zan));
    }

    /**
     * Runs on the main thread. It stops RTMP, sets a 540×960 encoder at 30 fps with at most 2000
     * kbps, uses external frames from the texture callback, starts audio and joins with rtcNumber
     * as the user id.
     */
    private void startMicrophoneAuto(PKResponse pkResponse) {
        if (pkResponse != null) {
            new Handler(getContext().getMainLooper()).post(() -> {
                if (mLivePusher != null) {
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

                rtcEngine.setVideoSourceType(VideoSourceType.VIDEO_SOURCE_TYPE_EXTERNAL);
                rtcEngine.startAudioCapture();
                rtcEngine.joinRoom(pkResponse.rtcToken, pkResponse.rtcRoomId, new UserInfo(userId, ""),
                        new RTCRoomConfig(RTCEngine.ChannelProfile.CHANNEL_PROFILE_LIVE_BROADCASTING, true, true, true));
            });

        }

    }

    /**
     * An empty guest list ends the session. Otherwise the grid is reset, the session is marked as
     * user-started, the owner is placed in seat 0 and each guest by its seat number, and everyone
     * is recorded in the map. It then stops RTMP and joins at once with a 240×320, 1000 kbps
     * encoder.
     */
    private void startMultiMicrophone(MicrophoneInfoBean micBean) {
        if (micBean == null || micBean.getLiveInfos() == null || micBean.getLiveInfos().size() == 0) {
            stopPK();
            return;
        }

        resetMicrophoneMultiView();
        mIsAnchorMicrophoneMulti = false;

        // The overlay views are null for seat 0, so only the tag and preview logic runs. If the
        // owner is this anchor, the camera moves into txVideoMicrophone0x.
        setMicrophoneMultiSmallView(0, micBean, txVideoMicrophone0, txVideoMicrophone0x, null, null, null, null, null, null);
        mMutliCohostMap.put(micBean.getNumber(), micBean);

        for (MicrophoneInfoBean infoBean : micBean.getLiveInfos()) {
            setMicrophoneMultiSmallView(infoBean);
            mMutliCohostMap.put(infoBean.getNumber(), infoBean);
        }

        if (mLivePusher != null) {
            mLivePusher.stopPusher();
        }

        // Set directly rather than by compareAndSet, so a later type 41 will not join a second
        // time.
        mRTCStarted.set(true);
        RTCEngine rtcEngine = getRTCEngine();
        List<VideoStreamDescription> videoStreamDescriptionList = new ArrayList<>();
        VideoStreamDescription videoStreamDescription = new VideoStreamDescription();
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

    /**
     * Routes a bean to its seat's views by seat number. A null seat number or any value outside
     * "1" to "6" is ignored.
     */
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
     * The overlays update only when all four overlay views are given. The close button shows only
     * for a joined guest in an anchor-started session. For the anchor's own bean, the push drops
     * to resolution 11 and 100–600 kbps and the preview moves into the seat's x view;
     * changeVideoPreView then restarts the pusher. For anyone else, the previous occupant's player
     * is stopped and the SurfaceView is tagged.
     */
    private void setMicrophoneMultiSmallView(int seatNo, MicrophoneInfoBean micBean,
                                             SurfaceView imgView, TXCloudVideoView txVideoView, ImageView imgClose, LinearLayout llUserInfo, ImageView imgHead,
                                             TextView txtName, FrameLayout flLoading, ImageView imgLoading) {
        if (imgClose != null && llUserInfo != null
                && imgHead != null && txtName != null) {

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
     * Same join sequence as startMicrophoneAuto but with a 720×1280 encoder at 2000 kbps, for
     * multi-seat mode.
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

    /**
     * The posted block returns when mPlayers already has an item for the invited number. The empty
     * PlayerItem stored at the end serves as that marker. Otherwise it stops RTMP, joins with a
     * 540×960, 1800 kbps encoder, shows the PK views and gives the push view weight 1.
     */
    private void startPk(PKResponse response) {
        if (response == null) {
            return;
        }
        mPkVideoFrameLayout.setVisibility(VISIBLE);
        Handler pushHandler = new Handler(getContext().getMainLooper());
        pushHandler.post(() -> {
            if (mPlayers.containsKey(response.invitedNumber)) {
                PlayerItem s = mPlayers.get(response.invitedNumber);
                if (s != null) {
                    //已经存在了同一个流
                    return;
                }
            }

            if (mLivePusher != null) {
                mLivePusher.stopPusher();
            }

            RTCEngine rtcEngine = getRTCEngine();
            List<VideoStreamDescription> videoStreamDescriptions = new ArrayList<>();
            VideoStreamDescription videoStreamDescription = new VideoStreamDescription();
            videoStreamDescription.maxKbps = 1800;
            videoStreamDescription.videoSize = new Pair<>(540, 960);
            videoStreamDescription.frameRate = 30;
            videoStreamDescriptions.add(videoStreamDescription);
            rtcEngine.setVideoEncoderConfig(videoStreamDescriptions);

            String pkNumber = response.rtcNumber;
            rtcEngine.setVideoSourceType(VideoSourceType.VIDEO_SOURCE_TYPE_EXTERNAL);
            rtcEngine.startAudioCapture();
            rtcEngine.joinRoom(response.rtcToken, response.rtcRoomId, new UserInfo(pkNumber, ""), new RTCRoomConfig(RTCEngine.ChannelProfile.CHANNEL_PROFILE_LIVE_BROADCASTING, true, true, true));

            showPKPushViewStyle(true);

            LinearLayout mPushView = findViewById(R.id.pushViewRl);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mPushView.getLayoutParams();
            lp.weight = 1;
            mPushView.setLayoutParams(lp);
            mPkPullRTCView.setVisibility(View.VISIBLE);
            PlayerItem item = new PlayerItem(null, null);
            mPlayers.put(response.invitedNumber, item);

            txtMenuMicrophone.setText(getResources().getString(R.string.string_live_mic_ing));
            imgMenuMicrophone.setImageResource(R.drawable.icon_livemenu_microphone_selected_36);
        });
    }

    /**
     * 停止PK播放
     */
    private void stopPK() {
        // Flags, seat map, players and the engine are cleared first. The early return when
        // txtMenuMicrophone is null leaves the views untouched. The grid and the auto panel each
        // move the preview back to mPusherView if they were open. Finally the initial push config
        // is restored and pushing restarts.
        try {
            Tip.show(R.string.string_live_mic_finished);
            mIsBeingPK = false;
            mIsBeingMicrophoneMulti = false;
            mIsAnchorMicrophoneMulti = false;
            mMutliCohostMap.clear();
            stopPullPlayer(null);
            if (mRTCEngine != null) {
                mRTCEngine.leaveRoom();
                mRTCEngine.stopAudioCapture();
                mRTCEngine.stopVideoCapture();
                mRTCEngine.stopLiveTranscoding();
                mLiveTranscodingStarted = false;
                RTCEngine.destroyEngine(mRTCEngine);
                mRTCEngine = null;
                mPkPullRTCView.setVisibility(GONE);
            }
            mRTCStarted.set(false);
            mIsAutoPK.set(false);
            if (txtMenuMicrophone != null) {
                txtMenuMicrophone.setText(getResources().getString(R.string.string_live_mic));
                imgMenuMicrophone.setImageResource(R.drawable.icon_livemenu_microphone_normal_36);
            } else {
                return;
            }

            if (mPusherView != null && llMicrophoneView != null && llMicrophoneView.getVisibility() == VISIBLE) {
                txVideoMicrophone0.setTag(null);
                txVideoMicrophone1.setTag(null);
                txVideoMicrophone2.setTag(null);
                txVideoMicrophone3.setTag(null);
                txVideoMicrophone4.setTag(null);
                txVideoMicrophone5.setTag(null);
                txVideoMicrophone6.setTag(null);
                txVideoMicrophone0x.setTag(null);
                txVideoMicrophone1x.setTag(null);
                txVideoMicrophone2x.setTag(null);
                txVideoMicrophone3x.setTag(null);
                txVideoMicrophone4x.setTag(null);
                txVideoMicrophone5x.setTag(null);
                txVideoMicrophone6x.setTag(null);
                changeVideoPreView(mPusherView);
                llMicrophoneView.setVisibility(INVISIBLE);
            }
            txVideoMicrophone0.setVisibility(View.GONE);
            txVideoMicrophone1.setVisibility(View.GONE);
            txVideoMicrophone2.setVisibility(View.GONE);
            txVideoMicrophone3.setVisibility(View.GONE);
            txVideoMicrophone4.setVisibility(View.GONE);
            txVideoMicrophone5.setVisibility(View.GONE);
            txVideoMicrophone6.setVisibility(View.GONE);
            txVideoMicrophoneAuto1.setVisibility(View.GONE);
            mPkPullRTCView.setVisibility(View.GONE);
            if (llMicrophoneAuto != null && llMicrophoneAuto.getVisibility() == VISIBLE) {
                microphoneAutoEventInfo = null;
                llMicrophoneAuto.setVisibility(INVISIBLE);
                llMicrophoneAutoList.setVisibility(GONE);
                changeVideoPreView(mPusherView);
            }
            if (mPkVideoFrameLayout != null && mPkVideoFrameLayout.getVisibility() == VISIBLE) {
                mPkVideoFrameLayout.setVisibility(GONE);
                showPKPushViewStyle(false);
                if (!mIsPushing) {
                    imgLiveBg.setVisibility(VISIBLE);
                }
            }
            if (mLivePusher != null) {
                mLivePushConfig.setVideoResolution(30);
                mLivePushConfig.setVideoBitrate(2700);
                mLivePushConfig.setMaxVideoBitrate(3000);
                mLivePushConfig.setAutoAdjustBitrate(true);
                mLivePusher.setConfig(mLivePushConfig);
                startPusher();
            }
            mPkResponse = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放
     */
    private void stopPullPlayer(String isLinkNumber) {
        // With a key, it destroys and removes only that entry; with null, it destroys and removes
        // every entry. The iterator's remove keeps the loop valid while entries are deleted.
        try {
            if (mPlayers == null || mPlayers.isEmpty()) {
                return;
            }
            Iterator<Map.Entry<String, PlayerItem>> it = mPlayers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, PlayerItem> entry = it.next();
                String mKey = entry.getKey();
                if (isLinkNumber != null) {
                    if (isLinkNumber.equals(mKey)) {
                        PlayerItem item = mPlayers.get(mKey);
                        if (item != null) {
                            item.destroy();
                        }
                        it.remove();
                        continue;
                    }
                } else {
                    if (mKey != null) {
                        PlayerItem item = mPlayers.get(mKey);
                        if (item != null) {
                            item.destroy();
                        }
                    }
                    it.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放 或者 暂停
     */
    private void resumeOrPausePullPlayer(String isLinkNumber, boolean isPause) {
        // Selects entries the same way as stopPullPlayer, but only pauses or resumes them and
        // keeps them in the map.
        try {
            if (mPlayers == null || mPlayers.isEmpty()) {
                return;
            }
            Iterator<Map.Entry<String, PlayerItem>> it = mPlayers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, PlayerItem> entry = it.next();
                String mKey = entry.getKey();
                if (isLinkNumber != null) {
                    if (isLinkNumber.equals(mKey)) {
                        PlayerItem item = mPlayers.get(mKey);
                        if (item != null) {
                            if (isPause) {
                                item.pause();
                            } else {
                                item.resume();
                            }
                        }
                        continue;
                    }
                } else {
                    if (mKey != null) {
                        PlayerItem item = mPlayers.get(mKey);
                        if (item != null) {
                            if (isPause) {
                                item.pause();
                            } else {
                                item.resume();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setlikeNum(String numberStr) {

    }

    @Override
    public void setLiveProuctList(LiveRoomProductBean prodObj) {

    }

    /**
     * Non-numeric text counts as 0 and hides the badge. Values above 99 show "99+". For example,
     * "150" shows "99+" and "7" shows "7".
     */
    public void setProdNum(String numberStr) {
        try {
            long number = 0l;

            try {
                if (StringUtils.isNumeric(numberStr)) {
                    number = Long.parseLong(numberStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (number > 0) {
                if (number > 99) {
                    numberStr = "99+";
                }
                txtMenuGoodsNum.setText(numberStr);
                txtMenuGoodsNum.setVisibility(VISIBLE);
            } else {
                txtMenuGoodsNum.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLiveCameraInfo(LiveRoomBean liveRoomBean) {

    }

    @Override
    public void setLiveRoomBannedUsers(List<LiveRoomBannedUser> list) {

    }

    @Override
    public void setBannedUser(BaseResponse baseResponse) {

    }

    @Override
    public void setRemoveBannedUser(BaseResponse<String> baseResponse) {

    }

    public LiveRoomBean getLiveRoomBean() {
        return liveRoomBean;
    }

    @Override
    public void setLinkMicAnchor(List<LiveLinkMicAnchorInfo> list) {

    }

    @Override
    public void setRequestRoomPk(BaseResponse<LiveLinkMicAnchorInfo> baseResponse) {

    }

    @Override
    public void setDealConnectRequest(BaseResponse<String> baseResponse) {
        if ("0".equals(baseResponse.code)) {


        }

    }

    @Override
    public void setLiveCameraClose(int openLiveNumber) {

    }

    /**
     * Multi-seat, anchor-started: with no bean, it disconnects everyone and then closes the
     * session. With a bean, the first occupied seat triggers the disconnect, and the bean passed
     * in decides who is disconnected. User-started: it disconnects using the seat-0 session key.
     * PK: it disconnects with the stored response and adds the activity id in auto mode; with
     * nothing stored it ends locally.
     */
    public void exitPkPush(boolean isBanned, MicrophoneInfoBean microphoneInfoBean) {
        try {
            if (mIsBeingMicrophoneMulti) {
                if (mIsAnchorMicrophoneMulti) {
                    if (microphoneInfoBean == null) {
                        //主播发起的连麦，主播断开(主播端)-断开所有连麦
                        linkMicPresenterImp.disconnectAuto(liveRoomBean.number, null, null, isBanned, null, null);
                        requestMicrophoneMultiBigAnchorExit();
                    } else {
                        //主播发起的连麦，主播端请求断开某一个(主播端)
                        if (exitMicrophoneMulti(isBanned, microphoneInfoBean, txVideoMicrophone1)) {
                            return;
                        }
                        if (exitMicrophoneMulti(isBanned, microphoneInfoBean, txVideoMicrophone2)) {
                            return;
                        }
                        if (exitMicrophoneMulti(isBanned, microphoneInfoBean, txVideoMicrophone3)) {
                            return;
                        }
                        if (exitMicrophoneMulti(isBanned, microphoneInfoBean, txVideoMicrophone4)) {
                            return;
                        }
                        if (exitMicrophoneMulti(isBanned, microphoneInfoBean, txVideoMicrophone5)) {
                            return;
                        }
                        if (exitMicrophoneMulti(isBanned, microphoneInfoBean, txVideoMicrophone6)) {
                            return;
                        }
                        //上面都没找到，主播端退出
                        requestMicrophoneMultiBigAnchorExit();
                    }
                } else {
                    //用户发起的连麦，主播端请求同意或断开是自己(主播端)
                    MicrophoneInfoBean microphoneInfoBean0 = (MicrophoneInfoBean) txVideoMicrophone0.getTag();
                    if (microphoneInfoBean0 != null) {
                        linkMicPresenterImp.disconnectAuto(null, microphoneInfoBean0.getSessionKey(), liveRoomBean.number, isBanned, null, null);
                    }
                }
            } else if (mIsBeingPK) {
                if (mPkResponse != null) {
                    if (liveRoomBean.number != null) {
                        if (llMicrophoneAuto != null && llMicrophoneAuto.getVisibility() == VISIBLE && microphoneAutoEventInfo != null && microphoneAutoEventInfo.getActivityId() != null) {
                            linkMicPresenterImp.disconnectAuto(mPkResponse.reqNumber, mPkResponse.sessionKey, null, isBanned, null, microphoneAutoEventInfo.getActivityId());
                        } else {
                            linkMicPresenterImp.disconnectAuto(mPkResponse.reqNumber, mPkResponse.sessionKey, null, isBanned, null, null);
                        }
                    }
                } else if (llMicrophoneAuto != null && llMicrophoneAuto.getVisibility() == VISIBLE && microphoneAutoEventInfo != null && microphoneAutoEventInfo.getActivityId() != null) {
                    linkMicPresenterImp.disconnectAuto(null, null, null, isBanned, null, microphoneAutoEventInfo.getActivityId());
                } else {
                    stopPK();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only checks that the seat view has some tag; the bean passed in, not the seat's tag, decides
     * who is disconnected.
     */
    private boolean exitMicrophoneMulti(boolean isBanned, MicrophoneInfoBean microphoneInfoBean, SurfaceView txVideoMicrophoneX) {
        if (txVideoMicrophoneX.getTag() != null && microphoneInfoBean != null) {
            //找到要断开的某个人
            MicrophoneInfoBean microphoneInfo1 = microphoneInfoBean;
            linkMicPresenterImp.disconnectAuto(null, liveRoomBean.number, microphoneInfo1.getNumber(), isBanned, microphoneInfo1, null);
            return true;
        }
        return false;
    }

    /**
     * Presenter result for a disconnect. Code "0" with no bean ends the whole session; with a
     * bean, only that seat is reset.
     */
    @Override
    public void setDisconnect(BaseResponse baseResponse, MicrophoneInfoBean microphoneInfo) {
        if ("0".equals(baseResponse.code)) {
            if (microphoneInfo == null) {
                //完全关闭PK
                stopPK();
            } else {
                //单个连麦断开，重置对应席位视图并关闭播放流
                switch (microphoneInfo.getSeatNo()) {
                    case "1":
                        resetMicrophoneMultiSingleView(microphoneInfo, txVideoMicrophone1, imgMicrophoneClose1, llMicrophoneUserInfo1, flMicrophoneLoading1);
                        break;
                    case "2":
                        resetMicrophoneMultiSingleView(microphoneInfo, txVideoMicrophone2, imgMicrophoneClose2, llMicrophoneUserInfo2, flMicrophoneLoading2);
                        break;
                    case "3":
                        resetMicrophoneMultiSingleView(microphoneInfo, txVideoMicrophone3, imgMicrophoneClose3, llMicrophoneUserInfo3, flMicrophoneLoading3);
                        break;
                    case "4":
                        resetMicrophoneMultiSingleView(microphoneInfo, txVideoMicrophone4, imgMicrophoneClose4, llMicrophoneUserInfo4, flMicrophoneLoading4);
                        break;
                    case "5":
                        resetMicrophoneMultiSingleView(microphoneInfo, txVideoMicrophone5, imgMicrophoneClose5, llMicrophoneUserInfo5, flMicrophoneLoading5);
                        break;
                    case "6":
                        resetMicrophoneMultiSingleView(microphoneInfo, txVideoMicrophone6, imgMicrophoneClose6, llMicrophoneUserInfo6, flMicrophoneLoading6);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 重置连麦席位视图和播放Map
     */
    private void resetMicrophoneMultiSingleView(MicrophoneInfoBean microphoneInfoBean, SurfaceView txVideoMicrophoneX, ImageView imgMicrophoneClose, LinearLayout llMicrophoneUserInfo, FrameLayout flMicrophoneLoading) {
        // Clears the seat tag and overlays, then stops the player keyed by the bean's number.
        txVideoMicrophoneX.setTag(null);
        flMicrophoneLoading.setVisibility(INVISIBLE);
        imgMicrophoneClose.setVisibility(INVISIBLE);
        llMicrophoneUserInfo.setVisibility(INVISIBLE);
        stopPullPlayer(microphoneInfoBean.getNumber());
    }

    /**
     * Returns the existing board if one exists; otherwise it builds one wired to this callback and
     * to the shared effect manager.
     */
    private EffectFragment generateEffectFragment() {
        if (mEffectFragment != null) {
            return mEffectFragment;
        }
        EffectFragment fragment = new EffectFragment();
        fragment.setCallback(this);
        fragment.setData(activity, mEffectManager);
        return fragment;
    }

    @Override
    public void onNetStart(String uId, String errorMsg) {
    }

    @Override
    public void onNetFinish(String uId, String errorMsg) {
    }

    @Override
    public void onNetError(String uId, String errorMsg) {
    }

    /**
     * Closing the board shows the state panel again when not live. The confirm-start button goes
     * through startRemoteView.
     */
    @Override
    public void onClickEvent(View v) {
        if (v == null) {
            return;
        }

        if (v.getId() == R.id.iv_close_board) {
            if (llLiveState != null && !mIsPushing) {
                llLiveState.setVisibility(View.VISIBLE);
            }
            closeBoardFragment();
        } else if (v.getId() == R.id.txt_confirm_start) {
            startRemoteView();
        }

    }

    /**
     * Returns true only when the board was visible and has now been hidden.
     */
    public boolean closeBoardFragment() {
        if (mEffectFragment != null && mEffectFragment.isVisible()) {
            FragmentManager manager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(R.anim.board_enter, R.anim.board_exit);
            transaction.hide(mEffectFragment).commitNow();
            return true;
        }
        return false;
    }


    /**
     * The first call adds the board under its tag and later calls just show it. It finishes by
     * telling the board whether the room is not pushing.
     */
    public boolean showBoardFragment() {
        if (llLiveState != null && llLiveState.getVisibility() == View.VISIBLE) {
            llLiveState.setVisibility(View.GONE);
        }
        if (mEffectFragment == null) {
            mEffectFragment = generateEffectFragment();
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.board_enter, R.anim.board_exit);
        Fragment fragment = manager.findFragmentByTag("effect_board_tag");
        if (fragment == null) {
            transaction.add(R.id.fl_effect_board, mEffectFragment, "effect_board_tag").show(mEffectFragment).commitNow();
        } else {
            transaction.show(mEffectFragment).commitNow();
        }
        mEffectFragment.setLiveState(!isPushing());
        return true;
    }
}
