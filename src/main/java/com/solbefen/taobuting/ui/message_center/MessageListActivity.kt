/*
 * Shows the winning-message list. initData styles the status bar and title bar the same way as the
 * message center, then attaches the adapter to the recycler view. It fills the list with four
 * empty strings.
 */
package com.solbefen.taobuting.ui.message_center

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutMessageListBinding
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.singleClick

/**
 * 中奖消息
 * */
@Deprecated(message = "未用到消息中心")
class MessageListActivity : XBaseActivity<LayoutMessageListBinding>(R.layout.layout_message_list) {


    /**
     * Created on its first access in initData, which happens after the activity exists, so the
     * adapter gets a live context.
     */
    private val mAdapter by lazy {
        MessageListAdapter(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .autoDarkModeEnable(true)
            .fitsSystemWindows(true)
            .init()

        mBinding.titleBar.titleBarBack.singleClick {
            finish()
        }
        mBinding.titleBar.txtTitle.text = "中奖消息"

        mBinding.recyclerView.adapter = mAdapter
        // Four placeholder entries give four rows of the item layout, and the adapter binds
        // nothing into them.
        mAdapter.setDataLists(listOf("", "", "", ""))
    }

}
