/*
 * Checks what the Mine tab shows for different accounts and which screen it opens when there is no
 * valid session. Each test may first change the fake backend's data through AppData or Store, then
 * logs in and opens the tab with openMine. It waits for the values that load later before
 * asserting on views and on the MMKV keys the page writes. Member status is stored as
 * sp_user_info_vip, "1" for account 10003 and "-1" for the non-member store owner, and the service
 * entries shown follow it.
 */
package com.solbefen.taobuting.ui.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.AppData
import backend.Store
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.login.LoginPwActivity
import com.solbefen.taobuting.ui.login.LoginTstBindActivity
import com.solbefen.taobuting.ui.main.MainPageActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.clickShownText
import testutil.findShownText
import testutil.logIn
import testutil.settle
import testutil.startBackend
import testutil.startedIntents
import testutil.waitFor
import testutil.waitForStarted

/** Job 23: the Mine dashboard in the main page's Mine tab, and the rules it rests on. */
@RunWith(RobolectricTestRunner::class)
class MineTest {

    /**
     * Logging in is left to each test, because some must change backend data first and one must
     * stay logged out.
     */
    @Before
    fun setUp() {
        startBackend()
    }

    private fun openMine(): MainPageActivity {
        // settle lets start-up work finish before the tab switch. The tab still loads its own data
        // afterwards, which is why the tests wait for values.
        val activity = Robolectric.buildActivity(MainPageActivity::class.java).setup().get()
        settle()
        activity.findViewById<View>(R.id.ll_tab_my).performClick()
        return activity
    }

    private fun MainPageActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun mineTabShowsUserCountsAndMessageBadge() {
        logIn("10001")
        val activity = openMine()
        // Both counts come from the backend after the tab opens; the other texts are asserted only
        // once these have arrived.
        waitFor { activity.text(R.id.txt_message_num) == "2" && activity.text(R.id.txt_coupon_num) == "1" }
        assertEquals("测试用户", activity.text(R.id.txt_nickname))
        assertEquals("13800000000", activity.text(R.id.txt_user_id))
        assertEquals("3", activity.text(R.id.txt_collect_num))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_message_num).visibility)
        // the after-sales row (4th order tool) carries its count
        val afterSales = activity.findViewById<RecyclerView>(R.id.recycler_view_order).findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals("2", afterSales.findViewById<TextView>(R.id.txt_num).text.toString())
    }

    @Test
    fun mineTabWithoutLoginOpensLogin() {
        openMine()
        // With no login stored, the page starts LoginPwActivity without any wait.
        assertEquals(LoginPwActivity::class.java.name, startedIntents().last().component?.className)
    }

    @Test
    fun expiredSessionOnMineOpensLogin() {
        logIn("10001")
        // Emptying both token tables leaves the app's stored login in place while the backend no
        // longer knows those tokens, so the tab's requests are refused.
        Store.table<Any>("accessTokens").clear()
        Store.table<Any>("refreshTokens").clear()
        openMine()
        // Unlike the logged-out case, this waits, because the login screen follows a failed
        // request.
        waitForStarted(LoginPwActivity::class.java)
    }

    @Test
    fun memberSeesMemberCodeAndMemberServices() {
        logIn("10003") // TST member T900001, grade 1
        val activity = openMine()
        // Shows the member code and the TST id joined by " | ".
        waitFor { activity.text(R.id.txt_tst_id) == "T900001 | TST0001" }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_tst_id).visibility)
        assertEquals("1", MMKV.defaultMMKV().decodeString("sp_user_info_vip"))
        val root = activity.window.decorView
        assertNotNull(root.findShownText(activity.getString(R.string.string_mine_wodehuiyuan)))
        // A member gets no binding entry; the non-member store owner in the next test does.
        assertNull(root.findShownText(activity.getString(R.string.string_mine_bind_tst_id)))
        activity.clickShownText(activity.getString(R.string.string_mine_wodekehu))
        assert(startedIntents().last().getStringExtra("load_url")!!.endsWith("/h5/my-vips.html"))
    }

    @Test
    fun nonMemberStoreOwnerSeesBindingAndStoreServices() {
        // The backend data is changed before logIn so the store fields are served from the first
        // profile load.
        AppData.user("10002")!!["store"] = mapOf("storeId" to "S2", "storeOwner" to true)
        logIn("10002")
        val activity = openMine()
        val root = activity.window.decorView
        waitFor { root.findShownText(activity.getString(R.string.string_mine_store_manage)) != null }
        assertEquals("-1", MMKV.defaultMMKV().decodeString("sp_user_info_vip"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_tst_id).visibility)
        assertNull(root.findShownText(activity.getString(R.string.string_mine_wodehuiyuan)))
        // no unread messages: the badge is hidden
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.ll_message_num).visibility)
        activity.clickShownText(activity.getString(R.string.string_mine_store_manage))
        assert(startedIntents().last().getStringExtra("load_url")!!.endsWith("/h5/manage-shop.html"))
        activity.clickShownText(activity.getString(R.string.string_mine_bind_tst_id))
        assertEquals(LoginTstBindActivity::class.java.name, startedIntents().last().component?.className)
    }

    @Test
    fun markerAccountHidesServiceList() {
        // With this account number, the page hides the whole service list llAllService.
        AppData.user("10001")!!["account"] = "13000000000"
        logIn("10001")
        val activity = openMine()
        // Waiting for the account text shows the profile has loaded before the list's visibility
        // is checked.
        waitFor { activity.text(R.id.txt_user_id) == "13000000000" }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.llAllService).visibility)
    }

    @Test
    fun messageBadgeShows99PlusAboveNinetyNine() {
        // 120 extra notifications push the unread count past 99, and the badge then shows "99+"
        // instead of the number.
        repeat(120) { AppData.notify("10001", "REMIND", "ORDER", "订单消息$it") }
        logIn("10001")
        val activity = openMine()
        waitFor { activity.text(R.id.txt_message_num) == "99+" }
    }
}
