/*
 * Concrete binding for layout_login_tst_code. It finds the layout's views once and keeps a dirty
 * flag, but has no variables or expressions to apply. The public constructor walks the tree
 * through mapBindings, using the id-to-slot table, and hands the slots to the base constructor.
 * invalidateAll then marks the binding dirty and requests a rebind, and executeBindings only
 * clears the flag. mDirtyFlags is read and written only inside synchronized(this).
 */
package com.solbefen.taobuting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.BR;

public class LayoutLoginTstCodeBindingImpl extends LayoutLoginTstCodeBinding  {

    /**
     * There are no include tags in this layout, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_back, 1);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.edt_tst_code, 2);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_phone_clear, 3);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.edt_pw, 4);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_pw_show, 5);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_service_select, 6);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_service, 7);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_policy, 8);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_login_pw, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * narrows the value to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutLoginTstCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 10 is the nine mapped slots plus slot 0 for the root. For example, the
        // view with id edt_pw lands at index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutLoginTstCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor's field order. For example, edtPw is
        // bindings[4], edtTstCode is bindings[2] and imgBack is bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.jalronex.library.view.RTextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on root so that a later
        // lookup from that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so the first pass is scheduled as soon as construction
        // ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline; the flag is set first so the
        // scheduled pass sees pending work.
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
        // The layout declares no variables, so any variableId is answered with true and the value
        // is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no outside change
        // can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, which makes hasPendingBindings false; no expressions are
            // written to the views.
            mDirtyFlags = 0;
        }
    }
}
