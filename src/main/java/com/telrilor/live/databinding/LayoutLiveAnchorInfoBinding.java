/*
 * Gives typed access to 22 views of the layout_live_anchor_info layout. These cover a header with
 * background and head images, a title bar with back and more buttons, and the name, follow,
 * follow-cancel and block texts. They also cover count rows for fans, follows and likes, blacklist
 * and live-total rows, and a navigator holding a MagicIndicator above a ViewPager2. The static
 * inflate overloads create the tree from R.layout.layout_live_anchor_info, and the bind overloads
 * wrap an existing tree. The forms without a component argument supply DataBindingUtil's default
 * component. The subclass finds every view and passes all 22 to the protected constructor, which
 * only stores them.
 */
package com.telrilor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrilor.live.R;

public abstract class LayoutLiveAnchorInfoBinding extends ViewDataBinding {
    /**
     * The fields are declared and assigned in alphabetical order by name, not in the order the
     * views appear in the layout.
     */
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.ImageView imgHead;
    @NonNull
    public final android.widget.ImageView imgMore;
    @NonNull
    public final android.widget.ImageView imgUserBg;
    /**
     * Only the reference is held. Linking the indicator to viewPager2, or giving the pager an
     * adapter, is left to callers, as nothing in this class sets either.
     */
    @NonNull
    public final com.ctl.indicator.lib.MagicIndicator indicator;
    /**
     * Each LinearLayout row (blacklist, fans, follow, follow list, like, live total) is exposed
     * separately from the TextView it holds. This lets callers attach a click handler to the whole
     * row and still set the number text.
     */
    @NonNull
    public final android.widget.LinearLayout llBlacklist;
    @NonNull
    public final android.widget.LinearLayout llFans;
    @NonNull
    public final android.widget.LinearLayout llFollow;
    @NonNull
    public final android.widget.LinearLayout llFollowList;
    @NonNull
    public final android.widget.LinearLayout llLike;
    @NonNull
    public final android.widget.LinearLayout llLiveTotal;
    @NonNull
    public final android.widget.LinearLayout llNavigator;
    /**
     * The llTop container and the rlTitleBar are both exposed, so callers can adjust the header
     * area and the bar independently, for example for padding.
     */
    @NonNull
    public final android.widget.LinearLayout llTop;
    @NonNull
    public final android.widget.RelativeLayout rlTitleBar;
    @NonNull
    public final android.widget.TextView txtBlock;
    @NonNull
    public final android.widget.TextView txtFansNum;
    /**
     * txtFollow and txtFollowCancel are two separate views. No method in the binding toggles their
     * visibility, so any switching between them is done by callers.
     */
    @NonNull
    public final android.widget.TextView txtFollow;
    @NonNull
    public final android.widget.TextView txtFollowCancel;
    @NonNull
    public final android.widget.TextView txtFollowNum;
    @NonNull
    public final android.widget.TextView txtLike;
    @NonNull
    public final android.widget.TextView txtName;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager2;

    /**
     * Twenty-two view parameters follow _localFieldCount in a fixed alphabetical order. The
     * subclass's argument list must match this order exactly, because many parameters share a type
     * (four ImageViews, eight LinearLayouts, seven TextViews), and a swap would compile but
     * misassign views.
     */
    protected LayoutLiveAnchorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgHead
        , android.widget.ImageView imgMore
        , android.widget.ImageView imgUserBg
        , com.ctl.indicator.lib.MagicIndicator indicator
        , android.widget.LinearLayout llBlacklist
        , android.widget.LinearLayout llFans
        , android.widget.LinearLayout llFollow
        , android.widget.LinearLayout llFollowList
        , android.widget.LinearLayout llLike
        , android.widget.LinearLayout llLiveTotal
        , android.widget.LinearLayout llNavigator
        , android.widget.LinearLayout llTop
        , android.widget.RelativeLayout rlTitleBar
        , android.widget.TextView txtBlock
        , android.widget.TextView txtFansNum
        , android.widget.TextView txtFollow
        , android.widget.TextView txtFollowCancel
        , android.widget.TextView txtFollowNum
        , android.widget.TextView txtLike
        , android.widget.TextView txtName
        , androidx.viewpager2.widget.ViewPager2 viewPager2
    ) {
        // Only the local field count reaches the base class; the views are stored by the
        // assignments below.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgHead = imgHead;
        this.imgMore = imgMore;
        this.imgUserBg = imgUserBg;
        this.indicator = indicator;
        this.llBlacklist = llBlacklist;
        this.llFans = llFans;
        this.llFollow = llFollow;
        this.llFollowList = llFollowList;
        this.llLike = llLike;
        this.llLiveTotal = llLiveTotal;
        this.llNavigator = llNavigator;
        this.llTop = llTop;
        this.rlTitleBar = rlTitleBar;
        this.txtBlock = txtBlock;
        this.txtFansNum = txtFansNum;
        this.txtFollow = txtFollow;
        this.txtFollowCancel = txtFollowCancel;
        this.txtFollowNum = txtFollowNum;
        this.txtLike = txtLike;
        this.txtName = txtName;
        this.viewPager2 = viewPager2;
    }

    /**
     * Forwards to the four-argument inflate with DataBindingUtil's default component.
     */
    @NonNull
    public static LayoutLiveAnchorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Root and attachToRoot follow LayoutInflater semantics. With attachToRoot false, the tree is
     * returned detached, and root only provides layout params.
     */
    @NonNull
    @Deprecated
    public static LayoutLiveAnchorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveAnchorInfoBinding>inflateInternal(inflater, R.layout.layout_live_anchor_info, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, no attachment and the default component.
     */
    @NonNull
    public static LayoutLiveAnchorInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveAnchorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null root and false, so the caller must add the returned root view to its
        // container.
        return ViewDataBinding.<LayoutLiveAnchorInfoBinding>inflateInternal(inflater, R.layout.layout_live_anchor_info, null, false, component);
    }

    /**
     * Wraps an already inflated anchor-info tree without inflating it again.
     */
    public static LayoutLiveAnchorInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveAnchorInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind chooses the binding class by R.layout.layout_live_anchor_info; the cast
        // assumes it is this type.
        return (LayoutLiveAnchorInfoBinding)bind(component, view, R.layout.layout_live_anchor_info);
    }
}
