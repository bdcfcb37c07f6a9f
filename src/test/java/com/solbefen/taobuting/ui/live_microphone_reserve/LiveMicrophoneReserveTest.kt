/*
 * Tests signing up for an automatic mic-link activity from its own screen, against the test
 * backend with anchor 10001 logged in. Rows are found by their shown title, and the enrolment is
 * checked both on screen and in the live.enrolls table of the Store. The sign-up form needs both
 * fields filled and reports refusals from the server as toasts. Separate screens for the history
 * and the rules are opened from this one by their started intents.
 */
package com.solbefen.taobuting.ui.live_microphone_reserve

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import backend.Store
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.live_microphone_reserve.history.LiveMicrophoneReserveHistoryActivity
import com.solbefen.taobuting.ui.live_microphone_reserve.rule.LiveMicrophoneReserveRuleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testutil.*

/** Job 59: enroll in an auto-mic activity (the screen no menu reaches; opened by its own intent). */
@RunWith(RobolectricTestRunner::class)
class LiveMicrophoneReserveTest {
    private lateinit var activity: LiveMicrophoneReserveActivity

    @Before
    fun setUp() {
        startBackend()
        loginAnchor("10001")
        // The screen is opened only after login, and the test then waits for the seeded activity
        // title to load.
        activity = Robolectric.buildActivity(LiveMicrophoneReserveActivity::class.java).setup().get()
        waitFor { activity.shownText("周末好物连麦夜") != null }
    }

    // Climbs three parents from the title text to the whole row, so it relies on the depth of the
    // row layout.
    private fun row(title: String) = activity.shownText(title)!!.parent.parent.parent as View

    // This anchor's enrolment for activity 301, or null if there is none.
    private fun myEnrollment() = Store.table<Map<String, Any?>>("live.enrolls").values
        .firstOrNull { it["activityId"] == "301" && it["anchorId"] == "1" }

    private fun signUp(name: String, family: String) {
        activity.shownView<EditText>(R.id.edt_name)!!.setText(name)
        activity.shownView<EditText>(R.id.edt_family)!!.setText(family)
        // 450 ms leaves a margin over the 400 ms guard.
        Thread.sleep(450) // the button ignores a second tap within 400 ms
        activity.shownView<View>(R.id.txt_submit)!!.performClick()
    }

    @Test
    fun enrollInAnAutoMicActivity() {
        // An activity that has not started offers no sign-up.
        assertEquals("未开始", row("新主播连麦交流会").findViewById<TextView>(R.id.txt_reserve).text)
        val open = row("周末好物连麦夜").findViewById<TextView>(R.id.txt_reserve)
        assertEquals("立即报名", open.text)
        // The count shows enrolled over upper limit.
        assertEquals("2/10", row("周末好物连麦夜").findViewById<TextView>(R.id.txt_count).text)
        open.performClick()
        signUp("小李", "测试家族")
        waitFor { myEnrollment() != null }
        assertEquals("测试家族", myEnrollment()!!["familyName"])
        // The row's status changes to approved once the enrolment is saved.
        waitFor { activity.shownText("已通过") != null }
        assertEquals("报名成功，请按时参加连麦", ShadowToast.getTextOfLatestToast())
    }

    /** The bar's fill counts past the bar's default scale of 100. */
    @Test
    fun enrolmentBarFillsToTheCountOfABigActivity() {
        // Raising the upper limit and adding 148 enrolments to the 2 already there gives 150 of
        // 300.
        Store.table<MutableMap<String, Any?>>("live.activities")["301"]!!["upper"] = 300
        repeat(148) { Store.table<Map<String, Any?>>("live.enrolls")["big$it"] = mapOf("id" to "big$it", "activityId" to "301") }
        // The screen is opened again because the one from setUp loaded the old numbers.
        activity = Robolectric.buildActivity(LiveMicrophoneReserveActivity::class.java).setup().get()
        waitFor { activity.shownText("150/300") != null }
        // A progress of 150 only holds if the bar's maximum was raised from its default of 100,
        // which would otherwise clamp it.
        assertEquals(150, row("周末好物连麦夜").findViewById<ProgressBar>(R.id.progress_bar).progress)
    }

    @Test
    fun nameAndFamilyAreNeeded() {
        row("周末好物连麦夜").findViewById<View>(R.id.txt_reserve).performClick()
        signUp("", "测试家族")
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())
        // A family name of one space is treated as empty.
        signUp("小李", " ")
        assertEquals("请输入家族名称", ShadowToast.getTextOfLatestToast())
        assertEquals(null, myEnrollment())
    }

    @Test
    fun aSecondSignUpIsRefusedWithTheServersReason() {
        row("周末好物连麦夜").findViewById<View>(R.id.txt_reserve).performClick()
        // Enrols directly through the API with a different family name, so the sign-up from the
        // screen is a second one.
        call("POST", "/api/tbt-mall-front-api/grapher/MLVB/enrollAutomaticActivity", tokenOf("10001"),
            """{"activityId":301,"name":"小李","familyName":"别的家族"}""")
        signUp("小李", "测试家族")
        waitFor { ShadowToast.getTextOfLatestToast() == "您已报名该活动" }
        // The refused second sign-up must leave the first family name in place.
        assertEquals("别的家族", myEnrollment()!!["familyName"])
    }

    @Test
    fun historyAndRules() {
        activity.findViewById<View>(R.id.title_bar_right).performClick()
        // The history screen is built from the intent the title bar button started.
        val history = Robolectric.buildActivity(LiveMicrophoneReserveHistoryActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        waitFor { history.shownText("上周连麦挑战赛") != null }
        assertNotNull(history.shownText("已连麦"))

        activity.findViewById<View>(R.id.ll_rule).performClick()
        val rules = Robolectric.buildActivity(LiveMicrophoneReserveRuleActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        // The rules text is checked by its opening words.
        waitFor { rules.findViewById<TextView>(R.id.txt_content).text.startsWith("1. 自动连麦活动需提前报名") }
    }
}
