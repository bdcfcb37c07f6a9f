/*
 * Declares the typed handle for the layout_live_launch_preview layout, which holds eleven views as
 * final fields. These are close and cover images, a title edit box with a content count text, day,
 * time and goods rows with their texts, and a submit RTextView. A subclass finds the views and
 * passes them to the protected constructor, which only stores them. The static inflate overloads
 * inflate that resource and bind wraps an existing root. The forms without a component pass
 * DataBindingUtil's default component on.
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

public abstract class LayoutLiveLaunchPreviewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtTitle;
    @NonNull
    public final android.widget.ImageView imgClose;
    @NonNull
    public final android.widget.ImageView imgCover;
    @NonNull
    public final android.widget.LinearLayout llSelectDay;
    @NonNull
    public final android.widget.LinearLayout llSelectGoods;
    @NonNull
    public final android.widget.LinearLayout llSelectTime;
    @NonNull
    public final android.widget.TextView txtContentNum;
    @NonNull
    public final android.widget.TextView txtDay;
    @NonNull
    public final android.widget.TextView txtSelectGoods;
    @NonNull
    public final com.jalronex.library.view.RTextView txtSubmit;
    @NonNull
    public final android.widget.TextView txtTime;

    /**
     * Parameters run in field name order, not screen order. Several share a type (three
     * LinearLayouts, four TextViews), so a swapped argument compiles and silently points a field
     * at the wrong view.
     */
    protected LayoutLiveLaunchPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edtTitle
        , android.widget.ImageView imgClose
        , android.widget.ImageView imgCover
        , android.widget.LinearLayout llSelectDay
        , android.widget.LinearLayout llSelectGoods
        , android.widget.LinearLayout llSelectTime
        , android.widget.TextView txtContentNum
        , android.widget.TextView txtDay
        , android.widget.TextView txtSelectGoods
        , com.jalronex.library.view.RTextView txtSubmit
        , android.widget.TextView txtTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtTitle = edtTitle;
        this.imgClose = imgClose;
        this.imgCover = imgCover;
        this.llSelectDay = llSelectDay;
        this.llSelectGoods = llSelectGoods;
        this.llSelectTime = llSelectTime;
        this.txtContentNum = txtContentNum;
        this.txtDay = txtDay;
        this.txtSelectGoods = txtSelectGoods;
        this.txtSubmit = txtSubmit;
        this.txtTime = txtTime;
    }

    /**
     * Uses the default component; with attachToRoot true, the new root is added to the given
     * parent.
     */
    @NonNull
    public static LayoutLiveLaunchPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveLaunchPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveLaunchPreviewBinding>inflateInternal(inflater, R.layout.layout_live_launch_preview, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLiveLaunchPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent, so the caller must add the root view to a container.
     */
    @NonNull
    @Deprecated
    public static LayoutLiveLaunchPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveLaunchPreviewBinding>inflateInternal(inflater, R.layout.layout_live_launch_preview, null, false, component);
    }

    /**
     * Wraps an existing root view of this layout rather than inflating a new one.
     */
    public static LayoutLiveLaunchPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveLaunchPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLiveLaunchPreviewBinding)bind(component, view, R.layout.layout_live_launch_preview);
    }
}
