package com.telrilor.live.square

import android.view.View
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.main_live.MainLivePageActivity
import com.telrilor.live.LiveActivity
import com.telrilor.live.utils.LiveConstants
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.clickShownText
import testutil.launch
import testutil.liveRoom
import testutil.logIn
import testutil.shownText
import testutil.startBackend
import testutil.waitFor
import testutil.waitForStarted

/** Job 61: the live square. */
@RunWith(RobolectricTestRunner::class)
class LiveSquareTest {
    @Before
    fun setUp() {
        startBackend()
    }

    @Test
    fun anchorBrowsesSquareAndOpensRoom() {
        logIn("10001")
        val square = launch(MainLivePageActivity::class.java)
        waitFor { square.shownText("小美的好物分享") != null }
        waitFor { square.findViewById<View>(R.id.img_live_start).visibility == View.VISIBLE }
        assertEquals("1", MMKV.defaultMMKV().decodeString("sp_anchor_id"))
        square.clickShownText("小美的好物分享")
        assertEquals(liveRoom("小美的好物分享")["number"], waitForStarted(LiveActivity::class.java).getStringExtra(LiveConstants.LIVE_NUM))
    }
}
