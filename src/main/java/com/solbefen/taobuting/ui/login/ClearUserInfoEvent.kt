/*
 * Logs the user out of the app. It unregisters the push accounts, then deletes the stored user
 * keys from the default MMKV store and resets the saved main page. It then logs out of the live
 * and Udesk helpers and posts true on "event_login_state". Last, it clears the app's cache and
 * database folders and all WebView storage.
 */
package com.solbefen.taobuting.ui.login

import android.webkit.WebStorage
import com.blankj.utilcode.util.CleanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.LiveHelp
import com.solbefen.taobuting.receiver.XGPushManagerUtils
import com.solbefen.taobuting.udesk.UdeskHelp

class ClearUserInfoEvent {
    fun logout(type: Int){
        XGPushManagerUtils.delAccounts()
        // Includes "accessToken", which BindPhoneActivity writes after a bind that returns a
        // token.
        MMKV.defaultMMKV().removeValuesForKeys(
            arrayOf(
                "uid",
                "sp_user_info_vip",
                "nickName",
                "sp_anchor_number",
                "sp_anchor_id",
                "avatar",
                "account",
                "tstUid",
                "accessToken",
                "refresh_token",
                "sp_user_info_v2",
                "sp_shop_info",
            )
        )
        // Written after the removal, so the saved main-page choice goes back to
        // "sp_page_mall_home".
        MMKV.defaultMMKV().encode("sp_main_page_check_item", "sp_page_mall_home")
        //clear live
        LiveHelp.logout()
        LiveEventBus.get<Boolean>("event_login_state").post(true)
        //clear udesk
        UdeskHelp.getInstance().logout()
        clearCache()

        WebStorage.getInstance().deleteAllData()
    }

    /**
     * Clears the internal cache, the internal databases and the external cache in that order; it
     * can also be called on its own.
     */
    fun clearCache(){
        CleanUtils.cleanInternalCache()
        CleanUtils.cleanInternalDbs()
        CleanUtils.cleanExternalCache()
    }
}
