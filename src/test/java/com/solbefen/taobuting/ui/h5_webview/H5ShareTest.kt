/*
 * Checks the H5 share handlers with no WeChat app installed. Each handler replies with its own
 * name. The WeChat paths are checked through the share type stored in MainApplication.WECHATTYPE
 * and the callfrom value in MMKV. The picture share is checked through the file it saves under
 * shareImg, and the system share through the fail status it reports back to the page.
 */
package com.solbefen.taobuting.ui.h5_webview

import android.os.Environment
import backend.BackendServer
import backend.FileRoutes
import com.solbefen.taobuting.application.MainApplication
import com.tencent.mmkv.MMKV
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.H5Page
import testutil.startBackend
import testutil.waitFor
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [H5Page.Recorder::class])
class H5ShareTest {

    @Before
    fun setUp() {
        startBackend()
        FileRoutes.files()["/files/share/a.png"] = FileRoutes.png(200, 160, 0x3366CC)
    }

    /**
     * A getter, so the URL is built on each use, after setUp has run, rather than when the test
     * instance is created.
     */
    private val image get() = BackendServer.url("/files/share/a.png")
    /**
     * Counts the files in shareImg on external storage. A directory that does not exist yet gives
     * null and counts as 0.
     */
    private fun sharedImages() = File(Environment.getExternalStorageDirectory(), "shareImg").listFiles()?.size ?: 0

    @Test
    fun job75_shareHandlersHandTheContentToWeChatOrTheSystemShare() {
        // no WeChat app here: the WeChat SDK calls send nothing, the direct system share fails
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val (_, web) = H5Page.open()
        val link = JSONObject().put("type", "wechat").put("url", "https://h5.example/h5/goods.html")
            .put("title", "好物").put("description", "快来看").put("image", image)
        assertEquals("goToShare", H5Page.answer(web, H5Page.call(web, "goToShare", link)))
        assertEquals("shareWebpage", MainApplication.WECHATTYPE)
        assertEquals("h5", MMKV.defaultMMKV().decodeString("callfrom"))

        val pic = H5Page.call(web, "goToSharePic", JSONObject().put("type", "timeline").put("url", image))
        assertEquals("goToSharePic", H5Page.answer(web, pic))
        // The picture share downloads the image into shareImg, and the wait needs exactly one file
        // there.
        waitFor { sharedImages() == 1 }
        assertEquals("goToShareText", H5Page.answer(web, H5Page.call(web, "goToShareText", JSONObject().put("type", "wechat").put("text", "你好"))))
        assertEquals("goToShareVideo", H5Page.answer(web, H5Page.call(web, "goToShareVideo", link)))
        assertEquals("openMinProgram", H5Page.answer(web, H5Page.call(web, "openMinProgram", JSONObject().put("userName", "gh_1").put("type", "2"))))
        // The reply of goToShareMiniProgram is not checked. Only the share type switching to
        // shareMiniProgram is.
        H5Page.call(web, "goToShareMiniProgram", JSONObject().put("path", "pages/a").put("image", image).put("title", "小程序"))
        assertEquals("shareMiniProgram", MainApplication.WECHATTYPE)

        // urls is a JSON array turned into a string inside the message data, and here it holds the
        // same image twice.
        val system = H5Page.call(web, "goToSystemSharing", JSONObject().put("urls", JSONArray().put(image).put(image).toString()).put("text", "分享"))
        assertEquals("goToSystemSharing", H5Page.answer(web, system))
        waitFor { H5Page.lastCall(web, "goToSystemShareResult") != null }
        // With checkActivities(true), starting a share screen that nothing handles fails, and the
        // page is told status "fail" through goToSystemShareResult.
        assertEquals("fail", JSONObject(H5Page.lastCall(web, "goToSystemShareResult")!!).getString("status"))
    }
}
