/*
 * Serializable description of one live room as received, with nested records for the lucky draw,
 * lantern text, notices, operation entries and the product on show. Besides its plain fields it
 * normalises stream addresses. The pull and push getters prefix a stored relative address with a
 * base built from Const plus "/live/". Both return an empty string when nothing is stored.
 */
package com.telrilor.live.bean;

import android.text.TextUtils;

import com.jalronex.library.constants.Const;

import java.io.Serializable;
import java.util.List;

public class LiveRoomBean implements Serializable {

    public String accid;
    public String charAddress;
    public String charAddressApp;
    public String token;
    public String pullAddress;
    public String chatId;
    public String number;
    public LiveLuckDraw liveLuckDraw;
    public LiveLanternInfo liveLanternInfo;
    public String spreadBill;
    public String videoNum;
    public String anchorPic;
    public String sensitiveWords;
    public String goodsNum;
    public String pushAddress;
    public String streamStatus;
    public long timeStamp;
    public String starLiveRomeNumber;
    //非公会主播的公会信息(直播间没有直接返回)
    public String unionStatus;
    public String uid;
    public String homeCover;
    public String isFollow;
    //直播间公会状态,0=无公会
    public int isUnionAnchor;

    /**
     * Only the value 1 counts; 0, meaning no union, and any other value return false. The field
     * and the method share a name, which Java allows.
     */
    public boolean isUnionAnchor() {
        return isUnionAnchor == 1;
    }

    public String watchNum;
    public String label;
    public String squareCover;
    public String title;
    public String videoUrl;
    public String isRemind;
    public String mlvbType;
    public String status;//1 直播， 0 回放
    public String anchorName;
    public String onlineNum;
    public String likeNum;//点赞数量
    public String isLike;//是否点赞
    public String anchorNumber;//主播编号
    public String isComment;//是否允许评论
    public String isBanned;
    public String startTime;
    public String sysNotice;
    public String userName;
    /**
     * 是否开通会员
     */
    public String isMember;
    public List<LiveNotice> liveNotice;
    public List<LiveOperateInfo> liveOperateInfo;
    public LiveProductInfo liveProductInfo;


    public class LiveLuckDraw implements Serializable {
        // 抽奖状态
        public String status;
        // 结束时间
        public long endTime;
        //编号
        public String number;
        // 时间
        public String time;
        // 关键词
        public String keyword;
        // 类型
        public String type;
    }

    public class LiveLanternInfo implements Serializable {
        public String content;
    }

    public class LiveNotice implements Serializable {
        public String templateType;
        public String name;
        public String pic;
    }

    public class LiveOperateInfo implements Serializable {
        public String title;
        public String url;
        public String pic;
        //1.活动链接 2红包 3.优惠券 4福利购 5领流量 6幸运抽奖 8.美美币
        public String type;
    }

    public class LiveProductInfo implements Serializable {
        public String productId;
        public String isTop;
        public String price;
        public String productHref;
        public String productPhoto;
        public String number;
        public String productName;
        public String sort;
    }

    /**
     * 获取拉流地址
     */
    public String getLivePullAddress() {
        return getLivePullAddress(pullAddress);
    }

    /**
     * Static so that any address can be normalised, not only this room's. A value starting with
     * "http" is returned unchanged, and a value that already has the prefix is not prefixed twice.
     * Example: with prefix P, "room1" becomes P + "room1".
     */
    public static String getLivePullAddress(String pullAddress) {
        if (TextUtils.isEmpty(pullAddress)) {
            return "";
        }
        if (pullAddress.startsWith("http")) {
            return pullAddress;
        }
        if (!pullAddress.startsWith(live_pull_url)) {
            pullAddress = live_pull_url + pullAddress;
        }
        return pullAddress;
    }

    /**
     * Built from Const.livePullUrl when the class loads. It is public and not final, so the
     * getters use whatever value it holds at call time.
     */
    public static String live_pull_url = Const.livePullUrl + "/live/";

    /**
     * 获取推流地址
     */
    public String getLivePushAddress() {
        // Unlike the pull getter there is no "http" check, so any address lacking the push prefix
        // gets it added.
        String pushUrl = this.pushAddress;
        if (TextUtils.isEmpty(pushUrl)) {
            return "";
        }
        if (!pushUrl.startsWith(live_push_url)) {
            pushUrl = live_push_url + pushUrl;
        }
        return pushUrl;
    }

    /**
     * Built from Const.livePushUrl when the class loads and read at call time by
     * getLivePushAddress.
     */
    public static String live_push_url = Const.livePushUrl + "/live/";
}
