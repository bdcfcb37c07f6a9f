package com.solbefen.taobuting.bean;

/**
 * Like state of one post: { res: { isLiked, likeNum } }. res is kept after a toggle and only its
 * two fields are overwritten.
 */
public class ShortLikeResp {
    private ResBean res;

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public static class ResBean {
        private boolean isLiked;
        private String likeNum;

        public boolean isLiked() {
            return isLiked;
        }

        public void setLiked(boolean liked) {
            isLiked = liked;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }
    }
}
