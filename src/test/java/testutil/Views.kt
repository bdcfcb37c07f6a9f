package testutil

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Every view under root (root included), depth first. */
fun View.allViews(): List<View> {
    val out = ArrayList<View>()
    fun walk(v: View) {
        out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(this)
    return out
}

/** The shown TextView whose text is exactly text, or null. */
fun Activity.textView(text: String): TextView? =
    window.decorView.allViews().filterIsInstance<TextView>().lastOrNull { it.isShown && it.text.toString() == text }

/** Clicks the shown view with that text; fails when there is none. */
fun Activity.clickText(text: String) {
    val view = textView(text) ?: throw AssertionError("no view shows \"$text\"")
    view.performClick()
}

/** The shown view with that id in the front-most place it is (popups lie over the content). */
fun <T : View> Activity.shownView(id: Int): T? =
    @Suppress("UNCHECKED_CAST")
    (window.decorView.allViews().lastOrNull { it.id == id && it.isShown } as T?)
