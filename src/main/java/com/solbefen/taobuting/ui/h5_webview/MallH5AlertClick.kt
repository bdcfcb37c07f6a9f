/*
 * Turns an AlertModal click index into a named call into the page through MallH5Fragment.callH5.
 */
package com.solbefen.taobuting.ui.h5_webview

import com.solbefen.taobuting.bean.AlertModal

class MallH5AlertClick(private val fragment: MallH5Fragment) : AlertModal.Click {

    /**
     * Any index other than the image or left-button constants counts as the right button, unknown
     * values included.
     */
    override fun onClick(index: Int) = when (index) {
        AlertModal.CLICK_IMAGE -> onClickContentImage()
        AlertModal.CLICK_LEFT -> onClickLeftButton()
        else -> onClickRightButton()
    }

    fun onClickContentImage() {
        fragment.callH5("onClickContentImage")
    }

    fun onClickLeftButton() {
        fragment.callH5("onClickBottomLeftButton")
    }

    fun onClickRightButton() {
        fragment.callH5("onClickBottomRightButton")
    }
}
