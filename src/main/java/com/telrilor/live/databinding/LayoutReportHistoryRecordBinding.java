/*
 * Abstract data-binding class for the report-history-record layout, exposing the list, its
 * pull-to-refresh container and the nested binding of the included title bar as final fields.
 * Every static inflate overload ends in ViewDataBinding.inflateInternal with the same layout
 * resource, and every bind overload ends in ViewDataBinding.bind. Overloads without a component
 * argument supply DataBindingUtil's default component. The subclass
 * LayoutReportHistoryRecordBindingImpl maps the views and hands them to the protected constructor.
 */
package com.telrilor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilor.library.databinding.LayoutTitleBarCommonBinding;
import com.telrilor.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class LayoutReportHistoryRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LayoutTitleBarCommonBinding titleBar;

  /**
   * Receives views that were already located in the inflated tree; _localFieldCount tells the base
   * class how many observed local fields exist, and the Impl passes 1 for the title bar.
   */
  protected LayoutReportHistoryRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      LayoutTitleBarCommonBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static LayoutReportHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutReportHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root as well
    // as bound.
    return ViewDataBinding.<LayoutReportHistoryRecordBinding>inflateInternal(inflater, R.layout.layout_report_history_record, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReportHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutReportHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's XML layout params are not resolved
    // against any container.
    return ViewDataBinding.<LayoutReportHistoryRecordBinding>inflateInternal(inflater, R.layout.layout_report_history_record, null, false, component);
  }

  public static LayoutReportHistoryRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutReportHistoryRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the base bind result is cast to this type.
    return (LayoutReportHistoryRecordBinding)bind(component, view, R.layout.layout_report_history_record);
  }
}
