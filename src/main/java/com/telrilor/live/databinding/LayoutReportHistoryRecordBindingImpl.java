/*
 * Concrete binding for the report-history layout, built from static tables that tell mapBindings
 * how to fill a four-slot view array. Slot 0 is the root LinearLayout, slot 1 the included title
 * bar binding, and slots 2 and 3 the refresh layout and recycler found by id. The layout declares
 * no variables, so the binding work is a dirty bitmask plus forwarding invalidation, lifecycle
 * owner and execution to the nested title-bar binding.
 */
package com.telrilor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrilor.live.BR;

public class LayoutReportHistoryRecordBindingImpl extends LayoutReportHistoryRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 4 matches the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under slot 0 (the root), is tagged layout_title_bar_common, is stored
        // in slot 1, and uses the library module's layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar_common"},
            new int[] {1},
            new int[] {com.telrilor.library.R.layout.layout_title_bar_common});
        // Views located by id rather than by binding tag: smart_refresh_layout goes to slot 2 and
        // recycler_view to slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telrilor.live.R.id.smart_refresh_layout, 2);
        sViewsWithIds.put(com.telrilor.live.R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutReportHistoryRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root once and returns the filled array consumed by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutReportHistoryRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the title bar, which is the case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (com.telrilor.library.databinding.LayoutTitleBarCommonBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag on the root view once mapping is done; setRootTag then records
        // this binding on root.
        this.mboundView0.setTag(null);
        // Registers the title bar as a contained binding so its changes are routed back through
        // onFieldChange.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for this layout as a whole; bit 0x1 is set separately by
                // onChangeTitleBar.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, otherwise its own first pass would not be
        // scheduled from here.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or if the title bar still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored; true is returned whatever
        // variableId is.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title bar observes the same lifecycle as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar registered in the constructor; any other id
                // reports no change.
                return onChangeTitleBar((com.telrilor.library.databinding.LayoutTitleBarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.telrilor.library.databinding.LayoutTitleBarCommonBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) marks the title bar dirty; a single-property change
        // returns false.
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
            // Flags are cleared under the lock before work so a change arriving mid-pass sets
            // fresh bits; the title bar then runs its own pending bindings.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(titleBar);
    }
}
