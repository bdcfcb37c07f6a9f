/*
 * Exposes the RecyclerView and SmartRefreshLayout of the layout_page_live_follow layout as public
 * final fields and provides static ways to obtain a binding. The inflate overloads create a fresh
 * view tree through ViewDataBinding.inflateInternal; the bind overloads attach a binding to a view
 * already inflated from this layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the overload that takes one.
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

public abstract class LayoutPageLiveFollowBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

    /**
     * Subclasses locate the two views and hand them in here; _localFieldCount tells
     * ViewDataBinding how many observed fields to track.
     */
    protected LayoutPageLiveFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static LayoutPageLiveFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPageLiveFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource is fixed to layout_page_live_follow, so the result always has the
        // two views declared above.
        return ViewDataBinding.<LayoutPageLiveFollowBinding>inflateInternal(inflater, R.layout.layout_page_live_follow, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutPageLiveFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPageLiveFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutPageLiveFollowBinding>inflateInternal(inflater, R.layout.layout_page_live_follow, null, false, component);
    }

    /**
     * The view must come from layout_page_live_follow; the generic bind result is cast to this
     * type.
     */
    public static LayoutPageLiveFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPageLiveFollowBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutPageLiveFollowBinding)bind(component, view, R.layout.layout_page_live_follow);
    }
}
