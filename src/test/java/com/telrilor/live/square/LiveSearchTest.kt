/*
 * Runs the live search page as user 10002 against a started backend. search launches the page and
 * submits a keyword. Results come back as anchor and room lists inside a ViewPager2, and past
 * keywords are kept in MMKV under sp_live_history. The tests check follows through the backend's
 * social routes, the room number handed to the started live activity, a page rebuilt after a
 * search, clearing the history and blank input.
 */
package com.telrilor.live.square

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.SocialRoutes
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.live_search.LiveSearchPageActivity
import com.telrilor.live.LiveActivity
import com.telrilor.live.utils.LiveConstants
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.click
import testutil.clickShownText
import testutil.launch
import testutil.liveRoom
import testutil.logIn
import testutil.rowAt
import testutil.shownText
import testutil.startBackend
import testutil.waitFor
import testutil.waitForStarted
import java.text.SimpleDateFormat

/** Job 62: searching anchors and live rooms (LiveSearchPageActivity, opened by the square's search bar). */
@RunWith(RobolectricTestRunner::class)
class LiveSearchTest {
    @Before
    fun setUp() {
        startBackend()
        logIn("10002")
    }

    private fun search(keyword: String): LiveSearchPageActivity {
        val page = launch(LiveSearchPageActivity::class.java)
        // The keyword is submitted through onEditorAction with the search action, the path the
        // keyboard's search key takes.
        page.findViewById<EditText>(R.id.edt_search).apply { setText(keyword) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return page
    }

    @Test
    fun searchFollowAnchorAndOpenRoom() {
        val page = search("花花")
        // The replay row shows its day as MM-dd in the default time zone, so the expected text is
        // built from the stored start time.
        val replayDay = SimpleDateFormat("MM-dd").format(liveRoom("花花的美妆课堂")["startTime"] as Long)
        waitFor { page.shownText("主播花花") != null && page.shownText("花花周末零食专场") != null && page.shownText(replayDay) != null }
        waitFor { page.findViewById<RecyclerView>(R.id.recycler_view_anchor).rowAt(0) != null }
        // Following from the first anchor row must record 10002 following 20003 in the backend,
        // and then swap the row to its followed state.
        page.findViewById<RecyclerView>(R.id.recycler_view_anchor).rowAt(0)!!.click(R.id.txt_no_follow)
        waitFor { SocialRoutes.follows("10002", "20003") }
        waitFor { page.findViewById<RecyclerView>(R.id.recycler_view_anchor).rowAt(0)!!.findViewById<View>(R.id.txt_followed).isShown }
        page.clickShownText("花花周末零食专场")
        // Tapping a room starts the live activity with the room's number as the LIVE_NUM extra.
        assertEquals(liveRoom("花花周末零食专场")["number"], waitForStarted(LiveActivity::class.java).getStringExtra(LiveConstants.LIVE_NUM))
    }

    @Test
    fun searchThatFindsNothingAfterOneWithResultsShowsOnlyTheEmptyView() {
        val page = search("小美")
        // Looked up again on each call and typed nullable, so the first wait can run before the
        // list exists.
        fun rooms() = page.findViewById<RecyclerView?>(R.id.recycler_view_room)
        waitFor { rooms()?.rowAt(0)?.shownText("小美的好物分享") != null }
        page.findViewById<EditText>(R.id.edt_search).apply { setText("没有这个人") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { rooms()!!.rowAt(0)?.shownText("没有找到相关内容") != null }
        // After a search with results, one with no match must leave exactly one row, the empty
        // view, with none of the old rows kept.
        assertEquals(1, rooms()!!.adapter!!.itemCount)
    }

    /** Rebuilt by the system (rotation, restore), the page still shows its results and "more anchors" still turns to them. */
    @Test
    fun searchOnARecreatedPage() {
        // Built through a controller so the same page can be recreated. searchHuahua reads the
        // current instance from the controller each time.
        val controller = Robolectric.buildActivity(LiveSearchPageActivity::class.java).setup()
        fun searchHuahua() = controller.get().apply {
            findViewById<EditText>(R.id.edt_search).apply { setText("花花") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            waitFor { findViewById<RecyclerView>(R.id.recycler_view_anchor).rowAt(0)?.shownText("主播花花") != null }
        }
        searchHuahua()
        controller.recreate()
        val page = searchHuahua()
        // txt_more_anchor must still move the pager to page 1 on the rebuilt instance.
        page.click(R.id.txt_more_anchor)
        assertEquals(1, page.findViewById<ViewPager2>(R.id.view_pager2).currentItem)
    }

    @Test
    fun historyIsKeptThenCleared() {
        search("小美")
        // A search stores its keyword in this MMKV set, and a later page shows it as a chip in
        // layout_float.
        waitFor { MMKV.defaultMMKV().decodeStringSet("sp_live_history") == setOf("小美") }
        val page = launch(LiveSearchPageActivity::class.java)
        val chips = page.findViewById<ViewGroup>(R.id.layout_float)
        waitFor { chips.shownText("小美") != null }
        page.click(R.id.img_delete_history)
        assertEquals(0, chips.childCount)
        // Clearing removes every chip at once and deletes the key, so the read returns null, not
        // an empty set.
        assertNull(MMKV.defaultMMKV().decodeStringSet("sp_live_history"))
    }

    @Test
    fun blankKeywordKeepsHistoryView() {
        // A keyword of only spaces counts as blank: the history stays visible, the pager stays
        // GONE, and nothing is stored.
        val page = search("   ")
        waitFor { true }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ll_history).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.view_pager2).visibility)
        assertNull(MMKV.defaultMMKV().decodeStringSet("sp_live_history"))
    }
}
