package com.solbefen.taobuting.chat.pickView.listener;

import android.view.View;

import java.util.Date;

/**
 * Called when the user confirms a picked date/time; v is the confirm button.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
