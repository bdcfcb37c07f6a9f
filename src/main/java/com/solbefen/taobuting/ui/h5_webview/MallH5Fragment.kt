/*
 * Hosts an H5 mall page in a bridge WebView and gives the page native features through named
 * bridge handlers. initView builds the page URL with completeUrl, which also sets the title bar
 * and pull-to-refresh from the URL's parameters, then configures and loads the WebView and
 * registers the handlers. Each handler parses the page's JSON data, acts on it (payments, sharing,
 * navigation, storage reads, downloads) and mostly replies through function.onCallBack. Outcomes
 * that arrive later are pushed to the page with callHandler: Alipay through mHandler, unify pay
 * through its listener, WeChat pay through EventBus onEvent, login through LiveEventBus, shares
 * through their callbacks, and child pages through onActivityResult. payOrderNo, set by
 * getOrderCode, is shared by every pay-result path, and mLoadUrl is handed back to the calling
 * activity on exit.
 */
package com.solbefen.taobuting.ui.h5_webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telrilor.live.LiveActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.R
import com.solbefen.taobuting.application.MainApplication
import com.solbefen.taobuting.base.DownloadManager
import com.solbefen.taobuting.base.SystemUtils
import com.solbefen.taobuting.base.WxShareUtils
import com.solbefen.taobuting.base.bean.WechatPayBackBean
import com.solbefen.taobuting.base.bean.WechatPayResult
import com.solbefen.taobuting.bean.AlertModal
import com.solbefen.taobuting.bean.HomePost
import com.solbefen.taobuting.bean.PayResult
import com.solbefen.taobuting.bean.WholesaleInfo
import com.solbefen.taobuting.chat.DialogUtils
import com.solbefen.taobuting.databinding.LayoutH5WebviewMallBinding
import com.solbefen.taobuting.udesk.UdeskH5
import com.solbefen.taobuting.udesk.UdeskHelp
import com.solbefen.taobuting.ui.login.LoginPwActivity
import com.solbefen.taobuting.ui.main.MainPageActivity
import com.solbefen.taobuting.ui.short_live.ShortLivePagerActivity
import com.solbefen.taobuting.ui.short_live.ShortVideoPicDetailActivity
import com.solbefen.taobuting.ui.short_live.issue.ShortVideoIssueActivity
import com.jalronex.library.base.XBaseFragment
import com.jalronex.library.extensions.ktxRunOnUi
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.utils.FileUtils
import com.jalronex.library.utils.Tip
import com.jalronex.library.utils.UrlParamsUtils
import com.jalronex.library.utils.download.DownloadImageUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Fragment that owns the bridge WebView and is also its pull-to-refresh listener. Many handlers
 * call requireActivity, so it must stay attached to an activity while the page calls into it.
 */
