/*
 * Robolectric tests cover ShortVideoPicDetailActivity, the picture post page: its content and
 * linked product, comments, likes, deleting, reporting, the publisher's profile and missing posts.
 * open passes the post id as short_video_id and sets the activity up. Results are read from the
 * binding, the comment adapter, popups found in the content view, toasts and the backend's AppData
 * and Store tables. The logged-in user decides which actions apply: 10002 deletes 4001 as its
 * publisher, while 10001 can only report it or block 10002. Repeated taps on like and send are
 * separated by pauseBetweenTaps so the app does not drop them.
 */
package com.solbefen.taobuting.ui.short_live

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.AppData
import backend.Store
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.login.LoginPwActivity
import com.solbefen.taobuting.ui.short_live.adapter.ShortVideoPicDetailAdapter
import com.solbefen.taobuting.ui.short_live.dialog.ShortVideoCommentEdtDialog
import com.solbefen.taobuting.ui.short_live.dialog.ShortVideoMenuMoreDialog
import com.telrilor.live.ui.anchor_info.LiveAnchorInfoActivity
import com.telrilor.live.ui.report.LiveReportDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testutil.logIn
import testutil.settle
import testutil.clickShownText
import testutil.findShownText
import testutil.startBackend
import testutil.waitFor
import testutil.waitForStarted

@RunWith(RobolectricTestRunner::class)
class PicturePostDetailTest {

    @Before
    fun setUp() {
        startBackend()
    }

