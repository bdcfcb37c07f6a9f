/*
 * Shows one status filter of the anchor's lives, paging MyLiveListViewModel results into
 * MyLiveListAdapter. pageNum is the shared cursor: refresh, retry and a successful delete reset it
 * to initPageNumber and request that page, and load-more requests the current pageNum. The
 * listLiveData observer replaces or appends rows and advances pageNum only when a page comes back
 * non-empty. Deleting asks for confirmation first.
 */
package com.solbefen.taobuting.ui.my_live_list

import androidx.core.os.bundleOf
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutMyLiveListBinding
import com.jalronex.library.base.XBaseFragment
import com.jalronex.library.extensions.getString
import com.jalronex.library.recyclerview.XRecyclerViewAdapter

class MyLiveListFragment() : XBaseFragment<LayoutMyLiveListBinding>(
    R.layout.layout_my_live_list
), XRecyclerViewAdapter.OnLoadMoreListener, OnRefreshListener {
    /** type is kept in the arguments, so a fragment that the system recreates keeps its filter. */
    constructor(type: Int) : this() {
        arguments = bundleOf("type" to type)
    }
    /**
     * requireArguments throws if no arguments were set, so new instances must come through
     * constructor(type).
     */
    val type: Int
        get() = requireArguments().getInt("type")
    private val viewModel: MyLiveListViewModel by lazy {
        MyLiveListViewModel()
    }
    private var pageNum = super.initPageNumber

    private val mAdapter: MyLiveListAdapter by lazy {
        // The delete callback only opens a confirm dialog; the request is sent from its confirm
        // action, and cancel does nothing.
        MyLiveListAdapter(requireContext()) { bean ->
            XPopup.Builder(context)
                .asConfirm(
                    R.string.string_remind.getString(requireContext()),
                    R.string.string_live_is_delete_live.getString(requireContext()),
                    R.string.string_cancel.getString(requireContext()),
                    R.string.string_confirm.getString(requireContext()),
                    {
                        viewModel.requestDelete(bean.number)
                    },
                    {

                    }, false
                ).show()
        }.apply {
            isLoadMore()
            setOnLoadMoreListener(this@MyLiveListFragment)
        }
    }

    override fun initView() {
        mBinding.recyclerView.adapter = mAdapter
        mBinding.smartRefreshLayout.setOnRefreshListener(this)
        viewModel.listLiveData.observe(viewLifecycleOwner) {
            // The refresh indicator is finished on every emission, including null, before the page
            // is applied.
            mBinding.smartRefreshLayout.finishRefresh()
            if (it == null)
                return@observe
            // When pageNum equals initPageNumber the rows replace the list, otherwise they are
            // appended; a non-empty page then moves pageNum on by one, so the next load-more asks
            // for the following page.
            if (pageNum == super.initPageNumber)
                mAdapter.dataLists = it
            else
                mAdapter.addAll(it)

            if (it.isNotEmpty()) {
                pageNum++
            } else {
                // An empty first page shows the empty-data placeholder, while an empty later page
                // marks loading as complete.
                if (pageNum == super.initPageNumber) {
                    mAdapter.showLoadEmpty(
                        R.drawable.lib_empty_data,
                        R.string.string_live_page_broadcast_no_data.getString(requireContext()),
                        0
                    )
                } else {
                    mAdapter.showLoadComplete("")
                }
            }
        }
        viewModel.deleteLiveData.observe(viewLifecycleOwner) {
            if (it) {
                // Paging restarts from the first page so the deleted row disappears from the
                // reloaded list.
                pageNum = super.initPageNumber
                viewModel.requestList(type, pageNum)
            }
        }
    }


    override fun initData() {
    }

    override fun onRetry() {
        pageNum = super.initPageNumber
        viewModel.requestList(type, pageNum)
    }

    override fun onLoadMore() {
        viewModel.requestList(type, pageNum)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mBinding.smartRefreshLayout.resetNoMoreData()
        pageNum = super.initPageNumber
        viewModel.requestList(type, pageNum)
    }


}
