/*
 * Fills the thirty-one view fields of LayoutMineBinding from a FrameLayout root that carries no
 * bound expressions. A static table pairs each view id with a slot from 1 to 31. mapBindings walks
 * the inflated tree once and fills a 32-entry array with the root at slot 0 and each identified
 * view at its slot. The private constructor then casts each slot to the field type the superclass
 * expects. After construction the binding only tracks a dirty flag: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.solbefen.taobuting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbefen.taobuting.R;

public class LayoutMineBindingImpl extends LayoutMineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A slot must be unique and below 32; two ids sharing a slot would leave one of the views
        // unreachable.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smart_refresh_layout, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.ll_user_info_bar, 3);
        sViewsWithIds.put(R.id.img_user_head, 4);
        sViewsWithIds.put(R.id.ll_user_info, 5);
        sViewsWithIds.put(R.id.txt_nickname, 6);
        sViewsWithIds.put(R.id.ll_edit_user, 7);
        sViewsWithIds.put(R.id.txt_user_id, 8);
        sViewsWithIds.put(R.id.ll_tst_id, 9);
        sViewsWithIds.put(R.id.txt_tst_id, 10);
        sViewsWithIds.put(R.id.img_my_qr_code, 11);
        sViewsWithIds.put(R.id.ll_coupon, 12);
        sViewsWithIds.put(R.id.txt_coupon_num, 13);
        sViewsWithIds.put(R.id.ll_goods_collection, 14);
        sViewsWithIds.put(R.id.txt_collect_num, 15);
        sViewsWithIds.put(R.id.ll_order_all, 16);
        sViewsWithIds.put(R.id.recycler_view_order, 17);
        sViewsWithIds.put(R.id.ll_my_live_info, 18);
        sViewsWithIds.put(R.id.img_live_top, 19);
        sViewsWithIds.put(R.id.txt_live_top_title, 20);
        sViewsWithIds.put(R.id.txt_live_top_desc, 21);
        sViewsWithIds.put(R.id.txt_live_start, 22);
        sViewsWithIds.put(R.id.llAllService, 23);
        sViewsWithIds.put(R.id.recycler_view_service, 24);
        sViewsWithIds.put(R.id.ll_title_bg, 25);
        sViewsWithIds.put(R.id.ll_title_bar, 26);
        sViewsWithIds.put(R.id.ll_setting, 27);
        sViewsWithIds.put(R.id.ll_message, 28);
        sViewsWithIds.put(R.id.ll_message_num, 29);
        sViewsWithIds.put(R.id.txt_message_num, 30);
        sViewsWithIds.put(R.id.img_live_subscribe, 31);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the root plus the 31 mapped ids; adding a view to the table means raising this
        // count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private LayoutMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // img_live_subscribe is slot 31 but the first argument, and smart_refresh_layout is slot 1
        // but the twenty-second argument. Each cast must match the view class in the layout, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[31]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[12]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[28]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[29]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.telrilor.library.view.scrollview.ScrollRecyclerview) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on the root so a later
        // bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass even though no expressions exist, so the pending state clears once it
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; before this call the field holds all ones, so the binding
                // already counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both the starting all-ones value and 0x1 report pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id and value without storing either.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
