/*
 * Drives LiveCameraActivity and LiveFinishActivity under Robolectric against the in-process
 * backend tables, following the anchor from opening a scheduled room through streaming, effects,
 * camera settings, pause and end, product cards, mutes and viewer activity. setUp schedules a room
 * an hour ahead with two injected goods and keeps its number in a lateinit field, and the room and
 * chatId getters reread the store row on every access, so assertions see whatever the app wrote
 * through the backend. openRoom and streamingRoom launch the screen the way its callers do, while
 * viewerCalls and ChatRoomHub.send act as other clients reaching the same room.
 */
package com.telrilor.live.anchor

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Auth
import backend.BackendServer
import backend.LiveRoutes
import backend.Store
import com.netease.nimlib.sdk.chatroom.ChatRoomHub
import com.telrilor.live.LiveCameraActivity
import com.telrilor.live.R
import com.telrilor.live.ui.live_finish.LiveFinishActivity
import com.telrilor.live.widget.LinkMicLivingCameraView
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testutil.anchorDevice
import testutil.passTime
import testutil.pause
import testutil.shownText
import testutil.rowAt
import testutil.waitFor
import testutil.waitForStarted
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AnchorRoomJobsTest {

    /**
     * Set in setUp and reassigned by tests that switch to another room, so the getters below and
     * openRoom follow the reassignment.
     */
    private lateinit var number: String
    /**
     * Looked up on each access rather than cached; the !! throws when number is not a key of
     * live.rooms, which is why the unknown-room test never reads it.
     */
    private val room get() = Store.table<MutableMap<String, Any?>>("live.rooms")[number]!!
    private val chatId get() = room["chatId"] as String

    @Before
    fun setUp() {
        anchorDevice()
        // A start time 3,600,000 ms ahead leaves the room scheduled but not started, so it opens
        // with the countdown and a Start button rather than streaming.
        number = LiveRoutes.scheduleRoom("10001", "好物专场", System.currentTimeMillis() + 3_600_000L)
        // Two product ids under the key "LIVE/<number>" are what the room later shows as goods
        // count "2" and as the two rows of the goods list.
        Store.table<List<String>>("injectGoods")["LIVE/$number"] = mutableListOf("5001", "5002")
    }

    /** Opens the room as its callers do: LIVE_NUM, and isStartNow from the launch screen. */
    private fun openRoom(startNow: Boolean? = null): LiveCameraActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveCameraActivity::class.java).putExtra("live_num", number)
        // The extra is put only when an argument is given, so an absent isStartNow and an explicit
        // false reach the activity differently.
        if (startNow != null) intent.putExtra("isStartNow", startNow)
        val activity = Robolectric.buildActivity(LiveCameraActivity::class.java, intent).setup().get()
        // setup() returns before the camera view is the first child of content_view, so tests wait
        // for it before touching the room.
        waitFor { activity.camera() != null }
        return activity
    }

    /**
     * Safe cast: yields null while content_view's first child is not the camera view instead of
     * throwing.
     */
    private fun LiveCameraActivity.camera(): LinkMicLivingCameraView? =
        findViewById<android.view.ViewGroup>(R.id.content_view).getChildAt(0) as? LinkMicLivingCameraView

    private fun LiveCameraActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Opens the room already streaming (as after "go live now"): pushing after the 3 s countdown. */
    private fun streamingRoom(): LiveCameraActivity {
        val activity = openRoom(startNow = true)
        // With isStartNow the countdown appears without the confirm step; 3,500 ms then covers the
        // 3 s countdown with 500 ms to spare.
        waitFor { activity.findViewById<View?>(R.id.start_live_countdown_tv)?.isShown == true }
        passTime(3_500)
        assertTrue(activity.camera()!!.isPushing)
        return activity
    }

    /** Another client of the backend (a viewer's app): a request as that user (null: not logged in). */
    private fun viewerCalls(method: String, path: String, uid: String? = null) {
        // Every path is appended to the /api/tbt-mall-front-api prefix of the local backend
        // server.
        val c = URL(BackendServer.url("/api/tbt-mall-front-api$path")).openConnection() as HttpURLConnection
        c.requestMethod = method
        // A fresh access token is issued for uid on each call; with uid null no Authorization
        // header is sent and the request is anonymous.
        if (uid != null) c.setRequestProperty("Authorization", "Bearer " + Auth.issue(uid)["access_token"])
        if (method == "POST") {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            // POST bodies always carry the same fixed deviceId JSON, whatever the path.
            c.outputStream.use { it.write("{\"deviceId\":\"viewer-device\"}".toByteArray()) }
        }
        // Reading responseCode performs the request; any status other than 200 fails the calling
        // test right here.
        assertEquals(200, c.responseCode)
    }

    private fun chatRows(activity: LiveCameraActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.chat_list)
        // mapNotNull drops positions for which rowAt returns no view, so the result can be shorter
        // than itemCount.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.rowAt(it) }
    }

    // ---- job 47: open my room from My lives / Mine and start streaming ----

    @Test
    fun openScheduledRoomShowsItsInfoAndStartGoesLiveAfterTheCountdown() {
        val activity = openRoom()
        assertEquals("测试用户", activity.text(R.id.liver_name))
        assertEquals("直播间ID：$number", activity.text(R.id.txt_live_room_num))
        assertEquals("好物专场", activity.text(R.id.txt_live_title))
        // Nobody has entered yet, so online count is 0; a single viewer entry later turns it into
        // "1在线".
        assertEquals("0在线", activity.text(R.id.online_num_tv))
        assertEquals("2", activity.text(R.id.txt_menu_goods_num))
        assertTrue(activity.findViewById<View>(R.id.txt_live_count_down).isShown)
        // The first chat row is the system notice the room puts in before any viewer message.
        assertNotNull(chatRows(activity)[0].shownText("系统公告"))
        // Only one member is in the chat room at this point, before any viewer joins.
        assertEquals(1, ChatRoomHub.members(chatId).size)

        // Without isStartNow, Start opens a confirmation before anything is pushed.
        activity.findViewById<View>(R.id.txt_start_live).performClick()
        waitFor { activity.findViewById<View?>(R.id.txt_confirm_start)?.isShown == true }
        activity.findViewById<View>(R.id.txt_confirm_start).performClick()
        waitFor { activity.findViewById<View>(R.id.start_live_countdown_tv).isShown }
        // The backend status becomes "16" as soon as start is confirmed, while the camera is still
        // counting down and not yet pushing.
        assertEquals("16", room["status"])
        assertFalse(activity.camera()!!.isPushing)
        // 3,100 ms is just past the 3 s countdown, so pushing has begun.
        passTime(3_100)
        assertTrue(activity.camera()!!.isPushing)
        // One second later the countdown overlay is gone and the streaming menu, including the mic
        // item, is shown.
        passTime(1_000)
        assertFalse(activity.findViewById<View>(R.id.start_live_countdown_tv).isShown)
        assertTrue(activity.findViewById<View>(R.id.ll_menu_microphone).isShown)
        // Two further seconds give the bitrate overlay time to report a rate.
        passTime(2_000)
        assertEquals("当前码率：2700K/s", activity.text(R.id.video_bitrate_tv))
    }

    @Test
    fun launchScreenCallerStartsStreamingWithoutAsking() {
        val activity = streamingRoom()
        assertEquals("16", room["status"])
        // The start-now path skips the state panel entirely and leaves the status at "16", as a
        // confirmed start does.
        assertFalse(activity.findViewById<View>(R.id.ll_live_state).isShown)
    }

    @Test
    fun roomThatWasPausedOffersToContinueAndPastScheduleSaysStart() {
        // Marking the room "16" before it opens makes the screen treat it as already started, so
        // the button offers to continue.
        room["status"] = "16"
        val paused = openRoom()
        assertEquals("继续直播", paused.text(R.id.txt_start_live))
        paused.finish()
        // Scheduled 60,000 ms in the past, so the countdown text turns into the prompt that the
        // time has come.
        val late = LiveRoutes.scheduleRoom("10001", "迟到的预告", System.currentTimeMillis() - 60_000)
        // Reassigning number makes openRoom and the room getter use the late room.
        number = late
        val activity = openRoom()
        assertEquals("已到预约开播时间，请开始直播", activity.text(R.id.txt_live_count_down))
    }

    @Test
    fun unknownRoomShowsTheServersMessage() {
        // No room has this number, so only the toast is checked and the room getter is never
        // touched.
        number = "880000"
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveCameraActivity::class.java).putExtra("live_num", number)
        // No wait for the camera view here, since the room never loads; the test waits on the
        // error toast instead.
        Robolectric.buildActivity(LiveCameraActivity::class.java, intent).setup()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("直播间不存在", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun finishScreenOpensWithItsCallersExtraAndShowsTheSummary() {
        // Relies on a room titled 我的第一场直播 already in live.rooms; first throws
        // NoSuchElementException if there is none.
        val ended = Store.table<Map<String, Any?>>("live.rooms").values.first { it["title"] == "我的第一场直播" }
        // The finish screen takes its room number under "liveNum", not the "live_num" key the
        // camera screen uses.
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveFinishActivity::class.java).putExtra("liveNum", ended["number"] as String)
        val activity = Robolectric.buildActivity(LiveFinishActivity::class.java, intent).setup().get()
        // The goods line is the value the test waits on; once it reads 共1件商品 the other summary
        // fields are checked.
        waitFor { activity.findViewById<TextView>(R.id.txt_goods_num).text.toString() == "共1件商品" }
        assertEquals("测试用户", activity.findViewById<TextView>(R.id.txt_user_name).text.toString())
        // One hour of live time renders as 01:00:00.
        assertEquals("01:00:00", activity.findViewById<TextView>(R.id.txt_live_time).text.toString())
        assertEquals("1280", activity.findViewById<TextView>(R.id.txt_watch_num).text.toString())
        assertEquals("5321", activity.findViewById<TextView>(R.id.txt_like_num).text.toString())
        assertTrue(activity.findViewById<View>(R.id.img_more).isShown)
    }

    // ---- job 48: beauty, filters, stickers; the effect stand-in has no licence and refuses ----

    @Test
    fun beautyBoardDownloadsItsResourcesTellsTheInitFailedAndKeepsTheChosenEffects() {
        val activity = openRoom()
        activity.findViewById<View>(R.id.ll_menu_beauty).performClick()
        // Opening the beauty board reports the failed effect init by toast, yet the board still
        // opens and the choices below are still saved.
        waitFor { ShadowToast.getTextOfLatestToast() == "美颜初始化失败" }
        val resources = File(activity.getExternalFilesDir("assets"), "Resource")
        // The effect resources are copied under the app's external files dir, assets/Resource,
        // even though init fails.
        assertTrue(File(resources, "ComposeMakeup.bundle/ComposeMakeup/beauty_Android_live/config.json").exists())
        // No licence name is stored in MMKV after the failed init.
        assertNull(MMKV.defaultMMKV().decodeString("effect_license_name"))

        val pager = activity.findViewById<ViewPager>(R.id.vp_identify)
        fun tab(index: Int, title: String) {
            // Each tab change starts after pause(), then switches the pager and clicks the first
            // row that shows the given title.
            pause()
            pager.currentItem = index
            // The condition is true at once, so this wait ends on its first check.
            waitFor { true }
            val rv = (pager.getChildAt(0).parent as View).let { findList(pager, index) }
            (0 until rv.adapter!!.itemCount).map { rv.rowAt(it)!! }
                .first { it.shownText(title) != null }.performClick()
        }
        // Tabs are chosen by index: 4 holds 柔白, 3 holds 招财猫 and 0 holds 美白, and each choice is
        // saved to MMKV under the keys asserted below.
        tab(4, "柔白")
        tab(3, "招财猫")
        tab(0, "美白")
        // 柔白 is saved as path Filter_01_38 with intensity 0.8, 招财猫 as sticker path zhaocaimao, and
        // 美白 as a face node containing whiten.
        assertEquals("Filter_01_38", MMKV.defaultMMKV().decodeString("sp_beauty_filter_select_item_path"))
        assertEquals(0.8f, MMKV.defaultMMKV().decodeFloat("sp_beauty_filter_select_item_intensity"))
        assertEquals("zhaocaimao", MMKV.defaultMMKV().decodeString("sp_beauty_sticker_select_item_path"))
        assertTrue(MMKV.defaultMMKV().decodeString("sp_beauty_face_select_item_node")!!.contains("whiten"))

        activity.findViewById<View>(R.id.iv_close_board).performClick()
        // Closing the board hides the pager together with it.
        assertFalse(activity.findViewById<View>(R.id.vp_identify).isShown)
    }

    /**
     * Takes the fragment for index from the pager adapter and returns its root view if that is a
     * RecyclerView, otherwise the first RecyclerView found depth-first among its descendants; the
     * !! fails the test when there is none.
     */
    private fun findList(pager: ViewPager, index: Int): RecyclerView {
        val fragment = (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(index)
        return (fragment.requireView() as? RecyclerView) ?: fragment.requireView().let { v ->
            fun find(x: View): RecyclerView? = x as? RecyclerView ?: (x as? android.view.ViewGroup)?.let { g ->
                (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) }
            }
            find(v)!!
        }
    }

    // ---- job 49: mirror per camera, switch camera, bitrate overlay ----

    @Test
    fun moreMenuMirrorsEachCameraOnItsOwnAndHidesTheBitrate() {
        val activity = streamingRoom()
        // Two seconds into pushing, the bitrate overlay is visible.
        passTime(2_000)
        assertTrue(activity.findViewById<View>(R.id.ll_live_bitrate).isShown)
        activity.findViewById<View>(R.id.ll_menu_more).performClick()
        // The More menu's views are looked up through the activity window's decor view.
        val menu = activity.window.decorView
        assertTrue(menu.findViewById<View>(R.id.ll_more_bitrate).isShown)
        menu.findViewById<View>(R.id.ll_more_mirror).performClick()
        // The front-camera mirror key defaults to true when unset; one tap stores false.
        assertFalse(MMKV.defaultMMKV().decodeBool("sp_live_push_setting_is_mirror", true))
        // Turnover switches to the rear camera, stored as is_front false.
        menu.findViewById<View>(R.id.ll_more_turnover).performClick()
        assertFalse(MMKV.defaultMMKV().decodeBool("sp_live_push_setting_is_front", true))
        pause()
        menu.findViewById<View>(R.id.ll_more_mirror).performClick()
        // With the rear camera, mirror toggles its own key, here to true, and leaves the
        // front-camera key at false.
        assertTrue(MMKV.defaultMMKV().decodeBool("sp_live_push_setting_is_mirror_behind", false))
        assertFalse(MMKV.defaultMMKV().decodeBool("sp_live_push_setting_is_mirror", true))
        // The bitrate item toggles the overlay, hiding it after it was shown.
        menu.findViewById<View>(R.id.ll_more_bitrate).performClick()
        assertFalse(activity.findViewById<View>(R.id.ll_live_bitrate).isShown)
    }

    // ---- job 50: pause, resume, end ----

    @Test
    fun pauseResumeAndEndShowTheSummary() {
        val activity = streamingRoom()
        // The close button opens the choice between pausing and ending.
        activity.findViewById<View>(R.id.img_close_live).performClick()
        activity.findViewById<View>(R.id.txt_pause).performClick()
        // Pausing sets the backend streamStatus to "1" and shows a resume button, with the title
        // changed to the paused text.
        waitFor { room["streamStatus"] == "1" && activity.findViewById<View>(R.id.txt_live_resume).isShown }
        assertEquals("直播已暂停", activity.text(R.id.txt_live_title))

        activity.findViewById<View>(R.id.txt_live_resume).performClick()
        // Resuming returns streamStatus to "0" and hides the state panel again.
        waitFor { room["streamStatus"] == "0" && !activity.findViewById<View>(R.id.ll_live_state).isShown }

        pause()
        activity.findViewById<View>(R.id.img_close_live).performClick()
        activity.findViewById<View>(R.id.txt_finish).performClick()
        // Confirming the end dialog goes through its left button.
        ShadowDialog.getLatestDialog().findViewById<View>(com.telrilor.library.R.id.lib_dialog_left).performClick()
        val next = activity.waitForStarted(LiveFinishActivity::class.java)
        // Ending sets the room status to "17", opens the finish screen with the same number under
        // liveNum and finishes the camera screen.
        assertEquals("17", room["status"])
        assertEquals(number, next.getStringExtra("liveNum"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backWhilePushingAsksToPauseAndAClosedRoomEndsTheScreenOnReturn() {
        // The controller is kept so the test can drive pause and resume on the same activity.
        val controller = Robolectric.buildActivity(LiveCameraActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LiveCameraActivity::class.java).putExtra("live_num", number).putExtra("isStartNow", true)).setup()
        val activity = controller.get()
        waitFor { activity.findViewById<View?>(R.id.start_live_countdown_tv)?.isShown == true }
        passTime(3_500)
        // Back while pushing does not leave; it opens a dialog titled 暂停直播.
        activity.onBackPressed()
        assertEquals("暂停直播", ShadowDialog.getLatestDialog().findViewById<TextView>(com.telrilor.library.R.id.lib_dialog_title).text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        // Pausing the activity alone marks the stream as paused in the backend.
        controller.pause()
        waitFor { room["streamStatus"] == "1" }
        // The room is set to "17" while the screen is paused, so on resume the screen finishes
        // itself.
        room["status"] = "17"
        controller.resume()
        waitFor { activity.isFinishing }
    }

    // ---- job 51: push a product card ----

    @Test
    fun pushAProductCardToViewers() {
        val activity = streamingRoom()
        activity.findViewById<View>(R.id.ll_menu_goods).performClick()
        val rv = activity.window.decorView.findViewById<RecyclerView>(R.id.recycler_view)
        // The goods list fills from the two injected products; row 1 is product 5002.
        waitFor { rv.adapter!!.itemCount == 2 }
        val row = rv.rowAt(1)!!
        row.findViewById<View>(R.id.txt_live_push_goods).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "商品讲解已推送" }
        @Suppress("UNCHECKED_CAST")
        assertEquals("5002", (room["liveProductInfo"] as Map<String, Any?>)["productId"])
        // Viewers get the card as a chat-room message whose remote extension has type "3".
        assertTrue(ChatRoomHub.messages(chatId).any { it.remoteExtension?.get("type") == "3" })
        // After pushing, the same row shows its finish-explanation button.
        assertTrue(rv.rowAt(1)!!.findViewById<View>(R.id.txt_live_push_goods_finish).isShown)
    }

    // ---- job 53: mute a viewer and lift it ----

    @Test
    fun muteAViewerFromTheChatAndLiftItFromTheList() {
        val activity = streamingRoom()
        // A message from viewer 10002 carries its display name in the extension, which the mute
        // sheet later quotes.
        ChatRoomHub.send("10002", chatId, "主播好", mapOf("type" to "0", "name" to "小美爱分享", "members" to "0"), null)
        waitFor { chatRows(activity).any { it.shownText("主播好") != null } }
        // A long press on that chat row opens the mute sheet for its sender.
        chatRows(activity).first { it.shownText("主播好") != null }.performLongClick()
        val sheet = activity.window.decorView
        assertNotNull(sheet.shownText("正在对 小美爱分享 进行禁言设置"))
        sheet.findViewById<View>(R.id.ll_silence).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "禁言成功" }
        // Bans are keyed anchorNum:uid, here 100001 and 10002.
        assertTrue(Store.table<Any>("live.bans").containsKey("100001:10002"))

        activity.findViewById<View>(R.id.ll_menu_more).performClick()
        activity.window.decorView.findViewById<View>(R.id.ll_more_un_words).performClick()
        val list = activity.window.decorView.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter!!.itemCount == 1 }
        // The list count reads "(1)" with one ban and drops to "(0)" after lifting it.
        assertEquals("(1)", activity.window.decorView.findViewById<TextView>(R.id.txt_num).text.toString())
        val row = list.rowAt(0)!!
        assertNotNull(row.shownText("小美爱分享"))
        row.findViewById<View>(R.id.txt_clear).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已解除禁言" }
        assertFalse(Store.table<Any>("live.bans").containsKey("100001:10002"))
        assertEquals("(0)", activity.window.decorView.findViewById<TextView>(R.id.txt_num).text.toString())
    }

    @Test
    fun liftingTwoMutesInARowLeavesTheThirdUserListed() {
        val activity = streamingRoom()
        for ((uid, name) in listOf("10002" to "小美爱分享", "10003" to "阿强的店", "10004" to "路过的观众")) {
            // Three bans are written straight into the store, bypassing the mute sheet.
            Store.table<Any>("live.bans")["100001:$uid"] = mutableMapOf("uid" to uid, "number" to number, "name" to name, "anchorNum" to "100001")
        }
        activity.findViewById<View>(R.id.ll_menu_more).performClick()
        activity.window.decorView.findViewById<View>(R.id.ll_more_un_words).performClick()
        val list = activity.window.decorView.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter!!.itemCount == 3 }
        // Both rows are captured before any tap, so the second tap hits the view that was second
        // when the list had three entries.
        val rows = listOf(list.rowAt(0)!!, list.rowAt(1)!!)
        // Both taps come before the app handles either answer.
        rows[0].findViewById<View>(R.id.txt_clear).performClick()
        pause()
        rows[1].findViewById<View>(R.id.txt_clear).performClick()
        pause()
        // Waits until the count reaches "(1)", meaning both lift answers have been handled.
        waitFor { activity.window.decorView.findViewById<TextView>(R.id.txt_num).text.toString() == "(1)" }
        // Only 10004 remains, so each tap lifted the ban of the row it was made on, not one that
        // moved into its place.
        assertEquals(setOf("100001:10004"), Store.table<Any>("live.bans").keys.filter { it.startsWith("100001:") }.toSet())
        assertNotNull(list.rowAt(0)!!.shownText("路过的观众"))
    }

    // ---- job 60: room activity reaching the anchor ----

    @Test
    fun likesEntriesAndChatFromViewersShowInTheRoom() {
        val activity = streamingRoom()
        // An anonymous POST to the room counts as an entry, giving one watcher and one online.
        viewerCalls("POST", "/audience/room/$number")
        // Two anonymous likes show as 2赞.
        viewerCalls("GET", "/audience/room/$number/like")
        viewerCalls("GET", "/audience/room/$number/like")
        ChatRoomHub.send("10003", chatId, "这个苹果甜吗", mapOf("type" to "0", "name" to "阿强的店", "members" to "0"), null)
        waitFor { activity.text(R.id.great_num_tv) == "2赞" }
        assertEquals("1人观看", activity.text(R.id.watch_num_tv))
        assertEquals("1在线", activity.text(R.id.online_num_tv))
        // Chat rows render as name, two spaces, then text.
        waitFor { chatRows(activity).any { it.shownText("阿强的店  这个苹果甜吗") != null } }
    }

    @Test
    fun entryPurchaseAndServerNoticesShowAsHintsOneAfterAnother() {
        val activity = streamingRoom()
        // Three hint messages arrive back to back: an entry, a purchase and a server notice.
        ChatRoomHub.send("10002", chatId, null, mapOf("type" to "22", "name" to "小美爱分享"), "{\"type\":0}")
        ChatRoomHub.send("10003", chatId, null, mapOf("type" to "21", "name" to "阿强的店"), "{\"type\":0}")
        ChatRoomHub.send("live_server", chatId, null, mapOf("type" to "32"), "{\"type\":32,\"data\":{\"message\":\"直播间福利已上架\"}}")
        waitFor { true }
        // Each hint is on screen about 2 s before the next, so every 2,100 ms step shows the next
        // one in arrival order.
        passTime(2_100)
        assertEquals("小美爱分享进入了直播间", activity.text(R.id.hint_text))
        passTime(2_100)
        // Purchase hints mask the buyer's name, keeping first and last character: 阿强的店 becomes
        // 阿***店.
        assertEquals("阿***店正在购买", activity.text(R.id.hint_text))
        passTime(2_100)
        assertEquals("直播间福利已上架", activity.text(R.id.hint_text))
        // 5,100 ms after the last hint, the hint text is hidden.
        passTime(5_100)
        assertFalse(activity.findViewById<View>(R.id.hint_text).isShown)
    }

    @Test
    fun luckyDrawCountsDownAndShowsItsWinnersWhenDrawn() {
        val activity = streamingRoom()
        // A draw lasting 90 s shows 01:29 one second after it appears.
        val prize = LiveRoutes.startLuckyDraw(number, "保温杯", null, 90, "好物", "1", 1)
        waitFor { activity.findViewById<View>(R.id.lucy_draw_view).isShown }
        passTime(1_000)
        assertEquals("01:29", activity.text(R.id.lottery_text))
        // Viewer 10002 joins the draw, so after LiveRoutes.draw the winner list has one row and it
        // is that viewer.
        viewerCalls("POST", "/audience/drawPower/save/$prize", uid = "10002")
        LiveRoutes.draw(prize)
        waitFor { activity.window.decorView.findViewById<TextView?>(R.id.txt_count)?.text?.toString() == "1" }
        val winners = activity.window.decorView.findViewById<RecyclerView>(R.id.recycler_view)
        assertNotNull(winners.rowAt(0)!!.shownText("小美爱分享"))
    }
}
