/*
 * Shows the rule text for automatic mic connection: initData sets white status and navigation
 * bars, makes the back arrow finish the screen and sets the title, then requestData fetches the
 * rule.
 */
package com.solbefen.taobuting.ui.live_microphone_reserve.rule

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.jalronex.library.network.exception.OnError
import com.rxjava.rxlife.RxLife
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutLiveMicrophoneReserveRuleBinding
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.singleClick
import rxhttp.RxHttp

class LiveMicrophoneReserveRuleActivity : XBaseActivity<LayoutLiveMicrophoneReserveRuleBinding>(
    layout = R.layout.layout_live_microphone_reserve_rule
) {

    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_white)
            .navigationBarColor(R.color.color_white)
            .autoDarkModeEnable(true)
            .fitsSystemWindows(true)
            .init()

        mBinding.titleBar.titleBarBack.singleClick {
            finish()
        }

        mBinding.titleBar.txtTitle.text = getString(R.string.string_mine_microphone_reserve)

        requestData()

    }

    private fun requestData() {
        // The reply is read as a plain String and written straight into txtContent.
        // RxLife.asOnMain ties the subscription to this activity and delivers on the main thread,
        // and failures go to showTip without changing the text.
        RxHttp.get("/api/tbt-mall-front-api/grapher/MLVB/getAutoConnectMicRule")
            .asBaseResponse(String::class.java)
            .`as`(RxLife.asOnMain(this))
            .subscribe({ data ->
                mBinding.txtContent.text = data
            }, OnError { it.showTip() })

    }

}
