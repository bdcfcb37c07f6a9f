/*
 * Fetches live-stream data over HTTP with RxHttp and publishes each result to a LiveData field for
 * an observing screen. Each of the three request methods posts either the parsed list or bean, or
 * null, and failures also post null. Observers must therefore treat null as "no data" rather than
 * wait for another signal. The anchor-state request reads the stored uid from MMKV first, and on a
 * "0" response code it writes the anchor id and number back to MMKV. Results go through postValue,
 * so observers get them on the main thread, and only the last of several quick posts may be
 * delivered.
 */
package com.solbefen.taobuting.ui.main_live

import androidx.lifecycle.MutableLiveData
import com.telrilor.live.bean.LiveAnchorInfoBean
import com.telrilor.live.bean.LiveFocusBean
import com.telrilor.live.bean.LiveHotBean
import com.tencent.mmkv.MMKV
import com.jalronex.library.base.BaseViewModel
import com.jalronex.library.network.exception.OnError
import com.jalronex.library.network.parser.ResponseParser
import rxhttp.RxHttp

class MainLiveViewModel : BaseViewModel() {
    /**
     * 直播列表
     */
    val liveHotListLiveData: MutableLiveData<ArrayList<LiveHotBean>?> = MutableLiveData()
    /**
     * 关注列表
     */
    val liveFollowListLiveData: MutableLiveData<ArrayList<LiveFocusBean>?> = MutableLiveData()
    /**
     * 主播状态
     */
    val liverStateLiveData: MutableLiveData<LiveAnchorInfoBean?> = MutableLiveData()

    /**
     * 获取直播列表
     */
    fun requestLiveHot(pageNum: Int,    // 页数
                       status: String) {// 直播状态
        // The page size is fixed at 20, and status is passed through unchanged as a query value.
        RxHttp.get("/api/tbt-mall-front-api/audience/room/liveHot")
                .addQuery("page", pageNum)
                .addQuery("size", "20")
                .addQuery("status", status)
                .asParser(object : ResponseParser<ArrayList<LiveHotBean>>() {})
                .subscribe(
                        { _arrayList ->
                            liveHotListLiveData.postValue(_arrayList)
                        },
                        OnError { onError ->
                            liveHotListLiveData.postValue(null)
                            // Null is posted before the tip so the observer can still end its
                            // refresh or load-more state on failure.
                            onError.showTip()
                        })
    }

    fun requestLiveFollow(pageNum: Int) {// 页数
        // Pages the same way as requestLiveHot with size 20, but has no status filter, and
        // failures post null without showing a tip.
        RxHttp.get("/api/tbt-mall-front-api/audience/user/follow")
                .addQuery("page", pageNum)
                .addQuery("size", "20")
                .asParser(object : ResponseParser<ArrayList<LiveFocusBean>>() {})
                .subscribe(
                        { _arrayList -> liveFollowListLiveData.postValue(_arrayList) },
                        OnError {
                            liveFollowListLiveData.postValue(null)
                        })
    }

    /**
     * 获取主播的状态
     */
    fun requestLiverState() {
        // The uid is only present if other code has already encoded it under the "uid" key in the
        // default MMKV instance.
        val uid = MMKV.defaultMMKV().decodeString("uid")
        // A null, empty or whitespace-only uid skips the request and posts null at once.
        if (!uid.isNullOrBlank()) {
            // The %s in the path is filled with the uid, so a uid of "42" requests
            // .../findAnchorInfoByUid/42.
            RxHttp.get("/api/tbt-mall-front-api/grapher/anchorInfo/findAnchorInfoByUid/%s", uid)
                    .asBaseCodeResponse(LiveAnchorInfoBean::class.java)
                    .subscribe({
                        // Only code "0" counts as success; any other code posts null and leaves
                        // the stored anchor keys as they were.
                        if (it.code == "0") {
                            liverStateLiveData.postValue(it.data)
                            // Overwrites any earlier values under these two MMKV keys with the
                            // current anchor's id and number.
                            MMKV.defaultMMKV().encode("sp_anchor_id", it.data.id)
                            MMKV.defaultMMKV().encode("sp_anchor_number", it.data.number)
                        } else {
                            liverStateLiveData.postValue(null)
                        }
                    }, OnError {
                        liverStateLiveData.postValue(null)
                    })
        } else {
            liverStateLiveData.postValue(null)
        }
    }
}
