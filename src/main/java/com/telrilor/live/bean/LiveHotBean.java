/*
 * Every field is a public String, like count and start time included, so a caller that needs
 * numbers must parse them.
 */
package com.telrilor.live.bean;

import java.io.Serializable;

/**
 * 直播首页列表（直播中、预告、回放）的一项
 */
public class LiveHotBean implements Serializable {
    public String number; //直播间号
    public String homeCover;
    public String videoUrl; //回放地址
    public String squareCover;
    public String anchorName;
    public String anchorPic;
    public String likeNum;
    public String title;
    public String startTime; //开播时间（毫秒）
}
