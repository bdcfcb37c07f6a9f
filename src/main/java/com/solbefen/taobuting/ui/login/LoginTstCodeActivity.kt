/*
 * A login screen where the user enters a code and a password, ticks an agreement box and submits
 * both to LoginViewModel. Text watchers and LiveData observers all lead into checkStatePw, which
 * recolours the submit button's outline and returns the first missing-input message or null. Taps
 * toggle LiveData flags, and the observers of those flags update icons and masking, so view state
 * follows the view model rather than the click handlers. Responses arrive through observers that
 * close the screen, show an error dialog or open the phone-binding screen.
 */
package com.solbefen.taobuting.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutLoginTstCodeBinding
import com.solbefen.taobuting.ui.h5_webview.MallH5Activity
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.getString as getResString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.utils.Tip

class LoginTstCodeActivity: XBaseActivity<LayoutLoginTstCodeBinding>(R.layout.layout_login_tst_code) {

    /**
     * The view model is created directly as a field, so its LiveData state belongs to this
     * activity instance and does not outlive a recreation.
     */
    private val viewModel = LoginViewModel()

    /**
     * Built on first use and then reused for every tap on the submit button while the agreement is
     * unticked; it also closes on an outside touch or back press.
     */
    private val mServiceDialog by lazy {
        val dialog = QMUITipDialog.Builder(this)
            .setTipWord(getResString(R.string.string_login_agree_protocol, this))
            .setIconType(4)
            .create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Dark status bar icons, and the back button gets a top margin so it is not drawn under
        // the status bar.
        with(ImmersionBar.with(this)) {
            statusBarDarkFont(true)
            navigationBarColor(R.color.color_white)
            autoDarkModeEnable(true)
            titleBarMarginTop(mBinding.imgBack)
            init()
        }
        mBinding.imgBack.singleClick {
            finish()
        }
        mBinding.edtTstCode.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only while the code field holds non-blank text.
                if (s == null || s.toString().isBlank()) {
                    mBinding.imgPhoneClear.visibility = View.INVISIBLE
                } else {
                    mBinding.imgPhoneClear.visibility = View.VISIBLE
                }
                // Limit the code to 11 characters by dropping the last typed one
                if (s.toString().length > 11) {
                    // Example: a twelfth character gives length 12, so the text is cut back to 11;
                    // setText fires this watcher again, and that second pass, at 11 characters,
                    // runs checkStatePw.
                    mBinding.edtTstCode.setText(s.toString().substring(0, s.toString().length - 1))
                    // Moves the cursor to the end again after the text is replaced.
                    mBinding.edtTstCode.setSelection(mBinding.edtTstCode.text.toString().trim().length)
                } else {
                    checkStatePw()
                }
            }
        })
        mBinding.edtPw.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any password change re-evaluates the button outline; the returned message is
                // discarded here.
                checkStatePw()
            }
        })
        mBinding.imgPhoneClear.singleClick {
            // Clearing the text fires the code watcher, which hides this button and refreshes the
            // outline.
            mBinding.edtTstCode.setText("")
        }
        mBinding.imgPwShow.singleClick {
            // An unset flag counts as false, so the first tap reveals the password; postValue
            // reaches the observer in initObserve on a later main-thread pass.
            viewModel.pwShowLiveData.postValue(!(viewModel.pwShowLiveData.value ?: false))
        }
        mBinding.imgServiceSelect.singleClick {
            // Same toggle for the agreement box; its observer redraws the checkbox and runs
            // checkStatePw again.
            viewModel.serviceSelectLiveData.postValue(!(viewModel.serviceSelectLiveData.value ?: false))
        }
        mBinding.txtService.singleClick {
            val intent = Intent(this, MallH5Activity::class.java)
            intent.putExtra("load_url", "https://appstore.shop.example/h5/app-protocol.html?navigator=1")
            startActivity(intent)
        }
        mBinding.txtPolicy.singleClick {
            val intent = Intent(this, MallH5Activity::class.java)
            intent.putExtra("load_url", "https://appstore.shop.example/h5/appPrivacyAgreement.html?navigator=1")
            startActivity(intent)
        }
        mBinding.txtLoginPw.singleClick {
            // The tap does nothing while the agreement flag has never been set; true submits, and
            // false shows the reminder.
            viewModel.serviceSelectLiveData.value?.let {
                if (it) {
                    tstLogin()
                } else {
                    mServiceDialog.show()
                    // Posted on the button's handler, so the reminder closes 1500 ms later if it
                    // is still open.
                    mBinding.txtLoginPw.postDelayed({
                        mServiceDialog.dismiss()
                    }, 1500)
                }
            }
        }
        initObserve()
    }

    private fun tstLogin() {
        // Validation runs again on submit because the outline colour does not block a tap; a
        // non-null message is shown with Tip and no request is sent.
        val tip = checkStatePw()
        if (tip == null) {
            // The loading tip stays up until the view model emits on tipDialogDismissLiveData.
            mLoadingTip.show()
            viewModel.requestLoginTstCode(mBinding.edtTstCode.text.toString().trim(), mBinding.edtPw.text.toString().trim(), null, null, null)
        } else {
            Tip.show(tip)
        }
    }

    private fun initObserve() {
        // Any emission, whatever its value, closes the loading tip.
        viewModel.tipDialogDismissLiveData.observe(this, Observer {
            mLoadingTip.dismiss()
        })
        viewModel.pwShowLiveData.observe(this) {
            if (it == true) {
                mBinding.edtPw.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.imgPwShow.setImageResource(R.drawable.icon_public_openeyes_normal_20)
            } else {
                mBinding.edtPw.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.imgPwShow.setImageResource(R.drawable.icon_public_closeeyes_normal_20)
            }
            // Swapping the transformation method can move the cursor, so it is put at the length
            // of the trimmed text.
            mBinding.edtPw.setSelection(mBinding.edtPw.text.toString().trim().length)
        }
        viewModel.serviceSelectLiveData.observe(this) {
            if (it == true) {
                mBinding.imgServiceSelect.setImageResource(R.drawable.icon_general_checkbox_selected_20)
            } else {
                mBinding.imgServiceSelect.setImageResource(R.drawable.icon_general_checkbox_normal_20)
            }
            // Ticking or unticking changes whether the agreement check passes, so the outline is
            // refreshed.
            checkStatePw()
        }
        viewModel.loginResponseLiveData.observe(this) {
            // A null response is ignored; any other value builds a LoginSuccessEvent with a
            // callback that finishes this screen.
            it?.let {
                LoginSuccessEvent(this) { finish() }
            }
        }
        viewModel.failedLiveData.observe(this) {
            // A new dialog is built for each failure message instead of being reused like
            // mServiceDialog.
            val dialog = QMUITipDialog.Builder(this)
                .setTipWord(it)
                .setIconType(3)
                .create()
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.show()
        }
        viewModel.tinmimiLoginResponseLiveData.observe(this) {
            // Only the exact string "1" opens the bind-phone screen, passing along the trimmed
            // code and password.
            if (it == "1") {
                val intent = Intent(this, LoginTstCodeBindPhoneActivity::class.java)
                intent.putExtra("tst_code", mBinding.edtTstCode.text.toString().trim())
                intent.putExtra("tst_code_pw", mBinding.edtPw.text.toString().trim())
                startActivity(intent)
            }
        }
    }

    private fun checkStatePw(): String? {
        // The outline is reset first, so it only ends up in the main colour when every check below
        // passes.
        mBinding.txtLoginPw.setStrokeColor(getColor(R.color.color_FCA09B, this))
        val tstCodeTip = checkTstCode()
        if (tstCodeTip != null) {
            return tstCodeTip
        } else if (mBinding.edtPw.text.toString().trim().isBlank()) {
            return getResString(R.string.string_login_input_pw, this)
        } else if (viewModel.serviceSelectLiveData.value == false) {
            return getResString(R.string.string_login_agree_protocol, this)
        } else {
            mBinding.txtLoginPw.setStrokeColor(getColor(R.color.color_main, this))
            return null
        }
    }

    private fun checkTstCode(): String? {
        // A code made only of spaces counts as empty because the text is trimmed first.
        if (mBinding.edtTstCode.text.toString().trim().isBlank()) {
            return getResString(R.string.string_login_please_input_code_login, this)
        } else {
            return null
        }
    }

}
