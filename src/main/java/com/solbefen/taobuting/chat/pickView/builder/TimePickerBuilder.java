package com.solbefen.taobuting.chat.pickView.builder;

import android.content.Context;

import com.solbefen.taobuting.chat.pickView.listener.OnTimeSelectListener;
import com.solbefen.taobuting.chat.pickView.view.TimePickerView;

import java.util.Calendar;

/**
 * Configures a TimePickerView: which columns to show (year, month, day, hour, minute, second),
 * the selectable range and the date it opens at.
 */
public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = new boolean[]{true, true, true, false, false, false};
    private Calendar startDate;
    private Calendar endDate;
    private Calendar date;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Six flags: year, month, day, hours, minutes, seconds. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, startDate, endDate, date);
    }
}
