/*
 * A bottom popup that shows one goods item for a short video and lets the user open its purchase
 * page. onCreate loads the main picture with Glide, fills in the title and price, and wires up the
 * close and buy buttons. Buying opens MallH5Activity on the product-detail H5 page for this goods
 * id and mPubId, then dismisses the popup.
 */
package com.solbefen.taobuting.ui.short_live.dialog

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BottomPopupView
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutShortVideoGoodsDialogBinding
import com.solbefen.taobuting.ui.h5_webview.MallH5Activity
import com.jalronex.library.bean.GoodsInfoBean
import com.jalronex.library.constants.Const
import com.jalronex.library.extensions.singleClick

class ShortVideoGoodsDialog(
    context: Context,
    private val mPubId: String,
    val data: GoodsInfoBean
) : BottomPopupView(context) {

    /**
     * The binding is created on first use from popupImplView, so it is only read once onCreate
     * runs. It is nullable, so every access uses a safe call.
     */
    private val mBinding by lazy { DataBindingUtil.bind<LayoutShortVideoGoodsDialogBinding>(popupImplView) }
    override fun onCreate() {
        mBinding?.imgClose?.singleClick {
            // 关闭弹窗
            dismiss()
        }
        data.let {
            mBinding?.imgGoods?.let { imgGoods ->
                Glide.with(context)
                    .load(it.mainPicture)
                    .into(imgGoods)
            }
            mBinding?.txtTitle?.text = it.title
            // The price gets a yen prefix, so a retailPrice of 9.9 is shown as "¥9.9".
            mBinding?.txtPrice?.text = "¥${it.retailPrice}"

            mBinding?.txtBuy?.singleClick {
                // For example, with id 12 and mPubId "a7", the URL is Const.hostH5 +
                // "/h5/product-detail.html?id=12&anchorId=a7".
                val url =
                    Const.hostH5 + "/h5/product-detail.html?id=${data.id}&anchorId=${mPubId}"
                context.startActivity(Intent(context, MallH5Activity::class.java).apply {
                    putExtra("load_url", url)
                })
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_short_video_goods_dialog
    }
}
