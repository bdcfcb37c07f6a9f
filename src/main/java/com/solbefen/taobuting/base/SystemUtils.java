package com.solbefen.taobuting.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.Utils;

/**
 * Clipboard, notification-permission, media-scan and installed-app helpers for the H5 bridge and
 * sharing.
 */
public class SystemUtils {

    /** Receives the clipboard text ("" when there is none). */
    public interface ClipboardCallBack {
        void onCallBack(String data);
    }

    public static void SetClipboardData(String text) {
        ClipboardManager cm = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * The clipboard can only be read while the window has focus, so the read is posted to the
     * decor view; the callback runs on the main thread.
     */
    public static void GetClipboardData(Activity activity, ClipboardCallBack callBack) {
        activity.getWindow().getDecorView().post(() -> {
            String text = "";
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null && cm.hasPrimaryClip()) {
                ClipData clip = cm.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    CharSequence item = clip.getItemAt(0).coerceToText(activity);
                    if (item != null) {
                        text = item.toString();
                    }
                }
            }
            if (callBack != null) {
                callBack.onCallBack(text);
            }
        });
    }

    /** Whether the user allows this app's notifications. */
    public static boolean appSystemNoticeStatus(Activity activity) {
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    /** Opens the system page of this app's notification settings. */
    public static void openSystemNotification(Activity activity) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }

    /** Lets the media store (gallery) pick up a file that was just written. */
    public static void updateFileFromDatabase(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
