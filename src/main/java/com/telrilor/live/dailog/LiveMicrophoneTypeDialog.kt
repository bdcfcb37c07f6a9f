/*
 * Bottom sheet of three link-mic type options; tapping one reports 1, 2 or 3 through itemClick and
 * then dismisses the sheet.
 */
package com.telrilor.live.dailog

import android.content.Context

import androidx.databinding.DataBindingUtil

import com.telrilor.live.R
import com.telrilor.live.databinding.LayoutLiveMicrophoneTypePopUpBinding
import com.lxj.xpopup.core.BottomPopupView
import com.jalronex.library.extensions.singleClick

class LiveMicrophoneTypeDialog(
    context: Context,
    val itemClick: (Int) -> Unit
) : BottomPopupView(context) {
    private val mBinding: LayoutLiveMicrophoneTypePopUpBinding? by lazy {
        DataBindingUtil.bind<LayoutLiveMicrophoneTypePopUpBinding>(popupImplView)
    }

    override fun getImplLayoutId() = R.layout.layout_live_microphone_type_pop_up

    override fun onCreate() {
        // Codes follow row order: llMicro1 gives 1, llMicro2 gives 2, llMicro3 gives 3. Unlike the
        // close-option popup, no 0 is sent on dismissal.
        mBinding?.llMicro1?.singleClick {
            itemClick(1)
            dismiss()
        }
        mBinding?.llMicro2?.singleClick {
            itemClick(2)
            dismiss()
        }
        mBinding?.llMicro3?.singleClick {
            itemClick(3)
            dismiss()
        }
    }
}
