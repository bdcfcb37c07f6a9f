/*
 * Shows a bottom popup with one text field, optionally prefilled from content; its confirm button
 * passes the trimmed text to confirmClick, then dismisses the popup.
 */
package com.telrilor.live.dailog.live_link

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.telrilor.live.R
import com.telrilor.live.databinding.LayoutLiveEditInputPopUpBinding
import com.lxj.xpopup.core.BottomPopupView
import com.jalronex.library.extensions.singleClick

/**
 * @ClassName EditInputPopup
 * @Description 编辑框
 */
class EditInputPopup(context: Context,val content:String?,val confirmClick: (String) -> Unit):BottomPopupView(context) {

    /**
     * Bound on first use, once popupImplView holds the inflated layout; the binding is nullable.
     */
    private val mBinding: LayoutLiveEditInputPopUpBinding?by lazy { DataBindingUtil.bind(popupImplView) }

    override fun getImplLayoutId() = R.layout.layout_live_edit_input_pop_up

    override fun onCreate() {
        mBinding?.txtConfirm?.singleClick {
            confirmClick(mBinding?.edtContent?.text?.toString()?.trim() ?: "")
            dismiss()
        }
        content?.run {
            mBinding?.edtContent?.setText(content)
            // Moves the cursor to the end of the prefilled text, e.g. for "abc" to index 3.
            mBinding?.edtContent?.setSelection(content.length)
        }
    }
}
