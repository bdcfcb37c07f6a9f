/*
 * Drives an anchor room through co-broadcasting with another live room. Each test checks the
 * result in three places: the room view's mIsBeingLinkPlay flag, the backend's live.mixes entry
 * keyed by this room's number, and the views, toasts and dialogs shown. Every test starts a
 * backend and opens the room for anchor 10001, and tearDown closes whatever room the field holds
 * at the end. tapStar picks an anchor from the join-live list, and coBroadcast adds the countdown
 * wait so later steps start from a running mix. The star's own actions are made as direct backend
 * calls with her token.
 */
package com.telrilor.live.linkmic

import android.view.View
import android.widget.TextView
import backend.Store
import com.telrilor.live.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testutil.*

/** Job 57: co-broadcast (联播) with a star anchor. */
@RunWith(RobolectricTestRunner::class)
class CoBroadcastTest {
    // Tests that reopen or switch rooms reassign this field, and tearDown closes only the last
    // value, so such a test must close the earlier room itself.
    private lateinit var room: AnchorRoom
    // Looked up on every read and asserted non-null; this is the star's live room number, which
    // both the mix target and her notices are keyed by.
    private val star get() = liveRoomOf("20001")!!

    @Before
    fun setUp() {
        startBackend()
        room = openAnchorRoom("10001")
    }

    @After
    fun tearDown() = room.close()

    /** The mix the replacement runs for this room, or null. */
    private fun mix() = Store.table<Map<String, Any?>>("live.mixes")[room.number]

    // Opens the join-live list, waits for the named row, then clicks the txt_state button found
    // through the name view's parent, so the name and the button must share one parent layout. The
    // default is the live star, and one test passes an anchor who is not live.
    private fun tapStar(name: String = "主播小美") {
        room.activity.findViewById<View>(R.id.ll_menu_join_live).performClick()
        waitFor { room.activity.shownText(name) != null }
        (room.activity.shownText(name)!!.parent as View).findViewById<View>(R.id.txt_state).performClick()
    }

    /** Picks 主播小美 and lets the invite's countdown run out: the mix starts. */
    private fun coBroadcast() {
        tapStar()
        idleFor(5)
        // The flag turns true only once the mix is running, so every caller continues from a live
        // co-broadcast.
        waitFor { room.view.mIsBeingLinkPlay }
    }

