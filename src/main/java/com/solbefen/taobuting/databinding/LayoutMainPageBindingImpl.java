/*
 * Concrete binding for layout_main_page. It finds the sixteen id-bearing views once and keeps a
 * dirty flag, with no variables or expressions to apply. The constructor maps views into slots by
 * id, then reorders the slots into the base constructor's grouping by type. It also tags the root
 * and calls invalidateAll. executeBindings only clears the flag, and mDirtyFlags is touched only
 * inside synchronized(this).
 */
package com.solbefen.taobuting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.BR;

public class LayoutMainPageBindingImpl extends LayoutMainPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, and the sixteen ids take slots 1 to 16. frame_layout is
        // slot 1, and each tab takes three slots in a row (layout, image, text): MallHome 2 to 4,
        // MallTmm 5 to 7, MallTbt 8 to 10, Community 11 to 13 and My 14 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solbefen.taobuting.R.id.frame_layout, 1);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_tab_mall_home, 2);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_mall_home, 3);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_mall_home, 4);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_tab_mall_tmm, 5);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_mall_tmm, 6);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_mall_tmm, 7);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_tab_mall_tbt, 8);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_mall_tbt, 9);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_mall_tbt, 10);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_tab_community, 11);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_tab_community, 12);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_tab_community, 13);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_tab_my, 14);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_tab_my, 15);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_tab_my, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set at the start, so pending bindings are reported before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutMainPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 17 is the sixteen mapped slots plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutMainPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Picks slots out of layout order to match the base constructor. For example, the images
        // come from slots 3, 9, 6, 12 and 15 because imgMallTbt sorts before imgMallTmm. The
        // layouts come from 11, 2, 8, 5 and 14.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Sets the flag before scheduling executeBindings, so the scheduled pass finds work to do.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so every id is answered with true and the value is not
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so no change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; none of the sixteen views is touched.
            mDirtyFlags = 0;
        }
    }
}
