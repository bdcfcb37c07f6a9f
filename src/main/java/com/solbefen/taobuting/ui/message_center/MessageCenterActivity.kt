/*
 * Shows a message-center screen. initData gives it a white status bar with automatic dark mode and
 * system-window fitting, and wires the title bar's back button to finish. It also sets the title
 * from a string resource.
 */
package com.solbefen.taobuting.ui.message_center

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutActivityMessageCenterBinding
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick

/**
 * 消息中心
 */
@Deprecated(message = "未用到消息中心")
class MessageCenterActivity : XBaseActivity<LayoutActivityMessageCenterBinding>(R.layout.layout_activity_message_center) {
    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .autoDarkModeEnable(true)
            .fitsSystemWindows(true)
            .init()

        mBinding.titleBar.titleBarBack.singleClick {
            finish()
        }
        mBinding.titleBar.txtTitle.text = R.string.string_mine_message_center.getString(this)

        mBinding.llMessageDraw.singleClick {
            startActivity(Intent(this, MessageListActivity::class.java))
        }

        // The bonus row starts the same plain Intent as the draw row, so nothing tells
        // MessageListActivity which kind of message was chosen.
        mBinding.llMessageBonus.singleClick {
            startActivity(Intent(this, MessageListActivity::class.java))
        }

    }

}
