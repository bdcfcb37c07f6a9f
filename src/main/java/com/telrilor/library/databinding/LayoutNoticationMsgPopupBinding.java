/*
 * Typed binding for the layout_notication_msg_popup layout, exposing no view fields of its own.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and bind
 * wraps an already inflated view. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass LayoutNoticationMsgPopupBindingImpl
 * supplies the rebind logic.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrilor.library.R;

public abstract class LayoutNoticationMsgPopupBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields the binding watches; the subclass passes
     * 0.
     */
    protected LayoutNoticationMsgPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutNoticationMsgPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutNoticationMsgPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutNoticationMsgPopupBinding>inflateInternal(inflater, R.layout.layout_notication_msg_popup, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutNoticationMsgPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with a null parent and attachToRoot false, so the caller must add
     * getRoot() to a view tree itself.
     */
    @NonNull
    @Deprecated
    public static LayoutNoticationMsgPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutNoticationMsgPopupBinding>inflateInternal(inflater, R.layout.layout_notication_msg_popup, null, false, component);
    }

    public static LayoutNoticationMsgPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNoticationMsgPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from layout_notication_msg_popup.
        return (LayoutNoticationMsgPopupBinding)bind(component, view, R.layout.layout_notication_msg_popup);
    }
}
