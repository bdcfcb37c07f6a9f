package com.solbefen.taobuting.ui.setting

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import com.blankj.utilcode.util.NotificationUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutAppSettingBinding
import com.solbefen.taobuting.receiver.XGPushManagerUtils
import com.solbefen.taobuting.ui.blacklist.BlacklistActivity
import com.solbefen.taobuting.ui.h5_webview.MallH5Activity
import com.solbefen.taobuting.ui.login.ClearUserInfoEvent
import com.solbefen.taobuting.ui.login.ModifyPwActivity
import com.solbefen.taobuting.ui.update_app.UpdateAppBean
import com.solbefen.taobuting.ui.update_app.UpdateAppDialog
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.constants.Const
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.utils.Tip
import rxhttp.RxHttp

class SettingActivity : XBaseActivity<LayoutAppSettingBinding>(R.layout.layout_app_setting) {

    private val counts = 10

    /**
     * Holds the times of the last counts taps in uptime milliseconds, oldest first; it starts all
     * zero and is reset to zeros after the picker opens.
     */
    private var mHits = LongArray(counts)

    // 间隔时间内连续点击
    private val duration: Long = 2000

    /**
     * The switch listeners are attached before the switches receive their stored values further
     * down, so restoring those values goes through the listeners.
     */
    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_white)
            .navigationBarColor(R.color.color_white)
            .autoDarkModeEnable(true)
            .fitsSystemWindows(true)
            .init()

        mBinding.titleBar.titleBarBack.singleClick {
            finish()
        }
        mBinding.titleBar.txtTitle.text = R.string.string_setting_title.getString(this)

        // 1: 测试环境, 2: 开发环境, 3: 准生产环境, 其他: 正式环境
        when (Const._evn) {
            1 -> {
                mBinding.txtVersion.text = "2.1.5(测试环境)"
            }
            2 -> {
                mBinding.txtVersion.text = "2.1.5(开发环境)"
            }
            3 -> {
                mBinding.txtVersion.text = "2.1.5(准生产环境)"
            }
            else -> {
                mBinding.txtVersion.text = "2.1.5"
            }
        }



        mBinding.llBlacklist.singleClick {
            startActivity(Intent(this, BlacklistActivity::class.java))
        }

        mBinding.txtUserProtocol.singleClick {
            startActivity(Intent(this, MallH5Activity::class.java).apply {
                putExtra(
                    "load_url",
                    "https://store.example/h5/app-protocol.html?navigator=1"
                )
            })
        }
        mBinding.txtPrivatePolicy.singleClick {
            startActivity(Intent(this, MallH5Activity::class.java).apply {
                putExtra(
                    "load_url",
                    "https://store.example/h5/appPrivacyAgreement.html?navigator=1"
                )
            })
        }
        mBinding.llModifyPw.singleClick {
            startActivity(Intent(this, ModifyPwActivity::class.java))
        }
        mBinding.llVersion.singleClick {
            requestUpdateApp()
        }
        mBinding.txtLogout.singleClick {
            // Logs out with type 1 and closes the screen; account deletion uses type 0 instead.
            logout(1)
            finish()
        }
        mBinding.llClearCache.singleClick {
            ClearUserInfoEvent().clearCache()
            Tip.show(R.string.string_clear_success)
        }
        // The delete request runs only from the confirm button of the popup; the cancel button
        // does nothing.
        mBinding.llDestroyAccount.singleClick {
            XPopup.Builder(this).asConfirm(
                R.string.string_kindly_remind.getString(this),
                R.string.string_mine_logout_tip_content.getString(this),
                null,
                null,
                { requestDestroyAccount() },
                null,
                false,
                R.layout.layout_lib_my_confirm_popup
            )
                .show()
        }
        // If the user turns the switch on while notifications are disabled in the system, the
        // switch is turned back off and the settings page opens. Turning it back off fires this
        // listener again with false, which calls unregisterPush.
        mBinding.switchNotification.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (NotificationUtils.areNotificationsEnabled()) {
                    XGPushManagerUtils.registerPush()
                } else {
                    mBinding.switchNotification.isChecked = false
                    toNotificationPage()
                }
            } else {
                XGPushManagerUtils.unregisterPush()
            }
        }
        mBinding.switchRecommend.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                MMKV.defaultMMKV().encode("sp_setting_recommend", 1)
            } else {
                MMKV.defaultMMKV().encode("sp_setting_recommend", 0)
            }
        }

        val isEnable = NotificationUtils.areNotificationsEnabled()
        val xgPushState = MMKV.defaultMMKV().decodeInt("sp_xg_push_register", 0)
        // The switch is on only if push was registered earlier and the system still allows
        // notifications. Turning it on here runs the listener above, which calls registerPush
        // again.
        mBinding.switchNotification.isChecked = xgPushState == 1 && isEnable

        val recommendState = MMKV.defaultMMKV().decodeInt("sp_setting_recommend", 0)
        // Any stored value other than 1, including the default 0, leaves the switch off.
        mBinding.switchRecommend.isChecked = recommendState == 1


        mBinding.txtCopyright.setOnClickListener {
            // Shifts the tap times one place left, dropping the oldest, and stores the new tap in
            // the last slot.
            System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
            mHits[mHits.size - 1] = SystemClock.uptimeMillis()
            // mHits[0] is the tap from ten taps back. For example, taps from 5000 to 6800 ms give
            // 5000 >= 6800 - 2000, so ten taps within two seconds open the picker. While mHits
            // still holds zeros, this test fails unless uptime is under 2000 ms.
            if (mHits[0] >= SystemClock.uptimeMillis() - duration) {
                XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCenterList(
                        "请选择一个环境",
                        arrayOf("正式环境", "测试环境", "开发环境", "准生产环境", "取消")
                    ) { position, text ->
                        if (position < 4) {
                            // Positions 0 to 3 are stored as the environment index; position 4,
                            // the cancel entry, stores nothing. The list order matches the codes
                            // in the version label's when block, with 0 falling to its else
                            // branch.
                            MMKV.defaultMMKV().encode(Const.sp.appConfigEnv, position)
                            Tip.show("杀死APP，重新打开生效")
                        }
                    }.show()

                // Clearing the times means another full run of ten fast taps is needed to reopen
                // the picker.
                mHits = LongArray(counts)
            }
        }
    }

    private fun logout(type: Int) {
        ClearUserInfoEvent().logout(type)
    }

    /**
     * Fetches the latest Android version info. It then shows either the update dialog or a tip
     * saying this is already the newest version.
     */
    private fun requestUpdateApp() {
        RxHttp.get("/api/tbt-mall-common/front/app/version/android")
            .asClass(UpdateAppBean::class.java)
            .`as`(RxLife.asOnMain(this)) //感知生命周期, 并在主线程回调
            .subscribe({ time ->
                if (time != null) {
                    try {

                        //检测更新
                        val versionCode = time.versionCode
                        if (versionCode != null) {
                            // versionCode arrives as a string. A non-numeric value throws and is
                            // swallowed by the catch below, and a null value shows nothing. Only a
                            // value above the fixed build number opens the dialog.
                            if (Integer.parseInt(versionCode) > 10133) {
                                XPopup.Builder(this)
                                    .dismissOnTouchOutside(!time.forceUpdate)
                                    .dismissOnBackPressed(!time.forceUpdate)
                                    .asCustom(UpdateAppDialog(this, time))
                                    .show()
                            } else {
                                Tip.show(R.string.string_mine_newest_version)
                            }
                        }
                    } catch (e: Exception) {

                    }
                }
            }, { throwable ->
            })
    }

    /**
     * Opens the system notification settings for this app, using extra keys that differ between
     * API 26+ and older versions.
     */
    private fun toNotificationPage() {
        val intent = Intent()
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                intent.putExtra("android.provider.extra.CHANNEL_ID", applicationInfo.uid)
            } else {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
            }
            startActivity(intent)
        } catch (e: Exception) {
            // Falls back to the app details screen if the notification settings intent fails to
            // start. The same Intent is reused, so the earlier extras stay on it.
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.putExtra("package", packageName)
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        }
    }


    /**
     * Deletes the account on the server. Only on success is the response closed, local user data
     * cleared with type 0 and the screen closed.
     */
    private fun requestDestroyAccount() {
        RxHttp.deleteJson("/api/tbt-mall-front-api/user/account/logout")
            .asOkResponse()
            .subscribe({ response ->
                response.close()
                logout(0)
                finish()
            }, { throwable ->
            })
    }

}
