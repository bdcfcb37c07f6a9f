/*
 * Chrome client for the fragment's web view. It forwards load progress to the progress view,
 * starts the page's file chooser with request code 100 and keeps its callback in
 * fragment.uploadMessage, and asks the user before granting geolocation to an origin.
 */
package com.solbefen.taobuting.ui.h5_webview

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.solbefen.taobuting.base.view.ProgressBridgeView
import com.jalronex.library.utils.Tip

internal class MallH5ChromeClient(private val progressView: ProgressBridgeView, private val fragment: MallH5Fragment) :
    WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        progressView.progressChange(newProgress)
        super.onProgressChanged(view, newProgress)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // A chooser callback still pending is answered with null and cleared first, so an earlier
        // page request is not left unanswered when a new one replaces it.
        fragment.uploadMessage?.run {
            onReceiveValue(null)
            fragment.uploadMessage = null
        }

        fragment.uploadMessage = filePathCallback
        val intent = fileChooserParams?.createIntent()
        try {
            fragment.startActivityForResult(intent, 100)
        } catch (e: ActivityNotFoundException) {
            fragment.uploadMessage = null
            Tip.show("Cannot Open File Chooser")
            return false
        }
        return true
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        val context = fragment.context
        // OK grants the origin, while cancel or dismissing the dialog denies it; the third
        // argument false means the choice is not retained. Without a callback or context no dialog
        // is built, and the request is denied at once.
        if (callback != null && context != null) {
            AlertDialog.Builder(context)
                .setMessage("$origin 请求获取您的位置信息")
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    callback.invoke(origin, true, false)
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    callback.invoke(origin, false, false)
                }
                .setOnCancelListener {
                    callback.invoke(origin, false, false)
                }
                .show()
        } else {
            callback?.invoke(origin, false, false)
        }
        super.onGeolocationPermissionsShowPrompt(origin, callback)
    }
}
