/*
 * Exposes a SmartRefreshLayout and a RecyclerView from the layout_short_video_list layout as
 * public final fields. Its static inflate and bind entry points all resolve to that one layout
 * resource. The shorter overloads fill in the default component, and the rest hand off to
 * ViewDataBinding's inflateInternal or bind.
 */
package com.solbefen.taobuting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.R;

public abstract class LayoutShortVideoListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    /**
     * The views arrive already located by the subclass. _localFieldCount is forwarded so the base
     * class sizes its observable tracking.
     */
    protected LayoutShortVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }
    @NonNull
    public static LayoutShortVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which may be null, and delegates.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutShortVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the new root is added to root. A non-null root otherwise only
        // supplies its layout params.
        return ViewDataBinding.<LayoutShortVideoListBinding>inflateInternal(inflater, R.layout.layout_short_video_list, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutShortVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default component, routed to the parentless form.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutShortVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's layout_ attributes yield no layout params until the
        // caller adds the view somewhere with its own params.
        return ViewDataBinding.<LayoutShortVideoListBinding>inflateInternal(inflater, R.layout.layout_short_video_list, null, false, component);
    }
    public static LayoutShortVideoListBinding bind(@NonNull View view) {
        // For an existing view tree of this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutShortVideoListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID selects which binding the runtime creates for the view, and the cast
        // assumes it derives from this class.
        return (LayoutShortVideoListBinding)bind(component, view, R.layout.layout_short_video_list);
    }
}
