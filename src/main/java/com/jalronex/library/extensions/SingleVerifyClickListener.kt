/*
 * A throttled click listener that checks for a stored uid before running the action, and opens the
 * login screen when none is present.
 */
package com.jalronex.library.extensions

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV

class SingleVerifyClickListener<T : View>(private val interval: Long = 400,
                                          private var clickFunc: ((T) -> Unit)?): View.OnClickListener {

	private var lastClickTime = 0L

	override fun onClick(v: View) {
		val currentTime = System.currentTimeMillis()
		if (currentTime - lastClickTime > interval) {
			if (clickFunc != null) {
				// The uid is read on every accepted click, so logging in between clicks takes
				// effect at once.
				if (MMKV.defaultMMKV().decodeString("uid").isNullOrBlank()) {
					ARouter.getInstance().build("/login/LoginActivity").navigation()
				} else {
					clickFunc!!.invoke(v as T)
				}
			}
			// The time is recorded even after a login redirect, so repeated redirects are
			// throttled as well.
			lastClickTime = currentTime
		}
	}
}
