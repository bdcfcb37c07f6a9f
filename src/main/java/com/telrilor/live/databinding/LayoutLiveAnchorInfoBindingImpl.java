/*
 * Builds the anchor-info binding. A static table assigns each of 22 view ids a slot from 1 to 22
 * in layout-walk order, and the base mapBindings fills a 23-element array from the root. The
 * private constructor re-sorts those slots into the parent's alphabetical parameter order, with
 * slot 0 as the root LinearLayout. As in the other bindings, mDirtyFlags under the instance lock
 * is the only state. invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without setting any view.
 */
package com.telrilor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrilor.live.BR;

public class LayoutLiveAnchorInfoBindingImpl extends LayoutLiveAnchorInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of these puts, which runs roughly from the header downward:
        // img_user_bg 1, ll_top 2, rl_title_bar 3, and so on to indicator 21 and view_pager2 22.
        // Inserting a new id in the middle shifts no existing slot, but the new slot number must
        // also be used in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telrilor.live.R.id.img_user_bg, 1);
        sViewsWithIds.put(com.telrilor.live.R.id.ll_top, 2);
        sViewsWithIds.put(com.telrilor.live.R.id.rl_title_bar, 3);
        sViewsWithIds.put(com.telrilor.live.R.id.img_back, 4);
        sViewsWithIds.put(com.telrilor.live.R.id.img_more, 5);
        sViewsWithIds.put(com.telrilor.live.R.id.img_head, 6);
        sViewsWithIds.put(com.telrilor.live.R.id.txt_name, 7);
        sViewsWithIds.put(com.telrilor.live.R.id.ll_follow, 8);
        sViewsWithIds.put(com.telrilor.live.R.id.txt_follow, 9);
        sViewsWithIds.put(com.telrilor.live.R.id.txt_follow_cancel, 10);
        sViewsWithIds.put(com.telrilor.live.R.id.txt_block, 11);
        sViewsWithIds.put(com.telrilor.live.R.id.ll_fans, 12);
        sViewsWithIds.put(com.telrilor.live.R.id.txt_fans_num, 13);
        sViewsWithIds.put(com.telrilor.live.R.id.ll_follow_list, 14);
        sViewsWithIds.put(com.telrilor.live.R.id.txt_follow_num, 15);
        sViewsWithIds.put(com.telrilor.live.R.id.ll_like, 16);
        sViewsWithIds.put(com.telrilor.live.R.id.txt_like, 17);
        sViewsWithIds.put(com.telrilor.live.R.id.ll_live_total, 18);
        sViewsWithIds.put(com.telrilor.live.R.id.ll_blacklist, 19);
        sViewsWithIds.put(com.telrilor.live.R.id.ll_navigator, 20);
        sViewsWithIds.put(com.telrilor.live.R.id.indicator, 21);
        sViewsWithIds.put(com.telrilor.live.R.id.view_pager2, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutLiveAnchorInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 = the root in slot 0 plus the 22 ids above. The count must rise with each id added to
        // the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutLiveAnchorInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping from alphabetical fields to slots: imgBack reads bindings[4], imgHead
        // bindings[6], imgMore bindings[5], imgUserBg bindings[1], indicator bindings[21], and
        // viewPager2 bindings[22]. For the TextViews, txtBlock reads 11, txtFansNum 13, txtFollow
        // 9, txtFollowCancel 10, txtFollowNum 15, txtLike 17 and txtName 7. Each index must equal
        // the slot its id received in sViewsWithIds; any mismatch either throws ClassCastException
        // or silently binds a same-typed view to the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.ctl.indicator.lib.MagicIndicator) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's plain tag, then setRootTag records this binding on root
        // for later lookup from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Kept after all 22 assignments, so the dirty flag and rebind request refer to a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the start value of all bits set with the single bit 0x1. The lock
                // orders this write against the reset in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock used for writing it. Any non-zero value, whether
            // the start value or 0x1, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and returns true without storing the value, so setting a
        // variable changes nothing on screen.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every report: the base was given 0 local fields, so nothing is
        // observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag only. Names, counts, images, the indicator and the pager are all set
            // by callers, never here.
            mDirtyFlags = 0;
        }
    }
}
