/*
 * Shows a bottom popup with the users banned in a live room and lets each ban be lifted. onCreate
 * attaches the adapter and loads the list once. A tap on a row's clear button calls requestClear
 * with that row's position, which sends the unban request and, on success, removes that user's row
 * and updates the count. Each network result is handled inside ktxRunOnUi before the adapter or
 * binding is touched, and each network error is passed to showTip.
 */
package com.telrilor.live.dailog.silence

import android.content.Context

import androidx.databinding.DataBindingUtil

import com.telrilor.live.R
import com.telrilor.live.bean.LiveRoomBannedUser
import com.telrilor.live.databinding.LayoutLiveSilenceListDialogBinding
import com.lxj.xpopup.core.BottomPopupView
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.ktxRunOnUi
import com.jalronex.library.network.exception.OnError
import com.jalronex.library.network.parser.MyBaseResponse
import com.jalronex.library.utils.Tip

import rxhttp.RxHttp

class LiveSilenceListDialog(context: Context, val anchorNum:String, val liveNumber:String) : BottomPopupView(context) {

    private val mBinding: LayoutLiveSilenceListDialogBinding? by lazy { DataBindingUtil.bind(popupImplView) }

    private val mAdapter: LiveSilenceListAdapter by lazy { LiveSilenceListAdapter(context) { requestClear(it)} }

    /**
     * This is sent as the page parameter. Nothing here changes it, so every load asks for page 0
     * with size 500.
     */
    private var pageNum = 0

    // 必须实现
    override fun getImplLayoutId(): Int {
        return R.layout.layout_live_silence_list_dialog
    }

    override fun onCreate() {
        mBinding?.recyclerView?.adapter = mAdapter

        requestList()
    }

    private fun requestList(){
        RxHttp.get("/api/tbt-mall-front-api/grapher/room/%s/estoppel", anchorNum)
                .add("page",pageNum)
                .add("size","500")
                .asBaseResponseList(LiveRoomBannedUser::class.java)
                .subscribe({
                    ktxRunOnUi {
                        if (it!=null){
                            mAdapter.setDataLists(it)
                            // An empty list shows the empty-state view with the lifting-ban
                            // message, and the next line still sets the count to (0).
                            if (it.isEmpty()) mAdapter.showLoadEmpty(R.drawable.lib_empty_data,getString(R.string.string_live_empty_lifting_ban, context),0)
                            mBinding?.txtNum?.text = "("+it.size+")"
                        }else mAdapter.showLoadEmpty(R.drawable.lib_empty_data,getString(R.string.string_live_empty_lifting_ban, context),0)
                    }
                }, OnError {
                    it.showTip()
                })
    }

    /**
     * The lock is on this dialog instance and is held only while this method runs, not while its
     * result callback runs later.
     */
    @Synchronized
    private fun requestClear(location: Int){
        // location indexes dataLists when the request is sent. On success that user's current
        // row is removed and the count shows the remaining size.
        val user = mAdapter.dataLists[location]
        RxHttp.get("/api/tbt-mall-front-api/grapher/room/anchorNum/%s", anchorNum)
                .add("uid",user.uid)
                .add("liveNumber",liveNumber)
                .asClass(MyBaseResponse::class.java)
                .subscribe({
                    ktxRunOnUi {
                        // Only code "0" counts as success. Any other code leaves the list and
                        // count unchanged and shows the failure tip.
                        if ("0" == it.code){
                            Tip.show(R.string.string_live_remove_success)
                            // The === comparison finds this exact object, so a shifted row still
                            // matches. If the user is no longer in the list, index is -1 and
                            // nothing is removed.
                            val index = mAdapter.dataLists.indexOfFirst { item -> item === user }
                            if (index >= 0) mAdapter.remove(index)
                            mBinding?.txtNum?.text = "("+mAdapter.dataLists.size+")"
                        }
                        else Tip.show(R.string.string_live_remove_failed)
                    }
                }, OnError {
                    it.showTip()
                })

    }

}
