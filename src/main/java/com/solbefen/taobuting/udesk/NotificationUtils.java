/*
 * Posts one high-priority notification with the given text under a fixed id, so each call replaces
 * any earlier one still shown. On Android 8 and above it first registers the channel. It picks the
 * app icon, or a system chat icon if the app has none. When the package has a launch intent, a tap
 * opens it and the notification cancels itself.
 */
package com.solbefen.taobuting.udesk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Local notification for a new customer-service message; a tap opens the app.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "udesk_message";
    /**
     * Serves both as the notification id and the PendingIntent request code, so every call updates
     * the same notification and the same intent.
     */
    private static final int NOTIFY_ID = 0x0de5;
    /**
     * Created eagerly. The instance holds no state, so one copy serves every caller.
     */
    private static final NotificationUtils INSTANCE = new NotificationUtils();

    public static NotificationUtils getInstance() {
        return INSTANCE;
    }

    public void notifyMsg(Context context, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering a channel that already exists keeps the user's settings for it, so this
            // safely runs on every call. The same text is used as the channel name and the title.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "客服消息",
                    NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                        : android.R.drawable.stat_notify_chat)
                .setContentTitle("客服消息")
                .setContentText(content)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // FLAG_IMMUTABLE exists from API 23 and is required from Android 12.
            // FLAG_UPDATE_CURRENT refreshes the extras of an earlier intent that has the same
            // request code.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
            builder.setContentIntent(PendingIntent.getActivity(context, NOTIFY_ID, launch,
                    flags | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        manager.notify(NOTIFY_ID, builder.build());
    }
}
