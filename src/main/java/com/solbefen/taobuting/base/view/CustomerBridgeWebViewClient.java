package com.solbefen.taobuting.base.view;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Bridge client of the app's H5 pages: bridge messages go to JsBridge, web links (http, https, file ...)
 * load in the WebView, and any other scheme (weixin://, alipays://, tel: ...) is handed to the app that
 * handles it; a scheme no app handles is swallowed instead of showing an error page.
 */
public class CustomerBridgeWebViewClient extends BridgeWebViewClient {

    private static final List<String> WEB_SCHEMES = Arrays.asList("http", "https", "file", "about", "data", "javascript");

    public CustomerBridgeWebViewClient(BridgeWebView webView) {
        super(webView);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (super.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        if (scheme == null || WEB_SCHEMES.contains(scheme.toLowerCase(Locale.ROOT))) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (Exception ignored) {
        }
        return true;
    }
}
