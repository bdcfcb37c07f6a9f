/*
 * Collects a name and a family value in a bottom popup and passes both to itemClick. On submit
 * each field is trimmed; the first blank one shows a hint and leaves the popup open, otherwise
 * itemClick runs and the popup dismisses. Watchers on both fields call checkState after every edit
 * to recolor the submit stroke.
 */
package com.solbefen.taobuting.ui.live_microphone_reserve.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.BottomPopupView
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutLiveMicrophoneReserveSignUpBinding
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.utils.Tip

class LiveMicrophoneReserveSignUpDialog(context: Context,val itemClick:(String,String)->Unit) : BottomPopupView(context) {
    private val mBinding: LayoutLiveMicrophoneReserveSignUpBinding? by lazy { DataBindingUtil.bind(popupImplView)  }
    override fun onCreate() {
        mBinding?.let {binding ->
            binding.txtSubmit.singleClick{
                // Null text or a missing binding becomes an empty value, so the blank check below
                // rejects it.
                val name= mBinding?.edtName?.text?.toString()?.trim()?:""
                if (name.isBlank()){
                    Tip.show(R.string.string_live_microphone_reserve_input_name_hit)
                    return@singleClick
                }
                val family= mBinding?.edtFamily?.text?.toString()?.trim()?:""
                if (family.isBlank()){
                    Tip.show(R.string.string_live_microphone_reserve_input_family_hit)
                    return@singleClick
                }
                // The callback gets trimmed values, so "  Li " arrives as "Li". dismiss comes
                // after it, so the popup closes only on a valid submit.
                itemClick(name,family)
                dismiss()
            }
        }
        // checkState only changes the stroke color and does not block submit, which validates
        // again on its own. It is not called here, so the stroke keeps the layout's color until
        // the first edit.
        mBinding?.edtName?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkState()
            }

        })
        mBinding?.edtFamily?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkState()
            }
        })
    }

    // Highlights the submit button once both fields are filled in
    private fun checkState() {
        val name= mBinding?.edtName?.text?.toString()?.trim()?:""
        val family= mBinding?.edtFamily?.text?.toString()?.trim()?:""
        // Both trimmed fields must be non-blank to get color_main. A field holding only spaces
        // still counts as blank and keeps color_FCA09B.
        if (name.isNotBlank() && family.isNotBlank()){
            mBinding?.txtSubmit?.setStrokeColor(getColor(R.color.color_main,context))
        }else{
            mBinding?.txtSubmit?.setStrokeColor(getColor(R.color.color_FCA09B,context))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_live_microphone_reserve_sign_up
    }
}
