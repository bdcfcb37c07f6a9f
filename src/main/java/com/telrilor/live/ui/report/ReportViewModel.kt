/*
 * Loads the signed-in user's complaint history as a single page of up to 200 entries and exposes
 * that page's content list through LiveData.
 */
package com.telrilor.live.ui.report

import androidx.lifecycle.MutableLiveData

import com.telrilor.live.ui.report.model.ReportHistoryBean
import com.jalronex.library.base.BaseViewModel
import com.jalronex.library.network.exception.OnError

import rxhttp.RxHttp

class ReportViewModel : BaseViewModel() {

    val historyRecordLiveData = MutableLiveData<MutableList<ReportHistoryBean.ContentDTO>>()

    fun requestHistoryRecord(pageNum: Int) {
        RxHttp.get("/api/tbt-mall-front-api/complaint/mine")
            .addQuery("pageSize", 200)
            .addQuery("pageNumber", pageNum)
            .asClass(ReportHistoryBean::class.java)
            .subscribe({
                // postValue hands the list to the main thread from any callback thread, and each
                // response replaces the previous list instead of appending to it.
                historyRecordLiveData.postValue(it.content)
            }, OnError {
                it.showTip()
                it.checkLoginStatus()
            })

    }
}
