/*
 * The like state and count sit in the nested ResBean under res, which stays null until assigned.
 */
package com.telrilor.live.bean;

import java.io.Serializable;

/**
 * 点赞/取消点赞的结果
 */
public class LikeBeanResp implements Serializable {
    public ResBean res;

    public static class ResBean implements Serializable {
        public boolean isLiked;
        public String likeNum;
    }
}
