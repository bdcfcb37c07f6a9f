/*
 * Declares the typed handle for the layout_live_microphone_reserve_agree_dialog layout, whose only
 * exposed view is the txtClose TextView. The static inflate overloads inflate that layout
 * resource, and bind wraps an existing root. The overloads without a component argument forward
 * DataBindingUtil's default component to the deprecated ones that take it explicitly.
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

public abstract class LayoutLiveMicrophoneReserveAgreeDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView txtClose;

    /**
     * A subclass passes in the close text view it has located, and the constructor stores it after
     * the base setup.
     */
    protected LayoutLiveMicrophoneReserveAgreeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView txtClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtClose = txtClose;
    }

    @NonNull
    public static LayoutLiveMicrophoneReserveAgreeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveMicrophoneReserveAgreeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveMicrophoneReserveAgreeDialogBinding>inflateInternal(inflater, R.layout.layout_live_microphone_reserve_agree_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLiveMicrophoneReserveAgreeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, which leaves placing the root view to
        // the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveMicrophoneReserveAgreeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveMicrophoneReserveAgreeDialogBinding>inflateInternal(inflater, R.layout.layout_live_microphone_reserve_agree_dialog, null, false, component);
    }

    /**
     * Expects the root of an inflated dialog layout, and casts the base bind result to this type.
     */
    public static LayoutLiveMicrophoneReserveAgreeDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveMicrophoneReserveAgreeDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLiveMicrophoneReserveAgreeDialogBinding)bind(component, view, R.layout.layout_live_microphone_reserve_agree_dialog);
    }
}
