/*
 * Builds the pop-up's layout in code from AlertModal's fields and keeps the dialog being shown in
 * one static field. showWebViewDialog first closes any earlier dialog, then adds a picture, title,
 * text and button row, each only when its field is non-empty. Each click closes the dialog before
 * reporting its index to the caller. The dismiss listener and closeWebViewDialog both clear the
 * static field, so a dismissed dialog does not linger there.
 */
package com.solbefen.taobuting.chat;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solbefen.taobuting.bean.AlertModal;

/**
 * The pop-up an H5 page opens with "presentPopView" and closes with "removePopView". Only one is
 * shown at a time; a new one replaces the previous.
 */
public class DialogUtils {

    /**
     * Static, so it is shared across activities; it refers only to the dialog currently shown, or
     * is null.
     */
    private static Dialog webViewDialog;

    public static void showWebViewDialog(Activity activity, AlertModal modal, AlertModal.Click click) {
        // Closing comes before the checks, so a call with a finishing activity or a null modal
        // still removes the previous pop-up.
        closeWebViewDialog();
        if (activity == null || activity.isFinishing() || modal == null) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A missing cancelable counts as true, so only an explicit false locks the dialog: null
        // gives true, false gives false.
        boolean cancelable = modal.getCancelable() == null || modal.getCancelable();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        int pad = dp(activity, 20);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(activity, 12));
        root.setBackground(bg);

        if (!TextUtils.isEmpty(modal.getContentImage())) {
            ImageView image = new ImageView(activity);
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(activity).load(modal.getContentImage()).into(image);
            image.setOnClickListener(v -> onClick(click, AlertModal.CLICK_IMAGE));
            root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (!TextUtils.isEmpty(modal.getTitle())) {
            TextView title = text(activity, modal.getTitle(), 17, 0xFF101012);
            title.getPaint().setFakeBoldText(true);
            root.addView(title);
        }
        if (!TextUtils.isEmpty(modal.getContent())) {
            TextView content = text(activity, modal.getContent(), 14, 0xFF797A80);
            content.setPadding(0, pad / 2, 0, 0);
            root.addView(content);
        }

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, pad, 0, 0);
        if (!TextUtils.isEmpty(modal.getLeftButton())) {
            buttons.addView(button(activity, modal.getLeftButton(), 0xFF797A80, click, AlertModal.CLICK_LEFT),
                    new LinearLayout.LayoutParams(0, dp(activity, 44), 1f));
        }
        if (!TextUtils.isEmpty(modal.getRightButton())) {
            buttons.addView(button(activity, modal.getRightButton(), 0xFFFF4D4F, click, AlertModal.CLICK_RIGHT),
                    new LinearLayout.LayoutParams(0, dp(activity, 44), 1f));
        }
        // The row is added only when at least one label is non-empty. A single button gets the
        // full width, because each uses zero width with weight 1.
        if (buttons.getChildCount() > 0) {
            root.addView(buttons);
        }

        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            // Makes the window background transparent so the rounded white drawable on root gives
            // the dialog its shape.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setOnDismissListener(d -> {
            // Compares against the stored dialog, so dismissing an older dialog after a newer one
            // is shown does not clear the newer reference.
            if (webViewDialog == d) {
                webViewDialog = null;
            }
        });
        webViewDialog = dialog;
        dialog.show();
    }

    public static void closeWebViewDialog() {
        Dialog dialog = webViewDialog;
        // The field is cleared before dismiss, so the dismiss listener sees a different value and
        // does nothing. Any exception from dismiss is swallowed.
        webViewDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    private static void onClick(AlertModal.Click click, int index) {
        // Closing first means the callback can open a new pop-up without it being closed straight
        // away.
        closeWebViewDialog();
        if (click != null) {
            click.onClick(index);
        }
    }

    private static TextView button(Activity activity, String label, int color, AlertModal.Click click, int index) {
        TextView button = text(activity, label, 16, color);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(v -> onClick(click, index));
        return button;
    }

    private static TextView text(Activity activity, String value, int sp, int color) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        return view;
    }

    private static int dp(Activity activity, float value) {
        // Converts dp to pixels with the activity's display metrics and truncates the result; for
        // example, 20 dp at density 2.0 gives 40 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
