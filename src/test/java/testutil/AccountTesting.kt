package testutil

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.solbefen.taobuting.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

private val screens = mutableListOf<ActivityController<*>>()

/** Starts the activity by its own intent with string extras, through create/start/resume. */
fun <T : Activity> launch(cls: Class<T>, vararg extras: Pair<String, String>): T = launch(cls, Intent().apply {
    extras.forEach { putExtra(it.first, it.second) }
})

fun <T : Activity> launch(cls: Class<T>, intent: Intent): T {
    intent.setClass(RuntimeEnvironment.getApplication(), cls)
    val controller = Robolectric.buildActivity(cls, intent)
    screens.add(controller)
    return controller.setup().get()
}

/**
 * Destroys the screens launch() started, so their LiveEventBus observers (which live as long as the
 * sandbox) do not answer later tests' events.
 */
fun closeScreens() {
    screens.forEach { runCatching { it.pause().stop().destroy() } }
    screens.clear()
}

fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    waitFor { true }
}

fun Activity.type(id: Int, text: String) {
    findViewById<EditText>(id).setText(text)
}

/** Types a code into the screen's VerificationCodeView (view_sms_code) as the keyboard would. */
fun Activity.typeCode(code: String) {
    findViewById<View>(R.id.view_sms_code).findViewById<EditText>(R.id.et_code).setText(code)
}

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** The texts of the latest dialog (e.g. a QMUITipDialog), joined by "|". */
fun latestDialogText(): String {
    val dialog = ShadowDialog.getLatestDialog() ?: return ""
    return textsOf(dialog.window!!.decorView).joinToString("|")
}

fun textsOf(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
    else -> emptyList()
}

