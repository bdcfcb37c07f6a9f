/*
 * Declares typed references to the nine identified views of layout_modify_phone and the static
 * entry points that build a binding for it. Overloads without a component argument fetch
 * DataBindingUtil's default component and hand it to a deprecated twin. That twin inflates
 * R.layout.layout_modify_phone through ViewDataBinding.inflateInternal or wraps an existing view
 * through the inherited bind. The constructor only stores the views given to it, so the subclass
 * decides which view fills which field.
 */
package com.solbefen.taobuting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.R;
import com.jalronex.library.view.RTextView;
import com.jalronex.library.view.VerificationCodeView;

public abstract class LayoutModifyPhoneBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtPhone;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgPhoneClear;
    @NonNull
    public final LinearLayout llGetSms;
    @NonNull
    public final LinearLayout llInputSms;
    @NonNull
    public final RTextView txtGetSms;
    @NonNull
    public final RTextView txtResend;
    @NonNull
    public final TextView txtTipPhoneMes;
    @NonNull
    public final VerificationCodeView viewSmsCode;
    /**
     * Parameters are positional, and several share a type, such as the two ImageView, two
     * LinearLayout and two RTextView parameters. Only the order ties each view to its field, so a
     * swapped pair of the same type still compiles.
     */
    protected LayoutModifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText edtPhone, ImageView imgBack, ImageView imgPhoneClear, LinearLayout llGetSms,
        LinearLayout llInputSms, RTextView txtGetSms, RTextView txtResend, TextView txtTipPhoneMes,
        VerificationCodeView viewSmsCode) {
        // _localFieldCount tells the superclass how many observable fields to track.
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
    @NonNull
    public static LayoutModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With a null parent the root gets no parent-derived layout params and is left unattached
        // for the caller to place.
        return (LayoutModifyPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_modify_phone, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated root is added to root; when false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutModifyPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_modify_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutModifyPhoneBinding bind(@NonNull View view) {
        // Meant for a view already inflated from layout_modify_phone.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutModifyPhoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id so the binding built matches this layout before the cast.
        return (LayoutModifyPhoneBinding)bind(bindingComponent, view, R.layout.layout_modify_phone);
    }
}
