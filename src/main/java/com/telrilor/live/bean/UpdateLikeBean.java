/*
 * Request body where like is the target state for postId; isLike reads the same field.
 */
package com.telrilor.live.bean;

import java.io.Serializable;

/**
 * 点赞/取消点赞的请求体
 */
public class UpdateLikeBean implements Serializable {
    public boolean like;
    public String postId;

    public boolean isLike() {
        return like;
    }
}
