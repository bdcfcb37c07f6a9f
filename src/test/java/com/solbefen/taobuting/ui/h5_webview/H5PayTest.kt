/*
 * Checks that each payment handler of the H5 container ends by calling the page's payResult with
 * the order code set earlier by getOrderCode. No payment app is present, so every path that is
 * started reports "fail". Results arrive asynchronously, so they are filtered by order code and
 * counted with waitFor. A WeChat result is delivered by posting WechatPayResult on EventBus.
 */
package com.solbefen.taobuting.ui.h5_webview

import com.solbefen.taobuting.base.bean.WechatPayResult
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testutil.H5Page
import testutil.startBackend
import testutil.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [H5Page.Recorder::class])
class H5PayTest {

    @Before
    fun setUp() {
        startBackend()
    }

    @Test
    fun job74_payHandlersAnswerThePageWithPayResult() {
        val (_, web) = H5Page.open()
        // getOrderCode has to come first, because payResult carries this code as payOrderNo and
        // the results below are matched on it.
        val id = H5Page.call(web, "getOrderCode", JSONObject().put("orderCode", "P100"))
        assertEquals("getOrderCode", H5Page.answer(web, id))
        fun results() = H5Page.calls(web, "payResult").map { JSONObject(it) }.filter { it.getString("payOrderNo") == "P100" }

        H5Page.call(web, "unifyPay", JSONObject().put("payload", "{\"tn\":\"1\"}"))
        waitFor { results().size == 1 }
        H5Page.call(web, "alipayUnifyPay", JSONObject().put("payload", "{\"tn\":\"2\"}"))
        waitFor { results().size == 2 }
        H5Page.call(web, "alipay", JSONObject().put("payload", "app_id=1&biz_content=x"))
        // The plain alipay call is given a longer wait of 15000 ms, and it also ends with the
        // failure toast checked next.
        waitFor(15000) { results().size == 3 }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        H5Page.call(web, "wechatPay", JSONObject().put("payload", JSONObject().put("appId", "wx1").put("prepayId", "pp1")))
        // A WeChat payment only finishes when a WechatPayResult is posted. CANCEL becomes the
        // fourth "fail" result.
        EventBus.getDefault().post(WechatPayResult(WechatPayResult.CANCEL))
        waitFor { results().size == 4 }
        assertEquals(listOf("fail", "fail", "fail", "fail"), results().map { it.getString("result") })
    }

    @Test
    fun paidWeChatOrderIsReportedAsSuccess() {
        val (_, web) = H5Page.open()
        H5Page.call(web, "getOrderCode", JSONObject().put("orderCode", "P200"))
        // SUCCESS is posted without any wechatPay call, and payResult is read straight after post
        // without waitFor. It carries the order code P200 and "success".
        EventBus.getDefault().post(WechatPayResult(WechatPayResult.SUCCESS))
        val result = JSONObject(H5Page.lastCall(web, "payResult")!!)
        assertEquals("P200" to "success", result.getString("payOrderNo") to result.getString("result"))
    }
}
