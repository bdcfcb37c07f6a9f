/*
 * Holds a typed reference to the single FrameLayout of layout_h5_webview_activity, together with
 * static inflate and bind factories for that layout. Every factory reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_h5_webview_activity. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutH5WebviewActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout fragmentContainerView;

    /**
     * Stores the container view passed by the subclass from bindings slot 1.
     */
    protected LayoutH5WebviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fragmentContainerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainerView = fragmentContainerView;
    }

    /**
     * Default-component inflation; the view is added to root only when attachToRoot is true.
     */
    @NonNull
    public static LayoutH5WebviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutH5WebviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutH5WebviewActivityBinding>inflateInternal(inflater, R.layout.layout_h5_webview_activity, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent to supply layout parameters.
     */
    @NonNull
    public static LayoutH5WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutH5WebviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutH5WebviewActivityBinding>inflateInternal(inflater, R.layout.layout_h5_webview_activity, null, false, component);
    }

    /**
     * The view must come from layout_h5_webview_activity, because the result is cast to this type.
     */
    public static LayoutH5WebviewActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutH5WebviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutH5WebviewActivityBinding)bind(component, view, R.layout.layout_h5_webview_activity);
    }
}
