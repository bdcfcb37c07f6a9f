/*
 * Typed handle on layout_app_update that exposes its ProgressBar and three TextViews. Static
 * inflate and bind factories route through the data binding runtime using this layout's resource
 * id. The forms without a component fill in DataBindingUtil.getDefaultComponent(), and the runtime
 * returns the concrete subclass that assigns the fields.
 */
package com.solbefen.taobuting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.R;

/**
 * This layout has no included layouts, so every field is a plain view.
 */
public abstract class LayoutAppUpdateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView txtContent;
    @NonNull
    public final android.widget.TextView txtDismiss;
    @NonNull
    public final android.widget.TextView txtUpdate;

    /**
     * Views arrive in field-name order: progressBar, txtContent, txtDismiss, txtUpdate.
     */
    protected LayoutAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , android.widget.TextView txtContent
        , android.widget.TextView txtDismiss
        , android.widget.TextView txtUpdate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.txtContent = txtContent;
        this.txtDismiss = txtDismiss;
        this.txtUpdate = txtUpdate;
    }

    @NonNull
    public static LayoutAppUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAppUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The resource id ties this binding to layout_app_update; root may be null when
        // attachToRoot is false.
        return ViewDataBinding.<LayoutAppUpdateBinding>inflateInternal(inflater, R.layout.layout_app_update, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAppUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the caller attaches getRoot() afterwards.
        return ViewDataBinding.<LayoutAppUpdateBinding>inflateInternal(inflater, R.layout.layout_app_update, null, false, component);
    }

    public static LayoutAppUpdateBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAppUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding class is looked up by this layout id and cast to this type.
        return (LayoutAppUpdateBinding)bind(component, view, R.layout.layout_app_update);
    }
}
