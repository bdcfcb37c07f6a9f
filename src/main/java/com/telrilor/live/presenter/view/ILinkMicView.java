/*
 * View contract for the anchor's link-mic and PK screen. A presenter pushes results into it,
 * mostly wrapped in BaseResponse. Only the disconnect callback also receives the
 * MicrophoneInfoBean the disconnect concerns.
 */
package com.telrilor.live.presenter.view;

import com.telrilor.library.commons.bean.base.BaseResponse;
import com.telrilor.library.commons.mvp.BaseView;
import com.telrilor.live.bean.LiveLinkMicAnchorInfo;
import com.telrilor.live.bean.MicrophoneInfoBean;

import java.util.List;

/**
 * 主播连麦/PK的界面回调
 */
public interface ILinkMicView extends BaseView {
    void setLinkMicAnchor(List<LiveLinkMicAnchorInfo> list);

    void setRequestRoomPk(BaseResponse<LiveLinkMicAnchorInfo> baseResponse);

    void setDealConnectRequest(BaseResponse<String> baseResponse);

    void setDisconnect(BaseResponse baseResponse, MicrophoneInfoBean microphoneInfoBean);
}
