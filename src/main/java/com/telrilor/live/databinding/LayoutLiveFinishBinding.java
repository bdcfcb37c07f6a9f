/*
 * Gives typed access to the thirteen views of the layout_live_finish layout: title containers,
 * close and more buttons, a background image and an avatar image, a user info row, a RecyclerView,
 * and text views for user name, live time, watch, like and goods counts. Callers get an instance
 * from an inflate overload or from bind on an inflated root. Both routes pass the layout id to
 * ViewDataBinding, which returns the binding. The concrete subclass fills all the fields through
 * the protected constructor. No data variables are declared, so code that uses the binding sets
 * the view contents directly.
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

public abstract class LayoutLiveFinishBinding extends ViewDataBinding {
    /**
     * Every field is final and non-null, and is assigned once in the constructor. Callers read the
     * views here rather than searching the tree.
     */
    @NonNull
    public final android.widget.FrameLayout flTitle;
    @NonNull
    public final android.widget.ImageView imgClose;
    @NonNull
    public final android.widget.ImageView imgMore;
    @NonNull
    public final android.widget.ImageView imgUserBg;
    @NonNull
    public final android.widget.ImageView imgUserHead;
    @NonNull
    public final android.widget.LinearLayout llTitle;
    @NonNull
    public final android.widget.LinearLayout llUserInfo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView txtGoodsNum;
    @NonNull
    public final android.widget.TextView txtLikeNum;
    @NonNull
    public final android.widget.TextView txtLiveTime;
    @NonNull
    public final android.widget.TextView txtUserName;
    @NonNull
    public final android.widget.TextView txtWatchNum;

    /**
     * Parameters are in alphabetical field order, which differs from the order of the views in the
     * layout; the subclass picks each one from the matching slot.
     */
    protected LayoutLiveFinishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flTitle
        , android.widget.ImageView imgClose
        , android.widget.ImageView imgMore
        , android.widget.ImageView imgUserBg
        , android.widget.ImageView imgUserHead
        , android.widget.LinearLayout llTitle
        , android.widget.LinearLayout llUserInfo
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView txtGoodsNum
        , android.widget.TextView txtLikeNum
        , android.widget.TextView txtLiveTime
        , android.widget.TextView txtUserName
        , android.widget.TextView txtWatchNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTitle = flTitle;
        this.imgClose = imgClose;
        this.imgMore = imgMore;
        this.imgUserBg = imgUserBg;
        this.imgUserHead = imgUserHead;
        this.llTitle = llTitle;
        this.llUserInfo = llUserInfo;
        this.recyclerView = recyclerView;
        this.txtGoodsNum = txtGoodsNum;
        this.txtLikeNum = txtLikeNum;
        this.txtLiveTime = txtLiveTime;
        this.txtUserName = txtUserName;
        this.txtWatchNum = txtWatchNum;
    }

    /**
     * Uses the default component. A non-null root supplies layout parameters, and attachToRoot
     * decides whether the inflated view is added to it.
     */
    @NonNull
    public static LayoutLiveFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveFinishBinding>inflateInternal(inflater, R.layout.layout_live_finish, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching; the caller must add the returned root view to
     * a container.
     */
    @NonNull
    public static LayoutLiveFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveFinishBinding>inflateInternal(inflater, R.layout.layout_live_finish, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout; the layout id is passed so that the matching
     * binding type is chosen.
     */
    public static LayoutLiveFinishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveFinishBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLiveFinishBinding)bind(component, view, R.layout.layout_live_finish);
    }
}
