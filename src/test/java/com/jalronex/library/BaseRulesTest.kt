/*
 * Runs base-layer helpers under Robolectric and pins down their behaviour. singleClick drops
 * repeat clicks inside its interval, and numbers shorten to 万 or 亿 by truncating rather than
 * rounding. The URL helpers split query strings into maps and swap in a new host and port.
 */
package com.jalronex.library

import android.app.Application
import android.view.View
import com.blankj.utilcode.util.Utils
import com.jalronex.library.extensions.keepDotDecimalFormat
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.extensions.withFriendlyFormat
import com.jalronex.library.utils.NumberFormatUtils
import com.jalronex.library.utils.UrlParamsUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The base layer's rules: click throttling, number and URL-parameter formatting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseRulesTest {

    @Test
    fun singleClickIgnoresClicksWithinTheInterval() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.singleClick(interval = 400) { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        // Waits 50 ms past the 400 ms interval on the real clock, so the third click counts.
        Thread.sleep(450)
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun friendlyNumbersUseWanAndYiAndTruncate() {
        Utils.init(RuntimeEnvironment.getApplication())
        assertEquals("9999", NumberFormatUtils.withFriendlyFormat("9999"))
        // 15999 is 1.5999万, cut to one decimal as 1.5 rather than rounded to 1.6; in the same way,
        // 356586879 drops to 3亿.
        assertEquals("1.5万", NumberFormatUtils.withFriendlyFormat("15999"))
        assertEquals("3亿", NumberFormatUtils.withFriendlyFormat("356586879"))
        // Input that is not a number comes back unchanged, and null becomes the empty string.
        assertEquals("12a", NumberFormatUtils.withFriendlyFormat("12a"))
        assertEquals("", NumberFormatUtils.withFriendlyFormat(null))
        assertEquals("1.5万", "15999".withFriendlyFormat())
        assertEquals("15.6", 15.6586f.keepDotDecimalFormat("#.#"))
    }

    @Test
    fun urlParametersAreParsedFromTheQuery() {
        // A key with an empty value, or with no "=" at all, maps to the empty string.
        val params = UrlParamsUtils.urlRequest("https://h5.example/live/live?number=88&title=&flag")
        assertEquals(mapOf("number" to "88", "title" to "", "flag" to ""), params)
        // Only the first "=" splits a pair, so a trailing "=" in the value is kept.
        assertEquals(mapOf("sign" to "YWI="), UrlParamsUtils.urlRequest("https://h5.example/pay?sign=YWI="))
        assertEquals(emptyMap<String, String>(), UrlParamsUtils.urlRequest("https://h5.example/index.html"))
        // The scheme and path are kept, while the host is replaced and the given port is added.
        assertEquals("https://127.0.0.1:8080/h5/a.html", UrlParamsUtils.replaceDomainAndPort("127.0.0.1", "8080", "https://h5.example/h5/a.html"))
    }
}
