/*
 * Gives the entry points for binding the message list item layout, which exposes no views of its
 * own as fields. Each inflate overload ends in inflateInternal with layout_message_list_item, and
 * those without a component argument use DataBindingUtil's default component. bind wraps a tree
 * that is already inflated instead of creating a new one.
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

public abstract class LayoutMessageListItemBinding extends ViewDataBinding {

    /**
     * This constructor only forwards to ViewDataBinding, because the layout keeps no views with
     * ids.
     */
    protected LayoutMessageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutMessageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMessageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMessageListItemBinding>inflateInternal(inflater, R.layout.layout_message_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMessageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and nothing is attached, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<LayoutMessageListItemBinding>inflateInternal(inflater, R.layout.layout_message_list_item, null, false, component);
    }

    public static LayoutMessageListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMessageListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutMessageListItemBinding)bind(component, view, R.layout.layout_message_list_item);
    }
}
