package testutil

import android.os.Looper
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.jalronex.library.network.RxNetworkManager
import com.tencent.mmkv.MMKV
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the backend replacement (once per sandbox), empties its data and sets up the app's network layer. */
fun startBackend(): String {
    val app = RuntimeEnvironment.getApplication()
    Utils.init(app)
    MMKV.initialize(app)
    val url = BackendServer.start()
    BackendServer.reset()
    RxNetworkManager.init(app, false)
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
