/*
 * Builds its own children in code: a 44 dp round icon above an 11 sp single-line title, stacked
 * vertically with 6 dp padding. Selection is shown by changing the title color and the stroke
 * color of the icon's oval background. updateState applies this in the constructor and on every
 * setSelected call.
 */
package com.telrilor.live.beauty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 美颜面板的按钮：上方图标，下方标题；选中时标题和图标边框高亮
 */
public class ButtonView extends LinearLayout {
    /**
     * CC in the alpha byte makes the white partly transparent, so unselected titles look dimmed.
     */
    private static final int COLOR_NORMAL = Color.parseColor("#CCFFFFFF");
    private static final int COLOR_SELECTED = Color.parseColor("#FE2C55");

    private final ImageView ivIcon;
    private final TextView tvTitle;
    /**
     * Each view has its own drawable, which updateState changes in place.
     */
    private final GradientDrawable iconBackground = new GradientDrawable();

    public ButtonView(Context context) {
        this(context, null);
    }

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (6 * density);
        setPadding(padding, padding, padding, padding);

        iconBackground.setShape(GradientDrawable.OVAL);
        iconBackground.setColor(Color.parseColor("#33FFFFFF"));
        ivIcon = new ImageView(context);
        ivIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivIcon.setBackground(iconBackground);
        // Example: at density 2.75 the icon is 44 × 2.75 = 121 px square.
        int iconSize = (int) (44 * density);
        addView(ivIcon, new LayoutParams(iconSize, iconSize));

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvTitle.setGravity(Gravity.CENTER);
        // A single line keeps long titles from raising some buttons above others in a row.
        tvTitle.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = (int) (4 * density);
        addView(tvTitle, titleParams);
        // Applies the unselected look from the start, since isSelected is false for a new view.
        updateState();
    }

    /**
     * Drawable resource id; 0 leaves only the round background.
     */
    public void setIcon(int iconRes) {
        if (iconRes == 0) {
            ivIcon.setImageDrawable(null);
        } else {
            ivIcon.setImageResource(iconRes);
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setSelected(boolean selected) {
        // Super runs first so that isSelected() already returns the new value when updateState
        // reads it.
        super.setSelected(selected);
        updateState();
    }

    private void updateState() {
        boolean selected = isSelected();
        tvTitle.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        // The stroke is 2 dp wide in both states and only its color changes, so selecting a button
        // never shifts its layout.
        int stroke = (int) (2 * getResources().getDisplayMetrics().density);
        iconBackground.setStroke(stroke, selected ? COLOR_SELECTED : Color.TRANSPARENT);
    }
}
