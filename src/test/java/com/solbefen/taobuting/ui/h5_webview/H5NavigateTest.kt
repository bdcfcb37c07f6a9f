/*
 * Drives the H5 container's native navigation handlers through page messages and checks which
 * screens they open. Each message is sent with H5Page.call and its reply is read with
 * H5Page.answer. The started intent is taken from the Robolectric shadow of the page's activity,
 * so the assertions inspect intents rather than running the target screens. The second test shows
 * a different path: with a stored uid and token, the login message opens nothing and instead
 * reports the user to the page.
 */
package com.solbefen.taobuting.ui.h5_webview

import android.app.Activity
import android.content.Intent
import com.solbefen.taobuting.ui.login.LoginPwActivity
import com.solbefen.taobuting.ui.main.MainPageActivity
import com.solbefen.taobuting.ui.short_live.ShortLivePagerActivity
import com.solbefen.taobuting.ui.short_live.ShortVideoPicDetailActivity
import com.solbefen.taobuting.ui.short_live.issue.ShortVideoIssueActivity
import com.telrilor.live.LiveActivity
import com.tencent.mmkv.MMKV
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.H5Page
import testutil.startBackend

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [H5Page.Recorder::class])
class H5NavigateTest {

    @Before
    fun setUp() {
        startBackend()
    }

    @Test
    fun job77_pageOpensNativeScreens() {
        val (activity, web) = H5Page.open("https://h5.example/h5/index.html")
        val shadow = shadowOf(activity)
        // Each handler used here replies with its own name. The helper checks that reply, then
        // pops the next recorded started intent, so every call must start exactly one activity or
        // the later checks read the wrong intent.
        fun next(name: String, data: JSONObject): Intent {
            assertEquals(name, H5Page.answer(web, H5Page.call(web, name, data)))
            return shadow.nextStartedActivity
        }

        val newWeb = next("createNewWebView", JSONObject().put("url", "goods.html?id=1"))
        assertEquals(MallH5Activity::class.java.name, newWeb.component?.className)
        assertEquals("https://h5.example/h5/goods.html?id=1&rn=1", newWeb.getStringExtra("load_url"))
        // Returning RESULT_OK with a load_url from the new WebView makes the opening page receive
        // that URL through goBackRefuseData.
        shadow.receiveResult(newWeb, Activity.RESULT_OK, Intent().putExtra("load_url", "https://h5.example/h5/goods.html?id=1&rn=1"))
        assertEquals("https://h5.example/h5/goods.html?id=1&rn=1", H5Page.lastCall(web, "goBackRefuseData"))

        assertEquals(LoginPwActivity::class.java.name, next("goToLogin", JSONObject()).component?.className)
        assertEquals("L100", next("goToLiveRoom", JSONObject().put("liveNumber", "L100")).getStringExtra("live_num"))
        val video = next("goToShortVideoDetailPage", JSONObject().put("id", "p1"))
        assertEquals(ShortLivePagerActivity::class.java.name, video.component?.className)
        // The single post id travels inside a JSON array in the "posts" extra, so it is read from
        // element 0.
        assertEquals("p1", JSONArray(video.getStringExtra("posts")).getJSONObject(0).getString("id"))
        val pic = next("goToShortVideoPicDetailPage", JSONObject().put("id", "p2"))
        assertEquals(ShortVideoPicDetailActivity::class.java.name to "p2", pic.component?.className to pic.getStringExtra("short_video_id"))
        assertEquals(MainPageActivity::class.java.name, next("goToHomePage", JSONObject().put("type", "5")).component?.className)
        // Type "5" goes with the value sp_page_main_mine, which is stored under
        // sp_main_page_check_item before the main page opens.
        assertEquals("sp_page_main_mine", MMKV.defaultMMKV().decodeString("sp_main_page_check_item"))
        val publish = next("goToAddShortVideoPage", JSONObject().put("reference", "https://h5.example/h5/topic.html?topicId=7"))
        // The topic id is taken from the query of the reference URL: "topic.html?topicId=7" yields
        // "7".
        assertEquals(ShortVideoIssueActivity::class.java.name to "7", publish.component?.className to publish.getStringExtra("topicId"))
        val scheme = next("openAppBySchema", JSONObject().put("schema", "weixin://dl/business/?t=abc"))
        assertEquals("weixin://dl/business/?t=abc", scheme.dataString)
        assertTrue(scheme.hasCategory(Intent.CATEGORY_BROWSABLE))
        // The schema opens an implicit, browsable intent with no component, so the system chooses
        // which app handles it.
        assertNull(scheme.component)
        val browser = next("openBrowser", JSONObject().put("url", "https://www.example.com/a"))
        assertEquals(Intent.ACTION_VIEW to "https://www.example.com/a", browser.action to browser.dataString)

        assertEquals("goToWebview", H5Page.answer(web, H5Page.call(web, "goToWebview", JSONObject().put("url", "cart.html"))))
        // goToWebview loads the resolved URL in the same WebView rather than starting a new
        // activity, so it is checked through the pages that WebView loaded.
        assertEquals("https://h5.example/h5/cart.html", H5Page.pages(web).last())
        H5Page.call(web, "goBack", JSONObject())
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // goBack finishes the container with RESULT_OK. The result carries the starting page's URL
        // with query parameters added by the container, and only the prefix is pinned.
        assertTrue(shadow.resultIntent.getStringExtra("load_url")!!.startsWith("https://h5.example/h5/index.html?appVersion=10133"))
    }

    @Test
    fun loggedInUserIsToldToThePageInsteadOfOpeningLogin() {
        // Both uid and accessToken are set before the page opens, so the container sees a
        // logged-in user from the start.
        MMKV.defaultMMKV().encode("uid", "10001")
        MMKV.defaultMMKV().encode("accessToken", "tk")
        val (activity, web) = H5Page.open()
        H5Page.call(web, "goToLogin", JSONObject())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("10001", JSONObject(H5Page.lastCall(web, "userStatusOnChange")!!).getString("uid"))
    }
}
