/*
 * Serializable holder of one attachment's URL, width, height and duration, all public and mutable.
 */
package com.telrilor.live.bean;

import java.io.Serializable;

/**
 * 发布短视频/图文时的附件
 */
public class AttachmentsBean implements Serializable {
    public int duration; //视频时长（毫秒）
    public int width;
    public int height;
    public String url;
}
