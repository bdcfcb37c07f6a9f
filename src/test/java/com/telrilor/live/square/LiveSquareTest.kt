/*
 * Opens the live square directly and checks what it shows for each kind of user. The square has
 * tabs for live, upcoming, replay and followed rooms, and its entry button depends on whether the
 * logged-in user is an anchor. Every test starts the backend, and four of the five log in first.
 * Backend data can be changed before launch, as the preview-time and follow tests do. Navigation
 * is judged by which activity the square starts and the extras it carries.
 */
package com.telrilor.live.square

import android.view.View
import backend.AppData
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.h5_webview.MallH5Activity
import com.solbefen.taobuting.ui.live_search.LiveSearchPageActivity
import com.solbefen.taobuting.ui.main_live.MainLivePageActivity
import com.telrilor.live.LiveActivity
import com.telrilor.live.LivePlaybackActivity
import com.telrilor.live.utils.LiveConstants
import com.tencent.mmkv.MMKV
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.click
import testutil.clickShownText
import testutil.launch
import testutil.liveRoom
import testutil.logIn
import testutil.shownText
import testutil.startBackend
import testutil.waitFor
import testutil.waitForStarted

/** Job 61: the live square (started by its own intent: nothing in the app opens it). */
@RunWith(RobolectricTestRunner::class)
class LiveSquareTest {
    @Before
    fun setUp() {
        startBackend()
    }

    @Test
    fun anchorBrowsesTabsAndOpensRoom() {
        logIn("10001")
        val square = launch(MainLivePageActivity::class.java)
        waitFor { square.shownText("小美的好物分享") != null }
        waitFor { square.findViewById<View>(R.id.img_live_start).visibility == View.VISIBLE }
        // Loading the square as an anchor stores the anchor's id and number in MMKV.
        assertEquals("1", MMKV.defaultMMKV().decodeString("sp_anchor_id"))
        assertEquals("100001", MMKV.defaultMMKV().decodeString("sp_anchor_number"))
        square.clickShownText("预告")
        waitFor { square.shownText("花花周末零食专场") != null }
        square.clickShownText("回放")
        waitFor { square.shownText("花花的美妆课堂") != null }
        // The search bar opens the search page, and a room tap on the square afterwards still
        // starts the live activity.
        square.click(R.id.ll_search)
        waitForStarted(LiveSearchPageActivity::class.java)
        square.clickShownText("小美的好物分享")
        assertEquals(liveRoom("小美的好物分享")["number"], waitForStarted(LiveActivity::class.java).getStringExtra(LiveConstants.LIVE_NUM))
    }

    /** Rebuilt by the system (rotation, restore), the square still lists the rooms; a tap on the open tab scrolls it up. */
    @Test
    fun recreatedSquareStillWorks() {
        logIn("10001")
        // setup followed by recreate yields the rebuilt instance, which must still load the rooms.
        val square = Robolectric.buildActivity(MainLivePageActivity::class.java).setup().recreate().get()
        waitFor { square.shownText("小美的好物分享") != null }
        // exact = true matches the tab label as a whole rather than a longer text that contains
        // it.
        square.findViewById<View>(R.id.indicator).shownText("直播", exact = true)!!.performClick()
        square.clickShownText("小美的好物分享")
        assertEquals(liveRoom("小美的好物分享")["number"], waitForStarted(LiveActivity::class.java).getStringExtra(LiveConstants.LIVE_NUM))
    }

    /** A preview starting at the next midnight is labelled tomorrow. */
    @Test
    fun previewAtNextMidnightIsLabelledTomorrow() {
        // Start time is the next local midnight in the system zone. A test run on the 5th sets it
        // to the 6th at 00:00, which the upcoming tab must label tomorrow at 00:00.
        liveRoom("花花周末零食专场")["startTime"] = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val square = launch(MainLivePageActivity::class.java)
        square.clickShownText("预告")
        waitFor { square.shownText("花花周末零食专场") != null }
        assertTrue(square.shownText("明天 00:00 开播") != null)
    }

    @Test
    fun nonAnchorIsOfferedTheAnchorApplication() {
        logIn("10002")
        val square = launch(MainLivePageActivity::class.java)
        // A user who is not an anchor sees the sign-up button instead of the start button. Tapping
        // it opens the H5 page whose URL ends in the add-anchor path.
        waitFor { square.findViewById<View>(R.id.img_live_sign_up).visibility == View.VISIBLE }
        assertEquals(View.GONE, square.findViewById<View>(R.id.img_live_start).visibility)
        square.click(R.id.img_live_sign_up)
        assertTrue(waitForStarted(MallH5Activity::class.java).getStringExtra("load_url")!!.endsWith("/h5/add-anchor.html"))
    }

    @Test
    fun followedAnchorsEndedLiveOpensReplay() {
        logIn("10002")
        // The follow is written straight into the backend data before launch, so the followed tab
        // lists this anchor.
        AppData.relate("follows", "10002", "10001", true)
        val square = launch(MainLivePageActivity::class.java)
        square.clickShownText("关注")
        waitFor { square.shownText("测试用户") != null }
        // This anchor's live has ended, so tapping it opens playback with that room's videoUrl.
        square.clickShownText("测试用户")
        val replay = waitForStarted(LivePlaybackActivity::class.java)
        assertEquals(liveRoom("我的第一场直播")["videoUrl"], replay.getStringExtra("videoUrl"))
    }
}
