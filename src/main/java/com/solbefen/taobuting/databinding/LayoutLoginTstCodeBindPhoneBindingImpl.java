/*
 * Concrete binding for the phone-binding code layout. A nine-entry id table lets mapBindings place
 * each id-tagged view in its array slot, and those views are cast into the base fields around a
 * FrameLayout root. Pending work is tracked by one dirty flag under this object's lock. No bound
 * values reach the views, so a rebind only clears the flag.
 */
package com.solbefen.taobuting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.BR;

public class LayoutLoginTstCodeBindPhoneBindingImpl extends LayoutLoginTstCodeBindPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root, and these ids fill slots 1 to 9. For example, edt_phone is 3 and
        // view_sms_code is 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_back, 1);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_get_sms, 2);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.edt_phone, 3);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_phone_clear, 4);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_get_sms, 5);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_input_sms, 6);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_tip_phone_mes, 7);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.view_sms_code, 8);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_resend, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * All bits are set at first. The constructor's invalidateAll sets the value to 1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutLoginTstCodeBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutLoginTstCodeBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the table order. edt_phone
        // comes first from slot 3, and txt_resend reads slot 9 before txt_tip_phone_mes reads slot
        // 7. A type mismatch in the layout fails at these casts.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.jalronex.library.view.RTextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.jalronex.library.view.VerificationCodeView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's plain tag is cleared first, and then setRootTag stores this binding on the
        // root so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings. Until it runs, hasPendingBindings returns true.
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
        // Reports any id as set but keeps nothing, since executeBindings reads no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no view updates to make. Resetting the flag from 1 to 0 makes
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
