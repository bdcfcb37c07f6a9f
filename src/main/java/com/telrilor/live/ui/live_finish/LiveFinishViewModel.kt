/*
 * Loads a finished live session's summary and its goods list by HTTP and publishes each result
 * through its own LiveData for observers. The two requests are independent, so callers may issue
 * either or both in any order. On failure, each shows a tip and posts nothing.
 */
package com.telrilor.live.ui.live_finish

import androidx.lifecycle.MutableLiveData
import com.telrilor.live.bean.LiveFinishBean
import com.jalronex.library.base.BaseViewModel
import com.jalronex.library.bean.GoodsInfoBean
import com.jalronex.library.network.exception.OnError
import rxhttp.RxHttp

class LiveFinishViewModel:BaseViewModel() {

    val liveInfoLiveData:MutableLiveData<LiveFinishBean> = MutableLiveData()
    val goodsListLiveData:MutableLiveData<List<GoodsInfoBean>> = MutableLiveData()

    /**
     * 获取直播详情
     */
    fun requestData(liveNum: String?){
        // liveNum is substituted into the %s placeholder of the path.
        RxHttp.get("/api/tbt-mall-front-api/audience/liveInfo/getOffData/%s",liveNum)
            .asBaseCodeResponse(LiveFinishBean::class.java)
            .subscribe({
                // Only the data field of the wrapped response is published, and postValue lets the
                // callback run off the main thread.
                liveInfoLiveData.postValue(it.data)
            }, OnError {
                it.showTip()
            })
    }

    fun requestList(liveNum: String?){
        // The query type=LIVE is sent alongside liveNum in the path.
        RxHttp.get("/api/tbt-mall-front-api/inject-goods/channel/%s",liveNum)
            .addQuery("type","LIVE")
            .asBaseResponseList(GoodsInfoBean::class.java)
            .subscribe({
                // The list is posted as returned, so an empty list reaches observers as empty
                // rather than null.
                goodsListLiveData.postValue(it)
            }, OnError {
                it.showTip()
            })
    }

}
