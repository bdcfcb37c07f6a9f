/*
 * Carries payment parameters nested under payload, read through getters only. No constructor or
 * setter here assigns a field, so every value comes from outside this class, and any field absent
 * from the source stays null.
 */
package com.solbefen.taobuting.base.bean;

/**
 * WeChat Pay order sent by the H5 page ("wechatPay"): the fields of a PayReq.
 */
public class WechatPayBackBean {
    /**
     * payload is null when the source has no payload object, so callers must check it before
     * reading any field.
     */
    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    /**
     * Every field is a String, timeStamp included, so values pass on as text with no numeric
     * conversion.
     */
    public static class PayloadBean {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
