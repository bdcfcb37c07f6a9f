/*
 * Robolectric tests drive the main page to its Community tab against the backend, then check the
 * category tabs, the post feed, the topic strip and the screens that taps would start.
 * openCommunity builds MainPageActivity, clicks the community tab and polls until
 * MainShortLivePageFragment is attached. feed then waits for one tab's page and for its
 * ShortVideoListAdapter to hold posts. Tests that change Store tables or keys do so before
 * openCommunity, so the page loads the changed data. Started activities are read from the activity
 * shadow, and the pager test builds the pager from the recorded intent.
 */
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
import testutil.findShownText
import testutil.logIn
import testutil.settle
import testutil.startBackend
import testutil.waitFor

@RunWith(RobolectricTestRunner::class)
class CommunityFeedTest {

    /**
     * The backend is started before every test, and the Store edits a test makes come after this
     * call.
     */
    @Before
    fun setUp() {
        startBackend()
    }

    /**
     * The fragment is found by type among the attached fragments, because the tab click creates it
     * later and waitFor has to poll for it.
     */
    private fun openCommunity(): Pair<MainPageActivity, MainShortLivePageFragment> {
        val main = Robolectric.buildActivity(MainPageActivity::class.java).setup().get()
        // Pending main-thread work from setup is run before the tab is clicked.
        settle()
        main.findViewById<View>(R.id.ll_tab_community).performClick()
        lateinit var page: MainShortLivePageFragment
        // The predicate both looks for the fragment and, through also, stores it in the lateinit
        // page once it exists; its result only says whether one was found.
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<MainShortLivePageFragment>().firstOrNull()?.also { page = it } != null }
        return main to page
    }

    /**
     * The first wait makes index tab valid, since fragmentList must hold more than tab entries.
     * The function only returns once the list has data, so it cannot be used to inspect a tab that
     * stays empty.
     */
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
        // With the default categories the page holds six tabs, and the first tab lists every
        // seeded post in descending id order.
        assertEquals(6, page.fragmentList.size)
        assertEquals(listOf("4004", "4003", "4002", "4001"), posts.dataLists.map { it.id })
        // The first row is already laid out after feed returns, so its holder is read directly
        // instead of through itemAt.
        val first = page.fragmentList[0].mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("早餐这样吃", first.findViewById<TextView>(R.id.txt_title).text.toString())
        val topics = page.mBinding.recyclerViewTopic.adapter as ShortTabTopicAdapter
        // The strip is read only after it holds all four entries. The fourth entry, with id -100,
        // is the placeholder that in the last test starts no activity.
        waitFor { topics.dataLists.size == 4 }
        assertEquals("夏日护肤心得", topics.dataLists[0].name)
        assertEquals("-100", topics.dataLists[3].id)
        page.mBinding.imgAddShortVideo.performClick()
        // nextStartedActivity returns the recorded intent rather than a launched screen.
        assertEquals(ShortVideoIssueActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** Rebuilt by the system (rotation, restore) on the Community tab, the app shows the feed again. */
    @Test
    fun communityTabOnARecreatedMainPage() {
        // The controller is kept so that recreate acts on this same activity.
        val controller = Robolectric.buildActivity(MainPageActivity::class.java).setup()
        settle()
        controller.get().findViewById<View>(R.id.ll_tab_community).performClick()
        waitFor { controller.get().supportFragmentManager.fragments.any { it is MainShortLivePageFragment } }
        // recreate destroys the activity and builds it again from its saved state, and the
        // fragments are restored from that state.
        val main = controller.recreate().get()
        settle()
        // The visible instance is chosen so that a MainShortLivePageFragment that is not shown is
        // never taken.
        val page = main.supportFragmentManager.fragments.filterIsInstance<MainShortLivePageFragment>().last { it.isVisible }
        assertEquals(listOf("4004", "4003", "4002", "4001"), feed(page, 0).dataLists.map { it.id })
    }

    /** A category tab lists only its posts; a picture post opens its detail, a video the pager of the videos only. */
    @Test
    fun categoryTabFiltersAndPostsOpenTheirScreens() {
        val (main, page) = openCommunity()
        // Tab 5 is the last category, and only post 4003 belongs to it.
        assertEquals(listOf("4003"), feed(page, 5).dataLists.map { it.id })
        val list = page.fragmentList[0].mBinding.recyclerView
        // The list is taken from tab 0 before that tab's feed has loaded, so the test waits for
        // its posts before tapping.
        feed(page, 0)
        // Row 0 is post 4004, a picture post, so the detail screen receives that id.
        list.itemAt(0).performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(ShortVideoPicDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("4004", detail.getStringExtra("short_video_id"))
        // The rows are 4004, 4003, 4002, 4001, so row 2 is the video 4002. The pager receives only
        // the video posts as JSON, which makes 4002 position 0 of a one-item list.
        list.itemAt(2).performClick()
        val pager = shadowOf(main).nextStartedActivity
        assertEquals(ShortLivePagerActivity::class.java.name, pager.component!!.className)
        val videos = Gson().fromJson(pager.getStringExtra("posts"), Array<HomePost>::class.java)
        assertEquals(listOf("4002"), videos.map { it.id })
        assertEquals(0, pager.getIntExtra("position", -1))
    }

    /** A video without an id gets no page in the pager: the video tapped after it is still the one shown. */
    @Test
    fun pagerShowsTheTappedVideoAfterOneWithoutId() {
        val posts = Store.table<MutableMap<String, Any?>>("posts")
        // The copies are fresh HashMaps, so the seeded row 4002 stays unchanged. Both copies are
        // videos like 4002; 4006 gets its own topic text so its page can be recognised.
        posts["4006"] = HashMap(posts["4002"]!!).apply { put("id", "4006"); put("topic", "第二条视频") }
        // This copy keeps every field of 4002 except the id, which is set to null.
        posts["4007"] = HashMap(posts["4002"]!!).apply { put("id", null) }
        val (main, page) = openCommunity()
        // The feed order puts the id-less copy first, then 4006, then 4004, so 4006 is row 1.
        assertEquals(listOf(null, "4006", "4004"), feed(page, 0).dataLists.take(3).map { it.id })
        // If the id-less video received a page, the tapped position would point one page off and
        // show a different topic.
        page.fragmentList[0].mBinding.recyclerView.itemAt(1).performClick()
        val pager = Robolectric.buildActivity(ShortLivePagerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        lateinit var shown: ShortLiveDetailFragment
        // Only the page on screen is resumed, and that resumed page is the one captured.
        waitFor { pager.supportFragmentManager.fragments.filterIsInstance<ShortLiveDetailFragment>().firstOrNull { it.isResumed }?.also { shown = it } != null }
        // The detail text loads after the page resumes, so the test waits before comparing it.
        waitFor { shown.mBinding.viewExpand.currentText.isNotEmpty() }
        assertEquals("第二条视频", shown.mBinding.viewExpand.currentText)
    }

    /** A category without a code gets no tab, so a tab after it opens its own category. */
    @Test
    fun categoryWithoutCodeGetsNoTab() {
        // Four categories are given and one of them has a null code. The wait below expects three
        // tabs, so exactly one category is dropped.
        Store.put("post.categories", listOf(mapOf("code" to "", "name" to "推荐"), mapOf("code" to null, "name" to "活动"),
            mapOf("code" to "skin", "name" to "护肤"), mapOf("code" to "cloth", "name" to "服饰")))
        val (_, page) = openCommunity()
        waitFor { page.fragmentList.size == 3 }
        // The tab is chosen by its label rather than by index, so the check holds whichever
        // category was dropped. Its feed is then read from the pager's current item.
        page.mBinding.indicator.findShownText("护肤")!!.performClick()
        assertEquals(listOf("4001"), feed(page, page.mBinding.viewPager2.currentItem).dataLists.map { it.id })
    }

    /** Without categories from the server the preset tabs are used; a topic opens its page, the placeholder does nothing. */
    @Test
    fun presetTabsWhenNoCategoriesAndTopicStripOpensTopics() {
        // With no categories from the server, the page falls back to six preset codes in a fixed
        // order.
        Store.put("post.categories", null)
        val (main, page) = openCommunity()
        waitFor { page.fragmentList.size == 6 }
        // type is the category code that each tab's feed filters by.
        assertEquals(listOf("", "video", "skin", "makeup", "health", "cloth"), page.fragmentList.map { it.type })
        val topics = page.mBinding.recyclerViewTopic
        waitFor { (topics.adapter as ShortTabTopicAdapter).dataLists.size == 4 }
        // Entry 1 of the strip is topic 2002.
        topics.itemAt(1).performClick()
        val topic = shadowOf(main).nextStartedActivity
        assertEquals(CommunityTopicActivity::class.java.name, topic.component!!.className)
        assertEquals("2002", topic.getStringExtra("topic_id"))
        // Entry 3 is the placeholder with id -100.
        topics.itemAt(3).performClick()
        // nextStartedActivity removes each intent it returns, so null here means the placeholder
        // started nothing after the topic page.
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }
}
