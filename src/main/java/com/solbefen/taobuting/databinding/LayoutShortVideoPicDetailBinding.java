/*
 * Exposes the views of the layout_short_video_pic_detail layout as public fields and carries one
 * bindable variable, a ShortLiveViewModel. From that view model the concrete binding fills the
 * avatar image, the nickname text and the follow container. Factories inflate the layout or wrap
 * an inflated view through the data binding library. Callers then pass the view model to
 * setViewModel, whose implementation stores it and schedules a rebind that reads the view model's
 * LiveData.
 */
package com.solbefen.taobuting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.R;
import com.solbefen.taobuting.ui.short_live.ShortLiveViewModel;

public abstract class LayoutShortVideoPicDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.ImageView imgLike;
    @NonNull
    public final android.widget.ImageView imgMore;
    @NonNull
    public final android.widget.ImageView imgUserHead;
    @NonNull
    public final android.widget.LinearLayout llComment;
    @NonNull
    public final android.widget.LinearLayout llComment2;
    @NonNull
    public final android.widget.LinearLayout llFollow;
    @NonNull
    public final android.widget.LinearLayout llLike;
    @NonNull
    public final android.widget.LinearLayout llShare;
    @NonNull
    public final android.widget.LinearLayout llTitleBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView txtCommentCount;
    @NonNull
    public final android.widget.TextView txtLikeNum;
    @NonNull
    public final android.widget.TextView txtUserName;

    /**
     * Written through setViewModel so that a rebind is requested. Assigning the field directly
     * would leave the bound views stale until something else invalidates the binding.
     */
    @Bindable
    protected ShortLiveViewModel mViewModel;

    /**
     * Views come in alphabetical field order. imgUserHead, txtUserName and llFollow are also
     * targets of bound expressions, while the others are only references for the caller.
     */
    protected LayoutShortVideoPicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgLike
        , android.widget.ImageView imgMore
        , android.widget.ImageView imgUserHead
        , android.widget.LinearLayout llComment
        , android.widget.LinearLayout llComment2
        , android.widget.LinearLayout llFollow
        , android.widget.LinearLayout llLike
        , android.widget.LinearLayout llShare
        , android.widget.LinearLayout llTitleBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView txtCommentCount
        , android.widget.TextView txtLikeNum
        , android.widget.TextView txtUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgLike = imgLike;
        this.imgMore = imgMore;
        this.imgUserHead = imgUserHead;
        this.llComment = llComment;
        this.llComment2 = llComment2;
        this.llFollow = llFollow;
        this.llLike = llLike;
        this.llShare = llShare;
        this.llTitleBar = llTitleBar;
        this.recyclerView = recyclerView;
        this.txtCommentCount = txtCommentCount;
        this.txtLikeNum = txtLikeNum;
        this.txtUserName = txtUserName;
    }

    /**
     * Abstract so the concrete binding can set its own dirty bit. null is accepted, and the next
     * pass then hands null to each bound view's adapter.
     */
    public abstract void setViewModel(@Nullable ShortLiveViewModel viewModel);

    @Nullable
    public ShortLiveViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutShortVideoPicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutShortVideoPicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutShortVideoPicDetailBinding>inflateInternal(inflater, R.layout.layout_short_video_pic_detail, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutShortVideoPicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutShortVideoPicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutShortVideoPicDetailBinding>inflateInternal(inflater, R.layout.layout_short_video_pic_detail, null, false, component);
    }

    /**
     * view is expected to be the root of a layout_short_video_pic_detail tree, and the library's
     * result is cast to this type.
     */
    public static LayoutShortVideoPicDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutShortVideoPicDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutShortVideoPicDetailBinding)bind(component, view, R.layout.layout_short_video_pic_detail);
    }
}
