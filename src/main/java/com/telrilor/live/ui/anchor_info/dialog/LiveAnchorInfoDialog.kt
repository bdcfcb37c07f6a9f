/*
 * Shows a bottom popup with an anchor's profile: avatar, name, fans, live time, likes, follow
 * buttons and up to three recent live entries. When the popup is created it binds the views, wires
 * the clicks, subscribes to the view model's two LiveData streams and requests the profile. The
 * profile callback fills the views and the adapter. Follow clicks go through the view model, and
 * its result updates the buttons before being passed to the caller's followClick.
 */
package com.telrilor.live.ui.anchor_info.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.telrilor.live.LiveActivity
import com.telrilor.live.LivePlaybackActivity
import com.telrilor.live.R
import com.telrilor.live.bean.LiveAnchorInfoDataBean
import com.telrilor.live.databinding.LayoutLiveAnchorInfoDialogBinding
import com.telrilor.live.ui.anchor_info.LiveAnchorInfoActivity
import com.telrilor.live.ui.anchor_info.LiveAnchorInfoViewModel
import com.telrilor.live.ui.live_finish.LiveFinishActivity
import com.telrilor.live.utils.LiveConstants
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mmkv.MMKV
import com.jalronex.library.extensions.ktxRunOnUi
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.utils.NumberFormatUtils

/**
 * 主播信息弹窗
 */
