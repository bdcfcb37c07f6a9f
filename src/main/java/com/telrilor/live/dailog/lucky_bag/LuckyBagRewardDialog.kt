/*
 * Announces a won lucky-bag prize. The caller must set data and number before showing, because
 * onCreate reads them once to load the prize picture with Glide and set the prize name. Two
 * buttons each open a follow-up popup and dismiss this one.
 */
package com.telrilor.live.dailog.lucky_bag

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.telrilor.live.R
import com.telrilor.live.bean.LiveDrawRecordBean
import com.telrilor.live.databinding.LayoutDialogLuckyRewardBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.jalronex.library.extensions.singleClick

class LuckyBagRewardDialog(context: Context) : CenterPopupView(context) {
    var data: LiveDrawRecordBean? = null
    var number: String? = null
    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_lucky_reward
    }

    override fun onCreate() {
        val mBinding = DataBindingUtil.bind<LayoutDialogLuckyRewardBinding>(popupImplView)
        mBinding?.apply {
            // If data is still null at onCreate, the image and name keep their layout defaults,
            // and later assignments are not shown.
            data?.apply {
                Glide.with(this@LuckyBagRewardDialog).load(pic).into(imgGoods)
                txtName.text = prizeName
            }
            imgClose.singleClick { dismiss() }
            txtRewardPeople.singleClick {
                // The winners list is keyed by number, and a null number falls back to an empty
                // string.
                XPopup.Builder(context).asCustom(LuckyBagRewardPeoplesDialog(context, number ?: ""))
                    .show()
                dismiss()
            }
            txtAddress.singleClick {
                // The address form receives the prize's own number from data, not the number
                // field, with an empty string when data is null.
                XPopup.Builder(context).asCustom(LuckBagAddressDialog(context, data?.number ?:""))
                    .show()
                dismiss()
            }

        }
    }
}
