/*
 * Connects the LinearLayout root of the follow-list tree to the parent's typed fields: slot 1
 * holds the included title bar binding, slot 2 the SmartRefreshLayout and slot 3 the RecyclerView.
 * mapBindings builds these four slots from sIncludes and sViewsWithIds, and the private
 * constructor casts them by index. A single dirty mask is kept; invalidateAll and onChangeTitleBar
 * set it and executeBindings zeroes it, always inside synchronized(this). No view values are
 * written here, so invalidation, pending checks, the lifecycle owner and rebinding are each passed
 * on to the title bar binding as well.
 */
package com.solbefen.taobuting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.BR;

public class LayoutMyFollowListBindingImpl extends LayoutMyFollowListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized 4 to match mapBindings; the entry keyed 0 says the include lies
        // inside the root view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_title_bar_common"},
            new int[] {1},
            new int[] {com.telrilor.library.R.layout.layout_title_bar_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solbefen.taobuting.R.id.smart_refresh_layout, 2);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.recycler_view, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutMyFollowListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMyFollowListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (com.telrilor.library.databinding.LayoutTitleBarCommonBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding bit; the title bar's change bit is 0x1.
                mDirtyFlags = 0x2L;
        }
        // This runs after the own flag is set and before requestRebind, so the scheduled pass
        // finds both bindings dirty.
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
        // Checked only when this binding's own mask is zero.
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
        // Only a whole-object change of the title bar marks 0x1; any other field id leaves the
        // mask alone and returns false.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
