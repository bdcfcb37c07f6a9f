/*
 * Typed view holder for layout_blacklist_popup. It exposes the popup's LinearLayout and its cancel
 * TextView as final fields and offers static inflate and bind methods that return this type. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 * Those call ViewDataBinding.inflateInternal, or bind, with the fixed layout id.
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

public abstract class LayoutBlacklistPopupBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llBlacklist;
    @NonNull
    public final android.widget.TextView txtCancel;

    /**
     * A subclass passes in the views found in the inflated tree, and each field is set once here.
     */
    protected LayoutBlacklistPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llBlacklist
        , android.widget.TextView txtCancel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBlacklist = llBlacklist;
        this.txtCancel = txtCancel;
    }

    @NonNull
    public static LayoutBlacklistPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBlacklistPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutBlacklistPopupBinding>inflateInternal(inflater, R.layout.layout_blacklist_popup, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBlacklistPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBlacklistPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view
        // itself.
        return ViewDataBinding.<LayoutBlacklistPopupBinding>inflateInternal(inflater, R.layout.layout_blacklist_popup, null, false, component);
    }

    public static LayoutBlacklistPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBlacklistPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. The cast assumes the view is the root of
        // layout_blacklist_popup.
        return (LayoutBlacklistPopupBinding)bind(component, view, R.layout.layout_blacklist_popup);
    }
}
