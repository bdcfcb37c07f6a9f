/*
 * Binding for R.layout.layout_microphone_single_request_popup that keeps direct references to an
 * ImageView and two TextViews named cancel and name. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Every bind overload wraps a tree of this
 * layout that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Callers read the three fields directly to fill in and
 * wire up the popup.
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

public abstract class LayoutMicrophoneSingleRequestPopupBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgHead;
    @NonNull
    public final android.widget.TextView txtCancel;
    @NonNull
    public final android.widget.TextView txtName;

    /**
     * The parameter order is imgHead, txtCancel, txtName; subclasses must pass the views in that
     * order, because two of them have the same type and a swap would still compile.
     */
    protected LayoutMicrophoneSingleRequestPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgHead
        , android.widget.TextView txtCancel
        , android.widget.TextView txtName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHead = imgHead;
        this.txtCancel = txtCancel;
        this.txtName = txtName;
    }

    @NonNull
    public static LayoutMicrophoneSingleRequestPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMicrophoneSingleRequestPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMicrophoneSingleRequestPopupBinding>inflateInternal(inflater, R.layout.layout_microphone_single_request_popup, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMicrophoneSingleRequestPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMicrophoneSingleRequestPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root view itself, for
        // example to a popup window.
        return ViewDataBinding.<LayoutMicrophoneSingleRequestPopupBinding>inflateInternal(inflater, R.layout.layout_microphone_single_request_popup, null, false, component);
    }

    public static LayoutMicrophoneSingleRequestPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMicrophoneSingleRequestPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated layout_microphone_single_request_popup; the
        // cast assumes the binding found for it is of this type.
        return (LayoutMicrophoneSingleRequestPopupBinding)bind(component, view, R.layout.layout_microphone_single_request_popup);
    }
}
