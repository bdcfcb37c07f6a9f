/*
 * A plain Dialog whose constructor pins its window to the bottom edge, spans the full width with
 * content-sized height, and gives it a transparent background.
 */
package com.telrilor.library.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog sitting at the bottom of the screen over the full width.
 */
public class SheetDialog extends Dialog {

    public SheetDialog(Context context) {
        super(context);
        // Requested before any content is set, as the framework requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // Width is MATCH_PARENT so the sheet spans the screen; height follows whatever content
            // is set later.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
