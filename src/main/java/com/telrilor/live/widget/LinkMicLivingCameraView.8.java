package com.telrilor.live.widget;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.telrilor.live.LiveCameraActivity;
import com.telrilor.live.R;
import com.telrilor.live.adapter.LiveChatListAdapter;
import com.telrilor.live.bean.LinkPlayAnchorInfo;
import com.telrilor.live.bean.LiveRoomBean;
import com.telrilor.live.bean.MicrophoneInfoBean;
import com.telrilor.live.bean.PKResponse;
import com.telrilor.live.bean.PKRoomInfo;
import com.telrilor.live.beauty.EffectFragment;
import com.telrilor.live.dailog.LiveRequestMicrophoneDialog;
import com.telrilor.live.presenter.LinkMicPresenterImp;
import com.telrilor.live.presenter.view.ILinkMicView;
import com.telrilor.live.presenter.view.ILivingCameraView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.jalronex.library.utils.NumberFormatUtils;
import com.jalronex.library.utils.Tip;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Host-side live camera overlay. It dispatches chat room messages by the type in their remote
 * extension to PK, multi-anchor link, auto-microphone queue, lottery, counters and the chat list.
 */
public class LinkMicLivingCameraView extends RelativeLayout implements View.OnClickListener, Serializable, ILivingCameraView, ILinkMicView, EffectFragment.IEffectCallback {

    public List<ChatRoomMessage> chatRoomMessages = new ArrayList<>();
    public List<ChatRoomMessage> hintMess = new ArrayList<>();

    public boolean mIsBeingPK = false;
    public boolean mIsBeingMicrophoneMulti = false;
    public PKResponse mPkResponse = null;
    private int drowLuckTime = 0;
    /**
     * Anchors in the current multi-anchor session, keyed by number.
     */
    private HashMap<String, MicrophoneInfoBean> mMutliCohostMap = new HashMap<>();
    /**
     * Set once the RTC session has started, so a later acceptance never starts it a second time.
     */
    private AtomicBoolean mRTCStarted = new AtomicBoolean(false);
    private AtomicBoolean mIsAutoPK = new AtomicBoolean(false);
    public LinkPlayAnchorInfo mLinkPlayInfo;
    private ConfirmPopupView mLinkPlayAnchorStatePopup;

    public TXCloudVideoView mPusherView;
    private BasePopupView mMicrophoneRequest, mMicrophoneSingleRequestDialog;
    private BasePopupView mPkDialog, mLiveMicrophoneReserveInputNumDialog, mLiveMicrophoneAutoInfoDialog;

    /**
     * Six video slots. Each slot's tag holds the MicrophoneInfoBean of its occupant and is null
     * while the slot is free.
     */
    private SurfaceView txVideoMicrophone1, txVideoMicrophone2, txVideoMicrophone3, txVideoMicrophone4, txVideoMicrophone5, txVideoMicrophone6;
    private LinearLayout llMicrophoneUserInfo1, llMicrophoneUserInfo2, llMicrophoneUserInfo3, llMicrophoneUserInfo4, llMicrophoneUserInfo5, llMicrophoneUserInfo6;
    private ImageView imgMicrophoneClose1, imgMicrophoneClose2, imgMicrophoneClose3, imgMicrophoneClose4, imgMicrophoneClose5, imgMicrophoneClose6;

    public LiveChatListAdapter mAdapter;
    public TextView watchNumTv, OnlineNum;
    private TextView lotteryText;
    private CountDownTimer LuckDrawTimer, drowImagetimer;
    private LinearLayout luckImage;
    public LinearLayout llMenuJoinLive;
    private String prizeNum;
    public String comName;
    public LiveRoomBean liveRoomBean;
    public RecyclerView recyclerView;

    private FrameLayout flMicrophoneLoading1, flMicrophoneLoading2, flMicrophoneLoading3, flMicrophoneLoading4, flMicrophoneLoading5, flMicrophoneLoading6;
    private TextView txtHasLinkPlayStatus;
    private LinearLayout llMicrophoneAuto, llMicrophoneAutoAwait, llMicrophoneAutoQueueNum;
    private TextView txtMicrophoneAutoQueueNum, txtMicrophoneAutoAwaitTip;
    public LinkMicPresenterImp linkMicPresenterImp;

    public LiveCameraActivity activity;

    public void doReceiveMessage(ChatRoomMessage chatRoomMessage) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Only messages from this room's chat session are handled. The session id is turned
            // into a string, so a null id becomes "null" and never matches. liveRoomBean.chatId
            // must be set before any message arrives.
            if (!liveRoomBean.chatId.equals("" + chatRoomMessage.getSessionId())) {
                return;
            }

