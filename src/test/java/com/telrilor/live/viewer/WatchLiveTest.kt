package com.telrilor.live.viewer

import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.telrilor.live.LiveActivity
import com.telrilor.live.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.liveRoom
import testutil.logIn
import testutil.startBackend
import testutil.waitFor

@RunWith(RobolectricTestRunner::class)
class WatchLiveTest {
    @Before
    fun setUp() {
        startBackend()
        logIn("10002")
    }

    @Test
    fun watchLiveRoom() {
        val room = liveRoom("小美的好物分享")
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveActivity::class.java)
            .putExtra("LIVE_NUM", room["number"] as String)
        val activity = Robolectric.buildActivity(LiveActivity::class.java, intent).setup().get()
        waitFor { room["online"].toString().contains("10002") }
        println(activity.window.decorView)
    }
}
