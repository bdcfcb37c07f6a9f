/*
 * Holds a page of comment records plus three paging numbers, which are kept exactly as given and
 * default to zero when absent. Only the record list gets special handling: it is created on
 * demand. Every other getter returns its field unchanged.
 */
package com.jalronex.library.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of comments on a post. records is never null.
 */
public class ShortLiveCommentBean {

    private List<RecordsDTO> records;
    private long total;
    private int pages;
    private int current;

    /**
     * The list created here is stored back in the field, so items added to the returned list stay
     * in this object and later calls return the same list.
     */
    public List<RecordsDTO> getRecords() {
        if (records == null) {
            records = new ArrayList<>();
        }
        return records;
    }

    /**
     * Null is accepted here. The next getRecords call replaces it with a new empty list.
     */
    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public static class RecordsDTO {
        private String avatar;
        private String nickname;
        private String content;
        /** e.g. "2023-05-01T12:30:00" */
        private String createdTime;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }
    }
}
