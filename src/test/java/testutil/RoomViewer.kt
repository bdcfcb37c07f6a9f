package testutil

import android.view.View
import com.solbefen.taobuting.ui.h5_webview.MallH5Activity
import com.telrilor.library.config.RunningEnv
import com.telrilor.live.LiveActivity

/** The room screen watchLiveRoom opened last. */
val roomScreen: LiveActivity get() = lastLiveController!!.get()

/** Waits for the view with that id to show in the room screen's window (popups lie over the room) and taps it. */
fun tapShown(id: Int) {
    var view: View? = null
    waitFor { view = roomScreen.shownView(id); view != null }
    view!!.performClick()
}

/** The page (extra load_url) of the app's H5 container opened next. */
fun openedPage(): String = waitForStarted(MallH5Activity::class.java).getStringExtra("load_url")!!

/**
 * Forgets the room's double-tap guard (RunningEnv), whose last tap is a time on an earlier test's clock,
 * as a new process would.
 */
fun freshTapGuard() {
    RunningEnv::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
}
