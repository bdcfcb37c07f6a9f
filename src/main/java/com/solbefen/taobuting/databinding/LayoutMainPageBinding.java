/*
 * Gives typed access to the sixteen views with ids in layout_main_page. These are one FrameLayout
 * plus five tab groups named MallHome, MallTmm, MallTbt, Community and My, and each group has a
 * LinearLayout, an ImageView and a TextView. Every inflate and bind overload passes
 * layout_main_page to a ViewDataBinding helper that returns the concrete subclass. That subclass
 * fills the final fields once, in the constructor. Selection state between the tabs is not kept
 * here, so the code holding the binding must manage it through these views.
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

public abstract class LayoutMainPageBinding extends ViewDataBinding {
    /**
     * The FrameLayout with id frame_layout. Nothing in this type fills it.
     */
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    /**
     * The image fields for the five tab groups. Each one pairs with the ll and txt fields of the
     * same suffix.
     */
    @NonNull
    public final android.widget.ImageView imgMallHome;
    @NonNull
    public final android.widget.ImageView imgMallTbt;
    @NonNull
    public final android.widget.ImageView imgMallTmm;
    @NonNull
    public final android.widget.ImageView imgTabCommunity;
    @NonNull
    public final android.widget.ImageView imgTabMy;
    /**
     * The LinearLayout fields for the five tab groups. Each one is the view with the ll_tab_ id of
     * that group.
     */
    @NonNull
    public final android.widget.LinearLayout llTabCommunity;
    @NonNull
    public final android.widget.LinearLayout llTabMallHome;
    @NonNull
    public final android.widget.LinearLayout llTabMallTbt;
    @NonNull
    public final android.widget.LinearLayout llTabMallTmm;
    @NonNull
    public final android.widget.LinearLayout llTabMy;
    /**
     * The text fields for the five tab groups, in the same suffix naming as the image fields.
     */
    @NonNull
    public final android.widget.TextView txtMallHome;
    @NonNull
    public final android.widget.TextView txtMallTbt;
    @NonNull
    public final android.widget.TextView txtMallTmm;
    @NonNull
    public final android.widget.TextView txtTabCommunity;
    @NonNull
    public final android.widget.TextView txtTabMy;

    /**
     * The sixteen views arrive in field declaration order: frameLayout, then the five images, five
     * layouts and five texts, each set sorted by name. A subclass must pass its slots in exactly
     * that order.
     */
    protected LayoutMainPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , android.widget.ImageView imgMallHome
        , android.widget.ImageView imgMallTbt
        , android.widget.ImageView imgMallTmm
        , android.widget.ImageView imgTabCommunity
        , android.widget.ImageView imgTabMy
        , android.widget.LinearLayout llTabCommunity
        , android.widget.LinearLayout llTabMallHome
        , android.widget.LinearLayout llTabMallTbt
        , android.widget.LinearLayout llTabMallTmm
        , android.widget.LinearLayout llTabMy
        , android.widget.TextView txtMallHome
        , android.widget.TextView txtMallTbt
        , android.widget.TextView txtMallTmm
        , android.widget.TextView txtTabCommunity
        , android.widget.TextView txtTabMy
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imgMallHome = imgMallHome;
        this.imgMallTbt = imgMallTbt;
        this.imgMallTmm = imgMallTmm;
        this.imgTabCommunity = imgTabCommunity;
        this.imgTabMy = imgTabMy;
        this.llTabCommunity = llTabCommunity;
        this.llTabMallHome = llTabMallHome;
        this.llTabMallTbt = llTabMallTbt;
        this.llTabMallTmm = llTabMallTmm;
        this.llTabMy = llTabMy;
        this.txtMallHome = txtMallHome;
        this.txtMallTbt = txtMallTbt;
        this.txtMallTmm = txtMallTmm;
        this.txtTabCommunity = txtTabCommunity;
        this.txtTabMy = txtTabMy;
    }

    /**
     * Uses the default component. With attachToRoot true the new tree is added to root.
     */
    @NonNull
    public static LayoutMainPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMainPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMainPageBinding>inflateInternal(inflater, R.layout.layout_main_page, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach the returned root.
     */
    @NonNull
    public static LayoutMainPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMainPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutMainPageBinding>inflateInternal(inflater, R.layout.layout_main_page, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from layout_main_page, because the lookup is by
     * that layout id.
     */
    public static LayoutMainPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMainPageBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutMainPageBinding)bind(component, view, R.layout.layout_main_page);
    }
}
