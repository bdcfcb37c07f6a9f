/*
 * Exposes three views of the layout_live_link_mic_dialog layout, a search row, its text and a
 * list, and creates instances by inflating that layout or by wrapping an existing view of it. All
 * overloads funnel into ViewDataBinding.inflateInternal or bind with this layout's id; the ones
 * that take no component pass DataBindingUtil's default, and the subclass built behind them fills
 * the three fields.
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

public abstract class LayoutLiveLinkMicDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView txtSearch;

    /**
     * Views arrive in the order llSearch, recyclerView, txtSearch, already cast; a subclass must
     * keep that order when calling this constructor.
     */
    protected LayoutLiveLinkMicDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llSearch
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView txtSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSearch = llSearch;
        this.recyclerView = recyclerView;
        this.txtSearch = txtSearch;
    }

    @NonNull
    public static LayoutLiveLinkMicDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveLinkMicDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is forwarded as is; with attachToRoot true the new view is added to root,
        // otherwise root only supplies layout parameters.
        return ViewDataBinding.<LayoutLiveLinkMicDialogBinding>inflateInternal(inflater, R.layout.layout_live_link_mic_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLiveLinkMicDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveLinkMicDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveLinkMicDialogBinding>inflateInternal(inflater, R.layout.layout_live_link_mic_dialog, null, false, component);
    }

    /**
     * Use for a view tree that came from this same layout, with the default component.
     */
    public static LayoutLiveLinkMicDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveLinkMicDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLiveLinkMicDialogBinding)bind(component, view, R.layout.layout_live_link_mic_dialog);
    }
}
