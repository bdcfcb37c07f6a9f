/*
 * Shows a bottom dialog with one NumberPicker wheel for each column whose flag in type is true,
 * and reports the picked moment to the listener when confirm is tapped. A single Calendar,
 * current, holds the picked moment. The constructor copies the opening date into it and clamps it
 * to the range. Each wheel change builds a candidate from current plus the wheel values, clamps it
 * and writes it back, then refreshWheels pushes current's fields onto the wheels with new bounds.
 * Cancel only dismisses the dialog; confirm dismisses it and then calls the listener with
 * current.getTime().
 */
package com.solbefen.taobuting.chat.pickView.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.solbefen.taobuting.chat.pickView.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Bottom dialog with one wheel per shown column. Hidden columns keep the value of the date the
 * picker opened at, and the picked moment is always kept inside the range.
 */
public class TimePickerView {

    /**
     * Calendar field for each column index 0 to 5; pickers, LABELS and the min and max arrays in
     * refreshWheels all use this index order, so they must stay aligned.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Dialog dialog;
    /**
     * Starts at the current time when no date is given; every change passes through clamp before
     * the wheels read it.
     */
    private final Calendar current = Calendar.getInstance();
    private final Calendar startDate;
    private final Calendar endDate;
    /**
     * Indexed like FIELDS; the entry for a hidden column stays null, and that null is how
     * onWheelChanged and refreshWheels skip it.
     */
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar startDate, Calendar endDate, Calendar date) {
        this.startDate = startDate;
        this.endDate = endDate;
        if (date != null) {
            current.setTimeInMillis(date.getTimeInMillis());
        }
        // Clamping before the wheels are built means an opening date outside the range is shown as
        // the nearer bound.
        clamp();

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, "取消", 0xFF797A80);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView confirm = button(context, "确定", 0xFFFF4D4F);
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onTimeSelect(current.getTime(), v);
            }
        });
        bar.addView(cancel);
        // Zero-width spacer with weight 1 takes the free space, so cancel sits at the left edge
        // and confirm at the right.
        bar.addView(new LinearLayout(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            // A null or short type array hides the columns it does not cover; for example {true,
            // true} shows only the year and month wheels.
            if (type == null || i >= type.length || !type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            // Keeps the wheel's inner text field from taking focus, so values change by scrolling.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener((p, oldVal, newVal) -> onWheelChanged());
            pickers[i] = picker;
            wheels.addView(picker);
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            label.setTextColor(0xFF101012);
            label.setPadding(0, 0, dp(context, 8), 0);
            wheels.addView(label);
        }
        root.addView(wheels);
        // Sets each wheel's bounds and value from current; it must run after every picker has been
        // created.
        refreshWheels();

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private void onWheelChanged() {
        // Works on a copy, so current is left untouched until the whole candidate is built.
        Calendar picked = (Calendar) current.clone();
        picked.setLenient(true);
        // set the day last, limited to the length of the picked month
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null && i != 2) {
                int value = pickers[i].getValue();
                // Month wheels show 1 to 12, while Calendar.MONTH runs 0 to 11, hence the minus
                // one.
                picked.set(FIELDS[i], i == 1 ? value - 1 : value);
            }
        }
        if (pickers[2] != null) {
            // The day is reset to 1 first so the newly set month cannot overflow; if day 31 were
            // left in place, choosing February would roll the date into March before
            // getActualMaximum is read.
            picked.set(Calendar.DAY_OF_MONTH, 1);
            int max = picked.getActualMaximum(Calendar.DAY_OF_MONTH);
            // For example, day wheel 31 with month wheel 4 (April, maximum 30) gives day 30.
            picked.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), max));
        } else {
            // With no day wheel, current's day is kept but cut to the new month's length, so 31
            // becomes 28 or 29 in February.
            int day = current.get(Calendar.DAY_OF_MONTH);
            picked.set(Calendar.DAY_OF_MONTH, 1);
            picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        current.setTimeInMillis(picked.getTimeInMillis());
        // A candidate outside the range snaps to the nearer bound with all of its fields, so
        // several wheels can jump at once.
        clamp();
        refreshWheels();
    }

    private void clamp() {
        if (startDate != null && current.before(startDate)) {
            current.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (endDate != null && current.after(endDate)) {
            current.setTimeInMillis(endDate.getTimeInMillis());
        }
    }

    private void refreshWheels() {
        // Without a range, the year wheel spans 100 years on either side of current's year;
        // because this runs on every refresh, that span moves with the picked year.
        int minYear = startDate != null ? startDate.get(Calendar.YEAR) : current.get(Calendar.YEAR) - 100;
        int maxYear = endDate != null ? endDate.get(Calendar.YEAR) : current.get(Calendar.YEAR) + 100;
        int[] min = {minYear, 1, 1, 0, 0, 0};
        // The day maximum follows current's month, so the day wheel grows and shrinks as the month
        // changes; only the year bounds come from the range, and clamp pulls back any out-of-range
        // pick from the other wheels.
        int[] max = {maxYear, 12, current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            NumberPicker picker = pickers[i];
            if (picker == null) {
                continue;
            }
            picker.setMinValue(min[i]);
            picker.setMaxValue(max[i]);
            // Every wheel except the year wraps around, so scrolling past 12 on the month wheel
            // returns to 1.
            picker.setWrapSelectorWheel(i != 0);
            int value = current.get(FIELDS[i]);
            // Converts Calendar.MONTH 0 to 11 back to the wheel's 1 to 12.
            picker.setValue(i == 1 ? value + 1 : value);
        }
    }

    private static TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = dp(context, 16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /**
     * Converts dp to whole pixels for the screen density; the cast drops any fraction, so 8 dp at
     * density 1.5 gives 12.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
