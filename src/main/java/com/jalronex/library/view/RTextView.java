/*
 * Draws a rounded outline one density pixel wide around the text whenever a non-zero stroke colour
 * is set; setStrokeColor redraws the view.
 */
package com.jalronex.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with a rounded (pill) border in strokeColor; 0 (the default) draws no border.
 */
public class RTextView extends AppCompatTextView {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int strokeColor;

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokePaint.setStyle(Paint.Style.STROKE);
        // One dp wide: the density in pixels, for example 3 px at density 3.
        strokePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(@ColorInt int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeColor != 0) {
            float half = strokePaint.getStrokeWidth() / 2;
            // Insetting by half the stroke keeps the whole line inside the view rather than half
            // of it clipped at the edges.
            rect.set(half, half, getWidth() - half, getHeight() - half);
            // Using half the height as the radius rounds the short sides fully; a view 40 px tall
            // gets 20 px corners.
            float radius = rect.height() / 2;
            strokePaint.setColor(strokeColor);
            canvas.drawRoundRect(rect, radius, radius, strokePaint);
        }
        // The border is drawn first, so the text is drawn over it.
        super.onDraw(canvas);
    }
}
