/*
 * Binding for R.layout.layout_live_silence_set_dialog that keeps direct references to a
 * LinearLayout and a content TextView. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Every bind overload wraps an already
 * inflated tree of the same layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutLiveSilenceSetDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llSilence;
    @NonNull
    public final android.widget.TextView txtContent;

    /**
     * Receives the views already located in the inflated tree; they are stored in final fields and
     * never reassigned.
     */
    protected LayoutLiveSilenceSetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llSilence
        , android.widget.TextView txtContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSilence = llSilence;
        this.txtContent = txtContent;
    }

    @NonNull
    public static LayoutLiveSilenceSetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveSilenceSetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveSilenceSetDialogBinding>inflateInternal(inflater, R.layout.layout_live_silence_set_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLiveSilenceSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveSilenceSetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attaching, so the returned root has no parent yet.
        return ViewDataBinding.<LayoutLiveSilenceSetDialogBinding>inflateInternal(inflater, R.layout.layout_live_silence_set_dialog, null, false, component);
    }

    public static LayoutLiveSilenceSetDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveSilenceSetDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated layout_live_silence_set_dialog; the cast
        // assumes the binding found for it is of this type.
        return (LayoutLiveSilenceSetDialogBinding)bind(component, view, R.layout.layout_live_silence_set_dialog);
    }
}
