/*
 * A text view whose selected state and text colour change together when set through setState:
 * white when selected, COLOR_NORMAL when not.
 */
package com.telrilor.live.beauty;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单选文字按钮：选中白色，未选中半透明
 */
public class RadioTextView extends AppCompatTextView {
    private static final int COLOR_NORMAL = Color.parseColor("#80FFFFFF");
    private static final int COLOR_SELECTED = Color.WHITE;

    public RadioTextView(Context context) {
        this(context, null);
    }

    public RadioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Applies the colour for the initial selected state so the text matches the state from the
        // start.
        setState(isSelected());
    }

    /**
     * Selects or deselects this button; isSelected() reports the state.
     */
    public void setState(boolean selected) {
        setSelected(selected);
        setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }
}
