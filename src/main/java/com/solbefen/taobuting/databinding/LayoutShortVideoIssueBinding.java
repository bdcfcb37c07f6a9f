/*
 * Holds typed references to the views of the layout_short_video_issue layout so callers reach them
 * without findViewById. These cover three text inputs, several image views, rounded containers,
 * plain LinearLayouts, a RecyclerView and a set of text views. Instances come from the static
 * factories, which inflate the layout or wrap an already inflated view through the data binding
 * library. The library builds the concrete binding, which locates each view and passes it to the
 * protected constructor. The class declares no bindable variables, so every view is read or
 * changed by the caller through these public fields.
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

public abstract class LayoutShortVideoIssueBinding extends ViewDataBinding {
    /**
     * The three EditText fields accept free text. No variable or two-way expression is declared
     * here, so reading and writing their text is left to the caller.
     */
    @NonNull
    public final android.widget.EditText edtContent;
    @NonNull
    public final android.widget.EditText edtPicContent;
    @NonNull
    public final android.widget.EditText edtPicTitle;
    @NonNull
    public final android.widget.FrameLayout flVideoChange;
    /**
     * ShapeableImageView comes from the Material components library, so these images can take a
     * shape appearance set in the layout, unlike the plain ImageView fields.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imgAddPic;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imgAddVideo;
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imgGoods;
    @NonNull
    public final android.widget.ImageView imgGoodsDelete;
    /**
     * The QMUIRoundLinearLayout fields are rounded-background containers from the QMUI library.
     * They are held as their concrete type, so round-specific settings are reachable without a
     * cast.
     */
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout lineTitlePic;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout lineTitleVideo;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout llAddPic;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout llAddTopic;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout llAddVideo;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout llGoods;
    @NonNull
    public final android.widget.LinearLayout llPictureType;
    @NonNull
    public final android.widget.LinearLayout llSelectGoods;
    @NonNull
    public final android.widget.LinearLayout llSelectType;
    @NonNull
    public final android.widget.LinearLayout llTitlePic;
    @NonNull
    public final android.widget.LinearLayout llTitleVideo;
    @NonNull
    public final android.widget.LinearLayout llVideoType;
    /**
     * A RecyclerView shows nothing until the caller gives it a layout manager and an adapter, and
     * this binding sets neither.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewPic;
    /**
     * RTextView fields are kept as their library type rather than TextView, so its extra methods
     * are available to callers without casting.
     */
    @NonNull
    public final com.jalronex.library.view.RTextView txtConfirm;
    @NonNull
    public final android.widget.TextView txtGoodsPrice;
    @NonNull
    public final android.widget.TextView txtGoodsPriceShare;
    @NonNull
    public final android.widget.TextView txtGoodsTitle;
    @NonNull
    public final com.jalronex.library.view.RTextView txtReviewVideo;
    @NonNull
    public final android.widget.TextView txtSelectGoods;
    @NonNull
    public final android.widget.TextView txtSelectType;
    @NonNull
    public final android.widget.TextView txtTitlePic;
    @NonNull
    public final android.widget.TextView txtTitleVideo;
    @NonNull
    public final android.widget.TextView txtTopicTitle;
    @NonNull
    public final com.jalronex.library.view.RTextView txtVideoPivChange;

    protected LayoutShortVideoIssueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edtContent
        , android.widget.EditText edtPicContent
        , android.widget.EditText edtPicTitle
        , android.widget.FrameLayout flVideoChange
        , com.google.android.material.imageview.ShapeableImageView imgAddPic
        , com.google.android.material.imageview.ShapeableImageView imgAddVideo
        , android.widget.ImageView imgBack
        , com.google.android.material.imageview.ShapeableImageView imgGoods
        , android.widget.ImageView imgGoodsDelete
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout lineTitlePic
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout lineTitleVideo
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout llAddPic
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout llAddTopic
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout llAddVideo
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout llGoods
        , android.widget.LinearLayout llPictureType
        , android.widget.LinearLayout llSelectGoods
        , android.widget.LinearLayout llSelectType
        , android.widget.LinearLayout llTitlePic
        , android.widget.LinearLayout llTitleVideo
        , android.widget.LinearLayout llVideoType
        , androidx.recyclerview.widget.RecyclerView recyclerViewPic
        , com.jalronex.library.view.RTextView txtConfirm
        , android.widget.TextView txtGoodsPrice
        , android.widget.TextView txtGoodsPriceShare
        , android.widget.TextView txtGoodsTitle
        , com.jalronex.library.view.RTextView txtReviewVideo
        , android.widget.TextView txtSelectGoods
        , android.widget.TextView txtSelectType
        , android.widget.TextView txtTitlePic
        , android.widget.TextView txtTitleVideo
        , android.widget.TextView txtTopicTitle
        , com.jalronex.library.view.RTextView txtVideoPivChange
    ) {
        // The superclass uses the local field count to size its storage for observed fields. The
        // concrete binding passes the number of observables it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtContent = edtContent;
        this.edtPicContent = edtPicContent;
        this.edtPicTitle = edtPicTitle;
        this.flVideoChange = flVideoChange;
        this.imgAddPic = imgAddPic;
        this.imgAddVideo = imgAddVideo;
        this.imgBack = imgBack;
        this.imgGoods = imgGoods;
        this.imgGoodsDelete = imgGoodsDelete;
        this.lineTitlePic = lineTitlePic;
        this.lineTitleVideo = lineTitleVideo;
        this.llAddPic = llAddPic;
        this.llAddTopic = llAddTopic;
        this.llAddVideo = llAddVideo;
        this.llGoods = llGoods;
        this.llPictureType = llPictureType;
        this.llSelectGoods = llSelectGoods;
        this.llSelectType = llSelectType;
        this.llTitlePic = llTitlePic;
        this.llTitleVideo = llTitleVideo;
        this.llVideoType = llVideoType;
        this.recyclerViewPic = recyclerViewPic;
        this.txtConfirm = txtConfirm;
        this.txtGoodsPrice = txtGoodsPrice;
        this.txtGoodsPriceShare = txtGoodsPriceShare;
        this.txtGoodsTitle = txtGoodsTitle;
        this.txtReviewVideo = txtReviewVideo;
        this.txtSelectGoods = txtSelectGoods;
        this.txtSelectType = txtSelectType;
        this.txtTitlePic = txtTitlePic;
        this.txtTitleVideo = txtTitleVideo;
        this.txtTopicTitle = txtTopicTitle;
        this.txtVideoPivChange = txtVideoPivChange;
    }

    @NonNull
    public static LayoutShortVideoIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutShortVideoIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutShortVideoIssueBinding>inflateInternal(inflater, R.layout.layout_short_video_issue, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutShortVideoIssueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutShortVideoIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutShortVideoIssueBinding>inflateInternal(inflater, R.layout.layout_short_video_issue, null, false, component);
    }

    /**
     * view is expected to be the root of a layout_short_video_issue tree, and the library's result
     * is cast to this type.
     */
    public static LayoutShortVideoIssueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutShortVideoIssueBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutShortVideoIssueBinding)bind(component, view, R.layout.layout_short_video_issue);
    }
}
