/*
 * A Robolectric test of the viewer's side of an ended live. Viewer 10002 opens the summary screen
 * by live number, taps its one product to reach the H5 detail URL, and taps the anchor block to
 * reach the anchor's home page. Screens are started through launch() and destroyed after each
 * test.
 */
package com.telrilor.live.viewer

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solbefen.taobuting.ui.h5_webview.MallH5Activity
import com.telrilor.live.R
import com.telrilor.live.ui.anchor_info.LiveAnchorInfoActivity
import com.telrilor.live.ui.live_finish.LiveFinishActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.closeScreens
import testutil.launch
import testutil.liveRoom
import testutil.logIn
import testutil.rowAt
import testutil.startBackend
import testutil.waitFor
import testutil.waitForStarted

/** Job 72, the viewer's side: an ended live's summary, its goods (to the H5 detail) and the anchor's home. */
@RunWith(RobolectricTestRunner::class)
class LiveSummaryTest {
    @Before
    fun setUp() {
        startBackend()
        logIn("10002")
    }

    /**
     * Destroys every screen launch() started, so their event observers cannot react during later
     * tests.
     */
    @After
    fun tearDown() = closeScreens()

    @Test
    fun viewerOpensGoodsDetailAndAnchorHomeFromSummary() {
        val number = liveRoom("花花的美妆课堂")["number"] as String
        val summary = launch(LiveFinishActivity::class.java, "liveNum" to number)
        // The goods count text appears only after the summary has loaded; for a viewer, the more
        // button is GONE.
        waitFor { summary.findViewById<TextView>(R.id.txt_goods_num).text.toString() == "共1件商品" }
        assertEquals(View.GONE, summary.findViewById<View>(R.id.img_more).visibility)
        summary.findViewById<RecyclerView>(R.id.recycler_view).rowAt(0)!!.performClick()
        val detail = summary.waitForStarted(MallH5Activity::class.java).getStringExtra("load_url")!!
        // The URL must carry product 5004, the anchor's id 20003 and this live's number as
        // liveRoomId; the full URL is passed as the failure message.
        assertTrue(detail, detail.endsWith("/h5/product-detail.html?id=5004&anchorId=20003&liveRoomId=$number"))
        summary.findViewById<View>(R.id.ll_user_info).performClick()
        // Robolectric only records started activities, so the captured intent for the home page is
        // launched explicitly before its name is checked.
        val home = launch(LiveAnchorInfoActivity::class.java, summary.waitForStarted(LiveAnchorInfoActivity::class.java))
        waitFor { home.findViewById<TextView>(R.id.txt_name).text.toString() == "主播花花" }
    }
}
