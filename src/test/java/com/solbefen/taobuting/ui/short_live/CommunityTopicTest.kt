/*
 * Robolectric tests open CommunityTopicActivity with a topic_id extra against the backend and
 * check the topic header, its posts, the publish button, and the closed and empty states. open
 * builds and sets up the activity from that intent, so Store changes have to be made before it is
 * called. The join path reads the intent the page would start, then builds ShortVideoIssueActivity
 * from that intent to check that the topic reaches the publish screen.
 */
package com.solbefen.taobuting.ui.short_live

import android.content.Intent
import backend.Store
import com.solbefen.taobuting.ui.short_live.adapter.ShortVideoListAdapter
import com.solbefen.taobuting.ui.short_live.issue.ShortVideoIssueActivity
import com.solbefen.taobuting.ui.short_live.topic.CommunityTopicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.logIn
import testutil.findShownText
import testutil.startBackend
import testutil.waitFor

@RunWith(RobolectricTestRunner::class)
class CommunityTopicTest {

    @Before
    fun setUp() {
        startBackend()
    }

    /**
     * The topic id passed as the topic_id extra is the page's only input.
     */
    private fun open(topicId: String): CommunityTopicActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommunityTopicActivity::class.java).putExtra("topic_id", topicId)
        return Robolectric.buildActivity(CommunityTopicActivity::class.java, intent).setup().get()
    }

    /** Job 39: a topic page shows the topic and its posts; "participate" opens the publish screen with the topic chosen. */
    @Test
    fun browseTopicAndPostIntoIt() {
        logIn("10001")
        val activity = open("2001")
        val posts = activity.mBinding.recyclerView.adapter as ShortVideoListAdapter
        waitFor { posts.dataLists.isNotEmpty() }
        assertEquals(listOf("4001"), posts.dataLists.map { it.id })
        // The header text is the literal [icon] marker followed by the topic name.
        assertEquals("[icon]夏日护肤心得", activity.mBinding.txtTopicTitle.text.toString())
        assertEquals("分享你的夏日护肤小技巧", activity.mBinding.txtTopicContent.text.toString())
        // The test is logged in as 10001, so the button leads to the publish screen.
        activity.mBinding.txtAddShortVideo.performClick()
        val issue = shadowOf(activity).nextStartedActivity
        assertEquals(ShortVideoIssueActivity::class.java.name, issue.component!!.className)
        assertEquals("2001", issue.getStringExtra(ShortVideoIssueActivity.TOPIC_ID))
        // Building the publish screen from the recorded intent shows that the TOPIC_ID extra is
        // resolved there to the topic's name.
        val screen = Robolectric.buildActivity(ShortVideoIssueActivity::class.java, issue).setup().get()
        waitFor { screen.mBinding.txtTopicTitle.text.toString() == "夏日护肤心得" }
    }

    /** A closed topic cannot be joined; a topic without posts shows the empty view. */
    @Test
    fun closedTopicCannotBeJoined() {
        // Topic 2003 is marked as not enabled.
        Store.table<MutableMap<String, Any>>("topics")["2003"]!!["isEnable"] = false
        // Removing 4004 leaves topic 2003 with no posts, which the empty view check depends on.
        Store.table<Any>("posts").remove("4004")
        val activity = open("2003")
        waitFor { activity.mBinding.txtAddShortVideo.text.toString() == "话题已关闭" }
        // A closed topic both changes the button's text and disables the button.
        assertFalse(activity.mBinding.txtAddShortVideo.isEnabled)
        waitFor { activity.window.decorView.findShownText("暂无内容") != null }
    }
}
