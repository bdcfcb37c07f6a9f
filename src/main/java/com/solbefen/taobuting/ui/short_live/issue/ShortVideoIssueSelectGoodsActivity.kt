/*
 * Shows a searchable, paged list of goods from ShortLiveViewModel and lets the user pick one,
 * which is returned to the caller as JSON. A goods item passed in under the "data" extra is
 * preselected. Typing or pressing search restarts at the first page, and scrolling to the end asks
 * for pageNum. One LiveData observer handles every reply: it uses requestedPage to decide whether
 * to replace or extend the list, and advances pageNum only when items arrive. Confirming is
 * refused until a goods item is selected.
 */
package com.solbefen.taobuting.ui.short_live.issue

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutShortVideoIssueSelectGoodsBinding
import com.solbefen.taobuting.ui.select_goods.SelectGoodsManagerModel
import com.solbefen.taobuting.ui.short_live.ShortLiveViewModel
import com.solbefen.taobuting.ui.short_live.adapter.ShortVideoIssueSelectGoodsAdapter
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.getString as getResString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.utils.Tip

class ShortVideoIssueSelectGoodsActivity :
    XBaseActivity<LayoutShortVideoIssueSelectGoodsBinding>(R.layout.layout_short_video_issue_select_goods),
    XRecyclerViewAdapter.OnLoadMoreListener, XRecyclerViewAdapter.OnItemClickListener {

    private var selectGoodsBean: SelectGoodsManagerModel? = null
    /**
     * Next page to request on load more; it moves past a page only after that page has returned
     * items.
     */
    private var pageNum: Int = initPageNumber

    /**
     * Page asked for by the latest request; its reply replaces the list when it is the first page.
     */
    private var requestedPage: Int = initPageNumber

    private val viewModel: ShortLiveViewModel = ShortLiveViewModel()

    private val mAdapter by lazy {
        ShortVideoIssueSelectGoodsAdapter(this).apply {
            isLoadMore()
            setOnLoadMoreListener(this@ShortVideoIssueSelectGoodsActivity)
            setOnItemClickListener(this@ShortVideoIssueSelectGoodsActivity)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_white)
            .navigationBarColor(R.color.color_white)
            .autoDarkModeEnable(true)
            .fitsSystemWindows(true)
            .init()

        // The preselected goods arrive in the same JSON form this screen returns on confirm.
        intent?.getStringExtra("data")?.let {
            selectGoodsBean = Gson().fromJson(it, SelectGoodsManagerModel::class.java)
            setSelectGoodsView()
        }

        mBinding.imgBack.singleClick {
            finish()
        }
        mBinding.recyclerView.adapter = mAdapter
        viewModel.listLiveData.observe(this) {
            // An empty reply on the first page shows the empty-goods view, while an empty reply on
            // a later page marks loading as finished; pageNum stays unchanged in both cases.
            if (it.isNullOrEmpty()) {
                if (requestedPage == initPageNumber) {
                    mAdapter.showLoadEmpty(
                        R.drawable.lib_empty_data,
                        getResString(R.string.string_empty_goods, this),
                        0
                    )
                } else {
                    mAdapter.showLoadComplete("")
                }
            } else {
                if (requestedPage == initPageNumber) {
                    mAdapter.dataLists = it
                } else {
                    mAdapter.addAll(it)
                }
                // Counts from the page that answered, not from the old pageNum, so a non-empty
                // reply to page 2 sets pageNum to 3.
                pageNum = requestedPage + 1
            }

        }
        mBinding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit to the search text, including each typed character, restarts the list
            // from the first page.
            override fun afterTextChanged(s: Editable?) {
                onRetry()
            }

        })
        mBinding.edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onRetry()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        mBinding.txtConfirm.singleClick {
            if (selectGoodsBean == null) {
                Tip.show(R.string.string_short_video_please_select_goods)
                return@singleClick
            }
            val intent = Intent().apply {
                putExtra("data", Gson().toJson(selectGoodsBean))
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


    /**
     * Single selection: every flag is cleared and the tapped item is set. The whole list is
     * redrawn because the previously selected row can be anywhere in it.
     */
    override fun onItemClick(v: View?, position: Int) {
        mAdapter.dataLists.forEach {
            it.isSelect = false
        }
        mAdapter.dataLists[position].isSelect = true
        mAdapter.notifyDataSetChanged()
        selectGoodsBean = mAdapter.dataLists[position]
        setSelectGoodsView()
    }

    private fun setSelectGoodsView() {
        selectGoodsBean?.let {
            mBinding.llSelectGoods.visibility = View.VISIBLE
            Glide.with(this)
                .load(it.pic)
                .into(mBinding.imgSelectGoods)
            mBinding.txtSelectGoods.text = it.title
            mBinding.txtGoodsPrice.text = it.priceGoods
            mBinding.txtGoodsPriceShare.text = String.format(
                getResString(R.string.string_short_video_issue_goods_price, this),
                it.priceLive,
                it.priceShare
            )
            // The confirm button's stroke colour changes once a goods item has been chosen.
            mBinding.txtConfirm.setStrokeColor(getColor(R.color.color_main, this))
        }

    }

    /**
     * Resets paging to the first page and requests it with the trimmed search text and the current
     * selection, so the reply replaces the list.
     */
    override fun onRetry() {
        pageNum = initPageNumber
        requestedPage = pageNum
        viewModel.requestSelectGoodsListData(
            pageNum,
            mBinding.edtSearch.text.toString().trim(),
            selectGoodsBean
        )
    }

    /**
     * Asks for pageNum without advancing it; the observer advances it when the reply holds items.
     */
    override fun onLoadMore() {
        requestedPage = pageNum
        viewModel.requestSelectGoodsListData(
            pageNum,
            mBinding.edtSearch.text.toString().trim(),
            selectGoodsBean
        )
    }
}
