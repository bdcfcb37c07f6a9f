/*
 * Sends requests through RxHttp to a local backend and checks the network layer end to end. The
 * relative url reaches the backend with its original host kept, and asBaseResponse unwraps data or
 * falls back to the message. An error code reaches OnError as ErrorInfo, and a stored access token
 * is attached unless a request opts out. Subscriptions run on io threads, so each test polls with
 * waitFor until its result variable is set.
 */
package com.jalronex.library.network

import android.app.Application
import backend.Auth
import backend.BackendServer
import backend.Reply
import com.jalronex.library.bean.TokenBean
import com.jalronex.library.constants.Const
import com.jalronex.library.network.exception.ErrorInfo
import com.jalronex.library.network.exception.OnError
import com.tencent.mmkv.MMKV
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rxhttp.RxHttp
import testutil.startBackend
import testutil.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkRulesTest {

    data class Goods(val id: String?, val name: String?)

    /**
     * JUnit makes a new instance for each test, so the once-only flag and the recorded host live
     * in the companion, where the routes registered during the first run can share them.
     */
    companion object {
        private var originalHost: String? = null
        private var routesAdded = false
    }

    @Before
    fun setUp() {
        startBackend()
        if (routesAdded) return
        routesAdded = true
        BackendServer.router()
            .get("/api/test/goods/{id}") { req ->
                originalHost = req.originalHost()
                Reply.ok(mapOf("id" to req.pathVar("id"), "name" to req.query("name")))
            }
            .post("/api/test/notice") { Reply.message("已提交") }
            .post("/api/test/order") { throw Reply.fail(400, "10001", "库存不足") }
            .get("/api/test/who") { req -> Reply.message(Auth.userId(req) ?: "nobody") }
    }

    @Test
    fun relativePathReachesReplacementAndDataIsUnwrapped() {
        var goods: Goods? = null
        // On a GET, add becomes a query parameter: the route reads name from the query and the id
        // from the formatted path.
        RxHttp.get("/api/test/goods/%s", 7).add("name", "茶")
            .asBaseResponse(Goods::class.java)
            .subscribe({ goods = it }, OnError { throw AssertionError(it.errorMsg) })
        waitFor { goods != null }
        assertEquals(Goods("7", "茶"), goods)
        assertEquals(Const.host.toHttpUrl().host, originalHost)
    }

    @Test
    fun stringResultWithoutDataIsTheMessage() {
        var text: String? = null
        RxHttp.postJson("/api/test/notice").add("content", "x")
            .asBaseResponse(String::class.java)
            .subscribe { text = it }
        waitFor { text != null }
        assertEquals("已提交", text)
    }

    @Test
    fun errorCodeReachesOnError() {
        var error: ErrorInfo? = null
        RxHttp.postJson("/api/test/order").add("count", 2)
            .asBaseCodeResponse(String::class.java)
            .subscribe({ }, OnError { error = it })
        waitFor { error != null }
        // The code and message of the thrown failure arrive in ErrorInfo; the HTTP status 400 is
        // not checked.
        assertEquals("10001", error!!.errorCode)
        assertEquals("库存不足", error!!.errorMsg)
    }

    @Test
    fun storedTokenIsSentExceptOnPublicRequests() {
        var token: TokenBean? = null
        RxHttp.postJson("/api/tbt-mall-front-api/auth/token")
            .add("username", "13800000000").add("password", "123456").add("grantType", "password")
            .add("clientId", "app").add("clientSecret", "app_secret")
            .asClass(TokenBean::class.java)
            .subscribe { token = it }
        waitFor { token != null }
        // Storing the token under accessToken is what makes the plain request below carry it.
        MMKV.defaultMMKV().encode("accessToken", token!!.access_token)

        var who: String? = null
        var publicWho: String? = null
        RxHttp.get("/api/test/who").asBaseResponse(String::class.java).subscribe { who = it }
        RxHttp.get("/api/test/who").addHeader("sp_no_check_token_request", "0")
            .asBaseResponse(String::class.java).subscribe { publicWho = it }
        waitFor { who != null && publicWho != null }
        // The plain request resolves to user 10001, while the one with sp_no_check_token_request
        // set reaches the backend with no identity.
        assertEquals("10001", who)
        assertEquals("nobody", publicWho)
    }
}
