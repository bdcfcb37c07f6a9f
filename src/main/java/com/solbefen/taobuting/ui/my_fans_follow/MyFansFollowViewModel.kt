/*
 * Loads paged fan or followee lists and sends follow toggles for the fans screen, publishing
 * results through LiveData for the activity to observe. Each list request asks for 20 rows of the
 * given page. It posts the rows to listLiveData and the total to totalLiveData, or null on a
 * missing body or an error. Both list requests feed the same listLiveData, so an observer cannot
 * tell which one produced a result. A follow request echoes its caller-supplied type on success
 * and -1 on failure.
 */
package com.solbefen.taobuting.ui.my_fans_follow

import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV
import com.jalronex.library.base.BaseViewModel
import com.jalronex.library.network.exception.OnError
import rxhttp.RxHttp

class MyFansFollowViewModel : BaseViewModel() {

    /**
     * Receives null both for an empty response and for a failed request, so observers treat the
     * two the same way.
     */
    val listLiveData = MutableLiveData<List<MyFansBean.RowsDTO>>()
    val followLiveData = MutableLiveData<Int>()
    /**
     * Only set when rows are present; a null result leaves the previous total in place.
     */
    val totalLiveData = MutableLiveData<Int>()

    /**
     * 获取粉丝列表
     */
    fun requestList(pageNum: Int, uid: String?) {
        var uid = uid
        // Uses Kotlin equality, so a null uid with no stored "uid" also counts as the current
        // user. The current user is sent as an empty path segment.
        if (uid == MMKV.defaultMMKV().decodeString("uid")) uid = ""
        // RxHttp formats %s with uid, and a null uid becomes an empty string.
        RxHttp.get("/api/tbt-mall-front-api/audience/anchor/follower/%s", uid ?: "")
            .add("page", pageNum)
            .add("size", "20")
            .asBaseResponse(MyFansBean::class.java)
            .subscribe({

                if (it?.rows != null) {
                    listLiveData.postValue(it.rows)
                    totalLiveData.postValue( it.total)
                } else {
                    listLiveData.postValue(null)
                }

            },
                OnError {
                    listLiveData.postValue(null)
                    it.showTip()

                })
    }

    /**
     * 获取关注列表
     */
    fun requestFollowList(pageNum: Int, uid: String?) {
        var uid = uid
        // Same current-user rule as requestList: matching the stored uid, including both being
        // null, sends an empty segment.
        if (uid == MMKV.defaultMMKV().decodeString("uid")) uid = ""
        RxHttp.get("/api/tbt-mall-front-api/audience/anchor/followee/%s", uid ?: "")
            .add("page", pageNum)
            .add("size", "20")
            .asBaseResponse(MyFansBean::class.java)
            .subscribe({

                if (it?.rows != null) {
                    listLiveData.postValue(it.rows)
                    totalLiveData.postValue(it.total)
                } else {
                    listLiveData.postValue(null)
                }

            },
                OnError {
                    listLiveData.postValue(null)
                    it.showTip()

                })
    }


    /**
     * 关注
     */
    fun requestFollow(type: Int, uid: String?) {
        RxHttp.postJson("/api/tbt-mall-front-api/audience/anchor/user/%s/follow", uid)
            .add("liveNum", "")
            .asOkResponse().subscribe({
                // Closes the raw OkHttp response, since only success matters and the body is never
                // read.
                it.close()
                followLiveData.postValue(type)
            }, OnError {

                // -1 marks failure; callers must not use -1 as a real type value.
                followLiveData.postValue(-1)
                it.showTip()
            })

    }
}
