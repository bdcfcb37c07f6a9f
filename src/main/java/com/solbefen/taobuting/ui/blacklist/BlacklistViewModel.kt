/*
 * View model that issues the two blacklist requests with RxHttp and publishes results through
 * postValue, which works from any thread the subscription calls back on. requestList asks for
 * pages of 20 and posts their datas. On an error it posts null, so the screen still finishes
 * refreshing and handles the error like an empty page.
 */
package com.solbefen.taobuting.ui.blacklist

import androidx.lifecycle.MutableLiveData
import com.solbefen.taobuting.bean.BlacklistBean
import com.jalronex.library.base.BaseViewModel
import com.jalronex.library.bean.user.CustomerInfo
import com.jalronex.library.network.exception.OnError
import rxhttp.RxHttp

class BlacklistViewModel : BaseViewModel() {
    val listLiveData: MutableLiveData<List<CustomerInfo>> = MutableLiveData()
    val blockLiveData: MutableLiveData<Int> = MutableLiveData()

    fun requestList(pageNum: Int) {
        RxHttp.get("/api/tbt-mall-front-api/post/block")
            .addQuery("size", "20")
            .addQuery("page", pageNum)
            .asBaseCodeResResponse(BlacklistBean::class.java)
            .subscribe({
                // A null res or a null datas also reaches observers as null.
                listLiveData.postValue(it.res?.datas)
            }, OnError {
                it.showTip()
                listLiveData.postValue(null)
            })
    }

    fun requestBlackTA(personId: String, block: Boolean, requestId: Int) {
        // block=false unblocks. On success the request id is posted so the row can be removed, and
        // on failure only a tip is shown.
        RxHttp.putJson("/api/tbt-mall-front-api/post/block/person/%s/%s", personId, block)
            .asOkResponse()
            .subscribe({ it.close(); blockLiveData.postValue(requestId) }, OnError {
                it.showTip()
            })
    }
}
