/*
 * Checks that app scheme links, links wrapped inside an http URL, the web page helper and ARouter
 * paths each open the expected screen. Every launch is read from the application's shadow through
 * next(), which removes each started intent as it is read, so the assertions must follow the order
 * of the calls. Links whose path has no known target must start nothing at all.
 */
package com.solbefen.taobuting.ui.h5_webview

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.solbefen.taobuting.ui.login.LoginPwActivity
import com.solbefen.taobuting.ui.my_fans_follow.MyFansListActivity
import com.telrilor.library.commons.router.JumpUtils
import com.telrilor.live.LiveActivity
import com.telrilor.live.LiveCameraActivity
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

@RunWith(RobolectricTestRunner::class)
class RoutingTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each call consumes one started intent, and null means nothing more was started.
     */
    private fun next() = shadowOf(app).nextStartedActivity

    @Before
    fun setUp() {
        startBackend()
    }

    @Test
    fun job79_schemeAndRouterLinksOpenTheirScreens() {
        JumpUtils.toActivity("taobutingapp://tstlogin")
        assertEquals(LoginPwActivity::class.java.name, next().component?.className)

        // The body parameter is JSON, and its number field must arrive as the NUMBER extra of the
        // live room intent.
        JumpUtils.toActivity("taobutingapp://liveroom?body={\"number\":\"L100\"}")
        val room = next()
        assertEquals(LiveActivity::class.java.name, room.component?.className)
        assertEquals("L100", room.getStringExtra("NUMBER"))
        JumpUtils.toActivity("taobutingapp://LiveCamera")
        assertEquals(LiveCameraActivity::class.java.name, next().component?.className)

        // an http link that carries an app scheme is unwrapped
        JumpUtils.toActivity("https://h5.example/share.html?appschemekey=taobutingapp%3A%2F%2Ftstlogin")
        // The scheme in appschemekey is URL-encoded, so it is decoded before it is routed.
        assertEquals(LoginPwActivity::class.java.name, next().component?.className)

        // toTstWebActivity starts from a given activity, so its intent is found on that activity's
        // shadow rather than the application's.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        JumpUtils.toTstWebActivity(caller, "https://h5.example/h5/goods.html")
        assertEquals("https://h5.example/h5/goods.html", shadowOf(caller).nextStartedActivity.getStringExtra("load_url"))
        ARouter.getInstance().build("/app/MyFansListActivity").navigation()
        assertEquals(MyFansListActivity::class.java.name, next().component?.className)

        // paths without a target (not in the map, or the target is not in the app) open nothing
        JumpUtils.toActivity("taobutingapp://shoppingcar")
        JumpUtils.toActivity("taobutingapp://skudetail?body={\"skuId\":\"1\"}")
        // Neither of the two links may start anything, so one null check covers both.
        assertNull(next())
    }
}
