/*
 * Gives typed access to the seven views with ids in layout_main_live_page, among them an indicator
 * view and a ViewPager2. Every inflate and bind overload resolves to a ViewDataBinding helper with
 * that layout id. The concrete subclass fills the final fields once, through the protected
 * constructor. Nothing here links the indicator to the pager or sets up listeners, so holders of
 * the binding do that.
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

public abstract class LayoutMainLivePageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.ImageView imgLiveSignUp;
    @NonNull
    public final android.widget.ImageView imgLiveStart;
    /**
     * An indicator view type from an outside library, declared with a type separate from the
     * platform views.
     */
    @NonNull
    public final com.ctl.indicator.lib.MagicIndicator indicator;
    @NonNull
    public final android.widget.LinearLayout llSearch;
    @NonNull
    public final android.widget.LinearLayout llTitleBar;
    /**
     * The ViewPager2 with id view_pager2. Its adapter is not set here.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager2;

    /**
     * The views arrive in field declaration order, so the subclass must pass its slots in that
     * order, not in layout order.
     */
    protected LayoutMainLivePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgLiveSignUp
        , android.widget.ImageView imgLiveStart
        , com.ctl.indicator.lib.MagicIndicator indicator
        , android.widget.LinearLayout llSearch
        , android.widget.LinearLayout llTitleBar
        , androidx.viewpager2.widget.ViewPager2 viewPager2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgLiveSignUp = imgLiveSignUp;
        this.imgLiveStart = imgLiveStart;
        this.indicator = indicator;
        this.llSearch = llSearch;
        this.llTitleBar = llTitleBar;
        this.viewPager2 = viewPager2;
    }

    /**
     * Uses the default component. With attachToRoot true the new tree is added to root.
     */
    @NonNull
    public static LayoutMainLivePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMainLivePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMainLivePageBinding>inflateInternal(inflater, R.layout.layout_main_live_page, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must add the returned root to a hierarchy.
     */
    @NonNull
    public static LayoutMainLivePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMainLivePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutMainLivePageBinding>inflateInternal(inflater, R.layout.layout_main_live_page, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from layout_main_live_page.
     */
    public static LayoutMainLivePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMainLivePageBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutMainLivePageBinding)bind(component, view, R.layout.layout_main_live_page);
    }
}
