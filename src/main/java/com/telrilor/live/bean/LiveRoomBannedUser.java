/*
 * Serializable muted-user record; the banned list removes entries by matching uid.
 */
package com.telrilor.live.bean;

import java.io.Serializable;

/**
 * 直播间禁言用户
 */
public class LiveRoomBannedUser implements Serializable {
    public String uid;
    public String number;
    public String name;
    public String pic;
}
