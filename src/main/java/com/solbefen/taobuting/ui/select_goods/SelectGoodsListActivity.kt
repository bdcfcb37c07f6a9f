/*
 * Lets the user pick goods from a searchable, paged list and return the picks to the caller. Goods
 * already chosen arrive as a JSON array in the "dataList" extra and seed selectGoodsList. When
 * confirm is tapped, selectGoodsList goes back in the same extra as JSON with RESULT_OK. Searches
 * and page loads call SelectGoodsViewModel.requestListData, and each listLiveData reply is merged
 * into SelectGoodsListAdapter according to requestedPage, while pageNum holds the next page to ask
 * for.
 */
package com.solbefen.taobuting.ui.select_goods

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutSelectGoodsListBinding
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter

class SelectGoodsListActivity :
    XBaseActivity<LayoutSelectGoodsListBinding>(R.layout.layout_select_goods_list),
    XRecyclerViewAdapter.OnItemClickListener, XRecyclerViewAdapter.OnLoadMoreListener {
    private val mAdapter: SelectGoodsListAdapter by lazy {
        SelectGoodsListAdapter(this).apply {
            isLoadMore()
            setOnLoadMoreListener(this@SelectGoodsListActivity)
            setOnItemClickListener(this@SelectGoodsListActivity)
        }
    }
    private val viewModel = SelectGoodsViewModel()
    /**
     * Next page onLoadMore will request; it moves past requestedPage only after a reply with rows.
     */
    private var pageNum = initPageNumber
    /** Page asked for by the latest request; its reply replaces the list when it is the first page. */
    private var requestedPage = initPageNumber
    /**
     * Goods picked so far, including those passed in; sent with every request and returned as JSON
     * on confirm.
     */
    private val selectGoodsList = mutableListOf<SelectGoodsManagerModel>()
    override fun initData(savedInstanceState: Bundle?) {
        // Without the extra the list starts empty and the count label keeps its layout text.
        intent?.getStringExtra("dataList")?.let {
            val list = Gson().fromJson(it, Array<SelectGoodsManagerModel>::class.java).asList()
            selectGoodsList.addAll(list)
            mBinding.txtSelectNum.text =
                String.format(R.string.string_live_goods_selected_num.getString(this), selectGoodsList.size)
        }
        ImmersionBar.with(this).statusBarColor(R.color.white).autoDarkModeEnable(true)
            .fitsSystemWindows(true).init()
        mBinding.titleBarBack.singleClick {
            finish()
        }
        mBinding.txtConfirm.singleClick {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("dataList", Gson().toJson(selectGoodsList))
            })
            finish()
        }
        mBinding.recyclerView.adapter = mAdapter
        // A null reply is ignored, so the rows, pageNum and the load footer all stay as they were.
        viewModel.listLiveData.observe(this) { list ->
            list?.let {
                // With initPageNumber at 1, a reply to page 1 replaces all rows, and a reply to
                // any later page is appended.
                if (requestedPage == initPageNumber) {
                    mAdapter.setDataLists(it)
                } else {
                    mAdapter.addAll(it)
                }
                if (it.isNotEmpty()) {
                    // A non-empty reply to page 3 makes the next load-more ask for page 4; an
                    // empty reply leaves pageNum unchanged.
                    pageNum = requestedPage + 1
                } else {
                    if (requestedPage == initPageNumber) {
                        mAdapter.showLoadEmpty(
                            R.drawable.lib_empty_data, R.string.string_empty_goods.getString(
                                this
                            ), 0
                        )
                    } else {
                        mAdapter.showLoadComplete("")
                    }
                }
            }
        }
        mBinding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit, including clearing the box, restarts the search from the first page.
                onRetry()
            }
        })
        mBinding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onRetry()
                true
            } else false
        }
    }

    override fun onItemClick(v: View?, position: Int) {
        // The flag is flipped on the adapter's own model, so the redrawn row shows the new
        // checkbox. The same object is then added to or removed from selectGoodsList, and removal
        // matches by the model's equality.
        mAdapter.dataLists[position].isSelect = !mAdapter.dataLists[position].isSelect
        mAdapter.notifyDataSetChanged()
        if (mAdapter.dataLists[position].isSelect) {
            selectGoodsList.add(mAdapter.dataLists[position])
        } else {
            selectGoodsList.remove(mAdapter.dataLists[position])
        }
        mBinding.txtSelectNum.text =
            String.format(R.string.string_live_goods_selected_num.getString(this), selectGoodsList.size)
    }

    override fun onRetry() {
        // Both counters reset so that the reply replaces the rows rather than being appended.
        pageNum = initPageNumber
        requestedPage = pageNum
        viewModel.requestListData(pageNum, mBinding.edtSearch.text.toString().trim(), selectGoodsList)
    }

    override fun onLoadMore() {
        requestedPage = pageNum
        viewModel.requestListData(pageNum, mBinding.edtSearch.text.toString().trim(), selectGoodsList)
    }
}
