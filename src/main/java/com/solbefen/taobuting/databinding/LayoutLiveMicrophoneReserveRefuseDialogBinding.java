/*
 * Declares the binding type for the reserve-refuse dialog layout. It exposes the dialog's close
 * TextView as a final field and offers static factories. The inflate overloads pass
 * layout_live_microphone_reserve_refuse_dialog to inflateInternal. bind wraps an already inflated
 * view. Overloads without a component use DataBindingUtil's default. The concrete subclass assigns
 * txtClose once in the protected constructor.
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

public abstract class LayoutLiveMicrophoneReserveRefuseDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView txtClose;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the refuse dialog
     * passes 0.
     */
    protected LayoutLiveMicrophoneReserveRefuseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView txtClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once from the mapped views, so the field stays tied to this inflated root.
        this.txtClose = txtClose;
    }

    @NonNull
    public static LayoutLiveMicrophoneReserveRefuseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers can omit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveMicrophoneReserveRefuseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true also adds the view to root; the binding wraps the inflated layout
        // either way.
        return ViewDataBinding.<LayoutLiveMicrophoneReserveRefuseDialogBinding>inflateInternal(inflater, R.layout.layout_live_microphone_reserve_refuse_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLiveMicrophoneReserveRefuseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveMicrophoneReserveRefuseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the view is returned detached for a dialog to host.
        return ViewDataBinding.<LayoutLiveMicrophoneReserveRefuseDialogBinding>inflateInternal(inflater, R.layout.layout_live_microphone_reserve_refuse_dialog, null, false, component);
    }

    public static LayoutLiveMicrophoneReserveRefuseDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveMicrophoneReserveRefuseDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // view must have been inflated from the refuse dialog layout for this type to be returned.
        return (LayoutLiveMicrophoneReserveRefuseDialogBinding)bind(component, view, R.layout.layout_live_microphone_reserve_refuse_dialog);
    }
}
