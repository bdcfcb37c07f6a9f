/*
 * Bottom-sheet comment input. Tapping send reads the edit text and trims it, and if anything
 * remains, passes it to commentClick and closes. ShortLiveCommentDialog supplies commentClick,
 * which posts the text.
 */
package com.solbefen.taobuting.ui.short_live.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.BottomPopupView
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutShortVideoCommentEdtBinding
import com.jalronex.library.extensions.singleClick

class ShortVideoCommentEdtDialog(context: Context, val commentClick: (content: String) -> Unit) :
    BottomPopupView(context) {
    private val mBinding by lazy {
        DataBindingUtil.bind<LayoutShortVideoCommentEdtBinding>(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_short_video_comment_edt
    }

    override fun onCreate() {
        // Only non-blank, trimmed text is sent
        mBinding?.txtSend?.singleClick {
            mBinding?.edtComment
                ?.text
                ?.toString()
                ?.trim()
                ?.run {
                    if (!isBlank()) {
                        // The callback runs before dismiss, so the caller receives the text while
                        // this popup is still showing.
                        commentClick(this)
                        dismiss()
                    }
                }
        }
    }
}
