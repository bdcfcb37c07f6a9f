/*
 * Checks that entries on the main page's Mine tab start MallH5Activity with the expected H5 page
 * in the "load_url" extra. setUp logs in as 10001, opens the main page, switches to the Mine tab
 * and waits for the customer service entry, so every test starts on a rendered tab. Each test
 * clicks an entry, by view id or by its shown text, and then reads the newest started intent,
 * either through openedPage or directly.
 */
package com.solbefen.taobuting.ui.mine

import android.net.Uri
import android.view.View
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.h5_webview.MallH5Activity
import com.solbefen.taobuting.ui.main.MainPageActivity
import org.junit.Assert.assertEquals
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

/** Jobs 24–26: the H5 order and service pages and customer service opened from the Mine tab. */
@RunWith(RobolectricTestRunner::class)
class MineEntriesTest {

    /**
     * Built in setUp for each test; every test clicks views inside it.
     */
    private lateinit var activity: MainPageActivity

    @Before
    fun setUp() {
        startBackend()
        logIn("10001")
        activity = Robolectric.buildActivity(MainPageActivity::class.java).setup().get()
        settle()
        activity.findViewById<View>(R.id.ll_tab_my).performClick()
        // The tab's content appears later, so clicking before the customer service text is shown
        // would find no entries.
        waitFor { activity.window.decorView.findShownText(activity.getString(R.string.string_mine_lianxikefu)) != null }
        startedIntents()
    }

    /** The H5 page the last started MallH5Activity loads, without the H5 host. */
    private fun openedPage(): String {
        // Only the newest intent is read, so this must follow the click it checks; each assertion
        // pairs with the click just before it.
        val intent = startedIntents().last()
        assertEquals(MallH5Activity::class.java.name, intent.component?.className)
        return intent.getStringExtra("load_url")!!.substringAfter(".example")
    }

    @Test
    fun ordersOpenTheOrderListPages() {
        activity.findViewById<View>(R.id.ll_order_all).performClick()
        assertEquals("/h5/order-list.html?type=0", openedPage())
        // The string_dfk entry opens the same list as ll_order_all, but with type=1 instead of
        // type=0.
        activity.clickShownText(activity.getString(R.string.string_dfk))
        assertEquals("/h5/order-list.html?type=1", openedPage())
    }

    @Test
    fun afterSalesRowOpensTheAfterSalesList() {
        activity.clickShownText(activity.getString(R.string.string_mine_order_after_sale))
        assertEquals("/h5/aftersale-list.html", openedPage())
    }

    @Test
    fun serviceEntriesOpenTheMallPages() {
        activity.clickShownText(activity.getString(R.string.string_mine_address))
        assertEquals("/h5/address-list.html", openedPage())
        activity.clickShownText(activity.getString(R.string.string_mine_event_info))
        assertEquals("/h5/activites-list.html", openedPage())
        activity.findViewById<View>(R.id.ll_coupon).performClick()
        assertEquals("/h5/coupon-list.html", openedPage())
        activity.findViewById<View>(R.id.ll_goods_collection).performClick()
        // Only the prefix is fixed, so query parameters after navigator=1 do not fail the check.
        assert(openedPage().startsWith("/h5/my-collect.html?navigator=1"))
        activity.findViewById<View>(R.id.ll_message).performClick()
        assertEquals("/h5/message-index.html", openedPage())
    }

    @Test
    fun contactServiceOpensTheServiceChatAsTheUser() {
        activity.clickShownText(activity.getString(R.string.string_mine_lianxikefu))
        val intent = startedIntents().last()
        assertEquals(MallH5Activity::class.java.name, intent.component?.className)
        // Unlike openedPage, this keeps the host and parses the URL so each query parameter can be
        // read.
        val chat = Uri.parse(intent.getStringExtra("load_url"))
        // customer_token carries the logged-in id, and c_name carries the nickname that MineTest
        // sees on the Mine tab.
        assertEquals("10001", chat.getQueryParameter("customer_token"))
        assertEquals("测试用户", chat.getQueryParameter("c_name"))
    }
}
