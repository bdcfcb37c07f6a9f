/*
 * Shows a positioned popup as wide as the app screen, with a title and a message, that closes
 * itself three seconds after it appears. onShow starts the lazily built timer and beforeDismiss
 * cancels it, so closing by tap or by code leaves no pending finish. Tapping the message card
 * opens the customer-service chat with the uid, accessToken and nickName values read from the
 * default MMKV store, then dismisses the popup.
 */
package com.solbefen.taobuting.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.PositionPopupView
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.R
import com.solbefen.taobuting.udesk.UdeskHelp
import com.jalronex.library.extensions.dpToPx
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick

@SuppressLint("ViewConstructor")
class MessageUdeskPopup(context: Context) : PositionPopupView(context) {

    /**
     * Read only in onCreate and in the content setter, so when changing both on a visible popup,
     * set title before content.
     */
    var title = getString(R.string.string_mine_customer, context)
    var content = getString(R.string.string_mine_customer_message, context)
        set(value) {
            field = value
            // The safe calls skip the update when the views are not found, and the stored values
            // are then applied by onCreate.
            findViewById<TextView>(R.id.txt_title)?.apply { text = title }
            findViewById<TextView>(R.id.txt_content)?.apply { text = field }
            // Restarting the timer gives a replaced message a full three seconds on screen.
            if (isShow) {
                timer.cancel()
                timer.start()
            }
        }

    // Dismisses the popup automatically after three seconds
    private val timer: CountDownTimer by lazy {
        object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.layout_message_udesk_popup

    override fun getMaxWidth(): Int {
        return ScreenUtils.getAppScreenWidth()
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getAppScreenWidth()
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.txt_title)?.apply { text = title }
        findViewById<TextView>(R.id.txt_content)?.apply { text = content }
        findViewById<QMUILinearLayout>(R.id.ll_message)?.apply {
            setShadowColor(getColor(R.color.color_1E1E21, this@MessageUdeskPopup.context))
            setRadiusAndShadow(8.dpToPx, 10.dpToPx, 0.8f)
        }
        findViewById<View>(R.id.ll_message)?.singleClick {
            // The values are read from MMKV when the card is tapped, so they reflect whatever is
            // stored under those keys at that moment.
            UdeskHelp.getInstance().entryChat(context, MMKV.defaultMMKV().decodeString("uid"), "", MMKV.defaultMMKV().decodeString("accessToken"), MMKV.defaultMMKV().decodeString("accessToken")
                    , MMKV.defaultMMKV().decodeString("nickName"), null)
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        timer.start()
    }

    override fun beforeDismiss() {
        super.beforeDismiss()
        timer.cancel()
    }
}