class LiveAnchorInfoDialog(
    context: Context,
    val uid: String?,
    val anchorNum: String?,
    val liveNum: String?,
    val followClick: (Int) -> Unit
) :
    BottomPopupView(context) {

    /**
     * Binding is lazy because popupImplView exists only after the popup inflates getImplLayoutId.
     * Every use is a null-safe call, so if bind returns null, all view updates are quietly
     * skipped.
     */
    private val mBinding: LayoutLiveAnchorInfoDialogBinding? by lazy {
        DataBindingUtil.bind<LayoutLiveAnchorInfoDialogBinding>(popupImplView)
    }

    private val mAdapter by lazy {
        LiveAnchorInfoAdapter(context).apply {
            // Routes a tapped live entry by its status and video URL. Each branch reads number
            // from the same list item but puts it under a different extra key.
            setOnItemClickListener { _, position ->
                val bean = dataLists[position] as LiveAnchorInfoDataBean.LiveInfoResponseListDTO?
                if (bean?.status == "15" || bean?.status == "16") {
                    // Status "15" or "16" opens LiveActivity with the entry's number and
                    // homeCover.
                    val intent = Intent(context, LiveActivity::class.java).apply {
                        putExtra(LiveConstants.LIVE_NUM, (dataLists[position] as LiveAnchorInfoDataBean.LiveInfoResponseListDTO?)?.number)
                        putExtra(LiveConstants.LIVE_PIC, (dataLists[position] as LiveAnchorInfoDataBean.LiveInfoResponseListDTO?)?.homeCover)
                    }
                    context.startActivity(intent)
                } else {
                    // This cast is non-null, so a null item at this position throws here. A null
                    // or blank videoUrl goes to the finish screen, and any other value goes to
                    // playback.
                    if((dataLists[position] as LiveAnchorInfoDataBean.LiveInfoResponseListDTO).videoUrl.isNullOrBlank()){
                        val intent = Intent(context, LiveFinishActivity::class.java).apply {
                            putExtra("liveNum", (dataLists[position] as LiveAnchorInfoDataBean.LiveInfoResponseListDTO).number)
                        }
                        context.startActivity(intent)
                    }else{
                        val intent = Intent(context, LivePlaybackActivity::class.java).apply {
                            putExtra("number", (dataLists[position] as LiveAnchorInfoDataBean.LiveInfoResponseListDTO).number)
                            putExtra("videoUrl", (dataLists[position] as LiveAnchorInfoDataBean.LiveInfoResponseListDTO).videoUrl)
                        }
                        context.startActivity(intent)
                    }

                }

            }
        }
    }

    /**
     * The view model is created directly by this dialog, so its state lives only as long as this
     * popup instance.
     */
    private val viewModel = LiveAnchorInfoViewModel()

    override fun getImplLayoutId(): Int {
        return R.layout.layout_live_anchor_info_dialog
    }

    /**
     * Observers are attached before requestInfoData runs, so the profile response has a listener
     * waiting for it.
     */
    override fun onCreate() {

        mBinding?.recyclerView?.adapter = mAdapter
        // Opens the anchor's main page, then dismisses the popup so it does not stay over the new
        // screen.
        mBinding?.txtMainPage?.singleClick {
            val intent = Intent(context, LiveAnchorInfoActivity::class.java).apply {
                putExtra("user_num", uid)
                putExtra("live_num", liveNum)
            }
            context.startActivity(intent)
            dismiss()
        }
        mBinding?.txtFollow?.singleClick {
            // Passes 1 to follow and 0 to unfollow. The buttons change only when followLiveData
            // reports back.
            viewModel.requestFollow(1, uid, liveNum)
        }
        mBinding?.txtFollowCancel?.singleClick {
            viewModel.requestFollow(0, uid, liveNum)
        }
        viewModel.anchorInfoLiveData.observe(this) {
            it?.let(this::setInfoData)
        }
        viewModel.followLiveData.observe(this) {
            it?.let(this::setFollow)
        }
        // setInfoData also caps the list at three entries, whatever the response holds.
        viewModel.requestInfoData(0, 3, uid)
    }

    /**
     * Updates the views inside ktxRunOnUi because the LiveData value may be handled off the main
     * thread.
     */
    private fun setInfoData(data: LiveAnchorInfoDataBean) {
        ktxRunOnUi {
            mBinding?.imgHead?.let {
                Glide.with(context).load(data.pic)
                    .apply(RequestOptions().placeholder(R.drawable.user_icon))
                    .into(it)
            }
            mBinding?.txtName?.text = data.name
            mBinding?.txtFans?.text = data.followNum
            mBinding?.txtLiveTime?.text = data.times
            mBinding?.txtLike?.text = NumberFormatUtils.withFriendlyFormat(data.likeNums)
            // The current user is this anchor: no follow buttons
            val selfAnchorNum = MMKV.defaultMMKV().decodeString("sp_anchor_number")
            // If no anchor number is stored, the buttons are never hidden. If anchorNum is null
            // while a number is stored, the two are unequal and the buttons show.
            if (selfAnchorNum != null && selfAnchorNum == anchorNum) {
                mBinding?.txtFollow?.visibility = View.GONE
                mBinding?.txtFollowCancel?.visibility = View.GONE
            } else {
                // Only "0" counts as not followed. Any other value, null included, shows the
                // cancel button.
                if (data.isFollow == "0") {
                    mBinding?.txtFollow?.visibility = View.VISIBLE
                    mBinding?.txtFollowCancel?.visibility = View.GONE
                } else {
                    mBinding?.txtFollow?.visibility = View.GONE
                    mBinding?.txtFollowCancel?.visibility = View.VISIBLE
                }
            }
            // A null or empty list hides the RecyclerView. With five items, subList(0, 3) shows
            // the first three as a view backed by the response list.
            data.liveInfoResponseList?.run {
                if (this.size == 0) {
                    mBinding?.recyclerView?.visibility = View.GONE
                } else {
                    mBinding?.recyclerView?.visibility = View.VISIBLE
                    if (size > 3) {
                        mAdapter.dataLists = subList(0, 3)
                    } else {
                        mAdapter.dataLists = this
                    }
                }
            }?:mBinding?.recyclerView?.let{
                it.visibility = View.GONE
            }
        }

    }

    /**
     * Type 0 means not following, matching the 0 sent by txtFollowCancel. The type is then
     * forwarded to followClick so the caller can update its own follow state.
     */
    private fun setFollow(type: Int) {
        ktxRunOnUi {
            if (type == 0) {
                mBinding?.txtFollow?.visibility = View.VISIBLE
                mBinding?.txtFollowCancel?.visibility = View.GONE
            } else {
                mBinding?.txtFollow?.visibility = View.GONE
                mBinding?.txtFollowCancel?.visibility = View.VISIBLE
            }
            followClick(type)
        }
    }
}
