/*
 * Declares the binding type for the reserve-await dialog layout and exposes its close TextView as
 * a final field. The type also provides static factories. Every inflate overload ends in
 * inflateInternal with layout_live_microphone_reserve_await_dialog. bind wraps an already inflated
 * view. Overloads that take no component pass DataBindingUtil's default component. The concrete
 * subclass fills txtClose once through the protected constructor.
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

public abstract class LayoutLiveMicrophoneReserveAwaitDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView txtClose;

    /**
     * _localFieldCount tells the base how many observable fields the subclass watches; the dialog
     * implementation passes 0.
     */
    protected LayoutLiveMicrophoneReserveAwaitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView txtClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once from the mapped view array, so the field stays tied to the views of this
        // inflated root.
        this.txtClose = txtClose;
    }

    @NonNull
    public static LayoutLiveMicrophoneReserveAwaitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveMicrophoneReserveAwaitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is also added to root; either way the
        // binding wraps the inflated layout.
        return ViewDataBinding.<LayoutLiveMicrophoneReserveAwaitDialogBinding>inflateInternal(inflater, R.layout.layout_live_microphone_reserve_await_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLiveMicrophoneReserveAwaitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveMicrophoneReserveAwaitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the view comes back detached, leaving the caller
        // to place it in a dialog or window.
        return ViewDataBinding.<LayoutLiveMicrophoneReserveAwaitDialogBinding>inflateInternal(inflater, R.layout.layout_live_microphone_reserve_await_dialog, null, false, component);
    }

    public static LayoutLiveMicrophoneReserveAwaitDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveMicrophoneReserveAwaitDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // view must have been inflated from the await dialog layout for the cast to this type to
        // hold.
        return (LayoutLiveMicrophoneReserveAwaitDialogBinding)bind(component, view, R.layout.layout_live_microphone_reserve_await_dialog);
    }
}
