/*
 * Gives typed access to the two views of the layout_short_video_user_like_list layout, a
 * RecyclerView and a SmartRefreshLayout, as final fields. Every inflate and bind overload ends in
 * a ViewDataBinding call that takes this layout's resource id. The overloads without a component
 * pass DataBindingUtil's default component. A subclass supplies the views through the protected
 * constructor.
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

public abstract class LayoutShortVideoUserLikeListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

    /**
     * _localFieldCount is the number of observable fields the binding watches. The subclass passes
     * 0 because the layout has nothing to observe.
     */
    protected LayoutShortVideoUserLikeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static LayoutShortVideoUserLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is the one set through DataBindingUtil.setDefaultComponent, or
        // null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutShortVideoUserLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return ViewDataBinding.<LayoutShortVideoUserLikeListBinding>inflateInternal(inflater, R.layout.layout_short_video_user_like_list, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutShortVideoUserLikeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutShortVideoUserLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned root view gets no container layout params and is not
        // attached anywhere.
        return ViewDataBinding.<LayoutShortVideoUserLikeListBinding>inflateInternal(inflater, R.layout.layout_short_video_user_like_list, null, false, component);
    }

    public static LayoutShortVideoUserLikeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutShortVideoUserLikeListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds when the view was inflated from this layout, since the lookup is
        // keyed by the layout id.
        return (LayoutShortVideoUserLikeListBinding)bind(component, view, R.layout.layout_short_video_user_like_list);
    }
}
