/*
 * View contract for the viewer side of a live room. A presenter delivers room and anchor details,
 * the room list, products, the cart count, likes and coupon data through it. followSuccess and
 * getCouponRecord take no arguments, so they only signal an event.
 */
package com.telrilor.live.presenter.view;

import com.telrilor.library.commons.mvp.BaseView;
import com.telrilor.live.bean.LiveCouponBean;
import com.telrilor.live.bean.LiveDrawRecordBean;
import com.telrilor.live.bean.LiveRoomBean;
import com.telrilor.live.bean.LiveRoomProductBean;
import com.telrilor.live.bean.LiverInfoBean;

import java.util.List;

/**
 * 观众端直播间的界面回调
 */
public interface ILivingView extends BaseView {
    void followSuccess();

    void getLikes(String likes);

    void setDrowRecord(LiveDrawRecordBean liveDrawRecordBean);

    void setLiveInfo(LiveRoomBean liveRoomBean);

    void setLiveList(List<LiveRoomBean> liveList);

    void setLiver(LiverInfoBean liverInfoBean);

    void setProuctList(LiveRoomProductBean liveRoomProductBean);

    void setCarNums(int carNums);

    void getCoupon(LiveCouponBean couponBean);

    void getCouponRecord();
}
