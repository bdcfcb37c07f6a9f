/*
 * Declares the typed handle for the layout_live_launch_page_view layout, exposing its
 * MagicIndicator and ViewPager2 as final fields. Instances come from the static inflate overloads,
 * which inflate that layout resource, or from bind on an existing root view. The overloads without
 * a component forward DataBindingUtil's default component to the deprecated ones.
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

public abstract class LayoutLiveLaunchPageViewBinding extends ViewDataBinding {
    @NonNull
    public final com.ctl.indicator.lib.MagicIndicator indicator;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager2;

    /**
     * The subclass supplies the indicator and the pager it has found; this constructor only stores
     * them after the base class setup.
     */
    protected LayoutLiveLaunchPageViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ctl.indicator.lib.MagicIndicator indicator
        , androidx.viewpager2.widget.ViewPager2 viewPager2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.viewPager2 = viewPager2;
    }

    @NonNull
    public static LayoutLiveLaunchPageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveLaunchPageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveLaunchPageViewBinding>inflateInternal(inflater, R.layout.layout_live_launch_page_view, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLiveLaunchPageViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, so the caller places the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveLaunchPageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveLaunchPageViewBinding>inflateInternal(inflater, R.layout.layout_live_launch_page_view, null, false, component);
    }

    /**
     * Expects the root view of an inflated layout_live_launch_page_view, and casts the base bind
     * result to this type.
     */
    public static LayoutLiveLaunchPageViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveLaunchPageViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLiveLaunchPageViewBinding)bind(component, view, R.layout.layout_live_launch_page_view);
    }
}
