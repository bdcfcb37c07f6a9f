/*
 * One page of room products: a total string and its rows.
 */
package com.telrilor.live.bean;

import java.io.Serializable;
import java.util.List;

public class LiveRoomProductBean implements Serializable {

    public String total;
    public List<LiveProductBean> rows;

}
