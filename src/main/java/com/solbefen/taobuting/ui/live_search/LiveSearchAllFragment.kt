/*
 * Shows combined search results: at most three matching anchors above a paged list of live rooms.
 * search stores the query and calls onRetry, which resets pageNum and requests anchors. The anchor
 * observer fills the strip and only then requests the first room page, so rooms always follow
 * anchors. The room observer replaces the list on the first page, appends on later pages and
 * advances pageNum, and onLoadMore fetches further room pages. Follow taps go to the view model,
 * and followLiveData carries back the position whose isFollow is flipped.
 */
package com.solbefen.taobuting.ui.live_search

import android.content.Intent
import android.view.View
import com.telrilor.live.LiveActivity
import com.telrilor.live.LivePlaybackActivity
import com.telrilor.live.ui.anchor_info.LiveAnchorInfoActivity
import com.telrilor.live.ui.live_finish.LiveFinishActivity
import com.telrilor.live.utils.LiveConstants
import com.solbefen.taobuting.R
import com.solbefen.taobuting.bean.LiveInfoResponse
import com.solbefen.taobuting.bean.LiveSearchBean
import com.solbefen.taobuting.databinding.LayoutLiveSearchAllBinding
import com.solbefen.taobuting.ui.live_search.adapter.LiveSearchAnchorAdapter
import com.solbefen.taobuting.ui.live_search.adapter.LiveSearchRoomAdapter
import com.jalronex.library.base.XBaseFragment
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter

