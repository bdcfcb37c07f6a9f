/*
 * Concrete binding for the live launch layout, which has a FrameLayout root and eleven views
 * located by id. The constructor fills all twelve slots in one tree walk and hands eleven of them
 * to the superclass in field order. It then clears the root tag, registers itself on the root and
 * schedules a first pass. Nothing is observed or bound, so the flag word only marks that a pass is
 * due, and executeBindings resets it.
 */
package com.solbefen.taobuting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.BR;

public class LayoutLiveLaunchNowBindingImpl extends LayoutLiveLaunchNowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of this list. For example, tx_video is slot 1 and feeds
        // the txVideo parameter, while fl_effect_board is slot 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solbefen.taobuting.R.id.tx_video, 1);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_title_bar, 2);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_cover, 3);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.edt_title, 4);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_close, 5);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_select_goods, 6);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_select_goods, 7);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_menu_beauty, 8);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_menu_more, 9);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_start_live, 10);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.fl_effect_board, 11);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Non-zero means a rebind is pending: invalidateAll sets it to 0x1 and executeBindings sets it
     * to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutLiveLaunchNowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutLiveLaunchNowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observers are registered. Views are picked by slot in
        // parameter order, so edtTitle takes slot 4 and imgCover takes slot 3.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.jalronex.library.view.RTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag removes the marker that was used to find it during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers the work to the next rebind pass instead of running executeBindings here.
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
        // Any variableId is accepted, and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so no change notification affects this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
