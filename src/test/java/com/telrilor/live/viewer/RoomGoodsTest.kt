/*
 * Robolectric tests of a live room's goods list and pushed product card. A logged-in viewer opens
 * the list, taps the second product, and later taps a card the anchor pushes; both lead to the H5
 * product detail URL for this room. A guest tapping goods is sent to login and sees no list.
 */
package com.telrilor.live.viewer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.chatroom.ChatRoomHub
import com.solbefen.taobuting.ui.login.LoginPwActivity
import com.telrilor.live.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.call
import testutil.click
import testutil.freshTapGuard
import testutil.liveRoom
import testutil.logIn
import testutil.openedPage
import testutil.roomScreen
import testutil.rowAt
import testutil.shownView
import testutil.startBackend
import testutil.waitFor
import testutil.waitForStarted
import testutil.watchLiveRoom

/** Job 67: the room's goods list and the pushed product card open the H5 product page. */
@RunWith(RobolectricTestRunner::class)
class RoomGoodsTest {
    @Before
    fun setUp() {
        startBackend()
        freshTapGuard()
    }

    @Test
    fun browseGoodsAndOpenTheListedAndThePushedProduct() {
        logIn("10002")
        val room = liveRoom("小美的好物分享")
        val view = watchLiveRoom("小美的好物分享")
        view.click(R.id.img_live_goods)
        var list: RecyclerView? = null
        // The recycler is assigned inside the wait, so after it passes, list holds the goods list
        // with all three products loaded.
        waitFor { list = roomScreen.shownView(R.id.recycler_view); list?.adapter?.itemCount == 3 }
        list!!.rowAt(1)!!.performClick()
        // The second row is product 5002. Opening it also posts a chat room message whose
        // extension type is "21".
        assertTrue(openedPage().endsWith("/h5/product-detail.html?id=5002&anchorId=20001&liveRoomId=${room["number"]}"))
        assertTrue(ChatRoomHub.messages(room["chatId"] as String).any { it.remoteExtension?.get("type") == "21" })

        // The test waits until the viewer is a chat room member before pushing, so the pushed card
        // reaches this room screen.
        waitFor { ChatRoomHub.members(room["chatId"] as String).isNotEmpty() }
        // The push is sent without a token, for product 5004.
        call("POST", "/api/tbt-mall-front-api/grapher/push", null, """{"liveNumber":"${room["number"]}","productNumber":"5004"}""")
        waitFor { view.findViewById<View>(R.id.ll_goods_push).isShown }
        view.click(R.id.ll_goods_push)
        // The pushed card's URL differs from the list's by the leading rn=1.
        assertTrue(openedPage().endsWith("/h5/product-detail.html?rn=1&id=5004&anchorId=20001&liveRoomId=${room["number"]}"))
    }

    @Test
    fun aGuestIsSentToLogInInsteadOfTheGoods() {
        // This test never logs in, so the goods tap starts the login screen and no goods list is
        // shown.
        watchLiveRoom("小美的好物分享").click(R.id.img_live_goods)
        waitForStarted(LoginPwActivity::class.java)
        assertNull(roomScreen.shownView<View>(R.id.recycler_view))
    }
}
