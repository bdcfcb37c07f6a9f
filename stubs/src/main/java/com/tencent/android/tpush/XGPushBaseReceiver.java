// Stand-in for the Tencent TPNS push SDK (com.tencent.android.tpush), which is not served. There is
// no push server: pushes reach the app's receiver (a subclass of this one, declared in the manifest
// for the two actions below) as ordinary broadcasts, which a test sends itself, e.g.
//   context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName())
//           .putExtra(XGPushBaseReceiver.EXTRA_FEEDBACK_TYPE, XGPushBaseReceiver.TYPE_NOTIFICATION_CLICKED)
//           .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"type\":\"REMIND\"}"));
//
// Action "com.tencent.android.xg.vip.action.PUSH_MESSAGE" (ACTION_PUSH_MESSAGE): a pass-through
//   message, delivered to onTextMessage. Extras: "title", "content", "custom_content" (Strings).
// Action "com.tencent.android.xg.vip.action.FEEDBACK" (ACTION_FEEDBACK): the int extra "feedback_type"
//   picks the callback:
//   1 onRegisterResult        ("error_code", "token")
//   2 onUnregisterResult      ("error_code")
//   3 onSetTagResult, 4 onDeleteTagResult, 5 onSetAccountResult, 6 onDeleteAccountResult,
//   7 onSetAttributeResult, 8 onDeleteAttributeResult ("error_code", "operation")
//   9 onQueryTagsResult       ("error_code", "data", "operation")
//   10 onNotificationClickedResult ("msg_id" long, "title", "content", "custom_content",
//      "action_type" long, default NotificationAction.clicked)
//   11 onNotificationShowedResult  ("msg_id" long, "title", "content", "custom_content")
//   Missing int/long extras are 0 ("error_code" 0 = success), missing "operation"/"data" are "", other
//   missing Strings are null. Other types and actions are ignored.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";

    public static final String EXTRA_FEEDBACK_TYPE = "feedback_type";
    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_OPERATION = "operation";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_MSG_ID = "msg_id";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";
    public static final String EXTRA_ACTION_TYPE = "action_type";

    public static final int TYPE_REGISTER = 1;
    public static final int TYPE_UNREGISTER = 2;
    public static final int TYPE_SET_TAG = 3;
    public static final int TYPE_DELETE_TAG = 4;
    public static final int TYPE_SET_ACCOUNT = 5;
    public static final int TYPE_DELETE_ACCOUNT = 6;
    public static final int TYPE_SET_ATTRIBUTE = 7;
    public static final int TYPE_DELETE_ATTRIBUTE = 8;
    public static final int TYPE_QUERY_TAGS = 9;
    public static final int TYPE_NOTIFICATION_CLICKED = 10;
    public static final int TYPE_NOTIFICATION_SHOWED = 11;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String title = intent.getStringExtra(EXTRA_TITLE);
        String content = intent.getStringExtra(EXTRA_CONTENT);
        String customContent = intent.getStringExtra(EXTRA_CUSTOM_CONTENT);
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(title, content, customContent));
            return;
        }
        if (!ACTION_FEEDBACK.equals(intent.getAction())) {
            return;
        }
        int code = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        String operation = orEmpty(intent.getStringExtra(EXTRA_OPERATION));
        long msgId = intent.getLongExtra(EXTRA_MSG_ID, 0);
        switch (intent.getIntExtra(EXTRA_FEEDBACK_TYPE, 0)) {
            case TYPE_REGISTER:
                onRegisterResult(context, code, new XGPushRegisterResult(intent.getStringExtra(EXTRA_TOKEN)));
                break;
            case TYPE_UNREGISTER:
                onUnregisterResult(context, code);
                break;
            case TYPE_SET_TAG:
                onSetTagResult(context, code, operation);
                break;
            case TYPE_DELETE_TAG:
                onDeleteTagResult(context, code, operation);
                break;
            case TYPE_SET_ACCOUNT:
                onSetAccountResult(context, code, operation);
                break;
            case TYPE_DELETE_ACCOUNT:
                onDeleteAccountResult(context, code, operation);
                break;
            case TYPE_SET_ATTRIBUTE:
                onSetAttributeResult(context, code, operation);
                break;
            case TYPE_DELETE_ATTRIBUTE:
                onDeleteAttributeResult(context, code, operation);
                break;
            case TYPE_QUERY_TAGS:
                onQueryTagsResult(context, code, orEmpty(intent.getStringExtra(EXTRA_DATA)), operation);
                break;
            case TYPE_NOTIFICATION_CLICKED:
                long actionType = intent.getLongExtra(EXTRA_ACTION_TYPE, NotificationAction.clicked.getType());
                onNotificationClickedResult(context,
                        new XGPushClickedResult(msgId, title, content, customContent, actionType));
                break;
            case TYPE_NOTIFICATION_SHOWED:
                onNotificationShowedResult(context, new XGPushShowedResult(msgId, title, content, customContent));
                break;
            default:
                break;
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attribute);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attribute);

    public abstract void onQueryTagsResult(Context context, int errorCode, String data, String operation);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult result);
}
