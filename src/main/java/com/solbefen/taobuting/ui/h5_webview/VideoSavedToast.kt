/*
 * Two seconds after being invoked, dismisses the fragment's loading tip and shows the localized
 * saved-to text followed by downloadFile.
 */
package com.solbefen.taobuting.ui.h5_webview

import android.os.Handler
import com.solbefen.taobuting.R
import com.jalronex.library.extensions.getString
import com.jalronex.library.utils.Tip

internal class VideoSavedToast(private val downloadFile: String) : (MallH5Fragment) -> Unit {

    override fun invoke(fragment: MallH5Fragment) {
        // Handler() uses the calling thread's Looper, and requireContext inside throws if the
        // fragment is detached after the delay.
        Handler().postDelayed({
            fragment.mLoadingTip.dismiss()
            Tip.show(getString(R.string.string_video_download_save_to, fragment.requireContext()) + downloadFile)
        }, 2000)
    }
}
