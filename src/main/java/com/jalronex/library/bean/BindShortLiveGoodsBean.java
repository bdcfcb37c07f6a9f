package com.jalronex.library.bean;

import java.util.List;

/**
 * Body of the request that links goods (spuIds) to a short video (channel).
 */
public class BindShortLiveGoodsBean {

    private String channel;
    private List<String> spuIds;
    private String type;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public List<String> getSpuIds() {
        return spuIds;
    }

    public void setSpuIds(List<String> spuIds) {
        this.spuIds = spuIds;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
