/*
 * Download callback for a picture. On success it shows a tip with the file's path appended to a
 * localized prefix, and on failure a failure tip; both run through ktxRunOnUi.
 */
package com.solbefen.taobuting.ui.h5_webview

import com.solbefen.taobuting.R
import com.solbefen.taobuting.base.DownloadManager
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.ktxRunOnUi
import com.jalronex.library.utils.Tip
import java.io.File

class PicDownloadCallBack(private val fragment: MallH5Fragment) : DownloadManager.CallBack() {

    override fun onSuccess(file: File?) {
        this.ktxRunOnUi {
            // A null file shows no tip at all. requireContext throws if the fragment has been
            // detached by then.
            file?.run {
                Tip.show(
                    getString(R.string.string_pic_download_to, fragment.requireContext()) + this.path
                )
            }

        }
    }

    override fun onFailure() {
        this.ktxRunOnUi {
            Tip.show(R.string.string_pic_download_failed)
        }
    }
}
