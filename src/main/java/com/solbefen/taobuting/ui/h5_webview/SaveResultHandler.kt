/*
 * Reports an album save result as a tip, choosing the saved or failed text by the boolean passed
 * in.
 */
package com.solbefen.taobuting.ui.h5_webview

import com.solbefen.taobuting.R
import com.jalronex.library.utils.Tip

internal object SaveResultHandler : (Boolean) -> Unit {
    override fun invoke(saved: Boolean) {
        if (saved){
            Tip.show(R.string.string_saved_album)
        }else{
            Tip.show(R.string.string_save_failed)
        }
    }
}
