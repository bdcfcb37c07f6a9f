/*
 * Gives typed access to the delete row, report row and cancel text of the play-menu "more" dialog
 * layout, plus factories that create the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id, and bind wraps an existing root.
 * In both cases the generated subclass fills the three final fields, which callers read to reach
 * the views.
 */
package com.telrilor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrilor.live.R;

public abstract class LayoutLivePlayMenuMoreDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llDelete;
    @NonNull
    public final android.widget.LinearLayout llReport;
    @NonNull
    public final android.widget.TextView txtCancel;

    /**
     * Parameters arrive in declaration order llDelete, llReport, txtCancel, which differs from the
     * view-slot order used by the subclass.
     */
    protected LayoutLivePlayMenuMoreDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llDelete
        , android.widget.LinearLayout llReport
        , android.widget.TextView txtCancel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llDelete = llDelete;
        this.llReport = llReport;
        this.txtCancel = txtCancel;
    }

    /**
     * Supplies the default binding component and forwards to the deprecated overload.
     */
    @NonNull
    public static LayoutLivePlayMenuMoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLivePlayMenuMoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLivePlayMenuMoreDialogBinding>inflateInternal(inflater, R.layout.layout_live_play_menu_more_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLivePlayMenuMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent with attachToRoot false, so the returned root is detached.
     */
    @NonNull
    @Deprecated
    public static LayoutLivePlayMenuMoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutLivePlayMenuMoreDialogBinding>inflateInternal(inflater, R.layout.layout_live_play_menu_more_dialog, null, false, component);
    }

    /**
     * Binds an already inflated root view using the default component.
     */
    public static LayoutLivePlayMenuMoreDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLivePlayMenuMoreDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLivePlayMenuMoreDialogBinding)bind(component, view, R.layout.layout_live_play_menu_more_dialog);
    }
}