            // The payload is read only when the type is a positive number and the attachment is
            // not blank. Otherwise jsonObject stays an empty object, not null.
            // optJSONObject("data") gives null when "data" is missing or is not an object, which
            // the per-case null checks catch. A non-numeric type throws, and the catch at the end
            // drops the whole message.
            if (chatRoomMessage.getRemoteExtension().get("type") != null && Long.parseLong(chatRoomMessage
                    .getRemoteExtension().get("type").toString()) > 0 && !TextUtils.isEmpty(chatRoomMessage.getAttachStr().trim()))
                jsonObject = new JSONObject(chatRoomMessage.getAttachStr())
                        .optJSONObject("data");
            // Dispatch on the message type carried in the remote extension
            String messageType = "" + chatRoomMessage.getRemoteExtension().get("type");
            switch (messageType) {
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

                case "40": {
                    if (jsonObject == null)
                        return;
                    PKRoomInfo pkRoomInfo = new Gson().fromJson(jsonObject.toString(), PKRoomInfo.class);

                    // Any open PK dialog is closed first, so the new request never stacks on top
                    // of it.
                    if (mPkDialog != null && mPkDialog.isShow()) {
                        mPkDialog.dismiss();
                    }

                    // If a PK or multi-anchor session is already running, or a single request
                    // dialog is open, the request is answered automatically with seat "0" after
                    // 500 ms. Posting on mPusherView keeps the call on the UI thread.
                    if (mIsBeingPK || mIsBeingMicrophoneMulti
                            || (mMicrophoneSingleRequestDialog != null && mMicrophoneSingleRequestDialog.isShow())) {
                        mPusherView.postDelayed(() -> linkMicPresenterImp.dealConnectRequest(pkRoomInfo, "0"), 500);
                    } else {
                        // A tag of 1 on llMenuJoinLive also answers automatically, without a
                        // dialog. A tag that is not an Integer throws ClassCastException, and the
                        // outer catch drops the message.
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

                case "41": {
                    if (jsonObject == null)
                        return;
                    PKResponse pkResponse = new Gson().fromJson(jsonObject.toString(), PKResponse.class);
                    if (mIsBeingMicrophoneMulti) {
                        if (pkResponse != null) {
                            // Before the joiner is placed, every one of the six slots already
                            // holding the same invited number is cleared and its stream stopped.
                            // This keeps an anchor who joins again from showing in two slots.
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

                            // compareAndSet starts the RTC session only for the first acceptance.
                            // Later joiners in the same session are only added to the slots and
                            // the map.
                            if (mRTCStarted.compareAndSet(false, true)) {
                                startMultiCohost(pkResponse);
                            }

                            // The map is keyed by number, so a second acceptance from the same
                            // anchor replaces its earlier entry.
                            mMutliCohostMap.put(bean.getNumber(), bean);
                        }
                    } else {
                        // In single mode the first acceptance starts the PK. While a PK runs, a
                        // further acceptance counts only when the auto-microphone panel is
                        // visible; otherwise it is ignored.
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


                    // Every acceptance hides the auto-queue position, even when the acceptance
                    // itself was ignored above.
                    if (llMicrophoneAutoQueueNum != null && llMicrophoneAutoQueueNum.getVisibility() == VISIBLE) {
                        llMicrophoneAutoQueueNum.setVisibility(GONE);
                    }

                    // Once a session is active, the pending reserve, auto-info and single-request
                    // dialogs are no longer relevant and are closed.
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

                case "43":
                    if (mIsBeingMicrophoneMulti) {
                        if (jsonObject != null) {
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                            String number = jsonObject1.optString("number");
                            String name = jsonObject1.optString("name");
                            if (!TextUtils.isEmpty(number)) {
                                // A leave carrying this room's own number, or no number at all,
                                // ends the whole multi-anchor session. Any other number frees only
                                // that anchor's slot.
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
                            // In auto-microphone mode only the pulled stream is stopped, so the
                            // auto panel and session state stay. Outside auto mode the PK is
                            // ended.
                            if (llMicrophoneAuto.getVisibility() == VISIBLE) {
                                stopPullPlayer(null);
                            } else {
                                stopPK();
                            }
                        }
                    }
                    break;


                case "44": {
                    // Only an isVersionLow of exactly "1" picks the low-version text. A missing
                    // value or a parse failure falls back to the refusal text.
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
                        // The refusing anchor's slot is reset so it can be offered again.
                        resetMicrophoneMultiSingleView(number);
                    } else {
                        if (versionHint) {
                            Tip.show(R.string.string_live_ta_version_lower);
                        } else {
                            Tip.show(R.string.string_live_ta_refuse_you_mic_);
                        }

                        if (llMicrophoneAuto != null && llMicrophoneAuto.getVisibility() == VISIBLE) {
                            // The await tip text changes only while both the auto panel and its
                            // await view are visible.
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

                case "50":
                    // A timeout can close both the incoming request dialog and the outgoing single
                    // request dialog, each with its own tip.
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

                case "4":
                    if (jsonObject == null)
                        return;
                    luckImage.setVisibility(View.VISIBLE);
                    drowLuckTime = jsonObject.optInt("time");
                    // A positive time restarts the draw countdown. The previous timer is cancelled
                    // first, so two countdowns never tick at once. A time of 0 or a missing time
                    // shows the drawn text instead.
                    if (drowLuckTime > 0) {
                        if (LuckDrawTimer != null) {
                            LuckDrawTimer.cancel();
                        }
                        initTimer();
                    } else {
                        lotteryText.setText(getResources().getString(R.string.string_live_had_open_award));
                    }
                    prizeNum = jsonObject.optString("number");
                    // drowImagetimer is cancelled so an earlier image countdown cannot hide
                    // luckImage after it has just been shown.
                    if (drowImagetimer != null) {
                        drowImagetimer.cancel();
                    }
                    break;

                case "5":
                    if (jsonObject == null)
                        return;
                    prizeNum = jsonObject.optString("draw");
                    requestLuckyBag();
                    break;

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
                    // An empty likeNum is skipped. A non-numeric likeNum throws in parseLong, and
                    // the outer catch drops the message.
                    if (!TextUtils.isEmpty(likeNum))
                        setlikeNum(Long.parseLong(likeNum));
                    break;

                case "21":
                case "22":
                    // hintMess works as a queue. The hint timers are started only when the first
                    // entry arrives; later entries just wait in the queue. The name is read from
                    // chatRoomMessages, which must not be empty here, or get(0) throws.
                    if (hintMess.size() == 0) {
                        hintMess.add(chatRoomMessage);
                        comName = (String) chatRoomMessages.get(0).getRemoteExtension().get("name");
                        comeUserTimer.start();
                        hintTextTimer.cancel();
                    } else {
                        hintMess.add(chatRoomMessage);
                    }
                    break;


                case "32":
                    if (jsonObject == null)
                        return;
                    // Only messages with non-empty text are queued.
                    if (!TextUtils.isEmpty(jsonObject.optString("message"))) {
                        hintMess.add(chatRoomMessage);
                    }
                    // The timers start only when this message made the queue size exactly 1. A
                    // skipped empty message with an empty queue starts nothing.
                    if (hintMess.size() == 1) {
                        comeUserTimer.start();
                        hintTextTimer.cancel();
                    }
                    break;

                case "60": {
                    if (jsonObject == null)
                        return;
                    // During an active session the queue position is always hidden. Otherwise an
                    // empty queueNum or "-1" hides it, and any other value is shown as is.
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

                case "48":
                    if (jsonObject == null)
                        return;
                    String linkStatus = jsonObject.optString("number");
                    String status = jsonObject.optString("status");
                    // Status changes are handled only for the anchor in the current link play,
                    // matched by number against liveRome.
                    if (!TextUtils.isEmpty(linkStatus) && mLinkPlayInfo != null && linkStatus.equals(mLinkPlayInfo.liveRome)) {
                        switch (status) {
                            case "1":
                                // The popup is shown once. Returning here leaves the whole method,
                                // which is fine because nothing else follows the switch.
                                if (mLinkPlayAnchorStatePopup != null && mLinkPlayAnchorStatePopup.isShow())
                                    return;
                                String string;
                                if (mLinkPlayInfo.nickname != null) {
                                    string = mLinkPlayInfo.nickname + getResources().getString(R.string.string_live_anchor_pause_you_stop_or_wait);
                                } else {
                                    string = getResources().getString(R.string.string_live_anchor_pause_you_stop_or_wait);
                                }
                                // Confirming the popup cancels the mix through
                                // requestLinkPlayCancelMix(false).
                                mLinkPlayAnchorStatePopup = new XPopup.Builder(activity)
                                        .asConfirm(null, string, null, null, () -> requestLinkPlayCancelMix(false),
                                                null, false, R.layout.layout_lib_my_confirm_popup);
                                mLinkPlayAnchorStatePopup.show();

                                break;

                            case "2":
                                if (mLinkPlayAnchorStatePopup != null && mLinkPlayAnchorStatePopup.isShow())
                                    mLinkPlayAnchorStatePopup.dismiss();
                                break;

                            // The anchor finished, so the popup is closed, a tip is shown and the
                            // mix is cancelled without asking the user.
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
                default:
                    // A null content, the literal text "null" and the room's system notice are
                    // skipped. Everything else goes to the chat list.
                    if (chatRoomMessage.getContent() == null || ("null".equals(chatRoomMessage.getContent())) || chatRoomMessage.getContent().equals(liveRoomBean.sysNotice)) {

                    } else {
                        // The list is trimmed before the add, then scrolled to the newest entry.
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
     * Hides the hint text 5 s after start. The 1 s ticks do nothing.
     */
    private final CountDownTimer hintTextTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            hintText.setVisibility(View.INVISIBLE);
            hintTextTimer.cancel();
        }
    };
}
