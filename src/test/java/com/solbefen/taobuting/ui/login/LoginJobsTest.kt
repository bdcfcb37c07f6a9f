/*
 * Drives the login screens on Robolectric against a backend started before each test. The flows
 * covered are password, SMS, WeChat and TST member-code login, binding a phone, registering,
 * changing the password and linking a TST account. Each test launches a screen, types into its
 * fields and clicks them by view id. It then waits for a visible outcome, such as the activity
 * finishing or a view appearing. Only after that does it check the backend records in AppData,
 * Auth and AccountRoutes and the values saved in the default MMKV store. The helpers uid,
 * assertLoggedIn and smsLogin hold the steps that several tests share.
 */
package com.solbefen.taobuting.ui.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import backend.AccountRoutes
import backend.AppData
import backend.Auth
import com.netease.nimlib.sdk.chatroom.ChatRoomHub
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.main.MainPageActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.click
import testutil.closeScreens
import testutil.launch
import testutil.liveRoom
import testutil.logIn
import testutil.startBackend
import testutil.type
import testutil.typeCode
import testutil.WeChatApp
import testutil.waitFor
import testutil.watchLiveRoom

/** Jobs 8–16: logging in, registering, resetting the password and linking a TST account. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    /**
     * Runs before each test. The tests assume that records such as user 10001 with phone
     * 13800000000 exist once it has run.
     */
    @Before
    fun setUp() {
        startBackend()
    }

    /**
     * Closes the screens a test opened so that none of them carries over into the next test.
     */
    @After
    fun tearDown() = closeScreens()

    /**
     * Reads the logged-in user id that the app saves under uid in the default MMKV store. It is
     * null when nothing has been saved.
     */
    private fun uid() = MMKV.defaultMMKV().decodeString("uid")

    /**
     * Checks three signs of a successful login in order: the screen finishes, the saved uid
     * matches, and the next started activity is MainPageActivity. The checks run only after the
     * finish is seen, because the login answer arrives later. nextStartedActivity also removes the
     * intent from the queue, so it can be read only once.
     */
    private fun assertLoggedIn(activity: Activity, uid: String) {
        waitFor { activity.isFinishing }
        assertEquals(uid, uid())
        assertEquals(MainPageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun job08_passwordLogin() {
        // The seeded password of 10001 is 123456, which gets the weak-password prompt in
        // LoginRulesTest. Setting a strong hash here lets the login finish directly.
        AppData.user("10001")!!["passwordHash"] = AppData.hash("Tbt@2024abc")
        val activity = launch(LoginPwActivity::class.java)
        // Switches LoginPwActivity to its password form. smsLogin skips this click and types into
        // edt_sms instead.
        activity.click(R.id.txt_change_login_pw)
        activity.type(R.id.edt_phone, "13800000000")
        activity.type(R.id.edt_pw, "Tbt@2024abc")
        // Ticks the user agreement. Without it the screen refuses the login, as
        // LoginRulesTest.loginNeedsTheAgreement shows.
        activity.click(R.id.img_service_select)
        activity.click(R.id.txt_login_pw)
        assertLoggedIn(activity, "10001")
        // The nickname saved on login comes from user 10001's backend record.
        assertEquals("测试用户", MMKV.defaultMMKV().decodeString("nickName"))
    }

    /** Logs 13800000001 (user 10002) in by SMS on the login screen; the screen. */
    private fun smsLogin(): Activity {
        // Stays on the default form of LoginPwActivity, where the SMS fields are used without any
        // switch click.
        val activity = launch(LoginPwActivity::class.java)
        activity.type(R.id.edt_phone, "13800000001")
        activity.click(R.id.img_service_select)
        activity.click(R.id.txt_get_sms)
        // Waits for two things: the backend has issued a code for this phone, and the send button
        // is disabled. Then the code exists before it is read and the screen has handled the send.
        waitFor { AccountRoutes.smsCode("13800000001") != null && !activity.findViewById<View>(R.id.txt_get_sms).isEnabled }
        // Reads the issued code straight from the backend route.
        activity.type(R.id.edt_sms, AccountRoutes.smsCode("13800000001"))
        activity.click(R.id.txt_login_sms)
        // Returns without waiting for the login answer, so each caller chooses what to wait for.
        return activity
    }

    @Test
    fun job09_smsLogin() {
        assertLoggedIn(smsLogin(), "10002")
    }

    @Test
    fun loginOnTheScreenThenTheLiveRoomChatsAsThatUser() {
        // The login must finish first so that the live room uses user 10002 as the chatting
        // account.
        val activity = smsLogin()
        waitFor { activity.isFinishing }
        // chatId names the chat room behind the live room, so membership and messages can be
        // checked through ChatRoomHub.
        val chatId = liveRoom("小美的好物分享")["chatId"] as String
        val view = watchLiveRoom("小美的好物分享")
        // The message is sent only after 10002 appears among the room's members. That way the
        // final check is about sending as that user, not about joining.
        waitFor { ChatRoomHub.members(chatId).contains("10002") }
        // Tapping the input bar opens a dialog. The real text field and send button live in that
        // dialog, which is fetched as the latest dialog.
        view.findViewById<View>(com.telrilor.live.R.id.edit_text).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(com.telrilor.live.R.id.edit).setText("苹果甜吗")
        dialog.findViewById<View>(com.telrilor.live.R.id.send_text).performClick()
        // Passes only if a message with this text arrived from 10002, which shows the chat used
        // the login made on the screen.
        waitFor { ChatRoomHub.messages(chatId).any { it.content == "苹果甜吗" && it.fromAccount == "10002" } }
    }

    @Test
    fun job10_wechatLogin() {
        val activity = launch(LoginPwActivity::class.java)
        // no WeChat app on this device: the WeChat button row stays hidden, the answer still comes back
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_login_other).visibility)
        // Delivers a WeChat login answer carrying the backend code for open id wx-open-10002. The
        // login that follows lands on user 10002.
        WeChatApp.answersLogin(AccountRoutes.wechatCode("wx-open-10002"))
        assertLoggedIn(activity, "10002")
    }

    @Test
    fun job11_bindPhoneToNewWechatAccount() {
        // The open id extra tells the bind screen which new WeChat account the phone is attached
        // to.
        val activity = launch(BindPhoneActivity::class.java, BindPhoneActivity.OPEN_ID to "wx-open-new")
        activity.type(R.id.edt_phone, "13700000009")
        activity.click(R.id.txt_get_sms)
        // Waiting for ll_input_sms to show makes sure the send step is done before the code is
        // typed.
        waitFor { activity.findViewById<View>(R.id.ll_input_sms).visibility == View.VISIBLE }
        activity.typeCode(AccountRoutes.smsCode("13700000009"))
        waitFor { activity.isFinishing }
        // RESULT_OK reports the binding to the caller. The backend record found by the open id now
        // carries the typed phone.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("13700000009", AppData.userBy("wechatOpenId", "wx-open-new")!!["phone"])
    }

    @Test
    fun job12_tstCodeLogin() {
        val activity = launch(LoginTstCodeActivity::class.java)
        // TST0001 logs straight in as 10003. With TST0002, LoginRulesTest shows the bind-phone
        // screen opening instead.
        activity.type(R.id.edt_tst_code, "TST0001")
        activity.type(R.id.edt_pw, "123456")
        activity.click(R.id.img_service_select)
        activity.click(R.id.txt_login_pw)
        assertLoggedIn(activity, "10003")
    }

    @Test
    fun job13_bindPhoneDuringTstCodeLogin() {
        // Starts the bind step directly with the member code and password that the code-login
        // screen passes on.
        val activity = launch(
            LoginTstCodeBindPhoneActivity::class.java,
            LoginTstCodeBindPhoneActivity.TST_CODE to "TST0002",
            LoginTstCodeBindPhoneActivity.TST_CODE_PW to "123456"
        )
        activity.type(R.id.edt_phone, "13700000008")
        activity.click(R.id.txt_get_sms)
        waitFor { activity.findViewById<View>(R.id.ll_input_sms).visibility == View.VISIBLE }
        activity.typeCode(AccountRoutes.smsCode("13700000008"))
        waitFor { activity.isFinishing }
        // The user found by the new phone is the one now logged in, and it carries TST id T900002,
        // so code TST0002 leads to T900002.
        assertEquals(Auth.userByName("13700000008")!!["id"], uid())
        assertEquals("T900002", Auth.userByName("13700000008")!!["tstId"])
    }

    @Test
    fun job14_register() {
        val activity = launch(LoginRegisterActivity::class.java)
        activity.type(R.id.edt_phone, "13700000007")
        activity.click(R.id.img_service_select)
        activity.click(R.id.txt_get_sms)
        waitFor { activity.findViewById<View>(R.id.ll_input_sms).visibility == View.VISIBLE }
        activity.typeCode(AccountRoutes.smsCode("13700000007"))
        // Waiting for tv_confirm means the result dialog is up. The account is checked before
        // confirming.
        waitFor { activity.findViewById<View?>(R.id.tv_confirm) != null }
        assertNotNull(Auth.userByName("13700000007"))
        activity.click(R.id.tv_confirm)
        // Confirming the registration goes back to the login screen rather than logging the user
        // in.
        assertEquals(LoginPwActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun job15_changePassword() {
        // ModifyPwActivity works on the logged-in user, so no phone is typed. The code is read for
        // 10001's phone, 13800000000.
        logIn("10001")
        val activity = launch(ModifyPwActivity::class.java)
        activity.click(R.id.txt_get_sms)
        waitFor { activity.findViewById<View>(R.id.ll_input_sms).visibility == View.VISIBLE }
        activity.typeCode(AccountRoutes.smsCode("13800000000"))
        // New@pass123 mixes digits, upper and lower case letters and a special character. abc12345
        // fails that same rule in LoginRulesTest.
        activity.type(R.id.edt_pw, "New@pass123")
        activity.click(R.id.txt_register_login)
        waitFor { activity.findViewById<View?>(R.id.tv_confirm) != null }
        // matches compares the plain password with the stored hash, which proves the new password
        // was saved.
        assertTrue(AppData.matches("New@pass123", AppData.user("10001")!!["passwordHash"]))
    }

    @Test
    fun job16_linkTstAccount() {
        logIn("10001")
        val activity = launch(LoginTstBindActivity::class.java)
        // 13900000002 with password 123456 identifies the TST account that has id T900002.
        activity.type(R.id.edt_phone_code, "13900000002")
        activity.type(R.id.edt_pw, "123456")
        activity.click(R.id.txt_bind_tst)
        waitFor { activity.isFinishing }
        assertEquals("T900002", AppData.user("10001")!!["tstId"])
        // Linking updates both the backend user record and the locally saved tstUid.
        assertEquals("T900002", MMKV.defaultMMKV().decodeString("tstUid"))
    }
}
