/*
 * Robolectric tests of a viewer's lucky bag flows. The tests join by sending the bag's keyword
 * comment or by liking, and they check the stored participants and claims through draw() and
 * joined(). The winner path runs from the draw through picking an address on the H5 address page
 * to submitting the claim. The non-winner path reads the winners list. The backend's
 * LiveRoutes.draw runs the draw at the point each test chooses.
 */
package com.telrilor.live.viewer

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.LiveRoutes
import backend.Store
import com.telrilor.live.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testutil.H5Page
import testutil.call
import testutil.click
import testutil.liveRoom
import testutil.logIn
import testutil.openedPage
import testutil.passTime
import testutil.roomScreen
import testutil.rowAt
import testutil.shownText
import testutil.shownView
import testutil.startBackend
import testutil.tapShown
import testutil.tokenOf
import testutil.waitFor
import testutil.watchLiveRoom

/** Job 70: join a lucky bag, win and claim it, or see who won. */
@RunWith(RobolectricTestRunner::class)
class LuckyDrawTest {
    @Before
    fun setUp() {
        startBackend()
        logIn("10002")
    }

    /**
     * Reads the prize's record straight from the backend's "live.draws" table; the !! fails the
     * test if the prize id is unknown.
     */
    private fun draw(prize: String) = Store.table<MutableMap<String, Any?>>("live.draws")[prize]!!
    /**
     * User numbers keyed in the record's participants map, or an empty set when no one has joined
     * yet.
     */
    private fun joined(prize: String) = (draw(prize)["participants"] as Map<*, *>?)?.keys.orEmpty()

    @Test
    fun joinByCommentingTheKeywordWinAndGiveTheAddress() {
        // The seeded room already has a lucky bag, whose id is stored under "luckDraw".
        val prize = liveRoom("小美的好物分享")["luckDraw"] as String
        val view = watchLiveRoom("小美的好物分享")
        passTime(1_000)
        view.click(R.id.lucy_draw_view)
        // Confirming opens the comment dialog already filled with the keyword "好物"; sending that
        // comment is what records the viewer as a participant.
        tapShown(R.id.txt_confirm)
        val input = ShadowDialog.getLatestDialog()
        assertEquals("好物", input.findViewById<EditText>(R.id.edit).text.toString())
        input.findViewById<View>(R.id.send_text).performClick()
        waitFor { "10002" in joined(prize) }
        // Once joined, tapping the bag view again shows the waiting-for-draw text instead of the
        // join prompt.
        view.click(R.id.lucy_draw_view)
        waitFor { roomScreen.shownText("已达成参与条件，等待开奖") != null }

        // The draw runs while the viewer is still in the room; having joined, 10002 wins, and the
        // dialog offers address entry.
        LiveRoutes.draw(prize)
        tapShown(R.id.txt_address)
        tapShown(R.id.edt_name)
        // Tapping the name field opens the H5 address list with source=luckybag. Calling its
        // selectAddress handler sends the chosen address back, which fills the dialog's name
        // field.
        val page = openedPage()
        assertTrue(page.endsWith("/h5/address-list.html?source=luckybag"))
        H5Page.call(H5Page.open(page).second, "selectAddress", """{"address":{"id":"a9","consigneeName":"王小明",
            "mobile":"13900000000","location":"浙江省,杭州市,西湖区","address":"文三路1号"}}""")
        waitFor { roomScreen.shownView<TextView>(R.id.edt_name)?.text.toString() == "王小明" }
        tapShown(R.id.txt_submit)
        // The claim is stored under the winner's number. The comma-separated location is split
        // into province, city and district, and the address id a9 is kept.
        waitFor { (draw(prize)["claims"] as Map<*, *>?)?.containsKey("10002") == true }
        val claim = (draw(prize)["claims"] as Map<*, *>)["10002"] as Map<*, *>
        assertEquals("王小明|13900000000|浙江省|杭州市|西湖区|文三路1号|a9",
            listOf("consignee", "mobile", "province", "city", "district", "address", "addressId").joinToString("|") { "${claim[it]}" })
    }

    @Test
    fun aViewerComingAfterTheDrawWhoDidNotWinSeesTheWinners() {
        val prize = liveRoom("小美的好物分享")["luckDraw"] as String
        // 10003 joins through the API before the draw, so 10003 wins, while 10002, who never
        // joined, gets the not-won dialog on entering.
        call("POST", "/api/tbt-mall-front-api/audience/drawPower/save/$prize", tokenOf("10003"), """{"userName":"阿强的店"}""")
        LiveRoutes.draw(prize)
        val view = watchLiveRoom("小美的好物分享")
        view.click(R.id.lucy_draw_view)
        waitFor { roomScreen.shownView<View>(R.id.txt_know) != null } // the not-won dialog
        // The winners list shows a count of 1, and its first row holds 10003's name.
        tapShown(R.id.txt_reward_people)
        waitFor { roomScreen.shownView<TextView>(R.id.txt_count)?.text.toString() == "1" }
        assertNotNull(roomScreen.shownView<RecyclerView>(R.id.recycler_view)!!.rowAt(0)!!.shownText("阿强的店"))
    }

    @Test
    fun aLikeJoinsALikeBag() {
        val room = liveRoom("阿强带你逛家居")
        val view = watchLiveRoom("阿强带你逛家居")
        // The bag is started after the viewer is already watching, so the bag view must appear
        // live rather than on room load.
        val prize = LiveRoutes.startLuckyDraw(room["number"] as String, "保温杯", null, 90, "", "0", 1)
        waitFor { view.findViewById<View>(R.id.lucy_draw_view).isShown }
        // For this bag, a like tap on dz_image is enough to join.
        view.click(R.id.dz_image)
        waitFor { "10002" in joined(prize) }
    }
}
