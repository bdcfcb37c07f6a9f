/*
 * JavaBean-style holder for one activity, with private fields reached through getters and setters.
 * It keeps an id, a title, start and end times, and a nested list of AutoMicAnchorListDTO entries.
 * Each entry has its own sign-up id, activity id, name, picture and connect status.
 */
package com.telrilor.live.bean.live_auto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 自动排麦活动
 */
public class LiveMicrophoneAutoBean implements Serializable {
    private String id;
    private String title;
    /**
     * The times default to empty strings and the list to an empty ArrayList, so a new bean returns
     * non-null values here until a setter stores null.
     */
    private String activityStartTime = "";
    private String activityEndTime = "";
    private List<AutoMicAnchorListDTO> autoMicAnchorList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public List<AutoMicAnchorListDTO> getAutoMicAnchorList() {
        // Returns the stored list itself, so changes made through it change this bean.
        return autoMicAnchorList;
    }

    public void setAutoMicAnchorList(List<AutoMicAnchorListDTO> autoMicAnchorList) {
        // Stores the given list as is; passing null makes the getter return null.
        this.autoMicAnchorList = autoMicAnchorList;
    }

    /**
     * 报名参加活动的主播
     */
    public static class AutoMicAnchorListDTO implements Serializable {
        private String id; //报名id
        /**
         * activityId ties the entry to its activity, while id names the sign-up itself.
         */
        private String activityId;
        private String name;
        private String pic;
        /**
         * Kept as a plain string, so a status test has to compare with the literal values through
         * equals.
         */
        private String connectStatus; //COMPLETED 已连麦, WAIT_CONNECT 待连麦

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getConnectStatus() {
            return connectStatus;
        }

        public void setConnectStatus(String connectStatus) {
            this.connectStatus = connectStatus;
        }
    }
}
