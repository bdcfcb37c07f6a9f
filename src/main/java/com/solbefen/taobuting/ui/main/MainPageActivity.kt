/*
 * Runs the app's bottom tab bar, swapping five fragments in the one frame_layout container: three
 * MallH5Fragment pages, a short-video page and a profile page. Tab clicks and the startup restore
 * both go through the click…Action methods. Each one calls navigatorSet to recolour the icons and
 * labels, then builds a single transaction that shows the chosen fragment and hides the other
 * four. The selected tab key is saved in MMKV under sp_main_page_check_item. setSelectTab reads it
 * back only once the view model reports whether the home tab is visible, and that same report may
 * point the Tbt key at the home key.
 */
package com.solbefen.taobuting.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telrilor.library.utils.LogUtilsLib
import com.telrilor.library.utils.ZipUtils
import com.telrilor.live.task.FileUtils
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.tencent.android.tpush.XGPushConfig
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.R
import com.solbefen.taobuting.application.MainApplication
import com.solbefen.taobuting.base.ConfigUtil
import com.solbefen.taobuting.databinding.LayoutMainPageBinding
import com.solbefen.taobuting.receiver.XGPushManagerUtils
import com.solbefen.taobuting.udesk.UdeskHelp
import com.solbefen.taobuting.ui.h5_webview.MallH5Activity
import com.solbefen.taobuting.ui.h5_webview.MallH5Fragment
import com.solbefen.taobuting.ui.login.LoginPwActivity
import com.solbefen.taobuting.ui.mine.MineFragment
import com.solbefen.taobuting.ui.short_live.MainShortLivePageFragment
import com.solbefen.taobuting.ui.update_app.UpdateAppBean
import com.solbefen.taobuting.ui.update_app.UpdateAppDialog
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.constants.Const
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.singleClick
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import rxhttp.RxHttp

/**
 *    desc   : tab 主导航
 */
class MainPageActivity : XBaseActivity<LayoutMainPageBinding>(R.layout.layout_main_page) {

    /**
     * Built directly rather than through a provider, so it lives exactly as long as this activity
     * instance; its LiveData is observed in initData.
     */
    private val viewModel = MainPageViewModel()

    /**
     * Created on first access, which can happen inside another tab's hideFragment call, so the
     * instance may exist before its tab is ever opened; the page address is passed through the
     * load_url argument.
     */
    private val mallHomeFragment: Fragment by lazy {
        val fragment = MallH5Fragment()
        val argument = Bundle()
        argument.putString("load_url", Const.hostH5 + "/h5/manage-index.html")
        fragment.arguments = argument
        fragment
    }
    private val mallTmmFragment: Fragment by lazy {
        val fragment = MallH5Fragment()
        val argument = Bundle()
        argument.putString("load_url", Const.hostH5 + "/h5/index.html?pageType=11")
        fragment.arguments = argument
        fragment
    }
    private val mallTbtFragment: Fragment by lazy {
        val fragment = MallH5Fragment()
        val argument = Bundle()
        argument.putString("load_url", Const.hostH5 + "/h5/index.html?pageType=1")
        fragment.arguments = argument
        fragment
    }
    private val communityFragment: Fragment by lazy {
        MainShortLivePageFragment()
    }
    private val myFragment: Fragment by lazy {
        MineFragment()
    }

    /**
     * Fixed keys written to sp_main_page_check_item; setSelectTab compares against them to decide
     * which tab to restore.
     */
    companion object {
        const val tabFragmentMallTmm = "sp_page_mall_tmm"
        const val tabFragmentCommunity = "sp_page_main_short_video"
        const val tabFragmentMine = "sp_page_main_mine"
    }

    /**
     * Same store as MMKV.defaultMMKV() used elsewhere in this class, so values written through
     * either are visible to both.
     */
    private val storeHelper: MMKV by lazy { MMKV.defaultMMKV() }
    private var tabFragmentMallHome = "sp_page_mall_home"
    /**
     * Reassigned by the wholesale-visibility observer, so comparisons against it in setSelectTab
     * and navigatorSet change meaning at runtime.
     */
    private var tabFragmentMallTbt = "sp_page_mall_tbt"

