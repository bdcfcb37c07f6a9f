/*
 * A click listener that drops clicks arriving within interval milliseconds of the last accepted
 * one.
 */
package com.jalronex.library.extensions

import android.view.View

class SingleClickListener<T : View>(private val interval: Long = 400,
                                    private var clickFunc: ((T) -> Unit)?): View.OnClickListener {

	private var lastClickTime = 0L

	override fun onClick(v: View) {
		val currentTime = System.currentTimeMillis()
		// Strict comparison, so with interval 400 a click exactly 400 ms later is dropped.
		if (currentTime - lastClickTime > interval) {
			clickFunc?.invoke(v as T)
			lastClickTime = currentTime
		}
	}
}
