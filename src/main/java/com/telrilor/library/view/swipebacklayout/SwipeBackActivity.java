/*
 * Handles edge swipe-to-close inside dispatchTouchEvent. A gesture is tracked only when
 * ACTION_DOWN lands within 20 dp of the screen's left edge. Once rightward movement passes the
 * touch slop and outweighs vertical movement, the children get a cancel and the content view
 * follows the finger. On release the content either slides off before the activity finishes, or
 * animates back. The fields hold the state of one gesture and are reset on each down and on
 * release.
 */
package com.telrilor.library.view.swipebacklayout;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that closes when swiped to the right from its left edge (setSwipeBackEnable(false)
 * turns that off): the content follows the finger, and is let go back or finished.
 */
public class SwipeBackActivity extends AppCompatActivity {

    private boolean swipeBackEnable = true;
    private float edgeSize;
    private int touchSlop;
    private float downX;
    private float downY;
    private boolean tracking;
    private boolean dragging;
    private VelocityTracker velocityTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Example: at density 3 the edge is 60 px, so a down at raw x 50 starts tracking and one
        // at x 70 does not.
        edgeSize = 20 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    private View content() {
        // android.R.id.content holds the activity's layout, so moving it moves the whole visible
        // page while the window stays put.
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!swipeBackEnable) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                // Raw coordinates are relative to the screen, so the edge test ignores where the
                // window sits.
                tracking = downX <= edgeSize;
                dragging = false;
                if (tracking) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    velocityTracker.addMovement(ev);
                    float dx = ev.getRawX() - downX;
                    // Example: with a slop of 24 px, a move to dx 30, dy 10 starts dragging, while
                    // dx 30, dy 40 does not and the gesture stays with the children.
                    if (!dragging && dx > touchSlop && dx > Math.abs(ev.getRawY() - downY)) {
                        dragging = true;
                        // The children already got the down and earlier moves; this synthetic
                        // cancel ends their gesture so no click or scroll completes.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    if (dragging) {
                        // Math.max stops the page at its resting place when the finger moves back
                        // left past the down point.
                        content().setTranslationX(Math.max(0, dx));
                        // Returning without calling super keeps later moves from the children.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking && dragging) {
                    velocityTracker.addMovement(ev);
                    // Units of 1000 give pixels per second, the unit of the 1000 threshold below.
                    velocityTracker.computeCurrentVelocity(1000);
                    View content = content();
                    float width = content.getWidth();
                    // Example: width 1080 px; a release at translation 400 px (above 360) closes,
                    // as does a fling faster than 1000 px/s. ACTION_CANCEL never closes.
                    boolean close = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && (content.getTranslationX() > width / 3 || velocityTracker.getXVelocity() > 1000);
                    releaseTracker();
                    tracking = false;
                    dragging = false;
                    if (close) {
                        // finish waits until the content has slid fully off in 150 ms;
                        // overridePendingTransition(0, 0) then turns off the default exit
                        // animation.
                        content.animate().translationX(width).setDuration(150).withEndAction(() -> {
                            finish();
                            overridePendingTransition(0, 0);
                        }).start();
                    } else {
                        content.animate().translationX(0).setDuration(150).start();
                    }
                    return true;
                }
                // Gestures that never became a drag still release the tracker and fall through to
                // normal dispatch.
                releaseTracker();
                tracking = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
