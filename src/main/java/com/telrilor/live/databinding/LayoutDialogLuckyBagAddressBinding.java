/*
 * Typed view holder for layout_dialog_lucky_bag_address. It exposes five views as final fields:
 * name, phone and address EditTexts, a close ImageView and a submit TextView. Every static inflate
 * and bind method ends in inflateInternal or bind with that one layout id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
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

public abstract class LayoutDialogLuckyBagAddressBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtAddress;
    @NonNull
    public final android.widget.EditText edtName;
    @NonNull
    public final android.widget.EditText edtPhone;
    @NonNull
    public final android.widget.ImageView imgClose;
    @NonNull
    public final android.widget.TextView txtSubmit;

    /**
     * Parameters come in field-name order, not layout order. The subclass must pass each slot's
     * view in the matching position.
     */
    protected LayoutDialogLuckyBagAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edtAddress
        , android.widget.EditText edtName
        , android.widget.EditText edtPhone
        , android.widget.ImageView imgClose
        , android.widget.TextView txtSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtAddress = edtAddress;
        this.edtName = edtName;
        this.edtPhone = edtPhone;
        this.imgClose = imgClose;
        this.txtSubmit = txtSubmit;
    }

    @NonNull
    public static LayoutDialogLuckyBagAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDialogLuckyBagAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutDialogLuckyBagAddressBinding>inflateInternal(inflater, R.layout.layout_dialog_lucky_bag_address, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDialogLuckyBagAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDialogLuckyBagAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the caller attaches the returned root itself.
        return ViewDataBinding.<LayoutDialogLuckyBagAddressBinding>inflateInternal(inflater, R.layout.layout_dialog_lucky_bag_address, null, false, component);
    }

    public static LayoutDialogLuckyBagAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDialogLuckyBagAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of layout_dialog_lucky_bag_address.
        return (LayoutDialogLuckyBagAddressBinding)bind(component, view, R.layout.layout_dialog_lucky_bag_address);
    }
}
