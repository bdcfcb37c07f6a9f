/*
 * Typed view holder for layout_my_account_modify_phone_popup: an EditText input, cancel and
 * confirm TextViews, and a TextView named txtGetSms. A subclass passes the views it finds to the
 * protected constructor, which keeps them in public final fields. inflate creates a fresh tree
 * from the layout, and bind wraps one that already exists. All of them go through ViewDataBinding,
 * using DataBindingUtil's default component unless a component is given.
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

public abstract class LayoutMyAccountModifyPhonePopupBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView txtGetSms;

    /**
     * Views come in the alphabetical order of the field names, and a subclass has to follow that
     * order. _localFieldCount is passed up unchanged.
     */
    protected LayoutMyAccountModifyPhonePopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etInput
        , android.widget.TextView tvCancel
        , android.widget.TextView tvConfirm
        , android.widget.TextView txtGetSms
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.txtGetSms = txtGetSms;
    }

    @NonNull
    public static LayoutMyAccountModifyPhonePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMyAccountModifyPhonePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMyAccountModifyPhonePopupBinding>inflateInternal(inflater, R.layout.layout_my_account_modify_phone_popup, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMyAccountModifyPhonePopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMyAccountModifyPhonePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and no attach, so the caller decides where the popup's root goes.
        return ViewDataBinding.<LayoutMyAccountModifyPhonePopupBinding>inflateInternal(inflater, R.layout.layout_my_account_modify_phone_popup, null, false, component);
    }

    public static LayoutMyAccountModifyPhonePopupBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this popup layout; no new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMyAccountModifyPhonePopupBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutMyAccountModifyPhonePopupBinding)bind(component, view, R.layout.layout_my_account_modify_phone_popup);
    }
}
