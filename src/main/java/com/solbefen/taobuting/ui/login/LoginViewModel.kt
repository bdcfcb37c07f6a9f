/*
 * Holds the login screen's state and sends its account requests: password, WeChat, SMS and two
 * external-account logins, SMS code requests, registration, password reset, phone binding and
 * phone change. Each request method fires one RxHttp call and reports only by posting to a
 * LiveData field, or by showing a tip, so the screen must observe those fields and not expect
 * return values. Every token-login success goes through setTokenData, which stores both tokens in
 * the default MMKV and publishes the decoded access-token payload. requestLoginSms reads the key
 * that requestGetSms stored in sendSmsLiveData, so requestGetSms must succeed first.
 */
package com.solbefen.taobuting.ui.login

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.R
import com.solbefen.taobuting.bean.GetSmsBean
import com.solbefen.taobuting.bean.TstResponse
import com.solbefen.taobuting.bean.ValidateCodeLoginResponse2
import com.jalronex.library.base.BaseViewModel
import com.jalronex.library.bean.TokenBean
import com.jalronex.library.bean.TokenDataBean
import com.jalronex.library.network.exception.OnError
import com.jalronex.library.network.parser.MyBaseResponse
import com.jalronex.library.utils.Base64Decoder
import com.jalronex.library.utils.Tip
import org.json.JSONObject
import rxhttp.RxHttp

class LoginViewModel : BaseViewModel() {

    /**
     * Password visibility flag; it starts false so the password begins hidden, and no method here
     * changes it.
     */
    val pwShowLiveData = MutableLiveData<Boolean>(false)

    /**
     * 服务条款选中情况
     */
    val serviceSelectLiveData = MutableLiveData<Boolean>(false)

    /**
     * 登陆成功token
     */
    val loginResponseLiveData = MutableLiveData<TokenDataBean>()

    /**
     * 第二种登陆成功返回
     */
    val loginResponse2LiveData = MutableLiveData<ValidateCodeLoginResponse2>()

    /**
     * Gets a value when a login hits the 409 path instead of issuing a token: the WeChat openId
     * from requestLoginWx, or the literal "1" from requestLoginTstCode.
     */
    val tinmimiLoginResponseLiveData = MutableLiveData<String>()

    /**
     * 登陆方式，默认为1
     */
    val loginWayLiveData = MutableLiveData<Int>(1)

    /**
     * 验证码返回
     */
    val sendSmsLiveData = MutableLiveData<String>()

    /**
     * 失败后返回失败reason
     */
    val failedLiveData = MutableLiveData<String>()

    /**
     * 注册成功
     */
    val registerLiveData = MutableLiveData<String>()

    /**
     * 重置密码成功
     */
    val modifyPwLiveData = MutableLiveData<String>()

    /**
     * 绑定成功
     */
    val bindTstSuccessLiveData = MutableLiveData<String>()

    /**
     * Carries the Boolean the change-phone call returns, which may be false even though the
     * request itself succeeded.
     */
    val changePhoneLiveData = MutableLiveData<Boolean>()

    /**
     * Posted true after requestLoginTstCode ends, whether it succeeded or failed, so a waiting
     * dialog can always close.
     */
    val tipDialogDismissLiveData = MutableLiveData<Boolean>()

    /**
     * 保存token，并解析access_token的payload部分
     */
    private fun setTokenData(bean: TokenBean?) {
        // Runs even when bean is null, so the stored refresh token is overwritten on every call.
        MMKV.defaultMMKV().encode("refresh_token", bean?.refresh_token)
        bean?.access_token?.apply {
            MMKV.defaultMMKV().encode("accessToken", this)
            // The access token is split into dot-separated parts and part 1 is taken as the
            // payload, e.g. "aaa.bbb.ccc" decodes "bbb". A token with no dot is still stored but
            // posts nothing, so observers of loginResponseLiveData never fire.
            val tokenParts = split(".")
            if (tokenParts.size > 1) {
                val tokenData = Base64Decoder.decodeUrl(tokenParts[1])
                // Observers receive the decoded claims, not the raw token; the token itself is
                // read back from MMKV under "accessToken".
                val result = Gson().fromJson(tokenData, TokenDataBean::class.java)
                result?.let {
                    loginResponseLiveData.postValue(it)
                }
            }
        }
    }

