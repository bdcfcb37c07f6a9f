/*
 * Handles callbacks from the Tencent push SDK, and only notification clicks, notification display,
 * registration and pass-through text messages do anything. A clicked notification's custom content
 * is parsed as JSON and turned into a label posted on the "MessageClickNoticeEvent" LiveEventBus
 * channel. A text message whose topic is CUSTOMER_SERVICE shows a banner popup slid in from the
 * top. That banner is a popup and dialog pair held in static fields of MainApplication. On each
 * message the code drops a stale pair, creates any missing part, updates the text, and then shows
 * the dialog only if it is dismissed.
 */
package com.solbefen.taobuting.receiver

import android.app.Activity
import android.content.Context

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.tencent.android.tpush.NotificationAction
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage
import com.solbefen.taobuting.application.MainApplication
import com.solbefen.taobuting.ui.common.MessageUdeskPopup
import com.jalronex.library.extensions.ktxRunOnUi

import org.json.JSONObject

class TPNSMessageReceiver :XGPushBaseReceiver() {
    override fun onDeleteAccountResult(context: Context, i: Int, s: String) {

    }

    override fun onDeleteAttributeResult(context: Context, i: Int, s: String) {

    }

    override fun onDeleteTagResult(context: Context, i: Int, s: String) {
    }

    override fun onNotificationClickedResult(context: Context?, message: XGPushClickedResult?) {
        if (null != context && null != message) {
            LogUtils.i("TPush****** onNotificationClickedResult",message.toString())
            // Both sides are compared as strings, so any action type other than the clicked type
            // posts nothing.
            if(message.actionType.toString() == NotificationAction.clicked.type.toString()) {
                LogUtils.i("TPush****** onNotificationClickedResult9",message.toString())

                // A null customContent skips the block. The JSONObject constructor throws
                // JSONException when the text is not valid JSON.
                message.customContent?.apply {
                    val jsonObject: JSONObject = JSONObject(this)
                    // Topic is checked before type, and optString returns an empty string for a
                    // missing key. For example, {"topic":"CUSTOMER_SERVICE","type":"REMIND"} posts
                    // only the customer service label, while {"type":"REMIND"} posts the message
                    // centre label.
                    if(jsonObject.optString("topic") == "CUSTOMER_SERVICE"){
                        LiveEventBus.get<String>("MessageClickNoticeEvent").post("客服消息")
                    }else{
                        if(jsonObject.optString("type") == "REMIND"){
                            LiveEventBus.get<String>("MessageClickNoticeEvent").post("消息中心")
                        }
                    }
                }
            }
        }
    }

    override fun onNotificationShowedResult(context: Context, xgPushShowedResult: XGPushShowedResult) {
        LogUtils.i("TPush****** onNotificationClickedResult",xgPushShowedResult.toString())
    }

    override fun onQueryTagsResult(context: Context, i: Int, s: String, s1: String) {

    }

    override fun onRegisterResult(context: Context, i: Int, xgPushRegisterResult: XGPushRegisterResult) {
        LogUtils.i("TPush******0",xgPushRegisterResult.toString())

    }

    override fun onSetAccountResult(context: Context, i: Int, s: String) {

    }

    override fun onSetAttributeResult(context: Context, i: Int, s: String) {
    }

    override fun onSetTagResult(context: Context, i: Int, s: String) {
    }

    override fun onTextMessage(context: Context?, message: XGPushTextMessage?) {
        if (null != context && null != message) {
            LogUtils.i("TPush****** onTextMessage",message.toString())
            // Popup lookup, creation and display all run inside ktxRunOnUi, after the context and
            // message null checks have passed.
            ktxRunOnUi {
                 message.customContent?.apply {
                     val jsonObject:JSONObject = JSONObject(this)
                     var noticeTitle = jsonObject.optString("title")
                     var noticeContent = jsonObject.optString("content")
                     var topic = jsonObject.optString("topic")

                     // Only this topic leads to any UI. Other topics are parsed and then ignored.
                     if(topic == "CUSTOMER_SERVICE") {
                         // Popup and dialog are cached in MainApplication and reused. Each message
                         // refreshes only the title and content, so both keep the top activity
                         // they were first built with until that activity is closed.
                         val popupActivity = MainApplication.messageUdeskPopup?.context as? Activity
                         // If the cached popup's context is not an Activity, the safe cast gives
                         // null and the cache is kept. Both fields are cleared together so a new
                         // dialog is never left wrapping an old popup.
                         if (popupActivity != null && (popupActivity.isFinishing || popupActivity.isDestroyed)) {
                             MainApplication.messageUdeskPopup = null
                             MainApplication.messageUdeskDialog = null
                         }
                         if (MainApplication.messageUdeskPopup == null) {
                             MainApplication.messageUdeskPopup = MessageUdeskPopup(ActivityUtils.getTopActivity())
                         }

                         MainApplication.messageUdeskPopup.title = noticeTitle
                         MainApplication.messageUdeskPopup.content = noticeContent

                         // No shadow and click-through let touches reach the screen underneath
                         // while the banner is up. Back and outside taps do not close it.
                         if (MainApplication.messageUdeskDialog == null) {
                             MainApplication.messageUdeskDialog = XPopup.Builder(ActivityUtils.getTopActivity())
                                 .isViewMode(true)
                                 .hasShadowBg(false)
                                 .dismissOnBackPressed(false)
                                 .dismissOnTouchOutside(false)
                                 .isClickThrough(true)
                                 .popupAnimation(PopupAnimation.TranslateFromTop)
                                 .isCenterHorizontal(true)
                                 .asCustom(MainApplication.messageUdeskPopup)
                         }

                         // Showing only from the dismissed state means a second message that
                         // arrives while the banner is visible just updates its title and content.
                         if (MainApplication.messageUdeskDialog.isDismiss) {
                             MainApplication.messageUdeskDialog.show()
                         }
                     }
                 }
            }
        }
    }

    override fun onUnregisterResult(context: Context, i: Int) {

    }
}
