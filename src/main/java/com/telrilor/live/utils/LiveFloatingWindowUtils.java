/*
 * Plays a live stream in a small, draggable system overlay window, backed by one shared
 * TXLivePlayer. An instance holds a pull address and a room number. initLive tears down any
 * existing window through the static remove, builds the view tree, adds it to the WindowManager
 * and starts playback, keeping the view, video view and player in static fields. A tap calls
 * backToRoom, which removes the window and starts LiveActivity for the room; the close button and
 * outside callers use remove directly.
 */
package com.telrilor.live.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telrilor.live.LiveActivity;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 直播间小窗：离开直播间后在悬浮窗里继续播放，点击回到直播间
 */
public class LiveFloatingWindowUtils {
    /**
     * Room number of the last floating window shown; LiveActivity falls back to it when started
     * without one.
     */
    public static String liveNumber;

    // Only one floating window exists at a time, so remove(Context) can reach it statically.
    private static View sFloatView;
    /**
     * Set only while a window is shown; remove sets them back to null, so a second remove does
     * nothing.
     */
    private static TXLivePlayer sPlayer;
    private static TXCloudVideoView sVideoView;

    /**
     * The window, the player and the return intent all use this application context, so nothing
     * here keeps a reference to the Activity after construction.
     */
    private final Context appContext;
    private String pullUrl;
    private String number;

    public LiveFloatingWindowUtils(Activity activity, String pullUrl, String liveNumber) {
        this.appContext = activity.getApplicationContext();
        this.pullUrl = pullUrl;
        this.number = liveNumber;
    }

    /**
     * Switches the stream and room used by the next initLive.
     */
    public void setSorce(String pullUrl, String liveNumber) {
        this.pullUrl = pullUrl;
        this.number = liveNumber;
    }

    /**
     * Shows the floating window and starts playing pullUrl in it. Does nothing without the
     * overlay permission or a pull address. A window already shown is replaced.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initLive() {
        // Without an address there is nothing to play, so no window is shown and any existing
        // window is left in place.
        if (TextUtils.isEmpty(pullUrl)) {
            return;
        }
        // From API 23 the overlay permission is granted at runtime; without it the method returns
        // before the current window is touched.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(appContext)) {
            return;
        }
        // Removing first keeps a single window and player. The static liveNumber changes only
        // after the old window is gone.
        remove(appContext);
        liveNumber = number;

        float density = appContext.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(appContext);
        root.setBackgroundColor(Color.BLACK);
        TXCloudVideoView videoView = new TXCloudVideoView(appContext);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        ImageView close = new ImageView(appContext);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // 24 dp in pixels, for example 72 px at density 3.
        int closeSize = (int) (24 * density);
        root.addView(close, new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.END));
        close.setOnClickListener(v -> remove(appContext));

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Apps targeting API 26 or later cannot use TYPE_PHONE for overlays, so
        // TYPE_APPLICATION_OVERLAY is used there.
        params.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // The window takes no key focus, so key and back input go to whatever is underneath, while
        // touches on the window still arrive.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.TOP | Gravity.START;
        // 108 by 192 dp gives a 9:16 portrait frame.
        params.width = (int) (108 * density);
        params.height = (int) (192 * density);
        // Starts 12 dp from the right edge and 120 dp from the top. At density 3 on a 1080 px wide
        // screen, the width is 324 px, x is 1080 - 324 - 36 = 720 and y is 360.
        params.x = appContext.getResources().getDisplayMetrics().widthPixels - params.width - (int) (12 * density);
        params.y = (int) (120 * density);

        WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        // A finger that moves no more than this many pixels still counts as a tap.
        int touchSlop = ViewConfiguration.get(appContext).getScaledTouchSlop();
        // Dragging moves the window; a tap without movement returns to the room.
        root.setOnTouchListener(new View.OnTouchListener() {
            // The raw screen position at the down event and the window position at that moment;
            // every move is applied as an offset from these, not from the previous move.
            private float downX, downY;
            private int startX, startY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = params.x;
                        startY = params.y;
                        moved = false;
                        // Returning true keeps the gesture, so the MOVE and UP events reach this
                        // listener.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        // Once the slop is passed, moved stays true for the rest of the gesture,
                        // so small later motions keep dragging. With a slop of 24, a finger 30 px
                        // to the right moves the window the full 30 px, not 6.
                        if (moved || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                            moved = true;
                            params.x = startX + (int) dx;
                            params.y = startY + (int) dy;
                            windowManager.updateViewLayout(v, params);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        // A gesture that never passed the slop is a tap and opens the room; a drag
                        // only moves the window.
                        if (!moved) {
                            backToRoom();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });

        // The statics are set only after addView returns, so if addView throws they keep their
        // cleared values.
        windowManager.addView(root, params);
        sFloatView = root;
        sVideoView = videoView;
        // A new player is created each time, because remove above stopped and dropped the previous
        // one.
        sPlayer = new TXLivePlayer(appContext);
        sPlayer.setPlayerView(videoView);
        sPlayer.setMute(false);
        // Play type 0 (live RTMP), as in LivingView.
        sPlayer.startPlay(pullUrl, 0);
    }

    private void backToRoom() {
        // The room comes from this instance's number, not from the static liveNumber.
        String room = number;
        remove(appContext);
        Intent intent = new Intent(appContext, LiveActivity.class);
        intent.putExtra(LiveConstants.LIVE_NUM, room);
        // The activity is started from the application context, outside any Activity task, which
        // requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    /**
     * Stops the floating player and removes the window, if one is shown. liveNumber is kept.
     */
    public static void remove(Context context) {
        // Teardown runs in the order player, video view, window, and each static is set to null
        // right after, so calling remove with nothing shown does nothing.
        if (sPlayer != null) {
            sPlayer.stopPlay(true);
            sPlayer = null;
        }
        if (sVideoView != null) {
            sVideoView.onDestroy();
            sVideoView = null;
        }
        if (sFloatView != null) {
            // Uses the application context, so any Context can be passed in.
            WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            try {
                // Detaches the view at once; either way the field is cleared below.
                windowManager.removeViewImmediate(sFloatView);
            } catch (IllegalArgumentException e) {
                // already detached
            }
            sFloatView = null;
        }
    }
}
