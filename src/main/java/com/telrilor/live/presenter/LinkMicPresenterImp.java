/*
 * Presenter for link-mic connection requests. dealConnectRequest posts a JSON body built from a
 * PKRoomInfo and shows the server message when the returned code is not "0". disconnectAuto sends
 * a PUT, then switches to the main looper through a Handler before handing the response to
 * ILinkMicView, unless the user was kicked. Network failures in both calls go to
 * ErrorTipHandler.INSTANCE, and the stored Context only supplies the main looper.
 */
package com.telrilor.live.presenter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.telrilor.library.commons.bean.base.BaseResponse;
import com.telrilor.library.commons.mvp.BasePresenter;
import com.telrilor.live.bean.MicrophoneInfoBean;
import com.telrilor.live.bean.PKRoomInfo;
import com.telrilor.live.presenter.view.ILinkMicView;
import com.jalronex.library.network.parser.MyBaseResponse;
import com.jalronex.library.utils.Tip;

import java.util.HashMap;

import rxhttp.RxHttp;

public class LinkMicPresenterImp extends BasePresenter {
    private Context mContext;
    private ILinkMicView mView;

    public LinkMicPresenterImp(Context context, ILinkMicView iLinkMicView){
        mContext = context;
        mView = iLinkMicView;
    }

    /**
     * 处理连麦请求
     * @param agreeResult
     */
    public void dealConnectRequest(PKRoomInfo pkRoomInfo,String agreeResult){
        // The body copies the request fields of pkRoomInfo under the same key names, plus the
        // answer under allowConnect.
        HashMap<String,String> params =new HashMap<>();
        params.put("allowConnect",agreeResult);
        params.put("anchorName",pkRoomInfo.anchorName);
        params.put("invitedNumber",pkRoomInfo.invitedNumber);
        params.put("reqNickName",pkRoomInfo.reqNickName);
        params.put("reqNumber",pkRoomInfo.reqNumber);
        params.put("reqPic",pkRoomInfo.reqPic);
        params.put("sessionKey",pkRoomInfo.sessionKey);
        params.put("mlvbType",pkRoomInfo.mlvbType);
        // The RTC producer is fixed to byteDance for every request.
        params.put("rtcProducer", "byteDance");
        // uid is added only for answer "2" with a non-empty uid; for example, answer "1" sends no
        // uid key even when uid is set.
        if ("2".equals(agreeResult) && !TextUtils.isEmpty(pkRoomInfo.uid)) {
            params.put("uid",pkRoomInfo.uid);
        }
        RxHttp.postBody("/api/tbt-mall-front-api/grapher/MLVB/dealConnectRequest")
                .setJsonBody(params)
                .asClass(MyBaseResponse.class)
                .subscribe(myBaseResponse->{
                    if (myBaseResponse!=null){
                        // A tip appears only when code is present, is not "0" and msg is non-null;
                        // a "0" code produces no tip and no view callback.
                        if (myBaseResponse.code!=null && !myBaseResponse.code.equals("0") && myBaseResponse.msg !=null){
                            Tip.show(myBaseResponse.msg);
                        }
                    }
                },ErrorTipHandler.INSTANCE);
    }

    /**
     * 断开连麦
     * @param reqNumber
     * @param sessionKey
     * @param invitedNumber
     */
    public void disconnectAuto(String reqNumber, String sessionKey, String invitedNumber,Boolean isKicked, final MicrophoneInfoBean microphoneInfoBean,String activityId) {
        // The add calls go into the JSON body, while activityId goes into the URL query string.
        RxHttp.putJson("/api/tbt-mall-front-api/grapher/MLVB/disconnect")
                .add("reqNumber", reqNumber)
                .add("sessionKey",sessionKey)
                .add("invitedNumber", invitedNumber)
                .addQuery("activityId", activityId)
                .add("rtcProducer", "byteDance")
                .asClass(BaseResponse.class)
                .subscribe(baseResponse -> {
                    // No observeOn is applied here, so the result may arrive off the main thread;
                    // posting to the main looper makes the view call safe for UI work.
                    final Handler handler = new Handler(mContext.getMainLooper());
                    handler.post(() -> {
                        // A kicked disconnect still reaches the server, but the view is not told.
                        if (isKicked) {
                            return;
                        }
                        mView.setDisconnect(baseResponse, microphoneInfoBean);
                    });
                },ErrorTipHandler.INSTANCE);
    }
}
