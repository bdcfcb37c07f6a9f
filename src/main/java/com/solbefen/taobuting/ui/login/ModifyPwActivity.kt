/*
 * Runs a password change screen in three panels: request an SMS code for the stored login phone
 * number, enter the code, then set a new password. Clicks only start requests on LoginViewModel.
 * The results come back through its LiveData observers, registered in initObserve, which switch
 * the visible panel, start the resend countdown and show the failure or result dialogs. The final
 * request sends the saved phone number, the entered code, whatever sendSmsLiveData holds and the
 * trimmed password.
 */
package com.solbefen.taobuting.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutMidifyPwBinding
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getColor as getResColor
import com.jalronex.library.extensions.getString as getResString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.utils.Tip
import com.jalronex.library.view.VerificationCodeView

class ModifyPwActivity : XBaseActivity<LayoutMidifyPwBinding>(R.layout.layout_midify_pw) {
    private val viewModel = LoginViewModel()
    /**
     * Counts down 60 seconds in 1-second ticks and is created on first use. With 42300 ms left, l
     * / 1000 truncates to 42, so the label reads the resend text plus "42s". The resend button
     * stays disabled and half transparent until onFinish.
     */
    private val mTimer by lazy {
        object : CountDownTimer(60000, 1000) {
            override fun onTick(l: Long) {
                mBinding.txtResend.text =
                    getResString(R.string.string_login_resend, this@ModifyPwActivity) + l / 1000 + "s"
                mBinding.txtResend.isEnabled = false
                mBinding.txtResend.alpha = 0.5f
            }

            /**
             * Restores the plain resend label and full opacity, and makes the button clickable
             * again.
             */
            override fun onFinish() {
                mBinding.txtResend.text =
                    getResString(R.string.string_login_resend, this@ModifyPwActivity)
                mBinding.txtResend.isEnabled = true
                mBinding.txtResend.alpha = 1f
                cancel()
            }
        }
    }
    /**
     * Set only when a code is requested; later used in the sent-to tip and the modify request.
     */
    private var mPhoneNum: String? = null
    /**
     * Filled when the code view reports a complete code, and then sent with the modify request.
     */
    private var verifyCode: String? = null
    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.color_white)
            .autoDarkModeEnable(true).titleBarMarginTop(mBinding.imgBack).init()
        mBinding.llGetSms.visibility = View.VISIBLE
        // Back steps from the password panel to the code panel and clears the code, so a new code
        // must be typed. On any other panel it closes the screen.
        mBinding.imgBack.singleClick {
            if (mBinding.llSettingPw.visibility == View.VISIBLE) {
                mBinding.llSettingPw.visibility = View.GONE
                mBinding.llInputSms.visibility = View.VISIBLE
                mBinding.viewSmsCode.focus()
                mBinding.viewSmsCode.clear()
            } else {
                finish()
            }
        }
        //默认使用登录的手机号
        val phone = MMKV.defaultMMKV().decodeString("account")
        mBinding.edtPhone.setText(phone)
        mBinding.edtPhone.isEnabled = false
        // checkState only paints the button stroke and returns null in every case, so both SMS
        // buttons go straight to the request.
        checkState()
        mBinding.txtGetSms.singleClick {
            val err = checkState()
            if (err == null) {
                mPhoneNum = mBinding.edtPhone.text.toString().trim()
                viewModel.requestGetSms(mPhoneNum, "3")
            } else {
                Tip.show(err)
            }
        }
        mBinding.viewSmsCode.setOnInputListener(object : VerificationCodeView.OnInputListener {
            override fun onInput() {

            }

            // Fires once the code view has a full code; the code is kept and the password field
            // gets focus.
            override fun onSuccess(code: String?) {
                verifyCode = code
                mBinding.llInputSms.visibility = View.GONE
                mBinding.llSettingPw.visibility = View.VISIBLE
                mBinding.edtPw.isFocusable = true
                mBinding.edtPw.isFocusableInTouchMode = true
                mBinding.edtPw.requestFocus()
            }

        })
        mBinding.txtResend.singleClick {
            //重新获取验证码
            val err = checkState()
            if (err == null) {
                mPhoneNum = mBinding.edtPhone.text.toString().trim()
                viewModel.requestGetSms(mPhoneNum, "3")
            } else {
                Tip.show(err)
            }
        }
        mBinding.edtPw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Re-checks after every edit so the submit button stroke follows validity; the error
            // text is shown only on submit.
            override fun afterTextChanged(s: Editable?) {
                checkStatePw()
            }

        })
        mBinding.imgPwShow.singleClick {
            // A null value counts as hidden, so the first tap shows the password.
            viewModel.pwShowLiveData.postValue(!(viewModel.pwShowLiveData.value ?: false))
        }
        mBinding.txtRegisterLogin.singleClick {
            val err = checkStatePw()
            if (err == null) {
                viewModel.requestModifyPw(
                    mPhoneNum, verifyCode
                    , viewModel.sendSmsLiveData.value, mBinding.edtPw.text.toString().trim()
                )
            } else {
                Tip.show(err)
            }
        }
        initObserve()
    }

    private fun initObserve() {
        // After swapping between plain and masked text, the cursor is put back after the trimmed
        // text.
        viewModel.pwShowLiveData.observe(this) {
            if (it == true) {
                mBinding.edtPw.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.imgPwShow.setImageResource(R.drawable.icon_public_openeyes_normal_20)
            } else {
                mBinding.edtPw.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.imgPwShow.setImageResource(R.drawable.icon_public_closeeyes_normal_20)
            }
            mBinding.edtPw.setSelection(mBinding.edtPw.text.toString().trim().length)
        }
        // A non-null send result moves to the code panel, shows the number with a +86 prefix and
        // starts the countdown; a null value changes nothing.
        viewModel.sendSmsLiveData.observe(this) {
            if (it != null) {
                mBinding.llGetSms.visibility = View.GONE
                mBinding.llInputSms.visibility = View.VISIBLE
                mBinding.viewSmsCode.focus()
                mBinding.txtTipPhoneMes.text =
                    getResString(R.string.string_login_send_sms_to_phone, this) + "+86 " + mPhoneNum
                mTimer.start()
            }
        }
        viewModel.failedLiveData.observe(this) {
            showFailedDialog(it)
        }
        // The returned message is shown in a confirm popup: confirming opens LoginPwActivity,
        // cancelling does not, and both close this screen.
        viewModel.modifyPwLiveData.observe(this) {
            XPopup.Builder(this).asConfirm(
                null,
                it,
                null,
                getResString(R.string.string_login_to_go_login, this),
                {
                    startActivity(Intent(this, LoginPwActivity::class.java))
                    finish()
                },
                {
                    finish()
                },
                false,
                R.layout.layout_lib_my_confirm_popup
            ).show()
        }
    }

    private fun checkState(): String? {
        mBinding.txtGetSms.setStrokeColor(getResColor(R.color.color_main, this))
        return null
    }

    /**
     * The stroke starts in the light colour and turns to the main colour only when the trimmed
     * password passes. "Abcdef1!" passes with 8 characters, a digit, both cases and "!", while
     * "abcdef1!" fails because it has no upper-case letter. Because of the trim, a space counts as
     * the special character only when it sits inside the password.
     */
    private fun checkStatePw(): String? {
        var errMsg: String? = null
        mBinding.txtRegisterLogin.setStrokeColor(getResColor(R.color.color_FCA09B, this))
        val valuePw = mBinding.edtPw.text.toString().trim()
        if (valuePw.isBlank()) {
            errMsg = getResString(R.string.string_login_setting_pw, this)
        } else {
            // 8-16 characters with a digit, a lower-case and an upper-case letter and a special character
            val matchPw = RegexUtils.isMatch(
                "^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#\$%^&*? ]).{8,16}\$",
                valuePw
            )
            if (!matchPw) {
                errMsg = getResString(R.string.string_pw_check_content, this)
            } else {
                mBinding.txtRegisterLogin.setStrokeColor(getResColor(R.color.color_main, this))
            }
        }
        return errMsg
    }

    /**
     * Stops the countdown so no tick writes to the views after the screen is destroyed.
     */
    override fun onDestroy() {
        mTimer.cancel()
        super.onDestroy()
    }
}
