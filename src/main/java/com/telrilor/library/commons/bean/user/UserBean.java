/*
 * Mutable holder with one getter and setter per field. The setters accept any value, null
 * included, without checks.
 */
package com.telrilor.library.commons.bean.user;

/**
 * Logged-in user: login flag, user token (ut) and member id.
 */
public class UserBean {

    /**
     * Defaults to false until setLoginState is called; ut and memberId start as null.
     */
    private boolean loginState;
    private String ut;
    private String memberId;

    public boolean isLoginState() {
        return loginState;
    }

    public void setLoginState(boolean loginState) {
        this.loginState = loginState;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
