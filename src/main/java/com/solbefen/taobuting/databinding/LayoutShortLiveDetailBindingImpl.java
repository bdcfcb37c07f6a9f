/*
 * Shows a ShortLiveViewModel's response data in the short-live detail layout: author avatar,
 * follow control, content text and nickname. setViewModel stores the model, sets a dirty bit and
 * requests a rebind. executeBindings then reads getShortLiveLiveData and registers it as local
 * field 0, so value changes come back through onFieldChange. It walks value, res and the fields of
 * res, checking for null at each step. Bits in mDirtyFlags record why a pass runs: 0x1 for a
 * LiveData change, 0x2 for a new view model and 0x4 for a full invalidation. Any of them rewrites
 * all four views.
 */
package com.solbefen.taobuting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.BR;
import com.solbefen.taobuting.R;

public class LayoutShortLiveDetailBindingImpl extends LayoutShortLiveDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 18 hold views reached only by id. Slot 0 is the root, and slots 1 to 4 are
        // the bound views, located by their tags.
        sViewsWithIds.put(R.id.image_view_bg, 5);
        sViewsWithIds.put(R.id.supper_player_view, 6);
        sViewsWithIds.put(R.id.fl_title, 7);
        sViewsWithIds.put(R.id.img_close, 8);
        sViewsWithIds.put(R.id.img_more, 9);
        sViewsWithIds.put(R.id.ll_short_live_info, 10);
        sViewsWithIds.put(R.id.view_expand, 11);
        sViewsWithIds.put(R.id.layout_float_topic, 12);
        sViewsWithIds.put(R.id.img_star, 13);
        sViewsWithIds.put(R.id.txt_star_count, 14);
        sViewsWithIds.put(R.id.img_comment, 15);
        sViewsWithIds.put(R.id.txt_comment_count, 16);
        sViewsWithIds.put(R.id.img_share, 17);
        sViewsWithIds.put(R.id.ll_goods, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutShortLiveDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 19 slots: the root, four bound views and fourteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutShortLiveDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: slot 0, which observes the view model's LiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUIFloatLayout) bindings[12]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[2]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (com.solbefen.taobuting.shortlive.superplayer.SuperPlayerView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (com.jalronex.library.view.ExpandTextView) bindings[11]
            );
        // These views carried tags used during mapping; the tags are cleared now that the views
        // are held in fields.
        this.imgUserHead.setTag(null);
        this.llFollow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtShortVideoContent.setTag(null);
        this.txtUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Because executeBindings tests the 0x7 mask, this
                // bit alone causes every bound value to be reread.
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
        // 1: viewModel
        if (1 == variableId) {
            setViewModel((com.solbefen.taobuting.ui.short_live.ShortLiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.solbefen.taobuting.ui.short_live.ShortLiveViewModel ViewModel) {
        // The field is written before notifying, so listeners and the next pass see the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding that property id 1, the view model, changed.
        notifyPropertyChanged(1);
        // Only one pass is scheduled. Several setter calls made before it runs are handled by that
        // single pass because their bits are ORed together.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings, and its value
                // changes arrive here.
                return onChangeViewModelShortLiveLiveData((androidx.lifecycle.MutableLiveData<com.solbefen.taobuting.bean.ShortLiveResp>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShortLiveLiveData(androidx.lifecycle.MutableLiveData<com.solbefen.taobuting.bean.ShortLiveResp> ViewModelShortLiveLiveData, int fieldId) {
        switch (fieldId) {
            // Only whole-object changes (BR._all) are handled here. They set bit 0x1 and return
            // true so the base class schedules a rebind; other field ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets new
        // bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelShortLiveLiveDataResRepublishAvatar = null;
        com.solbefen.taobuting.ui.short_live.ShortLiveViewModel viewModel = mViewModel;
        com.solbefen.taobuting.bean.ShortLiveResp.DataBean viewModelShortLiveLiveDataRes = null;
        java.lang.String viewModelShortLiveLiveDataResPubNickname = null;
        com.solbefen.taobuting.bean.ShortLiveResp viewModelShortLiveLiveDataValue = null;
        java.lang.String viewModelShortLiveLiveDataResContent = null;
        androidx.lifecycle.MutableLiveData<com.solbefen.taobuting.bean.ShortLiveResp> viewModelShortLiveLiveData = null;

        // The 0x7 mask covers all three bits, so a LiveData change, a new view model or
        // invalidateAll each reread the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.shortLiveLiveData
                    viewModelShortLiveLiveData = viewModel.getShortLiveLiveData();
                }
                // This runs even when the value is null, which drops observation of a previous
                // model's LiveData. With a LifecycleOwner set, a later value change sets bit 0x1.
                updateLiveDataRegistration(0, viewModelShortLiveLiveData);


                // For example, a model whose LiveData holds no value yet leaves value, res and all
                // three strings null, so the views below receive nulls.
                if (viewModelShortLiveLiveData != null) {
                    // read viewModel.shortLiveLiveData.value
                    viewModelShortLiveLiveDataValue = viewModelShortLiveLiveData.getValue();
                }


                if (viewModelShortLiveLiveDataValue != null) {
                    // read viewModel.shortLiveLiveData.value.res
                    viewModelShortLiveLiveDataRes = viewModelShortLiveLiveDataValue.getRes();
                }


                // All three strings come from the same res object, so within a pass they are
                // either all read or all left null.
                if (viewModelShortLiveLiveDataRes != null) {
                    // read viewModel.shortLiveLiveData.value.res.pubNickname
                    viewModelShortLiveLiveDataResPubNickname = viewModelShortLiveLiveDataRes.getPubNickname();
                    // read viewModel.shortLiveLiveData.value.res.pubAvatar
                    viewModelShortLiveLiveDataResRepublishAvatar = viewModelShortLiveLiveDataRes.getPubAvatar();
                    // read viewModel.shortLiveLiveData.value.res.content
                    viewModelShortLiveLiveDataResContent = viewModelShortLiveLiveDataRes.getContent();
                }
        }
        // The same mask is used as for the reads above, so the views are written exactly when
        // their values were recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            com.solbefen.taobuting.ui.binding.BindingAdapter.loadImageUrlHead(this.imgUserHead, viewModelShortLiveLiveDataResRepublishAvatar);
            // This receives the whole data bean, which is null whenever any link of the chain is
            // missing.
            com.solbefen.taobuting.ui.binding.ShortVideoBinding.followBinding(this.llFollow, viewModelShortLiveLiveDataRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtShortVideoContent, viewModelShortLiveLiveDataResContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserName, viewModelShortLiveLiveDataResPubNickname);
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x4, before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shortLiveLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
