/*
 * Serializable publish request with public fields; attachments and products are ArrayLists that
 * stay null until assigned, and topicIds holds integer ids.
 */
package com.telrilor.live.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布短视频/图文的请求体
 */
public class ShortLiveSaveBean implements Serializable {
    public String topic;
    public String content;
    public String category;
    public String topicType; //0 视频，其他 图文
    public List<Integer> topicIds;
    public String cover;
    public String fileId;
    public String reference;
    public ArrayList<AttachmentsBean> attachments;
    public ArrayList<Object> products;
}
