/*
 * Exposes four views of the layout_live_microphone_auto_list_dialog layout, a list and three text
 * views, and builds instances by inflating the layout or wrapping a view already inflated from it.
 * All six factories end in ViewDataBinding.inflateInternal or bind with this layout's id; those
 * without a component argument use DataBindingUtil's default.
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

public abstract class LayoutLiveMicrophoneAutoListDialogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView txtLinkedNum;
    @NonNull
    public final android.widget.TextView txtListNum;
    @NonNull
    public final android.widget.TextView txtNoLinkNum;

    /**
     * The views arrive cast and in field order, recyclerView, txtLinkedNum, txtListNum,
     * txtNoLinkNum; the three text views share a type, so swapping them would go unnoticed at run
     * time.
     */
    protected LayoutLiveMicrophoneAutoListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView txtLinkedNum
        , android.widget.TextView txtListNum
        , android.widget.TextView txtNoLinkNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.txtLinkedNum = txtLinkedNum;
        this.txtListNum = txtListNum;
        this.txtNoLinkNum = txtNoLinkNum;
    }

    @NonNull
    public static LayoutLiveMicrophoneAutoListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveMicrophoneAutoListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveMicrophoneAutoListDialogBinding>inflateInternal(inflater, R.layout.layout_live_microphone_auto_list_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLiveMicrophoneAutoListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveMicrophoneAutoListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: nothing is attached and no parent layout parameters apply.
        return ViewDataBinding.<LayoutLiveMicrophoneAutoListDialogBinding>inflateInternal(inflater, R.layout.layout_live_microphone_auto_list_dialog, null, false, component);
    }

    public static LayoutLiveMicrophoneAutoListDialogBinding bind(@NonNull View view) {
        // Shortcut with the default component for a view tree of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveMicrophoneAutoListDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLiveMicrophoneAutoListDialogBinding)bind(component, view, R.layout.layout_live_microphone_auto_list_dialog);
    }
}
