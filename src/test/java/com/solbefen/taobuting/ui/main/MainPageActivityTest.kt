/*
 * Checks which bottom tabs MainPageActivity shows and selects. The result depends on the cached
 * user, the backend's shop check and the app config. It also checks that the chosen tab is kept in
 * MMKV under sp_main_page_check_item. Tests either start the app through StartActivity and follow
 * the intent it starts, or build MainPageActivity directly with openMain after seeding MMKV
 * through cacheUser. assertSelected is the shared check: exactly one label has the selected
 * colour, and exactly one fragment in frame_layout is visible, loading the expected H5 page. The
 * shop check result is read back from sp_shop_info as a WholesaleInfo.
 */
package com.solbefen.taobuting.ui.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import backend.AppData
import backend.AppRoutes
import backend.Auth
import backend.Store
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.solbefen.taobuting.R
import com.solbefen.taobuting.bean.WholesaleInfo
import com.solbefen.taobuting.ui.login.LoginPwActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testutil.startBackend
import testutil.waitFor

@RunWith(RobolectricTestRunner::class)
class MainPageActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val mmkv get() = MMKV.defaultMMKV()

    @Before
    fun setUp() {
        startBackend()
    }

    /** User 10003 logged in, with [storeInfo] as its cached user info. */
    private fun cacheUser(storeInfo: Any?) {
        // The token comes from Auth.issue, so backend calls made with it are accepted. A storeInfo
        // without the wholesale store id keeps the mall-home tab hidden.
        mmkv.encode("uid", "10003")
        mmkv.encode("accessToken", Auth.issue("10003")["access_token"] as String)
        mmkv.encode("sp_user_info_v2", Gson().toJson(mapOf("storeInfo" to storeInfo)))
    }

    /** MainPageActivity as StartActivity leaves it: the stored tab reset to mall home. */
    private fun openMain(): MainPageActivity {
        // Resetting the saved tab first stops each launch from inheriting a choice made earlier in
        // the test.
        mmkv.encode("sp_main_page_check_item", "sp_page_mall_home")
        return Robolectric.buildActivity(MainPageActivity::class.java, Intent(app, MainPageActivity::class.java)).setup().get()
    }

    /**
     * Stays null until a shop check has written its result.
     */
    private fun shopInfo(): WholesaleInfo? = mmkv.decodeString("sp_shop_info")?.let { Gson().fromJson(it, WholesaleInfo::class.java) }

    /** The tab whose label is [label] is drawn selected and the one fragment shown loads [page]. */
    private fun assertSelected(main: MainPageActivity, label: Int, page: String) {
        // Compares text colours, so each of the five labels must be in color_main exactly when it
        // is the expected one.
        val selected = ContextCompat.getColor(app, R.color.color_main)
        for (id in listOf(R.id.txt_mall_home, R.id.txt_mall_tmm, R.id.txt_mall_tbt, R.id.txt_tab_community, R.id.txt_tab_my)) {
            assertEquals(id == label, main.findViewById<TextView>(id).currentTextColor == selected)
        }
        // Counts only the frame_layout fragments that are not hidden. Switching tabs by hiding
        // fragments still leaves exactly one shown.
        val shown = main.supportFragmentManager.fragments.filter { it.id == R.id.frame_layout && !it.isHidden }
        assertEquals(1, shown.size)
        // Tab fragments carry their H5 address in load_url. Only the end of the address is
        // compared, so the host does not matter.
        assertTrue(shown[0].arguments?.getString("load_url")!!.endsWith(page))
    }

    private fun click(main: MainPageActivity, id: Int) {
        // tab clicks within 400 ms of the last are ignored
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.findViewById<View>(id).performClick()
        // Runs the work the click posted, so the new tab is in place before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tabsFollowConfigAndShopCheckAndKeepTheChoice() {
        cacheUser(AppData.user("10003")!!["store"])
        // Consent is already given, so StartActivity moves on to the main page without the privacy
        // dialog.
        mmkv.encode("privatePolicy", "1")
        // An empty pageConfig under this key gives StartActivity no splash banner, so it moves on
        // without one.
        Store.put(AppRoutes.miroPageKey("21", "0"), mapOf("pageConfig" to emptyList<Any>()))
        val start = Robolectric.buildActivity(StartActivity::class.java, Intent(app, StartActivity::class.java)).setup().get()
        waitFor { shadowOf(start).peekNextStartedActivity() != null }
        // The main page is built from the intent StartActivity started, the same intent the app
        // would receive.
        val main = Robolectric.buildActivity(MainPageActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()

        // Waits until both the mall-home and the mall-tmm tabs are shown, which depends on answers
        // that arrive later.
        waitFor { main.findViewById<View>(R.id.ll_tab_mall_home).isShown && main.findViewById<View>(R.id.ll_tab_mall_tmm).isShown }
        assertSelected(main, R.id.txt_mall_home, "/h5/manage-index.html")
        // User 10003's store is W2001 and has goods, so the check passes and mall home is the
        // selected tab.
        assertTrue(shopInfo()!!.hasProduct)
        assertEquals("W2001", shopInfo()!!.wholesaleShopId)

        click(main, R.id.ll_tab_mall_tmm)
        assertSelected(main, R.id.txt_mall_tmm, "/h5/index.html?pageType=11")
        // The choice is saved at once as MainPageActivity.tabFragmentMallTmm.
        assertEquals(MainPageActivity.tabFragmentMallTmm, mmkv.decodeString("sp_main_page_check_item"))

        // a login-state change checks the shop again; the tab kept in MMKV stays selected
        mmkv.remove("sp_shop_info")
        // Posting a login-state change starts a new shop check, which writes sp_shop_info again.
        LiveEventBus.get<Boolean>("event_login_state").post(true)
        waitFor { shopInfo() != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertSelected(main, R.id.txt_mall_tmm, "/h5/index.html?pageType=11")

        click(main, R.id.ll_tab_mall_tbt)
        assertSelected(main, R.id.txt_mall_tbt, "/h5/index.html?pageType=1")
        assertEquals("sp_page_mall_tbt", mmkv.decodeString("sp_main_page_check_item"))
    }

    @Test
    fun wholesaleTabNeedsACachedStoreIdAndAPassingCheck() {
        // no cached user: the mall tab takes the mall-home place
        var main = openMain()
        shadowOf(Looper.getMainLooper()).idle()
        // With no uid and no cached info, sp_shop_info stays empty and the mall-tbt tab is
        // selected instead.
        assertFalse(main.findViewById<View>(R.id.ll_tab_mall_home).isShown)
        assertSelected(main, R.id.txt_mall_tbt, "/h5/index.html?pageType=1")
        assertNull(shopInfo())

        // the check passes but the cached store has no wholesale id; then the id is there but the check fails
        val prepare = listOf(
            { cacheUser(mapOf("storeId" to "S1001")) },
            {
                cacheUser(AppData.user("10003")!!["store"])
                // Removing every goods entry of store W2001 makes the shop check report no
                // product.
                Store.table<Map<String, Any?>>("goods").values.removeIf { it["storeId"] == "W2001" }
            })
        for (case in prepare) {
            // Cleared before each case so that the wait below sees this launch's check result, not
            // the previous one.
            mmkv.remove("sp_shop_info")
            case()
            main = openMain()
            waitFor { shopInfo() != null }
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(main.findViewById<View>(R.id.ll_tab_mall_home).isShown)
            assertSelected(main, R.id.txt_mall_tbt, "/h5/index.html?pageType=1")
            assertFalse(shopInfo()!!.hasProduct)
        }
    }

    @Test
    fun allianceTabFollowsAppConfig() {
        val main = openMain()
        waitFor { main.findViewById<View>(R.id.ll_tab_mall_tmm).isShown }
        // Both reveal flags are turned off. The post below makes the page react, and the mall-tmm
        // tab ends up hidden.
        Store.put(AppRoutes.CONFIG, mapOf("shopReveal" to false, "tstReveal" to false))
        LiveEventBus.get<Boolean>("event_login_state").post(true)
        waitFor { main.findViewById<View>(R.id.ll_tab_mall_tmm).visibility == View.GONE }
    }

    @Test
    fun mineTabWithoutUidOpensLogin() {
        val main = openMain()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the mine tab with no uid opens the login screen. The selected tab and the saved
        // choice stay as they were.
        click(main, R.id.ll_tab_my)
        assertEquals(LoginPwActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertSelected(main, R.id.txt_mall_tbt, "/h5/index.html?pageType=1")
        assertEquals("sp_page_mall_home", mmkv.decodeString("sp_main_page_check_item"))
    }
}
