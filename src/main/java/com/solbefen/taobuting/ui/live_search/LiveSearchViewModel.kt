/*
 * Runs the three network calls behind the live search screen and hands each result to the UI
 * through LiveData. Anchor search posts the response's content list unchanged. Room search calls a
 * different path but parses the same LiveSearchBean shape, then turns each entry into a
 * LiveInfoResponse before posting. A follow request posts back only the list position it was
 * given, so the observer must map that index to its own row. On any failure nothing is posted; the
 * error shows a tip and checks login status.
 */
package com.solbefen.taobuting.ui.live_search

import androidx.lifecycle.MutableLiveData
import com.solbefen.taobuting.bean.LiveInfoResponse
import com.solbefen.taobuting.bean.LiveSearchBean
import com.jalronex.library.base.BaseViewModel
import com.jalronex.library.network.exception.OnError
import rxhttp.RxHttp

class LiveSearchViewModel : BaseViewModel() {

    val anchorListLiveData = MutableLiveData<List<LiveSearchBean.ContentDTO>>()
    val roomListLiveData = MutableLiveData<List<LiveInfoResponse>>()
    /**
     * Carries the adapter position passed to requestFollow, not a follow flag, and only after the
     * server accepted the request.
     */
    val followLiveData = MutableLiveData<Int>()

    fun requestAnchorList(keyword: String?, pageNum: Int, pageSize: Int) {
        RxHttp.get("/api/tbt-mall-front-api/audience/anchor/search")
            .addQuery("keyword", keyword)
            .addQuery("page", pageNum)
            .addQuery("size", pageSize)
            .asClass(LiveSearchBean::class.java)
            .subscribe({
                anchorListLiveData.postValue(it.content)
            }, OnError {
                it.showTip()
                it.checkLoginStatus()
            })
    }

    fun requestRoomList(keyword: String?, pageNum: Int, pageSize: Int) {
        RxHttp.get("/api/tbt-mall-front-api/audience/live/search")
            .addQuery("keyword", keyword)
            .addQuery("page", pageNum)
            .addQuery("size", pageSize)
            .asClass(LiveSearchBean::class.java)
            .subscribe({
                // Copies eight fields in LiveInfoResponse's constructor order; an empty content
                // list still posts an empty list, clearing the room results.
                val mutableList: MutableList<LiveInfoResponse> = ArrayList()
                it.content.forEach { onData: LiveSearchBean.ContentDTO ->
                    mutableList.add(
                        LiveInfoResponse(
                            onData.number, onData.squareCover, onData.nickName, onData.pic, onData.startTime, onData.status, onData.title, onData.videoUrl
                        )
                    )
                }
                roomListLiveData.postValue(mutableList)
            }, OnError {
                it.showTip()
                it.checkLoginStatus()
            })
    }

    fun requestFollow(position: Int, uid: String?, liveNum: String?) {
        // uid fills the %s in the path, while liveNum travels in the JSON body.
        RxHttp.postJson("/api/tbt-mall-front-api/audience/anchor/user/%s/follow", uid)
            .add("liveNum", liveNum)
            .asOkResponse()
            .subscribe({
                // Only success matters here, so the raw response is closed unread.
                it.close()
                followLiveData.postValue(position)
            }, OnError {
                it.showTip()
                it.checkLoginStatus()
            })

    }
}