    @Test
    fun coBroadcastWithAStarAnchor() {
        tapStar()
        // Tapping a live star first shows a countdown dialog, and the mix is requested only when
        // the countdown ends.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        idleFor(5)
        waitFor { room.view.mIsBeingLinkPlay }
        // The backend stores the mix under this room's number with the star's room as its target.
        assertEquals(star, mix()!!["target"])
        assertEquals(View.VISIBLE, room.activity.findViewById<View>(R.id.fl_link_play).visibility)
        assertEquals("正在与主播小美连线", room.activity.findViewById<TextView>(R.id.txt_link_play_other_name).text)
        // The star's room got notice 49, whose unionOnlineNum is the string "1" here with one
        // partner.
        assertEquals("1", lastNotice(star, 49)!!.get("unionOnlineNum").asString)

        // The mic button sets the mix's currentInputType to "5". The show-my-window button then
        // sets mode "1" and hides this room's push view. The mini button puts both fields back to
        // "0" and shows the push view again.
        room.activity.findViewById<View>(R.id.fl_link_play_mic).performClick()
        waitFor { mix()!!["currentInputType"] == "5" }
        room.activity.findViewById<View>(R.id.fl_link_play_show_my_window).performClick()
        waitFor { mix()!!["mode"] == "1" }
        assertEquals(View.INVISIBLE, room.activity.findViewById<View>(R.id.fl_link_play_push).visibility)
        room.activity.findViewById<View>(R.id.ll_link_play_mini).performClick()
        waitFor { mix()!!["mode"] == "0" && mix()!!["currentInputType"] == "0" }
        assertEquals(View.VISIBLE, room.activity.findViewById<View>(R.id.fl_link_play_push).visibility)

        // Ending goes through the same menu entry plus a confirm. Afterwards the backend entry is
        // gone, the link view is GONE and a toast reports the end.
        room.activity.findViewById<View>(R.id.ll_menu_join_live).performClick()
        room.activity.clickShownText("确定")
        waitFor { !room.view.mIsBeingLinkPlay }
        assertNull(mix())
        assertEquals(View.GONE, room.activity.findViewById<View>(R.id.fl_link_play).visibility)
        assertEquals("已结束连线", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cancellingTheCountdownStartsNoMix() {
        tapStar()
        // The dialog's left button, taken from the shared library's resources, cancels the
        // countdown. Idling past the countdown then shows that no mix starts later.
        ShadowDialog.getLatestDialog().findViewById<View>(com.telrilor.library.R.id.lib_dialog_left).performClick()
        idleFor(5)
        assertFalse(room.view.mIsBeingLinkPlay)
        assertNull(mix())
    }

    @Test
    fun onlyALiveStarCanBeInvited() {
        // This anchor is not live, so the tap is turned down with a toast and no countdown dialog
        // is ever created.
        tapStar("主播花花")
        assertEquals("对方未开播，无法连线", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aStarWhoEndsDuringTheCountdownFailsTheMix() {
        tapStar()
        // The star closes her room with her own token while the countdown runs, so the mix request
        // made at its end fails with a toast and stores nothing.
        call("GET", "/api/tbt-mall-front-api/grapher/room/$star/close?type=17", tokenOf("20001"))
        idleFor(5)
        waitFor { ShadowToast.getTextOfLatestToast() == "连线失败" }
        assertFalse(room.view.mIsBeingLinkPlay)
        assertNull(mix())
    }

    @Test
    fun theStarPausingResumingAndEndingReachesThePartner() {
        coBroadcast()
        // Stopping the star's stream shows a pause message in this room, recovering it removes the
        // message, and closing her room ends the co-broadcast from her side.
        call("POST", "/api/tbt-mall-front-api/grapher/room/stream/stop", tokenOf("20001"), """{"number":"$star"}""")
        waitFor { room.activity.shownText("主播小美主播暂停了直播，你可以结束连线或继续等待") != null }
        call("POST", "/api/tbt-mall-front-api/grapher/room/stream/recovery", tokenOf("20001"), """{"number":"$star"}""")
        waitFor { room.activity.shownText("主播小美主播暂停了直播，你可以结束连线或继续等待") == null }
        call("GET", "/api/tbt-mall-front-api/grapher/room/$star/close?type=17", tokenOf("20001"))
        waitFor { !room.view.mIsBeingLinkPlay }
        assertEquals("已结束连线", ShadowToast.getTextOfLatestToast())
        assertNull(mix())
    }

    @Test
    fun coBroadcastIsBlockedDuringALinkMic() {
        // A multi-mic session running in this room blocks the join-live entry with a toast.
        room.activity.findViewById<View>(R.id.ll_menu_microphone).performClick()
        room.activity.shownView<View>(R.id.ll_micro2)!!.performClick()
        waitFor { room.view.mIsBeingMicrophoneMulti }
        room.activity.findViewById<View>(R.id.ll_menu_join_live).performClick()
        assertEquals("连麦中，暂时不能连线", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun reopeningTheRoomResumesTheMix() {
        coBroadcast()
        // The mix is kept by the backend, so a new room for the same anchor picks it up and sets
        // the flag again without any tap.
        room.close()
        room = openAnchorRoom("10001")
        waitFor { room.view.mIsBeingLinkPlay }
        assertEquals(star, mix()!!["target"])
    }

    @Test
    fun theStarSeesHowManyAnchorsCoBroadcastWithHer() {
        // Here the room under test belongs to the star. A second anchor creates a mix that targets
        // her through the backend, and her room then shows the count of anchors linked to her.
        room.close()
        room = openAnchorRoom("20001")
        val partner = liveRoomOf("20002")!!
        call("POST", "/api/tbt-mall-front-api/grapher/ml/createMix", tokenOf("20002"),
            """{"currentLiveNumber":"$partner","targetLiveNumber":"$star","currentInputType":0,"mode":0}""")
        waitFor { room.activity.findViewById<View>(R.id.txt_has_LinkPlayStatus).visibility == View.VISIBLE }
        assertEquals("1位主播可连线", room.activity.findViewById<TextView>(R.id.txt_has_LinkPlayStatus).text)
    }
}
