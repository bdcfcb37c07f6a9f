/*
 * Callbacks a view implements for a request's start, error and finish.
 */
package com.telrilor.library.commons.mvp;

public interface BaseView {
    void onNetStart(String method, String msg);

    void onNetError(String method, String msg);

    void onNetFinish(String method, String msg);
}
