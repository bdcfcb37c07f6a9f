package com.solbefen.taobuting.base.bean;

/**
 * EventBus event posted by WXPayEntryActivity when WeChat Pay returns; result is "订单支付成功"
 * on success.
 */
public class WechatPayResult {
    public static final String SUCCESS = "订单支付成功";
    public static final String FAIL = "订单支付失败";
    public static final String CANCEL = "订单支付取消";

    private String result;

    public WechatPayResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
