/*
 * Declares the typed handle for the layout_live_launch_now layout, which holds eleven views as
 * final fields. These are a TXCloudVideoView, a title edit box, cover and close images, goods,
 * beauty and more rows, a goods text, a title bar row, an effect board frame and a start-live
 * RTextView. The protected constructor only stores the views that a subclass hands it, in the
 * parameter order shown. The static inflate overloads inflate that layout resource, and bind wraps
 * an existing root. The overloads without a component delegate using DataBindingUtil's default
 * component.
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

public abstract class LayoutLiveLaunchNowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtTitle;
    @NonNull
    public final android.widget.FrameLayout flEffectBoard;
    @NonNull
    public final android.widget.ImageView imgClose;
    @NonNull
    public final android.widget.ImageView imgCover;
    @NonNull
    public final android.widget.LinearLayout llMenuBeauty;
    @NonNull
    public final android.widget.LinearLayout llMenuMore;
    @NonNull
    public final android.widget.LinearLayout llSelectGoods;
    @NonNull
    public final android.widget.LinearLayout llTitleBar;
    @NonNull
    public final com.tencent.rtmp.ui.TXCloudVideoView txVideo;
    @NonNull
    public final android.widget.TextView txtSelectGoods;
    @NonNull
    public final com.jalronex.library.view.RTextView txtStartLive;

    /**
     * Parameters run in field name order. A subclass must pass each view in the matching position,
     * because same-typed parameters such as the four LinearLayouts would accept a swapped view
     * without any error.
     */
    protected LayoutLiveLaunchNowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edtTitle
        , android.widget.FrameLayout flEffectBoard
        , android.widget.ImageView imgClose
        , android.widget.ImageView imgCover
        , android.widget.LinearLayout llMenuBeauty
        , android.widget.LinearLayout llMenuMore
        , android.widget.LinearLayout llSelectGoods
        , android.widget.LinearLayout llTitleBar
        , com.tencent.rtmp.ui.TXCloudVideoView txVideo
        , android.widget.TextView txtSelectGoods
        , com.jalronex.library.view.RTextView txtStartLive
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtTitle = edtTitle;
        this.flEffectBoard = flEffectBoard;
        this.imgClose = imgClose;
        this.imgCover = imgCover;
        this.llMenuBeauty = llMenuBeauty;
        this.llMenuMore = llMenuMore;
        this.llSelectGoods = llSelectGoods;
        this.llTitleBar = llTitleBar;
        this.txVideo = txVideo;
        this.txtSelectGoods = txtSelectGoods;
        this.txtStartLive = txtStartLive;
    }

    /**
     * Inflates under the given parent; attachToRoot decides whether the new root view is added to
     * that parent.
     */
    @NonNull
    public static LayoutLiveLaunchNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveLaunchNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveLaunchNowBinding>inflateInternal(inflater, R.layout.layout_live_launch_now, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLiveLaunchNowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveLaunchNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveLaunchNowBinding>inflateInternal(inflater, R.layout.layout_live_launch_now, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static LayoutLiveLaunchNowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveLaunchNowBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLiveLaunchNowBinding)bind(component, view, R.layout.layout_live_launch_now);
    }
}
