/*
 * Covers the refusals and error paths of the login, registration, password-change and TST-linking
 * screens. Each test drives one screen against a fresh backend and checks the message the user is
 * shown. Messages are read either from the latest toast or from the latest dialog text. Most
 * failure cases also check that nothing was saved: no token, no uid, an unchanged hash or no
 * tstId. Checks made on the screen itself, such as an empty phone, a missing agreement or a weak
 * new password, are asserted right after the click. Server answers are waited for first.
 */
package com.solbefen.taobuting.ui.login

import android.app.Activity
import android.view.View
import backend.AccountRoutes
import backend.AppData
import com.solbefen.taobuting.R
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testutil.WeChatApp
import testutil.click
import testutil.closeScreens
import testutil.latestDialogText
import testutil.launch
import testutil.logIn
import testutil.startBackend
import testutil.text
import testutil.type
import testutil.typeCode
import testutil.waitFor
import testutil.waitForStarted

/** The checks and error paths of the login, register, password and TST screens (jobs 8–16). */
@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {

    /**
     * The tests rely on the records the backend has after this runs, such as 10001 with password
     * 123456 and the TST codes TST0001 and TST0002.
     */
    @Before
    fun setUp() {
        startBackend()
    }

    @After
    fun tearDown() = closeScreens()

    /**
     * Text of the most recent toast, or null when none has been shown. Tests wait for it to be
     * non-null when the message comes from the server.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Fills in and submits the password form of LoginPwActivity. Passing agree = false leaves the
     * agreement unticked. It returns the screen without waiting for any answer.
     */
    private fun passwordLogin(phone: String, password: String, agree: Boolean = true): LoginPwActivity {
        val activity = launch(LoginPwActivity::class.java)
        activity.click(R.id.txt_change_login_pw)
        activity.type(R.id.edt_phone, phone)
        activity.type(R.id.edt_pw, password)
        if (agree) activity.click(R.id.img_service_select)
        activity.click(R.id.txt_login_pw)
        return activity
    }

    /**
     * Waits for the SMS-code input row to appear, which shows the send step has finished.
     */
    private fun codeStep(activity: Activity) =
        waitFor { activity.findViewById<View>(R.id.ll_input_sms).visibility == View.VISIBLE }

    // password login

    @Test
    fun emptyPhoneIsAskedFor() {
        // The empty phone is refused before any request, so the toast is checked without waiting.
        passwordLogin("", "123456")
        assertEquals("请输入手机号", toast())
    }

    @Test
    fun loginNeedsTheAgreement() {
        passwordLogin("13800000000", "123456", agree = false)
        assertEquals("请先阅读并同意用户协议和隐私政策", toast())
    }

    @Test
    fun wrongPasswordShowsTheServerMessage() {
        // 654321 is not 10001's password. The toast shows the server's message, and no access
        // token is saved.
        passwordLogin("13800000000", "654321")
        waitFor { toast() != null }
        assertEquals("用户名或密码错误", toast())
        assertNull(MMKV.defaultMMKV().decodeString("accessToken"))
    }

    @Test
    fun weakPasswordSuggestsChangingIt() {
        // The server accepts 123456 but it counts as weak. Instead of finishing, the screen shows
        // a dialog that suggests a change.
        val activity = passwordLogin("13800000000", "123456")
        waitFor { activity.findViewById<View?>(R.id.tv_content) != null }
        assertEquals("您的密码强度较低，建议修改密码", activity.text(R.id.tv_content))
        // Confirming opens ModifyPwActivity while the login screen stays open.
        activity.click(R.id.tv_confirm)
        waitForStarted(ModifyPwActivity::class.java)
        assertFalse(activity.isFinishing)
    }

    // SMS login

    @Test
    fun unknownPhoneGetsNoCode() {
        val activity = launch(LoginPwActivity::class.java)
        // 13700000001 has no account, so the screen refuses to send it a code.
        activity.type(R.id.edt_phone, "13700000001")
        activity.click(R.id.txt_get_sms)
        waitFor { toast() != null }
        assertEquals("该手机号未注册", toast())
    }

    @Test
    fun codeWithoutSendingOneIsRefused() {
        val activity = launch(LoginPwActivity::class.java)
        activity.type(R.id.edt_phone, "13800000000")
        // A code is typed although none was requested. The toast is checked without waiting, and
        // assertNull confirms that no code was ever issued for this phone.
        activity.type(R.id.edt_sms, "123456")
        activity.click(R.id.img_service_select)
        activity.click(R.id.txt_login_sms)
        assertEquals("验证码错误", toast())
        assertNull(AccountRoutes.smsCode("13800000000"))
    }

    @Test
    fun wrongSmsCodeShowsTheServerMessage() {
        val activity = launch(LoginPwActivity::class.java)
        activity.type(R.id.edt_phone, "13800000000")
        activity.click(R.id.img_service_select)
        activity.click(R.id.txt_get_sms)
        waitFor { !activity.findViewById<View>(R.id.txt_get_sms).isEnabled }
        // Picks a code that is sure to differ from the issued one: 000000, or 111111 if 000000
        // happens to be the real code.
        val wrong = if (AccountRoutes.smsCode("13800000000") == "000000") "111111" else "000000"
        activity.type(R.id.edt_sms, wrong)
        activity.click(R.id.txt_login_sms)
        waitFor { toast() != null }
        assertEquals("验证码错误", toast())
        // A failed SMS login leaves no uid saved.
        assertNull(MMKV.defaultMMKV().decodeString("uid"))
    }

    // WeChat

    @Test
    fun newWechatUserIsAskedToBindAPhone() {
        launch(LoginPwActivity::class.java)
        // wx-open-new has no account, so the app opens BindPhoneActivity and passes the open id
        // on.
        WeChatApp.answersLogin(AccountRoutes.wechatCode("wx-open-new"))
        val next = waitForStarted(BindPhoneActivity::class.java)
        assertEquals("wx-open-new", next.getStringExtra(BindPhoneActivity.OPEN_ID))
    }

    @Test
    fun bindingWithAWrongCodeShowsWhy() {
        val activity = launch(BindPhoneActivity::class.java, BindPhoneActivity.OPEN_ID to "wx-open-new")
        activity.type(R.id.edt_phone, "13700000009")
        activity.click(R.id.txt_get_sms)
        codeStep(activity)
        // Uses the same choice of a wrong code as above, so the wrong answer never matches by
        // chance.
        activity.typeCode(if (AccountRoutes.smsCode("13700000009") == "000000") "111111" else "000000")
        // On this screen the error appears in a dialog instead of a toast, and the bind screen
        // stays open.
        waitFor { latestDialogText().isNotEmpty() }
        assertEquals("验证码错误", latestDialogText())
        assertFalse(activity.isFinishing)
    }

    // TST member code

    @Test
    fun unboundTstMemberMustBindAPhone() {
        val activity = launch(LoginTstCodeActivity::class.java)
        // TST0002 has no bound phone. Login therefore passes the code and password on to
        // LoginTstCodeBindPhoneActivity, and LoginJobsTest.job13 completes that step.
        activity.type(R.id.edt_tst_code, "TST0002")
        activity.type(R.id.edt_pw, "123456")
        activity.click(R.id.img_service_select)
        activity.click(R.id.txt_login_pw)
        val next = waitForStarted(LoginTstCodeBindPhoneActivity::class.java)
        assertEquals("TST0002", next.getStringExtra(LoginTstCodeBindPhoneActivity.TST_CODE))
        assertEquals("123456", next.getStringExtra(LoginTstCodeBindPhoneActivity.TST_CODE_PW))
    }

    @Test
    fun wrongTstPasswordShowsTheServerMessage() {
        val activity = launch(LoginTstCodeActivity::class.java)
        activity.type(R.id.edt_tst_code, "TST0001")
        // 000000 is the wrong password for TST0001, and the screen shows the server's message for
        // it.
        activity.type(R.id.edt_pw, "000000")
        activity.click(R.id.img_service_select)
        activity.click(R.id.txt_login_pw)
        waitFor { toast() != null }
        assertEquals("会员码或密码错误", toast())
    }

    // register, password reset

    @Test
    fun registeredPhoneCannotRegisterAgain() {
        val activity = launch(LoginRegisterActivity::class.java)
        // 13800000000 already belongs to user 10001, so registration refuses to send a code.
        activity.type(R.id.edt_phone, "13800000000")
        activity.click(R.id.img_service_select)
        activity.click(R.id.txt_get_sms)
        waitFor { toast() != null }
        assertEquals("该手机号已注册", toast())
    }

    @Test
    fun newPasswordMustBeStrong() {
        logIn("10001")
        val activity = launch(ModifyPwActivity::class.java)
        activity.click(R.id.txt_get_sms)
        codeStep(activity)
        activity.typeCode(AccountRoutes.smsCode("13800000000"))
        // abc12345 is 8 characters long but has no upper case letter or special character, so the
        // screen refuses it. The stored hash still matches the old password 123456.
        activity.type(R.id.edt_pw, "abc12345")
        activity.click(R.id.txt_register_login)
        assertEquals("密码需为8-16位，包含数字、大小写字母和特殊字符", toast())
        assertEquals(true, AppData.matches("123456", AppData.user("10001")!!["passwordHash"]))
    }

    // linking a TST account

    @Test
    fun linkTstAccountBySmsCode() {
        logIn("10001")
        val activity = launch(LoginTstBindActivity::class.java)
        // Switches the link screen from password to SMS code, after which edt_sms_code is used
        // instead of edt_pw.
        activity.click(R.id.txt_login_way_change)
        activity.type(R.id.edt_phone, "13900000002")
        activity.click(R.id.txt_get_sms)
        // The send button turns disabled once the code is sent, so smsCode is no longer null when
        // it is read below.
        waitFor { !activity.findViewById<View>(R.id.txt_get_sms).isEnabled }
        activity.type(R.id.edt_sms_code, AccountRoutes.smsCode("13900000002"))
        activity.click(R.id.txt_bind_tst)
        waitFor { activity.isFinishing }
        assertEquals("T900002", AppData.user("10001")!!["tstId"])
    }

    @Test
    fun wrongTstAccountPasswordShowsTheHostMessage() {
        logIn("10001")
        val activity = launch(LoginTstBindActivity::class.java)
        activity.type(R.id.edt_phone_code, "13900000002")
        activity.type(R.id.edt_pw, "000000")
        // A wrong password for the TST account shows the returned message and leaves 10001 with no
        // tstId.
        activity.click(R.id.txt_bind_tst)
        waitFor { toast() != null }
        assertEquals("账号或密码错误", toast())
        assertNull(AppData.user("10001")!!["tstId"])
    }
}
