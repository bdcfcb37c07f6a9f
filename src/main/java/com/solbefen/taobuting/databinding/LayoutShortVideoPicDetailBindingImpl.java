/*
 * Concrete binding for the picture detail layout. On each rebind it reads the current value of
 * viewModel.shortLiveLiveData and pushes the publisher avatar, the whole res object and the
 * nickname into three views through binding adapters. setViewModel, the LiveData change callback
 * and invalidateAll each set a dirty bit and request a rebind, and executeBindings consumes those
 * bits. The LiveData is observed through updateLiveDataRegistration, which under the data binding
 * library's rules delivers value changes only once the binding has a lifecycle owner.
 */
package com.solbefen.taobuting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.BR;

public class LayoutShortVideoPicDetailBindingImpl extends LayoutShortVideoPicDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1-3 (avatar, name, follow view) take bound values and are found by their
        // binding_N tags; slots 4-14 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_title_bar, 4);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_back, 5);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_more, 6);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.recycler_view, 7);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_comment, 8);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_comment2, 9);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_comment_count, 10);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_like, 11);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.img_like, 12);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.txt_like_num, 13);
        sViewsWithIds.put(com.solbefen.taobuting.R.id.ll_share, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutShortVideoPicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots are the root at slot 0, the three tagged bound views at 1-3, and the eleven
        // id-only views at 4-14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are reordered to fit the parent's alphabetical parameters: imgUserHead takes
     * bindings[1], txtUserName bindings[2] and llFollow bindings[3].
     */
    private LayoutShortVideoPicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is viewModel.shortLiveLiveData, observed as LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that located the three bound views, and the root's layout tag
        // below, once mapping has used them.
        this.imgUserHead.setTag(null);
        this.llFollow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtUserName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with just 0x4. Every bound block tests mask 0x7, so
        // that one bit still forces a full first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only BR.viewModel is accepted; any other id returns false so the caller learns the
        // variable is not part of this layout. A value of another type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.solbefen.taobuting.ui.short_live.ShortLiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets 0x2 under the lock, notifies listeners on this binding and schedules
     * a rebind. The observer moves from the old LiveData to the new one only when executeBindings
     * calls updateLiveDataRegistration.
     */
    public void setViewModel(@Nullable com.solbefen.taobuting.ui.short_live.ShortLiveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShortLiveLiveData((androidx.lifecycle.MutableLiveData<com.solbefen.taobuting.bean.ShortLiveResp>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShortLiveLiveData(androidx.lifecycle.MutableLiveData<com.solbefen.taobuting.bean.ShortLiveResp> ViewModelShortLiveLiveData, int fieldId) {
        // Only the whole-object notification (BR._all) counts. Returning true makes the library
        // request a rebind.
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
        // Flags are copied and cleared in one locked step. A change that arrives during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelShortLiveLiveDataResPubAvatar = null;
        com.solbefen.taobuting.ui.short_live.ShortLiveViewModel viewModel = mViewModel;
        com.solbefen.taobuting.bean.ShortLiveResp.DataBean viewModelShortLiveLiveDataRes = null;
        java.lang.String viewModelShortLiveLiveDataResPubNickname = null;
        com.solbefen.taobuting.bean.ShortLiveResp viewModelShortLiveLiveDataValue = null;
        androidx.lifecycle.MutableLiveData<com.solbefen.taobuting.bean.ShortLiveResp> viewModelShortLiveLiveData = null;

        // Any of the three bits re-reads the whole chain. For example, after a LiveData update
        // dirtyFlags is 0x1, 0x1 & 0x7 = 1, and the nickname and avatar are read again from the
        // new value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shortLiveLiveData
                    viewModelShortLiveLiveData = viewModel.getShortLiveLiveData();
                }
                // Runs even when the LiveData is null, so switching to a null view model drops the
                // observer on the previous LiveData instead of leaving it attached.
                updateLiveDataRegistration(0, viewModelShortLiveLiveData);

                if (viewModelShortLiveLiveData != null) {
                    // read viewModel.shortLiveLiveData.value
                    viewModelShortLiveLiveDataValue = viewModelShortLiveLiveData.getValue();
                }

                if (viewModelShortLiveLiveDataValue != null) {
                    // read viewModel.shortLiveLiveData.value.res
                    viewModelShortLiveLiveDataRes = viewModelShortLiveLiveDataValue.getRes();
                }

                if (viewModelShortLiveLiveDataRes != null) {
                    // read viewModel.shortLiveLiveData.value.res.pubNickname
                    viewModelShortLiveLiveDataResPubNickname = viewModelShortLiveLiveDataRes.getPubNickname();
                    // read viewModel.shortLiveLiveData.value.res.pubAvatar
                    viewModelShortLiveLiveDataResPubAvatar = viewModelShortLiveLiveDataRes.getPubAvatar();
                }
        }
        // The three adapters receive null whenever any link in the chain was null. followBinding
        // gets the whole res object rather than one of its fields.
        if ((dirtyFlags & 0x7L) != 0) {

            com.solbefen.taobuting.ui.binding.BindingAdapter.loadImageUrlHead(this.imgUserHead, viewModelShortLiveLiveDataResPubAvatar);
            com.solbefen.taobuting.ui.binding.ShortVideoBinding.followBinding(this.llFollow, viewModelShortLiveLiveDataRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserName, viewModelShortLiveLiveDataResPubNickname);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shortLiveLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
