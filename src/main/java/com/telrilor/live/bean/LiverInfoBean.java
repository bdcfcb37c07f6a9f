/*
 * Holds one anchor's profile and counters as strings, a follow flag for the screen, the list of
 * that anchor's live sessions and a nested block about the current broadcast.
 */
package com.telrilor.live.bean;

import java.io.Serializable;
import java.util.List;

//liveInfo 直播的数据
public class LiverInfoBean implements Serializable {

    public String account;
    public String name;
    public String pic;
    public String id;
    public String number;
    public String isFollow;
    public String likeNums;
    public String times;
    public String followNum;
    public boolean followGone;
    public List<liveInfoResponseListBean> liveInfoResponseList;
    public AnchorLiveInfo anchorLiveInfo;

    /**
     * Inner, non-static class, so each instance belongs to an enclosing LiverInfoBean.
     */
    public class AnchorLiveInfo implements Serializable {
        public String status;
        public String title;
        public String productNum;
        public String number;
        public String videoNum;
    }
}
