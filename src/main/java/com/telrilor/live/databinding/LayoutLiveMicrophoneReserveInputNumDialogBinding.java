/*
 * Gives typed access to the two views of the reserve-number dialog layout, an EditText and a
 * TextView, and offers static ways to create the binding. Callers either inflate the layout
 * through one of the inflate overloads or wrap an already inflated root view through bind. Both
 * routes end in the ViewDataBinding helpers, which return the generated subclass with the fields
 * filled in. The fields are final, so the view references are fixed once the binding is built.
 */
package com.telrilor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrilor.live.R;

public abstract class LayoutLiveMicrophoneReserveInputNumDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtNumber;
    @NonNull
    public final android.widget.TextView txtConfirm;

    /**
     * Called from the generated subclass; it passes the binding component, the root and the count
     * of observed local fields up to ViewDataBinding, then keeps the two view references it was
     * handed.
     */
    protected LayoutLiveMicrophoneReserveInputNumDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edtNumber
        , android.widget.TextView txtConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtNumber = edtNumber;
        this.txtConfirm = txtConfirm;
    }

    /**
     * Uses the default binding component, so the result matches the four-argument form called with
     * that component.
     */
    @NonNull
    public static LayoutLiveMicrophoneReserveInputNumDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveMicrophoneReserveInputNumDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveMicrophoneReserveInputNumDialogBinding>inflateInternal(inflater, R.layout.layout_live_microphone_reserve_input_num_dialog, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root is not attached and no parent
     * layout parameters are applied to it.
     */
    @NonNull
    public static LayoutLiveMicrophoneReserveInputNumDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveMicrophoneReserveInputNumDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveMicrophoneReserveInputNumDialogBinding>inflateInternal(inflater, R.layout.layout_live_microphone_reserve_input_num_dialog, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static LayoutLiveMicrophoneReserveInputNumDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveMicrophoneReserveInputNumDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLiveMicrophoneReserveInputNumDialogBinding)bind(component, view, R.layout.layout_live_microphone_reserve_input_num_dialog);
    }
}
