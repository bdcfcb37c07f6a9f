/*
 * Gives typed access to three row containers of the microphone-type pop-up layout and static
 * factories that produce the binding. The inflate overloads create the views from the layout
 * resource, while bind wraps an existing root. Both delegate to ViewDataBinding, which returns the
 * generated subclass with llMicro1, llMicro2 and llMicro3 set. The three fields are final and
 * marked non-null, so callers can read them without null checks.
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

public abstract class LayoutLiveMicrophoneTypePopUpBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llMicro1;
    @NonNull
    public final android.widget.LinearLayout llMicro2;
    @NonNull
    public final android.widget.LinearLayout llMicro3;

    /**
     * Called by the generated subclass, which supplies the three containers from slots 1, 2 and 3.
     */
    protected LayoutLiveMicrophoneTypePopUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llMicro1
        , android.widget.LinearLayout llMicro2
        , android.widget.LinearLayout llMicro3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMicro1 = llMicro1;
        this.llMicro2 = llMicro2;
        this.llMicro3 = llMicro3;
    }

    /**
     * Delegates with the default binding component, so the result matches the four-argument form
     * called with that component.
     */
    @NonNull
    public static LayoutLiveMicrophoneTypePopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveMicrophoneTypePopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveMicrophoneTypePopUpBinding>inflateInternal(inflater, R.layout.layout_live_microphone_type_pop_up, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and attachToRoot false, so the returned root stands alone until the
     * caller adds it somewhere.
     */
    @NonNull
    public static LayoutLiveMicrophoneTypePopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveMicrophoneTypePopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveMicrophoneTypePopUpBinding>inflateInternal(inflater, R.layout.layout_live_microphone_type_pop_up, null, false, component);
    }

    public static LayoutLiveMicrophoneTypePopUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the generic result to this type; the view is expected to be the root of
     * layout_live_microphone_type_pop_up.
     */
    @Deprecated
    public static LayoutLiveMicrophoneTypePopUpBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLiveMicrophoneTypePopUpBinding)bind(component, view, R.layout.layout_live_microphone_type_pop_up);
    }
}