    /**
     * Order matters: the view-model observers are attached after refreshToken and
     * requestWebVersion are started, and setSelectTab runs only from the wholesale observer, so no
     * tab fragment is shown until that LiveData emits.
     */
    override fun initData(savedInstanceState: Bundle?) {
        //注册推送
        if (MMKV.defaultMMKV().decodeInt("sp_xg_push_register", 0) != 2) {
            XGPushManagerUtils.registerPush()
        }
        ImmersionBar.with(this).init()
        MainApplication.activity = this
        MainApplication.context = this
        mBinding.llTabMallHome.singleClick {
            clickMallHomeAction(0)
        }
        mBinding.llTabMallTmm.singleClick {
            clickMallTmmAction(0)
        }
        mBinding.llTabMallTbt.singleClick {
            clickMallTbtAction(0)
        }
        mBinding.llTabCommunity.singleClick {
            clickCommunityAction(0)
        }
        mBinding.llTabMy.singleClick {
            clickMineAction(0)
        }
        // Sticky observation replays the last posted value to this new observer, so a notification
        // tap posted before this activity existed is still handled.
        LiveEventBus.get("MessageClickNoticeEvent", String::class.java).observeSticky(this) {
            if (it == "消息中心") {
                //消息中心
                val intent = Intent(this, MallH5Activity::class.java)
                intent.putExtra("load_url", Const.hostH5 + "/h5/message-index.html")
                startActivity(intent)
            } else if (it == "客服消息") {
                // Customer chat opens only for a logged-in user, detected by a non-blank uid;
                // otherwise this event is dropped silently.
                if (!MMKV.defaultMMKV().decodeString("uid").isNullOrBlank()) {
                    UdeskHelp.getInstance().entryChat(this, MMKV.defaultMMKV().decodeString("uid"), "", MMKV.defaultMMKV().decodeString("accessToken"), MMKV.defaultMMKV().decodeString("accessToken"), MMKV.defaultMMKV().decodeString("nickName"), null)
                }
            }
        }
        // Any login-state value, true or false, triggers a token refresh.
        LiveEventBus.get<Boolean>("event_login_state").observe(this) {
            viewModel.refreshToken()
        }

        urlAwakeApp()
        requestUpdateApp()
        viewModel.requestWebVersion()
        //清除角标
        XGPushConfig.resetBadgeNum(this@MainPageActivity)
        viewModel.refreshToken()
        //是否显示厅东家
        viewModel.tabShowWholesaleLiveData.observe(this) {
            // A null value hides the home tab and makes tabFragmentMallTbt equal
            // "sp_page_mall_home". A saved home selection then matches the Tbt branch in
            // setSelectTab, and navigatorSet lights the Tbt icon, because that branch is checked
            // first.
            if (it == null) {
                //不显示
                mBinding.llTabMallHome.visibility = View.GONE
                tabFragmentMallTbt = tabFragmentMallHome
            } else {
                //显示
                mBinding.llTabMallHome.visibility = View.VISIBLE
                tabFragmentMallTbt = "sp_page_mall_tbt"
            }
            // Called on every emission, so each visibility change re-applies the saved tab without
            // animating or re-saving it, since type 1 is passed.
            setSelectTab()
        }
        //是否显示tst
        viewModel.tstTabIsShowLiveData.observe(this) {
            if (it == true) {
                //显示
                mBinding.llTabMallTmm.visibility = View.VISIBLE
            } else {
                //不显示
                mBinding.llTabMallTmm.visibility = View.GONE
            }
        }
        WXAPIFactory.createWXAPI(this, ConfigUtil.WECHATI).registerApp(ConfigUtil.WECHATI)
    }

