/*
 * Robolectric tests of the live replay screen, which is launched with a seeded room's number and
 * video URL. One test checks that the player is running, then follows the anchor, opens the goods
 * list, opens the anchor dialog and sends a comment. The other signs the room's own anchor in and
 * deletes the replay from the more menu. The replay screen is destroyed after each test.
 */
package com.telrilor.live.viewer

import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.SocialRoutes
import com.telrilor.live.LivePlaybackActivity
import com.telrilor.live.R
import com.telrilor.live.ui.anchor_info.dialog.LiveAnchorInfoDialog
import com.tencent.rtmp.TXLivePlayer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testutil.allViews
import testutil.click
import testutil.closeScreens
import testutil.launch
import testutil.liveRoom
import testutil.logIn
import testutil.shownText
import testutil.shownView
import testutil.signInAnchor
import testutil.startBackend
import testutil.waitFor

/** Job 71: watching a live replay. */
@RunWith(RobolectricTestRunner::class)
class ReplayTest {
    @Before
    fun setUp() {
        startBackend()
        logIn("10002")
    }

    /**
     * Destroys the launched replay, so its event observers cannot react during later tests.
     */
    @After
    fun tearDown() = closeScreens()

    @Test
    fun watchReplayFollowAndSeeGoods() {
        val room = liveRoom("花花的美妆课堂")
        val replay = launch(LivePlaybackActivity::class.java, "number" to room["number"] as String, "videoUrl" to room["videoUrl"] as String)
        // The anchor's name shows once the replay's room info has loaded; the player and buttons
        // are checked only after that.
        waitFor { replay.findViewById<TextView>(R.id.txt_user_name).text.toString() == "主播花花" }
        // mLivePlayer is private, so reflection is used to read it and confirm playback actually
        // started.
        val player = LivePlaybackActivity::class.java.getDeclaredField("mLivePlayer").apply { isAccessible = true }
        assertTrue((player.get(replay) as TXLivePlayer).isPlaying)
        replay.click(R.id.txt_follow)
        // After the follow, the backend holds 10002 following 20003, and the follow button is
        // GONE.
        waitFor { SocialRoutes.follows("10002", "20003") && replay.findViewById<View>(R.id.txt_follow).visibility == View.GONE }
        replay.click(R.id.img_live_goods)
        waitFor { replay.shownText("保湿补水面膜 10片") != null }
        replay.findViewById<View>(R.id.ll_user_info).performClick()
        // The anchor info opens as a LiveAnchorInfoDialog inside the activity's own view tree, so
        // the views are scanned rather than the latest dialog being read.
        waitFor { replay.window.decorView.allViews().any { it is LiveAnchorInfoDialog } }
        replay.click(R.id.edit_text)
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(R.id.edit).setText("回放真好看")
        input.findViewById<View>(R.id.send_text).performClick()
        // The sent comment appears in chat_list as a text ending with the message, since the row
        // may carry a prefix before it.
        waitFor { replay.findViewById<View>(R.id.chat_list).allViews().any { it is TextView && it.text.endsWith("回放真好看") } }
    }

    /** On the anchor's own replay "more" offers delete (style 9); deleting closes the replay. */
    @Test
    fun anchorDeletesOwnReplay() {
        // 10001 is the anchor of this room, so the replay shows their own name and the more menu
        // includes delete.
        signInAnchor("10001")
        val room = liveRoom("我的第一场直播")
        val replay = launch(LivePlaybackActivity::class.java, "number" to room["number"] as String, "videoUrl" to room["videoUrl"] as String)
        waitFor { replay.findViewById<TextView>(R.id.txt_user_name).text.toString() == "测试用户" }
        replay.click(R.id.img_more)
        assertTrue(replay.shownView<View>(R.id.ll_report) != null)
        replay.shownView<View>(R.id.ll_delete)!!.performClick()
        waitFor { replay.shownView<View>(R.id.tv_confirm) != null }
        replay.shownView<View>(R.id.tv_confirm)!!.performClick()
        // Confirming the delete marks the seeded room map as deleted and finishes the replay
        // screen.
        waitFor { room["deleted"] == true && replay.isFinishing }
    }
}
