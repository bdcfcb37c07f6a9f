/*
 * Two seconds after being invoked, dismisses the fragment's loading tip and shows a download
 * failure tip.
 */
package com.solbefen.taobuting.ui.h5_webview

import android.os.Handler
import com.jalronex.library.utils.Tip

internal object VideoDownloadFailedToast : (MallH5Fragment) -> Unit {

    override fun invoke(fragment: MallH5Fragment) {
        // Handler() binds to the calling thread's Looper, so invoke must run on a thread that has
        // one.
        Handler().postDelayed({
            fragment.mLoadingTip.dismiss()
            Tip.show("下载失败!")
        }, 2000)
    }
}
