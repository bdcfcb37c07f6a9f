/*
 * Bottom sheet showing who is asking to join the mic, with their avatar and name, plus refuse and
 * answer buttons. Each button reports the choice through `itemClick` as a string code and then
 * closes the sheet.
 */
package com.telrilor.live.dailog

import android.content.Context

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telrilor.live.R
import com.telrilor.live.databinding.LayoutLiveRequestMicrophonePopUpBinding
import com.lxj.xpopup.core.BottomPopupView
import com.jalronex.library.extensions.singleClick

/**
 * 申请连麦弹窗
 */

class LiveRequestMicrophoneDialog(
    context: Context, private val headUrl: String, private val name: String,
    val itemClick: (String) -> Unit
) : BottomPopupView(context) {
    /**
     * Lazily bound to the inflated popup view; all uses are null-safe.
     */
    private val mBinding: LayoutLiveRequestMicrophonePopUpBinding? by lazy {
        DataBindingUtil.bind(
            popupImplView
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_live_request_microphone_pop_up
    }

    override fun onCreate() {
        mBinding?.imgHead?.let {
            // Shows the `user_icon` placeholder until the avatar loads.
            Glide.with(context)
                .load(headUrl)
                .apply(RequestOptions().placeholder(R.drawable.user_icon))
                .into(it)
        }
        mBinding?.txtName?.text = name

        mBinding?.llRefuse?.singleClick {
            // "0" means refused and "1" means answered; the callback runs before the sheet closes.
            itemClick("0")
            dismiss()
        }

        mBinding?.llAnswer?.singleClick {
            itemClick("1")
            dismiss()
        }


    }
}
