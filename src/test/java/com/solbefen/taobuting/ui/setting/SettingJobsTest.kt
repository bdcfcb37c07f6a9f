/*
 * Runs the main settings journeys end to end against the fake backend as 10001: editing the
 * nickname and phone, the settings switches and links, logout, account deletion and unblocking a
 * user. When one screen starts another, the started intent is taken with nextScreen and handed to
 * launch, so the second screen gets the same extras. Each result is checked on screen and also in
 * the backend's AppData or in the MMKV keys the app writes. closeScreens runs after each test.
 */
package com.solbefen.taobuting.ui.setting

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.AccountRoutes
import backend.AppData
import com.jalronex.library.constants.Const
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.blacklist.BlacklistActivity
import com.solbefen.taobuting.ui.h5_webview.MallH5Activity
import com.solbefen.taobuting.ui.login.LoginPwActivity
import com.solbefen.taobuting.ui.update_nickname.UpdateNickNameActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testutil.click
import testutil.clickShownText
import testutil.closeScreens
import testutil.launch
import testutil.logIn
import testutil.startBackend
import testutil.text
import testutil.type
import testutil.typeCode
import testutil.waitFor

/** Jobs 17–22: profile, phone, settings, logout, account deletion and the blacklist. */
@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {

    @Before
    fun setUp() {
        startBackend()
        logIn("10001")
    }

    @After
    fun tearDown() = closeScreens()

    /**
     * The text of the latest toast, or null when no toast has been shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Robolectric returns the next started intent and removes it from its queue, so each call
     * reads the one after.
     */
    private fun nextScreen() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun job17_editNickname() {
        val account = launch(MyAccountActivity::class.java)
        waitFor { account.text(R.id.txt_nickname) == "测试用户" }
        account.click(R.id.ll_nickname)
        // MyAccountActivity passes the current nickname to the editor as the "nickName" extra.
        val asked = nextScreen()
        assertEquals("测试用户", asked.getStringExtra("nickName"))

        val edit = launch(UpdateNickNameActivity::class.java, asked)
        edit.type(R.id.edt_nick_name, "新昵称")
        edit.click(R.id.title_bar_right)
        assertTrue(edit.isFinishing)
        // Robolectric does not pass results between activities on its own, so the editor's result
        // code and intent are handed back to the account screen by hand.
        shadowOf(account).receiveResult(asked, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        waitFor { account.text(R.id.txt_nickname) == "新昵称" }
        // The new name must reach the backend as well as the screen.
        assertEquals("新昵称", AppData.user("10001")!!["name"])
    }

    @Test
    fun job18_changeBoundPhone() {
        val account = launch(MyAccountActivity::class.java)
        waitFor { account.text(R.id.txt_phone) == "13800000000" }
        account.click(R.id.ll_phone)
        // Changing the phone first asks for confirmation; tv_confirm accepts it, and only then is
        // ModifyPhoneActivity started.
        account.click(R.id.tv_confirm)
        val screen = launch(ModifyPhoneActivity::class.java, nextScreen())
        screen.type(R.id.edt_phone, "13700000005")
        screen.click(R.id.txt_get_sms)
        waitFor { screen.findViewById<View>(R.id.ll_input_sms).visibility == View.VISIBLE }
        // The backend's smsCode returns the code it sent to that number, so the test can type it
        // in.
        screen.typeCode(AccountRoutes.smsCode("13700000005"))
        waitFor { screen.isFinishing }
        // Success finishes the screen, and the toast asks the user to log in again.
        assertEquals("修改成功，请重新登录", toast())
        assertEquals("13700000005", AppData.user("10001")!!["phone"])
    }

    @Test
    fun job19_settingsUtilities() {
        val settings = launch(SettingActivity::class.java)
        settings.click(R.id.ll_clear_cache)
        assertEquals("清除成功", toast())

        settings.click(R.id.switch_recommend)
        // Nothing is stored before the tap, so decodeInt would return 0; a single tap stores 1.
        assertEquals(1, MMKV.defaultMMKV().decodeInt("sp_setting_recommend", 0))

        settings.click(R.id.switch_notification)
        assertEquals(1, MMKV.defaultMMKV().decodeInt("sp_xg_push_register", 0))

        settings.click(R.id.txt_private_policy)
        val page = nextScreen()
        assertEquals(MallH5Activity::class.java.name, page.component!!.className)
        // The whole URL is fixed, host included; MineEntriesTest strips the host from URLs of the
        // same form.
        assertEquals("https://store.example/h5/appPrivacyAgreement.html?navigator=1", page.getStringExtra("load_url"))
    }

    @Test
    fun job19_hiddenEnvironmentSwitch() {
        val settings = launch(SettingActivity::class.java)
        repeat(10) { settings.findViewById<View>(R.id.txt_copyright).performClick() }
        waitFor { true }
        settings.clickShownText("测试环境")
        waitFor { true }
        // Const.sp.appConfigEnv holds the chosen environment: choosing 测试环境 stores 1, and the
        // toast says the change applies after the app restarts.
        assertEquals(1, MMKV.defaultMMKV().decodeInt(Const.sp.appConfigEnv, 0))
        assertEquals("杀死APP，重新打开生效", toast())
    }

    @Test
    fun job20_logout() {
        val settings = launch(SettingActivity::class.java)
        settings.click(R.id.txt_logout)
        // Logout finishes the settings screen and removes both the stored uid and the accessToken.
        assertTrue(settings.isFinishing)
        assertNull(MMKV.defaultMMKV().decodeString("uid"))
        assertNull(MMKV.defaultMMKV().decodeString("accessToken"))
    }

    @Test
    fun job21_deleteAccount() {
        val settings = launch(SettingActivity::class.java)
        settings.click(R.id.ll_destroy_account)
        // Deletion is confirmed in a dialog before the account is removed from the backend.
        settings.click(R.id.tv_confirm)
        waitFor { settings.isFinishing }
        assertNull(AppData.user("10001"))
        assertNull(MMKV.defaultMMKV().decodeString("accessToken"))

        // A password login with the deleted account's phone and password must now be refused.
        val login = launch(LoginPwActivity::class.java)
        login.click(R.id.txt_change_login_pw)
        login.type(R.id.edt_phone, "13800000000")
        login.type(R.id.edt_pw, "123456")
        login.click(R.id.img_service_select)
        login.click(R.id.txt_login_pw)
        waitFor { toast() != null }
        assertEquals("用户名或密码错误", toast())
    }

    @Test
    fun job22_unblockFromTheBlacklist() {
        // Seeds a block of 10002 by 10001 straight into the backend.
        AppData.relate("blocks", "10001", "10002", true)
        val settings = launch(SettingActivity::class.java)
        settings.click(R.id.ll_blacklist)
        val blacklist = launch(BlacklistActivity::class.java, nextScreen())
        // Waits until the list has bound a row that has a name view.
        waitFor { blacklist.findViewById<RecyclerView>(R.id.recycler_view).findViewById<View?>(R.id.txt_name) != null }
        assertEquals("小美爱分享", blacklist.text(R.id.txt_name))
        blacklist.click(R.id.txt_relieve)
        // The backend relation is removed first, and then the row, with its txt_relieve button,
        // leaves the screen.
        waitFor { !AppData.related("blocks", "10001", "10002") }
        waitFor { blacklist.findViewById<View?>(R.id.txt_relieve) == null }
        assertFalse(AppData.related("blocks", "10001", "10002"))
    }
}
