/*
 * Holds typed references to the layout_community_topic views: an ImageView, two TextViews, an
 * RTextView, a RecyclerView inside a SmartRefreshLayout, and the binding of an included title bar.
 * Static inflate and bind overloads construct or look up the binding for
 * R.layout.layout_community_topic through ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). All fields are final and set once in the constructor.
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

public abstract class LayoutCommunityTopicBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgTopic;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    /**
     * This is the included layout's binding object, not a View. Its views are reached through its
     * own fields, and its rebinds run as part of this binding's.
     */
    @NonNull
    public final com.telrilor.library.databinding.LayoutTitleBarCommonBinding titleBar;
    @NonNull
    public final com.jalronex.library.view.RTextView txtAddShortVideo;
    @NonNull
    public final android.widget.TextView txtTopicContent;
    @NonNull
    public final android.widget.TextView txtTopicTitle;

    /**
     * Assigns the seven references unchanged. The arguments arrive in alphabetical field order,
     * not in the subclass's slot order, so each cast there must match the right parameter.
     */
    protected LayoutCommunityTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgTopic
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout
        , com.telrilor.library.databinding.LayoutTitleBarCommonBinding titleBar
        , com.jalronex.library.view.RTextView txtAddShortVideo
        , android.widget.TextView txtTopicContent
        , android.widget.TextView txtTopicTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgTopic = imgTopic;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBar = titleBar;
        this.txtAddShortVideo = txtAddShortVideo;
        this.txtTopicContent = txtTopicContent;
        this.txtTopicTitle = txtTopicTitle;
    }

    /**
     * The default-component form; with attachToRoot false the view is returned detached and root
     * only provides layout parameters.
     */
    @NonNull
    public static LayoutCommunityTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflate overloads converge here or on the two-argument deprecated form, both passing the
     * same layout id.
     */
    @NonNull
    @Deprecated
    public static LayoutCommunityTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCommunityTopicBinding>inflateInternal(inflater, R.layout.layout_community_topic, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached and has no container layout
     * parameters.
     */
    @NonNull
    public static LayoutCommunityTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCommunityTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutCommunityTopicBinding>inflateInternal(inflater, R.layout.layout_community_topic, null, false, component);
    }

    /**
     * Valid only for a view inflated from layout_community_topic, since the result is cast to this
     * type.
     */
    public static LayoutCommunityTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCommunityTopicBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutCommunityTopicBinding)bind(component, view, R.layout.layout_community_topic);
    }
}
