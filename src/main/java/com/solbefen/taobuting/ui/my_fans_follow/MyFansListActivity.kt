/*
 * Screen that shows a user's fans in a refreshable, paged list and lets rows be followed or
 * unfollowed. ARouter injection fills userId first, and the lazily built adapter and every list
 * request read it. Refresh, retry and load-more all call requestList with pageNum. The
 * listLiveData observer replaces or appends rows and advances pageNum only after a non-empty page.
 * A follow tap shows a loading tip and sends the row's position as the request type. The
 * followLiveData observer uses that position to flip the row's status between "0" and "2" and
 * redraw it.
 */
package com.solbefen.taobuting.ui.my_fans_follow

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.telrilor.live.ui.anchor_info.LiveAnchorInfoActivity
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutMyFansListBinding
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter

@Route(path = "/app/MyFansListActivity")
class MyFansListActivity : XBaseActivity<LayoutMyFansListBinding>(R.layout.layout_my_fans_list), XRecyclerViewAdapter.OnLoadMoreListener, OnRefreshListener {

    /**
     * Next page to request. It is reset to initPageNumber for a fresh load and incremented only
     * when a page comes back non-empty.
     */
    private var pageNum = initPageNumber
    val viewModel by lazy { MyFansFollowViewModel() }

    // Filled from the "uid" intent extra by MyFansListActivity$$ARouter$$Autowired
    @JvmField
    var userId: String? = null;

    override fun initData(savedInstanceState: Bundle?) {

        // Must run before mAdapter is first touched, because the lazy adapter reads userId when it
        // is built.
        ARouter.getInstance().inject(this);

        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_white)
            .statusBarColor(R.color.color_white)
            .autoDarkModeEnable(true)
            .fitsSystemWindows(true)
            .init()

        mBinding.titleBar.titleBarBack.singleClick {
            finish()
        }

        mBinding.titleBar.txtTitle.text = R.string.string_mine_live_my_fans.getString(this)
        // Reading mAdapter here builds the adapter with the userId just injected.
        mBinding.recyclerView.adapter = mAdapter
        mBinding.smartRefreshLayout.setOnRefreshListener(this)

        viewModel.followLiveData.observe(this) {
            mLoadingTip.dismiss()
            // it is the row position passed to requestFollow, and -1 means the request failed. The
            // position is assumed still valid, so a list reloaded in between could index a
            // different row or go out of range.
            if (it != -1) {
                if (mAdapter.dataLists[it].followStatus == "0") {
                    mAdapter.dataLists[it].followStatus = "2"
                } else if (mAdapter.dataLists[it].followStatus == "2") {
                    mAdapter.dataLists[it].followStatus = "0"
                }
                // Statuses other than "0" and "2" are left unchanged, but the row is still
                // redrawn.
                mAdapter.notifyItemChanged(it)
            }
        }


        viewModel.listLiveData.observe(this) {
            mBinding.smartRefreshLayout.finishRefresh()
            if (it != null) {
                // Example: if initPageNumber were 1, a reply to page 1 replaces the list and
                // pageNum becomes 2, so a later load-more asks for page 2 and appends.
                if (pageNum == initPageNumber) mAdapter.dataLists = it else mAdapter.addAll(
                    it
                )
                if (it.isNotEmpty()) {
                    pageNum++
                } else if (pageNum == initPageNumber) {
                    mAdapter.showLoadEmpty(
                        R.drawable.lib_empty_data,
                        R.string.string_mine_empty_fans.getString(this),
                        0
                    )
                } else {
                    mAdapter.showLoadComplete("")
                }

            } else {
                // A null result, from an error or a missing body, follows the same split as an
                // empty page but never advances pageNum.
                if (pageNum == initPageNumber) {
                    mAdapter.showLoadEmpty(
                        R.drawable.lib_empty_data,
                        R.string.string_mine_empty_fans.getString(this),
                        0
                    )
                } else {
                    mAdapter.showLoadComplete("")
                }
            }


        }
    }

    override fun onRetry() {
        pageNum = initPageNumber
        viewModel.requestList(pageNum, userId)
    }

    internal val mAdapter: MyFansListAdapter by lazy {
        // The second argument is true when viewing the current user's own list. This includes the
        // case where userId and the stored uid are both null.
        MyFansListAdapter(this, userId == MMKV.defaultMMKV().decodeString("uid"))
            { i ->
                if (mAdapter.dataLists[i].followStatus == "2") {
                    //取消关注
                    XPopup.Builder(this).asConfirm(null, R.string.string_mine_is_cancel_follow.getString(this),
                        null, null, {
                            // The loading tip is dismissed by the followLiveData observer on both
                            // success and failure.
                            mLoadingTip.show()
                            viewModel.requestFollow(i, mAdapter.dataLists[i].uid)
                        }, null, false, R.layout.layout_lib_my_confirm_popup
                    ).show()
                } else {
                    mLoadingTip.show()

                    viewModel.requestFollow(i, mAdapter.dataLists[i].uid)
                    // 关注

                }
            }.apply {
                isLoadMore()
                setOnLoadMoreListener(this@MyFansListActivity)
                setOnItemClickListener { _, position ->
                    val intent = Intent(this@MyFansListActivity, LiveAnchorInfoActivity::class.java)
                    // Passes the row's uid under the key "user_num" for the anchor info screen.
                    intent.putExtra("user_num", mAdapter.dataLists[position].uid)
                    startActivity(intent)
                }

            }
    }


    override fun onLoadMore() {
        viewModel.requestList(pageNum, userId)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clears any earlier no-more-data state so paging can resume after the reload.
        mBinding.smartRefreshLayout.resetNoMoreData()

        pageNum = initPageNumber
        viewModel.requestList(pageNum, userId)
    }
}
