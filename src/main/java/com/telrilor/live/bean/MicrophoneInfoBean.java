/*
 * Describes one microphone seat in a linked broadcast: the anchor's number, picture and name, the
 * pull and push stream addresses, the seat number, a session key and RTC credentials, plus a
 * loading flag and a nested list of further seats of the same type. Most fields are private behind
 * getters and setters, while the three RTC fields are public and read directly.
 */
package com.telrilor.live.bean;

import java.util.List;

public class MicrophoneInfoBean {
    private String number;
    private String pic;
    private String anchorName;
    private String pullAddress;
    private String pushAddress;
    private String seatNo;//麦位
    private String sessionKey;
    /**
     * Exposed through isLoading() and setLoading(), so the bean property name is loading.
     */
    private boolean isLoading;
    private List<MicrophoneInfoBean> liveInfos;
    public String rtcNumber;
    public String rtcToken;
    public String rtcRoomId;

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getAnchorName() {
        // Returns an empty string instead of null, so callers can show the name without a null
        // check; the field itself may still hold null.
        return anchorName == null ? "" : anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getPullAddress() {
        return pullAddress;
    }

    public void setPullAddress(String pullAddress) {
        this.pullAddress = pullAddress;
    }

    public String getPushAddress() {
        return pushAddress;
    }

    public void setPushAddress(String pushAddress) {
        this.pushAddress = pushAddress;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public List<MicrophoneInfoBean> getLiveInfos() {
        return liveInfos;
    }

    public void setLiveInfos(List<MicrophoneInfoBean> liveInfos) {
        this.liveInfos = liveInfos;
    }
}
