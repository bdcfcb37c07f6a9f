/*
 * Exercises link mic between two anchors from both ends: this room invites the partner from the
 * online list, or the partner invites this room. The partner's side is played by backend calls
 * made with its token. Outcomes are read from the view's mIsBeingPK flag, its live pusher, the
 * users and transcoding URLs the RTC engine records per RTC room, the popups shown, and the
 * numbered notices each room received. inviteFromList and partnerInvites open a request from
 * either side, and partnerAnswers settles the partner's latest invite, so the tests chain these in
 * order.
 */
package com.telrilor.live.linkmic

import android.view.View
import com.ss.bytertc.engine.RTCEngine
import com.ss.bytertc.engine.RTCRoomConfig
import com.ss.bytertc.engine.UserInfo
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler
import com.telrilor.live.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testutil.*

/** Jobs 54 and 55: link mic (PK) with another anchor, as the inviter and as the invited. */
@RunWith(RobolectricTestRunner::class)
class LinkMicPkTest {
    // A new room is opened for each test and closed in tearDown.
    private lateinit var room: AnchorRoom
    // Read on every access; the partner's live room number is used both in request bodies and to
    // look up its notices.
    private val partner get() = liveRoomOf("20002")!!

    @Before
    fun setUp() {
        startBackend()
        room = openAnchorRoom("10001")
    }

    @After
    fun tearDown() = room.close()

    /** Menu → link mic → the online anchors → apply to 主播阿强; the waiting popup shows. */
    private fun inviteFromList(name: String = "主播阿强") {
        room.activity.findViewById<View>(R.id.ll_menu_microphone).performClick()
        room.activity.shownView<View>(R.id.ll_micro1)!!.performClick()
        waitFor { room.activity.shownText(name) != null }
        (room.activity.shownText(name)!!.parent as View).findViewById<View>(R.id.txt_state).performClick()
        // The waiting popup's cancel button appearing marks the request as sent.
        waitFor { room.activity.shownView<View>(R.id.txt_cancel) != null }
    }

    /** 主播阿强 answers the invite its room got (allowConnect 1 accepts, 0 refuses). */
    private fun partnerAnswers(allow: String) {
        // Takes the last notice 40 the partner's room got and posts it back whole with
        // allowConnect added, so the answer carries every field of the invite.
        val invite = lastNotice(partner, 40)!!
        invite.addProperty("allowConnect", allow)
        call("POST", "/api/tbt-mall-front-api/grapher/MLVB/dealConnectRequest", tokenOf("20002"), invite.toString())
    }

    /** 主播阿强's room invites mine. */
    private fun partnerInvites(uid: String = "20002", from: String = partner) {
        // The request names the partner as requester and this room as invited. uid and from
        // default to the partner, and one test passes the star's id and room to send the invite as
        // her.
        call("POST", "/api/tbt-mall-front-api/grapher/MLVB/connectRequest", tokenOf(uid),
            """{"reqNumber":"$from","invitedNumber":"${room.number}","rtcProducer":"byteDance","uid":"$uid"}""")
        // One idle step lets the invite reach this room before the caller looks for the answer
        // popup.
        idleFor(1)
    }

