/*
 * Drives a phone-number login screen with two modes, password or SMS code, plus a WeChat
 * authorization path. Text watchers and taps call the check functions, which return the first
 * validation message or null and recolor the active login button's stroke; login taps then hand
 * the trimmed input to the view model. Observers on the view model's LiveData swap the layouts,
 * start the SMS countdown, show failures and react to login results. For WeChat, wechatLogin sends
 * an auth request, the returned code arrives on the event bus and goes to requestLoginWx, and a
 * bind-phone result of RESULT_OK re-runs wechatLogin.
 */
package com.solbefen.taobuting.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.RegexUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.solbefen.taobuting.R
import com.solbefen.taobuting.application.MainApplication
import com.solbefen.taobuting.base.ConfigUtil
import com.solbefen.taobuting.databinding.LayoutLoginPwBinding
import com.solbefen.taobuting.ui.h5_webview.MallH5Activity
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.utils.Tip

@Route(path = "/login/LoginActivity")
class LoginPwActivity : XBaseActivity<LayoutLoginPwBinding>(R.layout.layout_login_pw) {

    /**
     * Created on first access, which is the installed-app check in initData, using this activity
     * and ConfigUtil.WECHATI.
     */
    private val wxApi by lazy { WXAPIFactory.createWXAPI(this, ConfigUtil.WECHATI) }
    /**
     * Only written in the WeChat event observer, from the response code.
     */
    private var wxLoginCode: String? = null
    /**
     * Built directly as a field rather than through a ViewModelProvider, so each activity instance
     * gets its own.
     */
    private val viewModel = LoginViewModel()
    private val mTimer: CountDownTimer by lazy {
        // 60000 ms in total with 1000 ms ticks: with 59000 ms left the button reads "59s" and
        // stays disabled until onFinish.
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59999 ms also shows "59s".
                mBinding.txtGetSms.text = "${millisUntilFinished / 1000}s"
                mBinding.txtGetSms.isEnabled = false
            }

