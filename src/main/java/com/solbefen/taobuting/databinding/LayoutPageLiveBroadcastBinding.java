/*
 * Gives typed access to the two views of the layout_page_live_broadcast layout, a RecyclerView and
 * a SmartRefreshLayout, and creates instances through static factories. The inflate overloads
 * build a new view tree with ViewDataBinding.inflateInternal, while the bind overloads wrap a view
 * that was already inflated from the same layout. Overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent() to their fuller sibling, so every path reaches the same
 * two calls.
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

public abstract class LayoutPageLiveBroadcastBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

    /**
     * Receives views that the subclass has already found in the tree; _localFieldCount goes to
     * ViewDataBinding, which uses it to size its tracking of observed fields.
     */
    protected LayoutPageLiveBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static LayoutPageLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPageLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout resource, so the caller cannot pick a different layout through
        // this method.
        return ViewDataBinding.<LayoutPageLiveBroadcastBinding>inflateInternal(inflater, R.layout.layout_page_live_broadcast, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutPageLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPageLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutPageLiveBroadcastBinding>inflateInternal(inflater, R.layout.layout_page_live_broadcast, null, false, component);
    }

    /**
     * Meant for a view inflated from layout_page_live_broadcast; the general result of bind is
     * cast to this type.
     */
    public static LayoutPageLiveBroadcastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPageLiveBroadcastBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutPageLiveBroadcastBinding)bind(component, view, R.layout.layout_page_live_broadcast);
    }
}
