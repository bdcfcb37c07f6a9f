/*
 * Holds one page of a follow list: that page's rows plus the total across all pages. Comparing
 * total with the rows loaded so far tells whether more pages remain. For example, a total of 45
 * with 20 rows per page takes three pages, the last holding 5. Each RowsDTO carries both sides of
 * one follow relation as plain strings, the follower's uid, name and picture and the followee's,
 * with the relation in followStatus.
 */
package com.solbefen.taobuting.ui.my_fans_follow;

import java.util.List;

/**
 * One page of fans or followed anchors: { rows: [RowsDTO], total }.
 */
public class MyFansBean {
    /**
     * Null until set. An answer without rows leaves it null, not an empty list.
     */
    private List<RowsDTO> rows;
    // all rows, not only this page
    private Integer total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    /**
     * Boxed, so this returns null when the total is absent. Assigning the result to an int would
     * throw.
     */
    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class RowsDTO {
        // the follower
        private String uid;
        /**
         * The followed side. Together with uid it names both ends of the relation.
         */
        private String followeeUid;
        // 0 not following, 1 following, 2 mutual
        private String followStatus;
        private String followeeNickName;
        private String followeePic;
        private String followerNickName;
        private String followerPic;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getFolloweeUid() {
            return followeeUid;
        }

        public void setFolloweeUid(String followeeUid) {
            this.followeeUid = followeeUid;
        }

        /**
         * A string, so compare with "1" or "2" as text, not numerically. It is null when absent.
         */
        public String getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(String followStatus) {
            this.followStatus = followStatus;
        }

        public String getFolloweeNickName() {
            return followeeNickName;
        }

        public void setFolloweeNickName(String followeeNickName) {
            this.followeeNickName = followeeNickName;
        }

        public String getFolloweePic() {
            return followeePic;
        }

        public void setFolloweePic(String followeePic) {
            this.followeePic = followeePic;
        }

        public String getFollowerNickName() {
            return followerNickName;
        }

        public void setFollowerNickName(String followerNickName) {
            this.followerNickName = followerNickName;
        }

        public String getFollowerPic() {
            return followerPic;
        }

        public void setFollowerPic(String followerPic) {
            this.followerPic = followerPic;
        }
    }
}
