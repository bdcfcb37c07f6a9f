/*
 * Exposes four views of the layout_live_search_all layout as final fields: a LinearLayout, two
 * RecyclerViews and a TextView. It provides static factories that inflate that layout or bind a
 * view already inflated from it. Each factory gives the layout id to the data binding library,
 * which builds the concrete subclass, locates the views and passes them to the protected
 * constructor. The overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated overloads that take one.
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

public abstract class LayoutLiveSearchAllBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llAnchor;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewAnchor;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewRoom;
    @NonNull
    public final android.widget.TextView txtMoreAnchor;

    /**
     * A subclass calls this once it has found the four views. The arguments are stored unchanged,
     * so their types and order must match the layout.
     */
    protected LayoutLiveSearchAllBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llAnchor
        , androidx.recyclerview.widget.RecyclerView recyclerViewAnchor
        , androidx.recyclerview.widget.RecyclerView recyclerViewRoom
        , android.widget.TextView txtMoreAnchor
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llAnchor = llAnchor;
        this.recyclerViewAnchor = recyclerViewAnchor;
        this.recyclerViewRoom = recyclerViewRoom;
        this.txtMoreAnchor = txtMoreAnchor;
    }

    @NonNull
    public static LayoutLiveSearchAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the new hierarchy is added under root. Otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveSearchAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveSearchAllBinding>inflateInternal(inflater, R.layout.layout_live_search_all, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLiveSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component, which is null unless one was set on
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveSearchAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root is detached and has no container layout
        // parameters.
        return ViewDataBinding.<LayoutLiveSearchAllBinding>inflateInternal(inflater, R.layout.layout_live_search_all, null, false, component);
    }

    public static LayoutLiveSearchAllBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveSearchAllBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout id so the library can create the matching binding for a view that is
        // already inflated.
        return (LayoutLiveSearchAllBinding)bind(component, view, R.layout.layout_live_search_all);
    }
}
