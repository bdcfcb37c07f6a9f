/*
 * Checks the H5 handlers that save media. Images and videos fetched from the local backend end up
 * in the TestMediaStore album, while a base64 data-URL image is written to the directory from
 * FileUtils.getImageDirPath. setUp serves a PNG and a video from FileRoutes and grants read and
 * write storage permission. Saving runs asynchronously, so outcomes are read from toasts and files
 * through waitFor.
 */
package com.solbefen.taobuting.ui.h5_webview

import android.Manifest
import android.os.Environment
import android.util.Base64
import backend.BackendServer
import backend.FileRoutes
import com.jalronex.library.utils.FileUtils
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testutil.H5Page
import testutil.TestMediaStore
import testutil.startBackend
import testutil.waitFor
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [H5Page.Recorder::class])
class H5SaveMediaTest {

    /**
     * Holds 20,000 bytes cycling 0 to 250 (byte 251 is 0 again), so a byte-by-byte comparison of
     * the saved copy shows any truncation or reordering.
     */
    private val video = ByteArray(20_000) { (it % 251).toByte() }

    @Before
    fun setUp() {
        startBackend()
        TestMediaStore.install()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        FileRoutes.files()["/files/media/a.png"] = FileRoutes.png(120, 90, 0x33AA66)
        FileRoutes.files()["/files/media/v1.mp4"] = video
    }

    @Test
    fun job76_imagesVideosAndBase64ImagesAreSavedToTheAlbum() {
        val (_, web) = H5Page.open()
        val img = H5Page.call(web, "downloadImg", JSONObject().put("url", BackendServer.url("/files/media/a.png")))
        assertEquals("downloadImg", H5Page.answer(web, img))
        waitFor { TestMediaStore.album(Environment.DIRECTORY_PICTURES).isNotEmpty() }
        waitFor { ShadowToast.getTextOfLatestToast() == "图片保存成功" }

        val mp4 = H5Page.call(web, "videoDownload", JSONObject().put("videoUrl", BackendServer.url("/files/media/v1.mp4")))
        // Unlike the other handlers, videoDownload replies "1" rather than its own name.
        assertEquals("1", H5Page.answer(web, mp4))
        waitFor { TestMediaStore.album(Environment.DIRECTORY_MOVIES).any { it.name == "v1.mp4" } }
        // single() also asserts that exactly one video was saved to the movies album.
        assertArrayEquals(video, TestMediaStore.album(Environment.DIRECTORY_MOVIES).single().readBytes())

        val png = FileRoutes.png(10, 10, 0xFF0000)
        // Resetting the toasts keeps the image's earlier success toast from satisfying the next
        // wait.
        ShadowToast.reset()
        val b64 = H5Page.call(web, "downloadBase64Img",
            JSONObject().put("url", "data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP)))
        assertEquals("downloadBase64Img", H5Page.answer(web, b64))
        waitFor { ShadowToast.getTextOfLatestToast() == "图片保存成功" }
        // The decoded image lands in the image directory rather than the album, and it must be the
        // only PNG there and equal to the encoded bytes.
        val saved = File(FileUtils.getImageDirPath()).listFiles()!!.single { it.name.endsWith(".png") }
        assertArrayEquals(png, saved.readBytes())
    }

    @Test
    fun videoDownloadTellsWhyNothingNewWasSaved() {
        val (_, web) = H5Page.open()
        // Each download resets the toasts first, so each wait sees only the toast of its own call.
        fun download(url: String, tip: String) {
            ShadowToast.reset()
            H5Page.call(web, "videoDownload", JSONObject().put("videoUrl", url))
            waitFor { ShadowToast.getTextOfLatestToast() == tip }
        }
        // The order matters. An empty URL and a file missing on the backend fail with different
        // toasts. The first real download succeeds with the same success text the image save uses.
        // The repeated one is refused because v1.mp4 already exists.
        download("", "下载失败")
        download(BackendServer.url("/files/media/gone.mp4"), "视频保存失败")
        download(BackendServer.url("/files/media/v1.mp4"), "图片保存成功")
        download(BackendServer.url("/files/media/v1.mp4"), "视频已存在")
    }

    @Test
    fun brokenBase64ImageIsReported() {
        val (_, web) = H5Page.open()
        // Text that is not valid base64 after the data-URL prefix ends in the image-save failure
        // toast.
        H5Page.call(web, "downloadBase64Img", JSONObject().put("url", "data:image/png;base64,@@not base64@@"))
        waitFor { ShadowToast.getTextOfLatestToast() == "图片保存失败" }
    }
}
