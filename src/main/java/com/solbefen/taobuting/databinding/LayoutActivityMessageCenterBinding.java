/*
 * Typed view holder for layout_activity_message_center. Its fields expose two LinearLayout rows
 * and the binding of the included title bar. The static inflate and bind methods create it through
 * the data binding runtime, which supplies the concrete subclass for this layout. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), so every path ends in
 * inflateInternal or the runtime bind with this layout's resource id.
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

/**
 * Abstract, because the runtime provides the subclass that maps the inflated views into these
 * fields.
 */
public abstract class LayoutActivityMessageCenterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llMessageBonus;
    @NonNull
    public final android.widget.LinearLayout llMessageDraw;
    /**
     * This field is the included layout's binding, not a View; its views are reached through its
     * own fields or getRoot().
     */
    @NonNull
    public final com.telrilor.library.databinding.LayoutTitleBarCommonBinding titleBar;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the subclass passes
     * 1, for the title bar.
     */
    protected LayoutActivityMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llMessageBonus
        , android.widget.LinearLayout llMessageDraw
        , com.telrilor.library.databinding.LayoutTitleBarCommonBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMessageBonus = llMessageBonus;
        this.llMessageDraw = llMessageDraw;
        this.titleBar = titleBar;
    }

    @NonNull
    public static LayoutActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<LayoutActivityMessageCenterBinding>inflateInternal(inflater, R.layout.layout_activity_message_center, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so nothing is attached; add getRoot() to a container or use it
        // as a content view.
        return ViewDataBinding.<LayoutActivityMessageCenterBinding>inflateInternal(inflater, R.layout.layout_activity_message_center, null, false, component);
    }

    /**
     * Binds to a view already inflated from this layout, for example one passed to setContentView.
     */
    public static LayoutActivityMessageCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutActivityMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime looks up the binding class by this layout id; the cast assumes the result is
        // this type.
        return (LayoutActivityMessageCenterBinding)bind(component, view, R.layout.layout_activity_message_center);
    }
}
