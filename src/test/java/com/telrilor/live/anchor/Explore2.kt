package com.telrilor.live.anchor

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.LiveRoutes
import com.netease.nimlib.sdk.chatroom.ChatRoomHub
import com.telrilor.live.LiveCameraActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.signInAnchor
import testutil.startBackend
import testutil.waitFor

@RunWith(RobolectricTestRunner::class)
class Explore2 {
    @Test
    fun explore() {
        startBackend()
        ChatRoomHub.reset()
        signInAnchor()
        val no = LiveRoutes.scheduleRoom("10001", "测试直播", System.currentTimeMillis() + 60_000)
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveCameraActivity::class.java).putExtra("live_num", no).putExtra("isStartNow", true)
        val a = Robolectric.buildActivity(LiveCameraActivity::class.java, intent).setup().get()
        try { waitFor(6000) { false } } catch (e: AssertionError) {}
        dump(a.window.decorView, 0)
        println("pushing=" + a.javaClass.getDeclaredField("cameraView").apply { isAccessible = true }.get(a)?.let { (it as com.telrilor.live.widget.LinkMicLivingCameraView).isPushing })
        println("room=" + backend.Store.table<Any>("live.rooms")[no])
    }
    private fun dump(v: View, depth: Int) {
        if (v.visibility == View.GONE) return
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text + (if (v.visibility != View.VISIBLE) " [invisible]" else ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
