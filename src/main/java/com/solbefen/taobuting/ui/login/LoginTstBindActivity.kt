/*
 * Binds an account from this screen using one of two forms: a code plus password, or a phone
 * number plus SMS code. The waySelect flag picks which panel is visible and which validator runs.
 * Each text change re-runs that form's validator, which recolours the bind button's stroke and
 * returns the first missing-field message or null. Taps either show that message through Tip or
 * pass the trimmed inputs to LoginViewModel. The activity then reacts to the view model's
 * LiveData: the password-visibility toggle, a successful bind and a sent SMS.
 */
package com.solbefen.taobuting.ui.login

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutLoginTstBindBinding
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.getString as getResString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.utils.Tip

class LoginTstBindActivity : XBaseActivity<LayoutLoginTstBindBinding>(R.layout.layout_login_tst_bind) {

    /**
     * Created along with the activity; initObserve subscribes to its LiveData, and the click
     * handlers send its requests.
     */
    private val viewModel = LoginViewModel()

    // true: bind with code and password, false: bind with phone and SMS code
    private var waySelect = true

    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true)
            .navigationBarColor(R.color.color_white)
            .autoDarkModeEnable(true).titleBarMarginTop(mBinding.imgBack).init()
        mBinding.imgBack.singleClick {
            finish()
        }
        // Runs before any input so the visible panel, toggle label and button stroke match the
        // starting password mode.
        resetSelectWay()
        mBinding.txtLoginWayChange.singleClick {
            waySelect = !waySelect
            resetSelectWay()
        }
        mBinding.imgPwShow.singleClick {
            // A null value counts as hidden, so the first tap posts true and shows the password;
            // each later tap flips the stored value.
            viewModel.pwShowLiveData.postValue(viewModel.pwShowLiveData.value == null || viewModel.pwShowLiveData.value == false)
        }
        // The validator is called only to recolour the bind button's stroke as the user types; its
        // returned message is ignored here.
        mBinding.edtPhoneCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkStatePw()
            }
        })
        mBinding.edtPw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkStatePw()
            }
        })
        // checkPhone returns null for a valid number, so the SMS request is sent only after the
        // phone passes both checks.
        mBinding.txtGetSms.singleClick {
            checkPhone()?.let {
                Tip.show(it)
            } ?: run {
                viewModel.requestSendGetTstSms(mBinding.edtPhone.text.toString().trim())
            }
        }
        mBinding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkStateSms()
            }
        })
        mBinding.edtSmsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkStateSms()
            }
        })
        // Validates only the form that is currently shown, so a half-filled hidden form never
        // blocks the bind.
        mBinding.txtBindTst.singleClick {
            if (waySelect) {
                checkStatePw()?.let {
                    Tip.show(it)
                } ?: run {
                    viewModel.requestLoginTstPw(
                        mBinding.edtPhoneCode.text.toString().trim(),
                        mBinding.edtPw.text.toString().trim()
                    )
                }
            } else {
                checkStateSms()?.let {
                    Tip.show(it)
                } ?: run {
                    viewModel.requestLoginTstSms(
                        mBinding.edtPhone.text.toString().trim(),
                        mBinding.edtSmsCode.text.toString().trim()
                    )
                }
            }
        }
        initObserve()
    }

    private fun initObserve() {
        viewModel.pwShowLiveData.observe(this) {
            if (it == true) {
                mBinding.edtPw.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.imgPwShow.setImageResource(R.drawable.icon_public_openeyes_normal_20)
            } else {
                mBinding.edtPw.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.imgPwShow.setImageResource(R.drawable.icon_public_closeeyes_normal_20)
            }
            // Changing the transformation method moves the cursor, so it is set again at the
            // trimmed length; for "abc  " that is index 3, not the end at 5.
            mBinding.edtPw.setSelection(mBinding.edtPw.text.toString().trim().length)
        }
        // On success the message is shown, true is posted on the named LiveEventBus channel, and
        // the screen closes.
        viewModel.bindTstSuccessLiveData.observe(this) {
            Tip.show(it)
            LiveEventBus.get<Boolean>("event_refresh_h5_user_info").post(true)
            finish()
        }
        // The 60 second countdown starts only when the view model reports that the SMS was sent,
        // not when the button is tapped.
        viewModel.sendSmsLiveData.observe(this) {
            mTimer.start()
        }
    }

    /**
     * The toggle label names the other mode, the one a tap will switch to. Re-validating
     * afterwards makes the stroke colour reflect the fields of the form that is now shown.
     */
    private fun resetSelectWay() {
        if (waySelect) {
            mBinding.txtLoginWayChange.text =
                getResString(R.string.string_login_short_sms_login, this)
            mBinding.llWaySms.visibility = View.GONE
            mBinding.llWayPhoneCode.visibility = View.VISIBLE
            checkStatePw()
        } else {
            mBinding.txtLoginWayChange.text = getResString(R.string.string_login_pw_login, this)
            mBinding.llWaySms.visibility = View.VISIBLE
            mBinding.llWayPhoneCode.visibility = View.GONE
            checkStateSms()
        }
    }

    /**
     * The stroke is set to the pale colour first and changes to the main colour only once both
     * fields are non-blank after trimming. The result is the message for the first empty field,
     * code before password, or null when both are filled.
     */
    private fun checkStatePw(): String? {
        mBinding.txtBindTst.setStrokeColor(getColor(R.color.color_FCA09B, this))
        if (mBinding.edtPhoneCode.text.toString().trim().isBlank()) {
            return getResString(R.string.string_login_please_input_code, this)
        }
        if (mBinding.edtPw.text.toString().trim().isBlank()) {
            return getResString(R.string.string_login_input_pw, this)
        }
        mBinding.txtBindTst.setStrokeColor(getColor(R.color.color_main, this))
        return null
    }

    /**
     * The blank check runs before the format check, so an empty field gets its own message instead
     * of the "try again" text.
     */
    private fun checkPhone(): String? {
        val phone = mBinding.edtPhone.text.toString().trim()
        if (phone.isBlank()) {
            return getResString(R.string.string_login_input_phone, this)
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            return getResString(R.string.string_login_input_phone_again, this)
        }
        return null
    }

    /**
     * The phone is checked before the SMS code, so an invalid number's message takes priority over
     * a missing code.
     */
    private fun checkStateSms(): String? {
        mBinding.txtBindTst.setStrokeColor(getColor(R.color.color_FCA09B, this))
        checkPhone()?.let {
            return it
        }
        if (mBinding.edtSmsCode.text.toString().trim().isBlank()) {
            return getResString(R.string.string_login_please_input_sms, this)
        }
        mBinding.txtBindTst.setStrokeColor(getColor(R.color.color_main, this))
        return null
    }

    /**
     * Created lazily on first access and reused for every later send, so each start restarts the
     * same 60 second, 1 second tick countdown.
     */
    private val mTimer: CountDownTimer by lazy {
        object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates the remaining time, so 59 400 ms shows as "59s".
                mBinding.txtGetSms.text = "${millisUntilFinished / 1_000}s"
                // The button stays disabled on every tick, which blocks repeat SMS requests until
                // onFinish enables it again.
                mBinding.txtGetSms.isEnabled = false
            }

            override fun onFinish() {
                mBinding.txtGetSms.text = getResString(R.string.string_login_get_sms, this@LoginTstBindActivity)
                mBinding.txtGetSms.isEnabled = true
                cancel()
            }
        }
    }

    override fun onDestroy() {
        // Cancelling before super stops pending ticks from touching the views after the activity
        // is destroyed; if no SMS was sent, this first access creates an unstarted timer just to
        // cancel it.
        mTimer.cancel()
        super.onDestroy()
    }

}
