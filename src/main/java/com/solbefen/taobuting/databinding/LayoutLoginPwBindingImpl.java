/*
 * Builds the concrete binding for layout_login_pw. It locates the inflated views, hands them to
 * the parent constructor, and keeps only dirty-flag bookkeeping, because it holds no variables and
 * no binding expressions. Construction runs mapBindings over the root with sViewsWithIds to fill a
 * 25-slot array, casts each slot into a parent field, tags the root, and marks the binding dirty.
 * executeBindings then only clears that flag, so a rebind changes no view. mDirtyFlags is read and
 * written under the instance lock.
 */
package com.solbefen.taobuting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.R;

public class LayoutLoginPwBindingImpl extends LayoutLoginPwBinding {

    /**
     * Null, so mapBindings creates no nested bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root, so the ids take slots 1 to 24. For example, R.id.edt_phone maps to 2, so
        // bindings[2] becomes edtPhone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.edt_phone, 2);
        sViewsWithIds.put(R.id.img_phone_clear, 3);
        sViewsWithIds.put(R.id.ll_pw, 4);
        sViewsWithIds.put(R.id.edt_pw, 5);
        sViewsWithIds.put(R.id.img_pw_show, 6);
        sViewsWithIds.put(R.id.ll_get_sms, 7);
        sViewsWithIds.put(R.id.edt_sms, 8);
        sViewsWithIds.put(R.id.txt_get_sms, 9);
        sViewsWithIds.put(R.id.img_service_select, 10);
        sViewsWithIds.put(R.id.txt_service, 11);
        sViewsWithIds.put(R.id.txt_policy, 12);
        sViewsWithIds.put(R.id.txt_login_pw, 13);
        sViewsWithIds.put(R.id.txt_login_sms, 14);
        sViewsWithIds.put(R.id.ll_option_pw, 15);
        sViewsWithIds.put(R.id.txt_register, 16);
        sViewsWithIds.put(R.id.txt_change_login_sms, 17);
        sViewsWithIds.put(R.id.txt_forget, 18);
        sViewsWithIds.put(R.id.ll_option_sms, 19);
        sViewsWithIds.put(R.id.txt_register_2, 20);
        sViewsWithIds.put(R.id.txt_change_login_pw, 21);
        sViewsWithIds.put(R.id.ll_login_other, 22);
        sViewsWithIds.put(R.id.img_login_wx, 23);
        sViewsWithIds.put(R.id.img_login_tst, 24);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * 25 is the array length: the root in slot 0 plus the 24 mapped ids. A new entry in
     * sViewsWithIds with a higher slot requires raising this count.
     */
    public LayoutLoginPwBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the parent constructor's parameter order. For example, the fourth view
     * argument, imgBack, is bindings[1] because R.id.img_back maps to 1. A slot holding a view of
     * another type throws ClassCastException here.
     */
    private LayoutLoginPwBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because there are no observable objects for onFieldChange to track.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (com.jalronex.library.view.RTextView) bindings[13]
            , (com.jalronex.library.view.RTextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is the layout's root, which mapBindings stores there and this code casts to
        // FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag once the mapping step has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag bit this binding uses; any non-zero value counts as dirty.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock, so the rebind scheduling does not run while this instance
        // is held.
        requestRebind();
    }

    /**
     * True from invalidateAll until the next executeBindings sets the flags back to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so nothing is stored; true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields, a change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so running bindings only marks the state clean.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
