/*
 * Exposes two LinearLayouts and a TextView of the layout_short_video_menu_more_dialog layout as
 * public final fields. It provides static inflate and bind factories, all of which target that one
 * layout resource. The overloads without a component take DataBindingUtil's default component and
 * delegate, ending in ViewDataBinding.inflateInternal or the base bind.
 */
package com.solbefen.taobuting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.R;

public abstract class LayoutShortVideoMenuMoreDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llDelete;
    @NonNull
    public final android.widget.LinearLayout llReport;
    @NonNull
    public final android.widget.TextView txtCancel;
    /**
     * The subclass passes views it has already found in the inflated tree. _localFieldCount tells
     * the base class how many observable fields to track.
     */
    protected LayoutShortVideoMenuMoreDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llDelete
        , android.widget.LinearLayout llReport
        , android.widget.TextView txtCancel
    ) {
        // Must come first. The views are stored only after the base binding is initialized with
        // the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.llDelete = llDelete;
        this.llReport = llReport;
        this.txtCancel = txtCancel;
    }
    @NonNull
    public static LayoutShortVideoMenuMoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the default component, which may be null, to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutShortVideoMenuMoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated root is added to root. Otherwise a non-null root
        // just supplies layout params.
        return ViewDataBinding.<LayoutShortVideoMenuMoreDialogBinding>inflateInternal(inflater, R.layout.layout_short_video_menu_more_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutShortVideoMenuMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the parentless overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutShortVideoMenuMoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root's layout_ attributes produce no layout params. The caller
        // supplies them when showing the view, for example inside a dialog.
        return ViewDataBinding.<LayoutShortVideoMenuMoreDialogBinding>inflateInternal(inflater, R.layout.layout_short_video_menu_more_dialog, null, false, component);
    }
    public static LayoutShortVideoMenuMoreDialogBinding bind(@NonNull View view) {
        // For a view of this layout inflated elsewhere, bound with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutShortVideoMenuMoreDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID decides which binding the runtime builds, and the cast expects a subtype
        // of this class.
        return (LayoutShortVideoMenuMoreDialogBinding)bind(component, view, R.layout.layout_short_video_menu_more_dialog);
    }
}
