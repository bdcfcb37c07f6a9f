package testutil

import android.Manifest
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Auth
import com.google.gson.Gson
import com.jalronex.library.bean.user.UserInfoData
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.sdk.chatroom.ChatRoomHub
import com.telrilor.live.bean.LiveAnchorInfoBean
import com.tencent.mmkv.MMKV
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rxhttp.RxHttp
import java.io.File
import java.time.Duration

/**
 * Logs the user in as the app does: a token the replacement issued, then what LoginViewModel /
 * LoginSuccessEvent store from GET user/info, then (withAnchorKeys) the anchor id and number that
 * the Mine tab stores from GET grapher/anchorInfo/findAnchorInfoByUid.
 */
fun signInAnchor(uid: String = "10001", withAnchorKeys: Boolean = true) {
    val token = Auth.issue(uid)
    val mmkv = MMKV.defaultMMKV()
    mmkv.encode("accessToken", token["access_token"] as String)
    mmkv.encode("refresh_token", token["refresh_token"] as String)
    val info = RxHttp.get("/api/tbt-mall-front-api/user/info").asClass(UserInfoData::class.java).blockingFirst()
    mmkv.encode("nickName", info.customerInfo?.name)
    mmkv.encode("uid", info.customerInfo?.id)
    mmkv.encode("avatar", info.customerInfo?.avatar)
    mmkv.encode("account", info.customerInfo?.account)
    mmkv.encode("sp_user_info_v2", Gson().toJson(info))
    if (!withAnchorKeys) return
    val anchor = RxHttp.get("/api/tbt-mall-front-api/grapher/anchorInfo/findAnchorInfoByUid/%s", uid)
        .asBaseResponse(LiveAnchorInfoBean::class.java).blockingFirst()
    mmkv.encode("sp_anchor_id", anchor.id)
    mmkv.encode("sp_anchor_number", anchor.number)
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

/** What the user does in the open gallery: picks one photo (a small PNG on the device). */
fun pickPhotoInGallery(name: String = "cover.png") {
    shadowOf(Looper.getMainLooper()).idle()
    val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
    file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    val media = LocalMedia().apply { path = file.absolutePath }
    SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
}

/** Lets the main looper's clock run on (timers, delayed posts). */
fun passTime(ms: Long) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}

/** The shown TextView under root whose text contains that text, or null. */
fun View.shownText(text: String): TextView? {
    if (!isShown) return null
    if (this is TextView && this.text.toString().contains(text)) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).shownText(text)?.let { return it }
    return null
}
