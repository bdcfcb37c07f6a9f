/*
 * Holds typed references to the views of R.layout.layout_my_live_pager: a TabLayout, a ViewPager2
 * and the binding of an included title bar. New trees come from the inflate overloads and existing
 * ones are wrapped by bind. Both go through ViewDataBinding with that one layout id, and each
 * overload without a component argument supplies DataBindingUtil.getDefaultComponent(). A concrete
 * subclass passes the located views to the protected constructor, which stores them in the final
 * fields.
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

public abstract class LayoutMyLivePagerBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    /**
     * This field is a nested binding, not a View; the title bar's own views are reached through
     * it.
     */
    @NonNull
    public final com.telrilor.library.databinding.LayoutTitleBarCommonBinding titleBar;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager2;

    protected LayoutMyLivePagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , com.telrilor.library.databinding.LayoutTitleBarCommonBinding titleBar
        , androidx.viewpager2.widget.ViewPager2 viewPager2
    ) {
        // The count of observed local fields is forwarded unchanged; the subclass passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager2 = viewPager2;
    }

    @NonNull
    public static LayoutMyLivePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMyLivePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMyLivePagerBinding>inflateInternal(inflater, R.layout.layout_my_live_pager, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMyLivePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMyLivePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root is inflated without layout parameters from a container.
        return ViewDataBinding.<LayoutMyLivePagerBinding>inflateInternal(inflater, R.layout.layout_my_live_pager, null, false, component);
    }

    public static LayoutMyLivePagerBinding bind(@NonNull View view) {
        // Equivalent to the deprecated overload called with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMyLivePagerBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutMyLivePagerBinding)bind(component, view, R.layout.layout_my_live_pager);
    }
}
