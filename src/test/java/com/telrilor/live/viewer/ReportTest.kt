/*
 * Robolectric tests of reporting a live room and of the report history screen. A viewer picks a
 * reason from the room's more menu, which starts the submit screen. There the viewer adds a
 * gallery photo and text and submits, and the stored complaint row and the history list are then
 * checked. Reporting without a picture and an empty history are also covered.
 */
package com.telrilor.live.viewer

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.telrilor.live.R
import com.telrilor.live.ui.report.LiveReportSubmitActivity
import com.telrilor.live.ui.report.ReportHistoryRecordActivity
import com.telrilor.live.ui.report.model.ReportData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testutil.click
import testutil.clickShownText
import testutil.closeScreens
import testutil.lastLiveController
import testutil.launch
import testutil.liveRoom
import testutil.logIn
import testutil.pickPhotoInGallery
import testutil.rowAt
import testutil.shownText
import testutil.shownView
import testutil.startBackend
import testutil.tapToOpenGallery
import testutil.waitFor
import testutil.waitForStarted
import testutil.watchLiveRoom

/** Job 69: report a live room from its more menu, then see the report in the history. */
@RunWith(RobolectricTestRunner::class)
class ReportTest {
    @Before
    fun setUp() {
        startBackend()
        // Camera and storage permissions are granted up front, so the gallery pick is not stopped
        // by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        logIn("10002")
    }

    @After
    fun tearDown() = closeScreens()

    @Test
    fun reportLiveRoomAndSeeItInHistory() {
        val view = watchLiveRoom("小美的好物分享")
        // The more menu and the report sheets are found through the live activity itself, which
        // lastLiveController holds.
        val live = lastLiveController!!.get()
        view.click(R.id.img_more)
        waitFor { live.shownView<View>(R.id.ll_report) != null }
        live.shownView<View>(R.id.ll_report)!!.performClick()
        waitFor { live.shownText("辱骂、中伤、诽谤他人") != null }
        live.clickShownText("辱骂、中伤、诽谤他人")
        live.shownView<View>(R.id.txt_submit)!!.performClick()
        // Submitting the reason starts the submit screen; the recorded intent is launched so the
        // test can drive it.
        val submit = launch(LiveReportSubmitActivity::class.java, waitForStarted(LiveReportSubmitActivity::class.java))
        tapToOpenGallery(submit.findViewById<RecyclerView>(R.id.recycler_view).rowAt(0)!!)
        pickPhotoInGallery()
        // After the photo pick, the picture list grows from one row to two.
        waitFor { submit.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 2 }
        submit.findViewById<EditText>(R.id.edt_content).setText("主播骂人")
        submit.click(R.id.txt_submit)
        waitFor { submit.isFinishing }
        // single() also asserts that exactly one complaint was stored.
        val row = Store.table<Map<String, Any?>>("complaints").values.single()
        // The chosen reason is stored as type "Insult", the target as "LiveBroadcast", and the
        // room's number as the reported id.
        assertEquals(listOf("Insult", "LiveBroadcast", liveRoom("小美的好物分享")["number"], "主播骂人"),
            listOf(row["complaintType"], row["targetType"], row["reportId"], row["content"]))
        // The picture field holds the uploaded file's path, which contains "/complain-".
        assertTrue(row["reportPicture"].toString().contains("/complain-"))
        val history = launch(ReportHistoryRecordActivity::class.java)
        waitFor { history.shownText("主播骂人") != null }
        assertNotNull(history.shownText("辱骂、中伤、诽谤他人"))
        // The new report is listed with the in-progress state marker.
        assertTrue(history.shownView<View>(R.id.txt_state_ing) != null)
    }

    /** Submitting without a picture only asks for one. */
    @Test
    fun reportNeedsAPicture() {
        // The submit screen is opened directly with the first report reason, target "1" and type
        // LiveBroadcast, and no picture is chosen.
        val submit = launch(LiveReportSubmitActivity::class.java, Intent()
            .putExtra("report_type", ReportData().getReportTypeList()[0]).putExtra("targetId", "1").putExtra("targetType", "LiveBroadcast"))
        submit.findViewById<EditText>(R.id.edt_content).setText("违法")
        submit.click(R.id.txt_submit)
        // Only a toast asks for a picture; nothing is stored, and the screen stays open.
        assertEquals("请上传举报图片", ShadowToast.getTextOfLatestToast())
        assertTrue(Store.table<Any>("complaints").isEmpty())
        assertFalse(submit.isFinishing)
    }

    @Test
    fun emptyHistorySaysSo() {
        val history = launch(ReportHistoryRecordActivity::class.java)
        // With no complaints stored, the history shows its empty text.
        waitFor { history.shownText("暂无举报记录") != null }
    }
}
