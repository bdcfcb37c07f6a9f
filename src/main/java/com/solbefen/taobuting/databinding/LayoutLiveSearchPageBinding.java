/*
 * Exposes nine views of the layout_live_search_page layout as final fields: an EditText, four
 * ImageViews, a MagicIndicator, a QMUIFloatLayout, a LinearLayout and a ViewPager2. It offers
 * static factories that inflate that layout or bind an already inflated view. Every factory passes
 * the same layout id to the data binding library. The library builds the concrete subclass, finds
 * the views and hands them to the protected constructor in the declared order. The overloads
 * without a component forward with DataBindingUtil's default component to the deprecated
 * overloads.
 */
package com.solbefen.taobuting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.R;

public abstract class LayoutLiveSearchPageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtSearch;
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.ImageView imgClear;
    @NonNull
    public final android.widget.ImageView imgDeleteHistory;
    @NonNull
    public final android.widget.ImageView imgSearch;
    @NonNull
    public final com.ctl.indicator.lib.MagicIndicator indicator;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIFloatLayout layoutFloat;
    @NonNull
    public final android.widget.LinearLayout llHistory;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager2;

    /**
     * Only a subclass calls this, with the views it has found. Each argument must be the view of
     * the declared type, because it is stored as given into the matching final field.
     */
    protected LayoutLiveSearchPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edtSearch
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgClear
        , android.widget.ImageView imgDeleteHistory
        , android.widget.ImageView imgSearch
        , com.ctl.indicator.lib.MagicIndicator indicator
        , com.qmuiteam.qmui.widget.QMUIFloatLayout layoutFloat
        , android.widget.LinearLayout llHistory
        , androidx.viewpager2.widget.ViewPager2 viewPager2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.imgBack = imgBack;
        this.imgClear = imgClear;
        this.imgDeleteHistory = imgDeleteHistory;
        this.imgSearch = imgSearch;
        this.indicator = indicator;
        this.layoutFloat = layoutFloat;
        this.llHistory = llHistory;
        this.viewPager2 = viewPager2;
    }

    @NonNull
    public static LayoutLiveSearchPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated hierarchy becomes a child of root. When it is
        // false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveSearchPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id through the library, which returns this binding's concrete
        // subclass.
        return ViewDataBinding.<LayoutLiveSearchPageBinding>inflateInternal(inflater, R.layout.layout_live_search_page, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLiveSearchPageBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is null unless one was registered on DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveSearchPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is returned detached and without container layout
        // parameters.
        return ViewDataBinding.<LayoutLiveSearchPageBinding>inflateInternal(inflater, R.layout.layout_live_search_page, null, false, component);
    }

    public static LayoutLiveSearchPageBinding bind(@NonNull View view) {
        // Forwards with the default component so the view is bound the same way as with the
        // deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveSearchPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout, because the layout id selects which binding is
        // built.
        return (LayoutLiveSearchPageBinding)bind(component, view, R.layout.layout_live_search_page);
    }
}
