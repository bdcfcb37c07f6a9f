/*
 * Gives typed access to a list, a record text and a submit text of the report dialog layout, plus
 * static factories that create the binding. The inflate overloads build the views from
 * layout_live_report_dialog, and bind wraps an existing root. Both return the generated subclass
 * with recyclerView, txtRecord and txtSubmit filled in. Because txtSubmit is typed as RTextView,
 * the view in the layout must be an RTextView or a subclass for the subclass's cast to succeed.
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

public abstract class LayoutLiveReportDialogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView txtRecord;
    @NonNull
    public final com.jalronex.library.view.RTextView txtSubmit;

    /**
     * Receives the views from the subclass in declaration order and keeps them in final fields.
     */
    protected LayoutLiveReportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView txtRecord
        , com.jalronex.library.view.RTextView txtSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.txtRecord = txtRecord;
        this.txtSubmit = txtSubmit;
    }

    /**
     * Forwards with the default binding component.
     */
    @NonNull
    public static LayoutLiveReportDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveReportDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveReportDialogBinding>inflateInternal(inflater, R.layout.layout_live_report_dialog, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, so no parent layout parameters are applied.
     */
    @NonNull
    public static LayoutLiveReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveReportDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveReportDialogBinding>inflateInternal(inflater, R.layout.layout_live_report_dialog, null, false, component);
    }

    public static LayoutLiveReportDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the generic binding returned for this layout id to this type.
     */
    @Deprecated
    public static LayoutLiveReportDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLiveReportDialogBinding)bind(component, view, R.layout.layout_live_report_dialog);
    }
}
