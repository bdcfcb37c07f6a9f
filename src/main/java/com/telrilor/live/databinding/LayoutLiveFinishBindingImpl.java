/*
 * Concrete binding for the live finish layout. It finds the thirteen views that have ids, plus the
 * root LinearLayout, in one pass at construction, and hands them to the parent class in its
 * parameter order. There are no variables or expressions, so the only state is a dirty flag.
 * invalidateAll sets the flag and schedules a rebind, and executeBindings clears it without
 * writing to any view.
 */
package com.telrilor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrilor.live.BR;

public class LayoutLiveFinishBindingImpl extends LayoutLiveFinishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of the ids here: img_user_bg is slot 1 and recycler_view is slot
        // 13, while slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telrilor.live.R.id.img_user_bg, 1);
        sViewsWithIds.put(com.telrilor.live.R.id.ll_title, 2);
        sViewsWithIds.put(com.telrilor.live.R.id.fl_title, 3);
        sViewsWithIds.put(com.telrilor.live.R.id.img_close, 4);
        sViewsWithIds.put(com.telrilor.live.R.id.img_more, 5);
        sViewsWithIds.put(com.telrilor.live.R.id.ll_user_info, 6);
        sViewsWithIds.put(com.telrilor.live.R.id.img_user_head, 7);
        sViewsWithIds.put(com.telrilor.live.R.id.txt_user_name, 8);
        sViewsWithIds.put(com.telrilor.live.R.id.txt_live_time, 9);
        sViewsWithIds.put(com.telrilor.live.R.id.txt_watch_num, 10);
        sViewsWithIds.put(com.telrilor.live.R.id.txt_like_num, 11);
        sViewsWithIds.put(com.telrilor.live.R.id.txt_goods_num, 12);
        sViewsWithIds.put(com.telrilor.live.R.id.recycler_view, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set, but the constructor's invalidateAll immediately replaces this with
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutLiveFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 14 slots: the root plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutLiveFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects, in the parent's parameter order; for
        // example, flTitle comes from slot 3 and txtWatchNum from slot 10.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view so it can
        // be found from that view.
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
            // Reports pending work whenever a flag is set, checked under the same lock that
            // invalidateAll and executeBindings use.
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
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, because the layout has nothing to bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
