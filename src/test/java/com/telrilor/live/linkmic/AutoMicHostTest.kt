/*
 * Runs auto-mic activity 301 from the host room of user 20001, using backend calls under other
 * users' tokens to play the invited anchors. openActivity walks the menu to an activity id, and
 * the tests then follow notices of types 40, 41 and 43 and the enroll table to drive the queue:
 * inviting, answering, moving to the next anchor and ending. One test reopens the room as anchor
 * 20003 to watch the queue from a waiting anchor's side, and tearDown closes whichever room is
 * current.
 */
package com.telrilor.live.linkmic

import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.Store
import com.ss.bytertc.engine.RTCEngine
import com.telrilor.live.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testutil.*

/** Job 58: run a reserved auto-mic activity as its host (the seeded activity 301 of 主播小美). */
@RunWith(RobolectricTestRunner::class)
class AutoMicHostTest {
    // Reassigned when a test switches anchors, so tearDown closes the room last opened.
    private lateinit var room: AnchorRoom
    // Room number of anchor 20002's live room; the !! fails if that anchor has none.
    private val second get() = liveRoomOf("20002")!!

    @Before
    fun setUp() {
        startBackend()
        room = openAnchorRoom("20001")
    }

    @After
    fun tearDown() = room.close()

    private fun enrollStatus(name: String) =
        Store.table<Map<String, Any?>>("live.enrolls").values.first { it["activityId"] == "301" && it["name"] == name }["connectStatus"]

    /** Menu → auto mic → activity id → its info. */
    private fun openActivity(id: String) {
        room.activity.findViewById<View>(R.id.ll_menu_microphone).performClick()
        room.activity.shownView<View>(R.id.ll_micro3)!!.performClick()
        room.activity.shownView<EditText>(R.id.edt_number)!!.setText(id)
        room.activity.shownView<View>(R.id.txt_confirm)!!.performClick()
        // Gives the activity lookup a second before the caller checks the result.
        idleFor(1)
    }

    private fun startActivity301() {
        openActivity("301")
        waitFor { room.activity.shownView<View>(R.id.txt_start) != null }
        room.activity.shownView<View>(R.id.txt_start)!!.performClick()
        waitFor { room.view.mIsBeingPK }
    }

    @Test
    fun runAnAutoMicActivity() {
        openActivity("301")
        waitFor { room.activity.shownView<TextView>(R.id.txt_title) != null }
        assertEquals("周末好物连麦夜", room.activity.shownView<TextView>(R.id.txt_title)!!.text)
        // Two anchors are enrolled in activity 301.
        assertEquals("(2)", room.activity.shownView<TextView>(R.id.txt_list_num)!!.text)
        room.activity.shownView<View>(R.id.txt_start)!!.performClick()
        waitFor { room.view.mIsBeingPK }
        assertEquals(View.VISIBLE, room.activity.findViewById<View>(R.id.ll_microphone_auto).visibility)
        assertEquals("主播阿强", room.activity.findViewById<TextView>(R.id.txt_microphone_auto_user).text)

        // the first anchor in the queue answers: the host's RTC engine joins the session's room
        val invite = lastNotice(second, 40)!!
        // Accepting the invite notice with allowConnect "1" makes 20002 answer it through the
        // backend.
        invite.addProperty("allowConnect", "1")
        call("POST", "/api/tbt-mall-front-api/grapher/MLVB/dealConnectRequest", tokenOf("20002"), invite.toString())
        idleFor(2)
        // The host's RTC room from notice 41 holds only the host, and the CDN push stops while
        // linked.
        waitFor { RTCEngine.users(lastNotice(room.number, 41)!!.get("rtcRoomId").asString) == listOf(room.number) }
        assertFalse(room.view.mLivePusher.isPushing)

        room.activity.findViewById<View>(R.id.txt_microphone_auto_next).performClick()
        waitFor { room.activity.findViewById<TextView>(R.id.txt_microphone_auto_user).text == "主播花花" }
        // Moving on marks the previous anchor's enroll COMPLETED and invites the next.
        assertEquals("COMPLETED", enrollStatus("主播阿强"))
        assertEquals("正在邀请连麦…", room.activity.findViewById<TextView>(R.id.txt_microphone_auto_await_tip).text)

        room.activity.findViewById<View>(R.id.ll_microphone_auto_list).performClick()
        waitFor { room.activity.shownView<TextView>(R.id.txt_linked_num)?.text == "已连麦1人" }
        // 主播花花 waits with no live room: NOT_LIVE, which the list does not count as waiting
        assertEquals("待连麦0人", room.activity.shownView<TextView>(R.id.txt_no_link_num)!!.text)

        room.activity.findViewById<View>(R.id.txt_microphone_auto_next).performClick()
        // At the last anchor, next asks to end; confirming leaves the session and pushing resumes.
        waitFor { room.activity.shownText("已是最后一位连麦主播，是否结束连麦？") != null }
        room.activity.clickShownText("确定")
        waitFor { !room.view.mIsBeingPK }
        idleFor(1)
        assertTrue(room.view.mLivePusher.isPushing)
        // The auto-mic panel ends INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, room.activity.findViewById<View>(R.id.ll_microphone_auto).visibility)
    }

