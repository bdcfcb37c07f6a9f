/*
 * Shows one short-video post in a full-screen player, with like, comment, share, follow, goods and
 * topic controls. initData requests the like state and the post. The post observer fills the views
 * and stores the uploader id, cover and video URL in fields. onResume and onPause write a
 * "prepared" or "onPause" state into the view model, and the player starts only when a video URL
 * is known and the state is "prepared". The post observer re-posts a "prepared" state because the
 * post can arrive after onResume.
 */
package com.solbefen.taobuting.ui.short_live

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.telrilor.live.bean.UpdateLikeBean
import com.telrilor.live.ui.anchor_info.LiveAnchorInfoActivity
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.R
import com.solbefen.taobuting.base.WxShareUtils
import com.solbefen.taobuting.bean.ShortLiveResp
import com.solbefen.taobuting.databinding.LayoutShortLiveDetailBinding
import com.solbefen.taobuting.shortlive.superplayer.SuperPlayerDef
import com.solbefen.taobuting.shortlive.superplayer.SuperPlayerModel
import com.solbefen.taobuting.shortlive.superplayer.SuperPlayerView
import com.solbefen.taobuting.ui.short_live.dialog.ShortLiveCommentDialog
import com.solbefen.taobuting.ui.short_live.dialog.ShortVideoGoodsDialog
import com.solbefen.taobuting.ui.short_live.dialog.ShortVideoMenuMoreDialog
import com.solbefen.taobuting.ui.short_live.topic.CommunityTopicActivity
import com.jalronex.library.base.XBaseFragment
import com.jalronex.library.bean.GoodsInfoBean
import com.jalronex.library.constants.Const
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.extensions.singleVerifyClick
import com.jalronex.library.extensions.withFriendlyFormat
import com.jalronex.library.utils.Tip
import com.jalronex.library.utils.VideoUtils
import com.jalronex.library.view.ExpandTextView
import java.io.File

