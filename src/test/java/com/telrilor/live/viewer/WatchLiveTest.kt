/*
 * Robolectric tests of viewer 10002 watching live rooms. They check that presence is recorded on
 * entry and cleared on leave, swipe to the next room, and exercise chat, a blocked sensitive word,
 * a mute aimed at another viewer, likes, following and start reminders. Each test opens a room
 * with watchLiveRoom and checks the outcome in the backend's room map, stored tables or the chat
 * room's messages and members.
 */
package com.telrilor.live.viewer

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import backend.AppData
import backend.SocialRoutes
import backend.Store
import com.netease.nimlib.sdk.chatroom.ChatRoomHub
import com.telrilor.live.LiveActivity
import com.telrilor.live.R
import com.telrilor.live.widget.LivingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testutil.call
import testutil.click
import testutil.lastLiveController
import testutil.liveRoom
import testutil.logIn
import testutil.watchLiveRoom
import testutil.startBackend
import testutil.settle
import testutil.tokenOf
import testutil.waitFor

/** Jobs 63–66, 68: watching a live room, chat, likes, follow, reminders. */
@RunWith(RobolectricTestRunner::class)
class WatchLiveTest {
    @Before
    fun setUp() {
        startBackend()
        logIn("10002")
    }

    @Test
    fun watchLiveRoomAndLeave() {
        val room = liveRoom("小美的好物分享")
        val view = watchLiveRoom("小美的好物分享")
        assertEquals("主播小美", view.findViewById<TextView>(R.id.txt_user_name).text.toString())
        // The room's "online" map is keyed by user number; entering adds 10002 to it.
        waitFor { (room["online"] as Map<*, *>).containsKey("10002") }
        waitFor { ChatRoomHub.members(room["chatId"] as String).isNotEmpty() }
        // Closing finishes the activity, but leaving is only recorded once the controller runs
        // pause, stop and destroy, after which 10002 drops out of "online".
        view.click(R.id.img_close)
        assertTrue(lastLiveController!!.get().isFinishing)
        lastLiveController!!.pause().stop().destroy()
        waitFor { !(room["online"] as Map<*, *>).containsKey("10002") }
    }

    @Test
    fun swipeToTheNextRoom() {
        val first = liveRoom("小美的好物分享")
        watchLiveRoom("小美的好物分享")
        val activity = lastLiveController!!.get()
        val pager = activity.findViewById<ViewPager>(R.id.verticalpager)
        // The vertical pager gets more rooms asynchronously; the swipe waits until there is a
        // second room to move to.
        waitFor { (pager.adapter?.count ?: 0) > 1 }
        pager.currentItem = 1
        // wathcLive is private; reading its room number through reflection shows when the next
        // room has loaded, and the first room then drops 10002 from "online".
        val field = LiveActivity::class.java.getDeclaredField("wathcLive").apply { isAccessible = true }
        waitFor { (field.get(activity) as LivingView).liveRoomBean?.number.let { it != null && it != first["number"] } }
        waitFor { !(first["online"] as Map<*, *>).containsKey("10002") }
    }

    @Test
    fun chatInRoom() {
        // The member flag is set before entering, so the sent message carries members "1" in its
        // extension.
        AppData.user("10002")!!["isMember"] = "1"
        val room = liveRoom("小美的好物分享")
        val view = watchLiveRoom("小美的好物分享")
        view.click(R.id.edit_text)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit).setText("苹果甜吗")
        dialog.findViewById<View>(R.id.send_text).performClick()
        waitFor { ChatRoomHub.messages(room["chatId"] as String).any { it.content == "苹果甜吗" } }
        // A member's message carries the member mark.
        assertEquals("1", ChatRoomHub.messages(room["chatId"] as String).first { it.content == "苹果甜吗" }.remoteExtension["members"])
        // After sending, the room's counts map must also get an entry under key "5".
        waitFor { (room["counts"] as Map<*, *>?)?.get("5") != null }
    }

    @Test
    fun muteOfAnotherViewerWhoseIdContainsMineLeavesMyInputOpen() {
        val room = liveRoom("小美的好物分享")
        val view = watchLiveRoom("小美的好物分享")
        waitFor { ChatRoomHub.members(room["chatId"] as String).isNotEmpty() }
        // The anchor number comes from "live.anchors" through the room's anchorId; the mute is
        // sent with anchor 20001's token.
        val anchorNum = Store.table<Map<String, Any?>>("live.anchors")[room["anchorId"]]!!["number"]
        // The anchor mutes viewer 100021 (as its room screen does); the room is told numbers "100021".
        call("GET", "/api/tbt-mall-front-api/grapher/room/estoppel/$anchorNum?uid=100021&liveNumber=${room["number"]}", tokenOf("20001"))
        // 100021 contains 10002, but the mute targets another viewer, so after events settle this
        // viewer's input must stay enabled.
        settle()
        assertTrue(view.findViewById<View>(R.id.edit_text).isEnabled)
    }

    @Test
    fun sensitiveWordIsNotSent() {
        val room = liveRoom("小美的好物分享")
        val view = watchLiveRoom("小美的好物分享")
        view.click(R.id.edit_text)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit).setText("你是骗子")
        dialog.findViewById<View>(R.id.send_text).performClick()
        // The sensitive word triggers the edit-again toast, and no message with that text is
        // stored.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(view.context.getString(R.string.string_live_comment_sensitive_edit_again), ShadowToast.getTextOfLatestToast())
        assertTrue(ChatRoomHub.messages(room["chatId"] as String).none { it.content == "你是骗子" })
    }

    @Test
    fun likeRoom() {
        val room = liveRoom("小美的好物分享")
        val view = watchLiveRoom("小美的好物分享")
        view.click(R.id.dz_image)
        // A single tap must leave the room's like count at 1025.
        waitFor { room["likeNum"].toString() == "1025" }
    }

    @Test
    fun followAnchorFromRoom() {
        val view = watchLiveRoom("小美的好物分享")
        waitFor { view.findViewById<View>(R.id.txt_follow).visibility == View.VISIBLE }
        view.click(R.id.txt_follow)
        // The anchor of this room is user 20001; after following, the follow button is GONE.
        waitFor { SocialRoutes.follows("10002", "20001") }
        waitFor { view.findViewById<View>(R.id.txt_follow).visibility == View.GONE }
    }

    @Test
    fun subscribeAndUnsubscribeScheduledLive() {
        val room = liveRoom("花花周末零食专场")
        val view = watchLiveRoom("花花周末零食专场")
        // In this scheduled room, remind_0 stores a reminder keyed "10002:" plus the room number,
        // and then remind_1 appears; tapping remind_1 removes the key.
        view.click(R.id.txt_start_remind_0)
        waitFor { Store.table<Any>("live.reminds").containsKey("10002:" + room["number"]) }
        waitFor { view.findViewById<View>(R.id.txt_start_remind_1).visibility == View.VISIBLE }
        view.click(R.id.txt_start_remind_1)
        waitFor { !Store.table<Any>("live.reminds").containsKey("10002:" + room["number"]) }
    }
}
