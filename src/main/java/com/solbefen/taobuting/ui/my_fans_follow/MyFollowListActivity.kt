/*
 * Shows the users followed by the user id passed in the route, paging results from
 * MyFansFollowViewModel into MyFollowListAdapter. Requests go out only from onRetry, onLoadMore
 * and onRefresh. The results come back through three LiveData observers registered in initData,
 * which update the adapter rows, the page counter and the title count. Follow controls work only
 * when userId equals the value stored under "uid" in the default MMKV. Clicking a followed row
 * asks for confirmation first, while other rows are followed at once. Tapping a row opens
 * LiveAnchorInfoActivity.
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
import com.solbefen.taobuting.databinding.LayoutMyFollowListBinding
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getString as getResString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter

/*
  我的关注列表
 */
@Route(path = "/app/MyFollowListActivity")
class MyFollowListActivity : XBaseActivity<LayoutMyFollowListBinding>(R.layout.layout_my_follow_list), XRecyclerViewAdapter.OnLoadMoreListener, OnRefreshListener {

    //用户id，自己的话，让关注，如果是别人的话，不让操作，只让显示
    @JvmField
    var userId: String? = null

    //初始页码
    private var pageNum = initPageNumber

    private val viewModel: MyFansFollowViewModel by lazy {
        MyFansFollowViewModel()
    }

    private val mAdapter: MyFollowListAdapter by lazy {
        // isMe is fixed when this lazy first runs, so userId must already be injected by then.
        // initData injects it before it first reads mAdapter.
        val mAdapter = MyFollowListAdapter(this, userId == MMKV.defaultMMKV().decodeString("uid")) { position ->
            if (this.mAdapter.dataLists[position].followStatus == "1" || this.mAdapter.dataLists[position].followStatus == "2") {
                //已经关注了，要取消关注
                XPopup.Builder(this)
                    .asConfirm(
                        null, getResString(R.string.string_mine_is_cancel_follow, this), null, null,
                        {
                            mLoadingTip.show()
                            // The row position goes with the request so the follow result can
                            // point back to the row to update.
                            viewModel.requestFollow(position, this.mAdapter.dataLists[position].followeeUid)
                        }, null, false, R.layout.layout_lib_my_confirm_popup
                    )
                    .show()
            } else {
                //要关注
                mLoadingTip.show()
                viewModel.requestFollow(position, this.mAdapter.dataLists[position].followeeUid)
            }
        }
        mAdapter.isLoadMore
        mAdapter.onLoadMoreListener = this
        mAdapter.setOnItemClickListener { _, position ->
            //点击item，跳转用户信息
            startActivity(
                Intent(this, LiveAnchorInfoActivity::class.java).apply {
                    // The followee's uid is passed under the key "user_num".
                    putExtra("user_num", mAdapter.dataLists[position].followeeUid)
                }
            )
        }
        return@lazy mAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Fills userId from the intent; this has to happen before mAdapter is first read below.
        ARouter.getInstance().inject(this)
        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_white)//设置底部导航栏颜色
            .statusBarColor(R.color.color_white) // 状态栏背景色
            .autoDarkModeEnable(true)
            .fitsSystemWindows(true)  // 解决状态栏和布局重叠的问题
            .init()

        mBinding.titleBar.titleBarBack.singleClick {
            finish()
        }
        mBinding.titleBar.txtTitle.text = "${getResString(R.string.string_mine_follow, this)}"
        mBinding.recyclerView.adapter = mAdapter
        mBinding.smartRefreshLayout.setOnRefreshListener(this)

        //关注状态改变后，更新对应item
        viewModel.followLiveData.observe(this) {
            mLoadingTip.dismiss()
            // A result of -1 only closes the loading tip; any other value is the index of the row
            // to update.
            if (it != -1) {
                //需要刷新这个item
                if (mAdapter.dataLists[it].followStatus == "0") {
                    mAdapter.dataLists[it].followStatus = "1"
                } else if (mAdapter.dataLists[it].followStatus == "1" || mAdapter.dataLists[it].followStatus == "2") {
                    mAdapter.dataLists[it].followStatus = "0"
                }
                mAdapter.notifyItemChanged(it)
            }
        }

        viewModel.totalLiveData.observe(this) {
            // A count above zero is appended in parentheses, so 12 gives the follow title followed
            // by (12). Zero or less shows the bare title.
            if (it > 0) {
                mBinding.titleBar.txtTitle.text = "${getResString(R.string.string_mine_follow, this)}(${it})"
            } else {
                mBinding.titleBar.txtTitle.text = "${getResString(R.string.string_mine_follow, this)}"
            }
        }

        viewModel.listLiveData.observe(this) {
            mBinding.smartRefreshLayout.finishRefresh()
            if (it != null) {
                // If pageNum is still initPageNumber, this is the first page, so the reply
                // replaces the list instead of being appended.
                if (pageNum == initPageNumber) {
                    //初始化的页码
                    mAdapter.dataLists = it
                } else {
                    mAdapter.addAll(it)
                }
                if (it.isNotEmpty()) {
                    // The counter advances only after a non-empty page, so an empty reply leaves
                    // it where it is for the next load.
                    pageNum++
                } else {
                    // An empty first page shows the empty-state view, while an empty later page
                    // ends paging through showLoadComplete.
                    if (pageNum == initPageNumber) {
                        //初始化的页码
                        mAdapter.showLoadEmpty(R.drawable.lib_empty_data, getResString(R.string.string_mine_empty_follow, this), 0)
                    } else {
                        mAdapter.showLoadComplete("")
                    }
                }
            } else {
                // A null list is handled like an empty one and does not advance pageNum.
                if (pageNum == initPageNumber) {
                    //初始化的页码
                    mAdapter.showLoadEmpty(R.drawable.lib_empty_data, getResString(R.string.string_mine_empty_follow, this), 0)
                } else {
                    mAdapter.showLoadComplete("")
                }
            }
        }

    }

    override fun onRetry() {
        // Resets to the first page so the reply replaces the whole list.
        pageNum = initPageNumber
        viewModel.requestFollowList(pageNum, userId)
    }

    override fun onLoadMore() {
        viewModel.requestFollowList(pageNum, userId)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clears the refresh layout's no-more-data state, then reloads from the first page.
        mBinding.smartRefreshLayout.resetNoMoreData()
        pageNum = initPageNumber
        viewModel.requestFollowList(pageNum, userId)
    }

}
