/*
 * Checks the H5 container's utility handlers in one test, one after another. It covers stored
 * values read back to the page, clipboard copy and paste, notification permission status and
 * settings, the status bar height, a native pop-up dialog, and address selection passed on through
 * LiveEventBus. findText walks a view tree to press a dialog button by its label.
 */
package com.solbefen.taobuting.ui.h5_webview

import android.app.Dialog
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testutil.H5Page
import testutil.startBackend
import testutil.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [H5Page.Recorder::class])
class H5UtilityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startBackend()
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the label exactly, or
     * null when none matches.
     */
    private fun findText(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun job78_utilityCallsAnswerThePage() {
        MMKV.defaultMMKV().encode("accessToken", "tk1")
        MMKV.defaultMMKV().encode("h5cartCount", "3")
        val (activity, web) = H5Page.open()
        fun ask(name: String, data: Any = "{}") = H5Page.answer(web, H5Page.call(web, name, data))

        // With "key", the reply is an object holding that one key read from MMKV.
        assertEquals("tk1", JSONObject(ask("getLocalStorage", JSONObject().put("key", "accessToken"))!!).getString("accessToken"))
        // With a "keys" array, each name is read from MMKV with an "h5" prefix: "cartCount" is
        // answered from h5cartCount, stored as "3".
        assertEquals("3", JSONObject(ask("getLocalStorage", JSONObject().put("keys", JSONArray().put("cartCount")))!!).getString("cartCount"))

        assertEquals("copyToPasteboard", ask("copyToPasteboard", JSONObject().put("key", "券码ABC")))
        assertEquals("券码ABC", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        // getPasteboard answers asynchronously, so the reply is waited for before it is compared
        // with the text copied just before.
        val paste = H5Page.call(web, "getPasteboard")
        waitFor { H5Page.answer(web, paste) != null }
        assertEquals("券码ABC", H5Page.answer(web, paste))

        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // With notifications disabled on the shadowed NotificationManager, the status reply is
        // "0".
        assertEquals("0", ask("checkNotificationPermissionStatus"))
        assertEquals("goToNotificationPermissionSettings", ask("goToNotificationPermissionSettings"))
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertEquals("0", JSONObject(ask("getStatusBarHeight")!!).getString("bottomHeight"))

        val pop = JSONObject().put("title", "开通会员").put("content", "立享折扣").put("leftButton", "取消").put("rightButton", "去开通")
        assertEquals("presentPopView", ask("presentPopView", pop))
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // Pressing the right-hand button closes the dialog and calls the page under an empty call
        // name, with isSuccess true.
        findText(dialog.window!!.decorView, "去开通")!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(JSONObject(H5Page.lastCall(web, "")!!).getBoolean("isSuccess"))
        // A second pop-up is opened and then closed from the page with removePopView rather than
        // by a button.
        ask("presentPopView", pop)
        assertEquals("removePopView", ask("removePopView"))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        var address: String? = null
        // The observer is registered before selectAddress is sent, so the posted address data is
        // caught. The post arrives asynchronously, hence the wait.
        LiveEventBus.get<String>("lucky_bag_select_address_info").observeForever { address = it }
        H5Page.call(web, "selectAddress", JSONObject().put("addressId", "a9"))
        waitFor { address != null }
        assertEquals("a9", JSONObject(address!!).getString("addressId"))
    }
}
