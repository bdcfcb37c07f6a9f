/*
 * Bottom popup that shows a text passed in by the caller, with a button that dismisses it.
 */
package com.solbefen.taobuting.ui.anchor_info

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.BottomPopupView
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutShortVideoAuditReasonBinding
import com.jalronex.library.extensions.singleClick

class ShortVideoAuditReasonPopup(context: Context, val content: String?) : BottomPopupView(context) {

    /**
     * The binding is nullable because DataBindingUtil.bind may return null, so each use goes
     * through safe calls.
     */
    private val mBinding by lazy {
        DataBindingUtil.bind<LayoutShortVideoAuditReasonBinding>(this.popupImplView)
    }

    override fun onCreate() {
        mBinding?.run {
            txtKnow?.singleClick {
                dismiss()
            }
        }
        // A null content shows as empty text.
        mBinding?.txtContent?.text = content ?:""
    }

    /**
     * XPopup inflates this layout into popupImplView, and the binding above is attached to that
     * view.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.layout_short_video_audit_reason
    }
}
