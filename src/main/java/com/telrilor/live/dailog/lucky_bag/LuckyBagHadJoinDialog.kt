/*
 * Shows a simple popup from its own layout, and its only action is the close icon, which dismisses
 * it.
 */
package com.telrilor.live.dailog.lucky_bag

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.telrilor.live.R
import com.telrilor.live.databinding.LayoutDialogLuckyBagHadJoinBinding
import com.lxj.xpopup.core.CenterPopupView
import com.jalronex.library.extensions.singleClick

class LuckyBagHadJoinDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_lucky_bag_had_join
    }

    override fun onCreate() {
        val mBinding = DataBindingUtil.bind<LayoutDialogLuckyBagHadJoinBinding>(popupImplView)
        mBinding?.apply {
            imgClose.singleClick { dismiss() }
        }
    }
}
