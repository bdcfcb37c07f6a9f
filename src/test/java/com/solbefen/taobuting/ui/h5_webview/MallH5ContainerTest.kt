package com.solbefen.taobuting.ui.h5_webview

import android.app.Activity
import android.content.Intent
import android.view.View
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.solbefen.taobuting.R
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.H5Page
import testutil.startBackend
import testutil.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [H5Page.Recorder::class])
class MallH5ContainerTest {

    @Before
    fun setUp() {
        startBackend()
    }

    private fun open(url: String): MallH5Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MallH5Activity::class.java).putExtra("load_url", url)
        return Robolectric.buildActivity(MallH5Activity::class.java, intent).setup().get()
    }

    private fun web(activity: Activity): BridgeWebView = activity.findViewById(R.id.bridge_web_view)

    @Test
    fun job4_pageLoadsWithAppParamsTitleBarAndGetsUserState() {
        MMKV.defaultMMKV().encode("sp_web_version", "1.0.7")
        val activity = open("https://h5.example/h5/my-collect.html?navigator=1&nativeTitle=商品收藏&nativeRefresh=1")
        val web = web(activity)
        assertEquals("https://h5.example/h5/my-collect.html?navigator=1&nativeTitle=商品收藏&nativeRefresh=1" +
            "&appVersion=10133&versionString=2.1.5&language=en&webVersion=1.0.7", H5Page.pages(web).single())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_title_bar).visibility)

        MMKV.defaultMMKV().encode("uid", "10001")
        MMKV.defaultMMKV().encode("accessToken", "token-a")
        LiveEventBus.get<Boolean>("event_refresh_h5_user_info").post(true)
        waitFor { H5Page.lastCall(web, "userStatusOnChange") != null }
        val state = JSONObject(H5Page.lastCall(web, "userStatusOnChange")!!)
        assertEquals("10001", state.getString("uid"))
        assertEquals("token-a", state.getString("accessToken"))
    }
}
