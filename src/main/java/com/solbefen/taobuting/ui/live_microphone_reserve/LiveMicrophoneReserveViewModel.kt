/*
 * Loads pages of automatic microphone activities and submits enrollments to them, publishing
 * results through LiveData for the screen to observe. requestList posts each page bean to
 * listLiveData, or posts 1 to loadErrorLiveData on failure. requestReserve posts 1 or 0 to
 * reserveStateLiveData and shows a tip in every outcome. postValue lets these callbacks deliver
 * from any thread.
 */
package com.solbefen.taobuting.ui.live_microphone_reserve

import androidx.lifecycle.MutableLiveData
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.live_microphone_reserve.bean.LiveMicrophoneReserveListBean
import com.jalronex.library.base.BaseViewModel
import com.jalronex.library.network.exception.OnError
import com.jalronex.library.utils.Tip
import rxhttp.RxHttp

class LiveMicrophoneReserveViewModel : BaseViewModel() {
    val listLiveData = MutableLiveData<LiveMicrophoneReserveListBean>()
    val loadErrorLiveData = MutableLiveData<Int>()
    val reserveStateLiveData = MutableLiveData<Int>()
    /**
     * pageNum is sent as given, while the page size is fixed at 20 items.
     */
    fun requestList(pageNum: Int) {
        RxHttp.get("/api/tbt-mall-front-api/grapher/MLVB/queryAutomaticActivityList")
            .add("page", pageNum)
            .add("size", "20")
            .asBaseResponse<LiveMicrophoneReserveListBean>()
            .subscribe({
                listLiveData.postValue(it)
            }, OnError {
                it.showTip()
                loadErrorLiveData.postValue(1)
            })
    }

    fun requestReserve(name: String, family: String, id: Int,anchorId:Int) {
        RxHttp.postJson("/api/tbt-mall-front-api/grapher/MLVB/enrollAutomaticActivity")
            .add("activityId", id)
            .add("anchorId", anchorId)
            .add("familyName", family)
            .add("name", name)
            .asBaseCodeResponse<String>()
            .subscribe({
                // Only code "0" counts as success. The server's data string is shown as the tip
                // when present, otherwise a local success message.
                if (it!=null&&it.code=="0") {
                    reserveStateLiveData.postValue(1)
                    if (it.data!=null) {
                        Tip.show(it.data)
                    } else {
                        Tip.show(R.string.string_live_mic_reserve_success)
                    }
                } else {
                    reserveStateLiveData.postValue(0)
                    if (it.msg!=null) {
                        Tip.show(it.msg)
                    } else {
                        Tip.show(R.string.string_live_mic_reserve_failed)
                    }
                }
            }, OnError {
                it.showTip()
                // Network or parsing errors post the same 0 as a refused enrollment, so observers
                // see one failure signal.
                reserveStateLiveData.postValue(0)
            })
    }

}
