/*
 * Gives typed access to three views of the layout_dialog_lucky_bag_not_reawrd layout: a close
 * image, the txtKnow text and the txtRewardPeople text. Callers obtain an instance by inflating
 * the layout through one of the static inflate overloads, or by binding an existing view with
 * bind. Each overload passes R.layout.layout_dialog_lucky_bag_not_reawrd to a ViewDataBinding
 * helper, and the forms without a component argument fill in DataBindingUtil's default component.
 * The views themselves are located by the subclass and handed to the protected constructor.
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

public abstract class LayoutDialogLuckyBagNotReawrdBinding extends ViewDataBinding {
    /**
     * Final and set only in the constructor. Callers typically attach listeners or text to these
     * views directly, since the binding sets none itself.
     */
    @NonNull
    public final android.widget.ImageView imgClose;
    @NonNull
    public final android.widget.TextView txtKnow;
    @NonNull
    public final android.widget.TextView txtRewardPeople;

    /**
     * The order of the view parameters here fixes the order in which the subclass must pass its
     * casts. Swapping two TextView arguments would still compile but would put the wrong view in
     * each field.
     */
    protected LayoutDialogLuckyBagNotReawrdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgClose
        , android.widget.TextView txtKnow
        , android.widget.TextView txtRewardPeople
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.txtKnow = txtKnow;
        this.txtRewardPeople = txtRewardPeople;
    }

    /**
     * Convenience form that supplies DataBindingUtil's default component to the four-argument
     * inflate.
     */
    @NonNull
    public static LayoutDialogLuckyBagNotReawrdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Root and attachToRoot follow LayoutInflater semantics: with attachToRoot false, root only
     * supplies layout params and the tree is not added to it.
     */
    @NonNull
    @Deprecated
    public static LayoutDialogLuckyBagNotReawrdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutDialogLuckyBagNotReawrdBinding>inflateInternal(inflater, R.layout.layout_dialog_lucky_bag_not_reawrd, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDialogLuckyBagNotReawrdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached and without a parent, as dialogs commonly need. The returned binding's
     * root must be placed by the caller.
     */
    @NonNull
    @Deprecated
    public static LayoutDialogLuckyBagNotReawrdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutDialogLuckyBagNotReawrdBinding>inflateInternal(inflater, R.layout.layout_dialog_lucky_bag_not_reawrd, null, false, component);
    }

    /**
     * Use this form when the layout was inflated elsewhere and only the binding is wanted.
     */
    public static LayoutDialogLuckyBagNotReawrdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDialogLuckyBagNotReawrdBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutDialogLuckyBagNotReawrdBinding)bind(component, view, R.layout.layout_dialog_lucky_bag_not_reawrd);
    }
}
