/*
 * Shows one community topic: a header with an icon-prefixed title, cover image, description and a
 * join button, above a paged list of the topic's posts, all filled from ShortLiveViewModel
 * LiveData. Every list page is fetched through requestTopicDetail with the current pageNum.
 * Refresh and retry reset pageNum to initPageNumber, and each non-empty response advances it, so
 * the list observer replaces the list on the first page and appends on later pages. Tapping a post
 * opens a picture detail screen or a video pager, and an OK result from either triggers a full
 * refresh.
 */
package com.solbefen.taobuting.ui.short_live.topic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.solbefen.taobuting.R
import com.solbefen.taobuting.bean.HomePost
import com.solbefen.taobuting.databinding.LayoutCommunityTopicBinding
import com.solbefen.taobuting.ui.short_live.ShortLivePagerActivity
import com.solbefen.taobuting.ui.short_live.ShortLiveViewModel
import com.solbefen.taobuting.ui.short_live.ShortVideoPicDetailActivity
import com.solbefen.taobuting.ui.short_live.adapter.ShortVideoListAdapter
import com.solbefen.taobuting.ui.short_live.issue.ShortVideoIssueActivity
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.getDrawable
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.extensions.singleVerifyClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter

class CommunityTopicActivity : XBaseActivity<LayoutCommunityTopicBinding>(R.layout.layout_community_topic),
    XRecyclerViewAdapter.OnLoadMoreListener, OnRefreshListener {

    /**
     * Built lazily so the item-click handler can reach dataLists and activityResultLauncher. Only
     * topicType "1" (picture post) and "0" (video post) are handled, and other values ignore the
     * tap.
     */
    private val mAdapter: ShortVideoListAdapter by lazy {
        ShortVideoListAdapter(this).apply {
            isLoadMore()
            setOnLoadMoreListener(this@CommunityTopicActivity)
            setOnItemClickListener { _, position ->
                when((dataLists[position] as HomePost).topicType) {
                    "1" -> {
                        activityResultLauncher.launch(Intent(this@CommunityTopicActivity, ShortVideoPicDetailActivity::class.java)
                            .apply {
                                putExtra("short_video_id", (dataLists[position] as HomePost).id)
                            })
                    }
                    "0" -> {
                        // The pager receives only the video posts as JSON, plus the clicked post's
                        // index within that filtered list. For example, with [pic, videoA, pic,
                        // videoB] and a tap at position 3, videosList is [videoA, videoB] and
                        // index is 1.
                        val videosList = dataLists.filter { (it as HomePost).topicType == "0" }
                            .toMutableList() as ArrayList<HomePost>
                        // position of the clicked post within the video-only list
                        var index = 0
                        // Matching is by id, so if ids repeat, the last match wins. If no id
                        // matches, index stays 0.
                        videosList.forEachIndexed { _index, homePost ->
                            if (homePost.id == (dataLists[position] as HomePost).id) {
                                index = _index
                            }
                        }
                        activityResultLauncher.launch(Intent(this@CommunityTopicActivity, ShortLivePagerActivity::class.java)
                            .apply {
                                putExtra("position", index)
                                putExtra("posts", Gson().toJson(videosList))
                            })
                    }
                }

            }
        }
    }

    private val viewModel = ShortLiveViewModel()
    /**
     * Holds the next page to request. It moves forward only when a response has items.
     */
    private var pageNum = initPageNumber

    private val topicId: String? by lazy {
        intent?.getStringExtra(TOPIC_ID)
    }


    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. A RESULT_OK from the detail or pager screen reloads from the
     * first page.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            onRefresh(mBinding.smartRefreshLayout)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_white)
            .statusBarColor(R.color.color_white)
            .autoDarkModeEnable(true)
            .fitsSystemWindows(true)
            .init()
        mBinding.titleBar.titleBarBack.singleClick {
            finish()
        }
        mBinding.smartRefreshLayout.setOnRefreshListener(this)
        mBinding.recyclerView.adapter = mAdapter

        // On a non-empty first page the list is replaced, and pageNum becomes initPageNumber + 1.
        // A later non-empty page is appended. An empty first page shows the empty view, and an
        // empty later page marks loading as complete.
        viewModel.shortVideoListLiveData.observe(this) {
            // Runs on every response, empty or not, so the refresh header never stays open after
            // data arrives.
            mBinding.smartRefreshLayout.finishRefresh()
            if (!it.isNullOrEmpty()) {
                if (pageNum == initPageNumber) {
                    mAdapter.dataLists = it
                } else {
                    mAdapter.addAll(it)
                }
                pageNum ++
            } else {
                if (pageNum == initPageNumber) {
                    mAdapter.showLoadEmpty(R.drawable.lib_empty_data, getString(R.string.string_mine_empty_content, this), 0)
                } else {
                    mAdapter.showLoadComplete("")
                }
            }
        }

        mBinding.txtAddShortVideo.singleVerifyClick {
            // Does nothing until topic details have loaded, because the issue screen needs the
            // topic's id.
            viewModel.topicItemLiveData.value?.let { item ->
                Intent().apply {
                    setClass(this@CommunityTopicActivity, ShortVideoIssueActivity::class.java)
                    putExtra("topicId", item.id)
                    startActivity(this)
                }
            }
        }

        viewModel.topicItemLiveData.observe(this) {
            it?.apply {
                name?.let { title -> setTopicTitle(title) }
                Glide.with(this@CommunityTopicActivity).load(pic).apply(RequestOptions().placeholder(R.color.color_EEEEEE)).into(mBinding.imgTopic)
                mBinding.txtTopicContent.text = content
                // A null isDelete or isEnable counts as open. Only an explicit isDelete == true or
                // isEnable == false disables the button and shows the closed text.
                if (isDelete != true && isEnable != false) {
                    mBinding.txtAddShortVideo.isEnabled = true
                    mBinding.txtAddShortVideo.setStrokeColor(getColor(R.color.color_main, this@CommunityTopicActivity))
                    mBinding.txtAddShortVideo.setTextColor(getColor(R.color.color_main, this@CommunityTopicActivity))
                    mBinding.txtAddShortVideo.text = getString(R.string.string_short_video_enjoin_topic, this@CommunityTopicActivity)
                } else {
                    mBinding.txtAddShortVideo.isEnabled = false
                    mBinding.txtAddShortVideo.setStrokeColor(getColor(R.color.color_999999, this@CommunityTopicActivity))
                    mBinding.txtAddShortVideo.setTextColor(getColor(R.color.color_999999, this@CommunityTopicActivity))
                    mBinding.txtAddShortVideo.text = getString(R.string.string_short_video_topic_closed, this@CommunityTopicActivity)
                }
            }
        }
    }

    private fun setTopicTitle(content: String) {
        // the "[icon]" placeholder is replaced by the topic icon
        val spannable = SpannableString("[icon]$content")
        val mServiceIcon = getDrawable(R.drawable.icon_community_topic_bold_20, this)
        // An ImageSpan draws nothing unless its drawable has bounds, so the icon is sized to its
        // intrinsic dimensions.
        mServiceIcon.setBounds(0, 0, mServiceIcon.intrinsicWidth,  mServiceIcon.intrinsicHeight)
        val alignMiddleImageSpan = QMUIAlignMiddleImageSpan(mServiceIcon, -100, 1.2f)
        // The range 0 to 6 is exactly the six characters of "[icon]", so the placeholder is
        // replaced by the icon and the title text stays untouched.
        spannable.setSpan(alignMiddleImageSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        mBinding.txtTopicTitle.text = spannable
    }

    /**
     * Restarts paging from the first page with the same request a refresh uses.
     */
    override fun onRetry() {
        pageNum = initPageNumber
        viewModel.requestTopicDetail(pageNum, topicId)
    }

    /**
     * Requests the page after the last one that returned items, because pageNum already advanced
     * in the observer.
     */
    override fun onLoadMore() {
        viewModel.requestTopicDetail(pageNum, topicId)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Caps the refresh animation at a 2000 ms delay. The LiveData observer may close it sooner
        // when data arrives.
        refreshLayout.finishRefresh(2000)
        pageNum = initPageNumber
        viewModel.requestTopicDetail(pageNum, topicId)
    }

    companion object {
        /**
         * Intent extra key that carries the topic id. If the extra is missing, a null topicId is
         * still passed to requestTopicDetail.
         */
        const val TOPIC_ID = "topic_id"
    }
}