    /**
     * The id is nullable so the missing-id case can be opened; a null extra is stored as absent
     * data.
     */
    private fun open(postId: String?): ShortVideoPicDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShortVideoPicDetailActivity::class.java)
            .putExtra("short_video_id", postId)
        return Robolectric.buildActivity(ShortVideoPicDetailActivity::class.java, intent).setup().get()
    }

    /**
     * dataLists of this adapter holds only the comments, while the post head is shown at adapter
     * position 0.
     */
    private fun comments(activity: ShortVideoPicDetailActivity) = activity.mBinding.recyclerView.adapter as ShortVideoPicDetailAdapter

    /** Job 33: an image post shows its text, topic, linked product and its comments, newest first. */
    @Test
    fun picturePostShowsContentGoodsAndComments() {
        val activity = open("4001")
        // A size of 2 counts only the two seeded comments; the head row is not part of dataLists.
        waitFor { comments(activity).dataLists.size == 2 }
        val head = activity.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // The goods block becomes visible only after the product has loaded.
        waitFor { head.findViewById<View>(R.id.ll_goods).visibility == View.VISIBLE }
        assertEquals("夏天的补水面膜分享", head.findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals("补水保湿面膜 10片装", head.findViewById<TextView>(R.id.txt_goods_title).text.toString())
        assertNotNull(head.findShownText("夏日护肤心得"))
        // The newer comment comes first.
        assertEquals(listOf("下方商品就是哦", "请问是哪款面膜？"), comments(activity).dataLists.map { it.content })
        assertEquals("小美爱分享", activity.mBinding.txtUserName.text.toString())
        assertEquals("2", activity.mBinding.txtCommentCount.text.toString())
    }

    /** Job 34: like, then unlike; the count and the server follow. */
    @Test
    fun likeAndUnlike() {
        logIn("10001")
        val activity = open("4003")
        // The initial count is awaited so the tap acts on the loaded like state.
        waitFor { activity.mBinding.txtLikeNum.text.toString() == "1" }
        activity.mBinding.llLike.performClick()
        waitFor { activity.mBinding.txtLikeNum.text.toString() == "2" }
        // related checks that a like row exists for post 4003 and user 10001.
        assertTrue(AppData.related("postLikes", "4003", "10001"))
        // Without this pause the unlike tap would fall within 400 ms of the like and be dropped.
        pauseBetweenTaps()
        activity.mBinding.llLike.performClick()
        waitFor { activity.mBinding.txtLikeNum.text.toString() == "1" }
        assertFalse(AppData.related("postLikes", "4003", "10001"))
    }

    /** Liking or commenting without a login opens the login page and sends nothing. */
    @Test
    fun likeOrCommentNeedsLogin() {
        val activity = open("4003")
        waitFor { activity.mBinding.txtLikeNum.text.toString() == "1" }
        activity.mBinding.llLike.performClick()
        // The like tap without a login starts the login page.
        waitForStarted(LoginPwActivity::class.java)
        activity.mBinding.llComment.performClick()
        assertEquals(null, activity.popup<ShortVideoCommentEdtDialog>())
        // Called with true, related returns the post's likers. One entry means the seeded like is
        // still the only one, so nothing was sent.
        assertEquals(1, AppData.related("postLikes", "4003", true).size)
    }

    /** Job 35 on an image post: the comment is posted, the list and the count are reloaded; a blank one is not sent. */
    @Test
    fun commentOnPicturePostAndBlankCommentIsNotSent() {
        logIn("10003")
        val activity = open("4001")
        waitFor { comments(activity).dataLists.size == 2 }
        activity.mBinding.llComment.performClick()
        val input = activity.popup<ShortVideoCommentEdtDialog>()!!
        // Three spaces count as blank, so send keeps the dialog open and posts nothing.
        input.findViewById<EditText>(R.id.edt_comment).setText("   ")
        input.findViewById<View>(R.id.txt_send).performClick()
        assertTrue(input.isShow)
        input.findViewById<EditText>(R.id.edt_comment).setText("谢谢推荐")
        pauseBetweenTaps()
        input.findViewById<View>(R.id.txt_send).performClick()
        waitFor { comments(activity).dataLists.size == 3 && activity.mBinding.txtCommentCount.text.toString() == "3" }
        assertEquals("谢谢推荐", comments(activity).dataLists[0].content)
        // The table holds the two seeded comments plus the new one.
        assertEquals(3, AppData.rows<Map<String, Any>>("comments").size)
    }

    /** A comment on a post with more than a page of comments reloads the first page once: nothing is appended twice. */
    @Test
    fun commentReloadsOnlyTheFirstPageOfALongList() {
        // Forty extra comments, c0 to c39, are added on post 4001, all with the same created time.
        repeat(40) { Store.table<Any>("comments")["c$it"] = mapOf("id" to "c$it", "postId" to "4001", "userId" to "10002",
            "content" to "评论$it", "createdTime" to "2024-06-02 12:00:00") }
        logIn("10003")
        val activity = open("4001")
        // Only the first page of 20 is loaded at first.
        waitFor { comments(activity).dataLists.size == 20 }
        activity.mBinding.llComment.performClick()
        val input = activity.popup<ShortVideoCommentEdtDialog>()!!
        input.findViewById<EditText>(R.id.edt_comment).setText("谢谢推荐")
        pauseBetweenTaps()
        input.findViewById<View>(R.id.txt_send).performClick()
        // This waits for the reloaded list to put the new comment first.
        waitFor { comments(activity).dataLists.firstOrNull()?.content == "谢谢推荐" }
        // Any further page load is allowed to finish, so a duplicate append would appear before
        // the assertion.
        settle()
        // The expected list is 1 new comment plus 19 of the added ones from 39 down to 21, which
        // is 20 entries, exactly one page with nothing appended.
        assertEquals(listOf("谢谢推荐") + (39 downTo 21).map { "评论$it" }, comments(activity).dataLists.map { it.content })
    }

    /** Job 38: the publisher deletes the post after confirming; the page closes with RESULT_OK. */
    @Test
    fun deleteOwnPost() {
        logIn("10002")
        val activity = open("4001")
        waitFor { activity.mBinding.txtUserName.text.isNotEmpty() }
        activity.mBinding.imgMore.performClick()
        val menu = activity.popup<ShortVideoMenuMoreDialog>()!!
        menu.findViewById<View>(R.id.ll_delete).performClick()
        // Deleting asks for confirmation, and the post is only removed after the confirm button is
        // tapped.
        activity.clickShownText("确定")
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // The post row is removed from the backend.
        assertEquals(null, Store.table<Any>("posts")["4001"])
    }

    /** Someone else's post has no delete entry; report opens the report sheet for this post. */
    @Test
    fun othersPostCanOnlyBeReported() {
        logIn("10001")
        val activity = open("4001")
        waitFor { activity.mBinding.txtUserName.text.isNotEmpty() }
        activity.mBinding.imgMore.performClick()
        val menu = activity.popup<ShortVideoMenuMoreDialog>()!!
        // The delete entry is hidden for a user who is not the publisher.
        assertEquals(View.GONE, menu.findViewById<View>(R.id.ll_delete).visibility)
        menu.findViewById<View>(R.id.ll_report).performClick()
        assertNotNull(activity.popup<LiveReportDialog>())
        // Opening the report sheet closes the menu.
        assertEquals(null, activity.popup<ShortVideoMenuMoreDialog>())
    }

    /** Back from the publisher's profile returns to the post; blocking the publisher there closes it. */
    @Test
    fun backFromTheProfileKeepsThePostAndBlockingClosesIt() {
        logIn("10001")
        val activity = open("4001")
        waitFor { activity.mBinding.txtUserName.text.isNotEmpty() }
        // The helper taps the avatar, builds the profile from the recorded intent, runs action,
        // presses back, then hands the profile's result to the post page as if returning from it.
        fun visitProfile(action: (LiveAnchorInfoActivity) -> Unit) {
            activity.mBinding.imgUserHead.performClick()
            val asked = shadowOf(activity).nextStartedActivity
            val profile = Robolectric.buildActivity(LiveAnchorInfoActivity::class.java, asked).setup().get()
            waitFor { profile.findViewById<TextView>(R.id.txt_name).text.isNotEmpty() }
            action(profile)
            profile.onBackPressedDispatcher.onBackPressed()
            // The post page decides from this result code and intent whether to finish.
            shadowOf(activity).receiveResult(asked, shadowOf(profile).resultCode, shadowOf(profile).resultIntent)
        }
        visitProfile { }
        // A plain visit returns a result that leaves the post open.
        assertFalse(activity.isFinishing)
        settle()
        visitProfile {
            it.findViewById<View>(R.id.img_more).performClick()
            it.clickShownText(it.getString(R.string.string_live_lay_blacklist))
            // The test waits until a block of 10002 by 10001 is stored before leaving the profile.
            waitFor { AppData.related("blocks", "10001", "10002") }
            settle()
        }
        assertTrue(activity.isFinishing)
    }

    /** Without a post id the page closes at once; a post that is gone shows the server's message. */
    @Test
    fun missingOrDeletedPost() {
        // With no post id the page is already finishing by the end of setup.
        assertTrue(open(null).isFinishing)
        // Post 4999 does not exist in the backend, so the page shows the server's message.
        open("4999")
        waitFor { ShadowToast.getTextOfLatestToast() == "作品不存在或已删除" }
    }
}
