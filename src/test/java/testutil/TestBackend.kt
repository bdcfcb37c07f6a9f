package testutil

import android.os.Looper
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.jalronex.library.network.RxNetworkManager
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.utils.DoubleUtils
import com.netease.nimlib.sdk.chatroom.ChatRoomHub
import com.ss.bytertc.engine.RTCEngine
import com.tencent.mmkv.MMKV
import org.robolectric.RuntimeEnvironment
import rxhttp.RxHttpPlugins
import org.robolectric.Shadows.shadowOf

/**
 * Starts the backend replacement (once per sandbox), empties its data (and the chat-room and RTC
 * rooms it talks through) and sets up the app's network layer.
 */
fun startBackend(): String {
    val app = RuntimeEnvironment.getApplication()
    Utils.init(app)
    MMKV.initialize(app)
    val url = BackendServer.start()
    // Requests an earlier test left running (e.g. a token refresh) would otherwise answer into this
    // test's data: they are cancelled and let finish before the data is emptied.
    runCatching { RxHttpPlugins.getOkHttpClient() }.getOrNull()?.dispatcher?.let { calls ->
        calls.cancelAll()
        val end = System.currentTimeMillis() + 3000
        while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(10)
    }
    BackendServer.reset()
    ChatRoomHub.reset()
    RTCEngine.reset()
    RxNetworkManager.init(app, false)
    // The gallery keeps state in statics that a new process would not have: its open selections
    // and its double-tap guard (a tap time from an earlier test's clock).
    SelectorProviders.getInstance().reset()
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    return url
}

/** Runs the main looper until [condition] holds, while requests run on their IO threads. */
fun waitFor(timeoutMs: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met within $timeoutMs ms")
        Thread.sleep(10)
    }
}

/**
 * Waits until none of the app's requests has run for 200 ms and the main looper is idle: the screen has settled,
 * as a user waits for it before tapping.
 */
fun settle() {
    val calls = RxHttpPlugins.getOkHttpClient().dispatcher
    waitFor { calls.runningCallsCount() == 0 && Thread.sleep(200) == Unit && calls.runningCallsCount() == 0 }
    shadowOf(Looper.getMainLooper()).idle()
}
