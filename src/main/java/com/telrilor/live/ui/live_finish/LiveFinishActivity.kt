/*
 * Shows the summary of a finished live stream, identified by the "liveNum" intent extra. initData
 * closes the screen if the extra is missing, wires the click handlers and LiveData observers, and
 * then calls requestData. Each live-info emission runs setLiveInfo, which fills the header, shows
 * the more button only for the stored anchor number, and requests the goods list. The goods list
 * fills the adapter and the goods count. Tapping a goods row opens its detail page through a
 * routed service, using the goods id and the anchor uid from the loaded info.
 */
package com.telrilor.live.ui.live_finish

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.telrilor.library.commons.router.ARouterUtils
import com.telrilor.library.commons.service.TstServiceIProvider
import com.telrilor.live.R
import com.telrilor.live.bean.LiveFinishBean
import com.telrilor.live.dailog.LivePlayMenuMoreDialog
import com.telrilor.live.databinding.LayoutLiveFinishBinding
import com.telrilor.live.ui.anchor_info.LiveAnchorInfoActivity
import com.telrilor.live.utils.LiveRsBlur
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.bean.GoodsInfoBean
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.extensions.withFriendlyFormat
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.utils.TimeUtils

/**
 * Description:  直播完场
 */
class LiveFinishActivity :
    XBaseActivity<LayoutLiveFinishBinding>(R.layout.layout_live_finish), XRecyclerViewAdapter.OnItemClickListener {

    /**
     * Source of liveInfoLiveData and goodsListLiveData. The click handlers also read the current
     * live info from it.
     */
    private val viewModel = LiveFinishViewModel()
    /**
     * Set once from the intent, then passed to every request, to the more dialog, to the anchor
     * page and to goods detail.
     */
    private var liveNum: String? = null

    private val mAdapter: LiveFinishAdapter by lazy {
        LiveFinishAdapter(this).apply {
            setOnItemClickListener(this@LiveFinishActivity)
        }
    }

    companion object {
        const val LIVE_NUM = "liveNum"
    }


    override fun initData(savedInstanceState: Bundle?) {

        // A missing extra finishes the screen and returns before any view is wired or any request
        // is sent.
        try {
            liveNum = intent.getStringExtra(LIVE_NUM)
            if (liveNum == null) {
                finish()
                return
            }
        } catch (e: Exception) {

        }

        ImmersionBar.with(this).navigationBarColor(R.color.color_white)
            .titleBarMarginTop(mBinding.flTitle)
            .fitsSystemWindows(true)
            .statusBarDarkFont(false)
            .autoDarkModeEnable(true)
            .init()

        mBinding.imgClose.singleClick { finish() }

        // Does nothing until live info with a uid has loaded.
        mBinding.llUserInfo.singleClick {
            val infoBean = viewModel.liveInfoLiveData.value
            infoBean?.uid?.let {
                startActivity(
                    Intent(
                        this,
                        LiveAnchorInfoActivity::class.java
                    ).apply {
                        putExtra("user_num", it)
                        putExtra("live_num", liveNum)
                    })
            }
        }

        mBinding.imgMore.singleClick {
            // The dialog is built with the literal 2. When its callback reports 2, this screen
            // returns RESULT_OK to its caller and closes.
            XPopup.Builder(this).asCustom(LivePlayMenuMoreDialog(this, liveNum, 2) {
                if (it == 2) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            ).show()
        }

        mBinding.recyclerView.adapter = mAdapter

        viewModel.liveInfoLiveData.observe(this) { infoBean ->
            infoBean?.let {
                setLiveInfo(it)
            }
        }

        viewModel.goodsListLiveData.observe(this) { datas ->
            datas?.let {
                // The count is read from the adapter after the assignment, so it always matches
                // the rows shown.
                mAdapter.dataLists = it
                mBinding.txtGoodsNum.text = String.format(
                    R.string.string_live_sum_num.getString(this),
                    mAdapter.dataLists.size
                )
            }
        }

        // Only the live info is requested here. The goods list is requested from setLiveInfo, so
        // it always follows the info.
        viewModel.requestData(liveNum)
    }


    private fun setLiveInfo(data: LiveFinishBean) {
        // The more button shows only when the anchor number matches the one stored in MMKV under
        // "sp_anchor_number".
        if (data.anchorNumber == MMKV.defaultMMKV()
                .decodeString("sp_anchor_number")
        ) {
            mBinding.imgMore.visibility = View.VISIBLE
        } else {
            mBinding.imgMore.visibility = View.GONE
        }
        // Each info emission sends a new list request.
        viewModel.requestList(liveNum)
        Glide.with(this).load(data.anchorPic)
            .apply(RequestOptions().placeholder(R.drawable.user_icon))
            .into(mBinding.imgUserHead)

        mBinding.txtUserName.text = data.anchorName
        // duration is read as minutes. For example, 1.5 becomes 1.5 × 60 × 1000 = 90000 ms before
        // formatting.
        mBinding.txtLiveTime.text =
            TimeUtils.millis2FitTimeSpan6((data.duration.toFloat() * 60 * 1000).toLong())
        mBinding.txtWatchNum.text = data.videoNum.withFriendlyFormat()
        mBinding.txtLikeNum.text = data.likeNum.withFriendlyFormat()

        // llTitle has no measured height until layout is done. This listener removes itself on its
        // first call, so the background is sized and loaded only once per setLiveInfo call.
        mBinding.llTitle.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // 布局绘制完成后再获取高度
                mBinding.llTitle.viewTreeObserver.removeOnPreDrawListener(this)

                // The background image is stretched to the title block's height so the blur fills
                // exactly that area.
                val layoutParams: ViewGroup.LayoutParams = mBinding.imgUserBg.layoutParams
                layoutParams.height = mBinding.llTitle.height
                mBinding.imgUserBg.layoutParams = layoutParams

                Glide.with(this@LiveFinishActivity).asBitmap().load(data.anchorPic)
                    .apply(RequestOptions().placeholder(R.drawable.user_icon))
                    .into(object : ViewTarget<ImageView, Bitmap>(mBinding.imgUserBg) {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // If the blur throws, the unblurred bitmap is shown instead, so the
                            // background is never left empty.
                            try {
                                val mBlurKit =
                                    LiveRsBlur.rsBlur(this@LiveFinishActivity, resource)
                                mBinding.imgUserBg.setImageBitmap(mBlurKit)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                mBinding.imgUserBg.setImageBitmap(resource)
                            }
                        }
                    })
                // Returning true lets the pending draw go ahead.
                return true
            }
        })
    }

    /**
     * 点击事件
     */
    override fun onItemClick(v: View, position: Int) {
        // Requires the uid of the loaded info. The goods id comes from the adapter row at the
        // tapped position.
        viewModel.liveInfoLiveData.value?.uid?.let {
            ARouterUtils.getService(
                "/share/TstServiceImpl",
                TstServiceIProvider::class.java
            )
                .toGoodsDetail(
                    this,
                    liveNum,
                    (mAdapter.dataLists[position] as GoodsInfoBean).id,
                    it
                )
        }
    }
}
