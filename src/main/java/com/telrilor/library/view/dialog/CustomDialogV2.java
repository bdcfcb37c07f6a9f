package com.telrilor.library.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telrilor.library.R;

/**
 * CustomDialog without title but with a big countdown number above the message;
 * setContentMessage updates the number.
 */
public class CustomDialogV2 extends CustomDialog {

    private final TextView countdownView;

    public CustomDialogV2(Context context, String msg, String countdown, String leftText, String rightText) {
        super(context, null, msg, leftText, rightText);
        countdownView = findViewById(R.id.lib_dialog_countdown);
        countdownView.setVisibility(View.VISIBLE);
        countdownView.setText(countdown);
    }

    public void setContentMessage(String countdown) {
        countdownView.setText(countdown);
    }
}
