/*
 * Gives typed access to the goods dialog layout: close and goods images plus title, price and buy
 * texts. The binding is built either by inflating R.layout.layout_short_video_goods_dialog or by
 * wrapping a view already inflated from it. Each factory without a component argument forwards
 * DataBindingUtil's default component to its component overload. That overload passes the layout
 * id to the data binding library, which builds the concrete binding that fills these fields.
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

public abstract class LayoutShortVideoGoodsDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgClose;
    @NonNull
    public final android.widget.ImageView imgGoods;
    @NonNull
    public final android.widget.TextView txtBuy;
    @NonNull
    public final android.widget.TextView txtPrice;
    @NonNull
    public final android.widget.TextView txtTitle;

    /**
     * Parameters follow alphabetical field order rather than the order of views in the layout. The
     * subclass therefore matches array slots to parameters; for example txtBuy receives slot 5 and
     * txtTitle slot 3.
     */
    protected LayoutShortVideoGoodsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgClose
        , android.widget.ImageView imgGoods
        , android.widget.TextView txtBuy
        , android.widget.TextView txtPrice
        , android.widget.TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.imgGoods = imgGoods;
        this.txtBuy = txtBuy;
        this.txtPrice = txtPrice;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static LayoutShortVideoGoodsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutShortVideoGoodsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutShortVideoGoodsDialogBinding>inflateInternal(inflater, R.layout.layout_short_video_goods_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutShortVideoGoodsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutShortVideoGoodsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutShortVideoGoodsDialogBinding>inflateInternal(inflater, R.layout.layout_short_video_goods_dialog, null, false, component);
    }

    /**
     * view is expected to be the root of a layout_short_video_goods_dialog tree, and the library's
     * result is cast to this type.
     */
    public static LayoutShortVideoGoodsDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutShortVideoGoodsDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutShortVideoGoodsDialogBinding)bind(component, view, R.layout.layout_short_video_goods_dialog);
    }
}
