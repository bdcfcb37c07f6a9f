/*
 * Shows the posts the current user has liked as a paged list with pull-to-refresh and load-more,
 * and opens the tapped post. Requests carry only a page number, so no user id is read from the
 * arguments. The shortVideoLikeListLiveData observer replaces the list on the first page and
 * appends on later ones. A picture post opens its detail screen and a video post opens the pager,
 * both through one launcher whose OK result reloads from the first page.
 */
package com.solbefen.taobuting.ui.anchor_info

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutShortVideoUserLikeListBinding
import com.solbefen.taobuting.ui.short_live.ShortLivePagerActivity
import com.solbefen.taobuting.ui.short_live.ShortVideoPicDetailActivity
import com.jalronex.library.base.XBaseFragment
import com.jalronex.library.recyclerview.XRecyclerViewAdapter

class ShortVideoUserLikeListFragment : XBaseFragment<LayoutShortVideoUserLikeListBinding>(R.layout.layout_short_video_user_like_list),
    XRecyclerViewAdapter.OnLoadMoreListener, OnRefreshListener {

    private val viewModel = LiveAnchorInfoViewModel()
    /**
     * This is the page requested next. Refresh and retry reset it, and a non-empty result advances
     * it by one. After an empty later page it stays unchanged, so another load-more repeats that
     * same page.
     */
    private var pageNum = initPageNumber

    private val mAdapter by lazy {
        ShortVideoUserLikeListAdapter(requireContext()).apply {
            isLoadMore()
            setOnLoadMoreListener(this@ShortVideoUserLikeListFragment)
            // Only topicType "1" (picture detail, by id) and "0" (video pager) are handled, and
            // any other type ignores the tap.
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
                        // The pager receives the video posts alone, so the index is taken within
                        // that filtered list. For types [0, 1, 0], tapping position 2 gives index
                        // 1.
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
                                // The whole filtered list is sent as one Gson JSON string extra.
                                putExtra("posts", Gson().toJson(videoPosts))
                            })
                    }
                }
            }
        }
    }

    /**
     * It is assigned during construction because the Activity Result API needs registration before
     * the fragment is created. RESULT_OK triggers a first-page reload.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if(it.resultCode == Activity.RESULT_OK){
            onRefresh(mBinding.smartRefreshLayout)
        }
    }

    override fun initView() {
        mBinding.smartRefreshLayout.setOnRefreshListener(this)
        mBinding.recyclerView.adapter = mAdapter
        // The refresh header is closed on every result. An empty first page shows the generic
        // empty view, while an empty later page reports loading as complete.
        viewModel.shortVideoLikeListLiveData.observe(this){
            mBinding.smartRefreshLayout.finishRefresh()
            if(it.isNullOrEmpty()){
                if(pageNum == initPageNumber)
                    mAdapter.showLoadEmpty(
                        R.drawable.lib_empty_data,
                        com.jalronex.library.extensions.getString(R.string.string_mine_empty_content, requireContext()),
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
        viewModel.requestShortVideoLikeList(pageNum)
    }

    override fun onLoadMore() {
        viewModel.requestShortVideoLikeList(pageNum)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // This caps the header at 2000 ms in case no result arrives, and the observer closes it
        // earlier when one does.
        refreshLayout.finishRefresh(2000)
        pageNum = initPageNumber
        viewModel.requestShortVideoLikeList(pageNum)
    }
}
