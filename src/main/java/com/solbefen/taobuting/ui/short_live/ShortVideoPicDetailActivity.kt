/*
 * Shows the detail page of a picture post whose id arrives in the launching intent, closing at
 * once when that id is missing or blank. Setup starts two requests, one for the like state and one
 * for the post detail. Observers then chain further work: a detail response with refresh 0 fills
 * the list header, asks for goods info and starts the comment list. Comments load page by page
 * through pageNum, which the comment observer, onRetry, onLoadMore and the comment-success
 * observer all share. Buttons for like, follow, comment, share, more and the publisher's avatar
 * send requests or open dialogs and screens, and their answers come back through the same
 * observers.
 */
package com.solbefen.taobuting.ui.short_live

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.gyf.immersionbar.ImmersionBar
import com.telrilor.live.bean.UpdateLikeBean
import com.telrilor.live.ui.anchor_info.LiveAnchorInfoActivity
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.R
import com.solbefen.taobuting.base.WxShareUtils
import com.solbefen.taobuting.databinding.LayoutShortVideoPicDetailBinding
import com.solbefen.taobuting.ui.short_live.adapter.ShortVideoPicDetailAdapter
import com.solbefen.taobuting.ui.short_live.dialog.ShortVideoCommentEdtDialog
import com.solbefen.taobuting.ui.short_live.dialog.ShortVideoMenuMoreDialog
import com.jalronex.library.constants.Const
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.extensions.singleVerifyClick
import com.jalronex.library.extensions.withFriendlyFormat
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.utils.Tip

/**
 * 图文详情页
 */
