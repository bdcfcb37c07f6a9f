/*
 * Exposes six views of the layout_live_menu_more_pop_up layout, one ImageView and five
 * LinearLayout rows, and offers factories that inflate the layout or wrap a view inflated from it
 * elsewhere. The factories taking no component pass DataBindingUtil's default to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal or bind with this layout's id; the object
 * they return fills the fields.
 */
package com.telrilor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrilor.live.R;

public abstract class LayoutLiveMenuMorePopUpBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgMirror;
    @NonNull
    public final android.widget.LinearLayout llMoreBitrate;
    @NonNull
    public final android.widget.LinearLayout llMoreHd;
    @NonNull
    public final android.widget.LinearLayout llMoreMirror;
    @NonNull
    public final android.widget.LinearLayout llMoreTurnover;
    @NonNull
    public final android.widget.LinearLayout llMoreUnWords;

    /**
     * Takes the six views in field order, imgMirror first and then the rows alphabetically by
     * field name; since five share the LinearLayout type, a caller that swaps two of them gets no
     * error, only wrong fields.
     */
    protected LayoutLiveMenuMorePopUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgMirror
        , android.widget.LinearLayout llMoreBitrate
        , android.widget.LinearLayout llMoreHd
        , android.widget.LinearLayout llMoreMirror
        , android.widget.LinearLayout llMoreTurnover
        , android.widget.LinearLayout llMoreUnWords
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMirror = imgMirror;
        this.llMoreBitrate = llMoreBitrate;
        this.llMoreHd = llMoreHd;
        this.llMoreMirror = llMoreMirror;
        this.llMoreTurnover = llMoreTurnover;
        this.llMoreUnWords = llMoreUnWords;
    }

    @NonNull
    public static LayoutLiveMenuMorePopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveMenuMorePopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveMenuMorePopUpBinding>inflateInternal(inflater, R.layout.layout_live_menu_more_pop_up, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLiveMenuMorePopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveMenuMorePopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent, so the root has no layout parameters from a container
        // yet.
        return ViewDataBinding.<LayoutLiveMenuMorePopUpBinding>inflateInternal(inflater, R.layout.layout_live_menu_more_pop_up, null, false, component);
    }

    public static LayoutLiveMenuMorePopUpBinding bind(@NonNull View view) {
        // Wraps an existing view tree of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveMenuMorePopUpBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLiveMenuMorePopUpBinding)bind(component, view, R.layout.layout_live_menu_more_pop_up);
    }
}
