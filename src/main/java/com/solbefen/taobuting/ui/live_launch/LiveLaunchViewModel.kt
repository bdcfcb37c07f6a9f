/*
 * Sends the two live-room requests and reports each outcome through LiveData. Creating a room
 * posts the returned string to createSuccessLiveData or a message to createFailedLiveData, and
 * binding goods posts to bindSuccessLiveData or bindFailedLiveData. Using postValue lets the
 * network callbacks deliver results from any thread.
 */
package com.solbefen.taobuting.ui.live_launch

import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV
import com.jalronex.library.base.BaseViewModel
import com.jalronex.library.network.exception.OnError
import com.jalronex.library.network.parser.MyBaseResponse
import com.jalronex.library.utils.Tip
import rxhttp.RxHttp

class LiveLaunchViewModel : BaseViewModel() {

    val createSuccessLiveData = MutableLiveData<String>()
    val createFailedLiveData = MutableLiveData<String>()
    val bindSuccessLiveData = MutableLiveData<String>()
    val bindFailedLiveData = MutableLiveData<String>()

    fun requestCreateLiveRoom(title: String,
                              squareCover: String,
                              startTime: String
    ) {
        RxHttp.postJson("/api/tbt-mall-front-api/grapher/room/save")
                .add("title", title)
                .add("squareCover", squareCover)
                .add("anchorId", MMKV.defaultMMKV().decodeString("sp_anchor_id"))
                .add("startTime", startTime)
                .asBaseCodeResponse(String::class.java)
                .subscribe({ it: MyBaseResponse<String>? ->
                    it?.run {
                        // Only code "0" counts as success. A success whose data is null posts to
                        // neither LiveData, so observers get no result at all.
                        if (code == "0") {
                            data?.run {
                                createSuccessLiveData.postValue(this)
                            }
                        } else {
                            // Any other code shows msg as a tip and forwards the same msg as the
                            // failure.
                            Tip.show(msg)
                            createFailedLiveData.postValue(msg)
                        }
                    }
                }, OnError {
                    it.showTip()
                    createFailedLiveData.postValue(it.errorMsg)
                })
    }

    /**
     * 直播绑定商品
     */
    fun requestLiveBindGoods(liveId: String, ids: List<String>) {
        RxHttp.postJson("/api/tbt-mall-front-api/inject-goods")
                .add("channel", liveId)
                .add("type", "LIVE")
                .add("spuIds", ids)
                .asOkResponse()
                .subscribe({
                    // The response is closed because only the fact of success is used.
                    // bindSuccessLiveData gets an empty string as a signal, not as a value.
                    it.close()
                    bindSuccessLiveData.postValue("")
                }, OnError {
                    bindFailedLiveData.postValue(it.errorMsg)
                    it.showTip()
                })
    }

}
