package com.jalronex.library.network.exception;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParseException;
import com.jalronex.library.utils.Tip;

import org.json.JSONObject;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

/**
 * What a failed request tells the user. A non-2xx answer carries the backend's envelope
 * {"code", "msg", ...}: errorCode/errorMsg come from it (the HTTP status when it has no code),
 * result keeps the whole body.
 */
public class ErrorInfo {

    private String errorCode;
    private String errorMsg;
    private String result;

    public ErrorInfo(Throwable throwable) {
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            errorCode = "-1";
            errorMsg = "网络连接失败，请检查网络";
        } else if (throwable instanceof InterruptedIOException) {
            errorCode = "-1";
            errorMsg = "网络连接超时，请稍后再试";
        } else if (throwable instanceof HttpStatusCodeException) {
            HttpStatusCodeException e = (HttpStatusCodeException) throwable;
            result = e.getResult();
            errorCode = String.valueOf(e.getStatusCode());
            errorMsg = "请求失败(" + e.getStatusCode() + ")";
            try {
                JSONObject body = new JSONObject(result);
                errorCode = body.optString("code", errorCode);
                errorMsg = body.optString("msg", errorMsg);
            } catch (Exception ignored) {
                // body is not JSON: keep the status
            }
        } else if (throwable instanceof ParseException) {
            errorCode = ((ParseException) throwable).getErrorCode();
            errorMsg = throwable.getMessage();
        } else if (throwable instanceof JsonParseException) {
            errorMsg = "数据解析失败";
        } else {
            errorMsg = throwable == null ? null : throwable.getMessage();
        }
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getResult() {
        return result;
    }

    public void showTip() {
        Tip.show(errorMsg);
    }

    /**
     * An expired or missing login (401) opens the login page.
     */
    public void checkLoginStatus() {
        if ("401".equals(errorCode)) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
        }
    }
}
