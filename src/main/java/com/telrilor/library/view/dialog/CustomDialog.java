/*
 * Builds a framed message dialog from a layout resource. The constructor makes the window
 * transparent and 80% of the screen wide, fills the title and message, and wires both buttons
 * through setButton. The callback from SetCustomDialogCallBack is read only when a button is
 * clicked, so it may be set after construction or after show.
 */
package com.telrilor.library.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.telrilor.library.R;

/**
 * Centered message dialog with an optional title and two buttons. The first button text given to
 * the constructor is the left button and answers true, the second the right one and answers
 * false; an empty text hides its button. Either button closes the dialog first.
 */
public class CustomDialog extends Dialog {

    private CustomDialogCallBack callBack;

    public CustomDialog(Context context, String msg, String leftText, String rightText) {
        this(context, null, msg, leftText, rightText);
    }

    public CustomDialog(Context context, String title, String msg, String leftText, String rightText) {
        super(context);
        // Window features must be requested before setContentView adds content; the framework
        // throws if asked afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lib_dialog_custom);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Example: on a 1080 px wide screen the dialog is 864 px wide; its height follows the
            // content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TextView titleView = findViewById(R.id.lib_dialog_title);
        titleView.setText(title);
        // The four-argument constructor passes a null title, so its title view is always hidden.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        TextView messageView = findViewById(R.id.lib_dialog_message);
        messageView.setText(msg);
        setButton(R.id.lib_dialog_left, leftText, true);
        setButton(R.id.lib_dialog_right, rightText, false);
        // The divider only separates two visible buttons, so it goes as soon as either text is
        // empty.
        if (TextUtils.isEmpty(leftText) || TextUtils.isEmpty(rightText)) {
            findViewById(R.id.lib_dialog_button_divider).setVisibility(View.GONE);
        }
    }

    private void setButton(int id, String text, boolean result) {
        TextView button = findViewById(id);
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // A hidden button keeps this listener, but GONE views receive no clicks.
        button.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, and a null callback still closes
            // it.
            dismiss();
            if (callBack != null) {
                callBack.result(result);
            }
        });
    }

    public void SetCustomDialogCallBack(CustomDialogCallBack callBack) {
        this.callBack = callBack;
    }

    public interface CustomDialogCallBack {
        void result(boolean result);
    }
}
