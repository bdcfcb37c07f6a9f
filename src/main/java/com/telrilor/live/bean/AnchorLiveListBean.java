/*
 * Its only field is rows, which stays null until something assigns it.
 */
package com.telrilor.live.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 主播的直播列表（分页）
 */
public class AnchorLiveListBean implements Serializable {
    public List<AnchorLiveItemBean> rows;
}
