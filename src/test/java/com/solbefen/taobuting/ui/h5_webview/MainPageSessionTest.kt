/*
 * Checks what MainPageActivity does at start against the local backend. It refreshes a stored
 * session token, and it opens the H5 container for a link given in the launch intent, in a later
 * intent, or saved in MMKV under awakeUrl. Tokens are read from MMKV and checked against the
 * backend Store's accessTokens table, which maps each access token to its user id.
 */
package com.solbefen.taobuting.ui.h5_webview

import android.content.Intent
import android.net.Uri
import backend.Auth
import backend.Store
import com.jeremyliao.liveeventbus.LiveEventBus
import com.solbefen.taobuting.ui.main.MainPageActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.startBackend
import testutil.waitFor

@RunWith(RobolectricTestRunner::class)
class MainPageSessionTest {

    @Before
    fun setUp() {
        startBackend()
    }

    private fun tokens() = MMKV.defaultMMKV().decodeString("accessToken") to MMKV.defaultMMKV().decodeString("refresh_token")

    @Test
    fun job5_tokenIsRefreshedOnStartAndOnLoginStateChange() {
        // Auth.issue creates a token pair for user 10001 on the backend, which is stored in MMKV
        // as a logged-in session.
        val issued = Auth.issue("10001")
        MMKV.defaultMMKV().encode("accessToken", issued["access_token"] as String)
        MMKV.defaultMMKV().encode("refresh_token", issued["refresh_token"] as String)
        Robolectric.buildActivity(MainPageActivity::class.java).setup()

        // A refresh is detected by the stored refresh token changing. The new access token must
        // then map to the same user in the backend table.
        waitFor { tokens().second != issued["refresh_token"] }
        val first = tokens()
        assertEquals("10001", Store.table<String>("accessTokens")[first.first])

        // Posting true on event_login_state triggers a second refresh, which is compared with the
        // pair from the first.
        LiveEventBus.get<Boolean>("event_login_state").post(true)
        waitFor { tokens().second != first.second }
        assertEquals("10001", Store.table<String>("accessTokens")[tokens().first])
    }

    @Test
    fun job7_externalLinkOpensTheH5Container() {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("tbt://open?url=https://h5.example/h5/goods.html"))
        val main = Robolectric.buildActivity(MainPageActivity::class.java, link).setup()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MallH5Activity::class.java.name, started.component?.className)
        assertEquals("https://h5.example/h5/goods.html", started.getStringExtra("load_url"))
        // Once the link is opened, awakeUrl is left empty.
        assertEquals("", MMKV.defaultMMKV().decodeString("awakeUrl"))

        // A link arriving through newIntent on a running main page is opened the same way.
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tbt://open?url=https://h5.example/h5/order.html")))
        assertEquals("https://h5.example/h5/order.html", shadowOf(app).nextStartedActivity.getStringExtra("load_url"))
    }

    @Test
    fun awakeUrlIsKeptUntilMainOpensIt() {
        val app = RuntimeEnvironment.getApplication()
        // A link without a url parameter starts nothing.
        Robolectric.buildActivity(MainPageActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("tbt://open?from=ad"))).setup()
        assertNull(shadowOf(app).nextStartedActivity)

        // An awakeUrl already stored in MMKV is opened by the next main page start and then
        // emptied.
        MMKV.defaultMMKV().encode("awakeUrl", "https://h5.example/h5/coupon.html")
        Robolectric.buildActivity(MainPageActivity::class.java).setup()
        assertEquals("https://h5.example/h5/coupon.html", shadowOf(app).nextStartedActivity.getStringExtra("load_url"))
        assertEquals("", MMKV.defaultMMKV().decodeString("awakeUrl"))
    }
}
