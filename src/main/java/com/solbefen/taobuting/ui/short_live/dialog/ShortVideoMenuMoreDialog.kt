/*
 * A bottom "more" menu for a short video with cancel, report and delete actions. Delete is shown
 * only when the uid stored in the default MMKV equals pubId. Delete first asks for confirmation,
 * then sends a DELETE request for shortId and calls itemClick(4) if the server replies with code
 * "10000". Report opens LiveReportDialog for the short video and closes this menu.
 */
package com.solbefen.taobuting.ui.short_live.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.telrilor.live.ui.report.LiveReportDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutShortVideoMenuMoreDialogBinding
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.network.exception.OnError
import com.jalronex.library.network.parser.MyBaseResponse
import com.jalronex.library.utils.Tip
import rxhttp.RxHttp

class ShortVideoMenuMoreDialog(
    context: Context,
    private val shortId: String?,
    private val pubId: String?,
    private val itemClick: (Int) -> Unit
) : BottomPopupView(context) {

    private val mBinding by lazy { DataBindingUtil.bind<LayoutShortVideoMenuMoreDialogBinding>(popupImplView) }

    override fun onCreate() {
        mBinding?.txtCancel?.singleClick {
            dismiss()
        }
        mBinding?.llDelete?.run {
            // If no uid is stored and pubId is null, null equals null, so the delete item is still
            // shown.
            if (MMKV.defaultMMKV().decodeString("uid") == pubId) {
                visibility = VISIBLE
                singleClick {
                    // Inside run, this is the delete view, so the dialog is named explicitly to
                    // get its context.
                    XPopup.Builder(this@ShortVideoMenuMoreDialog.context).asConfirm(
                        null,
                        getString(R.string.string_short_video_is_delete_confirm, this@ShortVideoMenuMoreDialog.context),
                        null, null, {
                            requestDelete(shortId)
                            // Closes this menu as soon as the request is sent, so itemClick is
                            // called later, after the menu is gone.
                            dismiss()
                        }, null, false, R.layout.layout_lib_my_confirm_popup
                    ).show()
                }
            } else {
                visibility = GONE
            }
        }

        mBinding?.llReport?.singleClick {
            XPopup.Builder(context)
                .asCustom(LiveReportDialog(context, shortId, LiveReportDialog.TargetType.ShortVideo))
                .show()
            dismiss()
        }
    }

    private fun requestDelete(number: String?) {
        // RxHttp puts number in place of %s, so "abc" becomes /api/tbt-mall-front-api/post/abc.
        RxHttp.deleteJson("/api/tbt-mall-front-api/post/%s", number)
            .asClass(MyBaseResponse::class.java)
            .subscribe({
                // The server message is shown whether the delete worked or not.
                Tip.show(it.msg)
                // Only code "10000" counts as success, and only then is the caller told.
                if (it.code == "10000"){
                    itemClick.invoke(4)
                }
            }, OnError {
                // Network or parse failures go to OnError and are shown as a tip, and itemClick is
                // not called.
                it.showTip()
            })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_short_video_menu_more_dialog
    }
}
