/*
 * Shows a centered popup holding a progress bar that the progress property reads and writes.
 */
package com.jalronex.library.view

import android.content.Context

import com.telrilor.library.R
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.widget.QMUIProgressBar

class ProgressDialog(context: Context) : CenterPopupView(context) {

    private var progressBar: QMUIProgressBar? = null

    override fun getImplLayoutId(): Int = R.layout.layout_dialog_progress

    /**
     * Until onCreate finds the bar, reads return 0 and writes are dropped, so a value set earlier
     * is lost.
     */
    var progress: Int
        get() = progressBar?.progress ?: 0
        set(progress) {
            progressBar?.progress = progress
        }

    override fun onCreate() {
        super.onCreate()
        progressBar = findViewById(R.id.progress_bar)
    }
}