    @Test
    fun aBlankOrUnknownActivityIdIsRefused() {
        openActivity(" ")
        // A blank id is refused without leaving the input dialog.
        assertTrue(room.activity.shownView<View>(R.id.edt_number) != null)
        room.activity.shownView<EditText>(R.id.edt_number)!!.setText("999")
        Thread.sleep(450) // the button ignores a second tap within 400 ms
        room.activity.shownView<View>(R.id.txt_confirm)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "活动不存在" }
    }

    @Test
    fun anActivityCannotStartWhileTheHostIsInvitedElsewhere() {
        // 20002 invites the host first, so starting the activity is refused with a toast.
        call("POST", "/api/tbt-mall-front-api/grapher/MLVB/connectRequest", tokenOf("20002"),
            """{"reqNumber":"$second","invitedNumber":"${room.number}","rtcProducer":"byteDance"}""")
        openActivity("301")
        waitFor { room.activity.shownView<View>(R.id.txt_start) != null }
        room.activity.shownView<View>(R.id.txt_start)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "您正在连麦中" }
        assertFalse(room.view.mIsBeingPK)
    }

    @Test
    fun aGuestLeavingKeepsTheActivityGoing() {
        startActivity301()
        val invite = lastNotice(second, 40)!!
        invite.addProperty("allowConnect", "1")
        call("POST", "/api/tbt-mall-front-api/grapher/MLVB/dealConnectRequest", tokenOf("20002"), invite.toString())
        idleFor(2)
        // The guest disconnects; notice 43 reaches the host, yet the session stays and next still
        // advances.
        call("PUT", "/api/tbt-mall-front-api/grapher/MLVB/disconnect", tokenOf("20002"),
            """{"reqNumber":"${room.number}","sessionKey":"${invite.get("sessionKey").asString}","rtcProducer":"byteDance"}""")
        waitFor { lastNotice(room.number, 43) != null }
        idleFor(1)
        assertTrue(room.view.mIsBeingPK)
        assertEquals(View.VISIBLE, room.activity.findViewById<View>(R.id.ll_microphone_auto).visibility)
        room.activity.findViewById<View>(R.id.txt_microphone_auto_next).performClick()
        waitFor { room.activity.findViewById<TextView>(R.id.txt_microphone_auto_user).text == "主播花花" }
    }

    @Test
    fun aQueuedAnchorSeesItsPlaceUntilItsTurn() {
        // The host's number is kept before its room closes, and its actions are then sent over
        // HTTP with 20001's token.
        val star = room.number
        room.close()
        room = openAnchorRoom("20003")
        call("POST", "/api/tbt-mall-front-api/grapher/MLVB/startAutoConnectRequest?activityId=301", tokenOf("20001"),
            """{"reqNumber":"$star","rtcProducer":"byteDance"}""")
        waitFor { room.activity.findViewById<View>(R.id.ll_microphone_auto_queue_num).isShown }
        // The waiting anchor sees queue position 1 until the host calls next, then answers and the
        // position is hidden.
        assertEquals("1", room.activity.findViewById<TextView>(R.id.txt_microphone_auto_queue_num).text)

        call("PUT", "/api/tbt-mall-front-api/grapher/MLVB/connectNextRequest?activityId=301", tokenOf("20001"),
            """{"reqNumber":"$star"}""")
        waitFor { room.activity.shownView<View>(R.id.ll_answer) != null }
        room.activity.shownView<View>(R.id.ll_answer)!!.performClick()
        waitFor { room.view.mIsBeingPK }
        assertFalse(room.activity.findViewById<View>(R.id.ll_microphone_auto_queue_num).isShown)
    }
}
