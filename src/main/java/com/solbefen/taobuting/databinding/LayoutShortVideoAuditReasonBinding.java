/*
 * Gives typed access to two TextViews of the layout_short_video_audit_reason layout, one for
 * content and one for the know action, and offers static factories for the binding. The inflate
 * overloads create a new view tree through ViewDataBinding.inflateInternal; the bind overloads
 * wrap a view that was already inflated from this layout. Overloads that do not take a component
 * argument pass DataBindingUtil.getDefaultComponent() to the overload that does.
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

public abstract class LayoutShortVideoAuditReasonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView txtContent;
    @NonNull
    public final android.widget.TextView txtKnow;

    /**
     * Takes the two TextViews already found by the subclass; _localFieldCount is forwarded to
     * ViewDataBinding to size its observed-field tracking.
     */
    protected LayoutShortVideoAuditReasonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView txtContent
        , android.widget.TextView txtKnow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtContent = txtContent;
        this.txtKnow = txtKnow;
    }

    @NonNull
    public static LayoutShortVideoAuditReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutShortVideoAuditReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Fixed to layout_short_video_audit_reason, so the two TextView fields come from that
        // layout.
        return ViewDataBinding.<LayoutShortVideoAuditReasonBinding>inflateInternal(inflater, R.layout.layout_short_video_audit_reason, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutShortVideoAuditReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutShortVideoAuditReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutShortVideoAuditReasonBinding>inflateInternal(inflater, R.layout.layout_short_video_audit_reason, null, false, component);
    }

    /**
     * The view has to be inflated from layout_short_video_audit_reason; bind's result is cast to
     * this type.
     */
    public static LayoutShortVideoAuditReasonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutShortVideoAuditReasonBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutShortVideoAuditReasonBinding)bind(component, view, R.layout.layout_short_video_audit_reason);
    }
}
