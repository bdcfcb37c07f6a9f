/*
 * Dismisses the fragment's loading tip when a share download ends, through ktxRunOnUi. Only
 * failure also shows a message, and the downloaded file is not used here.
 */
package com.solbefen.taobuting.ui.h5_webview

import com.solbefen.taobuting.base.DownloadManager
import com.jalronex.library.extensions.ktxRunOnUi
import com.jalronex.library.utils.Tip
import java.io.File

class ShareDownloadCallBack(private val fragment: MallH5Fragment): DownloadManager.CallBack() {

    override fun onSuccess(file: File) {
        this.ktxRunOnUi {
            fragment.mLoadingTip.dismiss()
        }
    }

    override fun onFailure() {
        this.ktxRunOnUi {
            fragment.mLoadingTip.dismiss()
            Tip.show("分享失败")
        }
    }
}
