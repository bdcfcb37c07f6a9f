/*
 * Builds the concrete binding for layout_login_register, which has no variables or expressions.
 * The constructor maps the inflated views into a 19-slot array through sViewsWithIds, casts them
 * into the parent's fields, tags the root, and schedules one rebind. After that, the only state is
 * mDirtyFlags, guarded by the instance lock: invalidateAll sets it to 1, and executeBindings
 * resets it to 0 without touching any view.
 */
package com.solbefen.taobuting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.R;

public class LayoutLoginRegisterBindingImpl extends LayoutLoginRegisterBinding {

    /**
     * Null, so no nested bindings are made for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root. For example, R.id.edt_pw maps to
        // 14, so bindings[14] becomes edtPw.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.ll_get_sms, 2);
        sViewsWithIds.put(R.id.edt_phone, 3);
        sViewsWithIds.put(R.id.img_phone_clear, 4);
        sViewsWithIds.put(R.id.img_service_select, 5);
        sViewsWithIds.put(R.id.txt_service, 6);
        sViewsWithIds.put(R.id.txt_policy, 7);
        sViewsWithIds.put(R.id.txt_get_sms, 8);
        sViewsWithIds.put(R.id.ll_input_sms, 9);
        sViewsWithIds.put(R.id.txt_tip_phone_mes, 10);
        sViewsWithIds.put(R.id.view_sms_code, 11);
        sViewsWithIds.put(R.id.txt_resend, 12);
        sViewsWithIds.put(R.id.ll_setting_pw, 13);
        sViewsWithIds.put(R.id.edt_pw, 14);
        sViewsWithIds.put(R.id.img_pw_show, 15);
        sViewsWithIds.put(R.id.edt_pw_2, 16);
        sViewsWithIds.put(R.id.img_pw_show_2, 17);
        sViewsWithIds.put(R.id.txt_register_login, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * 19 covers the root in slot 0 plus the 18 ids in sViewsWithIds. It must grow if an id gets a
     * higher slot.
     */
    public LayoutLoginRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent's alphabetical parameter order. For example, the third view
     * argument, edtPw2, is bindings[16] from R.id.edt_pw_2. A type mismatch fails with
     * ClassCastException during construction.
     */
    private LayoutLoginRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange has nothing to watch.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (com.jalronex.library.view.RTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.jalronex.library.view.RTextView) bindings[18]
            , (com.jalronex.library.view.RTextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.jalronex.library.view.VerificationCodeView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the root's plain tag after mapBindings has used it.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so binding the same view again can reuse it.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work until executeBindings clears the flag.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
