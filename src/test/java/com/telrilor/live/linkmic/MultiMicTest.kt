/*
 * Covers a multi-mic session from the host's side, plus one test as a guest in another anchor's
 * session. startMulti opens the session from the microphone menu. inviteToSeat1 sends the partner
 * an invite through the empty first seat, and partnerAccepts answers it by posting the invite
 * notice back with allowConnect "1". Checks read seat views by their numbered ids, the
 * mIsBeingMicrophoneMulti flag, the pusher, the RTC engine's users and transcoding URLs, toasts,
 * and notices per room. Each step relies on the state the helper before it leaves.
 */
package com.telrilor.live.linkmic

import android.view.View
import android.widget.TextView
import com.ss.bytertc.engine.RTCEngine
import com.ss.bytertc.engine.RTCRoomConfig
import com.ss.bytertc.engine.UserInfo
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler
import com.telrilor.live.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testutil.*

/** Job 56: host a six-seat multi-anchor mic session. */
@RunWith(RobolectricTestRunner::class)
class MultiMicTest {
    // A new room is opened for each test and closed in tearDown.
    private lateinit var room: AnchorRoom
    // The partner's live room number, read on every access, used to find its notices.
    private val partner get() = liveRoomOf("20002")!!

    @Before
    fun setUp() {
        startBackend()
        room = openAnchorRoom("10001")
    }

    @After
    fun tearDown() = room.close()

    private fun startMulti() {
        room.activity.findViewById<View>(R.id.ll_menu_microphone).performClick()
        room.activity.shownView<View>(R.id.ll_micro2)!!.performClick()
        // Seat taps only make sense once this flag shows the session running.
        waitFor { room.view.mIsBeingMicrophoneMulti }
    }

    /** Seat 1 (empty) → the online anchors → invite 主播阿强; the seat waits. */
    private fun inviteToSeat1() {
        room.activity.findViewById<View>(R.id.fl_microphone_add_1).performClick()
        waitFor { room.activity.shownText("主播阿强") != null }
        (room.activity.shownText("主播阿强")!!.parent as View).findViewById<View>(R.id.txt_state).performClick()
        // Seat 1's loading view turning visible is the sign that the invite is pending.
        waitFor { room.activity.findViewById<View>(R.id.fl_microphone_loading_1).visibility == View.VISIBLE }
    }

    private fun partnerAccepts() {
        // Sends the invite back whole with allowConnect "1". Seat 1's user info turning visible
        // marks the guest as seated, and the idle lets the host join RTC.
        val invite = lastNotice(partner, 40)!!
        invite.addProperty("allowConnect", "1")
        call("POST", "/api/tbt-mall-front-api/grapher/MLVB/dealConnectRequest", tokenOf("20002"), invite.toString())
        waitFor { room.activity.findViewById<View>(R.id.ll_microphone_user_info_1).visibility == View.VISIBLE }
        idleFor(2)
    }

    @Test
    fun hostAMultiMicSession() {
        startMulti()
        // The seat panel shows as soon as the session starts.
        assertEquals(View.VISIBLE, room.activity.findViewById<View>(R.id.ll_microphone_view).visibility)
        inviteToSeat1()
        partnerAccepts()
        assertEquals("主播阿强", room.activity.findViewById<TextView>(R.id.txt_microphone_user_name_1).text)
        // Once a guest is seated, the host stops its pusher and is the only user in the RTC room
        // named by its notice 41.
        assertFalse(room.view.mLivePusher.isPushing)
        val rtcRoom = lastNotice(room.number, 41)!!.get("rtcRoomId").asString
        assertEquals(listOf(room.number), RTCEngine.users(rtcRoom))

        // the guest's app joins: its picture goes to seat 1 and the mix goes to this room's push address
        val guest = lastNotice(partner, 51)!!
        // The guest joins with the token from its notice 51. Its picture fills seat 1, and the
        // host mixes to its own push address.
        RTCEngine.create(RuntimeEnvironment.getApplication(), "app", object : IRTCEngineEventHandler() {}, null)
            .joinRoom(guest.get("rtcToken").asString, rtcRoom, UserInfo(partner, ""),
                RTCRoomConfig(RTCEngine.ChannelProfile.CHANNEL_PROFILE_LIVE_BROADCASTING, true, true, true))
        idleFor(1)
        assertEquals(View.VISIBLE, room.activity.findViewById<View>(R.id.tx_video_microphone_1).visibility)
        assertEquals(listOf(room.view.liveRoomBean.livePushAddress), RTCEngine.transcodingUrls(rtcRoom))

        // Ending from the menu resumes the pusher, sends the guest notice 43 and hides the seat
        // panel.
        room.activity.findViewById<View>(R.id.ll_menu_microphone).performClick()
        room.activity.clickShownText("确定")
        waitFor { !room.view.mIsBeingMicrophoneMulti }
        idleFor(1)
        assertTrue(room.view.mLivePusher.isPushing)
        assertNotNull(lastNotice(partner, 43))
        assertEquals(View.INVISIBLE, room.activity.findViewById<View>(R.id.ll_microphone_view).visibility)
    }

