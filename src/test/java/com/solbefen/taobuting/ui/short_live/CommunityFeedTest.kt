package com.solbefen.taobuting.ui.short_live

import android.view.View
import android.widget.TextView
import backend.Store
import com.google.gson.Gson
import com.solbefen.taobuting.R
import com.solbefen.taobuting.bean.HomePost
import com.solbefen.taobuting.ui.main.MainPageActivity
import com.solbefen.taobuting.ui.short_live.adapter.ShortTabTopicAdapter
import com.solbefen.taobuting.ui.short_live.adapter.ShortVideoListAdapter
import com.solbefen.taobuting.ui.short_live.issue.ShortVideoIssueActivity
import com.solbefen.taobuting.ui.short_live.topic.CommunityTopicActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.logIn
import testutil.settle
import testutil.startBackend
import testutil.waitFor

@RunWith(RobolectricTestRunner::class)
class CommunityFeedTest {

    @Before
    fun setUp() {
        startBackend()
    }

    private fun openCommunity(): Pair<MainPageActivity, MainShortLivePageFragment> {
        val main = Robolectric.buildActivity(MainPageActivity::class.java).setup().get()
        settle()
        main.findViewById<View>(R.id.ll_tab_community).performClick()
        lateinit var page: MainShortLivePageFragment
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<MainShortLivePageFragment>().firstOrNull()?.also { page = it } != null }
        return main to page
    }

    private fun feed(page: MainShortLivePageFragment, tab: Int): ShortVideoListAdapter {
        waitFor { page.fragmentList.size > tab }
        val adapter = page.fragmentList[tab].mBinding.recyclerView.adapter as ShortVideoListAdapter
        waitFor { adapter.dataLists.isNotEmpty() }
        return adapter
    }

    /** Job 31: the Community tab shows the category tabs, the topic strip and the published posts; "+" opens publishing. */
    @Test
    fun communityTabShowsTabsTopicsAndPosts() {
        logIn("10001")
        val (main, page) = openCommunity()
        val posts = feed(page, 0)
        assertEquals(6, page.fragmentList.size)
        assertEquals(listOf("4004", "4003", "4002", "4001"), posts.dataLists.map { it.id })
        val first = page.fragmentList[0].mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("早餐这样吃", first.findViewById<TextView>(R.id.txt_title).text.toString())
        val topics = page.mBinding.recyclerViewTopic.adapter as ShortTabTopicAdapter
        waitFor { topics.dataLists.size == 4 }
        assertEquals("夏日护肤心得", topics.dataLists[0].name)
        assertEquals("-100", topics.dataLists[3].id)
        page.mBinding.imgAddShortVideo.performClick()
        assertEquals(ShortVideoIssueActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** A category tab lists only its posts; a picture post opens its detail, a video the pager of the videos only. */
    @Test
    fun categoryTabFiltersAndPostsOpenTheirScreens() {
        val (main, page) = openCommunity()
        assertEquals(listOf("4003"), feed(page, 5).dataLists.map { it.id })
        val list = page.fragmentList[0].mBinding.recyclerView
        feed(page, 0)
        list.itemAt(0).performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(ShortVideoPicDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("4004", detail.getStringExtra("short_video_id"))
        list.itemAt(2).performClick()
        val pager = shadowOf(main).nextStartedActivity
        assertEquals(ShortLivePagerActivity::class.java.name, pager.component!!.className)
        val videos = Gson().fromJson(pager.getStringExtra("posts"), Array<HomePost>::class.java)
        assertEquals(listOf("4002"), videos.map { it.id })
        assertEquals(0, pager.getIntExtra("position", -1))
    }

    /** Without categories from the server the preset tabs are used; a topic opens its page, the placeholder does nothing. */
    @Test
    fun presetTabsWhenNoCategoriesAndTopicStripOpensTopics() {
        Store.put("post.categories", null)
        val (main, page) = openCommunity()
        waitFor { page.fragmentList.size == 6 }
        assertEquals(listOf("", "video", "skin", "makeup", "health", "cloth"), page.fragmentList.map { it.type })
        val topics = page.mBinding.recyclerViewTopic
        waitFor { (topics.adapter as ShortTabTopicAdapter).dataLists.size == 4 }
        topics.itemAt(1).performClick()
        val topic = shadowOf(main).nextStartedActivity
        assertEquals(CommunityTopicActivity::class.java.name, topic.component!!.className)
        assertEquals("2002", topic.getStringExtra("topic_id"))
        topics.itemAt(3).performClick()
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }
}
