package com.jalronex.library.extensions

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Click listener that ignores clicks coming within [interval] ms of the last accepted one.
 */
fun <T : View> T.singleClick(interval: Long = 400, callBack: (T) -> Unit) {
    setOnClickListener(SingleClickListener(interval, callBack))
}

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs [block] on the main thread: at once when already there, otherwise posted to it.
 */
fun <T> T.ktxRunOnUi(block: T.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        mainHandler.post { block() }
    }
}

/** dp to px with the system display density, rounded. */
val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Float.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
