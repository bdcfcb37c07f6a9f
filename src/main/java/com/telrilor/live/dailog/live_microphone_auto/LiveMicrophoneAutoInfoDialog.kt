/*
 * Bottom popup that shows one auto-connect activity's details and its anchor list, and lets the
 * user start auto-connecting. onCreate fills the header from data, formats the date and time
 * range, wires the start button, and hands the anchor list to LiveMicrophoneAutoInfoAdapter. The
 * start button posts a request carrying num and liveRoomNum. A reply with code "0" and non-null
 * data passes the returned entry to itemClick and closes the popup; any other reply shows the
 * server message.
 */
package com.telrilor.live.dailog.live_microphone_auto

import android.content.Context

import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.TimeUtils
import com.telrilor.live.R
import com.telrilor.live.bean.live_auto.LiveMicrophoneAutoBean
import com.telrilor.live.databinding.LayoutLiveMicrophoneAutoInfoDialogBinding
import com.lxj.xpopup.core.BottomPopupView
import com.jalronex.library.extensions.ktxRunOnUi
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.network.exception.OnError
import com.jalronex.library.utils.Tip

import rxhttp.RxHttp

/**
 * 直播间-自动连麦详情
 */
class LiveMicrophoneAutoInfoDialog(
    context:Context,
    val num:String,
    val liveRoomNum:String,
    val data: LiveMicrophoneAutoBean,
    val itemClick:(autoInfo:LiveMicrophoneAutoBean.AutoMicAnchorListDTO)->Unit
) : BottomPopupView(context){

    override fun getImplLayoutId(): Int {
        return R.layout.layout_live_microphone_auto_info_dialog
    }

    /**
     * The binding is nullable, so every access below uses a safe call and skips views the layout
     * lacks.
     */
    private val mBinding: LayoutLiveMicrophoneAutoInfoDialogBinding? by lazy {
        DataBindingUtil.bind(popupImplView)
    }

    private val mAdapter by lazy {
        LiveMicrophoneAutoInfoAdapter(context)
    }

    override fun onCreate() {
        mBinding?.txtEventNum?.text = data.id
        mBinding?.txtTitle?.text = data.title
        mBinding?.txtListNum?.text = "(${data.autoMicAnchorList.size})"

        //日期处理
        if (!data.activityStartTime.isBlank()){
            // The same start timestamp gives both the date and the start time. For example, 14:30
            // on 5 March shows the date as 03月05日 and the time as 14:30.
            val time = TimeUtils.millis2String(TimeUtils.string2Millis(data.activityStartTime) ,TimeUtils.getSafeDateFormat("MM月dd日"))
            val start = TimeUtils.millis2String(TimeUtils.string2Millis(data.activityStartTime) ,TimeUtils.getSafeDateFormat("HH:mm"))
            // With an end time the label reads start~end, such as 14:30~16:00. Without one it
            // shows only the start time.
            if (!data.activityEndTime.isBlank()){
                val end  = TimeUtils.millis2String(TimeUtils.string2Millis(data.activityEndTime) ,TimeUtils.getSafeDateFormat("HH:mm"))
                mBinding?.txtTime?.text = "${start}~$end"
            }else{
                mBinding?.txtTime?.text = start
            }
            mBinding?.txtDate?.text = time
        }

        mBinding?.txtStart?.singleClick {
            requestData()
        }


        mBinding?.recyclerView?.adapter = mAdapter
        mAdapter.setDataLists(data.autoMicAnchorList)
    }

    /**
     * 请求接口：开启自动连麦
     */
    private fun requestData(){
        RxHttp.postJson("/api/tbt-mall-front-api/grapher/MLVB/startAutoConnectRequest")
            .addQuery("activityId", num)
            .add("reqNumber", liveRoomNum)
            .add("rtcProducer", "byteDance")
            .asBaseCodeResponse(LiveMicrophoneAutoBean.AutoMicAnchorListDTO::class.java)
            .subscribe({
                // The reply is handled on the UI thread because it may invoke the callback,
                // dismiss the popup or show a tip.
                ktxRunOnUi {
                    if (it.code == "0" && it.data != null) {
                        itemClick.invoke(it.data)
                        dismiss()
                    }else{
                        Tip.show(it.msg)
                    }
                }
            },OnError{
                // On a request error the tip is shown and the popup stays open.
                it.showTip()
            })
    }
}
