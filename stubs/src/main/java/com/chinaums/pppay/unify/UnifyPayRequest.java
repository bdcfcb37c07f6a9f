// Stand-in for the ChinaUMS unified pay plugin (com.chinaums.pppay.unify), which is not served.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    /** "01" WeChat, "02" UnionPay, "03"/"04" Alipay. */
    public String payChannel;
    /** The order payload from the server. */
    public String payData;
}
