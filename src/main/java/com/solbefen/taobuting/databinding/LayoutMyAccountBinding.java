/*
 * Holds typed references to the account screen's views: an avatar ImageView, four LinearLayout
 * rows, a SmartRefreshLayout, three value TextViews and the included common title bar binding. A
 * subclass finds each view and passes all ten to the protected constructor, which stores them in
 * final public fields for callers to read. The static inflate overloads create the tree from
 * layout_my_account, and the bind overloads wrap a tree that already exists. Overloads without a
 * component use DataBindingUtil's default component.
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

public abstract class LayoutMyAccountBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgUserHead;
    @NonNull
    public final android.widget.LinearLayout llNickname;
    @NonNull
    public final android.widget.LinearLayout llPhone;
    @NonNull
    public final android.widget.LinearLayout llSex;
    @NonNull
    public final android.widget.LinearLayout llUserHead;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    /**
     * This is a nested binding rather than a View, so the title bar's views are reached through
     * it.
     */
    @NonNull
    public final com.telrilor.library.databinding.LayoutTitleBarCommonBinding titleBar;
    @NonNull
    public final android.widget.TextView txtNickname;
    @NonNull
    public final android.widget.TextView txtPhone;
    @NonNull
    public final android.widget.TextView txtSex;

    /**
     * The parameters follow the field names in alphabetical order, so the subclass must pass each
     * view in exactly that position. _localFieldCount goes up to ViewDataBinding unchanged.
     */
    protected LayoutMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgUserHead
        , android.widget.LinearLayout llNickname
        , android.widget.LinearLayout llPhone
        , android.widget.LinearLayout llSex
        , android.widget.LinearLayout llUserHead
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout
        , com.telrilor.library.databinding.LayoutTitleBarCommonBinding titleBar
        , android.widget.TextView txtNickname
        , android.widget.TextView txtPhone
        , android.widget.TextView txtSex
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgUserHead = imgUserHead;
        this.llNickname = llNickname;
        this.llPhone = llPhone;
        this.llSex = llSex;
        this.llUserHead = llUserHead;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBar = titleBar;
        this.txtNickname = txtNickname;
        this.txtPhone = txtPhone;
        this.txtSex = txtSex;
    }

    @NonNull
    public static LayoutMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMyAccountBinding>inflateInternal(inflater, R.layout.layout_my_account, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the returned tree has no parent and the caller must place it.
        return ViewDataBinding.<LayoutMyAccountBinding>inflateInternal(inflater, R.layout.layout_my_account, null, false, component);
    }

    public static LayoutMyAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMyAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind to this type for a view inflated from
        // layout_my_account.
        return (LayoutMyAccountBinding)bind(component, view, R.layout.layout_my_account);
    }
}
