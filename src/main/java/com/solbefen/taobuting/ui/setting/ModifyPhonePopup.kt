/*
 * Centered XPopup dialog that asks for a new phone number. Its get-code button only starts a local
 * 60-second countdown. Its confirm button checks the number with RegexUtils.isMobileSimple before
 * passing it to itemClick with the fixed code 1. The binding attaches lazily to popupImplView,
 * inflated from getImplLayoutId, and is first used in onCreate.
 */
package com.solbefen.taobuting.ui.setting

import android.content.Context
import android.os.CountDownTimer
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.RegexUtils
import com.lxj.xpopup.core.CenterPopupView
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutMyAccountModifyPhonePopupBinding
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.utils.Tip

class ModifyPhonePopup(
    context: Context,
    val itemClick: (Int, String) -> Unit
) : CenterPopupView(context) {

    private val mBinding by lazy {
        DataBindingUtil.bind<LayoutMyAccountModifyPhonePopupBinding>(popupImplView)
    }

    private val mTimer: CountDownTimer by lazy {
        object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(p0: Long) {
                // Shows only the remaining seconds; for example, 42,500 ms left becomes "42s".
                mBinding?.txtGetSms?.text = "${p0 / 1000}s"
                mBinding?.txtGetSms?.isEnabled = false
            }

            override fun onFinish() {
                mBinding?.txtGetSms?.text = "重新发送"
                mBinding?.txtGetSms?.isEnabled = true
                this.cancel()
            }
        }
    }


    override fun onCreate() {
        mBinding?.txtGetSms?.singleClick {
            mTimer.start()
        }
        mBinding?.tvCancel?.singleClick {
            dismiss()
        }
        mBinding?.tvConfirm?.singleClick {
            val newPhone = "${mBinding?.etInput?.text}".trim()
            if (!RegexUtils.isMobileSimple(newPhone)) {
                Tip.show("请输入正确的手机号")
                return@singleClick
            }
            // The popup stays open after the callback; only the cancel button dismisses it here.
            itemClick.invoke(1, newPhone)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_my_account_modify_phone_popup
    }

    override fun onDestroy() {
        mTimer.cancel()
        super.onDestroy()
    }

}
