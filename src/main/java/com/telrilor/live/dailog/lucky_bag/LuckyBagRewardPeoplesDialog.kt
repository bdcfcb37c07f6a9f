/*
 * Shows a centered popup listing the users returned by a draw-result lookup for the given id.
 * onCreate attaches the adapter and the close button to the bound layout, then starts the request.
 * The response fills the adapter and the count label on the UI thread, and a failed request shows
 * a tip instead.
 */
package com.telrilor.live.dailog.lucky_bag

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.telrilor.live.R
import com.telrilor.live.adapter.LuckyBagRewardPeoplesAdapter
import com.telrilor.live.bean.LuckBagPeopleList
import com.telrilor.live.databinding.LayoutDialogLuckyRewardPeoplesBinding
import com.lxj.xpopup.core.CenterPopupView
import com.jalronex.library.extensions.ktxRunOnUi
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.network.exception.OnError
import rxhttp.RxHttp

class LuckyBagRewardPeoplesDialog(context: Context, val id: String) : CenterPopupView(context) {

    val mAdapter by lazy { LuckyBagRewardPeoplesAdapter(context) }
    /**
     * Nullable, so each use goes through ?. and a null binding skips the view setup without
     * stopping the request.
     */
    val mBinding: LayoutDialogLuckyRewardPeoplesBinding? by lazy { DataBindingUtil.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_lucky_reward_peoples
    }

    override fun onCreate() {
        mBinding?.let {
            it.recyclerView.adapter = mAdapter
            it.imgClose.singleClick { dismiss() }
        }
        // Runs after the adapter is attached so that the loaded rows have a list to appear in.
        requestList()
    }

    private fun requestList() {
        // The dialog's id replaces the %s placeholder in the path.
        RxHttp.get("/api/tbt-mall-front-api/grapher/draw/luckDrawResult/%s", id)
            .asBaseResponse(LuckBagPeopleList::class.java)
            .subscribe({list ->
                ktxRunOnUi {
                    mAdapter?.setDataLists(list.userList)
                    // Shows the number of returned users, so three users display "3".
                    mBinding?.txtCount?.text = "" + list.userList.size
                }
            }, OnError { it.showTip() })
    }
}
