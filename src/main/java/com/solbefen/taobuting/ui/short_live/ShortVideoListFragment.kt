/*
 * Lists short posts of the given type in a pull-to-refresh, load-more list and opens the chosen
 * post. Paging runs through pageNum: refresh and retry reset it and request, and load-more
 * requests it unchanged. The view model's result then replaces the list, appends to it or ends it,
 * and pageNum advances only when rows arrive. Clicks open a picture-text detail or the vertical
 * video pager, and a RESULT_OK from either one reloads the list. Scroll state and resume drive the
 * showFABAnimation callback.
 */
package com.solbefen.taobuting.ui.short_live

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.google.gson.Gson
import com.solbefen.taobuting.R
import com.solbefen.taobuting.bean.HomePost
import com.solbefen.taobuting.databinding.LayoutShortVideoListBinding
import com.solbefen.taobuting.ui.short_live.adapter.ShortVideoListAdapter
import com.jalronex.library.base.XBaseFragment
import com.jalronex.library.extensions.getString
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import androidx.recyclerview.widget.RecyclerView

class ShortVideoListFragment(
    val type: String = "",
    val showFABAnimation: (Boolean) -> Unit = {}
) : XBaseFragment<LayoutShortVideoListBinding>(R.layout.layout_short_video_list),
    OnRefreshListener, XRecyclerViewAdapter.OnLoadMoreListener {

    private val mAdapter by lazy {
        ShortVideoListAdapter(requireContext()).apply {
            isLoadMore
            setOnLoadMoreListener(this@ShortVideoListFragment)
            // Topic type "1" opens the picture-text detail by id, and "0" opens the video pager;
            // any other value does nothing.
            setOnItemClickListener { v, position ->
                var topicType = dataLists[position].topicType
                //1图文 0短视频
                if("1" == topicType) {
                    var intent = Intent(requireContext(), ShortVideoPicDetailActivity::class.java)
                    intent.putExtra("short_video_id", dataLists[position].id)
                    activityResultLauncher.launch(intent)
                }else if("0" == topicType){
                    var index = 0                    //短视频列表 把图文内容去掉
                    val videoList = arrayListOf<HomePost>()
                    dataLists.let { list ->
                        for (item in list){
                            if("0" == item.topicType){
                                videoList.add(item)
                            }
                        }
                    }
                    // Finds the clicked post's index among the videos only, matched by id; if ids
                    // repeat, the last match wins. With [video A, picture B, video C] and C
                    // clicked at position 2, the video list is [A, C] and mIndex is 1.
                    var mIndex = 0
                    for (item in videoList){
                        if(item.id == dataLists[position].id){
                            mIndex = index
                        }
                        index++
                    }
                    val intent = Intent(requireActivity(), ShortLivePagerActivity::class.java)
                    intent.putExtra("position", mIndex)
                    intent.putExtra("posts" ,Gson().toJson(videoList))
                    activityResultLauncher.launch(intent)
                }



            }
        }
    }


    private val viewModel = ShortLiveViewModel()

    override fun initView() {
        mBinding.smartRefreshLayout.setOnRefreshListener(this)
        mBinding.recyclerView.adapter = mAdapter
        // pageNum is still the page just requested here, so the first page replaces the data and
        // later pages append.
        viewModel.shortVideoListLiveData.observe(this) {
            mBinding.smartRefreshLayout.finishRefresh()
            if (!it.isNullOrEmpty()) {
                if (pageNum == initPageNumber) {
                    mAdapter.dataLists = it
                } else {
                    mAdapter.addAll(it)
                }
                pageNum++
            } else {
                // An empty first page shows the empty view, and an empty later page marks the end
                // of loading.
                if (pageNum == initPageNumber) {
                    mAdapter.showLoadEmpty(
                        R.drawable.lib_empty_data,
                        R.string.string_mine_empty_content.getString(requireContext()),
                        0
                    )
                } else {
                    mAdapter.showLoadComplete("")
                }
            }
        }



        mBinding.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Calls showFABAnimation(false) while dragging and true when scrolling stops; the
                // settling state calls nothing.
                when(newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        showFABAnimation(true)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        showFABAnimation(false)
                    }
                }
            }
        })

    }

    override fun onResume() {
        super.onResume()
        showFABAnimation(true)
    }
    override fun initData() {

    }

    private var pageNum: Int = initPageNumber
    override fun onRetry() {
        pageNum = initPageNumber
        viewModel.requestShortVideoList(pageNum, type)
    }

    override fun onLoadMore() {
        viewModel.requestShortVideoList(pageNum, type)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Closes the refresh header after a 2000 ms delay even if no response arrives; the
        // observer also closes it when a response comes.
        refreshLayout.finishRefresh(2000)
        pageNum = initPageNumber
        viewModel.requestShortVideoList(pageNum, type)
    }

    fun go2Top(){
        mBinding.recyclerView.smoothScrollToPosition(0)
    }

    // Registered as a property initializer so it exists before the fragment is created, which
    // registerForActivityResult requires.
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                onRefresh(mBinding.smartRefreshLayout)
            }
        }
}
