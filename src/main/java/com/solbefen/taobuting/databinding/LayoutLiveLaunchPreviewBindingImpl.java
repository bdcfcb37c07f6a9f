/*
 * Concrete binding for the live preview form layout, a FrameLayout root with eleven views found by
 * id. The constructor fills twelve slots in one walk and passes eleven to the superclass in field
 * order. It then clears the root tag, registers itself on the root and schedules the first pass.
 * No fields are observed and no values are set, so the flag word only tracks whether a pass is
 * due.
 */
package com.solbefen.taobuting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.BR;

public class LayoutLiveLaunchPreviewBindingImpl extends LayoutLiveLaunchPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow this list, from img_close at 1 through txt_submit at 11; slot 0 is the
        // root, so 12 slots are requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_close, 1);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_cover, 2);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.edt_title, 3);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_content_num, 4);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_select_day, 5);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_day, 6);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_select_time, 7);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_time, 8);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_select_goods, 9);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_select_goods, 10);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_submit, 11);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Stays all ones until the constructor's invalidateAll sets it to 0x1. executeBindings returns
     * it to 0, which hasPendingBindings reads as idle.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutLiveLaunchPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutLiveLaunchPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: edtTitle is the first argument but comes from
        // slot 3, and txtTime, the last argument, comes from slot 8.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.jalronex.library.view.RTextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the scheduled pass never sees a partly built
        // binding.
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
        // Any id is accepted, and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields means nothing is observed here, so every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
