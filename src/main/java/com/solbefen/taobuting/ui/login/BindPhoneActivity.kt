/*
 * Binds a phone number to the account identified by the open id passed in the intent. Each edit to
 * the phone field toggles the clear icon and re-runs checkState. A valid number lets the get-code
 * or resend button ask LoginViewModel for an SMS code. When sendSmsLiveData posts a non-null
 * value, the screen switches to the code panel and starts the 60-second resend countdown. A
 * completed code calls go2Register, and the bind result arriving on loginResponse2LiveData decides
 * whether to show a popup, store a token, or finish with RESULT_OK.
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
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutBindPhoneBinding
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.utils.Tip
import com.jalronex.library.view.VerificationCodeView

class BindPhoneActivity : XBaseActivity<LayoutBindPhoneBinding>(R.layout.layout_bind_phone) {

    /**
     * Set from the trimmed phone field only after checkState passes, just before each SMS request;
     * the same value is shown in the sent-to tip and sent when binding.
     */
    private var mPhoneNum: String? = null
    /**
     * Filled by the code view's onSuccess callback right before binding is requested.
     */
    private var verifyCode: String? = null
    /**
     * Built with its constructor, so each activity instance gets a new one and nothing keeps it
     * across recreation.
     */
    private val viewModel = LoginViewModel()
    private var openId: String? = null

    /**
     * Created on first use: 60 000 ms in total, ticking every 1000 ms, so a tick with l = 59000
     * shows the resend label followed by "59s".
     */
    private val mTimer by lazy {
        object : CountDownTimer((60 * 1000L), 1000) {
            override fun onTick(l: Long) {
                mBinding.txtResend.setText(
                    (R.string.string_login_resend.getString(this@BindPhoneActivity) + (l / 1000) + "s")
                )
                // Resend stays disabled and half transparent until onFinish, so no new request can
                // be made during the countdown.
                mBinding.txtResend.isEnabled = false
                mBinding.txtResend.alpha = 0.5f
            }

            override fun onFinish() {
                mBinding.txtResend.setText(R.string.string_login_resend.getString(this@BindPhoneActivity))
                mBinding.txtResend.isEnabled = true
                mBinding.txtResend.alpha = 1f
                cancel()
            }
        }
    }

    companion object {
        const val OPEN_ID = "open_id_wx"
    }

    override fun initData(savedInstanceState: Bundle?) {
        openId = intent.getStringExtra(OPEN_ID)
        // A missing or blank open id shows a tip and closes the screen; the return skips all
        // listener and observer setup.
        if (openId.isNullOrBlank()) {
            Tip.show("openId is null")
            finish()
            return
        }
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.color_white)
            .autoDarkModeEnable(true)
            .titleBarMarginTop(mBinding.imgBack)
            .init()
        // The screen starts on the phone-entry panel; the code panel is only shown once an SMS
        // request succeeds.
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
                // INVISIBLE rather than GONE, so the field's layout does not shift when the icon
                // toggles.
                if (s.isNullOrBlank()) {
                    mBinding.imgPhoneClear.visibility = View.INVISIBLE
                } else {
                    mBinding.imgPhoneClear.visibility = View.VISIBLE
                }
                // Run only for its side effect on the button's stroke colour; the returned message
                // is ignored here.
                checkState()
            }
        })
        mBinding.imgPhoneClear.singleClick {
            mBinding.edtPhone.setText("")
        }
        mBinding.txtGetSms.singleClick {
            // A null result means the number passed both checks.
            val tip = checkState()
            if (tip == null) {
                //success
                mPhoneNum = mBinding.edtPhone.text.toString().trim()
                //get verify code
                viewModel.requestGetSms(mPhoneNum, "6")
            } else {
                Tip.show(tip)
            }
        }

        mBinding.viewSmsCode.setOnInputListener(object : VerificationCodeView.OnInputListener {
            override fun onInput() {

            }

            // Takes the code passed to onSuccess and requests binding right away; there is no
            // separate confirm button.
            override fun onSuccess(code: String?) {
                verifyCode = code
                go2Register()
            }

        })
        mBinding.txtResend.singleClick {
            //verify
            val tip = checkState()
            if (tip == null) {
                //success
                mPhoneNum = mBinding.edtPhone.text.toString().trim()
                //get verify code
                viewModel.requestGetSms(mPhoneNum, "6")

            } else {
                Tip.show(tip)
            }
        }
        initObserve()
    }

    private fun go2Register() {
        // The third argument is whatever sendSmsLiveData currently holds, that is, the value
        // posted for the last SMS request.
        viewModel.requestBindPhone(mPhoneNum, verifyCode, viewModel.sendSmsLiveData.value, openId)
    }

    private fun initObserve() {
        viewModel.sendSmsLiveData.observe(this) {
            // Null values are ignored, so the panel switch and the timer only happen after a
            // non-null SMS result.
            it?.let {
                mBinding.llGetSms.visibility = View.GONE
                mBinding.llInputSms.visibility = View.VISIBLE
                mBinding.viewSmsCode.focus()
                mBinding.txtTipPhoneMes.text =
                    (R.string.string_login_send_sms_to_phone.getString(this) + "+86 $mPhoneNum")
                mTimer.start()
            }
        }
        viewModel.failedLiveData.observe(this) {
            showFailedDialog((it))
        }
        viewModel.loginResponse2LiveData.observe(this) {
            if (it != null) {
                // An empty token means binding succeeded without a session: confirm opens
                // LoginPwActivity and closes this screen, and cancel just closes it.
                if (it.access_token.isNullOrEmpty()) {
                    XPopup.Builder(this)
                        .asConfirm(
                            null,
                            "绑定成功",
                            null,
                            R.string.string_login_to_go_login.getString(this),
                            {
                                startActivity(Intent(this, LoginPwActivity::class.java))
                                finish()
                            },
                            {
                                finish()
                            },
                            false,
                            R.layout.layout_lib_my_confirm_popup
                        )
                        .show()
                } else {
                    // Stored under "accessToken", the same key that ClearUserInfoEvent removes on
                    // logout.
                    MMKV.defaultMMKV().encode("accessToken", it.access_token)
                    LoginSuccessEvent(this) {
                        finish()
                    }
                }

            } else {
                // A null response ends the screen with RESULT_OK for the caller.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * check error
     */
    private fun checkState(): String? {
        // The stroke starts in the error colour and only reaches the main colour if both checks
        // pass; for example, "123" fails the regex and leaves the error colour with the re-enter
        // message.
        mBinding.txtGetSms.strokeColor = R.color.color_FCA09B.getColor(this)
        val phone = mBinding.edtPhone.text.toString().trim()
        if (phone.isBlank()) {
            return R.string.string_login_input_phone.getString(this)
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            return R.string.string_login_input_phone_again.getString(this)
        }
        mBinding.txtGetSms.strokeColor = R.color.color_main.getColor(this)

        return null
    }

    override fun onDestroy() {
        // Stops pending ticks so they stop writing to the views after the activity is destroyed.
        mTimer.cancel()
        super.onDestroy()
    }
}
