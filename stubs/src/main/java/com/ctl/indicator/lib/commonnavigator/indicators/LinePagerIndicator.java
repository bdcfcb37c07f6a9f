// Stand-in for the indicator library's indicators.LinePagerIndicator: a rounded line under the
// selected title that slides along while the pager scrolls. MODE_EXACTLY draws a line of fixed
// width (10 dp) centred under the title, MODE_WRAP_CONTENT as wide as the title's text,
// MODE_MATCH_EDGE as wide as the title. yOffset and roundRadius take any number (callers pass
// both int and float pixels).
package com.ctl.indicator.lib.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.ctl.indicator.lib.commonnavigator.abs.IPagerIndicator;
import com.ctl.indicator.lib.commonnavigator.model.PositionData;
import com.ctl.indicator.lib.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a line that moves linearly from the current title's edges to the next title's by
 * positionOffset, yOffset above the bottom. Unlike MagicIndicator's version, it has no xOffset, no
 * line height or width setters and no start or end interpolators.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float yOffset;
    private float roundRadius;
    private final float lineHeight;
    private final float lineWidth;
    private Integer[] colors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private List<PositionData> positions = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        // Fixed at 10 dp, so MODE_EXACTLY lines cannot be resized here, while MagicIndicator lets
        // callers set lineWidth.
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public Number getYOffset() {
        return yOffset;
    }

    public void setYOffset(Number yOffset) {
        this.yOffset = yOffset.floatValue();
        invalidate();
    }

    public Number getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(Number roundRadius) {
        this.roundRadius = roundRadius.floatValue();
        invalidate();
    }

    public Integer[] getColors() {
        return colors;
    }

    /** Also the setter of a colors property, so callers may assign an array. */
    public void setColors(Integer[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setColors(Integer color, Integer... more) {
        Integer[] all = new Integer[more.length + 1];
        all[0] = color;
        System.arraycopy(more, 0, all, 1, more.length);
        setColors(all);
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = new ArrayList<>(dataList);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (positionOffset == 0f) {
            this.position = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float left(PositionData p) {
        switch (mode) {
            case MODE_EXACTLY:
                return p.left + (p.width() - lineWidth) / 2;
            case MODE_WRAP_CONTENT:
                return p.contentLeft;
            default:
                return p.left;
        }
    }

    private float right(PositionData p) {
        switch (mode) {
            case MODE_EXACTLY:
                return p.left + (p.width() + lineWidth) / 2;
            case MODE_WRAP_CONTENT:
                return p.contentRight;
            default:
                return p.right;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions.isEmpty()) {
            return;
        }
        PositionData current = positions.get(Math.min(position, positions.size() - 1));
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        float left = left(current) + (left(next) - left(current)) * positionOffset;
        float right = right(current) + (right(next) - right(current)) * positionOffset;
        // The colour jumps to the entry for position. MagicIndicator instead blends it toward the
        // next title's colour by positionOffset.
        paint.setColor(colors == null || colors.length == 0 ? Color.BLACK : colors[position % colors.length]);
        rect.set(left, getHeight() - yOffset - lineHeight, right, getHeight() - yOffset);
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}
