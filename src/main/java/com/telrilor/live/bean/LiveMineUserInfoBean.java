/*
 * Serializable profile of the current user for the live room's mine page, with a nested
 * paid-membership record of icons and a flag. getMemberCardNo formats the card number for display
 * with part of it hidden.
 */
package com.telrilor.live.bean;

import java.io.Serializable;

//直播间 我的
public class LiveMineUserInfoBean implements Serializable {

    public String id;
    public String memberCardNo;
    public String username;
    public String nickname;
    public String mobile;
    public String email;
    public String sex;
    public String sexName;
    public String birthdayStr;
    public String addressDetail;
    public String zipCode;
    public String yBean;
    public String point;
    public String type;
    public String headPicUrl;
    public String userLevlName;
    public String userAddress;
    public PaidMember paidMember;

    public String getMemberCardNo() {
        try {
            // The characters at indices 3 to 5 are replaced by four asterisks, so "12345678"
            // becomes "123****78". A null number, or one shorter than three characters, throws,
            // and the catch then returns the label with no number.
            StringBuffer cardNoStr = new StringBuffer(memberCardNo);
            cardNoStr.replace(3, 6, "****");
            return "会员账号 " + cardNoStr.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "会员账号 ";
        }
    }

    public class PaidMember implements Serializable {
        public String vipIcon;
        public String vipIcon2x;
        public String vipIcon3x;
        public String tabIcon;
        public String tabIcon2x;
        public String tabIcon3x;
        public boolean paidMember;//是否为付费会员true 是 false 否
    }
}
