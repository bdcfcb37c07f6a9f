/*
 * Exposes the views of the layout_login_pw layout as typed final fields, and offers static
 * factories that either inflate that layout or wrap a view already built from it. Each inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_login_pw, and the default component from DataBindingUtil is filled in when the
 * caller gives none. The class only holds the 24 view references. A concrete subclass finds the
 * views and passes them to the protected constructor, which stores each one once.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.solbefen.taobuting.R;
import com.jalronex.library.view.RTextView;

public abstract class LayoutLoginPwBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned. The NonNull marking lets callers use it
   * without a null check.
   */
  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtPw;

  @NonNull
  public final EditText edtSms;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLoginTst;

  @NonNull
  public final ImageView imgLoginWx;

  @NonNull
  public final ImageView imgPhoneClear;

  @NonNull
  public final ImageView imgPwShow;

  @NonNull
  public final ImageView imgServiceSelect;

  /**
   * Typed as a rounded linear layout, unlike the plain LinearLayout fields, so the subclass must
   * cast its slot to that same type.
   */
  @NonNull
  public final QMUIRoundLinearLayout llGetSms;

  @NonNull
  public final LinearLayout llLoginOther;

  @NonNull
  public final LinearLayout llOptionPw;

  @NonNull
  public final LinearLayout llOptionSms;

  @NonNull
  public final QMUIRoundLinearLayout llPw;

  @NonNull
  public final TextView txtChangeLoginPw;

  @NonNull
  public final TextView txtChangeLoginSms;

  @NonNull
  public final TextView txtForget;

  @NonNull
  public final TextView txtGetSms;

  @NonNull
  public final RTextView txtLoginPw;

  @NonNull
  public final RTextView txtLoginSms;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtRegister;

  /**
   * Kept apart from txtRegister. The subclass fills it from the view whose id is txt_register_2.
   */
  @NonNull
  public final TextView txtRegister2;

  @NonNull
  public final TextView txtService;

  /**
   * The views arrive in alphabetical order of field name, not in layout order, so a subclass must
   * line up each parameter position with the matching view. _bindingComponent, _root and
   * _localFieldCount pass unchanged to ViewDataBinding, which has to be set up before any field is
   * stored.
   */
  protected LayoutLoginPwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtPhone, EditText edtPw, EditText edtSms, ImageView imgBack, ImageView imgLoginTst,
      ImageView imgLoginWx, ImageView imgPhoneClear, ImageView imgPwShow,
      ImageView imgServiceSelect, QMUIRoundLinearLayout llGetSms, LinearLayout llLoginOther,
      LinearLayout llOptionPw, LinearLayout llOptionSms, QMUIRoundLinearLayout llPw,
      TextView txtChangeLoginPw, TextView txtChangeLoginSms, TextView txtForget, TextView txtGetSms,
      RTextView txtLoginPw, RTextView txtLoginSms, TextView txtPolicy, TextView txtRegister,
      TextView txtRegister2, TextView txtService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPhone = edtPhone;
    this.edtPw = edtPw;
    this.edtSms = edtSms;
    this.imgBack = imgBack;
    this.imgLoginTst = imgLoginTst;
    this.imgLoginWx = imgLoginWx;
    this.imgPhoneClear = imgPhoneClear;
    this.imgPwShow = imgPwShow;
    this.imgServiceSelect = imgServiceSelect;
    this.llGetSms = llGetSms;
    this.llLoginOther = llLoginOther;
    this.llOptionPw = llOptionPw;
    this.llOptionSms = llOptionSms;
    this.llPw = llPw;
    this.txtChangeLoginPw = txtChangeLoginPw;
    this.txtChangeLoginSms = txtChangeLoginSms;
    this.txtForget = txtForget;
    this.txtGetSms = txtGetSms;
    this.txtLoginPw = txtLoginPw;
    this.txtLoginSms = txtLoginSms;
    this.txtPolicy = txtPolicy;
    this.txtRegister = txtRegister;
    this.txtRegister2 = txtRegister2;
    this.txtService = txtService;
  }

  /**
   * Inflates the layout with the default binding component, so callers need not supply one.
   */
  @NonNull
  public static LayoutLoginPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_login_pw and returns the binding for its root view.
    // With attachToRoot true the new views are added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutLoginPwBinding>inflateInternal(inflater, R.layout.layout_login_pw, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent (root null, attachToRoot false), so the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static LayoutLoginPwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLoginPwBinding>inflateInternal(inflater, R.layout.layout_login_pw, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one. The layout id passed on tells
   * ViewDataBinding.bind which binding to build, and the result is cast to this type.
   */
  public static LayoutLoginPwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoginPwBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLoginPwBinding)bind(component, view, R.layout.layout_login_pw);
  }
}
