/*
 * Finds the account screen's views in an inflated tree and drives rebinding for the screen and its
 * included title bar. The static tables put the include in slot 1 and nine ids in slots 2 to 10 of
 * an eleven-slot array; slot 0 is the root LinearLayout. The layout has no expressions, so its
 * dirty bits only record an invalidation or a title bar change. executeBindings clears them and
 * runs the title bar's bindings. Invalidation, the pending check and the lifecycle owner are each
 * passed on to the title bar.
 */
package com.solbefen.taobuting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.BR;

public class LayoutMyAccountBindingImpl extends LayoutMyAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 matches the slot count given to mapBindings. The include inside the root view (slot
        // 0) is placed in slot 1 as a layout_title_bar_common binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"layout_title_bar_common"},
            new int[] {1},
            new int[] {com.telrilor.library.R.layout.layout_title_bar_common});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets the slot the constructor reads. For example, smart_refresh_layout in slot 2
        // becomes the SmartRefreshLayout argument, and txt_phone in slot 10 becomes txtPhone.
        sViewsWithIds.put(com.solbefen.taobuting.R.id.smart_refresh_layout, 2);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_user_head, 3);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_user_head, 4);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_nickname, 5);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_nickname, 6);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_sex, 7);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_sex, 8);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_phone, 9);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_phone, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 is set by a title bar change and bit 0x2 by invalidateAll. Starting at all ones
     * keeps the binding pending until the constructor resets it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutMyAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutMyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 local field, the title bar, which matches case 0 in onFieldChange. Views are
        // taken from slots in the parent's parameter order, so bindings[4], img_user_head, comes
        // first.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (com.telrilor.library.databinding.LayoutTitleBarCommonBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the title bar binding before the first invalidation.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed, so a pending 0x1 is replaced by 0x2.
                // Either bit makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the title bar too, so both bindings are rebound on the next pass.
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
        // This binding's own flags are clear here, but the included title bar may still have work
        // pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables. Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title bar the same owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only local field; any other id falls through to false.
                return onChangeTitleBar((com.telrilor.library.databinding.LayoutTitleBarCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(com.telrilor.library.databinding.LayoutTitleBarCommonBinding TitleBar, int fieldId) {
        // Only BR._all counts. It sets bit 0x1 and returns true to ask for a rebind; any other
        // field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before the title bar runs, so a change that arrives
        // during the pass sets a new bit instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included title bar's pending bindings within this pass.
        executeBindingsOn(titleBar);
    }
}
