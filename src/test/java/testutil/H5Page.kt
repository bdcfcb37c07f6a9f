package testutil

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.h5_webview.MallH5Activity
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView

/**
 * Plays the page side of the JsBridge: [call] sends a message the way the page script does (a "yy://"
 * navigation), [sent] reads the messages the app sent to the page. Needs @Config(shadows = [H5Page.Recorder::class]).
 */
object H5Page {
    private var nextId = 0

    /** Opens the H5 container on [url] as its callers do (extra load_url); returns it and its web view. */
    fun open(url: String = "https://h5.example/h5/index.html"): Pair<MallH5Activity, BridgeWebView> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MallH5Activity::class.java).putExtra("load_url", url)
        val activity = Robolectric.buildActivity(MallH5Activity::class.java, intent).setup().get()
        return activity to activity.findViewById(R.id.bridge_web_view)
    }

    /** The data of every call of the page's handler [name], in order. */
    fun calls(web: WebView, name: String): List<String> =
        sent(web).filter { it.optString("handlerName") == name }.map { it.optString("data") }

    /** Calls the app's handler [name] with [data]; returns the callback id its answer will carry. */
    fun call(web: WebView, name: String, data: Any = "{}"): String {
        val id = "cb_${++nextId}"
        val message = JSONObject().put("handlerName", name).put("data", data.toString()).put("callbackId", id)
        Shadow.extract<ShadowWebView>(web).webViewClient.shouldOverrideUrlLoading(web, "yy://" + Uri.encode(message.toString()))
        return id
    }

    /** Messages the app sent to the page so far ({handlerName, data} or {responseId, responseData}). */
    fun sent(web: WebView): List<JSONObject> = Shadow.extract<Recorder>(web).urls
        .filter { it.startsWith(PREFIX) }
        .map { JSONObject(it.removePrefix(PREFIX).removeSuffix(");")) }

    /** The pages (not bridge scripts) the web view was asked to load, in order. */
    fun pages(web: WebView): List<String> = Shadow.extract<Recorder>(web).urls.filter { !it.startsWith("javascript:") }

    /** The data of the last call of the page's handler [name], or null. */
    fun lastCall(web: WebView, name: String): String? =
        sent(web).lastOrNull { it.optString("handlerName") == name }?.optString("data")

    /** The app's answer to the page's call [id], or null. */
    fun answer(web: WebView, id: String): String? =
        sent(web).lastOrNull { it.optString("responseId") == id }?.optString("responseData")

    private const val PREFIX = "javascript:WebViewJavascriptBridge._handleMessageFromNative("

    /** ShadowWebView that keeps every URL it was asked to load; scripts run in the page and leave its URL as it was. */
    @Implements(WebView::class)
    class Recorder : ShadowWebView() {
        val urls = mutableListOf<String>()

        @Implementation
        override fun loadUrl(url: String) {
            urls += url
            if (!url.startsWith("javascript:")) super.loadUrl(url)
        }
    }

    /** The device WebView's FileChooserParams.parseResult (Robolectric has no WebView provider): the picked Uri on RESULT_OK. */
    @Implements(WebChromeClient.FileChooserParams::class)
    class FileChooserResult {
        companion object {
            @JvmStatic
            @Implementation
            fun parseResult(resultCode: Int, data: Intent?): Array<Uri>? =
                data?.data?.takeIf { resultCode == Activity.RESULT_OK }?.let { arrayOf(it) }
        }
    }
}
