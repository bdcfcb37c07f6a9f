package testutil

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** Every view under this one (itself included), depth first. */
fun View.allViews(): List<View> {
    val out = ArrayList<View>()
    fun walk(v: View) {
        out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(this)
    return out
}

/** The shown view with that id in the activity's window, the front-most when several (popups lie over the content). */
fun <T : View> Activity.shownView(id: Int): T? =
    @Suppress("UNCHECKED_CAST")
    (window.decorView.allViews().lastOrNull { it.id == id && it.isShown } as T?)

/** The shown text [text] in the activity's window, or null. */
fun Activity.shownText(text: String) = window.decorView.findShownText(text)
