/*
 * Typed binding for layout_title_bar_common_3, holding final references to six views of that
 * layout: an ImageView, a RelativeLayout, two LinearLayouts and two TextViews. Its subclass
 * LayoutTitleBarCommon3BindingImpl finds the views and passes them to the protected constructor.
 * Callers reach instances through the static inflate and bind overloads, which work on the layout
 * id and use DataBindingUtil.getDefaultComponent() when none is supplied.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrilor.library.R;

public abstract class LayoutTitleBarCommon3Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgBack;
    /**
     * Root view of the layout, filled from binding slot 0 by the subclass.
     */
    @NonNull
    public final android.widget.RelativeLayout rlTitleBar;
    @NonNull
    public final android.widget.LinearLayout titleBarBack;
    @NonNull
    public final android.widget.LinearLayout titleBarRight;
    @NonNull
    public final android.widget.TextView txtRight;
    @NonNull
    public final android.widget.TextView txtTitle;

    /**
     * Arguments are matched by position only. Two LinearLayouts and two TextViews share types, so
     * an order mistake would compile and attach a field to the wrong view.
     */
    protected LayoutTitleBarCommon3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBack
        , android.widget.RelativeLayout rlTitleBar
        , android.widget.LinearLayout titleBarBack
        , android.widget.LinearLayout titleBarRight
        , android.widget.TextView txtRight
        , android.widget.TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.rlTitleBar = rlTitleBar;
        this.titleBarBack = titleBarBack;
        this.titleBarRight = titleBarRight;
        this.txtRight = txtRight;
        this.txtTitle = txtTitle;
    }

    /**
     * When attachToRoot is true the inflated views are also added to root.
     */
    @NonNull
    public static LayoutTitleBarCommon3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTitleBarCommon3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutTitleBarCommon3Binding>inflateInternal(inflater, R.layout.layout_title_bar_common_3, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutTitleBarCommon3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTitleBarCommon3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutTitleBarCommon3Binding>inflateInternal(inflater, R.layout.layout_title_bar_common_3, null, false, component);
    }

    public static LayoutTitleBarCommon3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTitleBarCommon3Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to come from layout_title_bar_common_3.
        return (LayoutTitleBarCommon3Binding)bind(component, view, R.layout.layout_title_bar_common_3);
    }
}
