/*
 * Declares the binding type for the reservation rule screen, exposing an included common title bar
 * as a child binding and a TextView for the rule content. The inflate overloads funnel into
 * inflateInternal with layout_live_microphone_reserve_rule. bind wraps an already inflated view.
 * Overloads without a component pass DataBindingUtil's default. The concrete subclass fills both
 * fields through the protected constructor and keeps the title bar binding in step with its own
 * state.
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

public abstract class LayoutLiveMicrophoneReserveRuleBinding extends ViewDataBinding {
    @NonNull
    public final com.telrilor.library.databinding.LayoutTitleBarCommonBinding titleBar;
    @NonNull
    public final android.widget.TextView txtContent;

    /**
     * Both fields are assigned once and stay tied to the views of one inflated root.
     */
    protected LayoutLiveMicrophoneReserveRuleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.telrilor.library.databinding.LayoutTitleBarCommonBinding titleBar
        , android.widget.TextView txtContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.txtContent = txtContent;
    }

    @NonNull
    public static LayoutLiveMicrophoneReserveRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveMicrophoneReserveRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true also adds the inflated view to root; the binding wraps the inflated
        // layout in both cases.
        return ViewDataBinding.<LayoutLiveMicrophoneReserveRuleBinding>inflateInternal(inflater, R.layout.layout_live_microphone_reserve_rule, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLiveMicrophoneReserveRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveMicrophoneReserveRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the view is returned detached and the caller decides where it goes.
        return ViewDataBinding.<LayoutLiveMicrophoneReserveRuleBinding>inflateInternal(inflater, R.layout.layout_live_microphone_reserve_rule, null, false, component);
    }

    public static LayoutLiveMicrophoneReserveRuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveMicrophoneReserveRuleBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be inflated from the rule layout for the result to be this type.
        return (LayoutLiveMicrophoneReserveRuleBinding)bind(component, view, R.layout.layout_live_microphone_reserve_rule);
    }
}
