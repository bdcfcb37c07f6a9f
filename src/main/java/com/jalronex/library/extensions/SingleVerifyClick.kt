package com.jalronex.library.extensions

import android.view.View

/**
 * Like [singleClick], but a user who is not logged in is sent to the login page instead.
 */
fun <T : View> T.singleVerifyClick(interval: Long = 400, callBack: (T) -> Unit) {
    setOnClickListener(SingleVerifyClickListener(interval, callBack))
}
