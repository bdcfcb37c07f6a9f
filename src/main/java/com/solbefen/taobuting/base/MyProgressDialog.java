/*
 * Builds a non-cancelable dialog whose content is made in code: a spinner on a rounded,
 * translucent black card, plus a white message below it when one is given.
 */
package com.solbefen.taobuting.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Modal "please wait" dialog: a spinner with an optional message on a dark rounded card.
 */
public class MyProgressDialog extends Dialog {

    public MyProgressDialog(Context context) {
        this(context, null);
    }

    public MyProgressDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither the back key nor outside taps close it; the caller must dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        int pad = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // ARGB 0xCC000000 is black at 204/255 opacity.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(context, 8));
        root.setBackground(bg);
        root.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            // Half the padding, 10 dp, separates the message from the spinner.
            text.setPadding(0, pad / 2, 0, 0);
            root.addView(text);
        }
        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background leaves only the rounded card visible, instead of the
            // default dialog frame.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private static int dp(Context context, float value) {
        // Converts dp to px with the screen density and truncates the result: 20 dp at density
        // 2.625 gives 52 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
