/*
 * Process-wide holder of the current user bean. While none is held, the getters return empty
 * strings or a fresh UserBean, and loginOut drops it.
 */
package com.telrilor.library.commons.bean.user;

import android.text.TextUtils;

/**
 * 用户
 */
public enum GlobalUser {
    INSTANCE;
    private UserBean bean = null;

    public boolean isLogin() {
        // Needs a bean, its login flag and a non-empty ut.
        return bean != null && bean.isLoginState() && !TextUtils.isEmpty(bean.getUt());
    }

    public String getLoginUt() {
        return bean == null ? "" : bean.getUt();
    }

    public String getMemberId() {
        return bean == null ? "" : bean.getMemberId();
    }

    public UserBean getUserInfo() {
        return bean == null ? new UserBean() : bean;
    }

    public void loginOut() {
        bean = null;
    }
}
