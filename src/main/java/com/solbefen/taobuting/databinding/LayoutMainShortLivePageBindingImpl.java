/*
 * Concrete binding for layout_main_short_live_page. It finds the eight id-bearing views once and
 * tracks only a dirty flag, because the layout has no variables or expressions. The constructor
 * maps views into slots by id, reorders them into the base constructor's field order, tags the
 * root and calls invalidateAll. executeBindings just clears the flag, and mDirtyFlags is touched
 * only inside synchronized(this).
 */
package com.solbefen.taobuting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.BR;

public class LayoutMainShortLivePageBindingImpl extends LayoutMainShortLivePageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so the eight ids take slots 1 to 8. For example,
        // ll_title_bar is slot 1, img_add_short_video is slot 5 and view_pager2 is slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_title_bar, 1);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.indicator, 2);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_live, 3);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_live, 4);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_add_short_video, 5);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.view_live_shadow, 6);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.recycler_view_topic, 7);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.view_pager2, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set at the start, so hasPendingBindings is true before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutMainShortLivePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 9 is the eight mapped slots plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutMainShortLivePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into field order. For example, imgAddShortVideo is declared first but
        // comes from bindings[5], and indicator comes from bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.ctl.indicator.lib.MagicIndicator) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings after setting the flag, instead of running it inline.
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
        // Any id is answered with true and the value is dropped, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; the views are left as they are.
            mDirtyFlags = 0;
        }
    }
}
