/*
 * Holds typed, final references to the 18 views of layout_login_register, and supplies static
 * factories that inflate that layout or bind a view already built from it. Every factory hands
 * R.layout.layout_login_register to ViewDataBinding.inflateInternal or ViewDataBinding.bind, using
 * DataBindingUtil's default component when none is given. The fields are filled once, through the
 * protected constructor, by a concrete subclass that has located the views.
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

public abstract class LayoutLoginRegisterBinding extends ViewDataBinding {
  /**
   * Assigned only in the constructor. Like the other fields, it is marked NonNull so callers can
   * skip null checks.
   */
  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtPw;

  @NonNull
  public final EditText edtPw2;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPhoneClear;

  @NonNull
  public final ImageView imgPwShow;

  @NonNull
  public final ImageView imgPwShow2;

  @NonNull
  public final ImageView imgServiceSelect;

  @NonNull
  public final LinearLayout llGetSms;

  @NonNull
  public final LinearLayout llInputSms;

  @NonNull
  public final LinearLayout llSettingPw;

  @NonNull
  public final RTextView txtGetSms;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final RTextView txtRegisterLogin;

  @NonNull
  public final RTextView txtResend;

  @NonNull
  public final TextView txtService;

  @NonNull
  public final TextView txtTipPhoneMes;

  /**
   * The only field of this custom code-entry type. The subclass must cast its slot to
   * VerificationCodeView.
   */
  @NonNull
  public final VerificationCodeView viewSmsCode;

  /**
   * Parameters follow alphabetical field order (edtPhone, edtPw, edtPw2, imgBack and so on), not
   * their order in the layout. A subclass must respect that order or views end up in the wrong
   * fields.
   */
  protected LayoutLoginRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtPhone, EditText edtPw, EditText edtPw2, ImageView imgBack,
      ImageView imgPhoneClear, ImageView imgPwShow, ImageView imgPwShow2,
      ImageView imgServiceSelect, LinearLayout llGetSms, LinearLayout llInputSms,
      LinearLayout llSettingPw, RTextView txtGetSms, TextView txtPolicy,
      RTextView txtRegisterLogin, RTextView txtResend, TextView txtService, TextView txtTipPhoneMes,
      VerificationCodeView viewSmsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPhone = edtPhone;
    this.edtPw = edtPw;
    this.edtPw2 = edtPw2;
    this.imgBack = imgBack;
    this.imgPhoneClear = imgPhoneClear;
    this.imgPwShow = imgPwShow;
    this.imgPwShow2 = imgPwShow2;
    this.imgServiceSelect = imgServiceSelect;
    this.llGetSms = llGetSms;
    this.llInputSms = llInputSms;
    this.llSettingPw = llSettingPw;
    this.txtGetSms = txtGetSms;
    this.txtPolicy = txtPolicy;
    this.txtRegisterLogin = txtRegisterLogin;
    this.txtResend = txtResend;
    this.txtService = txtService;
    this.txtTipPhoneMes = txtTipPhoneMes;
    this.viewSmsCode = viewSmsCode;
  }

  /**
   * Delegates to the four-argument form with the default binding component.
   */
  @NonNull
  public static LayoutLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_login_register and returns the binding for its root. attachToRoot decides
    // whether the views join root or only take its layout parameters.
    return ViewDataBinding.<LayoutLoginRegisterBinding>inflateInternal(inflater, R.layout.layout_login_register, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() to a hierarchy.
   */
  @NonNull
  public static LayoutLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLoginRegisterBinding>inflateInternal(inflater, R.layout.layout_login_register, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout. The layout id passed on selects the binding
   * that ViewDataBinding.bind creates, and the result is cast to this type.
   */
  public static LayoutLoginRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoginRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLoginRegisterBinding)bind(component, view, R.layout.layout_login_register);
  }
}
