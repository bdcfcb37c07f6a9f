/*
 * Describes one live session in an anchor's list: status text and values, anchor and chat ids,
 * counts, title, cover images, scheduled and actual times, duration, price, label, product photo
 * and shop. Every field is a public String and the class is Serializable, so it can travel inside
 * LiverInfoBean.
 */
package com.telrilor.live.bean;

import java.io.Serializable;

public class liveInfoResponseListBean implements Serializable {
    public String startRemind; //直播状态
    public String statusTitle;
    public String status;
    public String statusValue;
    public String timeTitle; //尾部追加进入直播间文字
    public String anchorId;
    public String chatId;
    public String likeNum; //点赞数量
    public String name;
    public String number; //主播号
    public String isFollow; //是否关注
    public String pic; //主播图标
    public String title;
    public String videoUrl; //直播url
    public String homeCover;
    public String mainCover;
    public String startTime; //直播开始时间
    public String actualEndTime; //直播结束时间
    public String actualStartTime; //实际开始直播时间
    public String productNum; //直播间包含总数
    public String videoNum; //直播间包含回播量
    public String duration; //直播时长
    public String timeStamp;
    public String price; //直播价
    public String squareCover;
    public String label;//直播标签
    public String productPhoto; //直播商品url
    public String shopId;
}
