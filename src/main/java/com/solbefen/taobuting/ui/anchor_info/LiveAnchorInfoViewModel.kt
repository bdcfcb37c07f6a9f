/*
 * Fetches paged lists of posts through RxHttp and publishes each result to its own LiveData. Both
 * requests use a fixed page size of 20 and take the page number from the caller. A response
 * without data posts null, so observers must handle a null list. Errors only show a tip and leave
 * the LiveData unchanged.
 */
package com.solbefen.taobuting.ui.anchor_info

import androidx.lifecycle.MutableLiveData

import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.bean.HomePost
import com.solbefen.taobuting.bean.LiveAnchorShortLiveBean
import com.jalronex.library.base.BaseViewModel
import com.jalronex.library.network.exception.OnError

import rxhttp.RxHttp

class LiveAnchorInfoViewModel:BaseViewModel() {

    val shortVideoListLiveData:MutableLiveData<List<HomePost>> = MutableLiveData()
    val shortVideoLikeListLiveData:MutableLiveData<List<HomePost>> = MutableLiveData()

    fun requestShortVideoList(pageNum:Int, uid:String?){
        // The stored "uid" picks the endpoint. For example, a stored "42" with uid "42" calls
        // myPosts, and uid "7" calls /post/user/7. Two nulls also count as equal and call myPosts.
        // userId is sent in both cases.
        RxHttp.get(if(MMKV.defaultMMKV().decodeString("uid") == uid) {"/api/tbt-mall-front-api/post/myPosts"} else {"/api/tbt-mall-front-api/post/user/${uid}"})
            .addQuery("page",pageNum)
            .addQuery("size","20")
            .addQuery("userId", uid)
            .asClass(LiveAnchorShortLiveBean::class.java)
            .subscribe({ it ->
                it.apply {
                    if(this!=null && this.res!=null && this.res!!.datas!=null){
                        // postValue can be called from any thread, and observers receive the value
                        // on the main thread.
                        shortVideoListLiveData.postValue(this.res!!.datas)
                    }else{
                        shortVideoListLiveData.postValue(null)
                    }
                }
            }, OnError {
                it.showTip()
        })
    }


    /**
     * Unlike the list above, no user id is sent, so there is a single endpoint.
     */
    fun requestShortVideoLikeList(pageNum:Int){
        RxHttp.get("/api/tbt-mall-front-api/post/like/list")
            .addQuery("page",pageNum)
            .addQuery("size","20")
            .asClass(LiveAnchorShortLiveBean::class.java)
            .subscribe({ it ->
                it.apply {
                    if(this!=null && this.res!=null && this.res!!.datas!=null) {
                        shortVideoLikeListLiveData.postValue(this.res!!.datas)
                    }else{
                        shortVideoLikeListLiveData.postValue(null)
                    }
                }
            }, OnError {
                it.showTip()
            })
    }
}
