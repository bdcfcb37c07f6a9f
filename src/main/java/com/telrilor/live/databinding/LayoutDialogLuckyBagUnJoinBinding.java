/*
 * Holds typed references to the five views of the layout_dialog_lucky_bag_un_join layout: a close
 * image and the confirm, state, time and type texts. It also provides the static ways to get such
 * a binding. The inflate overloads create the view tree from
 * R.layout.layout_dialog_lucky_bag_un_join through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view tree that already exists. The overloads without a component argument
 * supply DataBindingUtil's default component. The view references are found by the subclass and
 * passed into the protected constructor in a fixed order.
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

public abstract class LayoutDialogLuckyBagUnJoinBinding extends ViewDataBinding {
    /**
     * Every field is final and annotated NonNull. The subclass's cast of each slot must therefore
     * find a view with the matching id, or the field would hold null despite the annotation.
     */
    @NonNull
    public final android.widget.ImageView imgClose;
    @NonNull
    public final android.widget.TextView txtConfirm;
    @NonNull
    public final android.widget.TextView txtState;
    @NonNull
    public final android.widget.TextView txtTime;
    @NonNull
    public final android.widget.TextView txtType;

    /**
     * The view parameters arrive in this order: imgClose, txtConfirm, txtState, txtTime, txtType.
     * The subclass must pass its views in the same sequence, since all four texts share one type
     * and a wrong order would still compile.
     */
    protected LayoutDialogLuckyBagUnJoinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgClose
        , android.widget.TextView txtConfirm
        , android.widget.TextView txtState
        , android.widget.TextView txtTime
        , android.widget.TextView txtType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.txtConfirm = txtConfirm;
        this.txtState = txtState;
        this.txtTime = txtTime;
        this.txtType = txtType;
    }

    /**
     * Delegates to the four-argument form with DataBindingUtil's default component.
     */
    @NonNull
    public static LayoutDialogLuckyBagUnJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Root may be null. In that case attachToRoot has no parent to attach to, and the inflated
     * tree is returned detached.
     */
    @NonNull
    @Deprecated
    public static LayoutDialogLuckyBagUnJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutDialogLuckyBagUnJoinBinding>inflateInternal(inflater, R.layout.layout_dialog_lucky_bag_un_join, root, attachToRoot, component);
    }

    /**
     * Shortest form: no parent, not attached, default component.
     */
    @NonNull
    public static LayoutDialogLuckyBagUnJoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDialogLuckyBagUnJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutDialogLuckyBagUnJoinBinding>inflateInternal(inflater, R.layout.layout_dialog_lucky_bag_un_join, null, false, component);
    }

    /**
     * Wraps a view tree that already contains this layout, without inflating again.
     */
    public static LayoutDialogLuckyBagUnJoinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDialogLuckyBagUnJoinBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind resolving the binding class registered for this layout
        // id.
        return (LayoutDialogLuckyBagUnJoinBinding)bind(component, view, R.layout.layout_dialog_lucky_bag_un_join);
    }
}
