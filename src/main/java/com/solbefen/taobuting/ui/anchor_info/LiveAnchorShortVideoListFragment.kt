/*
 * Shows one user's short posts as a paged list with pull-to-refresh and load-more, and opens the
 * tapped post. Each request passes the page number and the "uid" argument to
 * LiveAnchorInfoViewModel. Its shortVideoListLiveData observer replaces the list on the first page
 * and appends on later ones. Picture and video posts open different activities through one shared
 * result launcher, and an OK result from either one reloads from the first page.
 */
package com.solbefen.taobuting.ui.anchor_info

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutLiveAnchorShortVideoListBinding
import com.solbefen.taobuting.ui.short_live.ShortLivePagerActivity
import com.solbefen.taobuting.ui.short_live.ShortVideoPicDetailActivity
import com.jalronex.library.base.XBaseFragment
import com.jalronex.library.recyclerview.XRecyclerViewAdapter

class LiveAnchorShortVideoListFragment : XBaseFragment<LayoutLiveAnchorShortVideoListBinding>(R.layout.layout_live_anchor_short_video_list),
    XRecyclerViewAdapter.OnLoadMoreListener, OnRefreshListener {

    private val viewModel = LiveAnchorInfoViewModel()
    /**
     * This is the next page to request. Refresh and retry reset it, and it moves up by one only
     * after a non-empty page arrives. An empty later page leaves it unchanged, so the next
     * load-more asks for the same page again.
     */
    private var pageNum = initPageNumber

    private val mAdapter by lazy {
        LiveAnchorShortVideoListAdapter(requireContext()).apply {
            isLoadMore()
            setOnLoadMoreListener(this@LiveAnchorShortVideoListFragment)
            // Posts with topicType "1" open the picture detail by id, posts with "0" open the
            // swipe pager, and any other type does nothing.
            setOnItemClickListener { v, position ->
                when (dataLists[position].topicType) {
                    "1" -> {
                        activityResultLauncher.launch(Intent(
                            requireContext(),
                            ShortVideoPicDetailActivity::class.java
                        ).apply {
                            putExtra("short_video_id", dataLists[position].id)
                        })
                    }
                    "0" -> {
                        // The pager gets only the video posts, so the index is counted among them.
                        // For types [1, 0, 1, 0], tapping position 3 gives two video posts and
                        // index 1.
                        val videoPosts = dataLists.filter {
                            "0" == it.topicType
                        }
                        // position of the tapped post among the video posts (last match, 0 if none)
                        var index = 0
                        videoPosts.forEachIndexed { i, post ->
                            if (post.id == dataLists[position].id) index = i
                        }

                        activityResultLauncher.launch(
                            Intent(
                                requireActivity(),
                                ShortLivePagerActivity::class.java
                            ).apply {
                                putExtra("position", index)
                                putExtra("posts", Gson().toJson(videoPosts))
                            })
                    }
                }
            }
        }
    }

    /**
     * It is created as a property initializer so that it is registered before the fragment is
     * created, as the Activity Result API requires.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if(it.resultCode == Activity.RESULT_OK){
            onRefresh(mBinding.smartRefreshLayout)
        }
    }

    override fun initView() {
        mBinding.smartRefreshLayout.setOnRefreshListener(this)
        mBinding.recyclerView.adapter = mAdapter
        // Every result first closes the refresh header. An empty first page shows the empty view,
        // while an empty later page marks loading as complete.
        viewModel.shortVideoListLiveData.observe(this){
            mBinding.smartRefreshLayout.finishRefresh()
            if(it.isNullOrEmpty()){
                if(pageNum == initPageNumber)
                    mAdapter.showLoadEmpty(
                        R.drawable.img_defaultpage_nowork_normal,
                        com.jalronex.library.extensions.getString(R.string.string_short_video_ta_no_publish_work, requireContext()),
                        0
                    )
                else
                    mAdapter.showLoadComplete("")
            }else{
                if(pageNum == initPageNumber)
                    mAdapter.dataLists = it
                else
                    mAdapter.addAll(it)
                pageNum++
            }
        }
    }

    override fun initData() {
    }

    override fun onRetry() {
        pageNum = initPageNumber
        viewModel.requestShortVideoList(pageNum, arguments?.getString("uid"))
    }

    override fun onLoadMore() {
        viewModel.requestShortVideoList(pageNum, arguments?.getString("uid"))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The header closes after 2000 ms at the latest, and the observer closes it sooner once a
        // result arrives.
        refreshLayout.finishRefresh(2000)
        pageNum = initPageNumber
        viewModel.requestShortVideoList(pageNum, arguments?.getString("uid"))
    }
}
