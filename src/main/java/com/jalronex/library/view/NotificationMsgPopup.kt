/*
 * Shows a positioned popup from the notification message layout, stretched to the app's screen
 * width, and binds that layout with data binding only on first access of the binding.
 */
package com.jalronex.library.view

import android.content.Context

import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.ScreenUtils
import com.telrilor.library.R
import com.telrilor.library.databinding.LayoutNoticationMsgPopupBinding
import com.lxj.xpopup.core.PositionPopupView

class NotificationMsgPopup(context: Context) : PositionPopupView(context) {

    /**
     * Lazy, so the binding is made from popupImplView on first use, which must come after the
     * layout is inflated.
     */
    private val mBinding : LayoutNoticationMsgPopupBinding? by lazy {
        DataBindingUtil.bind<LayoutNoticationMsgPopupBinding>(popupImplView)
    }

    override fun onCreate() {
    }

    override fun getImplLayoutId(): Int = R.layout.layout_notication_msg_popup

    /**
     * Full app screen width, so the popup spans edge to edge.
     */
    override fun getPopupWidth(): Int {
        return ScreenUtils.getAppScreenWidth()
    }

}
