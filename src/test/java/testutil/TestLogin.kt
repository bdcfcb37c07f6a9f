package testutil

import backend.Auth
import com.netease.nimlib.sdk.chatroom.ChatRoomHub
import com.solbefen.taobuting.ui.login.LoginPwActivity
import com.solbefen.taobuting.ui.login.LoginSuccessEvent
import com.tencent.mmkv.MMKV
import org.robolectric.Robolectric

/**
 * Logs the backend user [userId] in on the login screen (which first logs out whoever was in), as
 * the screen does when the login answer comes: MMKV accessToken/refresh_token from a token the
 * replacement issued (LoginViewModel's part), then the app's own LoginSuccessEvent (user info, uid,
 * the IM login) and the screen closes; waits until the IM has logged in. Returns the access token.
 */
fun logIn(userId: String): String {
    val screen = Robolectric.buildActivity(LoginPwActivity::class.java).setup()
    val tokens = Auth.issue(userId)
    val access = tokens["access_token"] as String
    MMKV.defaultMMKV().apply {
        encode("accessToken", access)
        encode("refresh_token", tokens["refresh_token"] as String)
    }
    LoginSuccessEvent(screen.get()) { screen.get().finish() }
    waitFor { screen.get().isFinishing && ChatRoomHub.loginAccount() == userId }
    screen.pause().stop().destroy()
    startedIntents() // the main page the login opens
    return access
}