    @Test
    fun linkMicWithAnotherAnchorAndEndIt() {
        inviteFromList()
        assertEquals("已发送连麦申请", ShadowToast.getTextOfLatestToast())
        partnerAnswers("1")
        // Acceptance sets mIsBeingPK, and the extra idle lets the room finish joining RTC before
        // the checks.
        waitFor { room.view.mIsBeingPK }
        idleFor(2)
        // This room's notice 41 holds the RTC room id. After joining, the pusher is stopped and
        // this room is the only RTC user until the partner joins.
        val accepted = lastNotice(room.number, 41)!!
        val rtcRoom = accepted.get("rtcRoomId").asString
        assertFalse(room.view.mLivePusher.isPushing)
        assertEquals(listOf(room.number), RTCEngine.users(rtcRoom))
        assertNull(room.activity.shownView<View>(R.id.txt_cancel))
        // The menu label switches to show link mic in progress, and switches back when it ends.
        assertEquals("连麦中", room.activity.findViewById<android.widget.TextView>(R.id.txt_menu_microphone).text)

        // the partner's app joins the same RTC room: the two pictures are mixed to this room's push address
        val theirs = lastNotice(partner, 41)!!
        // Joins with the token from the partner's notice 41 and the partner's room number as user
        // id. With both users present, the room transcodes to its own push address.
        RTCEngine.create(RuntimeEnvironment.getApplication(), "app", object : IRTCEngineEventHandler() {}, null)
            .joinRoom(theirs.get("rtcToken").asString, rtcRoom, UserInfo(partner, ""),
                RTCRoomConfig(RTCEngine.ChannelProfile.CHANNEL_PROFILE_LIVE_BROADCASTING, true, true, true))
        idleFor(1)
        assertEquals(listOf(room.view.liveRoomBean.livePushAddress), RTCEngine.transcodingUrls(rtcRoom))

        // Ending from the menu with a confirm clears PK, resumes the pusher, leaves only the
        // partner in the RTC room and sends the partner notice 43.
        room.activity.findViewById<View>(R.id.ll_menu_microphone).performClick()
        room.activity.clickShownText("确定")
        waitFor { !room.view.mIsBeingPK }
        idleFor(1)
        assertTrue(room.view.mLivePusher.isPushing)
        assertEquals(listOf(partner), RTCEngine.users(rtcRoom))
        assertNotNull(lastNotice(partner, 43))
        assertEquals("连麦", room.activity.findViewById<android.widget.TextView>(R.id.txt_menu_microphone).text)
    }

    @Test
    fun answerAnIncomingRequest() {
        partnerInvites()
        // The incoming popup shows the partner's name. Answering leads to the same state as an
        // accepted outgoing invite, and the partner gets notice 41 too.
        assertEquals("主播阿强", room.activity.shownView<android.widget.TextView>(R.id.txt_name)!!.text)
        room.activity.shownView<View>(R.id.ll_answer)!!.performClick()
        waitFor { room.view.mIsBeingPK }
        idleFor(2)
        assertFalse(room.view.mLivePusher.isPushing)
        assertEquals(listOf(room.number), RTCEngine.users(lastNotice(room.number, 41)!!.get("rtcRoomId").asString))
        assertNotNull(lastNotice(partner, 41))
    }

    @Test
    fun refusingAnIncomingRequestTellsTheInviter() {
        partnerInvites()
        // Refusing sends the partner notice 44 and leaves PK off.
        room.activity.shownView<View>(R.id.ll_refuse)!!.performClick()
        waitFor { lastNotice(partner, 44) != null }
        assertFalse(room.view.mIsBeingPK)
    }

    @Test
    fun anInviteWhileWaitingForAnAnswerIsRefusedWithoutAsking() {
        inviteFromList()
        val star = liveRoomOf("20001")!!
        // While this room waits for its own answer, an invite from the star gets no answer popup
        // and is refused back to her with notice 44.
        partnerInvites("20001", star)
        assertNull(room.activity.shownView<View>(R.id.ll_answer))
        waitFor { lastNotice(star, 44) != null }
    }

