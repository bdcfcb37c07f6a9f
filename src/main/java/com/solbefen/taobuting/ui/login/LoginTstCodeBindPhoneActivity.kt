/*
 * Collects a phone number, requests an SMS code for it, and then submits the entered code together
 * with the two values received through the launching Intent. initData reads those extras first and
 * closes the screen if either is missing. It then wires the phone field, the buttons and the code
 * view, and subscribes to the view model's LiveData. A published SMS result swaps the phone step
 * for the code step and starts the resend countdown. A non-null login response runs
 * LoginSuccessEvent with a callback that finishes the activity.
 */
package com.solbefen.taobuting.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.gyf.immersionbar.ImmersionBar
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutLoginTstCodeBindPhoneBinding
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.utils.Tip
import com.jalronex.library.view.VerificationCodeView

/**
 * @purpose 绑定手机号码
 */
class LoginTstCodeBindPhoneActivity :
    XBaseActivity<LayoutLoginTstCodeBindPhoneBinding>(R.layout.layout_login_tst_code_bind_phone) {

    private val viewModel = LoginViewModel()

    /**
     * Set only when an SMS request is sent, so later edits to the phone field do not change the
     * number used for login or shown in the tip.
     */
    private var mPhoneNum: String? = null
    private var tstCode: String? = null
    private var tstCodePw: String? = null

    /**
     * Runs for 60000 ms with a tick every 1000 ms. For example, a tick with l = 42500 shows the
     * resend text plus "42s" because of integer division. The resend button stays disabled and
     * dimmed until onFinish.
     */
    private val mTimer: CountDownTimer by lazy {//倒计时控件
        object : CountDownTimer((1000 * 60).toLong(), 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(l: Long) {
                mBinding.txtResend.text =
                    R.string.string_login_resend.getString(this@LoginTstCodeBindPhoneActivity) + l / 1000 + "s"
                mBinding.txtResend.isEnabled = false
                mBinding.txtResend.alpha = 0.5f
            }

            override fun onFinish() {
                mBinding.txtResend.text = R.string.string_login_resend.getString(this@LoginTstCodeBindPhoneActivity)
                mBinding.txtResend.isEnabled = true
                mBinding.txtResend.alpha = 1f
                this.cancel()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        tstCode = intent.getStringExtra(TST_CODE)
        tstCodePw = intent.getStringExtra(TST_CODE_PW)

        // A blank extra counts as missing. The return skips all view wiring after finish().
        if(tstCode.isNullOrBlank() || tstCodePw.isNullOrBlank()){
            Tip.show("code is null or pw is null")
            finish()
            return
        }

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.color_white)
            .autoDarkModeEnable(true)
            .titleBarMarginTop(mBinding.imgBack)
            .init()

        // The screen always starts on the get-SMS step. The code-entry step appears only after
        // sendSmsLiveData publishes a value.
        mBinding.llGetSms.visibility = View.VISIBLE

        mBinding.imgBack.singleClick {
            finish()
        }

        mBinding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    mBinding.imgPhoneClear.visibility = View.INVISIBLE
                } else {
                    mBinding.imgPhoneClear.visibility = View.VISIBLE
                }
                // The return value is ignored here. The call is made for its side effect of
                // recolouring the get-SMS button's stroke as the user types.
                checkState()
            }

        })

        mBinding.imgPhoneClear.singleClick {
            mBinding.edtPhone.setText("")
        }

        mBinding.txtGetSms.singleClick {
            // checkState returns null for a valid number, otherwise an error message that is shown
            // as a tip instead of sending.
            checkState()?.let {
                Tip.show(it)
            } ?: run {
                mPhoneNum = mBinding.edtPhone.text.toString().trim()
                viewModel.requestGetSms(mPhoneNum, "6")
            }
        }

        mBinding.viewSmsCode.setOnInputListener(object : VerificationCodeView.OnInputListener {
            override fun onSuccess(code: String) {
                // Sends the current value of sendSmsLiveData, the result of the last successful
                // SMS request, along with the entered code and the sent number.
                viewModel.requestLoginTstCode(tstCode, tstCodePw, mPhoneNum, viewModel.sendSmsLiveData.value, code)
            }

            override fun onInput() {

            }

        })

        // Repeats the get-SMS validation and request, so a resend goes to whatever number is in
        // the field at that moment.
        mBinding.txtResend.singleClick {
            checkState()?.let {
                Tip.show(it)
            } ?: run {
                mPhoneNum = mBinding.edtPhone.text.toString().trim()
                viewModel.requestGetSms(mPhoneNum, "6")
            }
        }

        initObserve()
    }

    @SuppressLint("SetTextI18n")
    private fun initObserve() {
        // Null values are skipped, so only a real SMS result switches steps and restarts the
        // countdown.
        viewModel.sendSmsLiveData.observe(this, {
            it?.let {
                mBinding.llGetSms.visibility = View.GONE
                mBinding.llInputSms.visibility = View.VISIBLE
                mBinding.viewSmsCode.focus()

                mBinding.txtTipPhoneMes.text =
                    R.string.string_login_send_sms_to_phone.getString(this) + "+86 " + mPhoneNum

                mTimer.start()
            }
        })

        viewModel.failedLiveData.observe(this, {
            showFailedDialog(it)
        })

        viewModel.loginResponseLiveData.observe(this, {
            it?.let {
                LoginSuccessEvent(this){
                    finish()
                }
            }
        })
    }

    companion object{
        const val TST_CODE = "tst_code"
        const val TST_CODE_PW = "tst_code_pw"
    }

    /**
     * Returns an error message, or null when the number is usable. The stroke is reset to
     * color_FCA09B first and becomes color_main only after both the blank check and
     * RegexUtils.isMobileSimple pass.
     */
    private fun checkState(): String? {
        mBinding.txtGetSms.setStrokeColor(R.color.color_FCA09B.getColor(this))
        val text = mBinding.edtPhone.text.toString().trim()

        if (text.isBlank()) {
            return R.string.string_login_input_phone.getString(this)
        }

        if (!RegexUtils.isMobileSimple(text)) {
            return R.string.string_login_input_phone_again.getString(this)
        }

        mBinding.txtGetSms.setStrokeColor(R.color.color_main.getColor(this))

        return null
    }

    override fun onDestroy() {
        // Cancelling here stops further ticks from updating the views of a destroyed activity.
        mTimer.cancel()
        super.onDestroy()
    }
}
