/*
 * Typed access to the views of layout_app_setting: five LinearLayout rows, two SwitchCompat
 * toggles, five TextViews and the binding of the included title bar. Instances come from the
 * static inflate and bind methods, which forward to the data binding runtime with this layout's
 * resource id. That runtime supplies the concrete subclass that fills the fields. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
 * Fields are final and set once in the constructor, so a binding always refers to the views of one
 * inflated instance of the layout.
 */
public abstract class LayoutAppSettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llBlacklist;
    @NonNull
    public final android.widget.LinearLayout llClearCache;
    @NonNull
    public final android.widget.LinearLayout llDestroyAccount;
    @NonNull
    public final android.widget.LinearLayout llModifyPw;
    @NonNull
    public final android.widget.LinearLayout llVersion;
    /**
     * Toggle widgets; this binding sets no checked state, so callers read and set it themselves.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchNotification;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchRecommend;
    /**
     * The included layout is exposed as its binding, and the title bar's views are reached through
     * it.
     */
    @NonNull
    public final com.telrilor.library.databinding.LayoutTitleBarCommonBinding titleBar;
    @NonNull
    public final android.widget.TextView txtCopyright;
    @NonNull
    public final android.widget.TextView txtLogout;
    @NonNull
    public final android.widget.TextView txtPrivatePolicy;
    @NonNull
    public final android.widget.TextView txtUserProtocol;
    @NonNull
    public final android.widget.TextView txtVersion;

    /**
     * Parameters come in alphabetical order of the field names, and the subclass must pass views
     * from its bindings array in this same order.
     */
    protected LayoutAppSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llBlacklist
        , android.widget.LinearLayout llClearCache
        , android.widget.LinearLayout llDestroyAccount
        , android.widget.LinearLayout llModifyPw
        , android.widget.LinearLayout llVersion
        , androidx.appcompat.widget.SwitchCompat switchNotification
        , androidx.appcompat.widget.SwitchCompat switchRecommend
        , com.telrilor.library.databinding.LayoutTitleBarCommonBinding titleBar
        , android.widget.TextView txtCopyright
        , android.widget.TextView txtLogout
        , android.widget.TextView txtPrivatePolicy
        , android.widget.TextView txtUserProtocol
        , android.widget.TextView txtVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBlacklist = llBlacklist;
        this.llClearCache = llClearCache;
        this.llDestroyAccount = llDestroyAccount;
        this.llModifyPw = llModifyPw;
        this.llVersion = llVersion;
        this.switchNotification = switchNotification;
        this.switchRecommend = switchRecommend;
        this.titleBar = titleBar;
        this.txtCopyright = txtCopyright;
        this.txtLogout = txtLogout;
        this.txtPrivatePolicy = txtPrivatePolicy;
        this.txtUserProtocol = txtUserProtocol;
        this.txtVersion = txtVersion;
    }

    @NonNull
    public static LayoutAppSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAppSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the layout is added to root and this binding is still returned.
        return ViewDataBinding.<LayoutAppSettingBinding>inflateInternal(inflater, R.layout.layout_app_setting, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form that uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAppSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the caller attaches getRoot() afterwards.
        return ViewDataBinding.<LayoutAppSettingBinding>inflateInternal(inflater, R.layout.layout_app_setting, null, false, component);
    }

    public static LayoutAppSettingBinding bind(@NonNull View view) {
        // For a view that was already inflated from layout_app_setting.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAppSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the runtime returning the binding class registered for
        // layout_app_setting.
        return (LayoutAppSettingBinding)bind(component, view, R.layout.layout_app_setting);
    }
}
