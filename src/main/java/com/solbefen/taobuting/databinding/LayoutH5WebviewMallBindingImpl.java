/*
 * Binds a page layout made of a refresh layout around a web view, an error panel with back and
 * refresh-now controls, and an included title bar. The constructor gathers all views into slots,
 * hands them to the superclass and links the title bar binding as a child. Dirty state lives in
 * one flag word guarded by this object's lock. Construction, invalidateAll or a whole-object title
 * bar change marks it, and executeBindings clears it and then runs the title bar's pending
 * bindings. Invalidation and the lifecycle owner are forwarded to the title bar, and
 * hasPendingBindings is true while either side has work.
 */
package com.solbefen.taobuting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.BR;

public class LayoutH5WebviewMallBindingImpl extends LayoutH5WebviewMallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 is llTitleBar, 2 holds the included title bar's binding,
        // and 3 to 7 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The view in slot 1 hosts one include of layout_title_bar_common, and its binding is
        // placed in slot 2.
        sIncludes.setIncludes(1,
            new String[] {"layout_title_bar_common"},
            new int[] {2},
            new int[] {com.telrilor.library.R.layout.layout_title_bar_common});
        // Maps resource ids to the slots where mapBindings stores the views found by id; for
        // example, bridge_web_view goes to slot 4 and is cast to ProgressBridgeView in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solbefen.taobuting.R.id.refresh_layout, 3);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.bridge_web_view, 4);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.error_layout, 5);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.back_img_error, 6);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.refresh_now_text, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A title bar change sets bit 0x1 and invalidateAll sets 0x2. The all-ones start value lasts
     * only until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutH5WebviewMallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutH5WebviewMallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the title bar binding, which
        // matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (com.solbefen.taobuting.base.view.ProgressBridgeView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.telrilor.library.databinding.LayoutTitleBarCommonBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the layout markers that were used to locate these views during
        // mapping.
        this.mboundView0.setTag(null);
        this.llTitleBar.setTag(null);
        // Makes this binding the container of the title bar binding, so the child's rebind
        // requests are passed up to this parent.
        setContainedBinding(this.titleBar);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, so every field above is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 becomes 0x2. Either value is
                // non-zero and still counts as pending.
                mDirtyFlags = 0x2L;
        }
        // The included title bar is invalidated too, so both bindings redo their work on the next
        // pass.
        titleBar.invalidateAll();
        // Schedules executeBindings for a later pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock first, and the child is asked only when this
            // binding has nothing pending.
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
        // The value is not stored, and true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included title bar tied to the same lifecycle as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar binding, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.telrilor.library.databinding.LayoutTitleBarCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(com.telrilor.library.databinding.LayoutTitleBarCommonBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty. A single-field id returns
        // false and sets nothing.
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
            // Flags are cleared under the lock before the work runs, so a change that arrives
            // during the pass sets bits that survive it.
            mDirtyFlags = 0;
        }
        // This layout sets no values of its own, so the pass consists of running the title bar's
        // pending bindings.
        executeBindingsOn(titleBar);
    }
}
