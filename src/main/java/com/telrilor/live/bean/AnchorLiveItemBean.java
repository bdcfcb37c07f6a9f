package com.telrilor.live.bean;

import java.io.Serializable;

/**
 * 主播的一场直播
 */
public class AnchorLiveItemBean implements Serializable {
    public String number; //直播间号
    public String title;
    public String squareCover;
    public String startTime; //开播时间（毫秒）
    public String status; //直播状态(15-未开始 16-进行中 17-已结束)
}
