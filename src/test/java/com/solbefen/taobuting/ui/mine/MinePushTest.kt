/*
 * Drives push handling while the main page runs. deliver broadcasts an intent shaped like the push
 * SDK's to the app's own package, then runs the main looper so the receiver has acted before any
 * assertion. A notification click is sent as ACTION_FEEDBACK with TYPE_NOTIFICATION_CLICKED, and
 * an arriving message as ACTION_PUSH_MESSAGE. Pages opened in response are read from the newest
 * started intent's "load_url". The page controller is kept in a field so tearDown can destroy it
 * and clear the static popup state that outlives each test.
 */
package com.solbefen.taobuting.ui.mine

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.solbefen.taobuting.R
import com.solbefen.taobuting.application.MainApplication
import com.solbefen.taobuting.ui.h5_webview.MallH5Activity
import com.solbefen.taobuting.ui.main.MainPageActivity
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testutil.findShownText
import testutil.logIn
import testutil.startBackend
import testutil.startedIntents

/** Job 27 (and job 26's push entries): pushes delivered to TPNSMessageReceiver while the main page runs. */
@RunWith(RobolectricTestRunner::class)
class MinePushTest {

    /**
     * Null until openMain runs; mainRegistersPushUnlessTheUserTurnedItOff replaces it after
     * destroying the first page, so tearDown destroys the latest page only.
     */
    private var main: ActivityController<MainPageActivity>? = null

    @Before
    fun setUp() {
        startBackend()
        logIn("10001")
    }

    @After
    fun tearDown() {
        // the sticky click event and the cached popup live as long as the process
        main?.pause()?.stop()?.destroy()
        // These are static fields on MainApplication; clearing them keeps a popup cached by one
        // test from turning up in the next.
        MainApplication.messageUdeskPopup = null
        MainApplication.messageUdeskDialog = null
    }

    private fun openMain(): MainPageActivity {
        main = Robolectric.buildActivity(MainPageActivity::class.java).setup()
        startedIntents()
        return main!!.get()
    }

    private fun deliver(action: String, customContent: String, feedbackType: Int = 0) {
        val app = RuntimeEnvironment.getApplication()
        // setPackage limits the broadcast to this app's receivers; feedbackType stays 0 when the
        // delivery is a message rather than a click.
        app.sendBroadcast(Intent(action).setPackage(app.packageName)
            .putExtra(XGPushBaseReceiver.EXTRA_FEEDBACK_TYPE, feedbackType)
            .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, customContent))
        // Broadcast receivers run on the main looper; without idling it, the receiver would not
        // yet have acted when the test asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Shorthand for a notification click: the feedback action together with the clicked type.
     */
    private fun clicked(customContent: String) =
        deliver(XGPushBaseReceiver.ACTION_FEEDBACK, customContent, XGPushBaseReceiver.TYPE_NOTIFICATION_CLICKED)

    private fun lastLoadUrl(): Uri {
        val intent = startedIntents().last()
        assertEquals(MallH5Activity::class.java.name, intent.component?.className)
        return Uri.parse(intent.getStringExtra("load_url"))
    }

    @Test
    fun customerServicePushClickOpensTheServiceChat() {
        openMain()
        // The custom content is the JSON payload. Here the CUSTOMER_SERVICE topic leads to the
        // chat even though the type is REMIND; the next test sends REMIND without a topic and gets
        // the message centre.
        clicked("{\"topic\":\"CUSTOMER_SERVICE\",\"type\":\"REMIND\"}")
        assertEquals("10001", lastLoadUrl().getQueryParameter("customer_token"))
    }

    @Test
    fun remindPushClickOpensTheMessageCentre() {
        openMain()
        clicked("{\"type\":\"REMIND\"}")
        assert(lastLoadUrl().toString().endsWith("/h5/message-index.html"))
    }

    @Test
    fun serviceMessageShowsTopPopupThatOpensTheChat() {
        val activity = openMain()
        deliver(XGPushBaseReceiver.ACTION_PUSH_MESSAGE, "{\"topic\":\"CUSTOMER_SERVICE\",\"title\":\"客服消息\",\"content\":\"您的退款已处理\"}")
        var card: View = activity.window.decorView.findShownText("您的退款已处理")!!
        // Walks up from the message text to the enclosing ll_message card, which holds the title
        // and takes the click. The text must sit inside such a card.
        while (card.id != R.id.ll_message) card = card.parent as View
        assertEquals("客服消息", card.findViewById<TextView>(R.id.txt_title).text.toString())
        card.performClick()
        assertEquals("10001", lastLoadUrl().getQueryParameter("customer_token"))
    }

    @Test
    fun mainRegistersPushUnlessTheUserTurnedItOff() {
        openMain()
        // After a first start with nothing stored, the page has written 1 under
        // sp_xg_push_register; decodeInt returns the fallback 0 for a missing key.
        assertEquals(1, MMKV.defaultMMKV().decodeInt("sp_xg_push_register", 0))
        // The first page is destroyed before reopening, so only one main page runs at a time.
        main?.pause()?.stop()?.destroy()
        // 2 is the value the settings switch stores when push is turned off (see
        // SettingRulesTest); the reopened page must leave it as it is.
        MMKV.defaultMMKV().encode("sp_xg_push_register", 2)
        openMain()
        assertEquals(2, MMKV.defaultMMKV().decodeInt("sp_xg_push_register", 0))
    }
}
