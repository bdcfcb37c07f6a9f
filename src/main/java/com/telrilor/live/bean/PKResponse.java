/*
 * Carries the data of a PK exchange: who asked and who was invited, the requester's picture and
 * name, local pull and push addresses, the seat, RTC credentials and session key, plus a list of
 * the streams taking part. Gson annotations on the nested MlvbLiveInfosDTO map JSON keys to
 * differently named fields. The list getter creates an empty list on demand, so readers get a
 * list, never null.
 */
package com.telrilor.live.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PKResponse {
    public String id;
    public String uid;
    /**
     * Stays null until set or until getMlvbLiveInfos first runs, for example when the JSON has no
     * such key.
     */
    private List<MlvbLiveInfosDTO> mlvbLiveInfos;
    public String mlvbKey;
    public String reqNumber;
    public String invitedNumber;
    public String reqPic;
    public String reqNickName;
    public String pullAddress;//本地拉流地址
    public String pushAddress;//本地推流地址
    public String mlvbType;
    public String allowConnect;
    public String seatNo;
    public String rtcToken;
    public String rtcNumber;
    public String rtcRoomId;
    public String sessionKey;
    public String anchorName;

    public List<MlvbLiveInfosDTO> getMlvbLiveInfos() {
        // The empty list is stored back into the field, so items a caller adds stay in this
        // response and later calls return the same list.
        if (mlvbLiveInfos == null) mlvbLiveInfos = new ArrayList<>();
        return mlvbLiveInfos;
    }

    /**
     * Accepts null; the next getMlvbLiveInfos call then replaces it with a fresh empty list.
     */
    public void setMlvbLiveInfos(List<MlvbLiveInfosDTO> mlvbLiveInfos) {
        this.mlvbLiveInfos = mlvbLiveInfos;
    }

    /**
     * Static nested class, so Gson can build it without an enclosing PKResponse.
     */
    public static class MlvbLiveInfosDTO {

        /**
         * JSON key pullAddress is read into pullAddressX, so the Java accessors carry the X suffix
         * while the wire name stays pullAddress.
         */
        @SerializedName("pullAddress")
        private String pullAddressX;
        private String number;
        private String pushAddress;
        private String pic;
        private String title;
        /**
         * Same mapping as pullAddressX: JSON anchorName fills anchorNameX.
         */
        @SerializedName("anchorName")
        private String anchorNameX;
        /**
         * liveStatus and status are int, so a missing JSON key leaves 0 rather than null.
         */
        private int liveStatus;
        private int status;
        private String mlvbKey;
        private String chatId;
        private String streamName;

        public String getPullAddressX() {
            return pullAddressX;
        }

        public void setPullAddressX(String pullAddressX) {
            this.pullAddressX = pullAddressX;
        }

        public String getChatId() {
            return chatId;
        }

        public void setChatId(String chatId) {
            this.chatId = chatId;
        }

        public String getMlvbKey() {
            return mlvbKey;
        }

        public void setMlvbKey(String mlvbKey) {
            this.mlvbKey = mlvbKey;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAnchorNameX() {
            return anchorNameX;
        }

        public void setAnchorNameX(String anchorNameX) {
            this.anchorNameX = anchorNameX;
        }

        public String getStreamName() {
            return streamName;
        }

        public void setStreamName(String streamName) {
            this.streamName = streamName;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPushAddress() {
            return pushAddress;
        }

        public void setPushAddress(String pushAddress) {
            this.pushAddress = pushAddress;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