class MallH5Fragment : XBaseFragment<LayoutH5WebviewMallBinding>(R.layout.layout_h5_webview_mall),
    OnRefreshListener{

    /**
     * Pending file-chooser callback. onActivityResult hands it the parsed result for request code
     * 100 and then clears it, so each callback is completed at most once.
     */
    var uploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * Order number last reported by the page through getOrderCode. The Alipay, unify-pay and
     * WeChat result paths all send it back through showPayResult. If the page has not called
     * getOrderCode first, the result carries an empty order number.
     */
    private var payOrderNo: String? = null
    /**
     * Full URL after completeUrl has added the common parameters. The retry button reloads it, and
     * it is returned to the calling activity under LOAD_URL when the page leaves.
     */
    private var mLoadUrl: String? = null

    var webIsError = false

    companion object {
        /**
         * Key used three ways: the fragment argument with the starting URL, the extra passed to a
         * child MallH5Activity, and the result extra that carries mLoadUrl back to the caller.
         */
        const val LOAD_URL = "load_url"
    }

    /**
     * The whole setup sits in one try block. An exception at any step silently skips the steps
     * after it, such as handler registration or the button listeners.
     */
    override fun initView() {
        try {
            // A missing argument becomes an empty string. completeUrl still turns it into a query
            // that begins with "?appVersion=10133".
            val loadUrl = arguments?.getString(LOAD_URL) ?: ""
            // Runs before the WebView setup because completeUrl also shows or hides the title bar
            // and enables or disables pull-to-refresh from the URL parameters.
            mLoadUrl = completeUrl(loadUrl)

            // 设置刷新监听
            mBinding.refreshLayout.setOnRefreshListener(this)

            mBinding.bridgeWebView.apply {
                settings.apply {
                    // Appends the app version to the default user agent, so page scripts can read
                    // it from navigator.userAgent.
                    userAgentString += " VersionString/2.1.5"
                    mediaPlaybackRequiresUserGesture = false
                    // JavaScript must be on for the page to reach any bridge handler registered
                    // below.
                    javaScriptEnabled = true
                    javaScriptCanOpenWindowsAutomatically = true
                    blockNetworkImage = false // 解决图片不显示
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    setSupportZoom(true) // 是否可以缩放
                    mixedContentMode = 0
                    setAppCacheEnabled(true) //开启H5(APPCache)缓存功能
                    textZoom = 100
                    setGeolocationEnabled(true) // 启用地理定位
                    // DOM storage lets the page keep localStorage and sessionStorage data inside
                    // this WebView.
                    domStorageEnabled = true
                    cacheMode = WebSettings.LOAD_DEFAULT
                    allowFileAccess = true
                    // This later assignment is the mixed-content mode in effect: HTTPS pages may
                    // still load some insecure content, such as images.
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

                }

                // before loading
                isDrawingCacheEnabled = true;
                buildDrawingCache();
                buildLayer()
                // Both clients are set before loadUrl, so the first page load already goes through
                // them. Each receives the WebView and this fragment.
                webViewClient = MallH5WebViewClient(mBinding.bridgeWebView, this@MallH5Fragment)
                webChromeClient = MallH5ChromeClient(mBinding.bridgeWebView, this@MallH5Fragment)

                mLoadUrl?.let {
                    // mLoadUrl is always non-null after completeUrl, so the page is loaded
                    // whenever the settings above succeed.
                    loadUrl(it)
                }
            }


            // Registers every page-callable handler. Each one parses the page's JSON data, and
            // most reply through function.onCallBack.
            registerHandler()

            // The title-bar back button and the error page's back button both finish the host
            // activity directly. They skip the WebView history and set no result, unlike onGoBack
            // and the goBack handler.
            mBinding.titleBar.imgBack.singleClick {
                requireActivity().finish()
            }
            mBinding.backImgError.singleClick {
                requireActivity().finish()
            }
            // Retry loads mLoadUrl, the starting URL, not the page that failed. Any navigation
            // made inside the WebView is lost.
            mBinding.refreshNowText.singleClick {
                //刷新
                mLoadUrl?.let {
                    mBinding.bridgeWebView.loadUrl(it)
                }
            }



        }catch (e: Exception){
        }
    }

    override fun initData() {
        // Paired with the unregister in onDestroy. EventBus throws if the same subscriber
        // registers twice, so initData must run only once per instance.
        EventBus.getDefault().register(this) // 微信支付结果 (onEvent)
        // 登录相关的信息修改 通知刷新H5
        LiveEventBus.get<Boolean>("event_refresh_h5_user_info").observe(this){
            LogUtils.i("event_refresh_h5_user_info")
            callH5LoginResult()
        }
    }


    /**
     * 注册H5调用的方法
     */
    private fun registerHandler() {

        // Reads stored app values for the page. The data is {"key": k} for one value or {"keys":
        // [...]} for several. tenantId, accessToken and deviceId are read under their own names,
        // and any other key under "h5" plus the key. For example, {"key":"cart"} reads the MMKV
        // entry "h5cart" and is answered as {"cart": value}.
        mBinding.bridgeWebView.registerHandler("getLocalStorage") { data, function ->
            try {
                var resultJson: JSONObject? = null
                val jsonObj = JSONObject(data)
                if (jsonObj.has("key")){
                    val map = LinkedHashMap<String, String?>()
                    val keyStr = jsonObj.optString("key")
                    when(keyStr){
                        "tenantId" -> {
                            map.put(keyStr, MMKV.defaultMMKV().decodeString(keyStr))
                        }
                        "accessToken" -> {
                            map.put(keyStr, MMKV.defaultMMKV().decodeString(keyStr))
                        }
                        "deviceId" -> {
                            //设备ID
                            map.put(keyStr, MMKV.defaultMMKV().decodeString(keyStr))
                        }
                        else -> {
                            map.put(keyStr, MMKV.defaultMMKV().decodeString("h5${keyStr}"))
                        }
                    }
                    // The LinkedHashMap keeps the requested order, and toMap copies it before the
                    // JSON object is built.
                    resultJson = JSONObject(map.toMap())
                }else if (jsonObj.has("keys")){

                    if ((jsonObj.optJSONArray("keys") != null)){
                        val keysArr = jsonObj.optJSONArray("keys")
                        if (keysArr != null){
                            val result = LinkedHashMap<String, String?>()
                            // An empty keys array leaves resultJson null, the same as data with
                            // neither field.
                            if (keysArr.length() > 0){
                                for (i in 0 until keysArr.length()){
                                    when(val keyStr = keysArr.get(i).toString()){
                                        "tenantId" -> {
                                            result.put(keyStr, MMKV.defaultMMKV().decodeString(keyStr))
                                        }
                                        "accessToken" -> {
                                            result.put(keyStr, MMKV.defaultMMKV().decodeString(keyStr))
                                        }
                                        "deviceId" -> {
                                            //设备ID
                                            result.put(keyStr, MMKV.defaultMMKV().decodeString(keyStr))
                                        }
                                        else -> {
                                            result.put(keyStr, MMKV.defaultMMKV().decodeString("h5${keyStr}"))
                                        }
                                    }
                                }
                                resultJson = JSONObject(result.toMap())
                            }
                        }
                    }
                }


                // If no object was built, the page receives an empty string instead of JSON. Any
                // parse error is swallowed, and the page then gets no reply at all.
                function.onCallBack(resultJson?.toString() ?: "")
            }catch (e: Exception){
            }
        }

        // Stores the order number for the pay-result paths. A request without orderCode keeps the
        // previous value. The reply is the fixed text "getOrderCode", not the stored number.
        mBinding.bridgeWebView.registerHandler("getOrderCode") { data, function ->
            try {
                val json = JSONObject(data)
                if (json.has("orderCode")) {
                    LogUtils.i("newPayResult=", "orderCode:  " + json.getString("orderCode"))
                    payOrderNo = json.getString("orderCode")
                }
                function.onCallBack("getOrderCode")
            } catch (e: JSONException) {
            }
        }

        mBinding.bridgeWebView.registerHandler("contactService") { data, function ->
            try {
                val json = JSONObject(data)
                var mainCommercial = ""
                if (json.has("mainCommercial")) mainCommercial = json.getString("mainCommercial")
                var orderTitle = ""
                if (json.has("orderTitle")) orderTitle = json.getString("orderTitle")
                var euid = ""
                if (json.has("euid")) euid = json.getString("euid")

                // mainCommercial "1" opens UdeskHelp with the stored uid, token and nickname. "0"
                // with a non-empty euid opens UdeskH5. Any other combination opens nothing but
                // still replies.
                if ("1" == mainCommercial) {
                    UdeskHelp.getInstance().entryChat(
                        this@MallH5Fragment.requireActivity(),
                        MMKV.defaultMMKV().decodeString("uid"),
                        "",
                        MMKV.defaultMMKV().decodeString("accessToken"),
                        MMKV.defaultMMKV().decodeString("accessToken"),
                        MMKV.defaultMMKV().decodeString("nickName"),
                        orderTitle
                    )
                } else if ("0" == mainCommercial && !TextUtils.isEmpty(euid)) {
                    UdeskH5.startKefu(
                        this@MallH5Fragment.requireActivity(),
                        euid,
                        MMKV.defaultMMKV().decodeString("uid"),
                        MMKV.defaultMMKV().decodeString("nickName"),
                        orderTitle
                    )
                }
                function.onCallBack("contactService")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //支付宝支付
        mBinding.bridgeWebView.registerHandler("alipay") { data, function ->
            try {
                // No reply is sent here. The Alipay outcome reaches the page later through
                // mHandler and showPayResult.
                LogUtils.i("alipay=", "message from h5 --->$data")
                val json = JSONObject(data)
                val payload = json.optString("payload")
                LogUtils.i("alipay=", "payload------>$payload")
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. It
                // passes its result map to mHandler with what = 1.
                Thread(Runnable {
                    val result = PayTask(this@MallH5Fragment.requireActivity()).payV2(payload, true)
                    val msg = Message()
                    msg.what = 1
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }).start()
            } catch (e: Exception) {
            }
        }
        //微信支付
        mBinding.bridgeWebView.registerHandler("wechatPay") { data, function ->
            try {
                LogUtils.i("wechatPay=", "message from h5 --->$data")
                // Gson maps the whole page message to WechatPayBackBean, and every PayReq field is
                // copied from its payload. A missing payload throws, and the exception is only
                // printed.
                val payBackBean = Gson().fromJson(data, WechatPayBackBean::class.java)
                val api = WXAPIFactory.createWXAPI(this@MallH5Fragment.requireActivity(), payBackBean.payload.appId, true)
                val req = PayReq()
                req.appId = payBackBean.payload.appId //微信开放平台审核通过的应用APPID
                req.partnerId =
                    payBackBean.payload.partnerId //微信支付分配的商户号
                req.prepayId =
                    payBackBean.payload.prepayId //预支付订单号
                req.packageValue = payBackBean.payload.packageValue //扩展字段
                req.nonceStr =
                    payBackBean.payload.nonceStr //随机字符串
                req.timeStamp =
                    payBackBean.payload.timeStamp //时间戳
                req.sign =
                    payBackBean.payload.sign //签名
                // This handler never replies. The outcome reaches the page only when a
                // WechatPayResult is posted on EventBus and onEvent forwards it together with
                // payOrderNo.
                api.sendReq(req)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //银联
        mBinding.bridgeWebView.registerHandler("alipayUnifyPay") { data, function ->
            try {
                //银联支付
                LogUtils.i("unifyPay=", "报文 --->$data")
                val json = JSONObject(data)
                // optString gives an empty payload when the field is missing. The unifyPay handler
                // below uses getString and stops with an exception instead.
                val payload = json.optString("payload")
                LogUtils.i("unifyPay=", "payload------>$payload")
                val unifyPayPlugin = UnifyPayPlugin.getInstance(this@MallH5Fragment.requireActivity())
                val payRequest = UnifyPayRequest()
                payRequest.payChannel = "04" // 支付宝带前台回调
                payRequest.payData = payload
                // The listener is set before sendPayRequest so this request's result reaches it.
                // "0000" reports success. "1003" shows the uninstall_alipay tip but still reports
                // fail, and every other code reports fail.
                unifyPayPlugin.setListener { resultCode, resultInfo -> //此处的resultInfo请不要用来做判断依据，需要做判断依据时，请以后台异步通知为准
                    try {
                        var status = "fail"
                        if ("0000" == resultCode) {
                            status = "success"
                        } else if ("1003" == resultCode) {
                            Tip.show(R.string.uninstall_alipay)
                        }
                        showPayResult(payOrderNo, status)
                        LogUtils.i("unifyPay=", "resultCode:  $resultCode-----resultInfo:  $resultInfo")
                    } catch (e: Exception) {
                    }
                }
                unifyPayPlugin.sendPayRequest(payRequest)
            } catch (e: Exception) {
            }
        }
        //银联
        mBinding.bridgeWebView.registerHandler("unifyPay") { data, function ->
            try {
                //银联支付
                LogUtils.i("unifyPay=", "报文 --->$data")
                val json = JSONObject(data)
                // getString throws JSONException when payload is missing. The catch prints it, and
                // no request is sent.
                val payload = json.getString("payload")
                LogUtils.i("unifyPay=", "payload------>$payload")
                val unifyPayPlugin = UnifyPayPlugin.getInstance(this@MallH5Fragment.requireActivity())
                val payRequest = UnifyPayRequest()
                payRequest.payChannel = "02" // 银联带前台回调
                payRequest.payData = payload
                // Uses the same result mapping as alipayUnifyPay: "0000" is success and everything
                // else is fail, with an extra tip for "1003".
                unifyPayPlugin.setListener { resultCode, resultInfo -> //此处的resultInfo请不要用来做判断依据，需要做判断依据时，请以后台异步通知为准
                    try {
                        var status = "fail"
                        if ("0000" == resultCode) {
                            status = "success"
                        } else if ("1003" == resultCode) {
                            Tip.show(R.string.uninstall_alipay)
                        }
                        showPayResult(payOrderNo, status)
                        LogUtils.i("unifyPay=", "resultCode:  $resultCode-----resultInfo:  $resultInfo")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                unifyPayPlugin.sendPayRequest(payRequest)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //打开新的webview
        mBinding.bridgeWebView.registerHandler("createNewWebView") { data, function ->
            LogUtils.i("gotoWebview=", "打开新的webview---->$data")
            try {
                val urlStr = JSONObject(data).getString("url")
                var loadUrl = urlStr
                if (urlStr.isNotBlank()) {
                    loadUrl = if (!urlStr.startsWith("http") && !TextUtils.isEmpty(mBinding.bridgeWebView.url)) {
                        val currUrl = URL(mBinding.bridgeWebView.url)
                        URL(currUrl, urlStr).toURI().toString()
                    } else {
                        urlStr
                    }
                    // 链接地址中是否包含?
                    loadUrl = if (loadUrl.indexOf("?")>0){
                        // 包含有? 判断是否包含 rn=1参数
                        if (!loadUrl.contains("rn=1")){
                            // 如果在url最后添加 rn=1
                            loadUrl.plus("&rn=1")
                        }else{
                            loadUrl
                        }
                    }else{
                        loadUrl.plus("?rn=1")
                    }
                }

                val intent = Intent(requireContext(), MallH5Activity::class.java)
                intent.putExtra(LOAD_URL, loadUrl)
                // Request code 100 sends the child's returned LOAD_URL to onActivityResult, which
                // passes it to the page as goBackRefuseData.
                startActivityForResult(intent, 100)
                function.onCallBack("createNewWebView")
            } catch (e: Exception) {
            }
        }
        //返回
        mBinding.bridgeWebView.registerHandler("goBack") { data, function ->
            function.onCallBack("返回")

            // The reply has already been sent while the WebView still exists. The result Intent
            // carries mLoadUrl, so a MallH5Fragment that opened this page through createNewWebView
            // can forward it to its own page.
            val data = Intent()
            data.putExtra(LOAD_URL, mLoadUrl)
            this@MallH5Fragment.requireActivity().setResult(Activity.RESULT_OK, data)
            this@MallH5Fragment.requireActivity().finish()
        }
        //跳转webview
        mBinding.bridgeWebView.registerHandler("goToWebview") { data, function ->
            LogUtils.i("webview=", "跳转webview-------->" + data)
            try {
                var loadUrl = ""
                // Navigates this same WebView. Relative URLs are resolved against the current page
                // as in createNewWebView, but rn=1 is not added.
                val urlStr = JSONObject(data).getString("url")
                if (!TextUtils.isEmpty(urlStr)) {
                    loadUrl = if (!urlStr.startsWith("http") && !TextUtils.isEmpty(mBinding.bridgeWebView.url)) {
                        val currUrl = URL(mBinding.bridgeWebView.url)
                        URL(currUrl, urlStr).toURI().toString()
                    } else {
                        urlStr
                    }
                }
                mBinding.bridgeWebView.loadUrl(loadUrl)
                function.onCallBack("goToWebview")
            } catch (e: Exception) {
            }
        }
        //app分享链接
        mBinding.bridgeWebView.registerHandler("goToShare") { data, function ->
            LogUtils.i("share=", "分享链接-------->$data")
            // Each share handler stores callfrom = "h5" and sets MainApplication.WECHATTYPE before
            // sharing. Both are app-wide state, so the most recent share call decides what they
            // hold.
            MMKV.defaultMMKV().encode("callfrom", "h5")
            // 设置微信分享的回调类型
            MainApplication.WECHATTYPE = "shareWebpage"
            try {
                val json = JSONObject(data)
                // getString throws for any missing field, so all five fields are required. The
                // exception is printed, and the page gets no reply.
                WxShareUtils.shareLink(
                    json.getString("type"),
                    json.getString("url"),
                    json.getString("title"),
                    json.getString("description"),
                    json.getString("image")
                )
                function.onCallBack("goToShare")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        //app分享图片
        mBinding.bridgeWebView.registerHandler("goToSharePic") { data, function ->
            MMKV.defaultMMKV().encode("callfrom", "h5")
            LogUtils.i("share=", "分享图片---------->$data")
            MainApplication.WECHATTYPE = "shareImg"
            try {
                val json = JSONObject(data)
                val type = json.getString("type")
                val url = json.getString("url")
                // Sharing happens only when both type and url are non-empty, but the reply is sent
                // either way.
                if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(url)) WxShareUtils.shareImg(
                    type,
                    url
                )
                function.onCallBack("goToSharePic")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        //app分享文字
        mBinding.bridgeWebView.registerHandler("goToShareText") { data, function ->
            MMKV.defaultMMKV().encode("callfrom", "h5")
            LogUtils.i("share=", "分享文字---------->$data")
            MainApplication.WECHATTYPE = "shareText"
            try {
                val json = JSONObject(data)
                val type = json.getString("type")
                val text = json.getString("text")
                if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(text)) WxShareUtils.shareText(type, text)
                function.onCallBack("goToShareText")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //app分享视频
        mBinding.bridgeWebView.registerHandler("goToShareVideo") { data, function ->
            MMKV.defaultMMKV().encode("callfrom", "h5")
            LogUtils.i("share=", "分享视频---------->$data")
            MainApplication.WECHATTYPE = "shareVideo"
            try {
                val json = JSONObject(data)
                val type = json.getString("type")
                val url = json.getString("url")
                val title = json.getString("title")
                val desc = json.getString("description")
                val image = json.getString("image")
                // title, description and image must be present because getString is used. Only
                // type and url are checked for emptiness.
                if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(url)) WxShareUtils.shareVideo(
                    type,
                    url,
                    title,
                    desc,
                    image
                )
                function.onCallBack("goToShareVideo")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //app打开微信小程序
        mBinding.bridgeWebView.registerHandler("openMinProgram") { data, function ->
            LogUtils.i("openMinProgram=", "app打开微信小程序---------->$data")
            try {
                val json = JSONObject(data)
                //userName: string //目标小程序的原始id
                //path: string  //打开的页面path，如果为空则打开首页 可不传
                //type: string //目标小程序的版本 0-正式版 1-测试版 2-体验版
                val userName = json.optString("userName")
                var webPath = ""
                if (json.has("path")) webPath = json.optString("path")
                // The version defaults to 0. "1" and "2" map to 1 and 2, and any other text, such
                // as "3", stays 0. The mini program opens only when userName is non-empty.
                var type = 0
                var typeStr = ""
                if (json.has("type")) typeStr = json.optString("type")
                if ("1" == typeStr) {
                    type = 1
                } else if ("2" == typeStr) {
                    type = 2
                }
                if (!TextUtils.isEmpty(userName)) WxShareUtils.openMinProgram(
                    requireContext(), userName, webPath, type
                )
                function.onCallBack("openMinProgram")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //app保存图片到相册
        mBinding.bridgeWebView.registerHandler("downloadImg") { data, function ->
            LogUtils.i("share=", "下载图片---------->$data")
            try {
                val json = JSONObject(data)
                val imgUrl = json.getString("url")
                // DownloadImageUtils does the saving, and its outcome shows up as a tip through
                // DownloadImageCallback. The page's reply is sent right away.
                DownloadImageUtils(requireActivity(), imgUrl, DownloadImageCallback)
                function.onCallBack("downloadImg")
            } catch (e: JSONException) {
            }
        }
        //app保存视频到相册
        mBinding.bridgeWebView.registerHandler("videoDownload") { data, function ->
            function.onCallBack("1")
            // The page was already answered with "1" before the data is parsed. It is therefore
            // answered even if the URL is missing or the download fails later.
            try {
                val json = JSONObject(data)
                LogUtils.i("download=", "url--->$data")
                val videoUrl = json.getString("videoUrl")
                if (TextUtils.isEmpty(videoUrl)) {
                    Tip.show(R.string.string_download_failed)
                } else {
                    Tip.show(R.string.string_video_downloading)
                    LogUtils.i("download=", "视频下载中。。。。$videoUrl")
                    // videoDownload does blocking network and file I/O, which Android does not
                    // allow on the main thread. Its tips are posted back with ktxRunOnUi.
                    Thread {
                        videoDownload(videoUrl)
                    }.start()
                }
            } catch (e: JSONException) {
            }
        }
        mBinding.bridgeWebView.registerHandler("goToLogin") { data, function ->
            // 去登录页面
            LogUtils.i("WebView  goToLogin")
            try {
                //判断是否登录
                val uid = MMKV.defaultMMKV().decodeString("uid")
                val accessToken = MMKV.defaultMMKV().decodeString("accessToken")
                // The user counts as logged in only when both uid and accessToken are non-empty,
                // and then the page is told at once. Otherwise the login screen opens, and the
                // page hears of a later login only when event_refresh_h5_user_info is posted.
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(accessToken)) {
                    // 已经登录状态， 直接通知
                    callH5LoginResult()
                } else {
                    this.startActivity(
                        Intent(
                            requireContext(),
                            LoginPwActivity::class.java
                        )
                    )
                }
                function.onCallBack("goToLogin")
            } catch (e: Exception) {
            }
        }
        //打开外部应用
        mBinding.bridgeWebView.registerHandler("openAppBySchema") { data, function ->
            try {
                LogUtils.i("openAppBySchema=", "openAppBySchema---------->$data")
                val urlSchema = JSONObject(data).optString("schema")
                if (urlSchema.isNotBlank()) {
                    // URI_INTENT_SCHEME parses "intent:" URIs into a full Intent. Adding BROWSABLE
                    // and clearing the component limit the target to activities that accept
                    // browsable intents. Assigning flags replaces any flags carried in the URI
                    // with NEW_TASK.
                    val intent = Intent.parseUri(urlSchema, Intent.URI_INTENT_SCHEME)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.component = null
                    // 防止通过 selector 绕过 BROWSABLE 限制
                    intent.selector = null
                    startActivity(intent)
                }
                function.onCallBack("openAppBySchema")
            } catch (e: Exception) {
            }
        }
        //打开外部浏览器
        mBinding.bridgeWebView.registerHandler("openBrowser") { data, function ->
            try {
                LogUtils.i("openBrowser=", "openBrowser---------->$data")
                // Any URI the parser accepts is sent as ACTION_VIEW. If no activity can handle it,
                // startActivity throws, the catch swallows the error, and the page gets no reply.
                val urlSchema = JSONObject(data).getString("url")
                if (!TextUtils.isEmpty(urlSchema)) {
                    val uri = Uri.parse(urlSchema)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }
                function.onCallBack("openBrowser")
            } catch (e: Exception) {
            }
        }
        //复制到剪切板
        mBinding.bridgeWebView.registerHandler("copyToPasteboard") { data, function ->
            try {
                LogUtils.i("copyToPasteboard=", "copyToPasteboard---------->$data")
                val json = JSONObject(data)
                // The text to copy comes in the "key" field. If the field is missing, getString
                // throws and the reply is skipped.
                SystemUtils.SetClipboardData(json.getString("key"))
                function.onCallBack("copyToPasteboard")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //获取剪切板
        mBinding.bridgeWebView.registerHandler("getPasteboard") { data, function ->
            try {
                LogUtils.i("getPasteboard=", "getPasteboard---------->$data")
                // The reply is sent from SystemUtils' callback with the clipboard text it
                // supplies, so it may arrive after this handler has returned.
                SystemUtils.GetClipboardData(requireActivity()) {
                    function.onCallBack(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //弹起popview
        mBinding.bridgeWebView.registerHandler("presentPopView") { data, function ->
            LogUtils.i("presentPopView=", "弹起popView---->$data")
            try {
                // Shows a native dialog built from the page's AlertModal. A clicked index above 0
                // is reported as isSuccess true, and 0 or below as false; index 2 gives
                // {"isSuccess":true}.
                val modal = Gson().fromJson(data, AlertModal::class.java)
                DialogUtils.showWebViewDialog(requireActivity(), modal, AlertModal.Click {
                    LogUtils.i("presentPopView=", "是否点中事件----$it")
                    // 告知H5当前点击的弹框事件
                    var isSuccess = false
                    if (it > 0) {
                        isSuccess = true
                    }
                    try {
                        val map = mapOf("isSuccess" to isSuccess)
                        val openVipAlertJson = Gson().toJson(map)
                        LogUtils.i("presentPopView=", "调用的json---$openVipAlertJson")
                        mBinding.bridgeWebView.callHandler(
                            "", openVipAlertJson
                        ) {
                            LogUtils.i("presentPopView=", "pop弹框时间点击 回调")
                        }
                    }catch (e: Exception){
                        LogUtils.i("presentPopView=", "pop弹框时间点击 回调失败")
                    }
                })
                // The reply is sent as soon as the dialog is requested, not when the user clicks
                // it.
                function.onCallBack("presentPopView")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //关闭popview
        mBinding.bridgeWebView.registerHandler("removePopView") { data, function ->
            try {
                //关闭popView
                DialogUtils.closeWebViewDialog()
                function.onCallBack("removePopView")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //分享app小程序
        mBinding.bridgeWebView.registerHandler("goToShareMiniProgram") { data, function ->
            // 分享小程序
            LogUtils.i("share=", "分享链接-------->$data")
            MMKV.defaultMMKV().encode("callfrom", "h5")
            // 设置微信分享的回调类型
            MainApplication.WECHATTYPE = "shareMiniProgram"
            try {
                val json = JSONObject(data)
                // path, image and title are required through getString, and title is passed to
                // shareMiniProg twice. The type mapping matches openMinProgram. No reply is sent
                // to the page from this handler.
                val webPath = json.getString("path")
                val cover = json.getString("image")
                val title = json.getString("title")
                var type = 0
                val typeStr = json.optString("type")
                if ("1" == typeStr) {
                    type = 1
                } else if ("2" == typeStr) {
                    type = 2
                }
                WxShareUtils.shareMiniProg(webPath, cover, title, title, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mBinding.bridgeWebView.registerHandler("downloadBase64Img") { data, function ->
            // base64字符串转为图片
            LogUtils.i("downloadBase64Img=", "base64字符串转为图片-------->$data")
            try {
                val json = JSONObject(data)
                // A missing url leaves an empty string, which is still passed to saveBase64Img.
                // SaveBase64Callback shows the result as a tip.
                var imageUrl = ""
                if (json.has("url")) {
                    imageUrl = json.getString("url")
                }
                DownloadManager.getInstance().saveBase64Img(
                    requireActivity(), imageUrl, SaveBase64Callback()
                )
                function.onCallBack("downloadBase64Img")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mBinding.bridgeWebView.registerHandler("goToSystemSharing") { data, function ->
            // 调用系统分享
            MMKV.defaultMMKV().encode("callfrom", "h5")
            LogUtils.i("share=", "分享图片---------->$data")
            try {
                val json = JSONObject(data)
                // urls is a string holding a JSON array, which Gson decodes into Array<String>.
                // NativeImgShareCallback dismisses the loading tip shown here on either outcome.
                // An empty list skips both the tip and the share.
                val urlData = json.getString("urls")
                val list = Gson().fromJson(urlData, Array<String>::class.java)
                val content = json.getString("text")
                if (list != null && list.isNotEmpty()) {
                    mLoadingTip.show()
                    WxShareUtils.shareNativeImg(
                        requireActivity(), content, list, NativeImgShareCallback()
                    )
                }
                function.onCallBack("goToSystemSharing")
            } catch (e: JSONException) {
            }
        }
        mBinding.bridgeWebView.registerHandler("goToLiveRoom") { data, function ->
            // 跳转直播间
            LogUtils.i("goToLiveRoom=", "跳转直播间---------->$data")
            try {
                val liveNumber = JSONObject(data).optString("liveNumber")
                // optString turns a JSON null into the text "null", so that text is rejected along
                // with an empty value.
                if (!TextUtils.isEmpty(liveNumber) && "null" != liveNumber) {
                    LiveActivity.startActivity(requireActivity(), liveNumber)
                }
                function.onCallBack("goToLiveRoom")
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        mBinding.bridgeWebView.registerHandler("goToShortVideoDetailPage") { data, function ->
            // 进入到指定视频或者图文的详情页 视频或者图文id
            LogUtils.i("goToShortVideoDetailPage=", data)
            try {
                val idValue = JSONObject(data).optString("id")
                if (idValue.isNotBlank()){
                    // The pager receives a one-item list whose HomePost has only its id set, and
                    // opens it at index 0.
                    val homeDataList = mutableListOf<HomePost>()
                    homeDataList.add(HomePost().apply {
                        id = idValue
                    })
                    // 暂时只单独进入某一个详情
                    ShortLivePagerActivity.start(requireActivity(), homeDataList, 0)
                }

                function.onCallBack("goToShortVideoDetailPage")
            }catch (e: Exception){
            }
        }
        mBinding.bridgeWebView.registerHandler("goToShortVideoPicDetailPage") { data, function ->
            // 进入到指定图文的详情页 图文id
            try {
                val idValue = JSONObject(data).optString("id")
                if (idValue.isNotBlank()){
                    val intent = Intent(requireContext(), ShortVideoPicDetailActivity::class.java)
                    intent.putExtra("short_video_id", idValue)
                    startActivity(intent)
                }
                function.onCallBack("goToShortVideoPicDetailPage")
            }catch (e: Exception){
            }
        }
        mBinding.bridgeWebView.registerHandler("goToHomePage") { data, function ->
            // 进入首页
            try {
                // Types "1" to "5" store which main tab to show under sp_main_page_check_item, and
                // "3" and "4" store the same value. Any other non-blank type still opens
                // MainPageActivity with the stored choice unchanged.
                val value = JSONObject(data).optString("type")
                if (value.isNotBlank()){
                    when(value){
                        "1" -> {
                            MMKV.defaultMMKV().encode("sp_main_page_check_item", "sp_page_mall_tmm")
                        }
                        "2" -> {
                            MMKV.defaultMMKV().encode("sp_main_page_check_item", "sp_page_mall_tbt")
                        }
                        "3" -> {
                            MMKV.defaultMMKV().encode("sp_main_page_check_item", "sp_page_main_short_video")
                        }
                        "4" -> {
                            MMKV.defaultMMKV().encode("sp_main_page_check_item", "sp_page_main_short_video")
                        }
                        "5" -> {
                            MMKV.defaultMMKV().encode("sp_main_page_check_item", "sp_page_main_mine")
                        }
                    }

                    this.startActivity(
                        Intent(
                            requireContext(),
                            MainPageActivity::class.java
                        )
                    )
                }
                function.onCallBack("goToHomePage")
            }catch (e: Exception){
            }
        }

        mBinding.bridgeWebView.registerHandler("goToAddShortVideoPage") { data, function ->
            // 进入短视频发布页面
            try {
                // The publish page always opens. When reference is non-blank it is passed along,
                // and any topicId that UrlParamsUtils finds in it is added as a separate extra.
                val reference = JSONObject(data).optString("reference")
                val intent = Intent(requireContext(), ShortVideoIssueActivity::class.java)
                if (reference.isNotBlank()){
                    intent.putExtra("reference", reference)
                    val paramsObj = UrlParamsUtils.urlRequest(reference)
                    if (paramsObj.containsKey("topicId")){
                        val topicId = paramsObj["topicId"]
                        if (topicId != null){
                            intent.putExtra("topicId", topicId)
                        }
                    }
                }
                this.startActivity(intent)
                function.onCallBack("goToAddShortVideoPage")
            }catch (e: Exception){
            }
        }



        mBinding.bridgeWebView.registerHandler("checkNotificationPermissionStatus") { data, function ->
            // 获取通知权限
            try {
                val hasPermission = SystemUtils.appSystemNoticeStatus(requireActivity())
                // The page gets "1" when app notifications are enabled and "0" otherwise.
                val status = if (hasPermission) "1" else "0"
                function.onCallBack(status)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        mBinding.bridgeWebView.registerHandler("goToNotificationPermissionSettings") { data, function ->
            // 打开通知权限的设置页面
            try {
                SystemUtils.openSystemNotification(requireActivity())
                function.onCallBack("goToNotificationPermissionSettings")
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        mBinding.bridgeWebView.registerHandler("getStatusBarHeight") { data, function ->
            // 获取状态栏和导航栏的高度
            try {
                val heightMap = HashMap<String, String>()
                // statusHeight is ImmersionBar's status-bar height as a string, and bottomHeight
                // is always "0". The reply is Gson's JSON of the map.
                heightMap["statusHeight"] = ImmersionBar.getStatusBarHeight(requireActivity()).toString()
                heightMap["bottomHeight"] = "0"
                function.onCallBack( Gson().toJson(heightMap))
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        // 福袋选择地址信息
        mBinding.bridgeWebView.registerHandler("selectAddress") { data, function ->
            try {
                // Posts the raw page data to the lucky_bag_select_address_info event without
                // parsing it. No reply is sent to the page.
                LiveEventBus.get<String>("lucky_bag_select_address_info").post(data)
            }catch (e: Exception){
                e.printStackTrace()
            }

        }



    }

    // H5原生登录
    private fun callH5LoginResult() {
        // Pushes the login state to the page's userStatusOnChange handler. It sends uid, a fixed
        // tenantId, accessToken and the refresh token, each "" when absent. tokenWholesaleInfo is
        // added when sp_shop_info holds non-blank JSON. A logged-out user sends empty uid,
        // accessToken and refreshToken.
        try {
            val map = mutableMapOf<String?, Any?>()
            map["uid"] = MMKV.defaultMMKV().decodeString("uid") ?: ""
            map["tenantId"] = "000000"
            map["accessToken"] = MMKV.defaultMMKV().decodeString("accessToken") ?: ""
            map["refreshToken"] = MMKV.defaultMMKV().decodeString("refresh_token") ?: ""
            // 带上商户信息
            val shopInfoJson = MMKV.defaultMMKV().decodeString("sp_shop_info")
            if (!shopInfoJson.isNullOrBlank()){
                // The stored shop JSON is decoded into WholesaleInfo so that Gson writes it as a
                // nested object, not a quoted string. Malformed JSON throws, and the page then
                // gets nothing.
                val data = Gson().fromJson(shopInfoJson, WholesaleInfo::class.java)
                map["tokenWholesaleInfo"] = data
            }

            val result = map.toMap() // 转化为不可变map
            val callbackBack = Gson().toJson(result)
            // 只记录字段名，不输出令牌
            LogUtils.i("callH5LoginResult=", result.keys.toString())
            mBinding.bridgeWebView.callHandler(
                "userStatusOnChange",
                callbackBack
            ) {
                LogUtils.i("callH5LoginResult=userStatusOnChange")
            }
        }catch (e: Exception) {
            LogUtils.i("callH5LoginResult=", "fail ${e.message}")
        }
    }

    /**
     * Lets callers invoke a page handler by name with empty data. The page's answer is ignored,
     * and any failure is swallowed.
     */
    fun callH5(methodName: String?){
        try {
            mBinding.bridgeWebView.callHandler(methodName, ""
            ) { data ->
            }
        } catch (ignored: Exception) {
        }

    }

    /**
     * Reports the outcome of saveBase64Img only as a tip; the page is not told.
     */
    private inner class SaveBase64Callback: DownloadManager.CallBack() {
        override fun onSuccess(result: File?) {
            Tip.show(R.string.image_save_success)
        }

        override fun onFailure() {
            Tip.show(R.string.dialog_pic_save_error)
        }
    }

    /**
     * Closes the loading tip opened by goToSystemSharing and reports the outcome to the page's
     * goToSystemShareResult handler.
     */
    private inner class NativeImgShareCallback: DownloadManager.CallBack() {
        override fun onSuccess(result: File?) {
            mLoadingTip.dismiss()
            // 调用成功后告知H5  分享成功
            LogUtils.i("share=", "----------------->系统代码：$result")
            try {
                // Success sends status "success" with errCode 0. onFailure below sends status
                // "fail" with errCode -2.
                val map = mapOf("status" to "success", "errCode" to 0, "errMsg" to "分享完成")
                val shareSystemJson = Gson().toJson(map)
                LogUtils.i("share=", "----------------->系统成功：$shareSystemJson")
                mBinding.bridgeWebView.callHandler(
                    "goToSystemShareResult",
                    shareSystemJson
                ) { data -> }
            } catch (ignored: Exception) {
            }

        }

        override fun onFailure() {
            mLoadingTip.dismiss()
            try {
                val map = mapOf("status" to "fail", "errCode" to -2, "errMsg" to "分享取消")
                val shareSystemCancelJson = Gson().toJson(map)
                LogUtils.i("share=", "----------------->系统取消：$shareSystemCancelJson")
                mBinding.bridgeWebView.callHandler(
                    "goToSystemShareResult",
                    shareSystemCancelJson
                ) { data -> }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Receives the outcome of downloadImg from DownloadImageUtils. true shows the saved tip, and
     * false shows the error tip.
     */
    private val DownloadImageCallback: (Boolean) -> Unit = {
        if (it) {
            Tip.show(R.string.image_save_success)
        } else {
            Tip.show(R.string.dialog_pic_save_error)
        }
    }

    /**
     * Handler() binds to the looper of the thread that constructs the fragment. handleMessage,
     * including the WebView call in showPayResult, therefore runs on that thread, not on the
     * Alipay worker thread.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // msg.obj is the map returned by payV2. resultStatus "9000" reports success.
                    // "8000" shows the pay_loading tip but reports fail, and any other status
                    // shows pay_fail and reports fail.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultInfo = payResult.resultStatus
                    LogUtils.i("alipay=", "resultInfo---->$resultInfo")
                    val status: String
                    status = if (TextUtils.equals(resultInfo, "9000")) {
                        Tip.show(R.string.pay_success)
                        "success"
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        Tip.show(R.string.pay_loading)
                        "fail"
                    } else {
                        Tip.show(R.string.pay_fail)
                        "fail"
                    }
                    showPayResult(payOrderNo, status)
                }
            }
        }
    }

    /**
     * Sends payOrderNo and result to the page's payResult handler, replacing null with "". After
     * getOrderCode stored "A1" and Alipay returned "9000", the page receives payOrderNo "A1" with
     * result "success".
     */
    fun showPayResult(payOrderNo: String?, result: String?) {
        LogUtils.i("newPayResult=", "showPayResult:  $payOrderNo")
        try {
            val map = mutableMapOf("payOrderNo" to (payOrderNo ?: ""), "result" to (result ?: ""))
            val payStatus = Gson().toJson(map)
            mBinding.bridgeWebView.callHandler(
                "payResult", payStatus
            ) { data -> }
        } catch (e: Exception) {
            LogUtils.i("newPayResult=", "showPayResult:  fail $payOrderNo")
        }
    }

    /**
     * 拼接公共参数，并按参数设置标题栏和下拉刷新
     */
    private fun completeUrl(params: String): String {
        LogUtils.i("webview=", "无参url----->$params")

        val systemLanguage = LanguageUtils.getSystemLanguage()
        val language = systemLanguage.language
        var resultParams = "appVersion=10133&versionString=2.1.5"
        // Any language code ending in "zh" gives zh. Every other language, including an empty
        // code, gives en.
        resultParams += if (language.endsWith("zh")) {
            "&language=zh"
        } else {
            "&language=en"
        }

        val webVersion = MMKV.defaultMMKV().decodeString("sp_web_version")
        // A stored web version is added only when the incoming URL does not already contain
        // webVersion=, so the page's own value is kept and not duplicated.
        if (!webVersion.isNullOrBlank() && !params.contains("webVersion=")){
            resultParams = "$resultParams&webVersion=$webVersion"
        }

        // If a "?" appears after the first character, the existing query is extended with "&";
        // otherwise "?" starts a new query.
        val requestURL = if (params.indexOf("?") > 0) {
            params + "&" + resultParams
        } else {
            params + "?" + resultParams
        }

        //处理 navigator navigator 1 是否显示标题栏
        val params = UrlParamsUtils.urlRequest(requestURL)
        if (params.containsKey("navigator")){
            if ("1" == params["navigator"]) {
                mBinding.llTitleBar.visibility = View.VISIBLE
                // Pushes the title bar below the status bar; this happens only when the bar is
                // shown.
                ImmersionBar.with(requireActivity()).titleBarMarginTop(mBinding.titleBar.rlTitleBar).init()
                if (params.containsKey("nativeTitle")){
                    mBinding.titleBar.txtTitle.text = params["nativeTitle"]
                }

            } else {
                mBinding.llTitleBar.visibility = View.GONE
            }
        }else{
            mBinding.llTitleBar.visibility = View.GONE
        }

        // Pull-to-refresh is enabled only for nativeRefresh=1. A missing value or any other value
        // disables it.
        if (params.containsKey("nativeRefresh")){
            if ("1" == params["nativeRefresh"]) {
                mBinding.refreshLayout.setEnableRefresh(true)
            } else {
                mBinding.refreshLayout.setEnableRefresh(false)
            }
        }else{
            mBinding.refreshLayout.setEnableRefresh(false)
        }


        LogUtils.i("webview=", "url----->$requestURL")
        return requestURL
    }

    /**
     * Called on a worker thread by the videoDownload handler. It downloads url to the path from
     * FileUtils.getDownloadVideoFile. A file already at that path is not downloaded again but
     * still counts as saved. Any failure shows video_save_fail, and the finally block copies any
     * saved file to the album.
     */
    private fun videoDownload(url: String) {
        LogUtils.d("download=", "url--->$url")
        val fileName = FileUtils.getDownloadVideoFile(requireContext(), url)
        val file = File(fileName)
        var saved = false
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            // The connect timeout is 3000 ms.
            connection.connectTimeout = 3000
            if (connection.responseCode == 200) {
                if (!file.exists()) {
                    file.createNewFile()
                    val inputStream = connection.inputStream
                    val fileOutputStream = FileOutputStream(file)
                    try {
                        // Copies in 1024-byte chunks until read returns -1 at the end of the
                        // stream.
                        val bytes = ByteArray(1024)
                        var len: Int
                        while (inputStream.read(bytes).also { len = it } != -1) {
                            fileOutputStream.write(bytes, 0, len)
                        }
                    } catch (e: Exception) {
                        // On a copy error, the partial file is deleted and the error rethrown. It
                        // reaches the outer catch, which shows the failure tip, and saved stays
                        // false.
                        fileOutputStream.close()
                        file.delete()
                        throw e
                    } finally {
                        inputStream.close()
                        fileOutputStream.close()
                        connection.disconnect()
                    }
                    saved = true
                    LogUtils.i("download=", "downloadSuccess-->$fileName")
                    // The tip and the media-database update must run on the UI thread, so they are
                    // posted with ktxRunOnUi from this worker thread.
                    this@MallH5Fragment.ktxRunOnUi {
                        Tip.show(R.string.image_save_success)
                        LogUtils.i("download=", "image_save_success-->$fileName")
                        // 发送到媒体库（系统相册）
                        SystemUtils.updateFileFromDatabase(requireActivity(), fileName)
                    }
                    inputStream.close()
                    fileOutputStream.close()
                } else {
                    saved = true
                    LogUtils.i("download=", "downloadFail-->视频已存在")
                    this@MallH5Fragment.ktxRunOnUi {
                        Tip.show(R.string.video_save_exists)
                        LogUtils.i("download=", "video_save_exists--> $fileName")
                        // 发送到媒体库（系统相册）
                        SystemUtils.updateFileFromDatabase(requireActivity(), fileName)
                    }
                }
            } else {
                // Any status other than 200 is turned into an exception so it takes the same
                // failure path.
                throw Exception()
            }
        } catch (e: Exception) {
            LogUtils.i("download=", "下载失败---->$e")
            this@MallH5Fragment.ktxRunOnUi {
                Tip.show(R.string.video_save_fail)
            }
        } finally {
            LogUtils.i("download=", "发送到系统视频里")
            try {
                // Only a newly saved or already-present file is copied to the album. An error here
                // is printed and does not change the tip already shown.
                if (saved) {
                    FileUtils.saveFileToAlbum(requireContext(), "VEDIO_TYPE", fileName)
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh indicator ends after 2000 ms, whenever the reload actually finishes. reload
        // fetches the current page, not mLoadUrl.
        refreshLayout.finishRefresh(2000)
        mBinding.bridgeWebView.reload()
    }

    /**
     * Steps back through the WebView history first. Only on the first page does it set RESULT_OK
     * with mLoadUrl and then run back, which the caller supplies.
     */
    fun onGoBack(back: () -> Unit) {
        if(mBinding.bridgeWebView.canGoBack()){
            mBinding.bridgeWebView.goBack()
        }else{
            val data = Intent()
            data.putExtra(LOAD_URL, mLoadUrl)
            this@MallH5Fragment.requireActivity().setResult(Activity.RESULT_OK, data)

            back.invoke()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When a createNewWebView child (request code 100) returns RESULT_OK, its LOAD_URL is
        // forwarded to the page's goBackRefuseData handler.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == 100 && data != null && data.extras != null){
                val extras = data.extras
                val referShopUrl = extras?.getString(LOAD_URL)
                //callHandler表示交互，异步通信，可在回调中解析js返回的数据，此回调对应handler方法中的onCallBack.
                mBinding.bridgeWebView.callHandler("goBackRefuseData", referShopUrl) {
                }
            }
        }
        // Request code 100 is also checked for a pending file-chooser callback. If one exists, it
        // receives parseResult's value and is then cleared so it cannot be answered twice.
        if (requestCode == 100) {
            if (null == uploadMessage) {
                return
            }
            val result = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
            uploadMessage?.onReceiveValue(result)
            uploadMessage = null
        }
    }

    // 实现微信支付结果回调。
    @Subscribe
    fun onEvent(result: WechatPayResult?) {
        if (result == null) {
            return
        }
        // Only this exact result text counts as success. Any other text reports fail with the
        // stored payOrderNo.
        if (result.result == "订单支付成功") {
            showPayResult(payOrderNo, "success")
        } else {
            showPayResult(payOrderNo, "fail")
        }
    }

    override fun onDestroy() {
        // Unregisters from EventBus before the WebView is destroyed, so no later WeChat pay event
        // can reach showPayResult.
        EventBus.getDefault().unregister(this)
        mBinding.bridgeWebView.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Sends an empty pay result on every resume, so the page receives empty payOrderNo and
        // result each time the fragment returns to the foreground.
        showPayResult(null, null)
        // Reapplies dark status-bar text and a white navigation bar on each resume.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.color_white)
            .autoDarkModeEnable(true).init()
    }

}
