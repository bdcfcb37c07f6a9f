/*
 * Exposes the close image of the layout_dialog_lucky_bag_had_join layout as a typed field. Static
 * entry points either inflate that layout or attach to a view tree that already holds it. Every
 * inflate and bind overload ends in a ViewDataBinding helper called with
 * R.layout.layout_dialog_lucky_bag_had_join. The overloads without a component argument pass the
 * default component from DataBindingUtil.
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

public abstract class LayoutDialogLuckyBagHadJoinBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass found for that id, and never
     * reassigned afterwards.
     */
    @NonNull
    public final android.widget.ImageView imgClose;

    /**
     * The shown subclass passes 0 for _localFieldCount and hands over the view already cast, so
     * this constructor only forwards the count and stores the reference.
     */
    protected LayoutDialogLuckyBagHadJoinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
    }

    @NonNull
    public static LayoutDialogLuckyBagHadJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true and root is non-null, the inflated tree is added to root under the
     * usual LayoutInflater rules. The component argument is passed through unchanged.
     */
    @NonNull
    @Deprecated
    public static LayoutDialogLuckyBagHadJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutDialogLuckyBagHadJoinBinding>inflateInternal(inflater, R.layout.layout_dialog_lucky_bag_had_join, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDialogLuckyBagHadJoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container or dialog itself.
     */
    @NonNull
    @Deprecated
    public static LayoutDialogLuckyBagHadJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutDialogLuckyBagHadJoinBinding>inflateInternal(inflater, R.layout.layout_dialog_lucky_bag_had_join, null, false, component);
    }

    public static LayoutDialogLuckyBagHadJoinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The base bind call looks up the binding class for the given layout id; the cast assumes that
     * lookup yields this type.
     */
    @Deprecated
    public static LayoutDialogLuckyBagHadJoinBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutDialogLuckyBagHadJoinBinding)bind(component, view, R.layout.layout_dialog_lucky_bag_had_join);
    }
}
