/*
 * Presenter for the audience side of a live room; each method issues one RxHttp request to an
 * audience endpoint. Calls whose results feed ILivingView observe on the main thread and send
 * failures to ErrorTipHandler. The reporting calls saveDrawPower, liveCount and leaveRoom only
 * close the response and ignore errors, so they never touch the view. The presenter keeps no state
 * between calls beyond the context and the view it was built with.
 */
package com.telrilor.live.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.telrilor.library.commons.bean.address.GlobalLocation;
import com.telrilor.library.commons.mvp.BasePresenter;
import com.telrilor.library.helper.LocationManager;
import com.telrilor.live.bean.LiveDrawRecordBean;
import com.telrilor.live.bean.LiveRoomBean;
import com.telrilor.live.presenter.view.ILivingView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

/**
 * 观众直播接口
 */
public class LiveingPresenterImp extends BasePresenter {
    private Context mContext;
    private ILivingView mView;

    public LiveingPresenterImp(Context context, ILivingView iLiveingView) {
        mContext = context;
        mView = iLiveingView;
    }

    /**
     * 加入粉丝团
     */
    public void followLiver(String userNum, String liveNum) {
        // The %s in the path is replaced by userNum, while liveNum goes in the JSON body.
        RxHttp.postJson("/api/tbt-mall-front-api/audience/anchor/user/%s/follow", userNum)
                .add("liveNum", liveNum)
                .asOkResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // asOkResponse yields the raw OkHttp response, so it is closed to release the
                    // connection before the view is notified.
                    response.close();
                    mView.followSuccess();
                },ErrorTipHandler.INSTANCE);

    }

    /**
     * 点赞
     */
    public void like(String liveNum, String chatId) {
        // asBaseResponse unwraps the data field as a String before passing it to getLikes.
        RxHttp.get("/api/tbt-mall-front-api/audience/room/%s/like", liveNum)
                .addQuery("chatId", chatId)
                .asBaseResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mView.getLikes(result);
                },ErrorTipHandler.INSTANCE);
    }

    /**
     * 记录看客参与大转盘抽奖
     * @param usernum
     * @param liveNum
     */
    public void saveDrawPower(String usernum, String liveNum) {
        // The %s in the path takes usernum; the liveNum argument is sent in the body under the key
        // userName.
        RxHttp.postJson("/api/tbt-mall-front-api/audience/drawPower/save/%s", usernum)
                .add("userName", liveNum)
                .asOkResponse()
                .subscribe(response -> response.close(), throwable -> { });
    }

    /**
     * 查询转盘状态
     */
    public void getDrowRecord(String liveNum) {
        // No request is made for a null or empty room number, so setDrowRecord is not called.
        if (liveNum == null || TextUtils.isEmpty(liveNum)) {
            return;
        }
        RxHttp.get("/api/tbt-mall-front-api/audience/draw/%s", liveNum)
                .asBaseResponse(LiveDrawRecordBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liveDrawRecordBean -> {
                    mView.setDrowRecord(liveDrawRecordBean);
                },ErrorTipHandler.INSTANCE);
    }

    /**
     * 获取直播信息
     */
    public void getLiveInfo(String liveNum) {
        RxHttp.postJson("/api/tbt-mall-front-api/audience/room/%s", liveNum)
                .add("source", "0")
                .add("city", TextUtils.isEmpty(GlobalLocation.INSTANCE.getProvince()) ? GlobalLocation.INSTANCE.getCity() : GlobalLocation.INSTANCE.getProvince())
                .add("lat", GlobalLocation.INSTANCE.getLan())
                .add("lng", GlobalLocation.INSTANCE.getLon())
                .add("deviceId", DeviceUtils.getUniqueDeviceId())
                .asBaseResponse(LiveRoomBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    mView.setLiveInfo(bean);
                },ErrorTipHandler.INSTANCE);
    }


    /**
     * 获取直播信息
     */
    public void getLiveInfo(String liveNum, LocationManager.MapLocation mapLocation) {
        // This overload takes location from the given MapLocation instead of GlobalLocation;
        // string concatenation turns lan and lon into text.
        RxHttp.postJson("/api/tbt-mall-front-api/audience/room/%s", liveNum)
                .add("source", "0")
                .add("city", mapLocation.city)
                .add("lat", mapLocation.lan + "")
                .add("lng", mapLocation.lon + "")
                .add("deviceId", DeviceUtils.getUniqueDeviceId())
                .asBaseResponse(LiveRoomBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    mView.setLiveInfo(bean);
                },ErrorTipHandler.INSTANCE);
    }

    /**
     * 上报点击数据
     * @param number
     * @param type 类型
     * @param cartId 商品id
     */
    public void liveCount(String number, String type, String cartId) {
        // The cartId argument is sent as the productNumber query parameter.
        RxHttp.get("/api/tbt-mall-front-api/audience/room/%s/liveCount", number)
                .addQuery("type", type)
                .addQuery("productNumber", cartId)
                .asOkResponse()
                .subscribe(response -> response.close(), throwable -> { });
    }

    /**
     * 用户退出直播间
     *
     * @param liveNum
     */
    public void leaveRoom(String liveNum) {
        // Reported in the background when leaving, with source "0" and the device id; errors are
        // dropped.
        RxHttp.postJson("/api/tbt-mall-front-api/audience/liveWatchRecord/leave")
                .add("liveNum", liveNum)
                .add("source", "0")
                .add("deviceId", DeviceUtils.getUniqueDeviceId())
                .asOkResponse()
                .subscribe(response -> response.close(), throwable -> { });
    }

    /**
     * 上下滑动直播间时获取直播信息
     * @param number
     * @param isFirstEnterLive
     */
    public void getLiveList(String number,String isFirstEnterLive) {
        // The path segment is isFirstEnterLive, while number is the page query; the page size is
        // fixed at 10.
        RxHttp.get("/api/tbt-mall-front-api/audience/liveInfo/slidingList/%s", isFirstEnterLive)
                .addQuery("page", number)
                .addQuery("size","10")
                .addQuery("source", "0")
                .asBaseResponseList(LiveRoomBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mView.setLiveList(data);
                },ErrorTipHandler.INSTANCE);
    }
}
