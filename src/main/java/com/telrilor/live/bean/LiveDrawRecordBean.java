package com.telrilor.live.bean;

import java.io.Serializable;

public class LiveDrawRecordBean implements Serializable {
    /**
     * "drawUser": "w**t",
     * "isAddress": "1",
     * "number": "10",
     * "pic": null,
     * "prizeName": "aaaaaaaaa",
     * "prizeType": "2",
     * "remark": "",
     * "addressId": "4"
     */
    public String drawUser;
    /**
     * isAddress is a text flag, e.g. "1". pic may be null and remark empty, as in the sample.
     */
    public String isAddress;
    public String number;
    public String pic;
    public String prizeName;//中奖商品名
    public String prizeType;//奖励类型
    public String remark;
    public String addressId;//中奖地址选择
}
