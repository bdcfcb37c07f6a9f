package com.solbefen.taobuting.ui.short_live

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import testutil.TestMediaStore
import testutil.waitFor
import java.time.Duration

/** The popup of that class laid over the activity (XPopup puts it into the content view), or null. */
inline fun <reified T : View> Activity.popup(): T? {
    val content = findViewById<ViewGroup>(android.R.id.content)
    return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<T>().lastOrNull()
}

/** Taps a view that opens the gallery, a moment after the last tap (the picker ignores double taps). */
fun tapPicker(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** A photo or video (.mp4) on the device with those bytes, as the gallery lists it. */
fun mediaFile(name: String, bytes: ByteArray): String = TestMediaStore.add(name, bytes).path

/** Waits as a user does between two taps: the app drops taps closer than 400 ms (wall clock). */
fun pauseBetweenTaps() {
    Thread.sleep(450)
}

/** The item view at that adapter position, scrolled into view. */
fun RecyclerView.itemAt(position: Int): View {
    scrollToPosition(position)
    waitFor { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}
