/*
 * Checks the fans and following lists: how each row shows its follow state, how follow back and
 * unfollow change the backend relation, and what appears for an empty list or a failed request. A
 * list is opened either from a home page's fans entry or directly with open, which passes the list
 * owner as the "uid" extra. Rows are found by their shown name and walked up to the RecyclerView
 * item. A row shows txt_follow while the relation exists and txt_no_follow while it does not. In
 * both lists, unfollowing waits for a confirm dialog, while following back acts on the tap.
 */
package com.solbefen.taobuting.ui.my_fans_follow

import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.AppData
import backend.SocialRoutes
import com.solbefen.taobuting.R
import com.telrilor.live.ui.anchor_info.LiveAnchorInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testutil.findShownText
import testutil.logIn
import testutil.startBackend
import testutil.startedIntents
import testutil.waitFor
import testutil.waitForStarted

/** Job 30: fans and following lists, reached from a home page, with follow back and unfollow. */
@RunWith(RobolectricTestRunner::class)
class MyFansFollowTest {

    @Before
    fun setUp() {
        startBackend()
    }

    /**
     * Builds and fully sets up the screen with the list owner as "uid". The logged-in user is
     * whoever logIn chose, so the viewer and the owner may differ.
     */
    private fun <T : android.app.Activity> open(cls: Class<T>, uid: String): T =
        Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).putExtra("uid", uid)).setup().get()

    /** The list row showing [name]. */
    private fun android.app.Activity.row(name: String): View {
        // Precondition: the name is shown. The loop stops at the child directly under the
        // RecyclerView, which is the row item. If no RecyclerView encloses the text, the cast of a
        // non-View parent fails the test.
        var v: View = window.decorView.findShownText(name)!!
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return v
    }

    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun confirm(activity: android.app.Activity) {
        // Presses the confirm button that appears after an unfollow tap.
        activity.window.decorView.findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun fansListFromHomePageFollowsBack() {
        logIn("10002")
        val home = Robolectric.buildActivity(LiveAnchorInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LiveAnchorInfoActivity::class.java).putExtra("user_num", "10002")).setup().get()
        // The home page's name shows its profile has loaded before the fans entry is pressed.
        waitFor { home.findViewById<TextView>(R.id.txt_name).text.toString() == "小美爱分享" }
        startedIntents()
        home.findViewById<View>(R.id.ll_fans).performClick()
        // The fans list is only recorded as an intent, so it is built from that same intent to
        // keep the extras the home page set.
        val intent = waitForStarted(MyFansListActivity::class.java)
        val fans = Robolectric.buildActivity(MyFansListActivity::class.java, intent).setup().get()
        waitFor { fans.window.decorView.findShownText("测试用户") != null }
        assertTrue(fans.row("阿强的店").shown(R.id.txt_follow)) // followed back already
        fans.row("测试用户").findViewById<View>(R.id.txt_no_follow).performClick()
        waitFor { fans.row("测试用户").shown(R.id.txt_follow) }
        // follows(a, b) is true when a follows b; the account 10002 now follows its fan 10001.
        assertTrue(SocialRoutes.follows("10002", "10001"))
    }

    @Test
    fun unfollowOnFansListAsksFirst() {
        logIn("10002")
        val fans = open(MyFansListActivity::class.java, "10002")
        waitFor { fans.window.decorView.findShownText("阿强的店") != null }
        fans.row("阿强的店").findViewById<View>(R.id.txt_follow).performClick()
        // The tap alone leaves the relation in place; only the confirmation removes it.
        assertTrue(SocialRoutes.follows("10002", "10003"))
        confirm(fans)
        waitFor { fans.row("阿强的店").shown(R.id.txt_no_follow) }
        assertFalse(SocialRoutes.follows("10002", "10003"))
    }

    @Test
    fun followListUnfollowsAfterConfirmAndFollowsAgain() {
        logIn("10002")
        val list = open(MyFollowListActivity::class.java, "10002")
        waitFor { list.window.decorView.findShownText("阿强的店") != null }
        // The title adds the number of followed users in brackets after the label.
        assertEquals(list.getString(R.string.string_mine_follow) + "(1)", list.findViewById<TextView>(R.id.txt_title).text.toString())
        list.row("阿强的店").findViewById<View>(R.id.txt_follow).performClick()
        confirm(list)
        waitFor { list.row("阿强的店").shown(R.id.txt_no_follow) }
        assertFalse(SocialRoutes.follows("10002", "10003"))
        list.row("阿强的店").findViewById<View>(R.id.txt_no_follow).performClick()
        waitFor { list.row("阿强的店").shown(R.id.txt_follow) }
        assertTrue(SocialRoutes.follows("10002", "10003"))
    }

    @Test
    fun otherUsersListIsDisplayOnlyAndRowsOpenHomePages() {
        logIn("10001")
        // 10001 views the list of 10002, so the rows carry no follow buttons.
        val list = open(MyFollowListActivity::class.java, "10002")
        waitFor { list.window.decorView.findShownText("阿强的店") != null }
        val row = list.row("阿强的店")
        assertFalse(row.shown(R.id.txt_follow))
        assertFalse(row.shown(R.id.txt_no_follow))
        startedIntents()
        row.performClick()
        val home = startedIntents().last()
        assertEquals(LiveAnchorInfoActivity::class.java.name, home.component?.className)
        // The row passes its user's id as user_num to LiveAnchorInfoActivity.
        assertEquals("10003", home.getStringExtra("user_num"))
    }

    @Test
    fun emptyFansListSaysSo() {
        logIn("10001")
        val fans = open(MyFansListActivity::class.java, "10001")
        waitFor { fans.window.decorView.findShownText(fans.getString(R.string.string_mine_empty_fans)) != null }
    }

    @Test
    fun followBackOfADeletedUserShowsTheError() {
        logIn("10002")
        val fans = open(MyFansListActivity::class.java, "10002")
        waitFor { fans.window.decorView.findShownText("测试用户") != null }
        // The user is removed after the list has loaded, so the row is still shown but the
        // follow-back request fails in the backend.
        AppData.users().remove("10001")
        fans.row("测试用户").findViewById<View>(R.id.txt_no_follow).performClick()
        // The backend's error text appears as a toast, and the row keeps its unfollowed state.
        waitFor { ShadowToast.getTextOfLatestToast() == "用户不存在" }
        assertTrue(fans.row("测试用户").shown(R.id.txt_no_follow))
    }
}
