/*
 * Checks that the share button of a scheduled room sends exactly one WeChat session message whose
 * mini-program card carries the room title, a thumbnail and a page path ending in the room number
 * and the sharing user. setUp readies the anchor device and installs WeChat before any room opens.
 */
package com.telrilor.live.anchor

import android.content.Intent
import android.view.View
import backend.LiveRoutes
import com.telrilor.live.LiveCameraActivity
import com.telrilor.live.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.WeChatOnDevice
import testutil.anchorDevice
import testutil.waitFor

@RunWith(RobolectricTestRunner::class)
class AnchorShareTest {

    @Before
    fun setUp() {
        anchorDevice()
        // Installed before the room opens, so the share button finds WeChat on the device.
        WeChatOnDevice.install()
    }

    // ---- job 52: share the room as a mini-program card ----

    @Test
    fun shareSendsTheRoomAsAMiniProgramCardToWeChat() {
        val number = LiveRoutes.scheduleRoom("10001", "好物专场", System.currentTimeMillis() + 3_600_000L)
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveCameraActivity::class.java).putExtra("live_num", number)
        val activity = Robolectric.buildActivity(LiveCameraActivity::class.java, intent).setup().get()
        waitFor { activity.findViewById<View?>(R.id.ll_menu_share) != null }
        activity.findViewById<View>(R.id.ll_menu_share).performClick()
        val shares = mutableListOf<SendMessageToWX.Req>()
        // Shares are collected across checks; single() below fails if none or several arrived.
        waitFor { shares.addAll(WeChatOnDevice.sharesReceived()); shares.isNotEmpty() }

        val req = shares.single()
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        assertEquals("好物专场", req.message.title)
        assertNotNull(req.message.thumbData)
        val card = req.message.mediaObject as WXMiniProgramObject
        assertTrue(card.path.startsWith("packageLive/pages/live/live"))
        // The card path ends with the room number and 10001, the user who scheduled the room.
        assertTrue(card.path.endsWith("?liveRoomId=$number&liveShareUid=10001"))
    }
}