class LiveSearchAllFragment(val moreAnchor:()->Unit = {}) : XBaseFragment<LayoutLiveSearchAllBinding>(
    layout = R.layout.layout_live_search_all
) , XRecyclerViewAdapter.OnLoadMoreListener, LiveSearchPageActivity.SearchAction{

    private var searchContent: String? = null

    private val viewModel = LiveSearchViewModel()

    //当前页码
    private var pageNum : Int = initPageNumber

    private val mAdapterRoom: LiveSearchRoomAdapter by lazy {
        LiveSearchRoomAdapter(requireContext()).apply {
            isLoadMore()
            setOnLoadMoreListener(this@LiveSearchAllFragment)
            setOnItemClickListener { _, position ->
                if ((mAdapterRoom.dataLists[position] as LiveInfoResponse?)?.status == "17") {
                    if ((mAdapterRoom.dataLists[position] as LiveInfoResponse).videoUrl.isNullOrBlank()){
                        val intent = Intent(context, LiveFinishActivity::class.java)
                        intent.putExtra("liveNum", (mAdapterRoom.dataLists[position] as LiveInfoResponse).number)
                        context.startActivity(intent)
                    }else{
                        //跳转回放
                        val intent = Intent(context, LivePlaybackActivity::class.java)
                        intent.putExtra("number", (mAdapterRoom.dataLists[position] as LiveInfoResponse).number)
                        intent.putExtra("videoUrl", (mAdapterRoom.dataLists[position] as LiveInfoResponse).videoUrl)
                        context.startActivity(intent)
                    }
                } else {
                    val intent = Intent(requireContext(), LiveActivity::class.java)
                    intent.putExtra(LiveConstants.LIVE_NUM, (mAdapterRoom.dataLists[position] as LiveInfoResponse?)?.number)
                    intent.putExtra(LiveConstants.LIVE_PIC, (mAdapterRoom.dataLists[position] as LiveInfoResponse?)?.squareCover)
                    requireContext().startActivity(intent)
                }
            }
        }
    }

    private val mAdapterAnchor: LiveSearchAnchorAdapter by lazy {
        // The callback gets the tapped position and requests a follow for that anchor's uid; the
        // observer on followLiveData below updates the row.
        LiveSearchAnchorAdapter(requireContext()) {
            viewModel.requestFollow(it,
                (mAdapterAnchor.dataLists[it] as LiveSearchBean.ContentDTO).uid, null)
        }.apply {
            setOnItemClickListener { _, i ->
                val intent = Intent(requireContext(), LiveAnchorInfoActivity::class.java)
                intent.putExtra("user_num",
                    (mAdapterAnchor.dataLists[i] as LiveSearchBean.ContentDTO).uid)
                startActivity(intent)
            }
        }
    }

    override fun initData() {

    }

    override fun initView() {
        mBinding.txtMoreAnchor.singleClick {
            moreAnchor.invoke()
        }

        mBinding.recyclerViewAnchor.adapter = mAdapterAnchor
        mBinding.recyclerViewRoom.adapter = mAdapterRoom

        viewModel.roomListLiveData.observe(this) {
            if (it.isNullOrEmpty()) {
                if (pageNum == initPageNumber) {
                    // An empty first room page shows the placeholder only when no anchors were
                    // found either. When anchors exist, the room list is cleared and marked
                    // complete so the anchors stay visible.
                    if (viewModel.anchorListLiveData.value?.size?:0 > 0){
                        //当页面存在主播数据的时候，直接加载更多完成
                        mAdapterRoom.dataLists = arrayListOf()
                        mAdapterRoom.showLoadComplete("")
                    }else{
                        //如果主播数据也是空的
                        mAdapterRoom.showLoadEmpty(
                            R.drawable.lib_empty_data,
                            getString(R.string.string_live_search_history_no_data_all),
                            0
                        )
                    }
                } else {
                    // An empty later page means there are no more rooms, so paging is closed and
                    // the loaded items stay.
                    mAdapterRoom.showLoadComplete("")
                }
            } else {
                if (pageNum == initPageNumber) {
                    mAdapterRoom.dataLists = it
                } else {
                    mAdapterRoom.addAll(it)
                }
                // pageNum advances only after a non-empty page, so onLoadMore does nothing until
                // the first room page has arrived.
                pageNum++
            }
        }

        // Anchors are requested four at a time while at most three are shown, so the size check
        // below can tell whether more exist. Four results show three plus the more entry; three or
        // fewer show all with no entry. An empty result hides the strip but still triggers the
        // room request.
        viewModel.anchorListLiveData.observe(this) {
            if (it.isNullOrEmpty()) {
                mBinding.llAnchor.visibility = View.GONE
            } else {
                mBinding.llAnchor.visibility = View.VISIBLE

                //超过3个主播时只显示前3个，并显示更多主播入口
                if (it.size > 3) {
                    mBinding.txtMoreAnchor.visibility = View.VISIBLE
                    mAdapterAnchor.dataLists = it.subList(0, 3)
                } else {
                    mBinding.txtMoreAnchor.visibility = View.GONE
                    mAdapterAnchor.dataLists = it
                }
            }
            //只有获取完成主播数据之后，才开始调用完整数据出来
            viewModel.requestRoomList(searchContent, pageNum, 20)
        }

        // Flips isFollow locally, 1 to 0 and any other value to 1, and redraws only that row. A
        // null emission is ignored.
        viewModel.followLiveData.observe(this) {
            it?.let { position ->
                (mAdapterAnchor.dataLists[position] as LiveSearchBean.ContentDTO).run {
                    if (isFollow == 1) {
                        isFollow = 0
                        mAdapterAnchor.notifyItemChanged(position)
                    } else {
                        isFollow = 1
                        mAdapterAnchor.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    // Resetting pageNum first makes the room request and the room observer treat the next result
    // as the first page.
    override fun onRetry() {
        pageNum = initPageNumber
        viewModel.requestAnchorList(searchContent, pageNum, 4)
    }

    override fun onLoadMore() {
        // pageNum 大于 第一页的页码才进行加载更多操作
        if (pageNum > initPageNumber) {
            viewModel.requestRoomList(searchContent, pageNum, 20)
        }
    }

    override fun search(content: String) {
        searchContent = content
        onRetry()
    }

}
