// Stand-in for XPopup's impl.CenterListPopupView: a list of texts in the middle of the screen.
package com.lxj.xpopup.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.telrilor.library.R;

public class CenterListPopupView extends CenterPopupView {

    private CharSequence title;
    private String[] data;
    private OnSelectListener selectListener;

    public CenterListPopupView(@NonNull Context context) {
        super(context);
    }

    public CenterListPopupView setStringData(CharSequence title, String[] data) {
        this.title = title;
        this.data = data;
        return this;
    }

    public CenterListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_list_ui_stubs;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ListPopups.bind(this, popupImplView, title, data, null, -1, 0, false, selectListener);
    }
}
