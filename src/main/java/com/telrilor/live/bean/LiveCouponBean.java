package com.telrilor.live.bean;

import java.io.Serializable;

public class LiveCouponBean implements Serializable {
    /**
     * "couponId": "1322554988065946113",
     * "couponName": "bbbbbaaaaaLLL",
     * "isReceive": "1",
     * "name": "bb",
     * "number": "10",
     * "pic": null
     */
    public String couponId;
    public String couponName;
    /**
     * isReceive is a text flag, e.g. "1". pic may be null, as in the sample.
     */
    public String isReceive;
    public String name;
    public String number;
    public String pic;
}
