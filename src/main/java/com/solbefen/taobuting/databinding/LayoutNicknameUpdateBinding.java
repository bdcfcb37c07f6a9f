/*
 * Gives typed access to the views of R.layout.layout_nickname_update: an EditText, an ImageView
 * and an included title bar binding. The inflate overloads create a new tree from that layout, and
 * bind wraps one that is already inflated. The overloads without a component argument hand
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding's
 * inflateInternal or bind. The protected constructor stores the views found by a concrete subclass
 * in the public final fields.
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

public abstract class LayoutNicknameUpdateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtNickName;
    @NonNull
    public final android.widget.ImageView imgClear;
    @NonNull
    public final com.telrilor.library.databinding.LayoutTitleBarCommonBinding titleBar;

    /**
     * The three views arrive already cast, in the order the fields are declared.
     */
    protected LayoutNicknameUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edtNickName
        , android.widget.ImageView imgClear
        , com.telrilor.library.databinding.LayoutTitleBarCommonBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtNickName = edtNickName;
        this.imgClear = imgClear;
        this.titleBar = titleBar;
    }

    @NonNull
    public static LayoutNicknameUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutNicknameUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutNicknameUpdateBinding>inflateInternal(inflater, R.layout.layout_nickname_update, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutNicknameUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutNicknameUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutNicknameUpdateBinding>inflateInternal(inflater, R.layout.layout_nickname_update, null, false, component);
    }

    public static LayoutNicknameUpdateBinding bind(@NonNull View view) {
        // Uses the default component; the view must have come from layout_nickname_update.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNicknameUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // A narrowing cast of the library's ViewDataBinding result.
        return (LayoutNicknameUpdateBinding)bind(component, view, R.layout.layout_nickname_update);
    }
}
