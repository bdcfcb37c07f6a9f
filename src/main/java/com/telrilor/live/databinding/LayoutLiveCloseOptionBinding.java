/*
 * Gives typed access to the three text views of the layout_live_close_option layout: finish, pause
 * and resume. Callers get an instance by inflating the layout or by binding an inflated root. Both
 * paths hand the layout id to ViewDataBinding, which returns the binding, and the concrete
 * subclass supplies the three views through the protected constructor.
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

public abstract class LayoutLiveCloseOptionBinding extends ViewDataBinding {
    /**
     * Each text view field is final and non-null, and is assigned once in the constructor.
     */
    @NonNull
    public final android.widget.TextView txtFinish;
    @NonNull
    public final android.widget.TextView txtPause;
    @NonNull
    public final android.widget.TextView txtResume;

    /**
     * Views arrive in this order: finish, pause, resume. The subclass maps them from its slots in
     * reverse order.
     */
    protected LayoutLiveCloseOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView txtFinish
        , android.widget.TextView txtPause
        , android.widget.TextView txtResume
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtFinish = txtFinish;
        this.txtPause = txtPause;
        this.txtResume = txtResume;
    }

    /**
     * Uses the default component. A non-null root supplies layout parameters, and attachToRoot
     * decides whether the view is added to it.
     */
    @NonNull
    public static LayoutLiveCloseOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveCloseOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveCloseOptionBinding>inflateInternal(inflater, R.layout.layout_live_close_option, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller attaches the returned root itself.
     */
    @NonNull
    public static LayoutLiveCloseOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveCloseOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveCloseOptionBinding>inflateInternal(inflater, R.layout.layout_live_close_option, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout; the layout id selects the binding type.
     */
    public static LayoutLiveCloseOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveCloseOptionBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLiveCloseOptionBinding)bind(component, view, R.layout.layout_live_close_option);
    }
}
