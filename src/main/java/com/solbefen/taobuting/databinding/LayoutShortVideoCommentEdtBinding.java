/*
 * Gives typed access to the comment input layout, an EditText plus a send TextView. The binding is
 * built either by inflating R.layout.layout_short_video_comment_edt or by wrapping a view already
 * inflated from it. Each factory without a component argument supplies DataBindingUtil's default
 * component to its component overload. That overload hands the layout id to the data binding
 * library, whose concrete binding then passes the located views to the protected constructor.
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

public abstract class LayoutShortVideoCommentEdtBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtComment;
    @NonNull
    public final android.widget.TextView txtSend;

    /**
     * Views arrive already located in the inflated tree. Both fields are final, so each instance
     * stays tied to one inflated layout for its whole life.
     */
    protected LayoutShortVideoCommentEdtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edtComment
        , android.widget.TextView txtSend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtComment = edtComment;
        this.txtSend = txtSend;
    }

    @NonNull
    public static LayoutShortVideoCommentEdtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutShortVideoCommentEdtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutShortVideoCommentEdtBinding>inflateInternal(inflater, R.layout.layout_short_video_comment_edt, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutShortVideoCommentEdtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutShortVideoCommentEdtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutShortVideoCommentEdtBinding>inflateInternal(inflater, R.layout.layout_short_video_comment_edt, null, false, component);
    }

    /**
     * view is expected to be the root of a layout_short_video_comment_edt tree, and the library's
     * result is cast to this type.
     */
    public static LayoutShortVideoCommentEdtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutShortVideoCommentEdtBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutShortVideoCommentEdtBinding)bind(component, view, R.layout.layout_short_video_comment_edt);
    }
}
