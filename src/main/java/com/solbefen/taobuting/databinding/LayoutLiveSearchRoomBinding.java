/*
 * Exposes the single RecyclerView of the layout_live_search_room layout as a final field. It
 * provides static factories that inflate that layout or bind a view already inflated from it. Each
 * factory passes this layout id to the data binding library, which creates the concrete subclass
 * and hands the RecyclerView to the protected constructor. The overloads without a component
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

public abstract class LayoutLiveSearchRoomBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * A subclass supplies the RecyclerView it found, and the constructor stores it unchanged.
     */
    protected LayoutLiveSearchRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static LayoutLiveSearchRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveSearchRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveSearchRoomBinding>inflateInternal(inflater, R.layout.layout_live_search_room, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLiveSearchRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component, which stays null unless one was set on
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveSearchRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is detached.
        return ViewDataBinding.<LayoutLiveSearchRoomBinding>inflateInternal(inflater, R.layout.layout_live_search_room, null, false, component);
    }

    public static LayoutLiveSearchRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveSearchRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create, so the view must be this
        // layout's root.
        return (LayoutLiveSearchRoomBinding)bind(component, view, R.layout.layout_live_search_room);
    }
}
