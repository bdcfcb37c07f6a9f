/*
 * Drives a two-step phone-number change screen. In the first step the typed number is validated
 * and LoginViewModel is asked for an SMS code. When sendSmsLiveData emits a non-null value, the
 * observer switches to the second step, remembers the number and starts a 60-second resend
 * countdown. A complete code in the verification view sends that number, the emitted value and the
 * code to requestChangePhone. Results arrive only through the observers registered in initObserve,
 * and the visibility of llGetSms and llInputSms records which step is showing.
 */
package com.solbefen.taobuting.ui.setting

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
import com.solbefen.taobuting.databinding.LayoutModifyPhoneBinding
import com.solbefen.taobuting.ui.login.LoginPwActivity
import com.solbefen.taobuting.ui.login.LoginSuccessEvent
import com.solbefen.taobuting.ui.login.LoginViewModel
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.utils.Tip
import com.jalronex.library.view.VerificationCodeView

class ModifyPhoneActivity : XBaseActivity<LayoutModifyPhoneBinding>(R.layout.layout_modify_phone) {
    /**
     * Held as a plain field, so its LiveData are observed with this activity instance as owner in
     * initObserve.
     */
    private val viewModel = LoginViewModel()
    /**
     * Captured when the SMS request succeeds rather than re-read at submit time, so the change
     * request uses the number the code was sent to.
     */
    private var mPhoneNum: String? = null
    /**
     * Built lazily as a 60 s countdown with 1 s ticks. It is started on each successful code send
     * and cancelled in onDestroy.
     */
    private val mTimer: CountDownTimer by lazy {
        object : CountDownTimer(60 * 1000, 1000) {
            override fun onFinish() {
                mBinding.txtResend.text = R.string.string_login_resend.getString(this@ModifyPhoneActivity)
                mBinding.txtResend.isEnabled = true
                mBinding.txtResend.alpha = 1F
                this.cancel()
            }

            /**
             * p0 is the milliseconds left, cut down by integer division. For example, 59,999 ms
             * shows the resend label followed by 59s. The button stays disabled and half
             * transparent until onFinish restores it.
             */
            override fun onTick(p0: Long) {
                mBinding.txtResend.text =
                    R.string.string_login_resend.getString(this@ModifyPhoneActivity) + p0 / 1000 + "s"
                mBinding.txtResend.isEnabled = false
                mBinding.txtResend.alpha = 0.5F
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
        // Forces the first step visible so the back-button check below starts from the phone-input
        // step.
        mBinding.llGetSms.visibility = View.VISIBLE
        mBinding.imgBack.singleClick {
            // On the first step, back closes the screen. On the second step, it only swaps the
            // layouts back to phone input.
            if (mBinding.llGetSms.visibility == View.VISIBLE) {
                finish()
            } else {
                mBinding.llGetSms.visibility = View.VISIBLE
                mBinding.llInputSms.visibility = View.GONE
            }
        }
        mBinding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (p0.isNullOrBlank()) {
                    mBinding.imgPhoneClear.visibility = View.INVISIBLE
                } else {
                    mBinding.imgPhoneClear.visibility = View.VISIBLE
                }
                // Called on every edit just to recolor the get-code button's stroke; the returned
                // message is ignored here.
                checkState()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
        mBinding.imgPhoneClear.singleClick {
            mBinding.edtPhone.setText("")
        }
        mBinding.txtGetSms.singleClick {
            getSms()
        }
        mBinding.viewSmsCode.setOnInputListener(object : VerificationCodeView.OnInputListener {
            override fun onInput() {
            }

            // Fires with the full code. The second argument is whatever sendSmsLiveData last held,
            // so this step relies on the SMS request having succeeded first.
            override fun onSuccess(code: String?) {
                viewModel.requestChangePhone(
                    mPhoneNum,
                    viewModel.sendSmsLiveData.value,
                    code
                )
            }
        })
        mBinding.txtResend.singleClick {
            getSms()
        }
        initObserve()
    }

    private fun initObserve() {
        viewModel.sendSmsLiveData.observe(this) {
            // A null emission is ignored, which leaves the screen on the first step.
            it?.let {
                //切换到第二步
                mPhoneNum = mBinding.edtPhone.text.toString().trim()
                mBinding.llGetSms.visibility = View.GONE
                mBinding.llInputSms.visibility = View.VISIBLE
                // The country prefix is fixed. For example, number 13800000000 shows the sent-to
                // text followed by "+86 13800000000".
                mBinding.txtTipPhoneMes.text =
                    R.string.string_login_send_sms_to_phone.getString(this)
                        .plus("+86 ")
                        .plus(mPhoneNum)
                mTimer.start()
            }
        }
        viewModel.failedLiveData.observe(this) {
            showFailedDialog(it)
        }
        viewModel.modifyPwLiveData.observe(this) {
            // Shows the emitted message with a go-to-login button. Either choice finishes this
            // screen, and confirming opens LoginPwActivity first.
            XPopup.Builder(this)
                .asConfirm(
                    null,
                    it,
                    null,
                    R.string.string_login_to_go_login.getString(this),
                    {
                        //去登录
                        startActivity(Intent(this,LoginPwActivity::class.java))
                        finish()
                    },
                    {
                        //取消
                        finish()
                    },
                    false,
                    R.layout.layout_lib_my_confirm_popup
                ).show()
        }
        viewModel.loginResponseLiveData.observe(this){
            it?.let {
                // Only non-null login responses reach LoginSuccessEvent, whose callback closes
                // this screen.
                LoginSuccessEvent(this) {
                    //登录成功
                    finish()
                }
            }
        }
        viewModel.changePhoneLiveData.observe(this){
            // Any emission counts as success: a tip is shown and the screen closes.
            Tip.show(R.string.string_login_modify_success)
            finish()
        }
    }

    /**
     * 获取验证码
     */
    private fun getSms() {
        //检查电话号码是否合法
        val error = checkState()
        // Null from checkState means the number passed both checks, so the code is requested.
        // Otherwise only the error message is shown as a tip.
        error ?: let {
            val phone = mBinding.edtPhone.text.toString().trim()
            viewModel.requestGetSms(phone, "6")
        }
        error?.let {
            Tip.show(it)
        }
    }

    /**
     * Returns a user-facing error or null. As a side effect it sets the get-code button stroke:
     * the pale color first, switched to the main color only when the number is non-blank and
     * passes RegexUtils.isMobileSimple. For example, "138" fails the regex, returns the
     * input-again message and keeps the pale stroke.
     */
    private fun checkState(): String? {
        mBinding.txtGetSms.setStrokeColor(R.color.color_FCA09B.getColor(this))
        //检查手机号
        val phone = mBinding.edtPhone.text.toString().trim()
        if (phone.isBlank()) {
            return R.string.string_login_input_phone.getString(this)
        } else if (!RegexUtils.isMobileSimple(phone)) {
            return R.string.string_login_input_phone_again.getString(this)
        }
        mBinding.txtGetSms.setStrokeColor(R.color.color_main.getColor(this))
        return null
    }

    override fun onDestroy() {
        // Stops the countdown so no later tick writes to the binding of a destroyed activity.
        mTimer.cancel()
        super.onDestroy()
    }
}
