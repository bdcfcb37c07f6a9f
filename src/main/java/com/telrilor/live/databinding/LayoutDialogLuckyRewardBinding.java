/*
 * Gives typed access to five views of the layout_dialog_lucky_reward layout: the close and goods
 * images and the address, name and reward-people texts. Callers create the binding either by
 * inflating R.layout.layout_dialog_lucky_reward through one of the inflate overloads, or by
 * attaching to an existing view with bind. The overloads without a component argument all route to
 * a version that takes an explicit component, passing DataBindingUtil's default one. The subclass
 * locates each view and passes it into the protected constructor, which only stores the
 * references.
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

public abstract class LayoutDialogLuckyRewardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgClose;
    /**
     * Like the other fields, this is final and set once. Image content such as the goods picture
     * is left to callers, as no method in the binding sets it.
     */
    @NonNull
    public final android.widget.ImageView imgGoods;
    @NonNull
    public final android.widget.TextView txtAddress;
    @NonNull
    public final android.widget.TextView txtName;
    @NonNull
    public final android.widget.TextView txtRewardPeople;

    /**
     * Parameter order is imgClose, imgGoods, txtAddress, txtName, txtRewardPeople. The subclass
     * passes its slots to match this list, and swapping two arguments of the same type would
     * compile but misassign the views.
     */
    protected LayoutDialogLuckyRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgClose
        , android.widget.ImageView imgGoods
        , android.widget.TextView txtAddress
        , android.widget.TextView txtName
        , android.widget.TextView txtRewardPeople
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.imgGoods = imgGoods;
        this.txtAddress = txtAddress;
        this.txtName = txtName;
        this.txtRewardPeople = txtRewardPeople;
    }

    /**
     * Supplies DataBindingUtil's default component and forwards to the four-argument overload.
     */
    @NonNull
    public static LayoutDialogLuckyRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the tree is added to root; with false, root only shapes the layout
     * params. The component argument is passed on as given.
     */
    @NonNull
    @Deprecated
    public static LayoutDialogLuckyRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutDialogLuckyRewardBinding>inflateInternal(inflater, R.layout.layout_dialog_lucky_reward, root, attachToRoot, component);
    }

    /**
     * No parent and no attachment: the caller places the returned root view itself.
     */
    @NonNull
    public static LayoutDialogLuckyRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDialogLuckyRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument overload with root null and attachToRoot false.
        return ViewDataBinding.<LayoutDialogLuckyRewardBinding>inflateInternal(inflater, R.layout.layout_dialog_lucky_reward, null, false, component);
    }

    /**
     * Attaches to a view tree that already holds this layout rather than inflating a new one.
     */
    public static LayoutDialogLuckyRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the base bind result to this type; the base looks the class up by
     * R.layout.layout_dialog_lucky_reward.
     */
    @Deprecated
    public static LayoutDialogLuckyRewardBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutDialogLuckyRewardBinding)bind(component, view, R.layout.layout_dialog_lucky_reward);
    }
}
