/*
 * Centered popup for a live stream that offers resume or pause plus finish. Each button reports
 * its code through itemClick and then dismisses. Because onDismiss also reports 0, a button tap
 * delivers its own code followed by 0.
 */
package com.telrilor.live.dailog

import android.content.Context
import android.view.View

import androidx.databinding.DataBindingUtil

import com.telrilor.live.R
import com.telrilor.live.databinding.LayoutLiveCloseOptionBinding
import com.lxj.xpopup.core.CenterPopupView
import com.jalronex.library.extensions.singleClick

/**
 * 直播关闭选项弹窗
 * type: 1-显示恢复按钮 2-显示暂停按钮
 * itemClick: 0-弹窗关闭 1-恢复 2-暂停 3-结束
 */
class LiveCloseOptionPopup(
    context: Context,
    val type: Int,
    val itemClick: (Int) -> Unit
) : CenterPopupView(context) {

    /**
     * Bound lazily to popupImplView on first use in onCreate; if binding yields null, every ?.
     * access below is silently skipped.
     */
    private val mBinding: LayoutLiveCloseOptionBinding? by lazy {
        DataBindingUtil.bind<LayoutLiveCloseOptionBinding>(popupImplView)
    }

    override fun getImplLayoutId() = R.layout.layout_live_close_option

    override fun onCreate() {
        // Any type other than 1 or 2 changes neither button, leaving the layout's own visibility.
        if (type == 1) {
            mBinding?.txtResume?.visibility = View.VISIBLE
        } else if (type == 2) {
            mBinding?.txtPause?.visibility = View.VISIBLE
        }
        mBinding?.txtResume?.singleClick {
            itemClick(1)
            dismiss()
        }
        mBinding?.txtPause?.singleClick {
            itemClick(2)
            dismiss()
        }
        mBinding?.txtFinish?.singleClick {
            itemClick(3)
            dismiss()
        }
    }

    override fun onDismiss() {
        // Runs on every dismissal, not only after a button, so 0 reaches the caller however the
        // popup closes.
        itemClick(0)
        super.onDismiss()
    }
}
