/*
 * Builds the view binding for the short-video publishing layout. A static table assigns 33 view
 * IDs to slots 1 through 33. The constructor has the data binding runtime walk the inflated tree
 * into a 34-slot array, with the root at slot 0, and passes each slot, cast to its widget type, to
 * the parent binding's fields. The layout declares no bound variables, so the single dirty bit
 * only records that a rebind was requested. executeBindings clears that bit without touching any
 * view, and hasPendingBindings reports true until it does.
 */
package com.solbefen.taobuting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbefen.taobuting.R;

public class LayoutShortVideoIssueBindingImpl extends LayoutShortVideoIssueBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a layout view ID with the array slot that view is placed in. These
        // numbers must agree with the indices read in the private constructor. For example,
        // R.id.edt_content is slot 16, and bindings[16] is passed as the first EditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.ll_title_video, 2);
        sViewsWithIds.put(R.id.txt_title_video, 3);
        sViewsWithIds.put(R.id.line_title_video, 4);
        sViewsWithIds.put(R.id.ll_title_pic, 5);
        sViewsWithIds.put(R.id.txt_title_pic, 6);
        sViewsWithIds.put(R.id.line_title_pic, 7);
        sViewsWithIds.put(R.id.ll_video_type, 8);
        sViewsWithIds.put(R.id.ll_add_video, 9);
        sViewsWithIds.put(R.id.img_add_video, 10);
        sViewsWithIds.put(R.id.fl_video_change, 11);
        sViewsWithIds.put(R.id.txt_review_video, 12);
        sViewsWithIds.put(R.id.ll_add_pic, 13);
        sViewsWithIds.put(R.id.img_add_pic, 14);
        sViewsWithIds.put(R.id.txt_video_piv_change, 15);
        sViewsWithIds.put(R.id.edt_content, 16);
        sViewsWithIds.put(R.id.ll_picture_type, 17);
        sViewsWithIds.put(R.id.recycler_view_pic, 18);
        sViewsWithIds.put(R.id.edt_pic_title, 19);
        sViewsWithIds.put(R.id.edt_pic_content, 20);
        sViewsWithIds.put(R.id.ll_add_topic, 21);
        sViewsWithIds.put(R.id.txt_topic_title, 22);
        sViewsWithIds.put(R.id.ll_select_type, 23);
        sViewsWithIds.put(R.id.txt_select_type, 24);
        sViewsWithIds.put(R.id.ll_select_goods, 25);
        sViewsWithIds.put(R.id.txt_select_goods, 26);
        sViewsWithIds.put(R.id.ll_goods, 27);
        sViewsWithIds.put(R.id.img_goods, 28);
        sViewsWithIds.put(R.id.txt_goods_title, 29);
        sViewsWithIds.put(R.id.txt_goods_price, 30);
        sViewsWithIds.put(R.id.txt_goods_price_share, 31);
        sViewsWithIds.put(R.id.img_goods_delete, 32);
        sViewsWithIds.put(R.id.txt_confirm, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutShortVideoIssueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 34: slot 0 for the root plus the 33 mapped IDs. A null sIncludes means
        // no included layouts are expanded during the walk.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private LayoutShortVideoIssueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 registers no observable local fields, which is why onFieldChange never has
        // anything to handle. The arguments follow the parent's parameter order, not slot order,
        // so each cast must match the widget found at that slot.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[19]
            , (android.widget.FrameLayout) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[7]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[13]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[21]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[9]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.jalronex.library.view.RTextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (com.jalronex.library.view.RTextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (com.jalronex.library.view.RTextView) bindings[15]
            );
        // Slot 0 is the layout's root LinearLayout. Its plain tag holds the layout marker the
        // binding runtime used to find it, so that tag is cleared. setRootTag then records this
        // binding on the root view, so later lookups of that view return this instance.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs last, after every view field is assigned, so the first scheduled pass sees a
        // complete binding. By this point the field initializer has already set all dirty bits,
        // and invalidateAll narrows them to bit 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout defines, so 0x1 means "rebind needed".
                // requestRebind schedules executeBindings rather than running it immediately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. This includes the all-ones initial value and the 0x1
            // written by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is discarded. The method answers true for
        // every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered in the constructor, no observable is ever tracked, so
        // there is no change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is reset under the same lock that invalidateAll and hasPendingBindings use.
            // With no bound expressions, clearing it is the whole rebind.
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
