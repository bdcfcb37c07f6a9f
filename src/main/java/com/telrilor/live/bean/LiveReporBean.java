/*
 * Selectable report reason, pairing a server id with its text.
 */
package com.telrilor.live.bean;

public class LiveReporBean {
    // 对应接口id值
    public String id;
    // 举报内容
    public String content;
    // 是否被选择
    public boolean select;
}
