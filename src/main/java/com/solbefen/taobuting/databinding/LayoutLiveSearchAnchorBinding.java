/*
 * Exposes the single RecyclerView of the layout_live_search_anchor layout as a final field. It
 * supplies static factories that inflate that layout or bind an existing view from it. Each
 * factory hands the layout id to the data binding library, which builds the concrete subclass and
 * passes the found RecyclerView to the protected constructor. The overloads without a component
 * argument use DataBindingUtil's default component.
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

public abstract class LayoutLiveSearchAnchorBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * A subclass calls this after finding the RecyclerView, and stores it as given.
     */
    protected LayoutLiveSearchAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static LayoutLiveSearchAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveSearchAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveSearchAnchorBinding>inflateInternal(inflater, R.layout.layout_live_search_anchor, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLiveSearchAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which is null unless one has been set on DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveSearchAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent, so no container layout parameters are applied.
        return ViewDataBinding.<LayoutLiveSearchAnchorBinding>inflateInternal(inflater, R.layout.layout_live_search_anchor, null, false, component);
    }

    public static LayoutLiveSearchAnchorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveSearchAnchorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout, because the layout id decides which binding is
        // built.
        return (LayoutLiveSearchAnchorBinding)bind(component, view, R.layout.layout_live_search_anchor);
    }
}
