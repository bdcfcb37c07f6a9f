package testutil

import backend.AppData
import backend.Auth
import backend.BackendServer
import com.tencent.mmkv.MMKV
import java.net.HttpURLConnection
import java.net.URL

/**
 * Logs the backend user [userId] in as the app's login does (LoginViewModel + LoginSuccessEvent):
 * MMKV accessToken/refresh_token from a token the replacement issued, then uid, nickName, avatar,
 * account and sp_user_info_v2 (the user/info answer). Returns the access token.
 */
fun logIn(userId: String): String {
    val tokens = Auth.issue(userId)
    val access = tokens["access_token"] as String
    val user = AppData.user(userId)!!
    val info = (URL(BackendServer.url("/api/tbt-mall-front-api/user/info")).openConnection() as HttpURLConnection).run {
        setRequestProperty("Authorization", "Bearer $access")
        inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }
    MMKV.defaultMMKV().apply {
        encode("accessToken", access)
        encode("refresh_token", tokens["refresh_token"] as String)
        encode("uid", userId)
        encode("nickName", user["name"] as String?)
        encode("avatar", user["avatar"] as String?)
        encode("account", user["account"] as String?)
        encode("sp_user_info_v2", info)
    }
    return access
}
