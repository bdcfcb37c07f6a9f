/*
 * A slider that draws a track, a fill, a round thumb and the value as text, and maps horizontal
 * touches to a progress in 0..1. Both setProgress and touch go through updateProgress, which
 * clamps the value, redraws and notifies the listener, passing whether the user made the change.
 * In negativeable mode the fill starts at the track's midpoint and the label is shifted down by
 * 50, so progress 0.5 reads 0.
 */
package com.telrilor.live.beauty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 美颜强度滑杆，progress 取 0..1。negativeable 时以中点为 0，向两边调节（填充从中点画起）。
 */
public class ProgressBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(ProgressBar progressBar, float progress, boolean isFromUser);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, read once. The sizes below are dp values multiplied by this.
     */
    private final float density;
    private float progress = 0f;
    private boolean negativeable = false;
    private OnProgressChangedListener listener;

    public ProgressBar(Context context) {
        this(context, null);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#4DFFFFFF"));
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setColor(Color.parseColor("#FE2C55"));
        fillPaint.setStrokeWidth(3 * density);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Sets the progress (clamped to 0..1) and reports it with isFromUser false.
     */
    public void setProgress(float progress) {
        updateProgress(progress, false);
    }

    public void setNegativeable(boolean negativeable) {
        this.negativeable = negativeable;
        invalidate();
    }

    private void updateProgress(float value, boolean fromUser) {
        // Clamping comes first, so the drawing and the listener both see 0..1: 1.3 becomes 1 and
        // -0.2 becomes 0. The listener fires even when the value is unchanged.
        progress = Math.max(0f, Math.min(1f, value));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    private float thumbRadius() {
        return 8 * density;
    }

    /**
     * The track is inset by the thumb radius so the whole thumb circle stays inside the padding at
     * 0 and at 1.
     */
    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 40 dp plus vertical padding unless the height spec is exact. The width follows
        // the parent's spec.
        int height = resolveSize((int) (40 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft();
        float right = trackRight();
        // The track centre sits one thumb radius plus 2 dp above the bottom padding, which leaves
        // room above for the label.
        float cy = getHeight() - getPaddingBottom() - thumbRadius() - 2 * density;
        // Example: left 100, right 500 and progress 0.25 give a thumb x of 200.
        float x = left + (right - left) * progress;
        canvas.drawLine(left, cy, right, cy, trackPaint);
        // In negativeable mode the fill runs from the midpoint toward the thumb on either side.
        float from = negativeable ? (left + right) / 2 : left;
        canvas.drawLine(from, cy, x, cy, fillPaint);
        canvas.drawCircle(x, cy, thumbRadius(), thumbPaint);
        // The value above the thumb: 0..100, or -50..50 when negativeable.
        int shown = Math.round(progress * 100) - (negativeable ? 50 : 0);
        // The label is centred on the thumb (Align.CENTER), 4 dp above its top.
        canvas.drawText(String.valueOf(shown), x, cy - thumbRadius() - 4 * density, textPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps parent views from taking over the drag. There is no break, so DOWN falls
                // through and also moves the thumb.
                getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float width = trackRight() - trackLeft();
                // Before layout the width can be zero or negative, and skipping avoids dividing by
                // it. x at trackLeft gives 0 and x at trackRight gives 1; anything beyond is
                // clamped.
                if (width > 0) {
                    updateProgress((event.getX() - trackLeft()) / width, true);
                }
                // Consuming DOWN keeps the MOVE and UP events of the same gesture coming to this
                // view.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
