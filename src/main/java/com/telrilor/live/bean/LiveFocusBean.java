package com.telrilor.live.bean;

import java.io.Serializable;

/**
 * 关注的主播的直播
 */
public class LiveFocusBean implements Serializable {
    public String number; //直播间号
    public String homeCover;
    public String videoUrl; //回放地址
    public String squareCover;
    public String pic; //主播头像
    public String name; //主播名
    public String status; //直播状态(15-未开始 16-进行中 17-已结束)
}
