/*
 * Gives typed access to the microphone request pop-up layout, with a head image, a name text and
 * two rows named answer and refuse, plus factories that create the binding. The inflate overloads
 * build the views from layout_live_request_microphone_pop_up, and bind wraps an existing root.
 * ViewDataBinding then returns the generated subclass with all four final fields set.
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

public abstract class LayoutLiveRequestMicrophonePopUpBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgHead;
    @NonNull
    public final android.widget.LinearLayout llAnswer;
    @NonNull
    public final android.widget.LinearLayout llRefuse;
    @NonNull
    public final android.widget.TextView txtName;

    /**
     * Views are passed in field declaration order, which is not the slot order used by the
     * subclass.
     */
    protected LayoutLiveRequestMicrophonePopUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgHead
        , android.widget.LinearLayout llAnswer
        , android.widget.LinearLayout llRefuse
        , android.widget.TextView txtName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHead = imgHead;
        this.llAnswer = llAnswer;
        this.llRefuse = llRefuse;
        this.txtName = txtName;
    }

    /**
     * Forwards with the default binding component.
     */
    @NonNull
    public static LayoutLiveRequestMicrophonePopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveRequestMicrophonePopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveRequestMicrophonePopUpBinding>inflateInternal(inflater, R.layout.layout_live_request_microphone_pop_up, root, attachToRoot, component);
    }

    /**
     * Returns an unattached root, since no parent is given and attachToRoot is false.
     */
    @NonNull
    public static LayoutLiveRequestMicrophonePopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveRequestMicrophonePopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveRequestMicrophonePopUpBinding>inflateInternal(inflater, R.layout.layout_live_request_microphone_pop_up, null, false, component);
    }

    public static LayoutLiveRequestMicrophonePopUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of ViewDataBinding.bind for this layout id to this type.
     */
    @Deprecated
    public static LayoutLiveRequestMicrophonePopUpBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLiveRequestMicrophonePopUpBinding)bind(component, view, R.layout.layout_live_request_microphone_pop_up);
    }
}
