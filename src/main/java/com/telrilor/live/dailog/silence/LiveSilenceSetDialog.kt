/*
 * Shows a bottom popup that confirms a ban on one user in a live room, and sends the ban request
 * when the llSilence row is tapped. onCreate writes the prompt with the user's name and wires the
 * click. requestData sends the live number, uid and user name with anchorNum in the path. The
 * reply code then picks between a success tip that dismisses the popup and a failure tip.
 */
package com.telrilor.live.dailog.silence

import android.content.Context
import android.text.Html
import android.text.TextUtils

import androidx.databinding.DataBindingUtil

import com.telrilor.live.R
import com.telrilor.live.databinding.LayoutLiveSilenceSetDialogBinding
import com.lxj.xpopup.core.BottomPopupView
import com.jalronex.library.extensions.ktxRunOnUi
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.network.exception.OnError
import com.jalronex.library.network.parser.MyBaseResponse
import com.jalronex.library.utils.Tip

import rxhttp.RxHttp

class LiveSilenceSetDialog(context: Context, private val anchorNum:String?, private val liveNumber:String?, private val bannedUid:String?, private val bannedUname:String?) : BottomPopupView(context) {

    private val mBinding: LayoutLiveSilenceSetDialogBinding? by lazy { DataBindingUtil.bind(popupImplView) }


    // 必须实现
    override fun getImplLayoutId(): Int {
        return R.layout.layout_live_silence_set_dialog
    }

    override fun onCreate() {

        // the user name is escaped so it is shown as plain text inside the markup
        mBinding?.txtContent?.text = Html.fromHtml("<font color='#797A80'>正在对 </font><font color='#101012'>${bannedUname?.let { TextUtils.htmlEncode(it) }}</font><font color='#797A80'> 进行禁言设置，可在禁言用户中解除禁言。</font>")

        // Each tap sends a new request, and nothing here blocks a second tap while the first is
        // pending.
        mBinding?.llSilence?.singleClick {
            requestData()
        }
    }

    private fun requestData(){
        RxHttp.get("/api/tbt-mall-front-api/grapher/room/estoppel/%s", anchorNum)
                .add("liveNumber",liveNumber)
                .add("uid",bannedUid)
                .add("userName",bannedUname)
                .asClass(MyBaseResponse::class.java)
                .subscribe({
                    ktxRunOnUi {
                        // Only code "0" dismisses the popup. A failure code or a network error
                        // leaves it open, so the row can be tapped again.
                        if ("0" == it.code){
                            Tip.show(R.string.string_live_user_forbidden_success)
                            dismiss()
                        }
                        else Tip.show(R.string.string_live_user_forbidden_failed)
                    }
                }, OnError {
                    it.showTip()
                })

    }


}
