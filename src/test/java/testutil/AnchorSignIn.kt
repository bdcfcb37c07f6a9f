package testutil

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.FileRoutes
import com.luck.picture.lib.R as PR
import com.luck.picture.lib.adapter.PictureImageGridAdapter
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.utils.DoubleUtils
import com.netease.nimlib.sdk.chatroom.ChatRoomHub
import com.telrilor.live.bean.LiveAnchorInfoBean
import com.tencent.mmkv.MMKV
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rxhttp.RxHttp
import java.time.Duration

/**
 * Logs the user in as the app's login does (logIn), then (withAnchorKeys) stores the anchor id and
 * number as the Mine tab does from GET grapher/anchorInfo/findAnchorInfoByUid.
 */
fun signInAnchor(uid: String = "10001", withAnchorKeys: Boolean = true) {
    logIn(uid)
    if (!withAnchorKeys) {
        MMKV.defaultMMKV().removeValuesForKeys(arrayOf("sp_anchor_id", "sp_anchor_number"))
        return
    }
    val anchor = RxHttp.get("/api/tbt-mall-front-api/grapher/anchorInfo/findAnchorInfoByUid/%s", uid)
        .asBaseResponse(LiveAnchorInfoBean::class.java).blockingFirst()
    MMKV.defaultMMKV().encode("sp_anchor_id", anchor.id)
    MMKV.defaultMMKV().encode("sp_anchor_number", anchor.number)
}

/** The anchor's device: backend data and chat rooms fresh, camera / microphone / storage allowed, the anchor logged in. */
fun anchorDevice(uid: String = "10001", withAnchorKeys: Boolean = true) {
    startBackend()
    ChatRoomHub.reset()
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )
    signInAnchor(uid, withAnchorKeys)
}

/**
 * Taps a view that opens the gallery. The picker ignores an opening within 600 ms of the previous one
 * on the device's uptime clock, which restarts for every test: the last opening is forgotten and the
 * clock runs on first.
 */
fun tapToOpenGallery(view: View) {
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    passTime(1_000)
    view.performClick()
}

/** What the user does in the open gallery: picks a photo the device took. */
fun pickPhotoInGallery(name: String = "cover.png") = chooseInGallery(TestMediaStore.add(name, FileRoutes.png(1080, 1440, 0x3366CC)).path)

/**
 * What the user does in the open gallery over the device's album (TestMediaStore): allows it to read the album and
 * taps each of those files, or, where the gallery shows check boxes, checks each and confirms; the gallery closes.
 */
fun chooseInGallery(vararg paths: String) {
    TestMediaStore.install()
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    val gallery = launch(PictureSelectorSupporterActivity::class.java, waitForStarted(PictureSelectorSupporterActivity::class.java))
    val list = gallery.findViewById<RecyclerView>(PR.id.recycler)
    val media = list.adapter as PictureImageGridAdapter
    fun row(path: String) = media.data.indexOfFirst { it.realPath == path }.takeIf { it >= 0 }?.let { list.rowAt(it + if (media.isDisplayCamera) 1 else 0) }
    waitFor { paths.all { row(it) != null } }
    val taps = paths.map { path -> row(path)!!.let { it.findViewById<View>(PR.id.btnCheck).takeIf(View::isShown) ?: it } }
    taps.forEach { it.performClick() }
    if (taps.any { it.id == PR.id.btnCheck }) gallery.findViewById<View>(PR.id.ps_complete_select).performClick()
    waitFor { gallery.isFinishing }
}

/** A user's pause between two taps (buttons ignore taps that follow within 0.5 s of wall-clock time). */
fun pause() = Thread.sleep(600)

/** Lets the main looper's clock run on (timers, delayed posts). */
fun passTime(ms: Long) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}

/** The row view at that adapter position, after laying the list out as a 1080 x 2400 screen would. */
fun RecyclerView.rowAt(position: Int): View? {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 2400)
    return findViewHolderForAdapterPosition(position)?.itemView
}

/** Waits for the next activity the context starts whose class is cls, skipping others it started before. */
fun Activity.waitForStarted(cls: Class<*>): Intent {
    var found: Intent? = null
    waitFor {
        while (found == null) {
            val next = shadowOf(this).nextStartedActivity ?: break
            if (next.component?.className == cls.name) found = next
        }
        found != null
    }
    return found!!
}

/** The shown TextView under this view whose text contains that text (exact: is that text), or null. */
fun View.shownText(text: String, exact: Boolean = false): TextView? {
    if (!isShown) return null
    if (this is TextView && (if (exact) this.text.toString() == text else this.text.toString().contains(text))) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).shownText(text, exact)?.let { return it }
    return null
}
