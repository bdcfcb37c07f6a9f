/*
 * Keeps the main screen's tab visibility and cached session data in step with the server.
 * refreshToken is the entry point. It starts the app-config request and the store check, then
 * trades the stored refresh token for new tokens. The three requests run independently, and their
 * results go to MMKV or to the two LiveData fields through postValue, so they are safe to deliver
 * from background threads. requestShop builds a WholesaleInfo from the cached user JSON, stores it
 * under "sp_shop_info" once the product check answers, and then posts the H5 refresh event.
 * requestWebVersion stands apart and only caches the H5 bundle version.
 */
package com.solbefen.taobuting.ui.main

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.bean.AppConfigBean
import com.solbefen.taobuting.bean.WholesaleInfo
import com.jalronex.library.base.BaseViewModel
import com.jalronex.library.bean.TokenBean
import com.jalronex.library.bean.user.UserInfoData
import com.jalronex.library.constants.Const
import org.json.JSONObject
import rxhttp.RxHttp

class MainPageViewModel : BaseViewModel() {

    //供货大厅店铺id，为空则不显示供货大厅
    val tabShowWholesaleLiveData = MutableLiveData<String>()
    //同盟社tab是否显示
    val tstTabIsShowLiveData = MutableLiveData<Boolean>()

    fun refreshToken() {
        //获取同盟社是否显示
        requestTstTabShow()
        //判断用户是否有供应商资质 没有则不显示供货大厅
        requestShop()

        // The stored refresh token is read as is, and the request is sent even when the key is
        // missing.
        val refreshToken = MMKV.defaultMMKV().decodeString("refresh_token")
        RxHttp.postJson("/api/tbt-mall-front-api/auth/token")
            .add("clientId", "app")
            .add("clientSecret", "app_secret")
            .add("grantType", "refresh_token")
            .add("refreshToken", refreshToken)
            .asClass(TokenBean::class.java)
            .subscribe({
                try {
                    MMKV.defaultMMKV().encode("refresh_token", it?.refresh_token)
                    // The access token is overwritten only when the response carries one. Any
                    // exception while saving is swallowed, so the subscriber does not fail on a
                    // storage error.
                    it?.access_token?.let { token ->
                        MMKV.defaultMMKV().encode("accessToken", token)
                    }

                } catch (e: Exception) {
                    //保存失败时忽略
                }

            }, {

            })
    }

    /**
     * 判断用户是否有供应商资质 没有则不显示供货大厅
     */
    private fun requestShop() {
        val infoStr = MMKV.defaultMMKV().decodeString("sp_user_info_v2")
        // With no cached user info there is no network call. The tab is hidden, stale shop info is
        // removed, and H5 is still told to refresh.
        if (infoStr.isNullOrBlank()) {
            tabShowWholesaleLiveData.postValue(null)
            MMKV.defaultMMKV().remove("sp_shop_info")
            LiveEventBus.get<Boolean>("event_refresh_h5_user_info").post(true)
            return
        }
        // infoStr must parse as UserInfoData. A missing storeInfo leaves the ids and name null and
        // both flags false.
        val userInfoData: UserInfoData = Gson().fromJson(infoStr, UserInfoData::class.java)
        val wholesaleInfo = WholesaleInfo()
        wholesaleInfo.shop_id = userInfoData.storeInfo?.storeId
        wholesaleInfo.wholesaleShopId = userInfoData.storeInfo?.wholesaleStoreId
        wholesaleInfo.shop_name = userInfoData.storeInfo?.storeName
        wholesaleInfo.wholesale = userInfoData.storeInfo?.wholesale ?: false
        wholesaleInfo.shop_owner = userInfoData.storeInfo?.storeOwner ?: false



        RxHttp.get("/api/tbt-mall-front-api/shop/product/check")
            .asClass(String::class.java).subscribe({
                // The tab shows only when the body is exactly "true" and wholesaleShopId is not
                // blank. For example, "true" with a wholesaleStoreId of "" posts null and sets
                // hasProduct to false.
                if (it == "true") {
                    if (wholesaleInfo.wholesaleShopId.isNullOrBlank().not()) {
                        tabShowWholesaleLiveData.postValue(wholesaleInfo.wholesaleShopId)
                        wholesaleInfo.hasProduct = true
                    } else {
                        tabShowWholesaleLiveData.postValue(null)
                        wholesaleInfo.hasProduct = false
                    }
                } else {
                    wholesaleInfo.hasProduct = false
                    tabShowWholesaleLiveData.postValue(null)
                }
                // Shop info is saved before the event is posted, so H5 reads the fresh value.
                MMKV.defaultMMKV().encode("sp_shop_info", Gson().toJson(wholesaleInfo))
                //自信这个EventBus用以刷新h5的数据
                LiveEventBus.get<Boolean>("event_refresh_h5_user_info").post(true)
            }, {
                // A failed check is treated like "no product", and the same saving and event steps
                // follow as on success.
                tabShowWholesaleLiveData.postValue(null)
                wholesaleInfo.hasProduct = false
                MMKV.defaultMMKV().encode("sp_shop_info", Gson().toJson(wholesaleInfo))
                //自信这个EventBus用以刷新h5的数据
                LiveEventBus.get<Boolean>("event_refresh_h5_user_info").post(true)

            })


    }

    /**
     * 获取同盟社是否显示
     */
    private fun requestTstTabShow() {
        RxHttp.get("/api/tbt-mall-front-api/app/config")
            .addHeader("sp_no_check_token_request", "0")
            .asClass(AppConfigBean::class.java)
            .subscribe({

                // A null body and a failed request both post null rather than false, so the
                // LiveData can hold true, false or null.
                if (it != null) {
                    tstTabIsShowLiveData.postValue(it.tstReveal)
                } else
                    tstTabIsShowLiveData.postValue(null)

            }, {
                tstTabIsShowLiveData.postValue(null)
            })
    }

    /**
     * 获取h5包版本号
     */
    @SuppressLint("CheckResult")
    fun requestWebVersion() {
        // The timestamp query gives each call a distinct URL, so a cached copy of version.json is
        // not returned.
        RxHttp.get("${Const.hostH5}/h5/version.json")
            .addHeader("sp_no_check_token_request", "0")
            .addQuery("time", System.currentTimeMillis())
            .asOkResponse()
            .subscribe({ response ->
                val string = response.body?.string()
                string?.let {
                    // optString gives an empty string when "version" is absent, and that empty
                    // value is stored.
                    val versionString = JSONObject(string).optString("version")
                    MMKV.defaultMMKV().encode("sp_web_version", versionString)
                }
            }, {

            })
    }

}
