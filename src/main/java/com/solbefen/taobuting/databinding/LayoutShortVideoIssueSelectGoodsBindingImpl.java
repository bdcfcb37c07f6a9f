/*
 * Fills the goods-picking binding's view fields. Nine view IDs map to slots 1 through 9, and the
 * runtime walks the inflated tree into a ten-slot array with the root LinearLayout at slot 0. The
 * constructor then passes each slot to the parent in field order. With no bound variables, the
 * single dirty bit only marks a requested rebind, and executeBindings clears it without updating
 * any view.
 */
package com.solbefen.taobuting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbefen.taobuting.R;

public class LayoutShortVideoIssueSelectGoodsBindingImpl extends LayoutShortVideoIssueSelectGoodsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers must agree with the casts in the private constructor. For example,
        // R.id.edt_search is slot 2, and bindings[2] becomes edtSearch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.edt_search, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.ll_select_goods, 4);
        sViewsWithIds.put(R.id.img_select_goods, 5);
        sViewsWithIds.put(R.id.txt_select_goods, 6);
        sViewsWithIds.put(R.id.txt_goods_price, 7);
        sViewsWithIds.put(R.id.txt_goods_price_share, 8);
        sViewsWithIds.put(R.id.txt_confirm, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutShortVideoIssueSelectGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus nine mapped IDs. The null sIncludes means no included
        // layouts are expanded.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutShortVideoIssueSelectGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's field order, so slots are read out of sequence (2, 1,
        // 5, 4, 3, 9, 7, 8, 6). The leading 0 registers no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.jalronex.library.view.RTextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // The root's plain marker tag is cleared. setRootTag then attaches this binding to the
        // root, so a later lookup on that view finds this instance.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs only after all views are stored, so the first scheduled pass works on a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only defined flag. requestRebind schedules executeBindings rather
                // than calling it now.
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
        // No variables exist for this layout, so any ID is accepted and the value is dropped.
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
            // Clearing the flag is the entire rebind here. Afterward, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
