/*
 * Serializable summary of a finished stream: anchor details, viewing and interaction counts,
 * duration and the products explained. Every count is held as a string.
 */
package com.telrilor.live.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 直播完成后的数据回传
 */
public class LiveFinishBean implements Serializable {

    public String isPlayback;
    public String clickNum;
    public String anchorName;
    public String number;
    public String anchorPic;
    public String anchorNumber;
    public String videoNum;//视频保存次数
    public String duration;//直播时长
    public String shareNum;//分享次数
    public String likeNum;//点赞次数
    public String total;
    public String commentNum;//评论数量
    public String status;//1为录播开启 主播可见录播
    public String uid;
    public List<LiveProductBean> list;//讲解过的商品列表
}
