/*
 * Search result page model holding one list of items. Each ContentDTO is a mutable holder of text
 * fields plus one nullable Integer follow flag. The getters and setters do no checking or
 * conversion, so a caller that flips isFollow or reads counts must handle null and parsing itself.
 */
package com.solbefen.taobuting.bean;

import java.util.List;

/**
 * One page of the anchor / live room search: { content: [ContentDTO] }. The room search copies
 * each item into LiveInfoResponse.
 */
public class LiveSearchBean {
    /**
     * content is null until set, or when the source has no list; setContent stores the reference
     * exactly as passed.
     */
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public void setContent(List<ContentDTO> content) {
        this.content = content;
    }

    /**
     * Every field except isFollow is a String, so counts such as followNum and times such as
     * startTime arrive as text and must be parsed before any arithmetic or comparison.
     */
    public static class ContentDTO {
        private String uid;
        private String pic;
        private String name;
        // "16" = on air
        private String liveStatus;
        /**
         * followNum is kept as text, so any count change after a follow must parse it, adjust it,
         * and write it back through setFollowNum.
         */
        private String followNum;
        // 1 = followed, 0 = not; flipped locally after a follow call
        private Integer isFollow;
        // live room number
        private String number;
        private String squareCover;
        private String nickName;
        private String startTime;
        private String status;
        private String title;
        private String videoUrl;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }

        public String getFollowNum() {
            return followNum;
        }

        public void setFollowNum(String followNum) {
            this.followNum = followNum;
        }

        public Integer getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(Integer isFollow) {
            this.isFollow = isFollow;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getSquareCover() {
            return squareCover;
        }

        public void setSquareCover(String squareCover) {
            this.squareCover = squareCover;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
