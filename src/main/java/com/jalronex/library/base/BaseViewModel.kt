package com.jalronex.library.base

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.jalronex.library.network.exception.ErrorInfo
import com.rxjava.rxlife.ScopeViewModel

/**
 * The application defaults to Utils.getApp(), so subclasses can be built with no arguments.
 */
open class BaseViewModel(application: Application = Utils.getApp()) : ScopeViewModel(application) {

    /** Lets plain error lambdas `{ it.showTip() }` of subclasses act like OnError. */
    fun Throwable.showTip() = ErrorInfo(this).showTip()

    fun Throwable.checkLoginStatus() = ErrorInfo(this).checkLoginStatus()
}
