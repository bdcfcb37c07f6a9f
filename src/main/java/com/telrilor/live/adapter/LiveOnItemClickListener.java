package com.telrilor.live.adapter;

/**
 * 列表点击事件接口
 */
public interface LiveOnItemClickListener {
    /**
     * 列表点击事件
     */
    void onClick(String url, String uid, String type);
}
