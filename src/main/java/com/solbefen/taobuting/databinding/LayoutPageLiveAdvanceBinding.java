/*
 * Offers typed fields for the RecyclerView and SmartRefreshLayout in
 * R.layout.layout_page_live_advance, with no nested binding. The inflate overloads build a new
 * tree and the bind overloads wrap an existing one. Those without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated variants, which call ViewDataBinding's
 * inflateInternal or bind with the layout id. A concrete subclass uses the protected constructor
 * to hand in the views it has located.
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

public abstract class LayoutPageLiveAdvanceBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

    protected LayoutPageLiveAdvanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static LayoutPageLiveAdvanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component plus the caller's parent and attach choice; see the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPageLiveAdvanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutPageLiveAdvanceBinding>inflateInternal(inflater, R.layout.layout_page_live_advance, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutPageLiveAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPageLiveAdvanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflated without a parent and not attached.
        return ViewDataBinding.<LayoutPageLiveAdvanceBinding>inflateInternal(inflater, R.layout.layout_page_live_advance, null, false, component);
    }

    public static LayoutPageLiveAdvanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPageLiveAdvanceBinding bind(@NonNull View view, @Nullable Object component) {
        // The library creates the binding by this layout id, and the result is cast to this type.
        return (LayoutPageLiveAdvanceBinding)bind(component, view, R.layout.layout_page_live_advance);
    }
}
