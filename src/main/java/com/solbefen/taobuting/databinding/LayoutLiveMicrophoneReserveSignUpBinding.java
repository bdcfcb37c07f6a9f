/*
 * Exposes the three views of the layout_live_microphone_reserve_sign_up layout as final fields:
 * two EditText inputs and an RTextView. It also provides static factories that either inflate that
 * layout or attach to a view already inflated from it. Every factory passes the same layout id to
 * the data binding library, which builds the concrete subclass and hands the matched views to the
 * protected constructor. The overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated overloads.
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

public abstract class LayoutLiveMicrophoneReserveSignUpBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtFamily;
    @NonNull
    public final android.widget.EditText edtName;
    @NonNull
    public final com.jalronex.library.view.RTextView txtSubmit;

    /**
     * Only a subclass calls this, after it has located the views. Each view is stored as given, so
     * its runtime type must match the view declared in the layout.
     */
    protected LayoutLiveMicrophoneReserveSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edtFamily
        , android.widget.EditText edtName
        , com.jalronex.library.view.RTextView txtSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtFamily = edtFamily;
        this.edtName = edtName;
        this.txtSubmit = txtSubmit;
    }

    @NonNull
    public static LayoutLiveMicrophoneReserveSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated hierarchy is added to root. When it is false,
        // root only supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveMicrophoneReserveSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveMicrophoneReserveSignUpBinding>inflateInternal(inflater, R.layout.layout_live_microphone_reserve_sign_up, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLiveMicrophoneReserveSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveMicrophoneReserveSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout is inflated detached, and its root gets no layout parameters
        // from a container.
        return ViewDataBinding.<LayoutLiveMicrophoneReserveSignUpBinding>inflateInternal(inflater, R.layout.layout_live_microphone_reserve_sign_up, null, false, component);
    }

    public static LayoutLiveMicrophoneReserveSignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveMicrophoneReserveSignUpBinding bind(@NonNull View view, @Nullable Object component) {
        // The library is given this layout id so it can build the matching binding. The view
        // passed in must be the root of this layout.
        return (LayoutLiveMicrophoneReserveSignUpBinding)bind(component, view, R.layout.layout_live_microphone_reserve_sign_up);
    }
}
