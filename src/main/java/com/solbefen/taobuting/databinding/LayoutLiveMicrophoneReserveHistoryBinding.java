/*
 * Declares the binding type for the reservation history screen, exposing a pull-to-refresh layout,
 * the RecyclerView inside it, and an included common title bar as a child binding. The inflate
 * overloads all pass layout_live_microphone_reserve_history to inflateInternal. bind wraps a view
 * that is already inflated. Any overload without a component uses DataBindingUtil's default. The
 * concrete subclass assigns the three fields through the protected constructor and keeps the title
 * bar binding synchronised with this one.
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

public abstract class LayoutLiveMicrophoneReserveHistoryBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    /**
     * Binding of the included title bar rather than a view; invalidation and the lifecycle owner
     * reach it through the subclass.
     */
    @NonNull
    public final com.telrilor.library.databinding.LayoutTitleBarCommonBinding titleBar;

    /**
     * Fields are set once from the mapped views and stay tied to this inflated root.
     */
    protected LayoutLiveMicrophoneReserveHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout
        , com.telrilor.library.databinding.LayoutTitleBarCommonBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBar = titleBar;
    }

    @NonNull
    public static LayoutLiveMicrophoneReserveHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveMicrophoneReserveHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true also adds the inflated view to root; the binding wraps the inflated
        // layout either way.
        return ViewDataBinding.<LayoutLiveMicrophoneReserveHistoryBinding>inflateInternal(inflater, R.layout.layout_live_microphone_reserve_history, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLiveMicrophoneReserveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveMicrophoneReserveHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so layout parameters from a container are not applied and the
        // view is returned detached.
        return ViewDataBinding.<LayoutLiveMicrophoneReserveHistoryBinding>inflateInternal(inflater, R.layout.layout_live_microphone_reserve_history, null, false, component);
    }

    public static LayoutLiveMicrophoneReserveHistoryBinding bind(@NonNull View view) {
        // Uses the default component for an existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveMicrophoneReserveHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // view must come from the history layout for the result to be this type.
        return (LayoutLiveMicrophoneReserveHistoryBinding)bind(component, view, R.layout.layout_live_microphone_reserve_history);
    }
}
