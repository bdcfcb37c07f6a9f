/*
 * Declares typed references to the views of layout_midify_pw and the static entry points that
 * create or attach a binding for it. Each inflate or bind overload without a component argument
 * fetches DataBindingUtil's default component and forwards it to its deprecated twin. That twin
 * does the work, through ViewDataBinding.inflateInternal or the inherited bind, always naming
 * R.layout.layout_midify_pw. The constructor only stores the views it is handed, so the subclass
 * that calls it decides which view reaches which field.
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

public abstract class LayoutMidifyPwBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtPhone;
    @NonNull
    public final EditText edtPw;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgPhoneClear;
    @NonNull
    public final ImageView imgPwShow;
    @NonNull
    public final LinearLayout llGetSms;
    @NonNull
    public final LinearLayout llInputSms;
    @NonNull
    public final LinearLayout llSettingPw;
    @NonNull
    public final RTextView txtGetSms;
    @NonNull
    public final RTextView txtRegisterLogin;
    @NonNull
    public final RTextView txtResend;
    @NonNull
    public final TextView txtTipPhoneMes;
    @NonNull
    public final VerificationCodeView viewSmsCode;
    /**
     * Parameters are positional, and several share a type: three RTextView, three LinearLayout and
     * three ImageView. Only the argument order ties a view to its field, so a caller that swaps
     * two views of the same type still compiles.
     */
    protected LayoutMidifyPwBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText edtPhone, EditText edtPw, ImageView imgBack, ImageView imgPhoneClear,
        ImageView imgPwShow, LinearLayout llGetSms, LinearLayout llInputSms,
        LinearLayout llSettingPw, RTextView txtGetSms, RTextView txtRegisterLogin,
        RTextView txtResend, TextView txtTipPhoneMes, VerificationCodeView viewSmsCode) {
        // _localFieldCount goes to the superclass, which uses it to size its tracking of
        // observable fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtPhone = edtPhone;
        this.edtPw = edtPw;
        this.imgBack = imgBack;
        this.imgPhoneClear = imgPhoneClear;
        this.imgPwShow = imgPwShow;
        this.llGetSms = llGetSms;
        this.llInputSms = llInputSms;
        this.llSettingPw = llSettingPw;
        this.txtGetSms = txtGetSms;
        this.txtRegisterLogin = txtRegisterLogin;
        this.txtResend = txtResend;
        this.txtTipPhoneMes = txtTipPhoneMes;
        this.viewSmsCode = viewSmsCode;
    }
    @NonNull
    public static LayoutMidifyPwBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMidifyPwBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With a null parent the root gets no layout params from a parent and is not attached
        // anywhere; the caller must add it to a view tree.
        return (LayoutMidifyPwBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_midify_pw, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutMidifyPwBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated root is added to root; when false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMidifyPwBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutMidifyPwBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_midify_pw, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMidifyPwBinding bind(@NonNull View view) {
        // Meant for a view already inflated from layout_midify_pw; the layout id below selects the
        // binding class that is created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMidifyPwBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutMidifyPwBinding)bind(bindingComponent, view, R.layout.layout_midify_pw);
    }
}
