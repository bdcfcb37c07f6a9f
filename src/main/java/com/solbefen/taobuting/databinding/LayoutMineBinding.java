/*
 * Declares typed references to the thirty-one identified views of layout_mine, along with the
 * static inflate and bind entry points for that layout. The views include image views, plain and
 * QMUI round linear layouts, two RecyclerViews, a ScrollRecyclerview, a SmartRefreshLayout and
 * text views. Overloads without a component argument look up DataBindingUtil's default component
 * and pass it to a deprecated twin. That twin either inflates R.layout.layout_mine through
 * ViewDataBinding.inflateInternal or wraps an existing view through the inherited bind. The class
 * holds no variables and no state beyond the final view fields.
 */
package com.solbefen.taobuting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.telrilor.library.view.scrollview.ScrollRecyclerview;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbefen.taobuting.R;

public abstract class LayoutMineBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgLiveSubscribe;
    @NonNull
    public final ShapeableImageView imgLiveTop;
    @NonNull
    public final ImageView imgMyQrCode;
    @NonNull
    public final ShapeableImageView imgUserHead;
    @NonNull
    public final QMUIRoundLinearLayout llAllService;
    @NonNull
    public final LinearLayout llCoupon;
    @NonNull
    public final QMUIRoundLinearLayout llEditUser;
    @NonNull
    public final LinearLayout llGoodsCollection;
    @NonNull
    public final LinearLayout llMessage;
    @NonNull
    public final QMUIRoundLinearLayout llMessageNum;
    @NonNull
    public final QMUIRoundLinearLayout llMyLiveInfo;
    @NonNull
    public final LinearLayout llOrderAll;
    @NonNull
    public final LinearLayout llSetting;
    @NonNull
    public final LinearLayout llTitleBar;
    @NonNull
    public final LinearLayout llTitleBg;
    @NonNull
    public final QMUIRoundLinearLayout llTstId;
    @NonNull
    public final LinearLayout llUserInfo;
    @NonNull
    public final LinearLayout llUserInfoBar;
    @NonNull
    public final RecyclerView recyclerViewOrder;
    @NonNull
    public final RecyclerView recyclerViewService;
    @NonNull
    public final ScrollRecyclerview scrollView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TextView txtCollectNum;
    @NonNull
    public final TextView txtCouponNum;
    @NonNull
    public final TextView txtLiveStart;
    @NonNull
    public final TextView txtLiveTopDesc;
    @NonNull
    public final TextView txtLiveTopTitle;
    @NonNull
    public final TextView txtMessageNum;
    @NonNull
    public final TextView txtNickname;
    @NonNull
    public final TextView txtTstId;
    @NonNull
    public final TextView txtUserId;
    /**
     * Each parameter is stored unchanged in the final field of the same name. Many parameters
     * share a type: nine LinearLayout, nine TextView, five QMUIRoundLinearLayout and two each of
     * ShapeableImageView, ImageView and RecyclerView. Only their order ties each view to its
     * field, so a caller that swaps two of the same type still compiles.
     */
    protected LayoutMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgLiveSubscribe, ShapeableImageView imgLiveTop, ImageView imgMyQrCode,
        ShapeableImageView imgUserHead, QMUIRoundLinearLayout llAllService,
        LinearLayout llCoupon, QMUIRoundLinearLayout llEditUser, LinearLayout llGoodsCollection,
        LinearLayout llMessage, QMUIRoundLinearLayout llMessageNum,
        QMUIRoundLinearLayout llMyLiveInfo, LinearLayout llOrderAll, LinearLayout llSetting,
        LinearLayout llTitleBar, LinearLayout llTitleBg, QMUIRoundLinearLayout llTstId,
        LinearLayout llUserInfo, LinearLayout llUserInfoBar, RecyclerView recyclerViewOrder,
        RecyclerView recyclerViewService, ScrollRecyclerview scrollView,
        SmartRefreshLayout smartRefreshLayout, TextView txtCollectNum, TextView txtCouponNum,
        TextView txtLiveStart, TextView txtLiveTopDesc, TextView txtLiveTopTitle,
        TextView txtMessageNum, TextView txtNickname, TextView txtTstId, TextView txtUserId) {
        // _localFieldCount sizes the superclass's tracking of observable fields; the subclass
        // passes 0 because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLiveSubscribe = imgLiveSubscribe;
        this.imgLiveTop = imgLiveTop;
        this.imgMyQrCode = imgMyQrCode;
        this.imgUserHead = imgUserHead;
        this.llAllService = llAllService;
        this.llCoupon = llCoupon;
        this.llEditUser = llEditUser;
        this.llGoodsCollection = llGoodsCollection;
        this.llMessage = llMessage;
        this.llMessageNum = llMessageNum;
        this.llMyLiveInfo = llMyLiveInfo;
        this.llOrderAll = llOrderAll;
        this.llSetting = llSetting;
        this.llTitleBar = llTitleBar;
        this.llTitleBg = llTitleBg;
        this.llTstId = llTstId;
        this.llUserInfo = llUserInfo;
        this.llUserInfoBar = llUserInfoBar;
        this.recyclerViewOrder = recyclerViewOrder;
        this.recyclerViewService = recyclerViewService;
        this.scrollView = scrollView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.txtCollectNum = txtCollectNum;
        this.txtCouponNum = txtCouponNum;
        this.txtLiveStart = txtLiveStart;
        this.txtLiveTopDesc = txtLiveTopDesc;
        this.txtLiveTopTitle = txtLiveTopTitle;
        this.txtMessageNum = txtMessageNum;
        this.txtNickname = txtNickname;
        this.txtTstId = txtTstId;
        this.txtUserId = txtUserId;
    }
    @NonNull
    public static LayoutMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToRoot false, using the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With a null parent the returned root gets no parent-derived layout params and is not
        // attached; the caller must add it to a view tree.
        return (LayoutMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_mine, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated root is added to root; when false, root only
        // supplies layout parameters for it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Names layout_mine explicitly, so the cast to LayoutMineBinding matches the binding class
        // that inflateInternal creates for that layout.
        return (LayoutMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMineBinding bind(@NonNull View view) {
        // Meant for a view already inflated from layout_mine, such as the root of a fragment or
        // activity.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes layout_mine so the binding is built for this layout rather than inferred from the
        // view alone.
        return (LayoutMineBinding)bind(bindingComponent, view, R.layout.layout_mine);
    }
}
