/*
 * End-to-end tests for launching a live stream, against the test backend: going live now,
 * scheduling a live, choosing goods, and listing, opening and deleting one's own lives. Every test
 * starts from anchorDevice, then drives the launch screen's fragments, the goods pickers and the
 * list screens by taps and checks both the UI and the backend Store tables. The goods picker
 * result is handed back by hand, through receiveResult on the waiting activity. A product removed
 * from the goods table before the first submit shows that a missing product is refused and that
 * the same form succeeds once it is put back.
 */
package com.solbefen.taobuting.ui.live_launch

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.mine.MineFragment
import com.solbefen.taobuting.ui.my_live_list.MyLivePageActivity
import com.solbefen.taobuting.ui.select_goods.SelectGoodsListActivity
import com.solbefen.taobuting.ui.select_goods.SelectGoodsManagerActivity
import com.telrilor.live.LiveCameraActivity
import com.telrilor.live.ui.live_finish.LiveFinishActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testutil.anchorDevice
import testutil.pause
import testutil.pickPhotoInGallery
import testutil.shownText
import testutil.tapToOpenGallery
import testutil.rowAt
import testutil.waitFor
import testutil.waitForStarted
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class LiveLaunchJobsTest {

    /**
     * Every stored live room as a list of field maps.
     */
    private fun rooms() = Store.table<Map<String, Any?>>("live.rooms").values.toList()
    /**
     * Goods of a room are stored under a key of the form LIVE/<number>, so LIVE/100 for room 100.
     */
    private fun goodsOf(number: Any?) = Store.table<List<String>>("injectGoods")["LIVE/$number"]

    @Before
    fun setUp() = anchorDevice()

    private fun openLaunch(): FragmentActivity {
        // The main looper is idled after setup so the pager's fragments are attached before a test
        // looks for them.
        val activity = Robolectric.buildActivity(LiveLaunchPageViewActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Runs pending main-thread work, then returns the view of the first attached fragment of type
     * T; requireView throws if that fragment has no view yet.
     */
    private inline fun <reified T : Fragment> FragmentActivity.page(): View {
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.filterIsInstance<T>().first().requireView()
    }

    /**
     * Acts as the goods manager screen: builds the JSON list it would return and delivers it as
     * the result of the waiting request.
     */
    private fun FragmentActivity.returnGoods(vararg ids: String) {
        // For example, ("5001", "5003") becomes [{"id":"5001"},{"id":"5003"}].
        val json = ids.joinToString(",", "[", "]") { "{\"id\":\"$it\"}" }
        // The request must already have been started by the tap on the goods row, or nothing gets
        // the result.
        val request = waitForStarted(SelectGoodsManagerActivity::class.java)
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("goodsData", json))
    }

    // ---- job 43: create a room and go live now ----

    @Test
    fun goLiveNowCreatesTheRoomWithItsGoodsAndOpensTheCamera() {
        val activity = openLaunch()
        val page = activity.page<LiveLaunchNowFragment>()
        tapToOpenGallery(page.findViewById(R.id.img_cover))
        pickPhotoInGallery()
        page.findViewById<EditText>(R.id.edt_title).setText("春季新品首发")
        // Start stays disabled until both a cover and a title are set, and the cover upload runs
        // in the background.
        waitFor { page.findViewById<View>(R.id.txt_start_live).isEnabled }
        page.findViewById<View>(R.id.ll_select_goods).performClick()
        activity.returnGoods("5001", "5003")
        // The count reflects the two ids returned.
        assertEquals("已添加2件", page.findViewById<TextView>(R.id.txt_select_goods).text.toString())

        val product = Store.table<Any>("goods").remove("5003")!! // the first tap finds it taken off the shelf
        page.findViewById<View>(R.id.txt_start_live).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "商品不存在" }
        Store.table<Any>("goods")["5003"] = product
        // Gives the form time before the second tap on the start button.
        pause()
        page.findViewById<View>(R.id.txt_start_live).performClick()
        val started = activity.waitForStarted(LiveCameraActivity::class.java)

        val room = rooms().single { it["title"] == "春季新品首发" }
        assertEquals("1", room["anchorId"])
        // A freshly created room is stored with status "15".
        assertEquals("15", room["status"])
        // The cover is the uploaded file's URL, which contains /cos/.
        assertTrue((room["squareCover"] as String).contains("/cos/"))
        // Goods are stored in the order they were returned.
        assertEquals(listOf("5001", "5003"), goodsOf(room["number"]))
        assertEquals(room["number"], started.getStringExtra("live_num"))
        // The camera screen gets the new room number and the start-now flag, and the launch screen
        // finishes.
        assertTrue(started.getBooleanExtra("isStartNow", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun beautyBoardOnTheLaunchScreenTellsTheInitFailed() {
        val activity = openLaunch()
        activity.page<LiveLaunchNowFragment>().findViewById<View>(R.id.ll_menu_beauty).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "美颜初始化失败" }
        // The beauty board is still shown even though its init failed.
        assertTrue(activity.findViewById<View>(R.id.fl_effect_board).isShown)
    }

    @Test
    fun beautyInitRunsEachTimeTheLaunchScreenOpens() {
        // 1st opening downloads the resources, the 2nd downloads again and keeps the version, the
        // 3rd finds the resources up to date.
        repeat(3) {
            // Clearing toasts means each pass waits for its own init failure toast, not the one
            // left by the pass before.
            ShadowToast.reset()
            val launch = Robolectric.buildActivity(LiveLaunchPageViewActivity::class.java).setup()
            waitFor { ShadowToast.getTextOfLatestToast() == "美颜初始化失败" }
            launch.get().page<LiveLaunchNowFragment>().findViewById<View>(R.id.img_close).performClick()
            assertTrue(launch.get().isFinishing)
            // The activity is driven through pause, stop and destroy, so the next pass opens a
            // fresh launch screen.
            launch.pause().stop().destroy()
        }
    }

    @Test
    fun mineTabStoresTheAnchorKeysAndItsLiveIconOpensTheLaunchScreen() {
        // Without stored anchor keys, the Mine fragment must fetch and save them itself.
        anchorDevice(withAnchorKeys = false)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        waitFor { MMKV.defaultMMKV().decodeString("sp_anchor_number") != null }
        assertEquals("1", MMKV.defaultMMKV().decodeString("sp_anchor_id"))
        assertEquals("100001", MMKV.defaultMMKV().decodeString("sp_anchor_number"))

        host.findViewById<View>(R.id.img_live_subscribe).performClick()
        assertEquals(LiveLaunchPageViewActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun titleIsCutAtTwentyCharactersAndStartWaitsForCoverAndTitle() {
        val page = openLaunch().page<LiveLaunchNowFragment>()
        val title = page.findViewById<EditText>(R.id.edt_title)
        // 25 characters are typed, and only the first 20 are kept.
        title.setText("一二三四五六七八九十一二三四五六七八九十多出来的字")
        assertEquals("一二三四五六七八九十一二三四五六七八九十", title.text.toString())
        assertFalse(page.findViewById<View>(R.id.txt_start_live).isEnabled)
        tapToOpenGallery(page.findViewById(R.id.img_cover))
        pickPhotoInGallery()
        waitFor { page.findViewById<View>(R.id.txt_start_live).isEnabled }
        // A title of only spaces counts as empty and disables start again.
        title.setText("   ")
        assertFalse(page.findViewById<View>(R.id.txt_start_live).isEnabled)
    }

    @Test
    fun userWhoIsNoAnchorIsToldSoAndNoRoomIsMade() {
        // User 10002 is set up without anchor keys, so the server refuses to create a room.
        anchorDevice(uid = "10002", withAnchorKeys = false)
        val activity = openLaunch()
        val page = activity.page<LiveLaunchNowFragment>()
        val before = rooms().size
        tapToOpenGallery(page.findViewById(R.id.img_cover))
        pickPhotoInGallery()
        page.findViewById<EditText>(R.id.edt_title).setText("我也想直播")
        waitFor { page.findViewById<View>(R.id.txt_start_live).isEnabled }
        page.findViewById<View>(R.id.txt_start_live).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "您还不是认证主播" }
        // The refusal must leave the room count unchanged and keep the screen open.
        assertEquals(before, rooms().size)
        assertFalse(activity.isFinishing)
    }

    // ---- job 44: schedule a live ----

    @Test
    fun scheduleALiveSavesTheChosenTimeAndGoodsAndCloses() {
        val activity = openLaunch()
        // Switches to the schedule tab by tapping the indicator's exactly matching label.
        activity.findViewById<View>(R.id.indicator).shownText("发布预告", exact = true)!!.performClick()
        val page = activity.page<LiveLaunchPreviewFragment>()
        tapToOpenGallery(page.findViewById(R.id.img_cover))
        pickPhotoInGallery()
        page.findViewById<EditText>(R.id.edt_title).setText("周末零食专场")
        // The counter shows the title length over the limit: six characters of 20.
        assertEquals("6/20", page.findViewById<TextView>(R.id.txt_content_num).text.toString())

        page.findViewById<View>(R.id.ll_select_day).performClick()
        // Each picker is confirmed with its initial selection.
        confirmPicker()
        page.findViewById<View>(R.id.ll_select_time).performClick()
        confirmPicker()
        page.findViewById<View>(R.id.ll_select_goods).performClick()
        activity.returnGoods("5006")
        waitFor { page.findViewById<View>(R.id.txt_submit).isEnabled }
        // The day and time as displayed are later parsed back to check the stored start time.
        val shownTime = page.findViewById<TextView>(R.id.txt_day).text.toString() + " " +
            page.findViewById<TextView>(R.id.txt_time).text.toString()

        val product = Store.table<Any>("goods").remove("5006")!! // the first submit finds it taken off the shelf
        page.findViewById<View>(R.id.txt_submit).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "商品不存在" }
        Store.table<Any>("goods")["5006"] = product
        pause()
        page.findViewById<View>(R.id.txt_submit).performClick()
        waitFor { activity.isFinishing }

        val room = rooms().single { it["title"] == "周末零食专场" }
        assertEquals("15", room["status"])
        // Parses the shown text and drops seconds and milliseconds by integer division, so a time
        // of 12:34:56 compares as 12:34:00.
        val start = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").parse(shownTime)!!.time / 60_000 * 60_000
        assertEquals(start, (room["startTime"] as Number).toLong())
        assertEquals(listOf("5006"), goodsOf(room["number"]))
        assertEquals("直播间创建成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun scheduleStaysDisabledUntilDayAndTimeArePicked() {
        val activity = openLaunch()
        activity.findViewById<View>(R.id.indicator).shownText("发布预告", exact = true)!!.performClick()
        val page = activity.page<LiveLaunchPreviewFragment>()
        tapToOpenGallery(page.findViewById(R.id.img_cover))
        pickPhotoInGallery()
        page.findViewById<EditText>(R.id.edt_title).setText("周末零食专场")
        page.findViewById<View>(R.id.ll_select_day).performClick()
        confirmPicker()
        waitFor { page.findViewById<TextView>(R.id.txt_day).text.isNotEmpty() }
        assertFalse(page.findViewById<View>(R.id.txt_submit).isEnabled)
    }

    private fun confirmPicker() {
        // Taps the exact "确定" label in the latest dialog's view tree, then idles the main looper
        // so the picker's callback runs.
        ShadowDialog.getLatestDialog().window!!.decorView.shownText("确定", exact = true)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // ---- job 45: choose goods ----

    @Test
    fun chooseGoodsBySearchingAndSelectingThenRemoveOne() {
        val manager = Robolectric.buildActivity(SelectGoodsManagerActivity::class.java).setup().get()
        val managerList = manager.findViewById<RecyclerView>(R.id.recycler_view)
        // The add button on the manager's first row opens the goods list for a result.
        managerList.rowAt(0)!!.findViewById<View>(R.id.ll_add).performClick()
        val toList = shadowOf(manager).nextStartedActivityForResult
        assertEquals(SelectGoodsListActivity::class.java.name, toList.intent.component!!.className)

        // The list screen is built with the intent the manager started, so it gets the same
        // extras.
        val list = Robolectric.buildActivity(SelectGoodsListActivity::class.java, toList.intent).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.recycler_view)
        fun firstRow(): View? = rv.rowAt(0)
        // More than six rows mean the unfiltered goods list has loaded before the search is typed.
        waitFor { rv.adapter!!.itemCount > 6 }
        list.findViewById<EditText>(R.id.edt_search).setText("咖啡")
        // Search results load asynchronously, so the row count and the row text are both polled
        // for.
        waitFor { rv.adapter!!.itemCount == 2 && firstRow()?.shownText("咖啡豆") != null }
        firstRow()!!.performClick()
        list.findViewById<EditText>(R.id.edt_search).setText("四件套")
        waitFor { rv.adapter!!.itemCount == 2 && firstRow()?.shownText("纯棉四件套") != null }
        firstRow()!!.performClick()
        // Selections from both searches add up to two.
        assertEquals("已选2件", list.findViewById<TextView>(R.id.txt_select_num).text.toString())
        list.findViewById<View>(R.id.txt_confirm).performClick()
        val picked = shadowOf(list).resultIntent
        // The list's result is handed to the manager by hand, as the real system would.
        shadowOf(manager).receiveResult(toList.intent, shadowOf(list).resultCode, picked)
        assertEquals("已添加2件", manager.findViewById<TextView>(R.id.txt_right).text.toString())
        // Clearing the second row leaves one product.
        managerList.rowAt(1)!!.findViewById<View>(R.id.fl_clear).performClick()
        assertEquals("已添加1件", manager.findViewById<TextView>(R.id.txt_right).text.toString())
        manager.findViewById<View>(R.id.txt_confirm).performClick()
        // The returned JSON starts with the product left in the list, id 5003.
        assertTrue(shadowOf(manager).resultIntent.getStringExtra("goodsData")!!.startsWith("[{\"id\":\"5003\","))
        assertTrue(manager.isFinishing)
    }

    // ---- job 46: my lives ----

    @Test
    fun myLivesListUpcomingAndEndedDeleteAndOpen() {
        // Schedules a room one week ahead (7 times 86,400,000 ms) and keeps the room number it
        // returns.
        val upcoming = backend.LiveRoutes.scheduleRoom("10001", "下周上新预告", System.currentTimeMillis() + 7 * 86_400_000L)
        val activity = Robolectric.buildActivity(MyLivePageActivity::class.java).setup().get()
        // Looks the first tab's list up anew on each call, since the pager's fragments and views
        // can change.
        val rv0 = { activity.findViewById<View>(R.id.view_pager2).let { pagerList(it, 0) } }
        waitFor { rv0()?.rowAt(0)?.shownText("下周上新预告") != null }
        val row = rv0()!!.rowAt(0)!!
        row.findViewById<View>(R.id.txt_start).performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(LiveCameraActivity::class.java.name, open.component!!.className)
        assertEquals(upcoming, open.getStringExtra("live_num"))

        row.findViewById<View>(R.id.img_close).performClick()
        activity.window.decorView.shownText("确定", exact = true)!!.performClick()
        waitFor { rv0()!!.adapter!!.itemCount == 1 }
        // Deleting marks the room with a deleted flag, and the room stays in the table.
        assertEquals(true, Store.table<Map<String, Any?>>("live.rooms")[upcoming]!!["deleted"])
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())

        activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // Selecting the ended tab creates its page, whose first row must be the seeded first live.
        waitFor { pagerList(activity.findViewById(R.id.view_pager2), 1)?.let { it.rowAt(0)?.shownText("我的第一场直播") } != null }
        val ended = pagerList(activity.findViewById(R.id.view_pager2), 1)!!.rowAt(0)!!
        ended.findViewById<View>(R.id.txt_end).performClick()
        val finish = shadowOf(activity).nextStartedActivity
        assertEquals(LiveFinishActivity::class.java.name, finish.component!!.className)
        // The finish screen gets the room number under the liveNum extra.
        assertNotNull(finish.getStringExtra("liveNum"))
    }

    /** Rebuilt by the system (rotation, restore), each tab keeps its own list. */
    @Test
    fun myLivesTabsKeepTheirListsWhenThePageIsRecreated() {
        backend.LiveRoutes.scheduleRoom("10001", "下周上新预告", System.currentTimeMillis() + 7 * 86_400_000L)
        // recreate rebuilds the activity, so both tabs' lists must load again in the new instance.
        val activity = Robolectric.buildActivity(MyLivePageActivity::class.java).setup().recreate().get()
        activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        waitFor { pagerList(activity.findViewById(R.id.view_pager2), 1)?.rowAt(0)?.shownText("我的第一场直播") != null }
        waitFor { pagerList(activity.findViewById(R.id.view_pager2), 0)?.rowAt(0)?.shownText("下周上新预告") != null }
    }

    @Test
    fun aLiveOnAirCannotBeDeleted() {
        // The room is scheduled at the current time and then set to status "16" directly in the
        // store.
        val number = backend.LiveRoutes.scheduleRoom("10001", "正在直播", System.currentTimeMillis())
        Store.table<MutableMap<String, Any?>>("live.rooms")[number]!!["status"] = "16"
        val activity = Robolectric.buildActivity(MyLivePageActivity::class.java).setup().get()
        waitFor { pagerList(activity.findViewById(R.id.view_pager2), 0)?.let { it.rowAt(0)?.shownText("正在直播") } != null }
        pagerList(activity.findViewById(R.id.view_pager2), 0)!!.rowAt(0)!!
            .findViewById<View>(R.id.img_close).performClick()
        activity.window.decorView.shownText("确定", exact = true)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast())
        // A refused delete leaves no deleted flag on the room.
        assertNull(Store.table<Map<String, Any?>>("live.rooms")[number]!!["deleted"])
    }

    /** The list of page index of MyLivePageActivity's pager. */
    private fun pagerList(pager: View, index: Int): RecyclerView? {
        // The pager's fragments are attached to the hosting activity's fragment manager, which is
        // reached through the pager's context.
        val activity = pager.context as FragmentActivity
        // The pager adapter tags each page's fragment "f" plus its item id, here the position, and
        // the result is null until that page's fragment and view exist.
        return activity.supportFragmentManager.findFragmentByTag("f$index")?.view?.findViewById(R.id.recycler_view)
    }
}
