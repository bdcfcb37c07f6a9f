package com.telrilor.library.commons.mvp;

/**
 * View side of the MVP pair: told when a request starts, fails and finishes.
 */
public interface BaseView {
    void onNetStart(String method, String msg);

    void onNetError(String method, String msg);

    void onNetFinish(String method, String msg);
}
