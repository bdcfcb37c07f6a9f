/*
 * Gives typed access to the views of the layout_live_anchor_info_dialog layout: an avatar image, a
 * RecyclerView and seven text views. Callers get an instance in one of two ways: by inflating the
 * layout through an inflate overload, or by calling bind on a root that is already inflated. Both
 * routes pass the layout id to ViewDataBinding, which returns the matching binding. The concrete
 * subclass fills the view fields through the protected constructor. No data variables are
 * declared, so the binding is used only to reach the views.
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

public abstract class LayoutLiveAnchorInfoDialogBinding extends ViewDataBinding {
    /**
     * Every view field is final and marked non-null, and is set once in the constructor, so
     * callers read the views directly with no lookups or null checks.
     */
    @NonNull
    public final android.widget.ImageView imgHead;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView txtFans;
    @NonNull
    public final android.widget.TextView txtFollow;
    @NonNull
    public final android.widget.TextView txtFollowCancel;
    @NonNull
    public final android.widget.TextView txtLike;
    @NonNull
    public final android.widget.TextView txtLiveTime;
    @NonNull
    public final android.widget.TextView txtMainPage;
    @NonNull
    public final android.widget.TextView txtName;

    /**
     * The subclass passes the views in this parameter order, already found in the inflated tree.
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields to
     * track.
     */
    protected LayoutLiveAnchorInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgHead
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView txtFans
        , android.widget.TextView txtFollow
        , android.widget.TextView txtFollowCancel
        , android.widget.TextView txtLike
        , android.widget.TextView txtLiveTime
        , android.widget.TextView txtMainPage
        , android.widget.TextView txtName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHead = imgHead;
        this.recyclerView = recyclerView;
        this.txtFans = txtFans;
        this.txtFollow = txtFollow;
        this.txtFollowCancel = txtFollowCancel;
        this.txtLike = txtLike;
        this.txtLiveTime = txtLiveTime;
        this.txtMainPage = txtMainPage;
        this.txtName = txtName;
    }

    /**
     * Uses the default binding component. A non-null root supplies layout parameters for the
     * inflated view, and attachToRoot decides whether the view is also added to it.
     */
    @NonNull
    public static LayoutLiveAnchorInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveAnchorInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveAnchorInfoDialogBinding>inflateInternal(inflater, R.layout.layout_live_anchor_info_dialog, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container itself.
     */
    @NonNull
    public static LayoutLiveAnchorInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveAnchorInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveAnchorInfoDialogBinding>inflateInternal(inflater, R.layout.layout_live_anchor_info_dialog, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component. The layout id
     * goes along with the view so that the matching binding type is chosen.
     */
    public static LayoutLiveAnchorInfoDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveAnchorInfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLiveAnchorInfoDialogBinding)bind(component, view, R.layout.layout_live_anchor_info_dialog);
    }
}