class ShortVideoPicDetailActivity :
    XBaseActivity<LayoutShortVideoPicDetailBinding>(R.layout.layout_short_video_pic_detail),
    XRecyclerViewAdapter.OnLoadMoreListener {
    private val viewModel by lazy { ShortLiveViewModel() }
    private var mPostId: String? = null
    /**
     * Holds the next comment page to request and starts at initPageNumber; it decides whether an
     * arriving page replaces the list or is appended.
     */
    private var pageNum = initPageNumber
    private val mAdapter by lazy {
        ShortVideoPicDetailAdapter(this).apply {
            isLoadMore("")
            this.setOnLoadMoreListener(this@ShortVideoPicDetailActivity)
        }
    }
    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // RESULT_OK reloads the detail with flag 1. RESULT_FIRST_USER, a changed block state,
            // closes this page. Other codes, such as going back, are ignored.
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.requestByPostIdShortLive(mPostId, 1)
            } else if (it.resultCode == Activity.RESULT_FIRST_USER) {
                finish()
            }
        }

    companion object {
        /**
         * Intent extra key under which callers must put the post id; every request on this page
         * uses that id.
         */
        const val V_ID = "short_video_id" //视频相关ID
    }

    override fun initData(savedInstanceState: Bundle?) {
        mPostId = intent?.getStringExtra(V_ID)
        // With no id nothing is set up or requested, so return right after finish().
        if (mPostId.isNullOrBlank()) {
            finish()
            return
        }
        mBinding.viewModel = viewModel
        // Lets data-binding expressions in the layout observe the viewModel's LiveData with this
        // activity's lifecycle.
        mBinding.lifecycleOwner = this
        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_white)
            .statusBarColor(R.color.color_white)
            .autoDarkModeEnable(true)
            .fitsSystemWindows(false)
            .titleBarMarginTop(mBinding.llTitleBar)
            .init()
        mBinding.recyclerView.adapter = mAdapter
        LayoutInflater.from(this)
            .inflate(R.layout.layout_short_video_pic_detail_head, null).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }.also { mAdapter.addHeaderView(256, it) } //添加头部
        initListener()
        initObserve()
        viewModel.requestLikeData(mPostId) //是否喜欢请求
        // Flag 0 lets the detail observer run its full first-load chain.
        viewModel.requestByPostIdShortLive(mPostId, 0)
    }

    private fun initListener() {
        mBinding.imgBack.apply {
            singleClick { finish() }
        }
        mBinding.imgUserHead.apply {
            singleClick {
                // Opens the publisher's page with pubId under "user_num"; pubId is null if the
                // detail has not arrived yet, and the result is handled by activityResultLauncher.
                activityResultLauncher.launch(Intent(
                    this@ShortVideoPicDetailActivity,
                    LiveAnchorInfoActivity::class.java
                ).apply { putExtra("user_num", viewModel.shortLiveLiveData.value?.res?.pubId) })
            }
        }
        mBinding.imgMore.apply {
            singleClick {
                XPopup.Builder(this@ShortVideoPicDetailActivity)
                    .asCustom(ShortVideoMenuMoreDialog(
                        this@ShortVideoPicDetailActivity,
                        mPostId,
                        viewModel.shortLiveLiveData.value?.res?.pubId
                    ) {
                        // Only callback value 4 reports RESULT_OK to the caller and closes this
                        // page; other values leave it open.
                        if (it == 4) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    })
                    .show()
            }
        }
        mBinding.llFollow.singleVerifyClick {
            // Follows only once the detail has given a pubId; on success the follow button is
            // hidden by the followUserLiveData observer.
            viewModel.shortLiveLiveData.value?.res?.pubId?.let { viewModel.requestFollow(it) }
        }
        mBinding.llComment.singleVerifyClick {
            showCommentPopup()
        }
        mBinding.llComment2.singleVerifyClick {
            showCommentPopup()
        }
        mBinding.llLike.singleVerifyClick {//点赞/取消
            viewModel.requestUpdateLike(UpdateLikeBean().apply {
                // Asks for the opposite of the current state; if the like state is unknown or
                // null, isLiked != true is true, so the request is a like.
                this.like = viewModel.likeDataLiveData.value?.res?.isLiked != true
                this.postId = mPostId
            })
        }
        mBinding.llShare.singleVerifyClick {
            // Sharing does nothing until the post detail has loaded.
            val resp = viewModel.shortLiveLiveData.value?.res ?: return@singleVerifyClick
            val shareUid = MMKV.defaultMMKV().decodeString("uid")
            val url =
                "pages-video/detail-picture/detail-picture?id=$mPostId&shareUid=$shareUid"//分享的url
            // Shares only when the post has at least one attachment whose url is non-null, and
            // that first url is the thumbnail; otherwise the click does nothing.
            if ((resp.attachments?.size ?: 0) > 0) {
                resp.attachments?.get(0)?.url?.let { imgThumb ->
                    WxShareUtils.shareMiniProg(
                        url,
                        imgThumb,
                        resp.topic,
                        resp.content,
                        Const.MINIPTOGRAM_TYPE
                    )
                }
            }
        }
    }

    /**
     * 弹出评论弹框
     */
    private fun showCommentPopup() {
        XPopup.Builder(this)
            .autoOpenSoftInput(true)
            .asCustom(
                ShortVideoCommentEdtDialog(this) {
                    // The dialog hands back the entered text, which is posted as a comment on this
                    // post; success is handled by the commentSuccessLiveData observer.
                    viewModel.requestPostComment(mPostId, it)
                }
            )
            .show()
    }

    private fun initObserve() {
        viewModel.likeDataLiveData.observe(this) { res ->
            res?.res?.apply {
                // Selected icon and main color when liked, normal icon and dark text otherwise;
                // the count is redrawn on every update.
                if (isLiked) {
                    mBinding.imgLike.setImageResource(R.drawable.icon_article_like_selected_32)
                    mBinding.txtLikeNum.setTextColor(getColor(R.color.color_main, this@ShortVideoPicDetailActivity))
                } else {
                    mBinding.imgLike.setImageResource(R.drawable.icon_article_like_normal_32)
                    mBinding.txtLikeNum.setTextColor(getColor(R.color.color_101012, this@ShortVideoPicDetailActivity))
                }
                mBinding.txtLikeNum.text = withFriendlyFormat(likeNum.toString())
            }
        }
        viewModel.goodsInfoLiveData.observe(this) {//商品
            mAdapter.setHeadGoodsData(it)
        }
        viewModel.shortLiveLiveData.observe(this) { //短视频详情
            // Only responses with refresh 0 rebuild the header, goods, comment count and comment
            // list; other responses change nothing here.
            if (it.refresh == 0) {
                it.res?.apply {
                    mAdapter.setHeadData(this)
                    // Goods info is keyed by the detail's own id, and its answer reaches the
                    // header through the goodsInfoLiveData observer.
                    viewModel.requestGoodsInfo(id)
                    mBinding.txtCommentCount.text =
                        withFriendlyFormat(it.res?.commentCount ?: "0")
                    // Comments are first requested here, after the detail arrives, using the
                    // current pageNum; after a comment submit, pageNum has been reset so this
                    // fetch replaces the list.
                    viewModel.requestCommentData(mPostId, pageNum)//评论数据获取
                }
            }
        }
        viewModel.commentDataLiveData.observe(this@ShortVideoPicDetailActivity) {
            if (it != null) {
                // The first page replaces the list and later pages append. pageNum is the next
                // page to fetch and only advances after a non-empty page, so an empty first page
                // shows the empty state, an empty later page ends the list, and the same page is
                // asked for again next time.
                if (pageNum == initPageNumber) {
                    mAdapter.setDataLists(it.records)
                } else {
                    mAdapter.addAll(it.records)
                }
                if (it.records.isNotEmpty()) {
                    pageNum++
                } else if (pageNum != initPageNumber) {
                    mAdapter.showLoadComplete("")
                } else {
                    mAdapter.showLoadEmpty(
                        R.drawable.img_defaultpage_nodiscuss_normal,
                        getString(
                            R.string.string_short_video_no_comment,
                            this@ShortVideoPicDetailActivity
                        ),
                        0
                    )
                }
            }
        }
        viewModel.commentSuccessLiveData.observe(this@ShortVideoPicDetailActivity) {//提交评论成功
            // Resets paging and reloads the detail with flag 0, so the comment count updates and
            // the detail observer fetches the first page again, which replaces the old list.
            pageNum = initPageNumber
            viewModel.requestByPostIdShortLive(mPostId, 0)
        }
        viewModel.followUserLiveData.observe(this) {
            if (it == true) {//关注成功
                Tip.show(R.string.string_follow_success)
                mBinding.llFollow.visibility = View.GONE
            }
        }
    }

    /**
     * Restarts from the first page, so the comment observer replaces the list instead of appending
     * to it.
     */
    override fun onRetry() {
        pageNum = initPageNumber
        viewModel.requestCommentData(mPostId, pageNum)
    }

    override fun onLoadMore() {
        // Load-more is ignored until a non-empty page has moved pageNum past initPageNumber; the
        // first page only comes from the detail observer or onRetry.
        if (pageNum != initPageNumber) {
            viewModel.requestCommentData(mPostId, pageNum)
        }
    }


}