    /**
     * 密码登陆
     */
    fun requestLoginPw(phone: String?, pw: String?) {
        RxHttp.postJson("/api/tbt-mall-front-api/auth/token")
            .add("username", phone)
            .add("password", pw)
            .add("grantType", "password")
            .add("scope", "front")
            .add("clientId", "app")
            .add("clientSecret", "app_secret")
            .add("platform", "tbt_app")
            .asClass(TokenBean::class.java)
            .subscribe({
                setTokenData(it)
            }, OnError {
                it.showTip()
            })
    }

    /**
     * 微信登陆
     * grantType wechat
     * paramName	type	remarks
    code		String	wechat
    state		String
    grantType	String	wechat
    scope	    String	-
    source		String	WECHAT_OPEN
    clientId	String	app
    clientSecret	String	app_secret
    platform	String	tbt_wechat
     */
    fun requestLoginWx(code: String, state: String) {
        RxHttp.postJson("/api/tbt-mall-front-api/auth/token")
            .add("code", code)
            .add("state", state)
            .add("grantType", "wechat")
            .add("scope", "front")
            .add("source", "WECHAT_OPEN")
            .add("clientId", "app")
            .add("clientSecret", "app_secret")
            .add("platform", "tbt_wechat")
            .asClass(TokenBean::class.java)
            .subscribe({
                setTokenData(it)
            }, OnError {
                // Error codes are compared as strings, so only the exact text "409" takes the bind
                // branch.
                when (it.errorCode) {
                    "409" -> {
                        it.result?.apply {
                            // On 409 the error body is read as JSON and parameters.openId is
                            // taken; a missing object or key gives "", and then nothing is posted
                            // and no tip is shown.
                            val openId = JSONObject(this).optJSONObject("parameters")?.optString("openId") ?: ""
                            if (openId.isNotBlank()) {
                                // The openId is what requestBindPhone later needs to link this
                                // WeChat account to a phone number.
                                tinmimiLoginResponseLiveData.postValue(openId)
                            }
                        }
                    }
                    else -> {
                        it.showTip()
                        failedLiveData.postValue(it.errorMsg)
                    }
                }
            })
    }

    /**
     * 淘生活登陆
     * grantType tstCode
     * paramName	type	remarks
    code		String	-
    password		String	-
    grantType	String	tstCode
    scope	    String	前端-front
    phoneNumber	String	-
    captchaKey	String	-
    captchaCode	String	-
    clientId	String	app
    clientSecret	String	app_secret
    platform	String	tbt_app
     */
    fun requestLoginTstCode(code: String?, pw: String?, phoneNumber: String?, captchaKey: String?, captchaCode: String?) {
        RxHttp.postJson("/api/tbt-mall-front-api/auth/token")
            .add("code", code)
            .add("password", pw)
            .add("grantType", "tstCode")
            .add("scope", "front")
            .add("phoneNumber", phoneNumber)
            .add("captchaKey", captchaKey)
            .add("captchaCode", captchaCode)
            .add("clientId", "app")
            .add("clientSecret", "app_secret")
            .add("platform", "tbt_app")
            .asClass(TokenBean::class.java)
            .subscribe({
                setTokenData(it)
                tipDialogDismissLiveData.postValue(true)
            }, OnError {
                if (it.errorCode == "409") {
                    // Unlike the WeChat path, no id comes back here; "1" only signals that the 409
                    // case occurred.
                    tinmimiLoginResponseLiveData.postValue("1")
                } else {
                    it.showTip()
                    failedLiveData.postValue(it.errorMsg)
                }
                tipDialogDismissLiveData.postValue(true)
            })
    }

