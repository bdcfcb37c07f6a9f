/*
 * Holds the nine views of the layout_short_video_issue_select_goods layout as public final fields
 * and offers static factories that either inflate that layout or attach to a copy that is already
 * inflated. Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind
 * overload ends in the base class's bind. Both use the same layout resource, so the object
 * returned is whichever binding the data binding runtime maps to that resource. The two-argument
 * forms simply fill in the default component before delegating.
 */
package com.solbefen.taobuting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.R;

public abstract class LayoutShortVideoIssueSelectGoodsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtSearch;
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imgSelectGoods;
    @NonNull
    public final android.widget.LinearLayout llSelectGoods;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.jalronex.library.view.RTextView txtConfirm;
    @NonNull
    public final android.widget.TextView txtGoodsPrice;
    @NonNull
    public final android.widget.TextView txtGoodsPriceShare;
    @NonNull
    public final android.widget.TextView txtSelectGoods;
    /**
     * A subclass supplies these views after locating them in the inflated tree. _localFieldCount
     * goes to ViewDataBinding, which sizes its tracking of observable fields by it.
     */
    protected LayoutShortVideoIssueSelectGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edtSearch
        , android.widget.ImageView imgBack
        , com.google.android.material.imageview.ShapeableImageView imgSelectGoods
        , android.widget.LinearLayout llSelectGoods
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.jalronex.library.view.RTextView txtConfirm
        , android.widget.TextView txtGoodsPrice
        , android.widget.TextView txtGoodsPriceShare
        , android.widget.TextView txtSelectGoods
    ) {
        // Java requires this call first. The view references are stored only after the base
        // binding has been set up with the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.imgBack = imgBack;
        this.imgSelectGoods = imgSelectGoods;
        this.llSelectGoods = llSelectGoods;
        this.recyclerView = recyclerView;
        this.txtConfirm = txtConfirm;
        this.txtGoodsPrice = txtGoodsPrice;
        this.txtGoodsPriceShare = txtGoodsPriceShare;
        this.txtSelectGoods = txtSelectGoods;
    }
    @NonNull
    public static LayoutShortVideoIssueSelectGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the component from DataBindingUtil.getDefaultComponent, which is null unless one
        // was set, to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutShortVideoIssueSelectGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to root. When root is non-null but
        // not attached to, it still supplies layout params for the new root view.
        return ViewDataBinding.<LayoutShortVideoIssueSelectGoodsBinding>inflateInternal(inflater, R.layout.layout_short_video_issue_select_goods, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutShortVideoIssueSelectGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the parentless overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutShortVideoIssueSelectGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, the root's layout_ attributes are not turned into
        // layout params. The caller must provide params when adding the returned root to a
        // container.
        return ViewDataBinding.<LayoutShortVideoIssueSelectGoodsBinding>inflateInternal(inflater, R.layout.layout_short_video_issue_select_goods, null, false, component);
    }
    public static LayoutShortVideoIssueSelectGoodsBinding bind(@NonNull View view) {
        // Used for a view tree of this layout that was inflated by other means. The default
        // component is supplied here.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutShortVideoIssueSelectGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID tells the runtime which binding to build for the view. The cast relies on
        // that binding being a subtype of this class.
        return (LayoutShortVideoIssueSelectGoodsBinding)bind(component, view, R.layout.layout_short_video_issue_select_goods);
    }
}
