/*
 * Robolectric tests of a live room's operation banners and its group-buy notice. The seeded room's
 * banner list is replaced before watching, with a room-number banner, a web page banner and an app
 * link banner, and tapping each one is checked for where it leads. A type 14 room notice fills the
 * marquee and leads to the group chat page.
 */
package com.telrilor.live.viewer

import android.widget.TextView
import com.telrilor.live.LiveActivity
import com.telrilor.live.R
import com.telrilor.live.utils.LiveConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.click
import testutil.liveRoom
import testutil.logIn
import testutil.openedPage
import testutil.sendNotice
import testutil.startBackend
import testutil.waitFor
import testutil.waitForStarted
import testutil.watchLiveRoom

/** Job 73: the room's operation banners and the group-buy notice. */
@RunWith(RobolectricTestRunner::class)
class RoomBannerTest {
    @Before
    fun setUp() {
        startBackend()
        logIn("10002")
    }

    @Test
    fun bannersOpenARoomAPageAndAnAppLink() {
        val room = liveRoom("小美的好物分享")
        val other = liveRoom("阿强带你逛家居")["number"] as String
        // The first seeded banner's picture is reused for all three new banners, so only the url
        // and type differ.
        val pic = (room["liveOperateInfo"] as List<*>).map { (it as Map<*, *>)["pic"] }.first()
        // The room map is changed before watchLiveRoom, so the room screen loads these three
        // banners. Type "1" holds a room number, "0" a web URL, and "2" an app link whose body
        // names a room.
        room["liveOperateInfo"] = listOf(
            mapOf("url" to other, "pic" to pic, "type" to "1"),
            mapOf("url" to "https://h5.example/h5/coupon-center.html", "pic" to pic, "type" to "0"),
            mapOf("url" to "taobutingapp://liveroom?body={\"live_num\":\"$other\"}", "pic" to pic, "type" to "2"))
        val view = watchLiveRoom("小美的好物分享")
        view.click(R.id.image1)
        // The room-number banner starts another LiveActivity carrying the other room's number
        // under LIVE_NUM.
        assertEquals(other, waitForStarted(LiveActivity::class.java).getStringExtra(LiveConstants.LIVE_NUM))
        view.click(R.id.image2)
        // The web banner opens its URL unchanged.
        assertEquals("https://h5.example/h5/coupon-center.html", openedPage())
        view.click(R.id.image3) // the link's body keys arrive upper-cased, which LiveActivity reads too
        assertEquals(other, waitForStarted(LiveActivity::class.java).getStringExtra("LIVE_NUM"))
    }

    @Test
    fun groupBuyNoticeJoinsTheGroupChat() {
        val room = liveRoom("小美的好物分享")
        val view = watchLiveRoom("小美的好物分享")
        // Notice type 14 carries a group number and a title; the title is shown in the marquee.
        sendNotice(room["number"] as String, 14, """{"groupNumber":"g100","pushTitle":"苹果3人团，还差1人"}""")
        waitFor { view.findViewById<TextView>(R.id.marqueetext).text.toString() == "苹果3人团，还差1人" }
        view.click(R.id.join_chat_room)
        // Joining opens a page whose URL carries the notice's group number as group_id.
        assertTrue(openedPage().contains("group_id=g100"))
    }
}
