package com.telrilor.live.bean;

import java.io.Serializable;

/**
 * 直播间商户主播信息
 */
public class LiveAnchorInfoBean implements Serializable {

    /**
     * Every field is a String, including status codes, so compare codes as text, e.g. "1".
     */
    public String id;//编号
    public String name;//主播名称
    public String number;//主播编号
    public String pic;//主播头像
    public String auditStatus;//审核状态 0审核中 1审核通过 2审核失败
    public String status;//状态
    public String isDelete;//是否删除
    public String creator;//创建人
    public String createTime;//创建时间
    public String account;//主播账号 用于推流拉流
    public String tradeId;//商户id
}