    @Test
    fun anIncomingRequestClosesWhenWithdrawnOrUnanswered() {
        partnerInvites()
        // The partner withdrawing its request closes the answer popup.
        call("POST", "/api/tbt-mall-front-api/grapher/MLVB/request/shutdown", tokenOf("20002"),
            """{"reqNumber":"$partner","invitedNumber":"${room.number}"}""")
        waitFor { room.activity.shownView<View>(R.id.ll_answer) == null }

        partnerInvites()
        // A notice 50 naming the partner, sent straight to this room, closes a fresh answer popup
        // with a no-response toast.
        sendNotice(room.number, 50, """{"number":"$partner","name":"主播阿强"}""")
        assertNull(room.activity.shownView<View>(R.id.ll_answer))
        assertEquals("对方未响应，已自动挂断", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cancellingTheWaitWithdrawsTheInvite() {
        inviteFromList()
        // Cancelling the wait sends the partner notice 52 and closes the popup.
        room.activity.shownView<View>(R.id.txt_cancel)!!.performClick()
        waitFor { lastNotice(partner, 52) != null }
        assertNull(room.activity.shownView<View>(R.id.txt_cancel))
    }

    @Test
    fun aRefusalOrNoAnswerEndsTheWait() {
        inviteFromList()
        // allowConnect "0" refuses, so the waiting popup closes with a refusal toast.
        partnerAnswers("0")
        waitFor { room.activity.shownView<View>(R.id.txt_cancel) == null }
        assertEquals("对方拒绝了连麦", ShadowToast.getTextOfLatestToast())

        inviteFromList()
        // The same notice 50 on the inviting side ends the wait with a different toast from the
        // invited side's.
        sendNotice(room.number, 50, """{"number":"$partner","name":"主播阿强"}""")
        assertNull(room.activity.shownView<View>(R.id.txt_cancel))
        assertEquals("对方无应答", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun thePartnerLeavingEndsThePk() {
        partnerInvites()
        room.activity.shownView<View>(R.id.ll_answer)!!.performClick()
        waitFor { room.view.mIsBeingPK }
        // The sessionKey from the partner's notice 41 names the PK to end. Disconnecting from the
        // partner's side clears PK here and resumes the pusher with a toast.
        val accepted = lastNotice(partner, 41)!!
        call("PUT", "/api/tbt-mall-front-api/grapher/MLVB/disconnect", tokenOf("20002"),
            """{"reqNumber":"$partner","sessionKey":"${accepted.get("sessionKey").asString}","rtcProducer":"byteDance"}""")
        waitFor { !room.view.mIsBeingPK }
        idleFor(1)
        assertTrue(room.view.mLivePusher.isPushing)
        assertEquals("连麦已结束", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAnchorAlreadyLinkingCannotBeInvited() {
        room.activity.findViewById<View>(R.id.ll_menu_microphone).performClick()
        room.activity.shownView<View>(R.id.ll_micro1)!!.performClick()
        waitFor { room.activity.shownText("主播阿强") != null }
        val star = liveRoomOf("20001")!!
        // The star invites the partner and the partner accepts, so the partner is busy after this
        // room's list was already loaded.
        call("POST", "/api/tbt-mall-front-api/grapher/MLVB/connectRequest", tokenOf("20001"),
            """{"reqNumber":"$star","invitedNumber":"$partner","rtcProducer":"byteDance"}""")
        partnerAnswers("1")

        // the list was loaded before 主播阿强 got busy: the server refuses and says why
        (room.activity.shownText("主播阿强")!!.parent as View).findViewById<View>(R.id.txt_state).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "连麦申请失败" }
        // The server's refusal reaches this room as notice 42.
        assertNotNull(lastNotice(room.number, 42))

        // a fresh list shows 主播阿强 busy and sends no request
        room.activity.findViewById<View>(R.id.ll_menu_microphone).performClick()
        room.activity.shownView<View>(R.id.ll_micro1)!!.performClick()
        // A reloaded list marks the partner busy, and the tap is stopped in the app: the partner's
        // last invite is still the star's.
        waitFor { room.activity.shownText("连麦中") != null }
        (room.activity.shownText("主播阿强")!!.parent as View).findViewById<View>(R.id.txt_state).performClick()
        assertEquals("对方正在连麦中，暂时无法申请", ShadowToast.getTextOfLatestToast())
        assertEquals(star, lastNotice(partner, 40)!!.get("reqNumber").asString)
    }

    @Test
    fun searchingNarrowsTheOnlineAnchors() {
        room.activity.findViewById<View>(R.id.ll_menu_microphone).performClick()
        room.activity.shownView<View>(R.id.ll_micro1)!!.performClick()
        waitFor { room.activity.shownText("主播阿强") != null }
        assertNotNull(room.activity.shownText("主播小美"))
        room.activity.shownView<View>(R.id.ll_search)!!.performClick()
        room.activity.shownView<android.widget.EditText>(R.id.edt_content)!!.setText("阿强")
        room.activity.shownView<View>(R.id.txt_confirm)!!.performClick()
        // Searching by part of the name narrows the list to the matching anchor.
        waitFor { room.activity.shownText("主播小美") == null && room.activity.shownText("主播阿强") != null }

        Thread.sleep(450) // the search row ignores a second tap within 400 ms
        room.activity.shownView<View>(R.id.ll_search)!!.performClick()
        room.activity.shownView<android.widget.EditText>(R.id.edt_content)!!.setText("没有这个人")
        room.activity.shownView<View>(R.id.txt_confirm)!!.performClick()
        // A keyword with no match shows the empty-list text.
        waitFor { room.activity.shownText("暂无在线主播") != null }
    }
}
