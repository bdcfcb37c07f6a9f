/*
 * Checks how StartActivity behaves at launch: the one-time privacy consent dialog, quitting on
 * decline, the policy links, the splash image download and countdown, and where a click on the
 * splash ad leads. Each test launches StartActivity against the backend and reads the intents it
 * started through Robolectric's shadow. The next helper waits for the first intent and removes it.
 * Splash ads come from a page config stored under AppRoutes.miroPageKey("21", "0") and an image
 * cached in the app's external assets dir. cachedSplash sets up both and waits until the banner
 * can be clicked. follow then clicks it and splits the started intents into the main page and the
 * screen opened on top.
 */
package com.solbefen.taobuting.ui.main

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.AppRoutes
import backend.BackendServer
import backend.FileRoutes
import backend.Store
import com.jalronex.library.constants.Const
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.h5_webview.MallH5Activity
import com.solbefen.taobuting.ui.short_live.ShortLivePagerActivity
import com.solbefen.taobuting.ui.short_live.ShortVideoPicDetailActivity
import com.solbefen.taobuting.ui.short_live.issue.ShortVideoIssueActivity
import com.telrilor.live.LiveActivity
import com.telrilor.live.utils.LiveConstants
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.security.Permission
import java.time.Duration
import testutil.startBackend
import testutil.waitFor

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Backend path of the splash image. Its served bytes fill the cache file in cachedSplash and
     * give the expected size in the download test.
     */
    private val splashPath = "/files/splash/splash_ad_1.png"
    /**
     * The file the splash image is downloaded to. When it exists, a launch shows the banner.
     */
    private val cached get() = File(app.getExternalFilesDir("assets"), "splash_ad_1.png")

    @Before
    fun setUp() {
        startBackend()
    }

    private fun launch(): StartActivity =
        Robolectric.buildActivity(StartActivity::class.java, Intent(app, StartActivity::class.java)).setup().get()

    private fun next(start: StartActivity): Intent {
        // The first activity can start after work that finishes later, hence the wait.
        // nextStartedActivity then removes it from the queue.
        waitFor { shadowOf(start).peekNextStartedActivity() != null }
        return shadowOf(start).nextStartedActivity
    }

    /** A cached splash image whose link is [link], its StartActivity waiting with the banner shown. */
    private fun cachedSplash(link: String): StartActivity {
        // Consent is given in advance so this launch skips the privacy dialog.
        MMKV.defaultMMKV().encode("privatePolicy", "1")
        val image = mapOf("url" to BackendServer.url(splashPath), "link" to link)
        Store.put(AppRoutes.miroPageKey("21", "0"), mapOf("pageConfig" to listOf(
            mapOf("type" to "image_carousel_fill", "dataField" to mapOf("imageList" to listOf(image))))))
        // Writing the cached file first makes this launch show the banner instead of only
        // downloading it.
        cached.writeBytes(FileRoutes.files()[splashPath]!!)
        val start = launch()
        waitFor { bannerItem(start.findViewById(R.id.banner)) != null }
        return start
    }

    private fun bannerItem(v: View): View? {
        // Searches depth first for the first shown view that has a click listener, which is the
        // clickable banner page. Returns null while there is none.
        if (v.isShown && v.hasOnClickListeners()) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) bannerItem(v.getChildAt(i))?.let { return it }
        return null
    }

    /** Clicks the splash ad with [link]; answers the screen opened on top of the main page. */
    private fun follow(link: String): Pair<StartActivity, Intent?> {
        val start = cachedSplash(link)
        bannerItem(start.findViewById(R.id.banner))!!.performClick()
        // the most recently started comes first
        val started = generateSequence { shadowOf(start).nextStartedActivity }.toList().reversed()
        assertEquals(MainPageActivity::class.java.name, started[0].component!!.className)
        return start to started.getOrNull(1)
    }

    @Test
    fun firstLaunchAsksForPrivacyConsentOnce() {
        // With no privatePolicy in MMKV, the dialog is shown and nothing starts until the user
        // agrees.
        Store.put(AppRoutes.miroPageKey("21", "0"), mapOf("pageConfig" to emptyList<Any>()))
        val start = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val text = dialog.findViewById<TextView>(R.id.content_text).text.toString()
        assertTrue(text, text.contains("《用户协议》") && text.contains("《隐私政策》"))
        assertNull(shadowOf(start).peekNextStartedActivity())

        // Agreeing closes the dialog, saves privatePolicy as 1 and goes on to the main page.
        dialog.findViewById<View>(R.id.llAgree).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("1", MMKV.defaultMMKV().decodeString("privatePolicy"))
        assertEquals(MainPageActivity::class.java.name, next(start).component!!.className)

        val again = launch()
        // Still only one dialog has ever been shown, because the second launch reads the saved
        // consent and moves straight on.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertEquals(MainPageActivity::class.java.name, next(again).component!!.className)
    }

    @Test
    fun declineEndsTheProcessWithoutConsent() {
        val start = launch()
        // Holds the status passed to System.exit. It stays null if no exit is asked for.
        var exitStatus: Int? = null
        // This security manager allows every permission but intercepts exit. It records the status
        // and throws instead of letting the exit happen.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit $status")
            }
        })
        try {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.llCancel).performClick()
        } finally {
            // Removed in finally so later code runs without it even when the click throws.
            System.setSecurityManager(null)
        }
        assertEquals(0, exitStatus)
        // Declining saves no consent. After idling, no screen has been started.
        assertNull(MMKV.defaultMMKV().decodeString("privatePolicy"))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(start).peekNextStartedActivity())
    }

    @Test
    fun policyLinksOpenTheAgreementPages() {
        val start = launch()
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.content_text)
        // Pairs the dialog's clickable spans, in the order getSpans returns them, with the
        // agreement and privacy pages each must open.
        for ((span, page) in (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
            .zip(listOf("/h5/app-protocol.html?navigator=1", "/h5/appPrivacyAgreement.html?navigator=1"))) {
            span.onClick(text)
            val intent = shadowOf(start).nextStartedActivity
            assertEquals(MallH5Activity::class.java.name, intent.component!!.className)
            // The expected address is the H5 host followed by the page path, which carries
            // navigator=1.
            assertEquals("https://app.example" + page, intent.getStringExtra("load_url"))
        }
    }

    @Test
    fun splashImageIsDownloadedThenShownWithSkip() {
        MMKV.defaultMMKV().encode("privatePolicy", "1")
        val first = launch()
        // The first launch has no cached image, so it downloads the file. The wait ends once the
        // cache holds every byte the backend serves.
        waitFor { cached.length() == FileRoutes.files()[splashPath]!!.size.toLong() }
        assertEquals(MainPageActivity::class.java.name, next(first).component!!.className)
        // The first launch moves on to the main page without ever showing the banner.
        assertFalse(first.findViewById<View>(R.id.banner).isShown)

        val second = launch()
        // The second launch finds the cached image, so it shows the banner and the skip control
        // and does not move on yet.
        waitFor { second.findViewById<View>(R.id.ll_skip).isShown }
        assertTrue(second.findViewById<View>(R.id.banner).isShown)
        val countdown = second.findViewById<TextView>(R.id.txt_skip).text.toString()
        // The label counts down whole seconds from at most 5, such as "5s 跳过".
        assertTrue(countdown, countdown.matches(Regex("[1-5]s 跳过")))
        assertNull(shadowOf(second).peekNextStartedActivity())
        // Skip leaves at once: the main page starts and the splash screen finishes.
        second.findViewById<View>(R.id.ll_skip).performClick()
        assertEquals(MainPageActivity::class.java.name, next(second).component!!.className)
        assertTrue(second.isFinishing)
    }

    @Test
    fun adWithoutLinkIgnoresClicksUntilTheCountdownEnds() {
        // With an empty link, the click does nothing: 3 s after it, still nothing has started.
        val start = cachedSplash("")
        bannerItem(start.findViewById(R.id.banner))!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(shadowOf(start).peekNextStartedActivity())
        // One more second, 4 s in all since the click, lets the countdown end and the main page
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(MainPageActivity::class.java.name, next(start).component!!.className)
    }

    @Test
    fun appLinksOpenNativeScreens() {
        // Each entry pairs a link with the screen it must open and a check of that screen's
        // extras. The expected extras are live number 8001, id 4001 inside the posts JSON,
        // short_video_id 4002 and reference topic.
        val links = listOf<Triple<String, Class<*>, (Intent) -> Boolean>>(
            Triple("https://m.example/pages/live/live?number=8001", LiveActivity::class.java) { it.getStringExtra(LiveConstants.LIVE_NUM) == "8001" },
            Triple("/pages-video/detail/detail?id=4001", ShortLivePagerActivity::class.java) { it.getStringExtra("posts")!!.contains("\"4001\"") },
            Triple("/pages-video/detail-picture/detail-picture?id=4002", ShortVideoPicDetailActivity::class.java) { it.getStringExtra("short_video_id") == "4002" },
            Triple("/pages-video/add/add?reference=topic", ShortVideoIssueActivity::class.java) { it.getStringExtra("reference") == "topic" })
        for ((link, screen, extras) in links) {
            // follow has already asserted that the main page started first. second is the screen
            // opened on top of it.
            val opened = follow(link).second!!
            assertEquals(link, screen.name, opened.component!!.className)
            assertTrue(link, extras(opened))
        }
    }

    @Test
    fun tabLinkChoosesTheMainTab() {
        // A main-page link with type=3 opens no extra screen. It saves the community tab as the
        // main page choice and finishes the splash screen.
        val (start, opened) = follow("/pages-main/index/index?type=3")
        assertNull(opened)
        assertEquals(MainPageActivity.tabFragmentCommunity, MMKV.defaultMMKV().decodeString("sp_main_page_check_item"))
        assertTrue(start.isFinishing)
    }

    @Test
    fun otherLinksOpenH5Pages() {
        // A goods link is mapped to a product page, so /pages/goods/detail?id=3001 becomes hostH5
        // + /h5/product-detail.html?id=3001. Other relative paths go under hostH5 + /h5, and full
        // URLs are passed through unchanged.
        val links = mapOf(
            "/pages/goods/detail?id=3001" to Const.hostH5 + "/h5/product-detail.html?id=3001",
            "/activity/spring.html?from=splash" to Const.hostH5 + "/h5/activity/spring.html?from=splash",
            "https://shop.example/page.html?x=1" to "https://shop.example/page.html?x=1")
        for ((link, url) in links) {
            val opened = follow(link).second!!
            assertEquals(MallH5Activity::class.java.name, opened.component!!.className)
            assertEquals(url, opened.getStringExtra("load_url"))
        }
    }
}
