/*
 * Tests the in-app update flow: a newer version offered from the main page is downloaded and
 * handed to the installer, the settings page reports when the app is already current, and a forced
 * update cannot be dismissed. publish rewrites the backend's stored Android version record, and
 * optionally stores the APK bytes, before the screen under test asks for it. Install permission is
 * granted on the package manager shadow so the download path proceeds.
 */
package com.solbefen.taobuting.ui.h5_webview

import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.AppRoutes
import backend.BackendServer
import backend.FileRoutes
import backend.Store
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.main.MainPageActivity
import com.solbefen.taobuting.ui.setting.SettingActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testutil.startBackend
import testutil.waitFor
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateAppTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startBackend()
    }

    /**
     * Copies the stored version record into a new map before changing it, then stores the copy
     * back under the same key.
     */
    private fun publish(versionCode: String, force: Boolean = false, upload: Boolean = true) {
        // 64 KiB of bytes counting 0 to 255 and wrapping, so a truncated or reordered download
        // fails the byte comparison.
        val apk = ByteArray(64 * 1024) { it.toByte() }
        // With upload false the record still points at this path, but no file is served there.
        if (upload) FileRoutes.files()["/files/apk/tbt-$versionCode.apk"] = apk
        val version = LinkedHashMap(Store.get<Map<String, Any?>>(AppRoutes.VERSION_ANDROID))
        version["versionCode"] = versionCode
        version["changeLog"] = "修复若干问题"
        version["forceUpdate"] = force
        version["downloadUrl"] = BackendServer.url("/files/apk/tbt-$versionCode.apk")
        Store.put(AppRoutes.VERSION_ANDROID, version)
    }

    @Test
    fun job6_newerVersionIsDownloadedAndInstalled() {
        publish("10134")
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val main = Robolectric.buildActivity(MainPageActivity::class.java).setup().get()
        // The update dialog appears only after the version check returns, so its view is polled
        // for.
        waitFor { main.findViewById<View>(R.id.txt_update) != null }
        assertEquals("修复若干问题", main.findViewById<TextView>(R.id.txt_content).text.toString())
        // Drains intents started during setup, so the next one read is the installer intent.
        while (shadowOf(app).nextStartedActivity != null) Unit

        main.findViewById<View>(R.id.txt_update).performClick()
        // The APK is expected under the app's external files apk folder, named after the version
        // code.
        val apk = File(app.getExternalFilesDir("apk"), "10134.apk")
        var install: Intent? = null
        waitFor { install = shadowOf(app).nextStartedActivity; install != null }
        assertArrayEquals(FileRoutes.files()["/files/apk/tbt-10134.apk"], apk.readBytes())
        // The installer intent must carry the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install!!.type)
    }

    @Test
    fun job6_settingsVersionRowSaysTheAppIsNewest() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.ll_version).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
        // No update dialog view may exist on the settings screen.
        assertNull(setting.findViewById(R.id.txt_update))
    }

    @Test
    fun forcedUpdateCannotBeSkippedAndAFailedDownloadIsReported() {
        publish("10200", force = true, upload = false)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val main = Robolectric.buildActivity(MainPageActivity::class.java).setup().get()
        waitFor { main.findViewById<View>(R.id.txt_update) != null }
        // The dismiss button is hidden for a forced update.
        assertEquals(View.GONE, main.findViewById<View>(R.id.txt_dismiss).visibility)
        // Back must leave the forced update dialog on screen.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.txt_update).visibility)

        main.findViewById<View>(R.id.txt_update).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The toast shows the backend's error text for the missing file.
        assertEquals("no file /files/apk/tbt-10200.apk", ShadowToast.getTextOfLatestToast())
    }
}
