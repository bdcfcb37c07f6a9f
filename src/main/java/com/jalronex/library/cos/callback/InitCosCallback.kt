/*
 * Reports the outcome of setting up a COSServiceObject: the ready object, or an error message.
 */
package com.jalronex.library.cos.callback

import com.jalronex.library.cos.COSServiceObject

interface InitCosCallback {
    fun initSuccess(obj: COSServiceObject)
    fun initFailed(error: String)
}
