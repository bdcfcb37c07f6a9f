/*
 * Holds typed references to the message list screen's views, a RecyclerView and the included
 * common title bar binding, and gives the ways to create or attach such a holder. The inflate
 * overloads build a new view tree from layout_message_list and return the concrete subclass that
 * ViewDataBinding picks. The bind overloads wrap a view tree that already exists. Overloads
 * without a component argument fill in DataBindingUtil's default component and then reach the same
 * ViewDataBinding call as the rest.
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

public abstract class LayoutMessageListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * This is a nested binding rather than a View; the title bar's own views are reached through
     * it.
     */
    @NonNull
    public final com.telrilor.library.databinding.LayoutTitleBarCommonBinding titleBar;

    /**
     * A subclass passes in views it has already found. _localFieldCount is the number of
     * observable fields that subclass tracks, and it is passed up unchanged.
     */
    protected LayoutMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.telrilor.library.databinding.LayoutTitleBarCommonBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static LayoutMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMessageListBinding>inflateInternal(inflater, R.layout.layout_message_list, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The tree is inflated with a null parent and is not attached, so the caller has to place
        // the returned root itself.
        return ViewDataBinding.<LayoutMessageListBinding>inflateInternal(inflater, R.layout.layout_message_list, null, false, component);
    }

    /**
     * Wraps a view that was inflated from layout_message_list instead of creating new views.
     */
    public static LayoutMessageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMessageListBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutMessageListBinding)bind(component, view, R.layout.layout_message_list);
    }
}
