/*
 * Gives typed access to the topic-list popup layout, whose only exposed view is a RecyclerView.
 * Static inflate and bind methods return typed instances. Each overload without a component passes
 * DataBindingUtil's default component to the matching overload that takes one. That overload lets
 * ViewDataBinding inflate or look up layout_set_topic_list_pop_up and return the concrete
 * subclass.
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

import com.solbefen.taobuting.R;

public abstract class LayoutSetTopicListPopUpBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only the subclass calls this, supplying the RecyclerView taken from the mapped view tree.
   */
  protected LayoutSetTopicListPopUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutSetTopicListPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_set_topic_list_pop_up, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutSetTopicListPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutSetTopicListPopUpBinding>inflateInternal(inflater, R.layout.layout_set_topic_list_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSetTopicListPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_set_topic_list_pop_up, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutSetTopicListPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root is returned detached, and the caller must add it to a container.
    return ViewDataBinding.<LayoutSetTopicListPopUpBinding>inflateInternal(inflater, R.layout.layout_set_topic_list_pop_up, null, false, component);
  }

  public static LayoutSetTopicListPopUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutSetTopicListPopUpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of layout_set_topic_list_pop_up; the binding found or
    // created for it is cast to this type.
    return (LayoutSetTopicListPopUpBinding)bind(component, view, R.layout.layout_set_topic_list_pop_up);
  }
}
