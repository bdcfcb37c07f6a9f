/*
 * Serializable holder for a mic-link anchor's room number, name, avatar and status string.
 */
package com.telrilor.live.bean;

import java.io.Serializable;

public class LiveLinkMicAnchorInfo implements Serializable {

    // 直播间编号
    public String number;
    // 主播名称
    public String anchorName;
    // 主播头像
    public String pic;
    public String status;
}
