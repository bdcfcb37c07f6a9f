/*
 * Requests one page of reservation history, fixed at 20 rows, and hands the result or a failure
 * signal to the screen through LiveData.
 */
package com.solbefen.taobuting.ui.live_microphone_reserve.history

import androidx.lifecycle.MutableLiveData
import com.solbefen.taobuting.ui.live_microphone_reserve.bean.LiveMicrophoneReserveListBean
import com.jalronex.library.base.BaseViewModel
import com.jalronex.library.network.exception.OnError
import rxhttp.RxHttp

class LiveMicrophoneReserveHistoryViewModel : BaseViewModel() {

    val listLiveData = MutableLiveData<LiveMicrophoneReserveListBean>()
    val loadErrorLiveData = MutableLiveData<Int>()
    fun requestList(pageNum: Int) {
        RxHttp.get("/api/tbt-mall-front-api/grapher/MLVB/queryHistoryAutomaticActivityList")
            .add("page", pageNum)
            .add("size", "20")
            .asBaseResponse(LiveMicrophoneReserveListBean::class.java).subscribe({
                // postValue can be called from the subscriber's thread, and observers receive the
                // value on the main thread.
                listLiveData.postValue(it)
            }, OnError {
                it.showTip()
                // Always posts 1, whatever page failed.
                loadErrorLiveData.postValue(1)
            })
    }
}
