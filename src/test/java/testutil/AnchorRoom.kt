package testutil

import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.netease.nimlib.sdk.chatroom.ChatRoomHub
import com.telrilor.live.LiveCameraActivity
import com.telrilor.live.R
import com.telrilor.live.utils.LiveConstants
import com.telrilor.live.widget.LinkMicLivingCameraView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The anchor's room screen (LiveCameraActivity) and its room view, live and pushing. */
class AnchorRoom(val controller: ActivityController<LiveCameraActivity>, val number: String) {
    val activity: LiveCameraActivity get() = controller.get()
    val view: LinkMicLivingCameraView
        get() = activity.window.decorView.allViews().filterIsInstance<LinkMicLivingCameraView>().first()

    fun close() {
        controller.pause().stop().destroy()
    }
}

/**
 * Logs the anchor user in, creates and starts a room for it when it has none live, and opens the
 * room screen as the launch screen does (LiveCameraActivity.startLive(no, isStartNow=true)); returns
 * once the pusher pushes.
 */
fun openAnchorRoom(uid: String = "10001"): AnchorRoom {
    loginAnchor(uid)
    val number = liveRoomOf(uid) ?: openLiveRoom(uid)
    val intent = Intent(RuntimeEnvironment.getApplication(), LiveCameraActivity::class.java)
        .putExtra(LiveConstants.LIVE_NUM, number).putExtra("isStartNow", true)
    val room = AnchorRoom(Robolectric.buildActivity(LiveCameraActivity::class.java, intent).setup(), number)
    waitFor(8000) { room.activity.findViewById<View>(R.id.ll_menu_microphone)?.visibility == View.VISIBLE }
    idleFor(4)
    check(room.view.mLivePusher.isPushing) { "the room does not push" }
    return room
}

/** Lets the main looper's clock run on by that many seconds (timers, delayed posts). */
fun idleFor(seconds: Long) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}

/** The data of the last chat-room notice of that type the server sent into the room's chat room. */
fun lastNotice(roomNumber: String, type: Int): JsonObject? =
    ChatRoomHub.messages(chatIdOf(roomNumber)).lastOrNull { it.remoteExtension?.get("type") == type.toString() }
        ?.let { JsonParser.parseString(it.attachStr).asJsonObject.getAsJsonObject("data") }

/** Sends a notice into the room's chat room as the server does (attachment {"type", "data"}). */
fun sendNotice(roomNumber: String, type: Int, data: String) {
    ChatRoomHub.send("live_server", chatIdOf(roomNumber), null, mapOf<String, Any>("type" to type.toString()),
        """{"type":$type,"data":$data}""")
    shadowOf(Looper.getMainLooper()).idle()
}
