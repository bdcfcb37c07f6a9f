/*
 * Gives typed access to the report submission screen: a content input, a list, the type and submit
 * texts, and the binding of an included common title bar. The inflate overloads create the whole
 * view tree from layout_live_report_submit, including the included title bar. bind wraps an
 * existing root instead. Either way the generated subclass fills all five final fields. titleBar
 * is itself a binding, so callers reach the title bar's views through it rather than through this
 * class.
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

public abstract class LayoutLiveReportSubmitBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * A nested binding for the included layout, not a view; its root is part of this layout's
     * tree.
     */
    @NonNull
    public final com.telrilor.library.databinding.LayoutTitleBarCommonBinding titleBar;
    @NonNull
    public final android.widget.TextView txtSubmit;
    @NonNull
    public final android.widget.TextView txtType;

    /**
     * The subclass passes a local field count of 1 here, covering the included title bar.
     */
    protected LayoutLiveReportSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edtContent
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.telrilor.library.databinding.LayoutTitleBarCommonBinding titleBar
        , android.widget.TextView txtSubmit
        , android.widget.TextView txtType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtContent = edtContent;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.txtSubmit = txtSubmit;
        this.txtType = txtType;
    }

    /**
     * Forwards with the default binding component to the deprecated overload.
     */
    @NonNull
    public static LayoutLiveReportSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveReportSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveReportSubmitBinding>inflateInternal(inflater, R.layout.layout_live_report_submit, root, attachToRoot, component);
    }

    /**
     * Detached inflation: null parent and attachToRoot false.
     */
    @NonNull
    public static LayoutLiveReportSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveReportSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveReportSubmitBinding>inflateInternal(inflater, R.layout.layout_live_report_submit, null, false, component);
    }

    /**
     * Wraps an existing root of this layout using the default component.
     */
    public static LayoutLiveReportSubmitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveReportSubmitBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLiveReportSubmitBinding)bind(component, view, R.layout.layout_live_report_submit);
    }
}
