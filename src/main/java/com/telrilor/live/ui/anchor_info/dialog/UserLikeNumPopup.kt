/*
 * Shows a centered popup with a customer's like counts. The live-stream row and its count appear
 * only when the customer is an anchor, the short-video count is always filled, and tapping the
 * dismiss text closes the popup. The binding is created lazily from the popup's inflated view and
 * is first read in onCreate.
 */
package com.telrilor.live.ui.anchor_info.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.telrilor.live.R
import com.telrilor.live.bean.CustomerInfoBean
import com.telrilor.live.databinding.LayoutUserLikeNumPopUpBinding
import com.lxj.xpopup.core.CenterPopupView
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.extensions.withFriendlyFormat

/**
 * Description:  用户获赞
 */
class UserLikeNumPopup(
    context: Context,
    val data: CustomerInfoBean,
) : CenterPopupView(context) {

    private val mBinding: LayoutUserLikeNumPopUpBinding? by lazy {
        DataBindingUtil.bind(popupImplView)
    }


    override fun getImplLayoutId() = R.layout.layout_user_like_num_pop_up

    override fun onCreate() {
        // Visibility is set in both branches, so the live row's state follows isAnchor whatever
        // the layout's default is.
        if (data.isAnchor) {
            mBinding?.llLive?.visibility = View.VISIBLE
            mBinding?.txtLiveNum?.text = data.liveLikeNum.withFriendlyFormat()
        } else {
            mBinding?.llLive?.visibility = View.GONE
        }
        // Counts go through withFriendlyFormat before display.
        mBinding?.txtShortVideoNum?.text = data.postLikeNum.withFriendlyFormat()

        mBinding?.txtDismiss?.singleClick { dismiss() }
    }
}