            override fun onFinish() {

                mBinding.txtGetSms.text = getString(R.string.string_login_get_sms)
                mBinding.txtGetSms.isEnabled = true
                // Runs after the count has ended; the next mTimer.start() restarts a full 60 s.
                cancel()

            }
        }
    }

    /**
     * Built on the first WeChat tap made while the agreement box is unchecked, then reused.
     */
    private val mServiceDialog: QMUITipDialog by lazy {
        val dialog = QMUITipDialog.Builder(this)
            .setTipWord(getString(R.string.string_login_agree_protocol))
            .setIconType(4)
            .create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog
    }

    //绑定手机号成功返回后继续微信登录
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Any other result code leaves the user on this screen with no retry.
            wechatLogin()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // titleBarMarginTop pushes the back button below the status bar.
        ImmersionBar.with(this)!!.statusBarDarkFont(true)!!.navigationBarColor(R.color.color_white)!!.autoDarkModeEnable(true)
            .titleBarMarginTop(mBinding.imgBack).init()
        // Runs each time the screen is created, before any listener is attached.
        ClearUserInfoEvent().logout(0)
        mBinding.imgBack.singleClick {
            finish()
        }

        mBinding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon is shown only while the phone field has non-blank text.
                if (s.isNullOrBlank()) {
                    mBinding.imgPhoneClear.visibility = View.INVISIBLE
                } else {
                    mBinding.imgPhoneClear.visibility = View.VISIBLE
                }

                // Over 11 characters, the last one is dropped and setText fires this watcher
                // again, repeating until 11 remain. Typing a 12th digit therefore keeps the first
                // 11, and checkState runs in the re-entered pass.
                if (s.toString().length > 11) {
                    mBinding.edtPhone.setText(s.toString().substring(0, s.toString().length - 1))
                    // setText puts the caret at the start, so it is moved back to the end.
                    mBinding.edtPhone.setSelection(mBinding.edtPhone.text.toString().trim().length)
                } else {
                    checkState()
                }
            }
        })

        mBinding.edtPw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The returned message is ignored here; only the button stroke color is updated.
                checkStatePw()
            }
        })

        mBinding.edtSms.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkStateSms()
            }
        })

        mBinding.imgPhoneClear.singleClick {
            mBinding.edtPhone.setText("")
        }

        mBinding.imgPwShow.singleClick {
            // No value yet counts as hidden, so the first tap shows the password.
            viewModel.pwShowLiveData.postValue(!(viewModel.pwShowLiveData.value ?: false))
        }

        mBinding.imgServiceSelect.singleClick {
            // Same toggle for the agreement checkbox; its observer repaints the box and rechecks
            // the form.
            viewModel.serviceSelectLiveData.postValue(!(viewModel.serviceSelectLiveData.value ?: false))
        }
        mBinding.txtService.singleClick {
            // Opens the terms page in MallH5Activity through the "load_url" extra.
            startActivity(
                Intent(
                    this,
                    MallH5Activity::class.java
                ).putExtra("load_url", "https://shop.example/h5/app-protocol.html?navigator=1")
            )
        }
        mBinding.txtPolicy.singleClick {
            startActivity(
                Intent(
                    this,
                    MallH5Activity::class.java
                ).putExtra("load_url", "https://shop.example/h5/appPrivacyAgreement.html?navigator=1")
            )
        }

        mBinding.txtRegister.singleClick {
            startActivity(Intent(this, LoginRegisterActivity::class.java))
        }
        mBinding.txtRegister2.singleClick {
            startActivity(Intent(this, LoginRegisterActivity::class.java))
        }
        mBinding.txtChangeLoginSms.singleClick {
            // 1 selects SMS mode; any other value is treated as password mode by the observer.
            viewModel.loginWayLiveData.postValue(1)
        }
        mBinding.txtChangeLoginPw.singleClick {
            viewModel.loginWayLiveData.postValue(0)
        }

        mBinding.txtForget.singleClick {
            startActivity(Intent(this, ModifyPwActivity::class.java))
        }
        mBinding.imgLoginWx.singleClick {
            // If the agreement LiveData has no value yet, the tap does nothing.
            viewModel.serviceSelectLiveData.value?.let {
                if (it) {
                    wechatLogin()
                } else {
                    mServiceDialog.show()
                    // The tip closes itself 1500 ms later through a post on the WeChat button.
                    mBinding.imgLoginWx.postDelayed({
                        mServiceDialog.dismiss()
                    }, 1500)
                }

            }

        }



        mBinding.imgLoginTst.singleClick {
            startActivity(Intent(this, LoginTstCodeActivity::class.java))
        }

        // Checked once per creation, so installing WeChat later only shows the row after the
        // screen is reopened.
        if (wxApi == null || !wxApi!!.isWXAppInstalled) {
            mBinding.llLoginOther.visibility = View.GONE
        } else {
            mBinding.llLoginOther.visibility = View.VISIBLE
        }

        mBinding.txtLoginPw.singleClick {
            // null means phone, password and agreement all passed; otherwise the first failing
            // message is shown.
            val state = checkStatePw()
            if (state == null) {
                viewModel.requestLoginPw(mBinding.edtPhone.text.toString().trim(), mBinding.edtPw.text.toString().trim())
            } else {
                Tip.show(state)
            }
        }
        mBinding.txtGetSms.singleClick {
            // Only the phone number is checked before a code is requested.
            val state = checkPhone()
            if (state == null) {
                val phone = mBinding.edtPhone.text.toString().trim()
                viewModel.requestGetSms(phone, "2")
            } else {
                Tip.show(state)
            }
        }

        mBinding.txtLoginSms.singleClick {
            val state = checkStateSms()
            if (state == null) {
                viewModel.requestLoginSms(mBinding.edtPhone.text.toString().trim(), mBinding.edtSms.text.toString().trim())
            } else {
                Tip.show(state)
            }
        }

        initObserve()
    }


    private fun initObserve() {
        /******************切换密码显示 */
        viewModel.pwShowLiveData.observe(this) {
            // A null value is handled like false, so the password stays masked.
            if (it == true) {
                mBinding.edtPw.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.imgPwShow.setImageResource(R.drawable.icon_public_openeyes_normal_20)
            } else {
                mBinding.edtPw.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.imgPwShow.setImageResource(R.drawable.icon_public_closeeyes_normal_20)
            }
            // Swapping the transformation method moves the caret, so it is placed back at the end.
            mBinding.edtPw.setSelection(mBinding.edtPw.text.toString().trim().length)
        }

        /******************服务协议选中*/
        viewModel.serviceSelectLiveData.observe(this) {
            if (it == true) {
                mBinding.imgServiceSelect.setImageResource(R.drawable.icon_general_checkbox_selected_20)
            } else {
                mBinding.imgServiceSelect.setImageResource(R.drawable.icon_general_checkbox_normal_20)
            }
            // Rechecks the active mode's button, since the agreement is part of both checks.
            checkState()
        }



        /******************密码登录 结果监听*/
        viewModel.loginResponseLiveData.observe(this) {
            if (it != null) {
                // Only the exact string "false" triggers the prompt; null, blank or any other
                // value goes straight to LoginSuccessEvent.
                if (!it.password_strength.isNullOrBlank() && it.password_strength == "false") {
                    XPopup.Builder(this@LoginPwActivity)
                        .asConfirm(
                            getString(R.string.string_login_tip),
                            getString(R.string.string_login_suggest_change_pw),
                            getString(R.string.string_login_tip_next), getString(R.string.string_login_change_pw),
                            {
                                // This choice opens ModifyPwActivity without calling
                                // LoginSuccessEvent or finishing this screen.
                                startActivity(Intent(this@LoginPwActivity, ModifyPwActivity::class.java))
                            },
                            {
                                // The other choice continues the login, passing a lambda that
                                // finishes this activity.
                                LoginSuccessEvent(this@LoginPwActivity) {
                                    this.finish()
                                }
                            }, false, R.layout.layout_lib_my_confirm_popup
                        ).show()
                } else {
                    LoginSuccessEvent(this@LoginPwActivity) {
                        this.finish()
                    }
                }


            }
        }


        /*******************同心美美登录返回结果 */
        viewModel.tinmimiLoginResponseLiveData.observe(this) {
            if (it != null) {
                // The emitted value goes to BindPhoneActivity as "open_id_wx"; its RESULT_OK reply
                // triggers the launcher above, which retries WeChat login.
                activityResultLauncher.launch(
                    Intent(this, BindPhoneActivity::class.java).putExtra(
                        "open_id_wx",
                        it
                    )
                )
            }
        }

        /*******************监听 微信登录 */
        LiveEventBus.get<Any>("event_login_wx_resp_code").observe(this) {
            // Whoever posts to this key must send a SendAuth.Resp, because the payload is cast
            // without a check.
            val resp = it as SendAuth.Resp
            wxLoginCode = resp.code
            // The state echoed back by WeChat is forwarded along with the code.
            viewModel.requestLoginWx(resp.code, resp.state)
        }

        /*******************登录方式更改 */
        viewModel.loginWayLiveData.observe(this) {
            // Any value except 1, null included, shows the password layout.
            if (it != null && it == 1) {
                mBinding.llOptionPw.visibility = View.GONE
                mBinding.llOptionSms.visibility = View.VISIBLE

                mBinding.txtLoginPw.visibility = View.GONE
                mBinding.txtLoginSms.visibility = View.VISIBLE

                mBinding.llPw.visibility = View.GONE
                mBinding.llGetSms.visibility = View.VISIBLE
                // Rechecks right away so the newly shown button gets the right stroke color.
                checkStateSms()
            } else {
                mBinding.llOptionPw.visibility = View.VISIBLE
                mBinding.llOptionSms.visibility = View.GONE

                mBinding.txtLoginPw.visibility = View.VISIBLE
                mBinding.txtLoginSms.visibility = View.GONE

                mBinding.llPw.visibility = View.VISIBLE
                mBinding.llGetSms.visibility = View.GONE
                checkStatePw()
            }
        }

        //发送短信成功回调
        viewModel.sendSmsLiveData.observe(this) {
            if (it != null) {
                // Any non-null send result starts the countdown; calling start on a running timer
                // restarts it at 60 s.
                mTimer.start()
            }
        }
        //请求失败回调
        viewModel.failedLiveData.observe(this) {
            // A new dialog is built for every failure message, and the user closes it by tapping
            // outside or pressing back.
            QMUITipDialog.Builder(this)
                .setTipWord(it)
                .setIconType(3)
                .create().apply {
                    setCanceledOnTouchOutside(true)
                    setCancelable(true)
                    show()
                }
        }
    }

    private fun wechatLogin() {
        // Sets the shared MainApplication.WECHATTYPE flag before the request is sent.
        MainApplication.WECHATTYPE = "weChatLogin"
        wxApi.apply {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_tbt"
            // The app receives the reply later through the "event_login_wx_resp_code" bus key
            // observed in initObserve.
            sendReq(req)
        }
    }

    private fun checkState() {
        // Nothing is checked while the login mode has no value yet.
        viewModel.loginWayLiveData.value?.let {
            if (it == 1)
                checkStateSms()
            else
                checkStatePw()
        }
    }

    /**
     * Checks run in this order: phone, password, agreement. The stroke is reset to the light color
     * first and turns to the main color only when all pass. For example, a valid phone with
     * password "abc" and the box unchecked returns the agreement message and keeps the light
     * stroke.
     */
    private fun checkStatePw(): String? {
        mBinding.txtLoginPw.strokeColor = getColor(R.color.color_FCA09B)
        val phone = checkPhone()
        if (phone != null) {
            return phone
        } else {
            if (mBinding.edtPw.text.toString().trim().isBlank()) {
                return getString(R.string.string_login_input_pw)
            } else {
                // Only an explicit false blocks here; a missing value passes.
                if (viewModel.serviceSelectLiveData.value == false) {
                    return getString(R.string.string_login_agree_protocol)
                } else {
                    mBinding.txtLoginPw.strokeColor = getColor(R.color.color_main)
                    return null
                }
            }
        }
    }

    /**
     * Same order and coloring as checkStatePw, but it checks the SMS code field.
     */
    private fun checkStateSms(): String? {
        mBinding.txtLoginSms.strokeColor = getColor(R.color.color_FCA09B)
        val phone = checkPhone()
        if (phone != null) {
            return phone
        } else {
            if (mBinding.edtSms.text.toString().trim().isBlank()) {
                return getString(R.string.string_login_please_input_sms)
            } else {
                if (viewModel.serviceSelectLiveData.value == false) {
                    return getString(R.string.string_login_agree_protocol)
                } else {
                    mBinding.txtLoginSms.strokeColor = getColor(R.color.color_main)
                    return null
                }
            }
        }
    }

    /**
     * A blank field gives the input-phone message, and text that fails RegexUtils.isMobileSimple
     * gives the re-enter message.
     */
    private fun checkPhone(): String? {
        val phone = mBinding.edtPhone.text.toString().trim()
        return if (phone.isBlank()) {
            getString(R.string.string_login_input_phone)
        } else {
            if (RegexUtils.isMobileSimple(phone)) {
                null
            } else {
                getString(R.string.string_login_input_phone_again)
            }
        }
    }

    override fun onDestroy() {
        // Stops pending ticks so they no longer write to the binding after the activity is gone.
        mTimer.cancel()
        super.onDestroy()
    }
}
