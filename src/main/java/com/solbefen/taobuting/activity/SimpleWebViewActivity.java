/*
 * Shows one URL in a WebView with a swappable error panel. startWebView puts the URL in the "url"
 * extra, and onCreate reads it through init, configures the WebView, loads the URL and wires the
 * refresh text to reload. MyWebViewClient keeps http and https links inside the view and sends
 * other schemes to whichever app handles ACTION_VIEW. When a main-frame load fails, it hides the
 * WebView and shows error_layout, which errorRefresh reverses before reloading. The back key walks
 * the WebView history before closing the activity.
 */
package com.solbefen.taobuting.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.solbefen.taobuting.R;
import com.solbefen.taobuting.base.BaseActivity;
import com.solbefen.taobuting.base.LogUtils;
import com.solbefen.taobuting.chat.view.ProgressWebView;

@Deprecated
public class SimpleWebViewActivity extends BaseActivity {
    private static final String TAG = "SimpleWebViewActivity";
    public ProgressWebView mWebView;
    private String mUrl;
    private Bundle mExtras;
    private Intent mIntent;
    private boolean isLoading = false;
    private LinearLayout error_layout;
    private TextView refresh_now_text;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // fitsSystemWindows(true) keeps the content below the white status bar. autoDarkModeEnable
        // switches the status-bar icons to dark on light colors.
        ImmersionBar.with(this) .statusBarColor(R.color.white) .autoDarkModeEnable(true) .fitsSystemWindows(true) .init();
        setContentView(R.layout.activity_simple_webview);
        // init must run before the loadUrl below because it fills mUrl. A finish() call inside
        // init only schedules the close, so the rest of onCreate still runs.
        init();
        registerTopBar("");

        mWebView= findViewById(R.id.webview);

        error_layout= findViewById(R.id.error_layout);
        refresh_now_text= findViewById(R.id.refresh_now_text);
        WebSettings settings = mWebView.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMinimumFontSize(settings.getMinimumLogicalFontSize()); //设置最小的字体
        settings.setAllowFileAccess(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(true);
        settings.setDomStorageEnabled(true);
        mWebView.setVerticalScrollbarOverlay(true);
        // The client is set before the first loadUrl so that the initial page's redirects and
        // errors already go through MyWebViewClient.
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.loadUrl(mUrl);
        // This runs after findViewById, so refresh_now_text is already assigned when the listener
        // is attached.
        initListener();

    }
    private void initListener() {
        //重新加载
        refresh_now_text.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                errorRefresh();
            }
        });
    }
    @Override
    public void onBackPressed() {
        isLoading=false;
        //处理webview的返回键
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check prevents a second destroy. Nulling the field makes errorRefresh's
        // mWebView check fail once the view is gone.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView=null;
        }
    }
    public void init() {
        try {
            mIntent = getIntent();
            mExtras = mIntent.getExtras();
            // Missing extras close the activity. The return stops the next line from reading a
            // null Bundle.
            if(mExtras==null){
                finish();
                return;
            }
            mUrl=mExtras.getString("url");
            // An absent or empty "url" also closes the activity, with mUrl left null or empty.
            if(TextUtils.isEmpty(mUrl)){
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }
    private void errorRefresh(){
        // Reloads only when a URL exists and the WebView has not been destroyed; otherwise the
        // error panel stays.
        if(!TextUtils.isEmpty(mUrl)&&mWebView!=null){
            error_layout.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            mWebView.loadUrl(mUrl);
        }
    }
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false for a null url lets the WebView handle the load itself.
            if (url == null) return false;
            try {
                // Both "http" and "https" match this prefix. Anything else, such as "tel:123" or a
                // custom app scheme, goes to an external app through ACTION_VIEW.
                if (!url.startsWith("http")) {
                  Intent intent = new Intent("android.intent.action.VIEW",android.net.Uri.parse(url));
                  startActivity(intent);
                  return true;
                }
            } catch (Exception e) {//防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
            }
            //处理http和https开头的url
            view.loadUrl(url);
            // Loading manually and returning true keeps http(s) navigation inside this WebView.
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            isLoading=true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            isLoading=false;
        }
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only a failure of the top-level page swaps in the error panel. Failed images or
            // scripts inside a page leave the page visible.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.isForMainFrame()) {
                //网络异常
				error_layout.setVisibility(View.VISIBLE);
				mWebView.setVisibility(View.INVISIBLE);
			}
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			LogUtils.i("webview=","webError1111111");
			// From API 23 the request-based overload above reports main-frame errors, so this
			// older callback shows the error panel only on earlier versions.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				return;
			}
			//网络异常
			error_layout.setVisibility(View.VISIBLE);
			mWebView.setVisibility(View.INVISIBLE);
		}
	}
	
	
	/**
	 * Puts the URL under the "url" key that init reads, then starts the activity from the given
	 * context.
	 */
	public  static void startWebView(Context context,String url){
		Intent intent = new Intent(context, SimpleWebViewActivity.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	
}
