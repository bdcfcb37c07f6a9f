package testutil

import backend.Auth
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import java.net.HttpURLConnection
import java.net.URL

private const val F = "/api/tbt-mall-front-api"

/** A token the replacement issued for that user (seeded anchors: 10001, 20001-20003). */
fun tokenOf(uid: String): String = Auth.issue(uid)["access_token"] as String

/** Logs the anchor user in (logIn) and stores its anchor id and number as the live square does. */
fun loginAnchor(uid: String = "10001"): String {
    val token = logIn(uid)
    val anchor = call("GET", "$F/grapher/anchorInfo/findAnchorInfoByUid/$uid", token).getAsJsonObject("data")
    MMKV.defaultMMKV().encode("sp_anchor_id", anchor.get("id").asString)
    MMKV.defaultMMKV().encode("sp_anchor_number", anchor.get("number").asString)
    return token
}

/** Creates a room for the anchor user and starts it (as the launch screen and room screen do); its number. */
fun openLiveRoom(uid: String, title: String = "测试直播", start: Boolean = true): String {
    val token = tokenOf(uid)
    val number = call("POST", "$F/grapher/room/save", token, """{"title":"$title"}""").get("data").asString
    if (start) call("POST", "$F/grapher/room/liveStart/roomNum/anchorNum", token, """{"number":"$number"}""")
    return number
}

/** The room's chat-room id. */
fun chatIdOf(number: String): String =
    call("GET", "$F/grapher/room/info/$number", null).getAsJsonObject("data").get("chatId").asString

/** A JSON request to the replacement as that token's user (null: nobody); the answer's JSON. */
fun call(method: String, path: String, token: String?, json: String? = null): JsonObject {
    val c = URL(BackendServer.url(path)).openConnection() as HttpURLConnection
    c.requestMethod = method
    token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
    if (json != null) {
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8")
        c.outputStream.use { it.write(json.toByteArray()) }
    }
    val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
    return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
}

/** The number of the anchor user's room that is live now, or null. */
fun liveRoomOf(uid: String): String? {
    val anchorId = call("GET", "$F/grapher/anchorInfo/findAnchorInfoByUid/$uid", null).getAsJsonObject("data").get("id").asString
    val rows = call("GET", "$F/grapher/anchorLiveList/$anchorId?status=0&page=0&size=50", null)
        .getAsJsonObject("data").getAsJsonArray("rows")
    return rows.map { it.asJsonObject }.firstOrNull { it.get("status").asString == "16" }?.get("number")?.asString
}
