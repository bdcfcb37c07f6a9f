/*
 * Exposes five views of the layout_select_goods_list layout as public final fields: a search
 * EditText, a RecyclerView, a LinearLayout used as the back area of the title bar, and two
 * TextViews for confirm and for the selection count. Static inflate overloads create the tree
 * through ViewDataBinding.inflateInternal with the fixed layout resource, and bind overloads wrap
 * an existing view inflated from that resource. Overloads that omit the component parameter
 * forward DataBindingUtil.getDefaultComponent() to the overload that takes it.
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

public abstract class LayoutSelectGoodsListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout titleBarBack;
    @NonNull
    public final android.widget.TextView txtConfirm;
    @NonNull
    public final android.widget.TextView txtSelectNum;

    /**
     * Views are passed in field-name order, which differs from their order in the layout;
     * _localFieldCount is handed to ViewDataBinding for tracking observed fields.
     */
    protected LayoutSelectGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edtSearch
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout titleBarBack
        , android.widget.TextView txtConfirm
        , android.widget.TextView txtSelectNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.recyclerView = recyclerView;
        this.titleBarBack = titleBarBack;
        this.txtConfirm = txtConfirm;
        this.txtSelectNum = txtSelectNum;
    }

    @NonNull
    public static LayoutSelectGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSelectGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates layout_select_goods_list, so the five fields refer to views of that
        // layout.
        return ViewDataBinding.<LayoutSelectGoodsListBinding>inflateInternal(inflater, R.layout.layout_select_goods_list, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSelectGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSelectGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutSelectGoodsListBinding>inflateInternal(inflater, R.layout.layout_select_goods_list, null, false, component);
    }

    /**
     * Requires a view inflated from layout_select_goods_list; the generic bind result is cast to
     * this type.
     */
    public static LayoutSelectGoodsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSelectGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutSelectGoodsListBinding)bind(component, view, R.layout.layout_select_goods_list);
    }
}
