/*
 * Gives typed access to three views of the layout_dialog_lucky_reward_peoples layout: a close
 * image, a count text and a RecyclerView. Callers get the binding either by inflating
 * R.layout.layout_dialog_lucky_reward_peoples through an inflate overload, or by wrapping an
 * existing tree with bind. The overloads without a component argument pass DataBindingUtil's
 * default component to the ones with an explicit component, which call the ViewDataBinding
 * helpers. The subclass finds the views and hands them to the protected constructor.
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

public abstract class LayoutDialogLuckyRewardPeoplesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgClose;
    /**
     * Only the view reference is held. No adapter or layout manager is set anywhere in the
     * binding, so callers must supply both before the list shows anything.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView txtCount;

    /**
     * Parameters come in the order imgClose, recyclerView, txtCount. The subclass must pass its
     * slots in this order, not in the order of its id table.
     */
    protected LayoutDialogLuckyRewardPeoplesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgClose
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView txtCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.recyclerView = recyclerView;
        this.txtCount = txtCount;
    }

    /**
     * Forwards to the four-argument form with DataBindingUtil's default component.
     */
    @NonNull
    public static LayoutDialogLuckyRewardPeoplesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Follows LayoutInflater rules for root and attachToRoot. A null root returns the tree
     * detached whatever attachToRoot says.
     */
    @NonNull
    @Deprecated
    public static LayoutDialogLuckyRewardPeoplesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutDialogLuckyRewardPeoplesBinding>inflateInternal(inflater, R.layout.layout_dialog_lucky_reward_peoples, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDialogLuckyRewardPeoplesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with root null and attachToRoot false, so no parent layout params apply.
     */
    @NonNull
    @Deprecated
    public static LayoutDialogLuckyRewardPeoplesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutDialogLuckyRewardPeoplesBinding>inflateInternal(inflater, R.layout.layout_dialog_lucky_reward_peoples, null, false, component);
    }

    /**
     * Wraps a view tree that already contains this layout instead of inflating a new one.
     */
    public static LayoutDialogLuckyRewardPeoplesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDialogLuckyRewardPeoplesBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the base lookup by R.layout.layout_dialog_lucky_reward_peoples to
        // this binding type.
        return (LayoutDialogLuckyRewardPeoplesBinding)bind(component, view, R.layout.layout_dialog_lucky_reward_peoples);
    }
}
