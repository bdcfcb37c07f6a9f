// Stand-in for JsBridge's BridgeWebView: a WebView with a two-way message bridge to its page.
// Page -> app: the page navigates to "yy://" + URL-encoded JSON; BridgeWebViewClient hands the URL
// to handleBridgeUrl, which runs the handler named in it ({"handlerName","data","callbackId"}) or,
// for an answer to callHandler ({"responseId","responseData"}), the waiting CallBackFunction.
// App -> page: callHandler and handler answers run
// javascript:WebViewJavascriptBridge._handleMessageFromNative(<JSON>) with the same fields.
// BridgeWebViewClient also puts a small WebViewJavascriptBridge object into each loaded page.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    static final String SCHEME = "yy://";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private long nextCallbackId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler handlerName with data; its answer comes to responseCallback. */
    public void callHandler(String handlerName, String data, CallBackFunction responseCallback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (responseCallback != null) {
                String callbackId;
                synchronized (callbacks) {
                    callbackId = "java_cb_" + (++nextCallbackId);
                    callbacks.put(callbackId, responseCallback);
                }
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        sendToPage(message);
    }

    /** Handles one message URL from the page; returns false if the URL is not a bridge message. */
    boolean handleBridgeUrl(String url) {
        if (url == null || !url.startsWith(SCHEME)) {
            return false;
        }
        JSONObject message;
        try {
            message = new JSONObject(Uri.decode(url.substring(SCHEME.length())));
        } catch (JSONException e) {
            return true;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callback;
            synchronized (callbacks) {
                callback = callbacks.remove(responseId);
            }
            if (callback != null) {
                callback.onCallBack(message.optString("responseData", null));
            }
            return true;
        }
        BridgeHandler handler = handlers.get(message.optString("handlerName"));
        String callbackId = message.optString("callbackId", null);
        CallBackFunction answer = data -> {
            if (callbackId != null) {
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                sendToPage(response);
            }
        };
        if (handler != null) {
            handler.handler(message.optString("data", null), answer);
        }
        return true;
    }

    private void sendToPage(JSONObject message) {
        // JSON is a JavaScript expression; U+2028/2029 are the two characters it allows and JS strings do not.
        String json = message.toString().replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        String script = "javascript:WebViewJavascriptBridge._handleMessageFromNative(" + json + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(script);
        } else {
            post(() -> loadUrl(script));
        }
    }
}
