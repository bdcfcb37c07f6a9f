/*
 * Gives typed access to the nine views with ids in layout_login_tst_code, and ways to get a
 * binding for it. The inflate overloads build a new view tree from the layout resource, while bind
 * wraps a tree that already exists. Every path ends in a ViewDataBinding helper that is handed
 * R.layout.layout_login_tst_code and returns the concrete subclass. That subclass fills the final
 * view fields once, through the protected constructor, and they never change after that.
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

public abstract class LayoutLoginTstCodeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtPw;
    @NonNull
    public final android.widget.EditText edtTstCode;
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.ImageView imgPhoneClear;
    @NonNull
    public final android.widget.ImageView imgPwShow;
    @NonNull
    public final android.widget.ImageView imgServiceSelect;
    /**
     * Uses a custom text view type rather than a platform TextView, so code that casts or styles
     * it must use that type.
     */
    @NonNull
    public final com.jalronex.library.view.RTextView txtLoginPw;
    @NonNull
    public final android.widget.TextView txtPolicy;
    @NonNull
    public final android.widget.TextView txtService;

    /**
     * The views arrive in field declaration order (alphabetical by name), not layout order, so a
     * subclass must pass its slots in exactly this order. _localFieldCount is the number of
     * observable fields the subclass watches.
     */
    protected LayoutLoginTstCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edtPw
        , android.widget.EditText edtTstCode
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgPhoneClear
        , android.widget.ImageView imgPwShow
        , android.widget.ImageView imgServiceSelect
        , com.jalronex.library.view.RTextView txtLoginPw
        , android.widget.TextView txtPolicy
        , android.widget.TextView txtService
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtPw = edtPw;
        this.edtTstCode = edtTstCode;
        this.imgBack = imgBack;
        this.imgPhoneClear = imgPhoneClear;
        this.imgPwShow = imgPwShow;
        this.imgServiceSelect = imgServiceSelect;
        this.txtLoginPw = txtLoginPw;
        this.txtPolicy = txtPolicy;
        this.txtService = txtService;
    }

    /**
     * Uses the default component from DataBindingUtil. With attachToRoot true the new tree is
     * added to root; with a non-null root the layout's root attributes are resolved against it.
     */
    @NonNull
    public static LayoutLoginTstCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed through untouched to inflateInternal, together with this layout's
     * id.
     */
    @NonNull
    @Deprecated
    public static LayoutLoginTstCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLoginTstCodeBinding>inflateInternal(inflater, R.layout.layout_login_tst_code, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    @NonNull
    public static LayoutLoginTstCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLoginTstCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutLoginTstCodeBinding>inflateInternal(inflater, R.layout.layout_login_tst_code, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from layout_login_tst_code, because the binding
     * is looked up by that layout id.
     */
    public static LayoutLoginTstCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLoginTstCodeBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLoginTstCodeBinding)bind(component, view, R.layout.layout_login_tst_code);
    }
}
