/*
 * Gives typed, final access to the 12 views of layout_login_tst_bind. Static factories either
 * inflate that layout or bind an existing view of it through ViewDataBinding, with
 * DataBindingUtil's default component used when the caller passes none. A concrete subclass
 * supplies all 12 views once, through the protected constructor.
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

public abstract class LayoutLoginTstBindBinding extends ViewDataBinding {
  /**
   * Set once in the constructor. The NonNull marking lets callers use it without null checks.
   */
  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtPhoneCode;

  @NonNull
  public final EditText edtPw;

  @NonNull
  public final EditText edtSmsCode;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPwShow;

  @NonNull
  public final LinearLayout llGetSms;

  @NonNull
  public final LinearLayout llWayPhoneCode;

  @NonNull
  public final LinearLayout llWaySms;

  @NonNull
  public final RTextView txtBindTst;

  @NonNull
  public final TextView txtGetSms;

  @NonNull
  public final TextView txtLoginWayChange;

  /**
   * Views come in alphabetical field order: edtPhone, edtPhoneCode, edtPw, edtSmsCode and so on. A
   * subclass must pass them in exactly this order.
   */
  protected LayoutLoginTstBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtPhone, EditText edtPhoneCode, EditText edtPw, EditText edtSmsCode,
      ImageView imgBack, ImageView imgPwShow, LinearLayout llGetSms, LinearLayout llWayPhoneCode,
      LinearLayout llWaySms, RTextView txtBindTst, TextView txtGetSms, TextView txtLoginWayChange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPhone = edtPhone;
    this.edtPhoneCode = edtPhoneCode;
    this.edtPw = edtPw;
    this.edtSmsCode = edtSmsCode;
    this.imgBack = imgBack;
    this.imgPwShow = imgPwShow;
    this.llGetSms = llGetSms;
    this.llWayPhoneCode = llWayPhoneCode;
    this.llWaySms = llWaySms;
    this.txtBindTst = txtBindTst;
    this.txtGetSms = txtGetSms;
    this.txtLoginWayChange = txtLoginWayChange;
  }

  /**
   * Uses the default binding component and the root's layout parameters; attachToRoot decides
   * whether the views join root.
   */
  @NonNull
  public static LayoutLoginTstBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginTstBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoginTstBindBinding>inflateInternal(inflater, R.layout.layout_login_tst_bind, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so getRoot() must be attached by the caller.
   */
  @NonNull
  public static LayoutLoginTstBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginTstBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLoginTstBindBinding>inflateInternal(inflater, R.layout.layout_login_tst_bind, null, false, component);
  }

  /**
   * Binds a view already inflated from layout_login_tst_bind. ViewDataBinding.bind uses the layout
   * id to build the binding, and the result is cast to this type.
   */
  public static LayoutLoginTstBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoginTstBindBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLoginTstBindBinding)bind(component, view, R.layout.layout_login_tst_bind);
  }
}
