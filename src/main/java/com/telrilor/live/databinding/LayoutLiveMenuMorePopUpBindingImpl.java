/*
 * Builds the menu-more binding from an inflated root: mapBindings fills a seven-slot array using
 * the ids in sViewsWithIds, and the private constructor casts six slots into the parent's fields
 * and keeps slot 0 as the root. No variable or observable field is bound, so the class tracks only
 * mDirtyFlags, under a lock on itself, and a bind pass just resets it.
 */
package com.telrilor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrilor.live.BR;

public class LayoutLiveMenuMorePopUpBindingImpl extends LayoutLiveMenuMorePopUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers: ll_more_mirror 1, img_mirror 2, ll_more_turnover 3, ll_more_hd 4,
        // ll_more_bitrate 5, ll_more_un_words 6; slot 0 stays for the root.
        sViewsWithIds.put(com.telrilor.live.R.id.ll_more_mirror, 1);
        sViewsWithIds.put(com.telrilor.live.R.id.img_mirror, 2);
        sViewsWithIds.put(com.telrilor.live.R.id.ll_more_turnover, 3);
        sViewsWithIds.put(com.telrilor.live.R.id.ll_more_hd, 4);
        sViewsWithIds.put(com.telrilor.live.R.id.ll_more_bitrate, 5);
        sViewsWithIds.put(com.telrilor.live.R.id.ll_more_un_words, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutLiveMenuMorePopUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the root plus six ids; it must exceed the largest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutLiveMenuMorePopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in parent order, 2, 5, 4, 1, 3, 6; only slot 2 is an ImageView, so a wrong
        // index among the five LinearLayouts would compile and run yet wire a field to another
        // row.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