    @Test
    fun aPendingSeatCanBeHungUp() {
        startMulti()
        inviteToSeat1()
        // Tapping a pending seat offers to hang it up. Confirming sends the invited anchor notice
        // 52 and hides the loading view.
        room.activity.findViewById<View>(R.id.fl_microphone_add_1).performClick()
        room.activity.clickShownText("确定")
        waitFor { lastNotice(partner, 52) != null }
        idleFor(1)
        assertEquals(View.INVISIBLE, room.activity.findViewById<View>(R.id.fl_microphone_loading_1).visibility)
    }

    @Test
    fun aGuestCanBeRemovedAndTheSessionGoesOn() {
        startMulti()
        inviteToSeat1()
        partnerAccepts()
        // Tapping a filled seat removes its guest with notice 43. The seat empties, the session
        // keeps running, and a toast names who left.
        room.activity.findViewById<View>(R.id.fl_microphone_add_1).performClick()
        room.activity.clickShownText("确定")
        waitFor { lastNotice(partner, 43) != null }
        waitFor { room.activity.findViewById<View>(R.id.ll_microphone_user_info_1).visibility == View.INVISIBLE }
        assertTrue(room.view.mIsBeingMicrophoneMulti)
        assertEquals("主播阿强已离开连麦", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefusedSeatIsFreedAndAnUnansweredOneIsReported() {
        startMulti()
        inviteToSeat1()
        // A refusal frees seat 1 with a toast naming the anchor. A notice 50 after a fresh invite
        // reports no response instead.
        val invite = lastNotice(partner, 40)!!
        invite.addProperty("allowConnect", "0")
        call("POST", "/api/tbt-mall-front-api/grapher/MLVB/dealConnectRequest", tokenOf("20002"), invite.toString())
        waitFor { room.activity.findViewById<View>(R.id.fl_microphone_loading_1).visibility == View.INVISIBLE }
        assertEquals("主播阿强拒绝了你的连麦邀请", ShadowToast.getTextOfLatestToast())

        inviteToSeat1()
        sendNotice(room.number, 50, """{"number":"$partner","name":"主播阿强"}""")
        assertEquals("主播阿强未响应连麦邀请", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun joinAnotherAnchorsMultiMicAsGuest() {
        val star = liveRoomOf("20001")!!
        // The star starts her own session and invites this room through the v2 request, so
        // answering makes this room a guest.
        call("POST", "/api/tbt-mall-front-api/grapher/MLVB/start?number=$star", tokenOf("20001"))
        call("POST", "/api/tbt-mall-front-api/grapher/MLVB/connectRequest/v2", tokenOf("20001"),
            """{"reqNumber":"$star","invitedNumber":"${room.number}","rtcProducer":"byteDance"}""")
        idleFor(1)
        room.activity.shownView<View>(R.id.ll_answer)!!.performClick()
        waitFor { room.view.mIsBeingMicrophoneMulti }
        idleFor(2)
        // As a guest, the room takes its RTC room from notice 51, stops its pusher and shows the
        // seat panel.
        val seats = lastNotice(room.number, 51)!!
        assertFalse(room.view.mLivePusher.isPushing)
        assertEquals(listOf(room.number), RTCEngine.users(seats.get("rtcRoomId").asString))
        assertEquals(View.VISIBLE, room.activity.findViewById<View>(R.id.ll_microphone_view).visibility)

        // The host closing the session ends it for the guest, which then pushes again.
        call("POST", "/api/tbt-mall-front-api/grapher/MLVB/close?number=$star", tokenOf("20001"))
        waitFor { !room.view.mIsBeingMicrophoneMulti }
        idleFor(1)
        assertTrue(room.view.mLivePusher.isPushing)
    }
}
