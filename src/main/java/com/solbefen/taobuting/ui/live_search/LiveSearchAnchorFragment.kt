/*
 * Shows a paged list of anchors that match the search. search stores the query and calls onRetry,
 * which resets pageNum and requests the first 20 anchors. The observer replaces the list on the
 * first page, appends on later pages and advances pageNum, and onLoadMore requests further pages.
 * Follow taps send the anchor's uid to the view model, and followLiveData returns the position
 * whose isFollow is flipped.
 */
package com.solbefen.taobuting.ui.live_search

import android.content.Intent
import com.telrilor.live.ui.anchor_info.LiveAnchorInfoActivity
import com.solbefen.taobuting.R
import com.solbefen.taobuting.bean.LiveSearchBean
import com.solbefen.taobuting.databinding.LayoutLiveSearchAnchorBinding
import com.solbefen.taobuting.ui.live_search.adapter.LiveSearchAnchorAdapter
import com.jalronex.library.base.XBaseFragment
import com.jalronex.library.recyclerview.XRecyclerViewAdapter

class LiveSearchAnchorFragment : XBaseFragment<LayoutLiveSearchAnchorBinding>(
    layout = R.layout.layout_live_search_anchor
) , XRecyclerViewAdapter.OnLoadMoreListener, LiveSearchPageActivity.SearchAction{

    private var searchContent: String? = null

    private val viewModel = LiveSearchViewModel()

    //当前页码
    private var pageNum : Int = initPageNumber

    private val mAdapter: LiveSearchAnchorAdapter by lazy {
        LiveSearchAnchorAdapter(requireContext()) {
            // The callback gets the tapped row's position and requests a follow for that anchor's
            // uid.
            viewModel.requestFollow(it,(mAdapter.dataLists[it] as LiveSearchBean.ContentDTO).uid, null)
        }.apply {
            isLoadMore()
            setOnLoadMoreListener(this@LiveSearchAnchorFragment)
            setOnItemClickListener { _, i ->
                val intent = Intent(requireContext(), LiveAnchorInfoActivity::class.java)
                intent.putExtra("user_num", (mAdapter.dataLists[i] as LiveSearchBean.ContentDTO).uid)
                startActivity(intent)
            }
        }
    }
    override fun initData() {

    }

    override fun initView() {

        mBinding.recyclerView.adapter = mAdapter

        viewModel.anchorListLiveData.observe(this) {
            if (it.isNullOrEmpty()) {
                // An empty first page shows the empty placeholder; an empty later page only closes
                // paging.
                if (pageNum == initPageNumber) {
                    mAdapter.showLoadEmpty(
                        R.drawable.lib_empty_data,
                        getString(R.string.string_live_search_history_no_data_anchor),
                        0
                    )
                } else {
                    mAdapter.showLoadComplete("")
                }
            } else {
                if (pageNum == initPageNumber) {
                    mAdapter.dataLists = it
                } else {
                    mAdapter.addAll(it)
                }
                // pageNum moves on only after a non-empty page, which keeps onLoadMore idle until
                // the first page has loaded.
                pageNum++
            }
        }

        viewModel.followLiveData.observe(this){
            it?.let { position ->
                (mAdapter.dataLists[position] as LiveSearchBean.ContentDTO).run {
                    if (isFollow==1){
                        isFollow = 0
                        mAdapter.notifyItemChanged(position)
                    }else{
                        isFollow = 1
                        mAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    /**
     * Resetting pageNum before the request makes the observer treat the reply as the first page
     * and replace the list.
     */
    override fun onRetry() {
        pageNum = initPageNumber
        viewModel.requestAnchorList(searchContent, pageNum, 20)
    }

    override fun onLoadMore() {
        //  pageNum 大于 第一页的页码才进行加载更多操作
        if (pageNum > initPageNumber) {
            viewModel.requestAnchorList(searchContent, pageNum, 20)
        }
    }

    override fun search(content: String) {
        searchContent = content
        onRetry()
    }
}