    /**
     * Restores the saved tab using type 1. Example: the saved value is "sp_page_mall_tmm" while
     * llTabMallTmm is gone, so isShown is false and the Tbt tab opens instead. A missing or
     * unknown key matches no branch and leaves the current fragments as they are.
     */
    private fun setSelectTab() {
        val checkTabItem = storeHelper.decodeString("sp_main_page_check_item")
        if (checkTabItem == "sp_page_mall_tbt") {
            clickMallTbtAction(1)
        } else if (checkTabItem == tabFragmentMallTbt) {
            clickMallTbtAction(1)
        } else if (checkTabItem == "sp_page_mall_tmm") {
            // isShown also needs every ancestor to be visible, and it reflects whatever the tst
            // observer or the layout default last set.
            if (mBinding.llTabMallTmm.isShown) {//判断当前是否显示 tmm 页签
                clickMallTmmAction(1)
            } else {
                clickMallTbtAction(1)
            }
        } else if (checkTabItem == tabFragmentMallHome) {
            clickMallHomeAction(1)
        } else if (checkTabItem == tabFragmentCommunity) {
            clickCommunityAction(1)
        } else if (checkTabItem == tabFragmentMine) {
            clickMineAction(1)
        }
    }

    // type 为 0 时播放点击动画并记住所选 tab
    private fun clickMallHomeAction(type: Int) {
        // The icon state is set before the transaction commits, so the bar changes even though the
        // fragment swap runs later.
        navigatorSet(tabFragmentMallHome)
        var ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        // An already attached fragment gets onResume called directly so it can refresh; a new one
        // is added to the container in this same transaction before being shown.
        if (mallHomeFragment.isAdded) {
            mallHomeFragment.onResume()
        } else {
            ft.add(R.id.frame_layout, mallHomeFragment)
        }
        ft.show(mallHomeFragment)
        hideFragment(ft, mallTbtFragment)
        hideFragment(ft, mallTmmFragment)
        hideFragment(ft, communityFragment)
        hideFragment(ft, myFragment)
        // commitAllowingStateLoss does not throw if the state was already saved, but the change
        // can then be lost when the activity is restored.
        ft.commitAllowingStateLoss()
        if (type == 0) {
            initAnim(mBinding.llTabMallHome)
            storeHelper.encode("sp_main_page_check_item", tabFragmentMallHome)
        }
    }

    private fun clickMallTmmAction(type: Int) {
        // Mirrors clickMallHomeAction, with the tst fragment shown and the other four hidden.
        navigatorSet(tabFragmentMallTmm)
        var ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (mallTmmFragment.isAdded) {
            mallTmmFragment.onResume()
        } else {
            ft.add(R.id.frame_layout, mallTmmFragment)
        }
        ft.show(mallTmmFragment)
        hideFragment(ft, mallTbtFragment)
        hideFragment(ft, mallHomeFragment)
        hideFragment(ft, communityFragment)
        hideFragment(ft, myFragment)
        ft.commitAllowingStateLoss()
        if (type == 0) {
            initAnim(mBinding.llTabMallTmm)
            storeHelper.encode("sp_main_page_check_item", tabFragmentMallTmm)
        }
    }


    private fun clickMallTbtAction(type: Int) {
        // Uses the current value of tabFragmentMallTbt. When the home tab is hidden, that value is
        // the home key, so the saved key below also becomes "sp_page_mall_home".
        navigatorSet(tabFragmentMallTbt)
        var ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (mallTbtFragment.isAdded) {
            mallTbtFragment.onResume()
        } else {
            ft.add(R.id.frame_layout, mallTbtFragment)
        }
        ft.show(mallTbtFragment)
        hideFragment(ft, mallTmmFragment)
        hideFragment(ft, mallHomeFragment)
        hideFragment(ft, communityFragment)
        hideFragment(ft, myFragment)
        ft.commitAllowingStateLoss()

        if (type == 0) {
            initAnim(mBinding.llTabMallTbt)
            storeHelper.encode("sp_main_page_check_item", tabFragmentMallTbt)
        }
    }

    /**
     * Same flow as the other tab actions, with the short-video fragment as the visible one.
     */
    private fun clickCommunityAction(type: Int) {
        navigatorSet(tabFragmentCommunity)
        var ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (communityFragment.isAdded) {
            communityFragment.onResume()
        } else {
            ft.add(R.id.frame_layout, communityFragment)
        }
        ft.show(communityFragment)
        hideFragment(ft, mallTmmFragment)
        hideFragment(ft, mallTbtFragment)
        hideFragment(ft, mallHomeFragment)
        hideFragment(ft, myFragment)
        ft.commitAllowingStateLoss()
        if (type == 0) {
            initAnim(mBinding.llTabCommunity)
            storeHelper.encode("sp_main_page_check_item", tabFragmentCommunity)
        }
    }

