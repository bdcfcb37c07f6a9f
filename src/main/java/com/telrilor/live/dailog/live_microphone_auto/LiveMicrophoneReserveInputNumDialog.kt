/*
 * A bottom popup where the user types a link number; confirming passes the trimmed number to
 * `itemClick`. `liveRoomNum` is kept for the detail popup. `requestData` queries the anchor list
 * by that number, and `handleDataResponse` opens `LiveMicrophoneAutoInfoDialog` with the number,
 * room number and returned data.
 */
package com.telrilor.live.dailog.live_microphone_auto

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.telrilor.live.R
import com.telrilor.live.bean.live_auto.LiveMicrophoneAutoBean
import com.telrilor.live.databinding.LayoutLiveMicrophoneReserveInputNumDialogBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.extensions.ktxRunOnUi
import com.jalronex.library.network.exception.OnError
import com.jalronex.library.network.parser.MyBaseResponse
import com.jalronex.library.utils.Tip
import rxhttp.RxHttp

/**
 * Describe:输入连麦编号的弹窗
 */
@SuppressLint("ViewConstructor")
class LiveMicrophoneReserveInputNumDialog(
    context: Context,val liveRoomNum:String,val itemClick:(String)->Unit
) : BottomPopupView(context) {

    private val mBinding: LayoutLiveMicrophoneReserveInputNumDialogBinding? by lazy { DataBindingUtil.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_live_microphone_reserve_input_num_dialog
    }

    override fun onCreate() {

        mBinding?.txtConfirm?.singleClick {
            // Null text becomes an empty string, so blank input does nothing; "  12 " is trimmed
            // to "12".
            val num = mBinding?.edtNumber?.text?.toString()?.trim() ?: ""
            if (num.isNotBlank()){
                // The keyboard is hidden and the popup dismissed before the callback runs with the
                // number.
                KeyboardUtils.hideSoftInput(this)
                dismiss()
                this.itemClick(num)
            }
        }
    }

    /**
     * 查询连麦主播列表
     */
    private fun requestData(num:String){
        // The typed number is sent as `activityId` and passed along unchanged to
        // `handleDataResponse`.
        RxHttp.get("/api/tbt-mall-front-api/grapher/MLVB/queryMicAnchorList")
            .add("activityId",num)
            .asBaseCodeResponse<LiveMicrophoneAutoBean>()
            .subscribe(
                { this.handleDataResponse(num,it) }
                ,OnError { it.showTip() }
            )
    }

    /**
     * 处理查询的响应
     */
    private fun handleDataResponse(num:String,response: MyBaseResponse<LiveMicrophoneAutoBean>){
        // The next popup is built inside this block, so this runs on the UI thread.
        this.ktxRunOnUi {
            if (response.code == "0" && response.data!=null){
                //获取成功,弹出连麦详情窗口
                XPopup.Builder(context).asCustom(
                    LiveMicrophoneAutoInfoDialog(context,num,liveRoomNum,response.data!!){
                    }
                ).show()
            }
            else{
                // Reached when the code is not "0" or the data is null; the server message is
                // shown instead of the detail popup.
                Tip.show(response.msg)
            }
        }
    }

}
