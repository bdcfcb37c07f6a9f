/*
 * View contract for the anchor's own live room. A presenter hands it room and product data, start,
 * close, stop and resume results, and ban changes. The close, stop and resume outcomes arrive as
 * bare int codes. The ban actions arrive as BaseResponse objects, and the banned list arrives as a
 * plain list.
 */
package com.telrilor.live.presenter.view;

import com.telrilor.library.commons.bean.base.BaseResponse;
import com.telrilor.library.commons.mvp.BaseView;
import com.telrilor.live.bean.LiveRoomBannedUser;
import com.telrilor.live.bean.LiveRoomBean;
import com.telrilor.live.bean.LiveRoomProductBean;

import java.util.List;

/**
 * 主播端直播间的界面回调
 */
public interface ILivingCameraView extends BaseView {
    void setLiveCameraInfo(LiveRoomBean liveRoomBean);

    void setLiveProuctList(LiveRoomProductBean liveRoomProductBean);

    void setLiveCameraStart(boolean isStart);

    void setLiveCameraClose(int code);

    void setStopLiveStream(int code);

    void setRecoveryLiveStream(int code);

    void setBannedUser(BaseResponse baseResponse);

    void setLiveRoomBannedUsers(List<LiveRoomBannedUser> bannedUsers);

    void setRemoveBannedUser(BaseResponse<String> baseResponse);

    void setlikeNum(String likeNum);
}
