/*
 * Full-screen popup showing one link-mic request's anchor avatar and name, with a cancel button
 * that notifies the caller and closes it.
 */
package com.telrilor.live.dailog

import android.content.Context

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.telrilor.live.R
import com.telrilor.live.bean.LiveLinkMicAnchorInfo
import com.telrilor.live.databinding.LayoutMicrophoneSingleRequestPopupBinding
import com.lxj.xpopup.impl.FullScreenPopupView
import com.jalronex.library.extensions.singleClick

class LiveMicrophoneSingleRequestPopup(
    context: Context, val data: LiveLinkMicAnchorInfo,
    val itemClick: () -> Unit
) :
    FullScreenPopupView(context) {
    private val mBinding: LayoutMicrophoneSingleRequestPopupBinding? by lazy {
        DataBindingUtil.bind<LayoutMicrophoneSingleRequestPopupBinding>(popupImplView)
    }

    override fun getImplLayoutId() = R.layout.layout_microphone_single_request_popup

    override fun onCreate() {
        // Glide loads data.pic into the avatar only when both the binding and the view exist.
        mBinding?.imgHead?.let { image ->
            Glide.with(context)
                .load(data.pic)
                .into(image)
        }
        mBinding?.txtName?.text = data.anchorName
        mBinding?.txtCancel?.singleClick {
            // The caller is notified before dismiss is called, so its handler runs while the popup
            // is still showing.
            itemClick()
            dismiss()
        }
    }
}
