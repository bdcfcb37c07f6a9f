/*
 * Robolectric tests for the in-app web page container, each starting against the test backend
 * first. H5Page.open returns the activity and its web view, and H5Page.pages and H5Page.lastCall
 * read back the URLs the web view was given and the last payload of a named page call. The tests
 * drive the container's clients through the Robolectric WebView shadow: query parameters that set
 * the title bar and pull-to-refresh, user state sent to the page after an event bus post, back
 * navigation, the file chooser, the error page and a location prompt.
 */
package com.solbefen.taobuting.ui.h5_webview

import android.app.Activity
import android.content.Intent
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.solbefen.taobuting.R
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import testutil.H5Page
import testutil.startBackend
import testutil.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [H5Page.Recorder::class, H5Page.FileChooserResult::class])
class MallH5ContainerTest {

    @Before
    fun setUp() {
        startBackend()
    }

    @Test
    fun job4_pageLoadsWithAppParamsTitleBarAndGetsUserState() {
        // The stored web version is expected at the end of the loaded URL, after the app version,
        // version string and language that are added behind the page's own query.
        MMKV.defaultMMKV().encode("sp_web_version", "1.0.7")
        val (activity, web) = H5Page.open("https://h5.example/h5/my-collect.html?navigator=1&nativeTitle=商品收藏&nativeRefresh=1")
        assertEquals("https://h5.example/h5/my-collect.html?navigator=1&nativeTitle=商品收藏&nativeRefresh=1" +
            "&appVersion=10133&versionString=2.1.5&language=en&webVersion=1.0.7", H5Page.pages(web).single())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_title_bar).visibility)
        assertEquals("商品收藏", activity.findViewById<TextView>(R.id.txt_title).text.toString())

        MMKV.defaultMMKV().encode("uid", "10001")
        MMKV.defaultMMKV().encode("accessToken", "token-a")
        // The event bus delivers asynchronously, so the page call is polled for rather than read
        // at once.
        LiveEventBus.get<Boolean>("event_refresh_h5_user_info").post(true)
        waitFor { H5Page.lastCall(web, "userStatusOnChange") != null }
        // The page receives the user state as a JSON object holding the uid and access token just
        // written to MMKV.
        val state = JSONObject(H5Page.lastCall(web, "userStatusOnChange")!!)
        assertEquals("10001", state.getString("uid"))
        assertEquals("token-a", state.getString("accessToken"))
    }

    /**
     * Sends a downward drag to the refresh layout: pressed at y 100, moved to 150 and then to 900,
     * and released, so the finger travels 800 px at x 360.
     */
    private fun pullDown(activity: Activity) {
        val root = activity.window.decorView
        // The decor view is measured and laid out at 720 by 1280 first, so the refresh layout has
        // real bounds to take touch events in.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        val layout = activity.findViewById<View>(R.id.refresh_layout)
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_UP to 900f)) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 360f, y, 0))
        }
    }

    @Test
    fun pullToRefreshOnlyWhenThePageAsksForIt() {
        val (plain, plainWeb) = H5Page.open("https://h5.example/h5/index.html?pageType=1&webVersion=2.0.0")
        // This URL already carries webVersion=2.0.0, and nothing is added after language.
        assertEquals("https://h5.example/h5/index.html?pageType=1&webVersion=2.0.0&appVersion=10133&versionString=2.1.5&language=en",
            H5Page.pages(plainWeb).single())
        assertEquals(View.GONE, plain.findViewById<View>(R.id.ll_title_bar).visibility)
        pullDown(plain)
        // Without nativeRefresh=1 the drag must not reload the web view.
        assertEquals(0, shadowOf(plainWeb).reloadInvocations)

        val (refreshing, web) = H5Page.open("https://h5.example/h5/list.html?nativeRefresh=1")
        pullDown(refreshing)
        assertEquals(1, shadowOf(web).reloadInvocations)
    }

    @Test
    fun backWalksThePageHistoryThenClosesWithTheUrl() {
        val (activity, web) = H5Page.open("https://h5.example/h5/index.html")
        // Two history entries let the first back press step back once, and the second finds no
        // earlier entry.
        shadowOf(web).pushEntryToHistory("https://h5.example/h5/index.html")
        shadowOf(web).pushEntryToHistory("https://h5.example/h5/goods.html")
        activity.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries the first loaded URL in full, with the query parameters the container
        // added.
        assertEquals(H5Page.pages(web).first(), shadowOf(activity).resultIntent.getStringExtra("load_url"))
    }

    @Test
    fun fileChooserGivesThePickedFileToThePage() {
        val (activity, web) = H5Page.open()
        var picked: Array<Uri>? = null
        // Only the mode, accept types and the intent built here matter to the container's chooser.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        // Returning true means the container took over the callback, which this test captures in
        // picked.
        assertTrue(shadowOf(web).webChromeClient.onShowFileChooser(web, { picked = it }, params))
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.action)
        // Delivering RESULT_OK with a content URI must reach the callback as a one-element array.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        assertEquals("content://media/external/images/media/7", picked!!.single().toString())
    }

    @Test
    fun failedPageShowsTheRetryPage() {
        val (activity, web) = H5Page.open("https://h5.example/h5/index.html")
        val client = shadowOf(web).webViewClient
        // A var read by isForMainFrame, so the same request can later stand for a subresource.
        var mainFrame = true
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(H5Page.pages(web).first())
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        client.onReceivedError(web, request, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        // The error view is decided once the page finishes, after the error was reported for the
        // main frame.
        client.onPageFinished(web, request.url.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.error_layout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.refresh_layout).visibility)

        // The retry tap reloads the page, which adds a second recorded URL.
        activity.findViewById<View>(R.id.refresh_now_text).performClick()
        assertEquals(2, H5Page.pages(web).size)
        mainFrame = false // an image of the page fails: the page itself is shown
        client.onReceivedError(web, request, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_FILE_NOT_FOUND
            override fun getDescription() = "net::ERR_FILE_NOT_FOUND"
        })
        client.onPageFinished(web, request.url.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.error_layout).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.refresh_layout).visibility)
    }

    @Test
    fun pageAsksForTheLocationAndTheUserAllowsIt() {
        val (_, web) = H5Page.open()
        var allowed: Boolean? = null
        // The callback only records the allow flag; the origin and retain arguments are ignored.
        shadowOf(web).webChromeClient.onGeolocationPermissionsShowPrompt("https://h5.example") { _, allow, _ -> allowed = allow }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The prompt text begins with the requesting origin.
        assertEquals("https://h5.example 请求获取您的位置信息", shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog's click handler reaches the callback only after the main looper runs its
        // queued work.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, allowed)
    }
}
