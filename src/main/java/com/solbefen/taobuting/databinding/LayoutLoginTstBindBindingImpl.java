/*
 * Builds the concrete binding for layout_login_tst_bind. It maps the inflated views into a 13-slot
 * array through sViewsWithIds and passes them to the parent constructor. With no variables or
 * expressions, its only state is mDirtyFlags under the instance lock: construction marks it 1 and
 * schedules a rebind, and executeBindings just resets it to 0.
 */
package com.solbefen.taobuting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.R;

public class LayoutLoginTstBindBindingImpl extends LayoutLoginTstBindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root. For example, R.id.edt_sms_code maps to 4, so bindings[4]
        // becomes edtSmsCode.
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.ll_way_sms, 2);
        sViewsWithIds.put(R.id.edt_phone, 3);
        sViewsWithIds.put(R.id.edt_sms_code, 4);
        sViewsWithIds.put(R.id.ll_get_sms, 5);
        sViewsWithIds.put(R.id.txt_get_sms, 6);
        sViewsWithIds.put(R.id.ll_way_phone_code, 7);
        sViewsWithIds.put(R.id.edt_phone_code, 8);
        sViewsWithIds.put(R.id.edt_pw, 9);
        sViewsWithIds.put(R.id.img_pw_show, 10);
        sViewsWithIds.put(R.id.txt_login_way_change, 11);
        sViewsWithIds.put(R.id.txt_bind_tst, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutLoginTstBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the 12 mapped ids, and must rise if a higher slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The casts line up with the parent's alphabetical parameters. For example, the second view
     * argument, edtPhoneCode, is bindings[8]. A mismatched view type throws ClassCastException
     * here.
     */
    private LayoutLoginTstBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.jalronex.library.view.RTextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the root's plain tag after mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so later bind calls on that view can find it.
        setRootTag(root);
        // Sets the dirty flag to 1 in place of the all-ones start and requests the first rebind.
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
