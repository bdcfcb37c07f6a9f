/*
 * Bottom sheet on a live page that offers report and delete actions for one live room, each shown
 * or hidden according to `type` and whether `liveNum` is set. `onCreate` wires the buttons. Report
 * opens a `LiveReportDialog` for the room and closes this sheet. Delete asks for confirmation,
 * then `requestDelete` sends the removal request, shows the result as a tip and calls
 * `itemClick(2)` only when the server reports success.
 */
package com.telrilor.live.dailog

import android.content.Context
import android.view.View

import androidx.databinding.DataBindingUtil

import com.telrilor.live.R
import com.telrilor.live.databinding.LayoutLivePlayMenuMoreDialogBinding
import com.telrilor.live.ui.report.LiveReportDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.network.exception.OnError
import com.jalronex.library.utils.Tip

import rxhttp.RxHttp

/**
 * 直播主页更多功能弹窗
 */

class LivePlayMenuMoreDialog(
    context: Context,
    val liveNum: String?,
    private val type: Int,
    val itemClick: (Int) -> Unit
) : BottomPopupView(context) {
    /**
     * Every use below goes through safe calls, so a null binding leaves all buttons unwired rather
     * than crashing.
     */
    private val mBinding: LayoutLivePlayMenuMoreDialogBinding? by lazy {
        DataBindingUtil.bind(
            popupImplView
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_live_play_menu_more_dialog
    }

    override fun onCreate() {
        mBinding?.txtCancel?.singleClick {
            dismiss()
        }
        mBinding?.llReport?.let {
            // Report is visible only for type 1 or 9 with a non-null `liveNum`; for example, type
            // 2 hides it, while type 9 shows both report and delete.
            if ((type == 1||type==9)&&liveNum!=null) {
                it.visibility = View.VISIBLE
                it.singleClick {
                    XPopup.Builder(context).asCustom(
                        LiveReportDialog(
                            context,
                            liveNum,
                            LiveReportDialog.TargetType.LiveBroadcast
                        )
                    ).show()
                    // The report dialog is shown first, then this sheet closes behind it.
                    dismiss()
                }
            } else {
                it.visibility = View.GONE
            }
        }

        mBinding?.llDelete?.let {
            // Delete is visible only for type 2 or 9 with a non-null `liveNum`.
            if ((type == 2||type==9)&&liveNum!=null) {
                it.visibility = View.VISIBLE
                it.singleClick {
                    XPopup.Builder(context)
                        .asConfirm(
                            null, R.string.string_live_is_delete_live_room.getString(context),
                            null, null,
                            {
                                // The request is fired before dismissing; its callbacks later
                                // still use this view's context and `itemClick`.
                                requestDelete(liveNum)
                                dismiss()
                            }, null, false, R.layout.layout_lib_my_confirm_popup
                        ).show()
                }
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * 删除跑播
     */
    private fun requestDelete(number: String?) {
        // `%s` is filled with `number`, which the visibility check guarantees is non-null when
        // reached from the delete button.
        RxHttp.deleteJson("/api/tbt-mall-front-api/grapher/remove/%s", number)
            .asBaseCodeResponse(String::class.java)
            .subscribe({
                if (it != null) {
                    // Only code exactly "0" counts as success; the server's `data` text is
                    // preferred as the message, falling back to a local string.
                    if (it.code != null && it.code == "0") {
                        (if (it.data == null) R.string.string_live_delete_success.getString(context) else it.data!!).let { message ->
                            Tip.show(message)
                            // 2 is the value passed to tell the caller a delete succeeded.
                            itemClick(2)
                        }
                    } else {
                        (if (it.data == null) R.string.string_live_delete_failed.getString(context) else it.data!!).let { message ->
                            Tip.show(message)
                        }
                    }
                }
            }, OnError {
                // Request or parse errors only show a tip, and `itemClick` is not called.
                it.showTip()
            })
    }
}
