/*
 * Gives typed access to three TextViews of the layout_popup_select_picture layout, named album,
 * cancel and photograph, and offers static factories to obtain the binding. The inflate overloads
 * build a new tree with ViewDataBinding.inflateInternal on the fixed layout resource; the bind
 * overloads wrap a view already inflated from it. Each overload without a component argument
 * forwards DataBindingUtil.getDefaultComponent() to its fuller form, so the three fields are
 * filled the same way on every path.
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

public abstract class LayoutPopupSelectPictureBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView txtAlbum;
    @NonNull
    public final android.widget.TextView txtCancel;
    @NonNull
    public final android.widget.TextView txtPhotograph;

    /**
     * The parameters arrive in field-name order (album, cancel, photograph), which need not match
     * the order of the views in the layout; _localFieldCount goes to ViewDataBinding.
     */
    protected LayoutPopupSelectPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView txtAlbum
        , android.widget.TextView txtCancel
        , android.widget.TextView txtPhotograph
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtAlbum = txtAlbum;
        this.txtCancel = txtCancel;
        this.txtPhotograph = txtPhotograph;
    }

    @NonNull
    public static LayoutPopupSelectPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPopupSelectPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Fixed to layout_popup_select_picture, so all three TextViews are expected in the result.
        return ViewDataBinding.<LayoutPopupSelectPictureBinding>inflateInternal(inflater, R.layout.layout_popup_select_picture, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutPopupSelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPopupSelectPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutPopupSelectPictureBinding>inflateInternal(inflater, R.layout.layout_popup_select_picture, null, false, component);
    }

    /**
     * The view must be inflated from layout_popup_select_picture; the result of bind is cast to
     * this type.
     */
    public static LayoutPopupSelectPictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPopupSelectPictureBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutPopupSelectPictureBinding)bind(component, view, R.layout.layout_popup_select_picture);
    }
}
