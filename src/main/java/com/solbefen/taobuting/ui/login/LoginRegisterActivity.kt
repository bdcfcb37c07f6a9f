/*
 * Registers a new account by phone number and SMS code. The user types a phone number, ticks the
 * agreement, requests a code and enters it, and the screen then asks the view model to register.
 * Clicks call LoginViewModel request methods, and the results come back through its LiveData,
 * which initObserve watches. On a sent code the observer swaps the get-code panel for the
 * code-entry panel and starts a 60-second resend countdown; failures and the register result open
 * dialogs. checkState is the shared gate: it returns an error message or null, recolours the
 * get-code button, and runs again whenever the phone text or the agreement state changes.
 */
package com.solbefen.taobuting.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutLoginRegisterBinding
import com.solbefen.taobuting.ui.h5_webview.MallH5Activity
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.utils.Tip
import com.jalronex.library.view.VerificationCodeView

/**
 *  注册
 */

class LoginRegisterActivity :
    XBaseActivity<LayoutLoginRegisterBinding>(R.layout.layout_login_register) {

    /**
     * Built directly with its constructor, so each activity instance gets its own view model.
     */
    private val viewModel = LoginViewModel()

    /**
     * Holds the number captured when a code is requested, not the live field text; the sent-to
     * message and go2Register both read it.
     */
    private var mPhoneNum: String? = null

    /**
     * Stays null until the code view reports a complete code.
     */
    private var verifyCode: String? = null

    /**
     * Built on the first start(): it runs 60 s and ticks every 1 s, and the resend button stays
     * disabled and dimmed until it finishes.
     */
    private val mTimer: CountDownTimer by lazy {
        object : CountDownTimer(60000, 1000) {
            override fun onTick(l: Long) {
                // Integer division truncates, so 59,800 ms left shows as 59s.
                mBinding.txtResend.text = getString(R.string.string_login_resend) + l / 1000 + "s"
                mBinding.txtResend.isEnabled = false
                mBinding.txtResend.alpha = 0.5f
            }

            override fun onFinish() {
                mBinding.txtResend.text = getString(R.string.string_login_resend)
                mBinding.txtResend.isEnabled = true
                mBinding.txtResend.alpha = 1f
                this.cancel()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.color_white)
            .autoDarkModeEnable(true)
            .titleBarMarginTop(mBinding.imgBack)
            .init()

        // Only the get-code panel shows at first; the code-entry panel appears after a send
        // succeeds.
        mBinding.llGetSms.visibility = View.VISIBLE
        mBinding.imgBack.singleClick { finish() }

        mBinding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    // INVISIBLE rather than GONE keeps the icon's layout space, so the field does
                    // not shift.
                    mBinding.imgPhoneClear.visibility = View.INVISIBLE
                } else {
                    mBinding.imgPhoneClear.visibility = View.VISIBLE
                }

                // Limit the phone number to 11 digits by dropping the last typed character
                if (s.toString().length > 11) {
                    // A 12-character text becomes its first 11; setText fires afterTextChanged
                    // again with 11 characters, which then reaches checkState.
                    mBinding.edtPhone.setText(s.toString().substring(0, s.toString().length - 1))
                    mBinding.edtPhone.setSelection(mBinding.edtPhone.text.toString().trim().length)
                } else {
                    // The returned message is ignored here; the call only refreshes the button's
                    // stroke colour.
                    checkState()
                }
            }
        })

        mBinding.imgPhoneClear.singleClick { mBinding.edtPhone.setText("") }

        // Toggles the value, with null counted as not true, so the first tap selects. postValue
        // delivers later, and the observer then updates the icon and reruns checkState.
        mBinding.imgServiceSelect.singleClick { viewModel.serviceSelectLiveData.postValue(viewModel.serviceSelectLiveData.value != true) }

        mBinding.txtService.singleClick {
            val serviceIntent = Intent(this, MallH5Activity::class.java)
            serviceIntent.putExtra(
                "load_url",
                "https://appstore.example/h5/app-protocol.html?navigator=1"
            )
            startActivity(serviceIntent)
        }

        mBinding.txtPolicy.singleClick {
            val serviceIntent = Intent(this, MallH5Activity::class.java)
            serviceIntent.putExtra(
                "load_url",
                "https://appstore.example/h5/appPrivacyAgreement.html?navigator=1"
            )
            startActivity(serviceIntent)
        }

        mBinding.txtGetSms.singleClick {
            // Any validation message is shown and stops the request before the number is captured.
            checkState()?.let { Tip.show(it); return@singleClick }
            mPhoneNum = mBinding.edtPhone.text.toString().trim()
            viewModel.requestGetSms(mPhoneNum, "1")
        }

        mBinding.viewSmsCode.setOnInputListener(object :
            VerificationCodeView.OnInputListener {
            override fun onInput() = Unit
            // Registration is requested as soon as the code is complete, with no separate confirm
            // button.
            override fun onSuccess(code: String?) {
                verifyCode = code
                go2Register()
            }
        })

        mBinding.txtResend.singleClick {
            checkState()?.let { Tip.show(it); return@singleClick }
            mPhoneNum = mBinding.edtPhone.text.toString().trim()
            viewModel.requestGetSms(mPhoneNum, "1")
        }

        initObserve()
    }

    private fun go2Register() {
        // Uses the number captured at send time and passes along whatever value the send request
        // stored.
        viewModel.requestRegister(mPhoneNum, verifyCode, viewModel.sendSmsLiveData.value)
    }

    private fun initObserve() {

        viewModel.serviceSelectLiveData.observe(this) {
            if (it == true) {
                mBinding.imgServiceSelect.setImageResource(R.drawable.icon_general_checkbox_selected_20)
            } else {
                mBinding.imgServiceSelect.setImageResource(R.drawable.icon_general_checkbox_normal_20)
            }
            checkState()
        }

        viewModel.sendSmsLiveData.observe(this) {
            // A null value is ignored, so the panels switch only after a real send result.
            if (it == null) return@observe
            mBinding.llGetSms.visibility = View.GONE
            mBinding.llInputSms.visibility = View.VISIBLE
            mBinding.viewSmsCode.focus()
            mBinding.txtTipPhoneMes.text =
                getString(R.string.string_login_send_sms_to_phone) + "+86 " + mPhoneNum
            // Restarts the countdown on every successful send, including resends.
            mTimer.start()
        }

        viewModel.failedLiveData.observe(this) { showFailedDialog(it) }

        viewModel.registerLiveData.observe(this) {

            // Shows the register result message; confirming opens the password login screen and
            // closes this one, and cancelling only closes this one.
            XPopup.Builder(this).asConfirm(
                null,
                it,
                null,
                getString(R.string.string_login_to_go_login),
                {
                    startActivity(Intent(this, LoginPwActivity::class.java))
                    finish()
                },
                { finish() },
                false,
                R.layout.layout_lib_my_confirm_popup,
            ).show()
        }
    }

    private fun checkState(): String? {
        // The stroke is reset to the inactive colour first and turns to the main colour only after
        // every check passes, so every early return leaves it inactive.
        mBinding.txtGetSms.strokeColor = getColor(R.color.color_FCA09B)
        val phone = mBinding.edtPhone.text.toString().trim()
        if (phone.isNullOrBlank()) {
            return getString(R.string.string_login_input_phone)
        } else if (!RegexUtils.isMobileSimple(phone)) {
            return getString(R.string.string_login_input_phone_again)
        }
        // Only an explicit false blocks here; a value that was never set (null) passes this check.
        if (viewModel.serviceSelectLiveData.value == false) {
            return getString(R.string.string_login_agree_protocol)
        }

        mBinding.txtGetSms.strokeColor = getColor(R.color.color_main)

        return null
    }

    override fun onDestroy() {
        // Stops the countdown so its ticks no longer touch the views once the activity is gone.
        mTimer.cancel()
        super.onDestroy()
    }

}