class ShortLiveDetailFragment() :
    XBaseFragment<LayoutShortLiveDetailBinding>(R.layout.layout_short_live_detail, false) {
    /** The post id is kept in the arguments, so a fragment that the system recreates keeps it. */
    constructor(postId: String) : this() {
        arguments = bundleOf("postId" to postId)
    }
    private val mPostId: String
        get() = requireArguments().getString("postId")!!

    /**
     * Built on first access and shared by the data binding and every observer below, so all of
     * them read the same LiveData instances.
     */
    private val viewModel: ShortLiveViewModel by lazy { ShortLiveViewModel() }
    /**
     * Uploader id, copied from the loaded post. Until the post arrives it is null, and the follow
     * and goods clicks do nothing.
     */
    private var mPubId: String? = null
    /**
     * First item of the goods list, or null when the post has no goods.
     */
    private var mGoodsBean: GoodsInfoBean? = null
    /**
     * Resolved cover URL, used as the share thumbnail. It stays null when the post's cover is null
     * or empty.
     */
    private var thumbUrl: String? = null
    /**
     * First attachment URL of the post. It must be non-blank before the video observer will start
     * playback.
     */
    private var videoUrl: String? = null


    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which the activity-result API requires.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // RESULT_OK from the anchor page reloads this post with refresh 1. A changed block state
        // (RESULT_FIRST_USER) closes the hosting activity too.
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.requestByPostIdShortLive(mPostId, 1)
        } else if (it.resultCode == Activity.RESULT_FIRST_USER) {
            requireActivity().finish()
        }
    }

    override fun initView() {
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        mBinding.imgClose.singleClick {
            requireActivity().finish()
        }
        mBinding.imgMore.singleClick {
            XPopup.Builder(requireContext())
                .asCustom(
                    ShortVideoMenuMoreDialog(
                        requireContext(),
                        mPostId,
                        viewModel.shortLiveLiveData.value?.res?.pubId
                    ) {
                        // A value of 4 from the menu dialog closes this screen and returns
                        // RESULT_OK to the caller. Any other value leaves the screen open.
                        if (it == 4) {
                            requireActivity().setResult(Activity.RESULT_OK)
                            requireActivity().finish()
                        }
                    }
                )
                .show()
        }

        mBinding.imgUserHead.singleClick {
            // Launched through the result launcher so the anchor page's result code can reload
            // this post or close the screen.
            activityResultLauncher.launch(
                Intent(
                    requireContext(),
                    LiveAnchorInfoActivity::class.java
                ).also {
                    it.putExtra("user_num", viewModel.shortLiveLiveData.value?.res?.pubId)
                }
            )
        }
        mBinding.imgShare.singleVerifyClick {
            // The sharer's uid is read from MMKV and added to the mini-program path next to the
            // post id, so an opened share carries both.
            val userId = MMKV.defaultMMKV().decodeString("uid")
            WxShareUtils.shareMiniProg(
                "pages-video/detail/detail?id=$mPostId&shareUid=$userId",
                thumbUrl,
                mBinding.viewExpand.currentText,
                mBinding.txtShortVideoContent.text.toString().trim(),
                Const.MINIPTOGRAM_TYPE
            )
        }
        mBinding.llGoods.singleClick {
            // The fields are copied into local vals so the null check smart-casts them. The dialog
            // opens only when both the uploader id and a goods item are known.
            val mPubId = this.mPubId

            val mGoodsBean = this.mGoodsBean

            if (mGoodsBean != null && mPubId !== null) {
                XPopup.Builder(requireContext())
                    .asCustom(
                        ShortVideoGoodsDialog(
                            requireContext(),
                            mPubId,
                            mGoodsBean
                        )
                    )
                    .show()
            }

        }
        mBinding.imgComment.singleClick {

            XPopup.Builder(requireActivity())
                .moveUpToKeyboard(false)
                .asCustom(ShortLiveCommentDialog(requireActivity(), mPostId,))
                .show()
        }
        mBinding.imgStar.singleVerifyClick {
            viewModel.requestUpdateLike(UpdateLikeBean().apply {
                // Sends the opposite of the current like flag. When like data has not loaded,
                // isLiked counts as false, so the first tap sends like = true.
                like = !(viewModel.likeDataLiveData.value?.res?.isLiked ?: false)
                postId = mPostId
            })
        }
        mBinding.llFollow.singleVerifyClick {
            mPubId?.let {
                viewModel.requestFollow(it)
            }
        }
        mBinding.supperPlayerView.playerViewCallback =
            object : SuperPlayerView.OnSuperPlayerViewCallback {
                override fun onStartFullScreenPlay() {
                    LogUtils.i("视频播放回调", "onStartFullScreenPlay")
                }

                override fun onStopFullScreenPlay() {
                    LogUtils.i("视频播放回调", "onStopFullScreenPlay")
                }

                override fun onClickFloatCloseBtn() {
                    LogUtils.i("视频播放回调", "onClickFloatCloseBtn")
                }

                override fun onClickSmallReturnBtn() {
                    LogUtils.i("视频播放回调", "onClickSmallReturnBtn")
                }

                override fun onStartFloatWindowPlay() {
                    LogUtils.i("视频播放回调", "onStartFloatWindowPlay")
                }

                override fun onSingleTapClick(show: Boolean) {
                    LogUtils.i("页面点击回调", "onSingleTapClick" + show)
                    // INVISIBLE rather than GONE keeps the info panel's space in the layout, so
                    // nothing around it shifts when a tap hides it.
                    if (show) {
                        mBinding.llShortLiveInfo.visibility = View.VISIBLE
                    } else {
                        mBinding.llShortLiveInfo.visibility = View.INVISIBLE
                    }

                }
            }

        mBinding.viewExpand.setClickListener(object : ExpandTextView.ClickListener {
            override fun onContentTextClick() {
            }

            // Tapping the expand or collapse text flips the state that the view reports.
            override fun onSpecialTextClick(currentExpand: Boolean) {
                mBinding.viewExpand.setExpand(!currentExpand)
            }
        })


    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach with the fragment as lifecycle owner, before onResume posts the
        // first load state.
        shortVideoObserve()
    }

    private fun shortVideoObserve() {
        viewModel.shortVideoLoadLiveData.observe(this) {
            // Both conditions are required. The URL comes from the post observer and the state
            // comes from onResume. For example, if onResume posts "prepared" while videoUrl is
            // still null, nothing plays until the post observer re-posts the value.
            if (videoUrl?.isNotBlank() == true && it.state == "prepared") {
                mBinding.supperPlayerView.playWithModel(
                    SuperPlayerModel().also { model ->
                        model.url = videoUrl
                    }
                )
            }
        }
    }


    override fun initData() {
        // Observers are attached before the two requests are sent, so their responses reach the
        // observers below.
        initObserve()
        viewModel.requestLikeData(mPostId)
        viewModel.requestByPostIdShortLive(mPostId, 0)
    }

    private fun initObserve() {
        // Null data or a null res leaves the star icon and the count unchanged.
        viewModel.likeDataLiveData.observe(this) {
            it?.res?.let { shortLikeResp ->
                if (shortLikeResp.isLiked) {
                    mBinding.imgStar.setImageResource(R.drawable.icon_video_like_selected_44)
                } else {
                    mBinding.imgStar.setImageResource(R.drawable.icon_video_like_normal_44)
                }
                mBinding.txtStarCount.text =
                    shortLikeResp.likeNum?.let { count -> count.toString().withFriendlyFormat() }
            }

        }

        viewModel.shortLiveLiveData.observe(this) {
            // Only responses requested with refresh 0 update the views. A response with any other
            // refresh value, such as the reload with 1 from the anchor page, leaves them as they
            // are.
            if (it.refresh == 0) {
                it.res?.let { postListBean ->
                    mBinding.viewExpand.currentText = postListBean.topic
                    // 更新topic
                    mBinding.layoutFloatTopic.removeAllViews()
                    postListBean.postTopics?.forEach { topicBean ->
                        val topicView = LayoutInflater.from(requireContext()).inflate(
                            R.layout.layout_community_topic_detail_video_item,
                            null
                        )
                        val params = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        topicView?.findViewById<TextView?>(R.id.txt_topic_title)?.let { textView ->
                            textView.text = topicBean.name
                        }
                        // Each chip keeps its own topic and opens the topic page with that topic's
                        // id.
                        topicView.singleClick {
                            startActivity(
                                Intent(requireContext(), CommunityTopicActivity::class.java)
                                    .also { intent ->
                                        intent.putExtra("topic_id", topicBean.id)
                                    }
                            )
                        }
                        mBinding.layoutFloatTopic.addView(topicView, params)
                    }
                    mBinding.txtCommentCount.text =
                        postListBean.commentCount.run { this ?: "0" }.withFriendlyFormat()
                    // Goods are requested by the post id. The goods observer then shows or hides
                    // the goods bar.
                    viewModel.requestGoodsInfo(postListBean.id)
                    // Stored for the follow and goods clicks, which can't run until this is set.
                    mPubId = postListBean.pubId
                    postListBean.cover?.let { url ->
                        if (url.isNotEmpty()) {
                            thumbUrl = Const.resourceUrl(postListBean.cover)
                        }
                    }
                    if (postListBean.attachments.isNotEmpty() && postListBean.attachments?.size!! > 0) {
                        videoUrl = postListBean.attachments?.get(0)?.url
                    }

                    try {
                        // Load the cached cover frame, or extract one from the video first
                        Thread {
                            try {
                            // The cache name combines Const._evn and the post id, so each post
                            // keeps one cover frame in the external cache directory.
                            val fileName = Const._evn.toString() + "_short_video_" + mPostId + ".jpg"
                            val filePath =
                                requireContext().externalCacheDir!!.absolutePath + File.separator + fileName
                            val file = File(filePath)
                            if (file.exists()) {
                                // The thumbnail work runs on a plain thread. Glide loads are
                                // posted to the view's UI thread so the ImageView is updated on
                                // the main thread.
                                mBinding.imageViewBg.post {
                                    Glide.with(requireContext())
                                        .load(filePath)
                                        .into(mBinding.imageViewBg)
                                }
                            } else {
                                // Called only when no cached frame exists. The file name is passed
                                // in, so a later visit can find the file checked above.
                                val thumbUrl =
                                    VideoUtils().createVideoThumbnail(
                                        requireContext(),
                                        videoUrl,
                                        fileName,
                                        2
                                    )
                                mBinding.imageViewBg.post {
                                    Glide.with(requireContext())
                                        .load(thumbUrl)
                                        .into(mBinding.imageViewBg)
                                }
                            }
                            } catch (e: Exception) {
                            }
                        }.start()
                    } catch (e: Exception) {
                    }
                    // If onResume already marked the player "prepared" before videoUrl was known,
                    // the value is posted again now, so the video observer runs with the URL set.
                    if (viewModel.shortVideoLoadLiveData.value?.state == "prepared") {
                        viewModel.shortVideoLoadLiveData.postValue(
                            viewModel.shortVideoLoadLiveData.value
                        )
                    }


                }

            }
        }

        // Only the first goods item is kept. An empty list hides the goods bar, but mGoodsBean
        // keeps any earlier value.
        viewModel.goodsInfoLiveData.observe(this) {
            if (it.isNotEmpty()) {
                mBinding.llGoods.visibility = View.VISIBLE
                mGoodsBean = it.get(0)
            } else {
                mBinding.llGoods.visibility = View.GONE
            }
        }

        viewModel.followUserLiveData.observe(this) {
            // Only an explicit true counts as success. It hides the follow button, so a second
            // follow can't be sent from this screen.
            if (it == true) {
                Tip.show(R.string.string_follow_success)
                mBinding.llFollow.visibility = View.GONE
            }
        }
    }

    override fun initImmersionBar() {
        // Adds a top margin to the title bar equal to the status bar height, so the close and more
        // buttons sit below it.
        ImmersionBar.with(this)
            .titleBarMarginTop(mBinding.flTitle)
            .init()
    }

    override fun onResume() {
        super.onResume()
        // With no post loaded yet, a blank response that carries only the state is stored. The
        // post observer ignores it unless res is non-null.
        if (viewModel.shortLiveLiveData.value == null) {
            viewModel.shortLiveLiveData.value = ShortLiveResp().also {
                it.state = "prepared"
            }
        } else {
            viewModel.shortLiveLiveData.value?.state = "prepared"
        }
        // postValue delivers on the main thread later, so the video observer sees the state set
        // here.
        viewModel.shortVideoLoadLiveData.postValue(
            viewModel.shortLiveLiveData.value
        )
    }

    override fun onPause() {
        super.onPause()
        // Marks the load state "onPause", so a later re-post from the post observer does not start
        // playback while the fragment is paused.
        if (viewModel.shortLiveLiveData.value == null) {
            viewModel.shortLiveLiveData.value = ShortLiveResp().also {
                it.state = "onPause"
            }
        } else {
            viewModel.shortVideoLoadLiveData.value?.state = "onPause"
        }
        // The player is reset only while it is playing. onResume then starts it again through the
        // "prepared" state.
        if (mBinding.supperPlayerView.playerState == SuperPlayerDef.PlayerState.PLAYING) {
            mBinding.supperPlayerView.resetPlayer()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released and reset when the view is destroyed, because the binding's
        // player view does not outlive it.
        mBinding.supperPlayerView.release()
        mBinding.supperPlayerView.resetPlayer()
    }

}
