/*
 * Holds the parsed list of co-host reservations. Each DataDTO row carries the anchor's id, name
 * and picture, the reservation title and times, the reservation status and the viewer's enrollment
 * status as strings, and the enrolled count and the enrollment limit. Getters and setters copy
 * values exactly as given, with no checks or conversion. A key absent from the data therefore
 * leaves a string null and a number 0.
 */
package com.solbefen.taobuting.ui.live_microphone_reserve.bean;

import java.util.List;

/**
 * Co-host (mic link) reservations of anchors, with the viewer's own sign-up state: { data: [DataDTO] }.
 */
public class LiveMicrophoneReserveListBean {
    /**
     * Null until set. An answer without the key leaves it null rather than empty, so check before
     * iterating.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private int id;
        private int anchorId;
        private String title;
        private String anchorName;
        private String anchorPic;
        /**
         * Both reservation times are kept as received strings. Nothing here parses, compares or
         * orders them.
         */
        private String reserveTime;
        private String reserveTime2;
        /**
         * Kept as received. It is only meaningful when the viewer has an enrollment, and may be
         * null otherwise.
         */
        private String enrollCreateTime;
        // ACTIVE, CREATED, INACTIVE, ATTENDING or CLOSED
        private String status;
        // null/NO_ENROLL, ENROLLED, AUDITED, REFUSE, ACTED or DELETED
        private String enrollStatus;
        /**
         * Nothing here keeps this at or below upperOfEnrollment. For example, 12 enrolled with a
         * limit of 10 is stored unchanged.
         */
        private int enrolledPersonCount;
        /**
         * A primitive int, so a missing limit reads as 0. That is indistinguishable from a real
         * limit of zero.
         */
        private int upperOfEnrollment;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAnchorId() {
            return anchorId;
        }

        public void setAnchorId(int anchorId) {
            this.anchorId = anchorId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAnchorName() {
            return anchorName;
        }

        public void setAnchorName(String anchorName) {
            this.anchorName = anchorName;
        }

        public String getAnchorPic() {
            return anchorPic;
        }

        public void setAnchorPic(String anchorPic) {
            this.anchorPic = anchorPic;
        }

        public String getReserveTime() {
            return reserveTime;
        }

        public void setReserveTime(String reserveTime) {
            this.reserveTime = reserveTime;
        }

        public String getReserveTime2() {
            return reserveTime2;
        }

        public void setReserveTime2(String reserveTime2) {
            this.reserveTime2 = reserveTime2;
        }

        public String getEnrollCreateTime() {
            return enrollCreateTime;
        }

        public void setEnrollCreateTime(String enrollCreateTime) {
            this.enrollCreateTime = enrollCreateTime;
        }

        /**
         * May be null. Compare as "ACTIVE".equals(getStatus()) rather than calling equals on the
         * result.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Null is a valid state, meaning not enrolled. Compare as
         * "ENROLLED".equals(getEnrollStatus()) so a null does not throw.
         */
        public String getEnrollStatus() {
            return enrollStatus;
        }

        public void setEnrollStatus(String enrollStatus) {
            this.enrollStatus = enrollStatus;
        }

        public int getEnrolledPersonCount() {
            return enrolledPersonCount;
        }

        public void setEnrolledPersonCount(int enrolledPersonCount) {
            this.enrolledPersonCount = enrolledPersonCount;
        }

        public int getUpperOfEnrollment() {
            return upperOfEnrollment;
        }

        public void setUpperOfEnrollment(int upperOfEnrollment) {
            this.upperOfEnrollment = upperOfEnrollment;
        }
    }
}
