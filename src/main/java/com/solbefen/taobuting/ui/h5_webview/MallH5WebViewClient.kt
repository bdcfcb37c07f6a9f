/*
 * Switches the fragment between its page layout and its error layout as loads finish or fail, with
 * fragment.webIsError shared between the callbacks. A failure sets the flag, and the following
 * onPageFinished consumes it instead of showing the page, so the error layout stays up. Only a
 * finish with no error since the last one hides the error layout, shows the page and ends the
 * pull-to-refresh.
 */
package com.solbefen.taobuting.ui.h5_webview

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.blankj.utilcode.util.LogUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.solbefen.taobuting.base.view.CustomerBridgeWebViewClient
import com.solbefen.taobuting.base.view.ProgressBridgeView

internal class MallH5WebViewClient(view: ProgressBridgeView, private val fragment: MallH5Fragment) :
    CustomerBridgeWebViewClient(view as BridgeWebView) {


    override fun onPageStarted(webView: WebView?, s: String?, bitmap: Bitmap?) {
        super.onPageStarted(webView, s, bitmap)
    }

    /**
     * 网页加载完成
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        LogUtils.d("onPageFinished-->", url.toString())
        //页面加载成功，设置错误页面不显示、正常页面显示。
        if (fragment.webIsError) {
            fragment.webIsError = false
        } else {
            fragment.mBinding.errorLayout.visibility = View.GONE
            fragment.mBinding.refreshLayout.visibility = View.VISIBLE
            fragment.mBinding.refreshLayout.finishRefresh()
        }
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        //页面加载失败，设置错误页面显示、正常页面不显示。
        LogUtils.i("webview=", "webError1111111" + description + failingUrl)
        fragment.webIsError = true
        // From API 23 this overload only sets the flag and leaves the layouts to the request-based
        // overload below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return
        } else {
            fragment.mBinding.errorLayout.visibility = View.VISIBLE
            fragment.mBinding.refreshLayout.visibility = View.GONE
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        LogUtils.i("webview=", "webError222222")
        // Only a main-frame failure sets the flag and shows the error page; a failed subresource
        // leaves the next onPageFinished to show the page.
        if (request?.isForMainFrame == true) {
            fragment.webIsError = true
            fragment.mBinding.errorLayout.visibility = View.VISIBLE
            fragment.mBinding.refreshLayout.visibility = View.GONE
        }
    }
}
