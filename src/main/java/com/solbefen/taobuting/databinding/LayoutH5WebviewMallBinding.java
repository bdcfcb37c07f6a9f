/*
 * Holds typed references to the layout_h5_webview_mall views, together with static inflate and
 * bind factories for that layout. The views are a ProgressBridgeView, a SmartRefreshLayout, two
 * LinearLayouts, an ImageView, a TextView and the binding of an included title bar. Every factory
 * reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_h5_webview_mall. The data binding library therefore builds the concrete subclass
 * that fills the fields. Overloads without a component argument supply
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

public abstract class LayoutH5WebviewMallBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backImgError;
    @NonNull
    public final com.solbefen.taobuting.base.view.ProgressBridgeView bridgeWebView;
    @NonNull
    public final android.widget.LinearLayout errorLayout;
    @NonNull
    public final android.widget.LinearLayout llTitleBar;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView refreshNowText;
    /**
     * A binding object for the included title-bar layout, not a View; its own views are reached
     * through its fields.
     */
    @NonNull
    public final com.telrilor.library.databinding.LayoutTitleBarCommonBinding titleBar;

    /**
     * Assigns the seven references as received. The subclass must pass them in this parameter
     * order, which follows the field names rather than the view order in the layout.
     */
    protected LayoutH5WebviewMallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backImgError
        , com.solbefen.taobuting.base.view.ProgressBridgeView bridgeWebView
        , android.widget.LinearLayout errorLayout
        , android.widget.LinearLayout llTitleBar
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.TextView refreshNowText
        , com.telrilor.library.databinding.LayoutTitleBarCommonBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImgError = backImgError;
        this.bridgeWebView = bridgeWebView;
        this.errorLayout = errorLayout;
        this.llTitleBar = llTitleBar;
        this.refreshLayout = refreshLayout;
        this.refreshNowText = refreshNowText;
        this.titleBar = titleBar;
    }

    /**
     * With attachToRoot false, root only provides layout parameters and the returned view stays
     * detached.
     */
    @NonNull
    public static LayoutH5WebviewMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed to the library for the new binding; a null component means none is
     * used.
     */
    @NonNull
    @Deprecated
    public static LayoutH5WebviewMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutH5WebviewMallBinding>inflateInternal(inflater, R.layout.layout_h5_webview_mall, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the view is neither attached nor given container layout
     * parameters.
     */
    @NonNull
    public static LayoutH5WebviewMallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutH5WebviewMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutH5WebviewMallBinding>inflateInternal(inflater, R.layout.layout_h5_webview_mall, null, false, component);
    }

    /**
     * Valid only for a view inflated from layout_h5_webview_mall, as the result is cast to this
     * type.
     */
    public static LayoutH5WebviewMallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutH5WebviewMallBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutH5WebviewMallBinding)bind(component, view, R.layout.layout_h5_webview_mall);
    }
}
