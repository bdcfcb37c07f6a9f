/*
 * Public-field holder for a PK room: requester, invitee, session key, type and anchor name.
 */
package com.telrilor.live.bean;

public class PKRoomInfo {
    public String uid;
    public String reqNumber;
    public String invitedNumber;
    public String reqNickName;
    public String reqPic;
    public String sessionKey;
    public String mlvbType;
    public String anchorName;
}
