/*
 * Gives typed access to the edit field and confirm text of the layout_live_edit_input_pop_up
 * layout. Callers get an instance by inflating the layout or by binding an inflated root. Both
 * paths pass the layout id to ViewDataBinding, which returns the binding, and the concrete
 * subclass supplies the two views through the protected constructor.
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

public abstract class LayoutLiveEditInputPopUpBinding extends ViewDataBinding {
    /**
     * Both fields are final and non-null, and are set once when the binding is built.
     */
    @NonNull
    public final android.widget.EditText edtContent;
    @NonNull
    public final android.widget.TextView txtConfirm;

    /**
     * The subclass passes edtContent and then txtConfirm; _localFieldCount goes through unchanged
     * to ViewDataBinding.
     */
    protected LayoutLiveEditInputPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edtContent
        , android.widget.TextView txtConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtContent = edtContent;
        this.txtConfirm = txtConfirm;
    }

    /**
     * Uses the default component. A non-null root supplies layout parameters, and attachToRoot
     * decides whether the view is added to it.
     */
    @NonNull
    public static LayoutLiveEditInputPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveEditInputPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveEditInputPopUpBinding>inflateInternal(inflater, R.layout.layout_live_edit_input_pop_up, root, attachToRoot, component);
    }

    /**
     * No parent is used, so the returned root is detached and must be added to a container by the
     * caller.
     */
    @NonNull
    public static LayoutLiveEditInputPopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveEditInputPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveEditInputPopUpBinding>inflateInternal(inflater, R.layout.layout_live_edit_input_pop_up, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout; the layout id selects the binding type.
     */
    public static LayoutLiveEditInputPopUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveEditInputPopUpBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLiveEditInputPopUpBinding)bind(component, view, R.layout.layout_live_edit_input_pop_up);
    }
}
