/*
 * Binds the goods-selection layout. The constructor maps the inflated tree into an array indexed
 * by the slots set up in the static block, hands the typed views to the parent and registers the
 * included title bar as a child binding. invalidateAll and title-bar change callbacks set bits in
 * mDirtyFlags, and requestRebind schedules executeBindings. executeBindings clears the bits and
 * forwards to the title bar. No expression writes to this layout's own views, so a pass only keeps
 * the child binding current.
 */
package com.solbefen.taobuting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.BR;
import com.solbefen.taobuting.R;

public class LayoutSelectGoodsManagerBindingImpl extends LayoutSelectGoodsManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root LinearLayout, 1 is the included title bar, and 2 and
        // 3 are the views with ids registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits directly in the root (slot 0), is stored at slot 1 and is inflated from
        // layout_title_bar_common.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar_common"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.txt_confirm, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSelectGoodsManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 passed to mapBindings must match the slot count in the static block, so adding a
        // view with an id means changing both.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSelectGoodsManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the included title bar, which appears as local field id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.telrilor.library.databinding.LayoutTitleBarCommonBinding) bindings[1]
            , (com.jalronex.library.view.RTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the mapping step used; setRootTag below then attaches this binding to the
        // root so bind can find it.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. The title bar is invalidated as well because its state
                // is not covered by this binding's flags.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so hasPendingBindings
        // reflects the whole layout.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding observes LiveData under the same
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.telrilor.library.databinding.LayoutTitleBarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.telrilor.library.databinding.LayoutTitleBarCommonBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Any property change in the title bar sets bit 0x1 and returns true, which asks the
            // base class to schedule a rebind; other ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before work starts, so a change arriving during
            // the pass sets fresh bits for another pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the title bar's pending bindings immediately, inside this pass.
        executeBindingsOn(titleBar);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
