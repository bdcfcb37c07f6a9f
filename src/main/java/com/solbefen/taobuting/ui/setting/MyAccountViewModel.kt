/*
 * Loads and edits the signed-in user's account over HTTP and publishes the results through
 * LiveData. Both requestUserInfo and requestUpdateUserInfo post into userInfoLiveData, so one
 * observer sees both fetched and updated data. requestChangePhone posts the server's Boolean into
 * changePhoneLiveData. Failures go to showTip and post nothing.
 */
package com.solbefen.taobuting.ui.setting

import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV
import com.jalronex.library.base.BaseViewModel
import com.jalronex.library.bean.user.CustomerInfoBean
import com.jalronex.library.bean.user.UserInfoData
import com.jalronex.library.network.exception.OnError
import rxhttp.RxHttp

class MyAccountViewModel : BaseViewModel() {
    val userInfoLiveData = MutableLiveData<UserInfoData>()

    val changePhoneLiveData = MutableLiveData<Boolean>()

    fun requestUserInfo() {
        RxHttp.get("/api/tbt-mall-front-api/user/info")
            .asClass<UserInfoData>()
            .subscribe({
                // postValue can be called from any thread, and no observeOn is applied before this
                // subscribe.
                userInfoLiveData.postValue(it)
            }, OnError { it.showTip() })
    }

    fun requestUpdateUserInfo(id: String?, name: String?, avatar: String?, sex: String?) {

        // id fills the %s in the path and is also sent in the JSON body.
        RxHttp.putJson("/api/tbt-mall-front-api/customer/%s", id)
            .add("avatar", avatar)
            .add("name", name)
            .add("sex", sex)
            .add("id", id)
            .asClass<CustomerInfoBean>()
            .subscribe({
                // Observers must handle this UserInfoData, whose first argument is null and which
                // carries only the returned customer.
                userInfoLiveData.postValue(UserInfoData(null, it))
            }, OnError { it.showTip() })
    }

    // 修改name、photo
    private fun requestAnchorInfoByUid(
        name: String?,
        pic: String?
    ) {
        // A request goes out if either value is non-null, and the null one is still added to the
        // body.
        if (name == null && pic == null) return
        RxHttp.postJson("/api/tbt-mall-front-api/grapher/anchorInfo/updateAnchorInfoByUid")
            .add("uid", MMKV.defaultMMKV().decodeString("uid"))
            .add("nickName", name)
            .add("name", name)
            .add("pic", pic)
            .asOkResponse()
            .subscribe()
    }

    /**
     * 更换登录手机号
     */
    fun requestChangePhone(account: String?) {
        // account goes into the query string, not the JSON body.
        RxHttp.putJson("/api/tbt-mall-front-api/user/change/account")
            .addQuery("account", account)
            .asClass<Boolean>()
            .subscribe({
                changePhoneLiveData.postValue(it)
            }, OnError {
                it.showTip()
            })
    }
}
