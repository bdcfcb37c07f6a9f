/*
 * Fetches the anchor's lives page by page and deletes a live by number, reporting results through
 * two LiveData fields that the fragment observes. Both requests subscribe directly and route
 * errors to showTip. Results are posted with postValue, which delivers on the main thread.
 */
package com.solbefen.taobuting.ui.my_live_list

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.telrilor.live.bean.AnchorLiveItemBean
import com.telrilor.live.bean.AnchorLiveListBean
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.R
import com.jalronex.library.base.BaseViewModel
import com.jalronex.library.utils.Tip

import rxhttp.RxHttp

class MyLiveListViewModel : BaseViewModel() {
    val listLiveData = MutableLiveData<List<AnchorLiveItemBean>>()
    val deleteLiveData = MutableLiveData<Boolean>()

    @SuppressLint("CheckResult")
    fun requestList(status: Int, pageNum: Int) {
        // The anchor id read from MMKV is sent both in the path and as the id query parameter;
        // page size is fixed at 10.
        val id = MMKV.defaultMMKV().decodeString("sp_anchor_id")
        RxHttp.get("/api/tbt-mall-front-api/grapher/anchorLiveList/%s", id)
            .add("status", status)
            .add("page", pageNum)
            .add("size", "10")
            .add("id", id)
            .asBaseResponse(AnchorLiveListBean::class.java).subscribe({
                it?.let {
                    // A response with null rows posts nothing, so observers see no change for that
                    // request.
                    if (it.rows == null)
                        return@let
                    listLiveData.postValue(it.rows)
                }
            }, { it.showTip() })
    }

    @SuppressLint("CheckResult")
    fun requestDelete(id: String) {
        RxHttp.deleteJson("/api/tbt-mall-front-api/grapher/remove/%s", id)
            .asBaseCodeResponse(String::class.java).subscribe({
                it?.let {
                    // Only code "0" posts true, which makes the fragment reload; the server's data
                    // text is shown when present, otherwise the local success or failure string.
                    if (it.code == "0") {
                        deleteLiveData.postValue(true)
                        if (it.data != null) {
                            Tip.show(it.data)
                        } else {
                            Tip.show(R.string.string_delete_success)
                        }
                    } else {
                        if (it.data != null) {
                            Tip.show(it.data)
                        } else {
                            Tip.show(R.string.string_delete_failed)
                        }
                    }
                }
            }, { it.showTip() })

    }
}
