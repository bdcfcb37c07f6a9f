/*
 * Gives typed access to the short-live pager layout, exposing its ViewPager2 as a final field.
 * Static inflate and bind overloads without a component pass DataBindingUtil's default component
 * to the overloads that take one. Those let ViewDataBinding inflate or look up
 * layout_short_live_pager and return the concrete subclass. No variables are declared, so the
 * binding provides typed access only.
 */
package com.solbefen.taobuting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solbefen.taobuting.R;

public abstract class LayoutShortLivePagerBinding extends ViewDataBinding {
  /**
   * The pager is the only view this binding exposes.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Only the subclass calls this, passing the pager it found in the mapped view tree.
   */
  protected LayoutShortLivePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static LayoutShortLivePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_short_live_pager, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutShortLivePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutShortLivePagerBinding>inflateInternal(inflater, R.layout.layout_short_live_pager, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShortLivePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_short_live_pager, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutShortLivePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root is returned detached, and the caller must add it to a container.
    return ViewDataBinding.<LayoutShortLivePagerBinding>inflateInternal(inflater, R.layout.layout_short_live_pager, null, false, component);
  }

  public static LayoutShortLivePagerBinding bind(@NonNull View view) {
    // Delegates with the default component, so both bind overloads resolve the same binding for a
    // given view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutShortLivePagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of layout_short_live_pager; the binding found or created
    // for it is cast to this type.
    return (LayoutShortLivePagerBinding)bind(component, view, R.layout.layout_short_live_pager);
  }
}
