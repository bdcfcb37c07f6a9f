/*
 * Concrete title-bar binding. The static sViewsWithIds table maps each of five child view ids to a
 * slot in the array that mapBindings fills, with slot 0 for the root. The private constructor
 * casts each slot to its field. No variables or observed fields exist, so binding work reduces to
 * setting and clearing mDirtyFlags.
 */
package com.telrilor.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrilor.library.BR;

public class LayoutTitleBarCommon2BindingImpl extends LayoutTitleBarCommon2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 5; mapBindings is asked for 6 slots so index 0 stays for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telrilor.library.R.id.title_bar_back, 1);
        sViewsWithIds.put(com.telrilor.library.R.id.img_back, 2);
        sViewsWithIds.put(com.telrilor.library.R.id.txt_title, 3);
        sViewsWithIds.put(com.telrilor.library.R.id.title_bar_right, 4);
        sViewsWithIds.put(com.telrilor.library.R.id.txt_right, 5);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutTitleBarCommon2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutTitleBarCommon2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must match the table above: txt_title is put at 3, so bindings[3] becomes
        // txtTitle, and img_back at 2 becomes imgBack.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's tag before setRootTag records this binding on root.
        this.rlTitleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the single dirty bit and schedules a rebind; executeBindings later resets the flags to
     * 0.
     */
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
