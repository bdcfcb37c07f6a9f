/*
 * Gives typed access to the short-live detail screen's header, player, author, topic, action and
 * goods views, and holds one bindable ShortLiveViewModel. The model is supplied through the
 * abstract setViewModel, which the subclass implements so that setting it triggers a rebind. It is
 * read back through getViewModel. Static inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those inflate or look up
 * layout_short_live_detail through ViewDataBinding and return the concrete subclass.
 */
package com.solbefen.taobuting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.solbefen.taobuting.R;
import com.solbefen.taobuting.shortlive.superplayer.SuperPlayerView;
import com.solbefen.taobuting.ui.short_live.ShortLiveViewModel;
import com.jalronex.library.view.ExpandTextView;

public abstract class LayoutShortLiveDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgStar;

  /**
   * On each binding pass this view receives the author avatar URL through
   * BindingAdapter.loadImageUrlHead.
   */
  @NonNull
  public final ShapeableImageView imgUserHead;

  @NonNull
  public final QMUIFloatLayout layoutFloatTopic;

  /**
   * On each pass this view receives the whole response data bean through
   * ShortVideoBinding.followBinding.
   */
  @NonNull
  public final QMUIRoundLinearLayout llFollow;

  @NonNull
  public final QMUIRoundLinearLayout llGoods;

  @NonNull
  public final LinearLayout llShortLiveInfo;

  @NonNull
  public final SuperPlayerView supperPlayerView;

  @NonNull
  public final TextView txtCommentCount;

  /**
   * Its text is set from the response content on each pass; the value passed is null while the
   * LiveData holds no value.
   */
  @NonNull
  public final TextView txtShortVideoContent;

  @NonNull
  public final TextView txtStarCount;

  /**
   * Its text is set from the author nickname on each pass; it is null under the same conditions as
   * the content.
   */
  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final ExpandTextView viewExpand;

  @Bindable
  protected ShortLiveViewModel mViewModel;

  /**
   * The subclass passes 1 as _localFieldCount, reserving one slot for the view model's observed
   * LiveData.
   */
  protected LayoutShortLiveDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flTitle, ImageView imageViewBg, ImageView imgClose,
      ImageView imgComment, ImageView imgMore, ImageView imgShare, ImageView imgStar,
      ShapeableImageView imgUserHead, QMUIFloatLayout layoutFloatTopic,
      QMUIRoundLinearLayout llFollow, QMUIRoundLinearLayout llGoods, LinearLayout llShortLiveInfo,
      SuperPlayerView supperPlayerView, TextView txtCommentCount, TextView txtShortVideoContent,
      TextView txtStarCount, TextView txtUserName, ExpandTextView viewExpand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitle = flTitle;
    this.imageViewBg = imageViewBg;
    this.imgClose = imgClose;
    this.imgComment = imgComment;
    this.imgMore = imgMore;
    this.imgShare = imgShare;
    this.imgStar = imgStar;
    this.imgUserHead = imgUserHead;
    this.layoutFloatTopic = layoutFloatTopic;
    this.llFollow = llFollow;
    this.llGoods = llGoods;
    this.llShortLiveInfo = llShortLiveInfo;
    this.supperPlayerView = supperPlayerView;
    this.txtCommentCount = txtCommentCount;
    this.txtShortVideoContent = txtShortVideoContent;
    this.txtStarCount = txtStarCount;
    this.txtUserName = txtUserName;
    this.viewExpand = viewExpand;
  }

  /**
   * The subclass implementation marks the bindings dirty and schedules a rebind. Passing null
   * makes the next pass hand null to each of the four bound views.
   */
  public abstract void setViewModel(@Nullable ShortLiveViewModel viewModel);

  @Nullable
  public ShortLiveViewModel getViewModel() {
    // Returns the last value given to setViewModel, or null if it was never called.
    return mViewModel;
  }

  @NonNull
  public static LayoutShortLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_short_live_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutShortLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding can inflate it and create the matching concrete
    // binding.
    return ViewDataBinding.<LayoutShortLiveDetailBinding>inflateInternal(inflater, R.layout.layout_short_live_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShortLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_short_live_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutShortLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and the caller must
    // add it to a container.
    return ViewDataBinding.<LayoutShortLiveDetailBinding>inflateInternal(inflater, R.layout.layout_short_live_detail, null, false, component);
  }

  @NonNull
  public static LayoutShortLiveDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static LayoutShortLiveDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of layout_short_live_detail; the binding found or
    // created for it is cast to this type.
    return (LayoutShortLiveDetailBinding)bind(component, view, R.layout.layout_short_live_detail);
  }
}
