/*
 * Robolectric tests of the user home page, run against a backend that is started fresh before each
 * test. Each test logs a user in (or stays a guest), opens the page for a user number through
 * open(), and waits until the name text matches that user. It then checks the counts, the tabs,
 * the follow and block controls, and the relations the backend stores. The name wait has to come
 * first: until it passes, the profile has not loaded, and the views still hold their initial
 * values.
 */
package com.telrilor.live.ui.anchor_info

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import backend.AppData
import backend.SocialRoutes
import com.solbefen.taobuting.ui.login.LoginPwActivity
import com.solbefen.taobuting.ui.short_live.ShortVideoPicDetailActivity
import com.telrilor.live.R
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
import org.robolectric.shadows.ShadowToast
import testutil.clickShownText
import testutil.findShownText
import testutil.logIn
import testutil.startBackend
import testutil.startedIntents
import testutil.waitFor
import testutil.waitForStarted

/** Jobs 28–29: a user's home page, its works and likes tabs, follow and block from there. */
@RunWith(RobolectricTestRunner::class)
class LiveAnchorInfoActivityTest {

    /**
     * Runs before every test, so each one starts from the same seeded users, follows, blocks and
     * works.
     */
    @Before
    fun setUp() {
        startBackend()
    }

    /**
     * Builds the activity directly rather than through launch(), so closeScreens() never destroys
     * these pages. A null userNum leaves the USER_NUM extra out entirely, which
     * homePageWithoutUserCloses depends on.
     */
    private fun open(userNum: String?): LiveAnchorInfoActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveAnchorInfoActivity::class.java)
        if (userNum != null) intent.putExtra(LiveAnchorInfoActivity.USER_NUM, userNum)
        // setup() drives create, start and resume, so the returned activity is already laid out
        // and has started loading.
        return Robolectric.buildActivity(LiveAnchorInfoActivity::class.java, intent).setup().get()
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as not shown, which is why the own-page
     * test checks INVISIBLE for img_more explicitly.
     */
    private fun LiveAnchorInfoActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Waits on the name because it is filled from the profile response; once it matches, the
     * counts and follow state from the same load can be read.
     */
    private fun LiveAnchorInfoActivity.waitForName(name: String) =
        waitFor { findViewById<TextView>(R.id.txt_name).text.toString() == name }

    @Test
    fun userHomePageShowsCountsAndWorks() {
        // Viewer 10001 opens 10002's page. The seeded data gives 10002 2 fans, 1 follow and 2
        // likes, and 10001 already follows 10002, so the cancel-follow button shows.
        logIn("10001")
        val page = open("10002")
        page.waitForName("小美爱分享")
        assertEquals("2", page.findViewById<TextView>(R.id.txt_fans_num).text.toString())
        assertEquals("1", page.findViewById<TextView>(R.id.txt_follow_num).text.toString())
        assertEquals("2", page.findViewById<TextView>(R.id.txt_like).text.toString())
        assertTrue(page.shown(R.id.txt_follow_cancel))
        // Someone else's page has a single tab (works), whereas one's own page has two.
        assertEquals(1, page.findViewById<ViewPager2>(R.id.view_pager2).adapter!!.itemCount)
        waitFor { page.window.decorView.findShownText("夏天的补水面膜分享") != null }
        assertNotNull(page.window.decorView.findShownText("一分钟学会清透底妆"))
        // Read once before the tap; after the tap, the last started intent must be the work's
        // detail screen carrying work id 4001.
        startedIntents()
        page.clickShownText("夏天的补水面膜分享")
        val detail = startedIntents().last()
        assertEquals(ShortVideoPicDetailActivity::class.java.name, detail.component?.className)
        assertEquals("4001", detail.getStringExtra("short_video_id"))
    }

    @Test
    fun ownHomePageHasLikesTabAndOwnPendingWorks() {
        logIn("10001")
        // On one's own page the follow bar is hidden, the more button is INVISIBLE rather than
        // GONE, and there is a second tab for likes.
        val page = open("10001")
        page.waitForName("测试用户")
        assertFalse(page.shown(R.id.ll_follow))
        assertEquals(View.INVISIBLE, page.findViewById<View>(R.id.img_more).visibility)
        val pager = page.findViewById<ViewPager2>(R.id.view_pager2)
        assertEquals(2, pager.adapter!!.itemCount)
        // own works include the rejected one, whose reason opens on a tap
        waitFor { page.window.decorView.findShownText(page.getString(R.string.string_mine_check_no_pass)) != null }
        page.findViewById<View>(R.id.txt_reason).performClick()
        waitFor { page.window.decorView.findShownText("图片不清晰，请重新上传") != null }
        // Switching to the second tab (likes) shows the work this user liked, which is the same
        // work listed on 10002's page.
        pager.currentItem = 1
        waitFor { page.window.decorView.findShownText("夏天的补水面膜分享") != null }
    }

    @Test
    fun homePageWithoutUserCloses() {
        // Without a USER_NUM extra the activity finishes itself during setup, so isFinishing is
        // already true when open() returns.
        assertTrue(open(null).isFinishing)
    }

    @Test
    fun followAndUnfollowFromHomePage() {
        logIn("10001")
        // 10001 does not follow 10003 at the start, so the plain follow button is the one shown.
        val page = open("10003")
        page.waitForName("阿强的店")
        page.findViewById<View>(R.id.txt_follow).performClick()
        waitFor { page.shown(R.id.txt_follow_cancel) }
        // Checks the stored relation in the backend, not only the swapped buttons.
        assertTrue(SocialRoutes.follows("10001", "10003"))
        Thread.sleep(450) // the buttons ignore a second click within 400 ms
        page.findViewById<View>(R.id.txt_follow_cancel).performClick()
        waitFor { page.shown(R.id.txt_follow) }
        assertFalse(SocialRoutes.follows("10001", "10003"))
    }

    @Test
    fun blockAndUnblockFromHomePage() {
        logIn("10001")
        val page = open("10002")
        page.waitForName("小美爱分享")
        // Blocking goes through the more menu's blacklist entry, found by its string resource
        // text.
        page.findViewById<View>(R.id.img_more).performClick()
        page.clickShownText(page.getString(R.string.string_live_lay_blacklist))
        waitFor { page.shown(R.id.ll_blacklist) }
        // Blocking also removes the existing follow from 10001 to 10002. It hides the follow bar
        // and the tab navigator and shows the blacklist bar in their place.
        assertTrue(AppData.related("blocks", "10001", "10002"))
        assertFalse(SocialRoutes.follows("10001", "10002"))
        assertFalse(page.shown(R.id.ll_follow))
        assertFalse(page.shown(R.id.ll_navigator))
        // Unblocking brings the navigator back; since the follow was dropped, the plain follow
        // button appears rather than the cancel button.
        page.findViewById<View>(R.id.txt_block).performClick()
        waitFor { page.shown(R.id.ll_navigator) }
        assertFalse(AppData.related("blocks", "10001", "10002"))
        assertTrue(page.shown(R.id.txt_follow))
    }

    @Test
    fun followWhenBlockedByThemShowsTheReason() {
        // 10003 blocks 10001 before the page opens, so the follow attempt fails with this toast
        // and the follow button stays.
        AppData.relate("blocks", "10003", "10001", true)
        logIn("10001")
        val page = open("10003")
        page.waitForName("阿强的店")
        page.findViewById<View>(R.id.txt_follow).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "对方在黑名单中，无法关注" }
        assertTrue(page.shown(R.id.txt_follow))
    }

    @Test
    fun followWithoutLoginOpensLogin() {
        // No logIn here, so the viewer is a guest and a follow tap must start the password login
        // screen.
        val page = open("10002")
        page.waitForName("小美爱分享")
        startedIntents()
        page.findViewById<View>(R.id.txt_follow).performClick()
        waitForStarted(LoginPwActivity::class.java)
    }
}
