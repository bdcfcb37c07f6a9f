/*
 * Shows a centered XPopup whose layout comes from getImplLayoutId and whose close text dismisses
 * it; it has no other behaviour.
 */
package com.solbefen.taobuting.ui.live_microphone_reserve.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.CenterPopupView
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutLiveMicrophoneReserveAwaitDialogBinding
import com.jalronex.library.extensions.singleClick

class LiveMicrophoneReserveAwaitDialog(context: Context) : CenterPopupView(context) {
    /**
     * The popup inflates popupImplView from getImplLayoutId before onCreate. bind returns null if
     * that view is not a data-binding layout, and then onCreate wires nothing.
     */
    private val mBinding:LayoutLiveMicrophoneReserveAwaitDialogBinding? by lazy { DataBindingUtil.bind(popupImplView)  }
    override fun onCreate() {
        mBinding?.let { binding1 ->
            binding1.txtClose.singleClick{
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_live_microphone_reserve_await_dialog
    }
}
