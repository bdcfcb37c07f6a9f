/*
 * Serializable holder for another anchor's ids, nickname, avatar, live status and stream pull
 * address.
 */
package com.telrilor.live.bean;

import java.io.Serializable;

public class LinkPlayAnchorInfo implements Serializable {

    public long id;
    public long uid;
    public String number;//主播编号
    public String pic;//头像
    public String nickname;//昵称
    public String liveRome;
    public int status;//1=直播中；2=未直播或直播结束，其他状态不用处理
    public String pullAddress;
}
