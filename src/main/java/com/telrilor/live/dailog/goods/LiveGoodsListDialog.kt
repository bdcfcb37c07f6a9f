/*
 * Shows the goods list of one live room as a bottom popup. On create it attaches
 * LiveGoodsListAdapter to the bound RecyclerView and loads the room's goods while a loading tip is
 * shown. With type 0, a push tap sends that product to the room. With type 1, a row tap opens the
 * goods detail when liveUid is set. After a successful push, the local list is updated so that
 * only the pushed item is marked.
 */
package com.telrilor.live.dailog.goods

import android.content.Context

import androidx.databinding.DataBindingUtil

import com.telrilor.library.commons.router.ARouterUtils
import com.telrilor.library.commons.service.TstServiceIProvider
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.telrilor.live.R
import com.telrilor.live.databinding.LayoutLiveGoodsListDialogBinding
import com.lxj.xpopup.core.BottomPopupView
import com.jalronex.library.bean.GoodsInfoBean
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.ktxRunOnUi
import com.jalronex.library.network.exception.OnError
import com.jalronex.library.network.parser.MyBaseResponse
import com.jalronex.library.utils.Tip

import rxhttp.RxHttp

class LiveGoodsListDialog(context: Context, val liveNumber: String, private val liveUid: String?, val type: Int) : BottomPopupView(context) {

    /**
     * Bound lazily to popupImplView, so it can be read only after the popup has inflated its
     * layout, as in onCreate.
     */
    private val mBinding: LayoutLiveGoodsListDialogBinding? by lazy {
        DataBindingUtil.bind<LayoutLiveGoodsListDialogBinding>(popupImplView)
    }
    /**
     * The row-tap lambda reads mAdapter itself; this works because the lambda runs only on a tap,
     * after the lazy value exists.
     */
    private val mAdapter: LiveGoodsListAdapter by lazy {
        LiveGoodsListAdapter(context,type,{ index ->
            if (type == 0){
                //推流
                requestPushGoods(index)
            }
        },{index ->
            //跳详情
            if (type == 1){
                // Without liveUid a row tap does nothing.
                if (liveUid != null){
                 ARouterUtils.getService("/share/TstServiceImpl", TstServiceIProvider::class.java).toGoodsDetail(context,liveNumber,mAdapter.dataLists.get(index).getId(),liveUid)
                }
            }
        })
    }
    /**
     * The tip can be cancelled by back or by an outside touch, so the user can close it while the
     * request is still running.
     */
    private val mLoadingTip: QMUITipDialog = QMUITipDialog.Builder(context)
        .setTipWord(getString(R.string.string_live_loading, context))
        .setIconType(1)
        .create()
        .apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_live_goods_list_dialog
    }

    override fun onCreate() {
        mBinding?.recyclerView?.adapter = mAdapter
        requestData()
    }

    private fun requestData() {
        mLoadingTip.show()
        // liveNumber fills the %s in the path, and type=LIVE is sent as a query parameter.
        RxHttp.get("/api/tbt-mall-front-api/inject-goods/channel/%s", liveNumber)
            .addQuery("type","LIVE")
            .asBaseResponseList(GoodsInfoBean::class.java)
            .subscribe({
                ktxRunOnUi {
                    mLoadingTip.dismiss()
                    // The response replaces the whole list, and an empty list switches the adapter
                    // to its empty-state view with the no-goods text.
                    mAdapter.dataLists = it
                    if (mAdapter.dataLists.size == 0) {
                        mAdapter.showLoadEmpty(
                            R.drawable.lib_empty_data,
                            getString(R.string.string_live_empty_goods, context),
                            0
                        )
                    }
                }
            }, OnError { info -> info.showTip()
                // On failure the error tip is shown and the loading dialog closed, and the list
                // keeps whatever it held.
                mLoadingTip.dismiss()})
    }

    private fun requestPushGoods(index: Int) {
        RxHttp.postJson("/api/tbt-mall-front-api/grapher/push")
            .add("liveNumber", liveNumber)
            .add("productNumber", mAdapter.dataLists.get(index).id)
            .asClass(MyBaseResponse::class.java).subscribe({
                ktxRunOnUi {
                    // Only code "0" counts as success; any other code leaves the list unchanged
                    // and shows no message.
                    if (it.code == "0"){
                        Tip.show(R.string.string_live_push_success)
                        //修改列表为已结束讲解
                        for (goods in mAdapter.dataLists){
                            // Clearing every flag first keeps at most one item marked: pushing
                            // item 2 after item 0 leaves only item 2 with the finish label, and
                            // item 0 gets its push button back.
                            goods.hasPush = false
                        }
                        mAdapter.dataLists.get(index).hasPush = true
                        // A full rebind is needed because two rows can change at once, the
                        // previously pushed item and the new one.
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }, OnError {
                // A failed request only shows a tip, and the push flags stay as they were.
                it.showTip()
            })
    }
}