    private fun clickMineAction(type: Int) {
        // Gate: without a non-blank uid, the login screen opens and the method returns before any
        // icon, fragment or saved key changes. This also applies during a type 1 restore.
        var uid = storeHelper.decodeString("uid")
        if (uid.isNullOrBlank()) {
            startActivity(Intent(this, LoginPwActivity::class.java))
            return
        }
        navigatorSet(tabFragmentMine)
        var ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (myFragment.isAdded) {
            myFragment.onResume()
        } else {
            ft.add(R.id.frame_layout, myFragment)
        }
        ft.show(myFragment)
        hideFragment(ft, mallTmmFragment)
        hideFragment(ft, mallTbtFragment)
        hideFragment(ft, mallHomeFragment)
        hideFragment(ft, communityFragment)

        ft.commitAllowingStateLoss()
        if (type == 0) {
            initAnim(mBinding.llTabMy)
            storeHelper.encode("sp_main_page_check_item", tabFragmentMine)
        }
    }

    /**
     * 判断当前点击哪个底层
     */
    private fun navigatorSet(type: String) {
        if (type == tabFragmentMallTbt) { //首页
            mBinding.imgMallTmm.setImageResource(R.drawable.icon_tab_tingsecret_default)
            mBinding.imgMallTbt.setImageResource(R.drawable.icon_tab_shoppingmall_selected)
            mBinding.imgMallHome.setImageResource(R.drawable.icon_tab_salestore_default)
            mBinding.imgTabCommunity.setImageResource(R.drawable.icon_tab_community_default)
            mBinding.imgTabMy.setImageResource(R.drawable.icon_tab_mine_default)
            mBinding.txtMallTmm.setTextColor(R.color.color_101012.getColor(this))
            mBinding.txtMallTbt.setTextColor(R.color.color_main.getColor(this))
            mBinding.txtMallHome.setTextColor(R.color.color_101012.getColor(this))
            mBinding.txtTabCommunity.setTextColor(R.color.color_101012.getColor(this))
            mBinding.txtTabMy.setTextColor(R.color.color_101012.getColor(this))
        } else if (type == tabFragmentMallHome) {
            mBinding.imgMallTmm.setImageResource(R.drawable.icon_tab_tingsecret_default)
            mBinding.imgMallTbt.setImageResource(R.drawable.icon_tab_shoppingmall_default)
            mBinding.imgMallHome.setImageResource(R.drawable.icon_tab_salestore_selected)
            mBinding.imgTabCommunity.setImageResource(R.drawable.icon_tab_community_default)
            mBinding.imgTabMy.setImageResource(R.drawable.icon_tab_mine_default)
            mBinding.txtMallTmm.setTextColor(R.color.color_101012.getColor(this))
            mBinding.txtMallTbt.setTextColor(R.color.color_101012.getColor(this))
            mBinding.txtMallHome.setTextColor(R.color.color_main.getColor(this))
            mBinding.txtTabCommunity.setTextColor(R.color.color_101012.getColor(this))
            mBinding.txtTabMy.setTextColor(R.color.color_101012.getColor(this))

        } else if (type == tabFragmentMallTmm) {
            mBinding.imgMallTmm.setImageResource(R.drawable.icon_tab_tingsecret_selected)
            mBinding.imgMallTbt.setImageResource(R.drawable.icon_tab_shoppingmall_default)
            mBinding.imgMallHome.setImageResource(R.drawable.icon_tab_salestore_default)
            mBinding.imgTabCommunity.setImageResource(R.drawable.icon_tab_community_default)
            mBinding.imgTabMy.setImageResource(R.drawable.icon_tab_mine_default)
            mBinding.txtMallTmm.setTextColor(R.color.color_main.getColor(this))
            mBinding.txtMallTbt.setTextColor(R.color.color_101012.getColor(this))
            mBinding.txtMallHome.setTextColor(R.color.color_101012.getColor(this))
            mBinding.txtTabCommunity.setTextColor(R.color.color_101012.getColor(this))
            mBinding.txtTabMy.setTextColor(R.color.color_101012.getColor(this))
        } else if (type == tabFragmentCommunity) {
            mBinding.imgMallTmm.setImageResource(R.drawable.icon_tab_tingsecret_default)
            mBinding.imgMallTbt.setImageResource(R.drawable.icon_tab_shoppingmall_default)
            mBinding.imgMallHome.setImageResource(R.drawable.icon_tab_salestore_default)
            mBinding.imgTabCommunity.setImageResource(R.drawable.icon_tab_community_selected)
            mBinding.imgTabMy.setImageResource(R.drawable.icon_tab_mine_default)
            mBinding.txtMallTmm.setTextColor(R.color.color_101012.getColor(this))
            mBinding.txtMallTbt.setTextColor(R.color.color_101012.getColor(this))
            mBinding.txtMallHome.setTextColor(R.color.color_101012.getColor(this))
            mBinding.txtTabCommunity.setTextColor(R.color.color_main.getColor(this))
            mBinding.txtTabMy.setTextColor(R.color.color_101012.getColor(this))
        } else if (type == tabFragmentMine) { //我的
            mBinding.imgMallTmm.setImageResource(R.drawable.icon_tab_tingsecret_default)
            mBinding.imgMallTbt.setImageResource(R.drawable.icon_tab_shoppingmall_default)
            mBinding.imgMallHome.setImageResource(R.drawable.icon_tab_salestore_default)
            mBinding.imgTabCommunity.setImageResource(R.drawable.icon_tab_community_default)
            mBinding.imgTabMy.setImageResource(R.drawable.icon_tab_mine_selected)
            mBinding.txtMallTmm.setTextColor(R.color.color_101012.getColor(this))
            mBinding.txtMallTbt.setTextColor(R.color.color_101012.getColor(this))
            mBinding.txtMallHome.setTextColor(R.color.color_101012.getColor(this))
            mBinding.txtTabCommunity.setTextColor(R.color.color_101012.getColor(this))
            mBinding.txtTabMy.setTextColor(R.color.color_main.getColor(this))
        }
    }

