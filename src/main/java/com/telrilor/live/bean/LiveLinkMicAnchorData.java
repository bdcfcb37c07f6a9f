/*
 * data starts as an empty list rather than null, so it can be iterated before anything fills it.
 */
package com.telrilor.live.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 可连麦的在线主播列表
 */
public class LiveLinkMicAnchorData implements Serializable {
    public List<LiveLinkMicAnchorInfo> data = new ArrayList<>();
}
