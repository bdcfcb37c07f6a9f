/*
 * A bottom popup that loads the mic-link entries for one activity, identified by `num`, and shows
 * how many there are and how many are linked or waiting. `onCreate` attaches the adapter and then
 * calls `requestList`. The response is handled on the UI thread, where the adapter's data is
 * replaced and the two status counts are recomputed from it.
 */
package com.telrilor.live.dailog.live_microphone_auto

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.telrilor.live.R
import com.telrilor.live.bean.live_auto.LiveMicrophoneAutoBean
import com.telrilor.live.databinding.LayoutLiveMicrophoneAutoListDialogBinding
import com.lxj.xpopup.core.BottomPopupView
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.ktxRunOnUi
import com.jalronex.library.network.exception.OnError
import com.jalronex.library.network.parser.MyBaseResponse
import com.jalronex.library.utils.Tip
import rxhttp.RxHttp

/**
 * Describe:已预约邀约列表
 */
@SuppressLint("ViewConstructor")
class LiveMicrophoneAutoListDialog(
    context: Context,val num:String
) : BottomPopupView(context) {

    /**
     * Bound lazily from `popupImplView`, so it only works once the popup has inflated its layout,
     * and every use goes through `?.` in case binding returns null.
     */
    private val mBinding: LayoutLiveMicrophoneAutoListDialogBinding? by lazy { DataBindingUtil.bind(popupImplView) }

    /**
     * Attached in `onCreate` before the request is sent, so results land in a list that is already
     * on screen.
     */
    private val mAdapter: LiveMicrophoneAutoListAdapter by lazy { LiveMicrophoneAutoListAdapter(context) }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_live_microphone_auto_list_dialog
    }

    override fun onCreate() {
        mBinding?.recyclerView?.adapter = mAdapter
        //请求列表
        this.requestList()
    }

    /**
     * 请求列表
     */
    fun requestList(){
        // `num` is sent as `activityId`; a network error shows its own tip, and any server reply
        // goes to `handleListResponse`.
        RxHttp.get("/api/tbt-mall-front-api/grapher/MLVB/queryMicList")
            .add("activityId",num)
            .asBaseCodeResponse<LiveMicrophoneAutoBean>()
            .subscribe(
                { this.handleListResponse(it) }
                ,OnError { it.showTip() }
            )
    }

    /**
     * 处理列表请求的响应
     */
    private fun handleListResponse(response: MyBaseResponse<LiveMicrophoneAutoBean>){
        // The views are updated inside this block, so the work is switched to the UI thread.
        this.ktxRunOnUi {
            if (response.code == "0" && response.data!=null){
                // The header shows the list size, e.g. three entries give "(3)".
                mBinding?.txtListNum?.text = "(${response.data?.autoMicAnchorList?.size})"
                mAdapter.setDataLists(response.data?.autoMicAnchorList)
                // Counts come from the adapter's stored list; statuses other than the two checked
                // count toward neither total, e.g. COMPLETED, WAIT_CONNECT, COMPLETED gives 2
                // linked and 1 not linked.
                var numLinked = 0
                var numNoLink = 0
                for (item in mAdapter.getDataLists()){
                    if (item.connectStatus == "COMPLETED"){
                        numLinked ++
                    }
                    else if (item.connectStatus == "WAIT_CONNECT"){
                        numNoLink ++
                    }
                }

                mBinding?.txtLinkedNum?.text = String.format(
                    getString(R.string.string_live_had_mic_num,context),numLinked
                )
                mBinding?.txtNoLinkNum?.text = String.format(
                    getString(R.string.string_live_no_mic_num,context),numNoLink
                )
            }
            else {
                // Reached when the code is not "0" or the data is null; the server message is
                // shown.
                Tip.show(response.msg)
            }
        }
    }

}
