/*
 * Tells the user they did not win a lucky bag. From here they can close the popup, acknowledge it,
 * or switch to the winners list for the room given at construction.
 */
package com.telrilor.live.dailog.lucky_bag

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.telrilor.live.R
import com.telrilor.live.databinding.LayoutDialogLuckyBagNotReawrdBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.jalronex.library.extensions.singleClick

class LuckyBagNotRewardDialog(context: Context, private val roomId: String) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_lucky_bag_not_reawrd
    }

    override fun onCreate() {
        val mBinding =
            DataBindingUtil.bind<LayoutDialogLuckyBagNotReawrdBinding>(popupImplView)
        mBinding?.apply {
            imgClose.singleClick { dismiss() }
            // Opens the winners list for roomId, then dismisses this popup so only the list stays
            // on screen.
            txtRewardPeople.singleClick {
                XPopup.Builder(context).asCustom(LuckyBagRewardPeoplesDialog(context, roomId))
                    .show()
                dismiss()
            }
            txtKnow.singleClick { dismiss() }
        }
    }
}
