/*
 * Binding for R.layout.layout_live_silence_list_dialog that keeps direct references to its
 * RecyclerView and count TextView. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id. Every bind overload attaches to a view tree that is already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutLiveSilenceListDialogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView txtNum;

    /**
     * Subclasses pass in views already found in the inflated tree. The fields are final, so the
     * references stay fixed for the life of the binding.
     */
    protected LayoutLiveSilenceListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView txtNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.txtNum = txtNum;
    }

    @NonNull
    public static LayoutLiveSilenceListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root. With false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveSilenceListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveSilenceListDialogBinding>inflateInternal(inflater, R.layout.layout_live_silence_list_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLiveSilenceListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveSilenceListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller adds the returned root view
        // itself.
        return ViewDataBinding.<LayoutLiveSilenceListDialogBinding>inflateInternal(inflater, R.layout.layout_live_silence_list_dialog, null, false, component);
    }

    public static LayoutLiveSilenceListDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveSilenceListDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated layout_live_silence_list_dialog; the cast
        // assumes the binding found for it is of this type.
        return (LayoutLiveSilenceListDialogBinding)bind(component, view, R.layout.layout_live_silence_list_dialog);
    }
}
