/*
 * Concrete binding for layout_app_setting. The public constructor has mapBindings collect fourteen
 * views into an array, and the private constructor casts each slot into a base class field, links
 * the included title bar and queues a first bind. With no layout variables, the binding state is a
 * dirty-flag long. invalidateAll sets a full-rebind bit, a change of the whole title bar adds
 * another bit, and executeBindings clears the flags and rebinds the title bar.
 */
package com.solbefen.taobuting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.BR;

public class LayoutAppSettingBindingImpl extends LayoutAppSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: the root at 0, the title bar include at 1 and twelve views mapped by id
        // at 2 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[] {"layout_title_bar_common"},
            new int[] {1},
            new int[] {com.telrilor.library.R.layout.layout_title_bar_common});
        // Maps each id to a slot; that slot must match the cast used for it in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_modify_pw, 2);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_blacklist, 3);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.switch_notification, 4);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.switch_recommend, 5);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_clear_cache, 6);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_version, 7);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_version, 8);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_user_protocol, 9);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_private_policy, 10);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_destroy_account, 11);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_logout, 12);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_copyright, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts fully dirty; the constructor's invalidateAll narrows it to 0x2 right away.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutAppSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 14 covers slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutAppSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's alphabetical order, so the slot numbers jump around:
        // llBlacklist is slot 3, llClearCache 6, llDestroyAccount 11 and llModifyPw 2. Reordering
        // either the map or the arguments hands a view to the wrong field or fails the cast.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (com.telrilor.library.databinding.LayoutTitleBarCommonBinding) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the root LinearLayout; it is held here because no public field exposes it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title bar binding as contained in this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Queues the first bind; views are bound on the next frame or when executePendingBindings
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; 0x1 records title bar changes.
                mDirtyFlags = 0x2L;
        }
        // Passes the invalidate down, so the included layout refreshes as well.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true even when only the title bar has pending work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here; the passed variable is dropped and true is still returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same lifecycle owner, so any data it observes follows the same
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the title bar observed by this binding; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.telrilor.library.databinding.LayoutTitleBarCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(com.telrilor.library.databinding.LayoutTitleBarCommonBinding TitleBar, int fieldId) {
        // BR._all means the whole title bar object changed, and only then is bit 0x1 set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so a change that arrives during the rebind marks the binding dirty
            // again.
            mDirtyFlags = 0;
        }
        // The included title bar is the only part with bindings to run.
        executeBindingsOn(titleBar);
    }
}