    /**
     * 获取验证码
     */
    fun requestGetSms(phone: String?, opt: String?) {
        // Maps the screen's numeric option to the server's operation name, e.g. "3" becomes
        // "MODIFY_SENSITIVE_INFO". Any other value, null included, sends an empty operation.
        val operation = when (opt) {
            "1" -> "REGISTER"   //注册
            "2" -> "LOGIN"  //登陆
            "3" -> "MODIFY_SENSITIVE_INFO"  //修改（忘记）密码
            "6" -> "BIND_MOBILE"    //绑定手机号
            else -> ""
        }
        // The phone goes in the JSON body while operation goes in the query string.
        RxHttp.postJson("/api/tbt-mall-front-api/customer/sms/captcha")
            .add("phone", phone)
            .addQuery("operation", operation)
            .asClass(GetSmsBean::class.java)
            .subscribe({
                // The returned id is the captcha key that requestLoginSms sends; a missing id is
                // stored as "", which makes that guard fail.
                sendSmsLiveData.postValue(it.id ?: "")
            }, OnError {
                it.showTip()
            })
    }

    /**
     * 验证码登陆
     * grantType sms
     * paramName	type	remarks
     *
    grantType	String	sms
    scope	    String	前端-front

    username		String	手机号
    captchaKey	String	sendSmsLiveData的值
    captchaCode	String	验证码

    captchaId	String	sendSmsLiveData的值
    captcha	    String	验证码

    clientId	String	app
    clientSecret	String	app_secret
    platform	String	tbt_app
     */
    fun requestLoginSms(phone: String?, sms: String?) {
        // Reads the value now held, and postValue updates it only after the main thread runs the
        // post, so a call made just after requestGetSms succeeds may still see the old value.
        if (sendSmsLiveData.value.isNullOrBlank()) {
            Tip.show(R.string.string_login_sms_error)
            return
        }
        RxHttp.postJson("/api/tbt-mall-front-api/auth/token")
            .add("clientId", "app")
            .add("clientSecret", "app_secret")
            .add("grantType", "sms")
            .add("scope", "front")
            .add("username", phone)
            .add("captchaKey", sendSmsLiveData.value)
            .add("captchaCode", sms)
            .add("captchaId", sendSmsLiveData.value)
            .add("captcha", sms)
            .add("platform", "tbt_app")
            .asClass(TokenBean::class.java)
            .subscribe({
                setTokenData(it)
            }, OnError {
                it.showTip()
            })
    }

    /**
     * 注册
     * 注册的时候 opt是1
     * client	客户端类型，固定值为5
     * opt	操作类型
     * captchaId	验证码ID
     * captcha	验证码
     * mobile	手机号
     */
    fun requestRegister(phone: String?, verifyCode: String?, verifyCodeId: String?) {
        RxHttp.postJson("/api/tbt-mall-front-api/customer")
            .add("mobile", phone)
            .add("captcha", verifyCode)
            .add("captchaId", verifyCodeId)
            .add("client", "5")
            .add("opt", "1")
            .asOkResponse()
            .subscribe({
                // Only the outcome matters here, so the response body is closed without being read
                // to release the connection.
                it.close()
                registerLiveData.postValue("注册成功")
            }, OnError {
                it.showTip()
            })
    }

    /**
     * 修改密码
     * 密码修改 opt为3
     * opt	操作类型
     * captchaId	验证码ID
     * captcha	验证码
     * mobile	手机号
     * password	密码
     */
    fun requestModifyPw(phone: String?, verifyCode: String?, verifyCodeId: String?, pw: String?) {
        RxHttp.postJson("/api/tbt-mall-front-api/customer/change/password")
            .add("mobile", phone)
            .add("captcha", verifyCode)
            .add("captchaId", verifyCodeId)
            .add("password", pw)
            .add("opt", "3")
            .asOkResponse()
            .subscribe({
                // Same pattern as registration: the body is not read, only closed, before success
                // is posted.
                it.close()
                modifyPwLiveData.postValue("修改成功")
            }, OnError {
                it.showTip()
            })
    }

    /**
     * 绑定手机号  opt为6  ValidateCodeLoginResponse2
     * client	客户端类型，固定值为5
     * opt	操作类型
     * captchaId	验证码ID
     * captcha	验证码
     * mobile	手机号
     * openId
     */
    fun requestBindPhone(phone: String?, verifyCode: String?, verifyCodeId: String?, openId: String?) {
        RxHttp.postJson("/api/tbt-mall-front-api/customer/binding/oauth")
            .add("mobile", phone)
            .add("captcha", verifyCode)
            .add("captchaId", verifyCodeId)
            .add("opt", "6")
            .add("client", "5")
            .add("openId", openId)
            .asBaseCodeResponse<ValidateCodeLoginResponse2>(ValidateCodeLoginResponse2::class.java)
            .subscribe({
                // The call can reach the server and still fail on business grounds; any code other
                // than "200" sends the server message to failedLiveData.
                if (it.code == "200") {
                    loginResponse2LiveData.postValue(it.data)
                } else {
                    failedLiveData.postValue(it.msg)
                }
            }, OnError {
                // A request error posts null instead of a tip or failure message, so observers
                // must treat a null response as failure.
                loginResponse2LiveData.postValue(null)
            })
    }

