package com.solbefen.taobuting.ui.short_live

import android.content.Intent
import backend.Store
import com.google.gson.Gson
import com.jalronex.library.constants.Const
import com.solbefen.taobuting.bean.HomePost
import com.solbefen.taobuting.shortlive.superplayer.SuperPlayerDef
import com.solbefen.taobuting.ui.h5_webview.MallH5Activity
import com.solbefen.taobuting.ui.short_live.adapter.ShortLiveCommentAdapter
import com.solbefen.taobuting.ui.short_live.dialog.ShortLiveCommentDialog
import com.solbefen.taobuting.ui.short_live.dialog.ShortVideoCommentEdtDialog
import com.solbefen.taobuting.ui.short_live.dialog.ShortVideoGoodsDialog
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import testutil.logIn
import testutil.startBackend
import testutil.waitFor

@RunWith(RobolectricTestRunner::class)
class ShortVideoDetailTest {

    @Before
    fun setUp() {
        startBackend()
    }

    /** Opens the pager as the feed does for the video posts [ids], at [position], and has the system rebuild it if [recreated]; the page shown. */
    private fun openVideos(vararg ids: String, position: Int = 0, recreated: Boolean = false): Pair<ShortLivePagerActivity, ShortLiveDetailFragment> {
        val posts = ids.map { HomePost().apply { id = it; topicType = "0" } }
        val intent = Intent(RuntimeEnvironment.getApplication(), ShortLivePagerActivity::class.java)
            .putExtra("position", position).putExtra("posts", Gson().toJson(posts))
        val controller = Robolectric.buildActivity(ShortLivePagerActivity::class.java, intent).setup()
        val activity = (if (recreated) controller.recreate() else controller).get()
        lateinit var page: ShortLiveDetailFragment
        waitFor { activity.supportFragmentManager.fragments.filterIsInstance<ShortLiveDetailFragment>().firstOrNull { it.isResumed }?.also { page = it } != null }
        waitFor { page.mBinding.viewExpand.currentText.isNotEmpty() }
        return activity to page
    }

    /** Job 32: a video post plays in the vertical pager with its title, like and comment counts. */
    @Test
    fun videoPlaysInPagerWithItsInfo() {
        val (_, page) = openVideos("4002")
        assertEquals("一分钟学会清透底妆", page.mBinding.viewExpand.currentText)
        assertEquals("0", page.mBinding.txtCommentCount.text.toString())
        waitFor { page.mBinding.txtStarCount.text.toString() == "0" }
        waitFor { page.mBinding.supperPlayerView.playerState == SuperPlayerDef.PlayerState.PLAYING }
        assertEquals(View.GONE, page.mBinding.llGoods.visibility)
    }

    /** Rebuilt by the system (rotation, restore), the pager still shows the video that was open. */
    @Test
    fun recreatedPagerShowsTheSameVideo() {
        val (_, page) = openVideos("4002", "4001", position = 1, recreated = true)
        assertEquals("夏天的补水面膜分享", page.mBinding.viewExpand.currentText)
    }

    /** Job 35: the comment sheet of a video lists the comments; a new one is posted and shows at the top. */
    @Test
    fun commentOnAVideo() {
        logIn("10001")
        val (activity, page) = openVideos("4002")
        page.mBinding.imgComment.performClick()
        val sheet = activity.popup<ShortLiveCommentDialog>()!!
        val title = sheet.findViewById<android.widget.TextView>(com.solbefen.taobuting.R.id.txt_title)
        waitFor { title.text.toString() == "0条评论" }
        sheet.findViewById<View>(com.solbefen.taobuting.R.id.ll_comment).performClick()
        val input = activity.popup<ShortVideoCommentEdtDialog>()!!
        input.findViewById<android.widget.EditText>(com.solbefen.taobuting.R.id.edt_comment).setText("  学到了  ")
        input.findViewById<View>(com.solbefen.taobuting.R.id.txt_send).performClick()
        val list = sheet.findViewById<RecyclerView>(com.solbefen.taobuting.R.id.recycler_view).adapter as ShortLiveCommentAdapter
        waitFor { list.dataLists.size == 1 }
        assertEquals("学到了", list.dataLists[0].content)
        assertEquals("1条评论", title.text.toString())
        assertEquals(null, activity.popup<ShortVideoCommentEdtDialog>())
    }

    /**
     * Job 36: share hands a mini-program card (with the cover fetched from the CDN) to the WeChat SDK. No WeChat
     * app is installed here, so the SDK refuses it and the page shows nothing.
     */
    @Test
    fun shareVideoToWeChat() {
        logIn("10001")
        val (activity, page) = openVideos("4002")
        page.mBinding.imgShare.performClick()
        waitFor { ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg == "sendReq failed for wechat app signature check failed" } }
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals(null, ShadowToast.getLatestToast())
    }

    /** Job 37: the goods bar opens the product sheet; buying opens the H5 product page for the publisher. */
    @Test
    fun buyTheLinkedProduct() {
        Store.table<MutableList<String>>("injectGoods")["SHORT_VIDIO/4002"] = mutableListOf("3002")
        val (activity, page) = openVideos("4002")
        waitFor { page.mBinding.llGoods.visibility == View.VISIBLE }
        page.mBinding.llGoods.performClick()
        val sheet = activity.popup<ShortVideoGoodsDialog>()!!
        assertEquals("轻薄防晒霜 SPF50", sheet.findViewById<android.widget.TextView>(com.solbefen.taobuting.R.id.txt_title).text.toString())
        sheet.findViewById<View>(com.solbefen.taobuting.R.id.txt_buy).performClick()
        val h5 = shadowOf(activity).nextStartedActivity
        assertEquals(MallH5Activity::class.java.name, h5.component!!.className)
        assertEquals(Const.hostH5 + "/h5/product-detail.html?id=3002&anchorId=10002", h5.getStringExtra("load_url"))
        assertEquals(null, activity.popup<ShortVideoGoodsDialog>())
    }
}
