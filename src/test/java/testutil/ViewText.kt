package testutil

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The first shown TextView under this view whose text is [text], or null. */
fun View.findShownText(text: CharSequence): TextView? {
    if (this is TextView && isShown && this.text.toString() == text.toString()) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findShownText(text)?.let { return it }
    return null
}

/** Clicks the shown text [text] (or its nearest clickable parent, e.g. a list row) in the activity's window. */
fun Activity.clickShownText(text: CharSequence) {
    var v: View? = window.decorView.findShownText(text) ?: throw AssertionError("no shown text \"$text\"")
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    (v ?: throw AssertionError("\"$text\" is not clickable")).performClick()
}

/** Every activity started since the last call, oldest first (drains Robolectric's record). */
fun startedIntents(): List<Intent> {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    return generateSequence { app.nextStartedActivity }.toList()
}

/** Waits until an activity of class [cls] has been started (e.g. through ARouter) and returns its intent. */
fun waitForStarted(cls: Class<*>): Intent {
    val started = mutableListOf<Intent>()
    waitFor { started += startedIntents(); started.any { it.component?.className == cls.name } }
    return started.last { it.component?.className == cls.name }
}
