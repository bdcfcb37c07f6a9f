/*
 * Gives typed access to the one container view in layout_main_live_page_activity, with inflate and
 * bind entry points. Every entry point passes that layout id to a ViewDataBinding helper, which
 * returns the concrete subclass. The subclass supplies the container through the protected
 * constructor, and the final field keeps it from then on.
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

public abstract class LayoutMainLivePageActivityBinding extends ViewDataBinding {
    /**
     * The FrameLayout with id fragment_container_view. Nothing in this type places content in it,
     * so filling it is up to the code holding the binding.
     */
    @NonNull
    public final android.widget.FrameLayout fragmentContainerView;

    protected LayoutMainLivePageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fragmentContainerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainerView = fragmentContainerView;
    }

    @NonNull
    public static LayoutMainLivePageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil. With attachToRoot true the inflated
        // tree is added to root; otherwise root only serves to resolve layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMainLivePageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMainLivePageActivityBinding>inflateInternal(inflater, R.layout.layout_main_live_page_activity, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMainLivePageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMainLivePageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutMainLivePageActivityBinding>inflateInternal(inflater, R.layout.layout_main_live_page_activity, null, false, component);
    }

    public static LayoutMainLivePageActivityBinding bind(@NonNull View view) {
        // The view must be the root of a tree inflated from layout_main_live_page_activity,
        // because the lookup is done by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMainLivePageActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutMainLivePageActivityBinding)bind(component, view, R.layout.layout_main_live_page_activity);
    }
}
