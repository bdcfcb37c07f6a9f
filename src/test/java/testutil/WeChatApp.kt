/*
 * Plays WeChat's side of a login: answersLogin packs an approved SendAuth answer into a bundle,
 * hands it to the app through the SDK's send channel, then runs WXEntryActivity on the intent that
 * send started.
 */
package testutil

import android.os.Bundle
import com.solbefen.taobuting.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the WeChat app does after the user agrees to a login: it opens the app's WXEntryActivity with a SendAuth.Resp. */
object WeChatApp {
    fun answersLogin(code: String, state: String = "wechat_tbt") {
        val app = RuntimeEnvironment.getApplication()
        val resp = SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            this.code = code
            this.state = state
        }
        val bundle = Bundle().also { resp.toBundle(it) }
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp"
            this.bundle = bundle
        })
        // Robolectric records the started activity instead of running it; this takes the oldest
        // unread record, so earlier starts must already be drained.
        val intent = shadowOf(app).nextStartedActivity
        launch(WXEntryActivity::class.java, intent)
        // The condition already holds, so the main looper is idled once.
        waitFor { true }
    }
}
