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

/**
 * 主播端操作界面
 */
public class LinkMicLivingCameraView extends RelativeLayout implements View.OnClickListener, Serializable,
        ILivingCameraView, ILinkMicView, EffectFragment.IEffectCallback {

    public final String TAG = getClass().getSimpleName();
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
    //主播名字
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
     * hintMess is used as a FIFO queue by comeUserTimer, which always shows and removes index 0.
     */
    public List<ChatRoomMessage> chatRoomMessages = new ArrayList<>();
    public List<ChatRoomMessage> hintMess = new ArrayList<>();
    public TXLivePushConfig mLivePushConfig;
    public TXLivePusher mLivePusher;
    public FrameLayout mPkVideoFrameLayout;
    public TXCloudVideoView mPusherView;
    public SurfaceView mPkPullRTCView;
    public LiveCameraActivity activity;
    public String anchorNum;
    public TextView txtStartLiving;
    public Observer<List<ChatRoomMessage>> incomingChatRoomMsg;
    public String comName;
    /**
     * 连麦
     */
    public View mPushTopView;
    public View mPushBottomView;
    public ObjectAnimator objectAnimatorX;
    /**
     * 是否正在连麦
     */
    public boolean mIsBeingLinkPlay = false;
    public LivingCameraPresenterImp liveingPresenterImp;
    public LinkMicPresenterImp linkMicPresenterImp;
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
    public boolean mIsBeingPK = false;
    public LinkPlayAnchorInfo mLinkPlayInfo;
    public PKResponse mPkResponse = null;
    public boolean mIsPushing = false;
    public int leaveState = 0;//离开直播间的状态
    /**
     * 奖品数量
     */
    private String prizeNum;
    public boolean isPusherNetDisconnect;
    public TextView hintText;//用户进入直播间实现的控件
    public LinearLayout llMenuBeauty;
    public LinearLayout llMenuGoods;
    public LinearLayout llMenuShare;
    public LinearLayout llMenuMore;
    public LinearLayout llMenuMicrophone;
    public TextView txtMenuMicrophone;
    public LinearLayout llMenuJoinLive;
    public boolean mIsAnchorMicrophoneMulti = false;
    protected ImageUtil mImageUtil;//处理图片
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
    private LinearLayout llLinkPlayMini;
    private boolean mLinkPlayMicOpen = true;
    private boolean mLinkPlayIsShowMeWindow = true;
    private TextView txtHasLinkPlayStatus;
    /**
     * LinkedHashMap keeps players in insertion order even though the field is typed HashMap.
     */
    protected HashMap<String, PlayerItem> mPlayers = new LinkedHashMap<>();
    private ImageView imgMenuJoinLive;
    private TextView txtMenuJoinLive;
    private CountDownTimer LuckDrawTimer;
    private LinearLayout llMicrophoneAuto;
    private ImageView imgMicrophoneAutoUser;
    private TextView txtMicrophoneAutoUser;
    private LinearLayout llMicrophoneAutoList;
    private LinearLayout llMicrophoneAutoAwait;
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
    private TXCloudVideoView txVideoMicrophone0x;
    private SurfaceView txVideoMicrophone0;
    private TXCloudVideoView txVideoMicrophone1x;
    private SurfaceView txVideoMicrophone1;
    private TXCloudVideoView txVideoMicrophone2x;
    private SurfaceView txVideoMicrophone2;
    private TXCloudVideoView txVideoMicrophone3x;
    private SurfaceView txVideoMicrophone3;
    private TXCloudVideoView txVideoMicrophone4x;
    private SurfaceView txVideoMicrophone4;
    private TXCloudVideoView txVideoMicrophone5x;
    private SurfaceView txVideoMicrophone5;
    private TXCloudVideoView txVideoMicrophone6x;
    private SurfaceView txVideoMicrophone6;
    private TXCloudVideoView txVideoMicrophoneAuto0;
    private SurfaceView txVideoMicrophoneAuto1;


    public boolean mIsBeingMicrophoneMulti = false;//多人连麦
    public LinkMicLivingCameraView.RecyclerViewOntouch recyclerViewOntouch;
    private BasePopupView mMicrophoneRequest;
    private BasePopupView mMicrophoneSingleRequestDialog;
    private LiveMicrophoneAutoBean.AutoMicAnchorListDTO microphoneAutoEventInfo;
    private BasePopupView mLiveMicrophoneAutoInfoDialog;
    private BasePopupView mLiveMicrophoneReserveInputNumDialog;
    //存储此刻连麦的人信息
    private HashMap<String, MicrophoneInfoBean> mMutliCohostMap = new HashMap<>();
    /**
     * 连麦对话框
     */
    private CustomDialogV2 linkPlayStartDialog;

    private EffectFragment mEffectFragment = null;
    private BasePopupView mPkDialog;
    private ConfirmPopupView mLinkPlayAnchorStatePopup;
    private int drowLuckTime = 0;// 抽奖的时间
    private CountDownTimer drowImagetimer;//抽奖的定时器

    private EGLContext mEGLContext;
    private RTCEngine mRTCEngine;
    private IRTCEngineEventHandler mRTCHandler;

    /**
     * Camera and mirror settings are read from MMKV once, when the view is constructed. Defaults:
     * front camera on, front mirror on, rear mirror off.
     */
    private Boolean isFrontCamera = MMKV.defaultMMKV().decodeBool("sp_live_push_setting_is_front", true);
    private Boolean isMirror = MMKV.defaultMMKV().decodeBool("sp_live_push_setting_is_mirror", true);
    private Boolean isMirrorBehind = MMKV.defaultMMKV().decodeBool("sp_live_push_setting_is_mirror_behind", false);
    private Boolean isShowBitrate = true;
    //推给RTC的纹理变换矩阵（上下翻转）
    private float[] mIdentityMatrix = null;

    private boolean mLiveTranscodingStarted = false;
    private AtomicBoolean mRTCStarted = new AtomicBoolean(false);
    private AtomicBoolean mIsAutoPK = new AtomicBoolean(false);
    //标记是否第一次打开主播界面是页面初始化。
    private boolean isFirstOpenPreView = true;
    private long jionDrowTime;
    public Handler mHandler;
    /**
     * Shows the oldest queued entry-hint 2 s after start, removes it, then restarts itself while
     * more remain. Once the queue is empty, hintTextTimer hides the banner 5 s later.
     */
    private final CountDownTimer comeUserTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            //防止出错异常的捕获
            try {
                // An empty queue returns before the banner is made visible, so a stray start shows
                // nothing.
                if (hintMess != null) {
                    if (hintMess.size() == 0) {//判断消息是否全部都显示完
                        return;
                    }
                    hintText.setVisibility(View.VISIBLE);
                    //判断动画是否已经创建
                    if (null == objectAnimatorX) {
                        objectAnimatorX = ObjectAnimator.ofFloat(hintText, "translationX",
                                -hintText.getWidth(), 0);
                    }
                    objectAnimatorX.setDuration(300);
                    objectAnimatorX.start();
                    // Any exception from reading the extension or attachment lands in the catch
                    // below. The queue head is then not removed, and the timer is not restarted.
                    Map map = hintMess.get(0).getRemoteExtension();
                    String type = map.get("type").toString();

                    // comName only changes for types 21 and 22 that carry a non-null name. Other
                    // types keep the name from an earlier message, and an empty name becomes
                    // "***".
                    if ("21".equals(type) || "22".equals(type)) {
                        if (map.containsKey("name") && map.get("name") != null) {
                            comName = (String) map.get("name");
                            if (TextUtils.isEmpty(comName)) {
                                comName = "***";
                            }
                        }
                    }
                    // Masks all but the first and last character, e.g. "Alice" becomes "A***e",
                    // "Li" becomes "L***" and "X" becomes "X***".
                    if ("21".equals(type)) {//业务定义的消息的值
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
                        // Type 32 shows the server text from attachment data.message as is. When
                        // it is missing, the banner keeps its previous text.
                        JSONObject ext = new JSONObject(hintMess.get(0).getAttachStr());
                        if (ext.has("data")) {
                            JSONObject jsob = ext.getJSONObject("data");
                            if (jsob != null) {
                                String message = jsob.optString("message");
                                if (!TextUtils.isEmpty(message)) hintText.setText(message);
                            }
                        }
                    }
                    // Always drops the head, so each message is shown once, in arrival order.
                    hintMess.remove(0);
                    if (hintMess.size() == 0) {
                        hintTextTimer.start();
                    } else {
                        // Cancel then start restarts the full 2 s wait for the next message, so
                        // hints are spaced at least 2 s apart.
                        comeUserTimer.cancel();
                        comeUserTimer.start();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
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
            startLiveCountdownTv.setText("" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            startLiveCountdownTv.setVisibility(GONE);
            startLivePushTextTimer.cancel();
        }
    };
    /**
     * Counts down inside linkPlayStartDialog the same way as the start-live countdown.
     */
    public CountDownTimer startLinkPlayTextTimer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (linkPlayStartDialog != null)
                linkPlayStartDialog.setContentMessage(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            // The mix is only requested if the dialog is still showing at the end. Dismissing it
            // earlier stops the link from starting.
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
        // Runs on the pusher's GL thread for every frame. The returned texture is what the pusher
        // encodes.
        @Override
        public int onTextureCustomProcess(int textureId, int width, int height) {
            // Without an effect manager the camera texture passes through untouched, and nothing
            // is pushed to RTC.
            if (mEffectManager == null) {
                return textureId;
            }
            // The effect writes into a separate output texture, and that texture is returned and
            // shared with RTC.
            int dstTexture = mImageUtil.prepareTexture(width, height);
            // The same timestamp goes to the effect and to the RTC frame, so both refer to one
            // capture time.
            long timestamp = System.nanoTime();
            mEffectManager.process(textureId, dstTexture, width, height,
                    OrientationSensor.getOrientation(), timestamp);
            // Captures the GL context current on this thread. RTC needs it to read dstTexture.
            if (mEGLContext == null) {
                mEGLContext = EGL14.eglGetCurrentContext();
            }
            // Outside PK and multi-person link the context is dropped every frame. A new session
            // therefore captures the context current at that time, and RTC gets frames only during
            // PK or multi-link.
            if (!mIsBeingPK && !mIsBeingMicrophoneMulti) {
                mEGLContext = null;
            } else {
                RTCEngine engine = getRTCEngine();
                // Built once and cached. It flips the texture vertically about its centre: move
                // the centre to the origin, scale y by -1, move back. So v maps to 1 - v, e.g.
                // 0.25 becomes 0.75.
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
                // Without the context, RTC cannot read a texture created on the pusher's GL
                // context.
                frame.eglContext14 = mEGLContext;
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
            // isPusherNetDisconnect is set before stopping, so later code can tell a network stop
            // from a normal one.
            if (event == -1307) {//网络断开，停止推流
                Tip.show(R.string.string_live_network_error_stop_push);
                isPusherNetDisconnect = true;
                mLivePusher.stopPusher();
            } else if (event == 1101) {//网络状况不佳
                Tip.show(R.string.string_live_please_check_network);
            }
        }

        @Override
        public void onNetStatus(Bundle status) {
            // VIDEO_BITRATE is shown as an integer plus "K/s", e.g. 1200 becomes "1200K/s".
            String bitrate = status.getInt("VIDEO_BITRATE") + "K/s";
            videoBitrateTv.setText(getResources().getString(R.string.string_live_now_bit_rate_) + bitrate);
        }
    };

    /**
     * The layout must be inflated before initView looks up child views. liveRoomBean and activity
     * must be set before initView and initData read them.
     */
    public LinkMicLivingCameraView(LiveCameraActivity context, RecyclerViewOntouch recyclerViewOntouch, AttributeSet attrs, LiveRoomBean liveRoomBean) {
        super(context, attrs);
        this.recyclerViewOntouch = recyclerViewOntouch;
        LayoutInflater.from(context).inflate(R.layout.living_camera_layout, this);
        activity = context;
        this.liveRoomBean = liveRoomBean;
        // The handler is bound to the main looper, so posted work may touch views from any caller
        // thread.
        mHandler = new Handler(Looper.getMainLooper());
        initView();
        initData();
    }

    /**
     * The view calls back with whether the host should enable touch on the chat list.
     */
    public interface RecyclerViewOntouch {
        void touch(boolean enabled);
    }
}
