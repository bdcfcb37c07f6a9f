/*
 * Post detail model. The server payload sits in res, while state and refresh are extra fields set
 * on the same object, so one instance carries both the data and how the page should treat it.
 * DataBean holds the post, with its attachments and topics as nested lists. Every nested type is a
 * plain mutable holder with no checks.
 */
package com.solbefen.taobuting.bean;

import java.util.List;

/**
 * One post's detail: { res: DataBean }. state ("prepared"/"onPause") and refresh (0 = rebuild the
 * page) are set on the client only.
 */
public class ShortLiveResp {
    private DataBean res;
    private String state;
    /**
     * refresh is a primitive int, so it is 0 when never set, and 0 means rebuild the page. A
     * caller that does not want a rebuild must set a non-zero value explicitly.
     */
    private int refresh;

    public DataBean getRes() {
        return res;
    }

    public void setRes(DataBean res) {
        this.res = res;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getRefresh() {
        return refresh;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }

    public static class DataBean {
        /**
         * id is a primitive int while pubId and the topic ids are strings, so a missing id reads
         * as 0 rather than null.
         */
        private int id;
        private String pubId;
        private String pubNickname;
        private String pubAvatar;
        private String content;
        private String topic;
        private String cover;
        /**
         * commentCount is stored as text, so any count arithmetic needs a parse first.
         */
        private String commentCount;
        // "1" = the viewer already follows the publisher
        private String followStatus;
        // epoch milliseconds as text
        private String updatedTime;
        /**
         * Parse updatedTime with Long.parseLong rather than Integer, because current epoch
         * milliseconds (about 1.7 trillion) exceed the int maximum of about 2.1 billion.
         * attachments and postTopics are null when absent, so check them before reading index 0.
         */
        private List<AttachmentsBean> attachments;
        private List<PostTopicsBean> postTopics;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPubId() {
            return pubId;
        }

        public void setPubId(String pubId) {
            this.pubId = pubId;
        }

        public String getPubNickname() {
            return pubNickname;
        }

        public void setPubNickname(String pubNickname) {
            this.pubNickname = pubNickname;
        }

        public String getPubAvatar() {
            return pubAvatar;
        }

        public void setPubAvatar(String pubAvatar) {
            this.pubAvatar = pubAvatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(String followStatus) {
            this.followStatus = followStatus;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public List<AttachmentsBean> getAttachments() {
            return attachments;
        }

        public void setAttachments(List<AttachmentsBean> attachments) {
            this.attachments = attachments;
        }

        public List<PostTopicsBean> getPostTopics() {
            return postTopics;
        }

        public void setPostTopics(List<PostTopicsBean> postTopics) {
            this.postTopics = postTopics;
        }
    }

    /**
     * Each attachment holds only a URL; the media kind is not stored per attachment.
     */
    public static class AttachmentsBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class PostTopicsBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
