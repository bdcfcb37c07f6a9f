/*
 * Gives typed access to the eight views with ids in layout_main_short_live_page, among them an
 * indicator view, a RecyclerView and a ViewPager2. Every inflate and bind overload passes that
 * layout id to a ViewDataBinding helper that returns the concrete subclass. That subclass fills
 * the final fields once, in the protected constructor. No adapters, listeners or links between the
 * indicator and the pager are set here, so holders of the binding set them up.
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

public abstract class LayoutMainShortLivePageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgAddShortVideo;
    /**
     * An indicator view type from an outside library, kept apart from the platform view types.
     */
    @NonNull
    public final com.ctl.indicator.lib.MagicIndicator indicator;
    @NonNull
    public final android.widget.LinearLayout llLive;
    @NonNull
    public final android.widget.LinearLayout llTitleBar;
    /**
     * The RecyclerView with id recycler_view_topic. No layout manager or adapter is attached here.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewTopic;
    @NonNull
    public final android.widget.TextView txtLive;
    /**
     * A plain View with id view_live_shadow, typed as View because it is no more specific widget.
     */
    @NonNull
    public final android.view.View viewLiveShadow;
    /**
     * The ViewPager2 with id view_pager2. Its adapter is left for the holder of the binding.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager2;

    /**
     * The eight views arrive in field declaration order, so the subclass must pass its slots in
     * that order.
     */
    protected LayoutMainShortLivePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgAddShortVideo
        , com.ctl.indicator.lib.MagicIndicator indicator
        , android.widget.LinearLayout llLive
        , android.widget.LinearLayout llTitleBar
        , androidx.recyclerview.widget.RecyclerView recyclerViewTopic
        , android.widget.TextView txtLive
        , android.view.View viewLiveShadow
        , androidx.viewpager2.widget.ViewPager2 viewPager2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAddShortVideo = imgAddShortVideo;
        this.indicator = indicator;
        this.llLive = llLive;
        this.llTitleBar = llTitleBar;
        this.recyclerViewTopic = recyclerViewTopic;
        this.txtLive = txtLive;
        this.viewLiveShadow = viewLiveShadow;
        this.viewPager2 = viewPager2;
    }

    /**
     * Uses the default component. With attachToRoot true the new tree is added to root.
     */
    @NonNull
    public static LayoutMainShortLivePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMainShortLivePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMainShortLivePageBinding>inflateInternal(inflater, R.layout.layout_main_short_live_page, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root must be attached by the caller.
     */
    @NonNull
    public static LayoutMainShortLivePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMainShortLivePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutMainShortLivePageBinding>inflateInternal(inflater, R.layout.layout_main_short_live_page, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from layout_main_short_live_page.
     */
    public static LayoutMainShortLivePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMainShortLivePageBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutMainShortLivePageBinding)bind(component, view, R.layout.layout_main_short_live_page);
    }
}
