package com.solbefen.taobuting.ui.short_live

import android.view.View
import android.widget.TextView
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.short_live.adapter.ShortTabTopicAdapter
import com.solbefen.taobuting.ui.short_live.adapter.ShortVideoListAdapter
import com.solbefen.taobuting.ui.main.MainPageActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.startBackend
import testutil.waitFor

@RunWith(RobolectricTestRunner::class)
class CommunityFeedTest {

    @Before
    fun setUp() {
        startBackend()
    }

    /** Job 31: the Community tab shows the category tabs, the topic strip and the published posts. */
    @Test
    fun communityTabShowsTabsTopicsAndPosts() {
        val main = Robolectric.buildActivity(MainPageActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ll_tab_community).performClick()
        lateinit var page: MainShortLivePageFragment
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<MainShortLivePageFragment>().firstOrNull()?.also { page = it } != null }
        waitFor { page.fragmentList.size == 6 }
        val list = page.fragmentList[0].mBinding.recyclerView
        waitFor { (list.adapter as ShortVideoListAdapter).dataLists.size == 4 }
        val posts = (list.adapter as ShortVideoListAdapter).dataLists
        assertEquals(listOf("4004", "4003", "4002", "4001"), posts.map { it.id })
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("早餐这样吃", first.findViewById<TextView>(R.id.txt_title).text.toString())
        val topics = page.mBinding.recyclerViewTopic.adapter as ShortTabTopicAdapter
        waitFor { topics.dataLists.size == 4 }
        assertEquals("夏日护肤心得", topics.dataLists[0].name)
        assertEquals("-100", topics.dataLists[3].id)
    }
}
