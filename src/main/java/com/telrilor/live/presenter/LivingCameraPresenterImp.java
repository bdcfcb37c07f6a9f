/*
 * Presenter for the anchor's camera room: it fetches room info, starts and closes the room, stops
 * and recovers the stream, and lifts a ban. Each method sends one RxHttp request, observes the
 * result on the main thread and passes the unwrapped data to the matching ILivingCameraView
 * callback. Failures go to ErrorTipHandler.INSTANCE, so a failed request shows a tip and no view
 * callback runs.
 */
package com.telrilor.live.presenter;

import android.content.Context;

import com.telrilor.library.commons.bean.base.BaseResponse;
import com.telrilor.library.commons.mvp.BasePresenter;
import com.telrilor.live.bean.LiveRoomBean;
import com.telrilor.live.presenter.view.ILivingCameraView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class LivingCameraPresenterImp extends BasePresenter {
    private Context mContext;
    private ILivingCameraView mView;

    public LivingCameraPresenterImp(Context context, ILivingCameraView iLivingCameraView) {
        mContext = context;
        mView = iLivingCameraView;
    }

    /**
     * 获取直播间信息
     */
    public void getLiveCameraInfo(String anchorNumber) {
        // anchorNumber fills the path segment; the data is unwrapped as a LiveRoomBean.
        RxHttp.get("/api/tbt-mall-front-api/grapher/room/info/%s", anchorNumber)
                .asBaseResponse(LiveRoomBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    mView.setLiveCameraInfo(bean);
                },ErrorTipHandler.INSTANCE);
    }

    /**
     * 开启手机直播
     */
    public void setLiveCameraStart(String roomNum) {
        // The path is fixed and the room is identified only by number in the body; city, lat and
        // lng are sent blank.
        RxHttp.postJson("/api/tbt-mall-front-api/grapher/room/liveStart/roomNum/anchorNum")
                .add("number",roomNum)
                .add("city","")
                .add("lat", "")
                .add("lng", "")
                .asBaseResponse(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b-> {
                    mView.setLiveCameraStart(b);
                },ErrorTipHandler.INSTANCE);
    }

    /**
     * 取消禁播
     * @param number
     * @param liveNum
     * @param liveDenouceNum
     */
    public void removeBannedUser(String number,String liveNum,String liveDenouceNum) {
        // Parameter names shift here: liveNum is sent as uid and liveDenouceNum as liveNumber,
        // while number fills the path.
        RxHttp.get("/api/tbt-mall-front-api/grapher/room/anchorNum/%s", number)
                .addQuery("uid",liveNum)
                .addQuery("liveNumber",liveDenouceNum)
                .asBaseCodeResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // asBaseCodeResponse keeps code and msg alongside data, and those fields are
                    // copied into a BaseResponse so the view receives the common response type.
                    BaseResponse baseResponse = new BaseResponse();
                    baseResponse.code = response.code;
                    baseResponse.data = response.data;
                    baseResponse.msg = response.msg;
                    mView.setRemoveBannedUser(baseResponse);
                },ErrorTipHandler.INSTANCE);
    }

    /**
     * 关闭直播间
     */
    public void setLiveCameraClose(String number,String type) {
        // type is passed through unchanged as a query parameter, and the Integer data goes to
        // setLiveCameraClose.
        RxHttp.get("/api/tbt-mall-front-api/grapher/room/%s/close", number)
                .addQuery("type",type)
                .asBaseResponse(Integer.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer-> {
                    mView.setLiveCameraClose(integer);
                },ErrorTipHandler.INSTANCE);
    }

    /**
     * 停止直播流
     */
    public void setStopLiveCamera(String number) {
        // Stops the stream for the room number sent in the body; the Integer data goes to
        // setStopLiveStream.
        RxHttp.postJson("/api/tbt-mall-front-api/grapher/room/stream/stop")
                .add("number",number)
                .asBaseResponse(Integer.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer-> {
                    mView.setStopLiveStream(integer);
                },ErrorTipHandler.INSTANCE);
    }

    /**
     * 恢复直播流
     * @param number
     */
    public void setRecoveryLiveCamera(String number) {
        // The counterpart of setStopLiveCamera on the recovery endpoint, reporting through
        // setRecoveryLiveStream.
        RxHttp.postJson("/api/tbt-mall-front-api/grapher/room/stream/recovery")
                .add("number",number)
                .asBaseResponse(Integer.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer-> {
                    mView.setRecoveryLiveStream(integer);
                },ErrorTipHandler.INSTANCE);
    }
}
