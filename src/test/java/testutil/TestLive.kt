package testutil

import android.content.Intent
import android.view.View
import backend.Store
import com.telrilor.live.LiveActivity
import com.telrilor.live.widget.LivingView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** The seeded live room (Store table live.rooms) whose title is [title]. */
fun liveRoom(title: String): MutableMap<String, Any?> =
    Store.table<MutableMap<String, Any?>>("live.rooms").values.first { it["title"] == title }

/** The controller of the LiveActivity watchLiveRoom opened last. */
var lastLiveController: ActivityController<LiveActivity>? = null

/** Opens LiveActivity as its callers do (extra LIVE_NUM) on the room titled [title]; returns the room's LivingView once its data came. */
fun watchLiveRoom(title: String): LivingView {
    val intent = Intent(RuntimeEnvironment.getApplication(), LiveActivity::class.java)
        .putExtra("LIVE_NUM", liveRoom(title)["number"] as String)
    val controller = Robolectric.buildActivity(LiveActivity::class.java, intent).setup()
    lastLiveController = controller
    val activity = controller.get()
    var view: LivingView? = null
    val field = LiveActivity::class.java.getDeclaredField("wathcLive").apply { isAccessible = true }
    waitFor { view = field.get(activity) as LivingView?; view?.liveRoomBean?.title == title }
    return view!!
}

fun View.click(id: Int) {
    findViewById<View>(id).performClick()
}
