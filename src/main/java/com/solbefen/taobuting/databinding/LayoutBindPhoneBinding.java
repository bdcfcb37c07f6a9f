/*
 * Holds typed, non-null references to nine views of the layout_bind_phone layout, and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, both with R.layout.layout_bind_phone. The data binding library therefore
 * builds the concrete subclass that fills the fields. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutBindPhoneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtPhone;
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.ImageView imgPhoneClear;
    @NonNull
    public final android.widget.LinearLayout llGetSms;
    @NonNull
    public final android.widget.LinearLayout llInputSms;
    @NonNull
    public final com.jalronex.library.view.RTextView txtGetSms;
    @NonNull
    public final android.widget.TextView txtResend;
    @NonNull
    public final android.widget.TextView txtTipPhoneMes;
    @NonNull
    public final com.jalronex.library.view.VerificationCodeView viewSmsCode;

    /**
     * Receives views the subclass has already located and stores them unchanged. The parameter
     * order differs from the slot order in the subclass's bindings array, so the two must be kept
     * in step by hand. _localFieldCount sizes ViewDataBinding's table of observed fields.
     */
    protected LayoutBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edtPhone
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgPhoneClear
        , android.widget.LinearLayout llGetSms
        , android.widget.LinearLayout llInputSms
        , com.jalronex.library.view.RTextView txtGetSms
        , android.widget.TextView txtResend
        , android.widget.TextView txtTipPhoneMes
        , com.jalronex.library.view.VerificationCodeView viewSmsCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtPhone = edtPhone;
        this.imgBack = imgBack;
        this.imgPhoneClear = imgPhoneClear;
        this.llGetSms = llGetSms;
        this.llInputSms = llInputSms;
        this.txtGetSms = txtGetSms;
        this.txtResend = txtResend;
        this.txtTipPhoneMes = txtTipPhoneMes;
        this.viewSmsCode = viewSmsCode;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it, as with LayoutInflater.
     */
    @NonNull
    public static LayoutBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is handed to the library for the new binding; a null component means none is
     * used.
     */
    @NonNull
    @Deprecated
    public static LayoutBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutBindPhoneBinding>inflateInternal(inflater, R.layout.layout_bind_phone, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * container.
     */
    @NonNull
    public static LayoutBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutBindPhoneBinding>inflateInternal(inflater, R.layout.layout_bind_phone, null, false, component);
    }

    /**
     * Use only on a view inflated from layout_bind_phone, because the cast assumes the library
     * returns this binding type for that layout id.
     */
    public static LayoutBindPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutBindPhoneBinding)bind(component, view, R.layout.layout_bind_phone);
    }
}
