/*
 * Fills the fields of LayoutMidifyPwBinding from a FrameLayout root that holds thirteen identified
 * views and no bound expressions. mapBindings walks the view tree once and uses the static id
 * table to put each identified view into its numbered slot. The private constructor then casts
 * slots 1 to 13 into the superclass fields and keeps slot 0 as the root. Rebinding state lives in
 * one dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings tests.
 */
package com.solbefen.taobuting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbefen.taobuting.R;

public class LayoutMidifyPwBindingImpl extends LayoutMidifyPwBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 13 and must stay below the count of 14 given to mapBindings, because
        // slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.ll_get_sms, 2);
        sViewsWithIds.put(R.id.edt_phone, 3);
        sViewsWithIds.put(R.id.img_phone_clear, 4);
        sViewsWithIds.put(R.id.txt_get_sms, 5);
        sViewsWithIds.put(R.id.ll_input_sms, 6);
        sViewsWithIds.put(R.id.txt_tip_phone_mes, 7);
        sViewsWithIds.put(R.id.view_sms_code, 8);
        sViewsWithIds.put(R.id.txt_resend, 9);
        sViewsWithIds.put(R.id.ll_setting_pw, 10);
        sViewsWithIds.put(R.id.edt_pw, 11);
        sViewsWithIds.put(R.id.img_pw_show, 12);
        sViewsWithIds.put(R.id.txt_register_login, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutMidifyPwBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The public constructor builds the bindings array first, so the private one receives
        // views that are already located.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutMidifyPwBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order; for example edt_pw sits in
        // slot 11, is passed second and becomes edtPw.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (com.jalronex.library.view.RTextView) bindings[5]
            , (com.jalronex.library.view.RTextView) bindings[13]
            , (com.jalronex.library.view.RTextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.jalronex.library.view.VerificationCodeView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on the root so a later
        // lookup on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass even though that pass has nothing to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; the field starts with every bit set, so the binding
                // counts as pending from construction on.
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
        // Returns true for any id and value without storing either.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, which makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
