/*
 * Holds typed references to the four views of layout_dialog_short_live_comment: a title TextView,
 * a close ImageView, a RecyclerView and a LinearLayout. The static inflate and bind overloads
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_dialog_short_live_comment. The data binding library constructs the concrete
 * subclass that fills the fields. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutDialogShortLiveCommentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgClose;
    @NonNull
    public final android.widget.LinearLayout llComment;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView txtTitle;

    /**
     * Stores the views passed by the subclass. The parameter order here, not the subclass's slot
     * order, decides which cast feeds which field.
     */
    protected LayoutDialogShortLiveCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgClose
        , android.widget.LinearLayout llComment
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.llComment = llComment;
        this.recyclerView = recyclerView;
        this.txtTitle = txtTitle;
    }

    /**
     * Uses the default component; root is the intended parent and attachToRoot decides whether the
     * view is added to it.
     */
    @NonNull
    public static LayoutDialogShortLiveCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDialogShortLiveCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutDialogShortLiveCommentBinding>inflateInternal(inflater, R.layout.layout_dialog_short_live_comment, root, attachToRoot, component);
    }

    /**
     * Parentless inflation: the view is not attached and gets no layout parameters from a
     * container.
     */
    @NonNull
    public static LayoutDialogShortLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDialogShortLiveCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutDialogShortLiveCommentBinding>inflateInternal(inflater, R.layout.layout_dialog_short_live_comment, null, false, component);
    }

    /**
     * Expects a view inflated from layout_dialog_short_live_comment, as the returned binding is
     * cast to this type.
     */
    public static LayoutDialogShortLiveCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDialogShortLiveCommentBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutDialogShortLiveCommentBinding)bind(component, view, R.layout.layout_dialog_short_live_comment);
    }
}
