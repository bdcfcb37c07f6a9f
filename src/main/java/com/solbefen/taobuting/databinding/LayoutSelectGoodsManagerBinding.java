/*
 * Gives typed access to the goods-selection layout: its list, the included title bar binding and
 * the confirm button are exposed as final fields. Callers get an instance through the static
 * inflate or bind methods. Each overload without a component passes DataBindingUtil's default
 * component to the matching overload that takes one. That overload lets ViewDataBinding inflate or
 * look up layout_select_goods_manager and return the concrete subclass. No variable setters are
 * declared here, so the binding only provides typed views.
 */
package com.solbefen.taobuting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilor.library.databinding.LayoutTitleBarCommonBinding;
import com.solbefen.taobuting.R;
import com.jalronex.library.view.RTextView;

public abstract class LayoutSelectGoodsManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the binding of an included layout rather than a raw view, and its own views are
   * reached through it.
   */
  @NonNull
  public final LayoutTitleBarCommonBinding titleBar;

  @NonNull
  public final RTextView txtConfirm;

  /**
   * Only subclasses call this, after they have mapped the inflated tree. _localFieldCount tells
   * the base class how many observed fields to track.
   */
  protected LayoutSelectGoodsManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LayoutTitleBarCommonBinding titleBar, RTextView txtConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.txtConfirm = txtConfirm;
  }

  @NonNull
  public static LayoutSelectGoodsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_select_goods_manager, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutSelectGoodsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutSelectGoodsManagerBinding>inflateInternal(inflater, R.layout.layout_select_goods_manager, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectGoodsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_select_goods_manager, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutSelectGoodsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must add to
    // a container.
    return ViewDataBinding.<LayoutSelectGoodsManagerBinding>inflateInternal(inflater, R.layout.layout_select_goods_manager, null, false, component);
  }

  public static LayoutSelectGoodsManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutSelectGoodsManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of layout_select_goods_manager; the binding found or
    // created for it is cast to this type.
    return (LayoutSelectGoodsManagerBinding)bind(component, view, R.layout.layout_select_goods_manager);
  }
}