    /**
     * 淘生活密码登陆
     *  account	String	-	账号
    password	String	-	密码（未加密）
    platform	String	-	固定为Mobile
     */
    fun requestLoginTstPw(account: String?, password: String?) {
        RxHttp.postForm("https://store.shop.example/getUserInfoByLoginUser.shop")
            .add("account", account)
            .add("password", password)
            .add("platform", "Mobile")
            .asClass(TstResponse::class.java)
            .subscribe({
                // Success on this external login is judged only by a non-null uid, which then
                // starts requestBindTst; without a uid the server message is just shown.
                if (it.res?.uid != null) {
                    requestBindTst(it.res.uid)
                } else {
                    Tip.show(it.msg)
                }
            }, OnError {
                it.showTip()
            })
    }

    /**
     * 淘生活验证码登陆
     * region	String	-	地区码，固定为86
    platform	String	-	固定为Android
    validateCode	String	-	验证码
    phoneNum
     */
    fun requestLoginTstSms(phoneNum: String?, validateCode: String?) {
        RxHttp.postForm("https://store.shop.example/loginByCode.user")
            .add("phoneNum", phoneNum)
            .add("validateCode", validateCode)
            .add("region", "86")
            .add("platform", "Android")
            .asClass(TstResponse::class.java)
            .subscribe({
                // Same rule as the password variant: a uid triggers binding, otherwise the message
                // is shown.
                if (it.res?.uid != null) {
                    requestBindTst(it.res.uid)
                } else {
                    Tip.show(it.msg)
                }
            }, OnError {
                it.showTip()
            })
    }

    /**
     * 绑定淘生活
     * tstId	淘生活的id
     */
    fun requestBindTst(tstUid: String?) {
        // The uid fills the %s in the path and is also sent as tstId in the body.
        RxHttp.postJson("/api/tbt-mall-front-api/customer/link/%s", tstUid)
            .add("tstId", tstUid)
            .asOkResponse()
            .subscribe({
                it.close()
                // The uid is saved only after the link succeeds, so a failed bind leaves any
                // earlier stored value in place.
                MMKV.defaultMMKV().encode("tstUid", tstUid)
                bindTstSuccessLiveData.postValue("绑定成功")
            }, OnError {
                it.showTip()
            })
    }

    /**
     * 发送验证码
     * 淘生活
     */
    fun requestSendGetTstSms(phoneNumber: String?) {
        RxHttp.postForm("https://store.shop.example/sendSeemsPhoneCode.shop")
            .add("phoneNumber", phoneNumber)
            .add("phoneRegion", "86")
            .add("type", "20")
            .asClass(MyBaseResponse::class.java)
            .subscribe({
                // The server message is both shown and written to sendSmsLiveData, the same field
                // requestGetSms fills with a captcha id.
                Tip.show(it.msg)
                sendSmsLiveData.postValue(it.msg)
            }, OnError {
                it.showTip()
            })
    }

    /**
     * 修改手机号
     * account
    captchaId
    captchaCode
     */
    fun requestChangePhone(account: String?, captchaId: String?, captchaCode: String?) {
        // A PUT whose three values all travel as query parameters, with an empty JSON body.
        RxHttp.putJson("/api/tbt-mall-front-api/user/change/account")
            .addQuery("account", account)
            .addQuery("captchaId", captchaId)
            .addQuery("captchaCode", captchaCode)
            .asClass(Boolean::class.java)
            .subscribe({
                changePhoneLiveData.postValue(it)
            }, OnError {
                it.showTip()
                // Unlike most handlers here, a failure both shows a tip and posts the message so
                // the screen can react.
                failedLiveData.postValue(it.errorMsg)
            })
    }
}
