/*
 * Concrete binding for the search-page layout. A nine-entry id table lets mapBindings place each
 * id-tagged view in its own array slot, and those views are cast into the base fields around a
 * LinearLayout root. One dirty flag under this object's lock shows whether a rebind is pending. No
 * bound values reach the views, so a rebind only clears the flag.
 */
package com.solbefen.taobuting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.BR;

public class LayoutLiveSearchPageBindingImpl extends LayoutLiveSearchPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 follow this table, and slot 0 is the root. For example, indicator is 8 and
        // view_pager2 is 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_back, 1);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.edt_search, 2);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_clear, 3);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_search, 4);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_history, 5);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_delete_history, 6);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.layout_float, 7);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.indicator, 8);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.view_pager2, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set at first. invalidateAll in the constructor sets the value to 1, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutLiveSearchPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutLiveSearchPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order, not the table order. edt_search comes
        // first from slot 2, and img_back second from slot 1. A view whose type differs from its
        // cast here fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.ctl.indicator.lib.MagicIndicator) bindings[8]
            , (com.qmuiteam.qmui.widget.QMUIFloatLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared first, and then setRootTag attaches this binding to the
        // root so the library can find it from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requests a pass that will call executeBindings, so hasPendingBindings stays true until
        // then.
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
        // Returns true for any id and stores nothing, since executeBindings reads no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no views to update. Resetting from 1 to 0 makes hasPendingBindings false
            // until the next invalidate.
            mDirtyFlags = 0;
        }
    }
}
