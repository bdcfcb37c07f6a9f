/*
 * Typed view holder for the layout_message_udesk_popup layout: a QMUILinearLayout container plus
 * title and content TextViews. A subclass finds these views and passes them to the protected
 * constructor, which keeps them in final public fields for callers. The static inflate methods
 * create the tree from the layout resource, and bind attaches to a tree that already exists. All
 * of them go through ViewDataBinding, using the default component unless one is given.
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

public abstract class LayoutMessageUdeskPopupBinding extends ViewDataBinding {
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUILinearLayout llMessage;
    @NonNull
    public final android.widget.TextView txtContent;
    @NonNull
    public final android.widget.TextView txtTitle;

    /**
     * Views arrive in the alphabetical order of the field names (llMessage, txtContent, txtTitle),
     * not in layout order. A subclass has to pass them in this parameter order.
     */
    protected LayoutMessageUdeskPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.qmuiteam.qmui.layout.QMUILinearLayout llMessage
        , android.widget.TextView txtContent
        , android.widget.TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMessage = llMessage;
        this.txtContent = txtContent;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static LayoutMessageUdeskPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so this call behaves the same as the deprecated overload
        // called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMessageUdeskPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMessageUdeskPopupBinding>inflateInternal(inflater, R.layout.layout_message_udesk_popup, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMessageUdeskPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMessageUdeskPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the popup root is not attached anywhere and the caller
        // decides where it goes.
        return ViewDataBinding.<LayoutMessageUdeskPopupBinding>inflateInternal(inflater, R.layout.layout_message_udesk_popup, null, false, component);
    }

    public static LayoutMessageUdeskPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMessageUdeskPopupBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutMessageUdeskPopupBinding)bind(component, view, R.layout.layout_message_udesk_popup);
    }
}
