/*
 * A bottom sheet with two actions. Cancel only closes it. The blacklist row runs the caller's
 * itemClick callback and then closes it.
 */
package com.telrilor.live.ui.anchor_info.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.telrilor.live.R
import com.telrilor.live.databinding.LayoutBlacklistPopupBinding
import com.lxj.xpopup.core.BottomPopupView
import com.jalronex.library.extensions.singleClick

class BlacklistPopup(context: Context,val itemClick:()->Unit) :
    BottomPopupView(context) {

    /**
     * Binds lazily to popupImplView, the view inflated from getImplLayoutId. If bind yields null,
     * the null-safe calls in onCreate leave both clicks unwired.
     */
    private val mBinding: LayoutBlacklistPopupBinding? by lazy { DataBindingUtil.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.layout_blacklist_popup
    }

    override fun onCreate() {
        mBinding?.txtCancel?.singleClick {
            dismiss()
        }
        mBinding?.llBlacklist?.singleClick {
            // The callback runs before dismiss, while the popup is still showing.
            itemClick()
            dismiss()
        }

    }
}