    /**
     * Only queues the hide; nothing changes until the caller commits the transaction.
     */
    private fun hideFragment(fragmentTransaction: FragmentTransaction, fragment: Fragment?) {
        if (fragment != null) {
            fragmentTransaction.hide(fragment)
        }
    }

    private fun initAnim(view: View) {
        //Tab 动画
        val anim = AnimationUtils.loadAnimation(this, R.anim.anim_button)
        // With fillAfter false, the view returns to its original state when the animation ends.
        anim.fillAfter = false
        view.startAnimation(anim)
    }

    /**
     * Handles a launch by link: any "url=" query is saved first, then the saved value is read
     * back. A link saved on an earlier launch and not yet cleared therefore still opens now.
     */
    private fun urlAwakeApp() {
        try {
            val uri = intent?.data
            val query = uri?.query
            if (query != null) {
                if (query.contains("url=")) {
                    //存储跳转
                    storeHelper.encode("awakeUrl", query.replace("url=", ""))
                }
            }
            //获取跳转地址
            val awakeUrl = storeHelper.decodeString("awakeUrl")
            if (!awakeUrl.isNullOrBlank()) {
                val intent = Intent(this, MallH5Activity::class.java)
                intent.putExtra("load_url", awakeUrl)
                startActivity(intent)
                // Clearing after starting the page stops the same link from reopening on the next
                // launch. Any exception in this method is swallowed.
                storeHelper.encode("awakeUrl", "")
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Refreshes a downloadable resource bundle. A HEAD request reads the remote version header,
     * and the zip is fetched and unpacked only when the version or the local files differ.
     */
    private fun requestResource() {
        val path = getExternalFilesDir("assets")?.absolutePath
        if (path.isNullOrBlank()) {
            return
        }
        val path_zip = path + File.separator + "resource.zip"
        val dirPath = path
        // 远程资源下载地址
        val remoteUrl = "https://resources.example/resource.zip"
        RxHttp.head(remoteUrl)
                .addHeader("sp_no_check_token_request", "0")
                .asOkResponse()
                .`as`(RxLife.`as`(this))
                .subscribe({
                    // Closing the response releases the connection; only the headers are read
                    // afterwards.
                    it.close()
                    val versionDLcode = it.header("x-cos-version-id")
                    val versionCode = MMKV.defaultMMKV().decodeString("x-cos-version-id", "")
                    val zipExists = File(path_zip).exists()
                    val resourceExists = File(path + File.separator + "Resource").exists()
                    // Re-downloads when the stored version is absent or differs, or when either
                    // resource.zip or the Resource folder is missing.
                    if (versionCode == null || versionCode != versionDLcode || !zipExists || !resourceExists) {
                        // The whole assets directory is wiped before downloading, so the
                        // append-style download starts from an empty file.
                        FileUtils.clearDir(File(path))
                        // The new version is stored before the download finishes. If it fails, the
                        // missing zip still forces a retry on the next call.
                        MMKV.defaultMMKV().encode("x-cos-version-id", versionDLcode)
                        RxHttp.get(remoteUrl)
                                .asAppendDownload(path_zip, AndroidSchedulers.mainThread()
                                ) { // 下载进度不处理
                                }
                                .`as`(RxLife.`as`(this))
                                .subscribe({ s: String ->
                                    LogUtilsLib.e("####path:$s")
                                    try {
                                        val file = File(path, "Resource")
                                        // Removes the old unpacked folder before extracting the
                                        // new archive into the same directory.
                                        FileUtils.clearDir(file)
                                        ZipUtils.UnZipFolder(s, dirPath)
                                        val list = File(path + File.separator + "Resource" + File.separator + "LicenseBag.bundle").listFiles()
                                        if (list != null) {
                                            // A license name is stored only when LicenseBag.bundle
                                            // holds exactly one file; zero or several files leave
                                            // the previous value untouched.
                                            if (list.size == 1) {
                                                val FileName = list[0].name
                                                LogUtilsLib.i("####FileName:$FileName")
                                                MMKV.defaultMMKV().encode("effect_license_name", FileName)
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }, { })

                    }
                }, { })
    }

    private fun requestUpdateApp() {
        // Asks the server for the latest Android version; the request is tied to this activity's
        // lifecycle and delivered on the main thread.
        RxHttp.get("/api/tbt-mall-common/front/app/version/android")
                .addHeader("sp_no_check_token_request", "0")
                .asClass(UpdateAppBean::class.java)
                .`as`(RxLife.asOnMain(this))
                .subscribe({
                    try {
                        // The dialog opens only when versionCode parses as an integer greater than
                        // 10133. A non-numeric value throws inside the try and shows nothing.
                        if (it?.versionCode != null && Integer.parseInt(it.versionCode!!) > 10133) {
                            XPopup.Builder(this@MainPageActivity)
                                    .dismissOnTouchOutside(!it.forceUpdate)
                                    .dismissOnBackPressed(!it.forceUpdate)
                                    .asCustom(UpdateAppDialog(this@MainPageActivity, it))
                                    .show()
                        }
                    } catch (e: Exception) {

                    }
                }, { })
    }

    override fun onDestroy() {
        // Resets the saved tab, so the next launch restores the home tab, or the Tbt tab when home
        // is hidden, rather than the last one clicked.
        storeHelper.encode("sp_main_page_check_item", tabFragmentMallHome)
        super.onDestroy()
    }

    /**
     * Handles a link delivered to the already running activity. Unlike urlAwakeApp, it opens the
     * page directly without saving it in MMKV, using the same "url=" stripping.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            val uri = intent.data
            val query = uri?.query
            if (query != null) {
                if (query.contains("url=")) {
                    //获取跳转地址
                    val awakeUrl = query.replace("url=", "")
                    if (!awakeUrl.isBlank()) {
                        val intent = Intent(this, MallH5Activity::class.java)
                        intent.putExtra("load_url", awakeUrl)
                        startActivity(intent)
                    }
                }
            }
        } catch (e: Exception) {

        }
    }
}
