/*
 * Runs the post-login steps as soon as it is constructed: it fetches the user profile and, on
 * success, saves it to MMKV and moves the app into its logged-in state. Fields are saved one by
 * one and also as full JSON, and then the NIM client logs in, the main page opens, a login-state
 * event is sent, and the push phone number is updated. The request is asynchronous, and callBack
 * runs only on success.
 */
package com.solbefen.taobuting.ui.login

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.application.MainApplication
import com.solbefen.taobuting.receiver.XGPushManagerUtils
import com.solbefen.taobuting.ui.main.MainPageActivity
import com.jalronex.library.bean.user.UserInfoData
import com.jalronex.library.network.exception.OnError
import rxhttp.RxHttp

class LoginSuccessEvent(val context: Context, callBack: () -> Unit) {

    init {

        RxHttp.get("/api/tbt-mall-front-api/user/info")
            .asClass(UserInfoData::class.java)
            .subscribe({
                MMKV.defaultMMKV().apply {
                    encode("nickName", it.customerInfo?.name)
                    encode("uid", it.customerInfo?.id)
                    encode("avatar", it.customerInfo?.avatar)
                    encode("account", it.customerInfo?.account)
                    // Every login resets the remembered main-page item to the mall home.
                    encode("sp_main_page_check_item", "sp_page_mall_home")
                }

                MMKV.defaultMMKV().encode("sp_user_info_v2", Gson().toJson(it))
                MainApplication.loginNIMClient()

                context.startActivity(Intent(context, MainPageActivity::class.java))
                LiveEventBus.get<Boolean>("event_login_state").post(true)
                XGPushManagerUtils.upsertPhoneNumber()

                // Runs last; on an error only a tip is shown and the callback is never called.
                callBack()

            }, OnError {
                it.showTip()
            })
    }

}
