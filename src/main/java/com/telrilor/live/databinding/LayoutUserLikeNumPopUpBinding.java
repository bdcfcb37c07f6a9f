/*
 * Abstract data-binding class for the like-count pop-up layout, exposing a live row and a
 * short-video row with a count text in each, plus a dismiss text. Every static inflate overload
 * ends in ViewDataBinding.inflateInternal with layout_user_like_num_pop_up, and every bind
 * overload ends in ViewDataBinding.bind. Overloads without a component argument use
 * DataBindingUtil's default component. LayoutUserLikeNumPopUpBindingImpl supplies the mapped views
 * to the protected constructor.
 */
package com.telrilor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrilor.live.R;
import com.jalronex.library.view.RTextView;

public abstract class LayoutUserLikeNumPopUpBinding extends ViewDataBinding {
  /**
   * The live row container; its count text is txtLiveNum.
   */
  @NonNull
  public final LinearLayout llLive;

  /**
   * The short-video row container; its count text is txtShortVideoNum.
   */
  @NonNull
  public final LinearLayout llShortVideo;

  /**
   * An RTextView from the shared library module, used as the dismiss control.
   */
  @NonNull
  public final RTextView txtDismiss;

  @NonNull
  public final TextView txtLiveNum;

  @NonNull
  public final TextView txtShortVideoNum;

  /**
   * Views arrive already located in the inflated tree; the Impl passes a local field count of 0
   * because nothing here is observed.
   */
  protected LayoutUserLikeNumPopUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llLive, LinearLayout llShortVideo, RTextView txtDismiss,
      TextView txtLiveNum, TextView txtShortVideoNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLive = llLive;
    this.llShortVideo = llShortVideo;
    this.txtDismiss = txtDismiss;
    this.txtLiveNum = txtLiveNum;
    this.txtShortVideoNum = txtShortVideoNum;
  }

  @NonNull
  public static LayoutUserLikeNumPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutUserLikeNumPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is also added to root.
    return ViewDataBinding.<LayoutUserLikeNumPopUpBinding>inflateInternal(inflater, R.layout.layout_user_like_num_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserLikeNumPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutUserLikeNumPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's XML layout params are not applied
    // against any container.
    return ViewDataBinding.<LayoutUserLikeNumPopUpBinding>inflateInternal(inflater, R.layout.layout_user_like_num_pop_up, null, false, component);
  }

  public static LayoutUserLikeNumPopUpBinding bind(@NonNull View view) {
    // Wraps an already inflated view; the view must be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutUserLikeNumPopUpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind result is cast to this binding type.
    return (LayoutUserLikeNumPopUpBinding)bind(component, view, R.layout.layout_user_like_num_pop_up);
  }
}
