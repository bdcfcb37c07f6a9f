/*
 * Serializable holder for an anchor's profile page. The counts and the follow flag are kept as
 * strings. The anchor's sessions are nested LiveInfoResponseListDTO entries in
 * liveInfoResponseList, each with covers, replay URL, view count, status and start time.
 */
package com.telrilor.live.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 主播主页信息
 */
public class LiveAnchorInfoDataBean implements Serializable {
    public String pic;
    public String name;
    public String followNum; //粉丝数
    public String times; //开播时长
    public String likeNums; //获赞数
    /**
     * Held as a string, so a check against it has to compare with "0" through equals.
     */
    public String isFollow; //"0" 未关注
    public List<LiveInfoResponseListDTO> liveInfoResponseList;

    public static class LiveInfoResponseListDTO implements Serializable {
        public String number; //直播间号
        public String homeCover;
        public String videoUrl; //回放地址
        public String squareCover;
        public String title;
        public String videoNum; //观看数
        public String status; //直播状态(15-未开始 16-进行中 17-已结束)
        public String startTime; //开播时间（毫秒）
    }
}
