/*
 * Covers the less common branches of the screens that SettingJobsTest walks through: avatar
 * upload, the sex popup, a refused nickname and a refused phone, the push switch when system
 * notifications are off or push is already on, and the blacklist's empty state and row click.
 * Setup and the launch/nextScreen pattern match that class. One extra rule applies: the picture
 * selector keeps a static time of its last tap. It is reset before the avatar tap and after every
 * test, or a tap soon after an earlier one would be ignored.
 */
package com.solbefen.taobuting.ui.setting

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import backend.AccountRoutes
import backend.AppData
import backend.BackendServer
import com.luck.picture.lib.utils.DoubleUtils
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.blacklist.BlacklistActivity
import com.solbefen.taobuting.ui.update_nickname.UpdateNickNameActivity
import com.telrilor.live.ui.anchor_info.LiveAnchorInfoActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import testutil.findShownText
import testutil.latestDialogText
import testutil.launch
import testutil.logIn
import testutil.pickPhotoInGallery
import testutil.startBackend
import testutil.text
import testutil.type
import testutil.typeCode
import testutil.waitFor
import java.time.Duration

/** The branches and error paths of the profile, phone, settings and blacklist screens (jobs 17–22). */
@RunWith(RobolectricTestRunner::class)
class SettingRulesTest {

    @Before
    fun setUp() {
        startBackend()
        logIn("10001")
    }

    @After
    fun tearDown() {
        closeScreens()
        // Reset after each test as well, so the next test's first selector tap is not dropped.
        freshSelectorTapTime()
    }

    /** The selector ignores a tap within 600 ms of its last one: a static time, 0 in a new process. */
    private fun freshSelectorTapTime() =
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    private fun nextScreen() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    // profile

    @Test
    fun avatarGoesThroughCosIntoTheProfile() {
        val app = RuntimeEnvironment.getApplication()
        // Storage and camera permissions are granted up front, so the picker does not stop at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val account = launch(MyAccountActivity::class.java)
        freshSelectorTapTime()
        // Moves the main looper's clock on by one second, past the 600 ms window, and runs the
        // screen's pending work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        account.click(R.id.ll_user_head)
        pickPhotoInGallery("head.png")
        // The avatar ends up as a URL under the backend's /cos/ path, so the upload passed through
        // the fake storage service before the profile changed.
        waitFor { (AppData.user("10001")!!["avatar"] as String?)?.startsWith(BackendServer.url("/cos/")) == true }
        assertTrue((AppData.user("10001")!!["avatar"] as String).contains("/user-release/"))
    }

    @Test
    fun sexIsChosenInAPopup() {
        val account = launch(MyAccountActivity::class.java)
        waitFor { account.text(R.id.txt_nickname) == "测试用户" }
        account.click(R.id.ll_sex)
        // Picking 男 in the popup saves sex "1" and shows the label back on the account screen.
        account.clickShownText("男")
        waitFor { AppData.user("10001")!!["sex"] == "1" }
        waitFor { account.text(R.id.txt_sex) == "男" }
    }

    @Test
    fun blankNicknameIsRefused() {
        // Passes the current nickname as the same extra MyAccountActivity sends.
        val edit = launch(UpdateNickNameActivity::class.java, "nickName" to "测试用户")
        assertEquals("测试用户", edit.text(R.id.edt_nick_name))
        // img_clear empties the field first, so only two spaces remain; such input is refused with
        // a toast and the screen stays open.
        edit.click(R.id.img_clear)
        edit.type(R.id.edt_nick_name, "  ")
        edit.click(R.id.title_bar_right)
        assertEquals("昵称不能为空", toast())
        assertFalse(edit.isFinishing)
    }

    @Test
    fun phoneOfAnotherAccountCannotBeBound() {
        val screen = launch(ModifyPhoneActivity::class.java)
        // According to the asserted dialog text, this number is already bound to another account,
        // so the change fails after the code is typed.
        screen.type(R.id.edt_phone, "13800000001")
        screen.click(R.id.txt_get_sms)
        waitFor { screen.findViewById<View>(R.id.ll_input_sms).visibility == View.VISIBLE }
        screen.typeCode(AccountRoutes.smsCode("13800000001"))
        waitFor { latestDialogText().isNotEmpty() }
        assertEquals("该手机号已被其他账号绑定", latestDialogText())
        // The user's phone stays as it was.
        assertEquals("13800000000", AppData.user("10001")!!["phone"])
    }

    // settings

    @Test
    fun pushSwitchWithNotificationsOffOpensTheSystemSettings() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // With system notifications off, the switch stays unchecked and the app opens the system's
        // notification settings for the app instead.
        shadowOf(manager).setNotificationsEnabled(false)
        val settings = launch(SettingActivity::class.java)
        settings.click(R.id.switch_notification)
        assertFalse(settings.findViewById<SwitchCompat>(R.id.switch_notification).isChecked)
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", nextScreen().action)
    }

    @Test
    fun pushSwitchOffUnregisters() {
        // 1 stored in advance makes the switch start checked; turning it off stores 2.
        MMKV.defaultMMKV().encode("sp_xg_push_register", 1)
        val settings = launch(SettingActivity::class.java)
        assertTrue(settings.findViewById<SwitchCompat>(R.id.switch_notification).isChecked)
        settings.click(R.id.switch_notification)
        assertEquals(2, MMKV.defaultMMKV().decodeInt("sp_xg_push_register", 0))
    }

    // blacklist

    @Test
    fun emptyBlacklistSaysSo() {
        val blacklist = launch(BlacklistActivity::class.java)
        // The empty-state text appears once the empty list has loaded.
        waitFor { blacklist.window.decorView.findShownText("暂无内容") != null }
    }

    @Test
    fun blacklistRowOpensTheUsersPage() {
        AppData.relate("blocks", "10001", "10002", true)
        val blacklist = launch(BlacklistActivity::class.java)
        waitFor { blacklist.findViewById<RecyclerView>(R.id.recycler_view).findViewById<View?>(R.id.txt_name) != null }
        blacklist.clickShownText("小美爱分享")
        val page = nextScreen()
        assertEquals(LiveAnchorInfoActivity::class.java.name, page.component!!.className)
        // The row passes the blocked user's id under LiveAnchorInfoActivity.USER_NUM.
        assertEquals("10002", page.getStringExtra(LiveAnchorInfoActivity.USER_NUM))
    }

}
