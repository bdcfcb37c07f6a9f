/*
 * DialogFragment that shows a spinner layout and a message passed through its arguments.
 * getInstance puts the message into the arguments Bundle, which the framework keeps across
 * fragment recreation. onCreateDialog turns off closing by back key and by outside taps.
 * onCreateView fills the message, and onStart makes the window background transparent and turns
 * off dimming once the dialog's window exists.
 */
package com.telrilor.library.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telrilor.library.R;

/**
 * Loading dialog: a spinner above a message; the back key does not close it.
 */
public class ProgressDialog extends DialogFragment {

    private static final String KEY_MSG = "msg";

    /**
     * Use this factory rather than the constructor: only it stores the message under KEY_MSG.
     */
    public static ProgressDialog getInstance(String msg) {
        ProgressDialog dialog = new ProgressDialog();
        Bundle args = new Bundle();
        args.putString(KEY_MSG, msg);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // Goes through the fragment's setCancelable so the fragment itself keeps the dialog
        // non-cancelable; together with the line above this blocks both the back key and outside
        // taps.
        setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lib_dialog_loading, container, false);
        TextView message = view.findViewById(R.id.lib_dialog_message);
        // Arguments are null when the fragment was created without getInstance; the message view
        // is then hidden.
        String msg = getArguments() == null ? null : getArguments().getString(KEY_MSG);
        message.setText(msg);
        message.setVisibility(msg == null || msg.isEmpty() ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window is styled here because the dialog and its window are only guaranteed to exist
        // once onStart runs.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 0 leaves the screen behind the spinner undimmed.
            dialog.getWindow().setDimAmount(0f);
        }
    }
}
