/*
 * Shows a bottom popup that pages through online anchors fetched from the server, filtered by a
 * search keyword, and sends a link-mic request to the anchor the user taps. The search bar opens
 * an input popup whose result replaces the keyword and restarts paging through onRetry. pageNum is
 * the shared page cursor: onRetry sets it back to 1, each non-empty page moves it forward, and
 * onLoadMore asks for whatever page it holds. The multi argument chooses between the multi-person
 * and single-person request endpoints, and a successful request passes an anchor info to
 * clickItemAction.
 */
package com.telrilor.live.dailog.live_link

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.telrilor.live.R
import com.telrilor.live.bean.LiveLinkMicAnchorData
import com.telrilor.live.bean.LiveLinkMicAnchorInfo
import com.telrilor.live.bean.LiveRoomBean
import com.telrilor.live.databinding.LayoutLiveLinkMicDialogBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mmkv.MMKV
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.ktxRunOnUi
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.network.exception.OnError
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.utils.Tip
import rxhttp.RxHttp

class LiveLinkMicDialog(
    context: Context,
    val liveRoomBean: LiveRoomBean,
    private val multi: String?,
    val clickItemAction: (LiveLinkMicAnchorInfo) -> Unit,
) : BottomPopupView(context), XRecyclerViewAdapter.OnLoadMoreListener {

    override fun getImplLayoutId(): Int = R.layout.layout_live_link_mic_dialog
    /**
     * Binds lazily to popupImplView, so the first access must come after the popup's layout
     * exists, as it does in onCreate; the value is nullable and every use goes through a null
     * check.
     */
    val mBinding: LayoutLiveLinkMicDialogBinding? by lazy {
        DataBindingUtil.bind<LayoutLiveLinkMicDialogBinding>(popupImplView)
    }

    /**
     * Tapping an item starts the asynchronous request in clickAction and then dismisses at once,
     * without waiting for the server's answer.
     */
    val mAdapter: LiveLinkMicAdapter by lazy {
        LiveLinkMicAdapter(context, { item ->
            clickAction(item)
            dismiss()
        }).apply {
            // Turns on load-more and routes its callbacks to this dialog, so onLoadMore and
            // onRetry below are what the adapter calls.
            isLoadMore()
            setOnLoadMoreListener(this@LiveLinkMicDialog)
        }
    }

    /**
     * Next page to request, starting at 1.
     */
    var pageNum: Int = 1
    override fun onCreate() {
        mBinding?.let { binding ->
            binding.recyclerView.adapter = mAdapter
            binding.llSearch.singleClick {
                // The current trimmed keyword becomes the input popup's starting text.
                val input = binding.txtSearch.text.toString().trim()
                XPopup.Builder(context)
                    .asCustom(EditInputPopup(context, input) { txt ->
                        if (txt.isNullOrBlank()) {
                            binding.txtSearch.setText("")
                        } else {
                            binding.txtSearch.setText(txt)
                        }
                        // A blank entry clears the keyword and any other entry replaces it; either
                        // way the list reloads from page 1.
                        onRetry()
                    }).show()
            }
        }
    }

    private fun requestList() {
        val keyWord = mBinding?.txtSearch?.text.toString().trim()
        // Sends this room's number, the keyword, the current page and a fixed page size of 20.
        RxHttp.postJson("/api/tbt-mall-front-api/grapher/MLVB/queryOnlineAnchorList")
            .add("reqNumber", liveRoomBean.number)
            .add("searchColumn", keyWord)
            .add("pageNum", pageNum)
            .add("pageSize", "20")
            .asBaseResponse<LiveLinkMicAnchorData>()
            .subscribe({
                ktxRunOnUi {
                    // Page 1 replaces the list and later pages are appended. For example, after
                    // two pages of 20 items pageNum is 3; if page 3 comes back empty, the list
                    // shows the load-complete state instead of the empty view.
                    if (pageNum == 1) {
                        mAdapter?.setDataLists(it.data)
                    } else {
                        mAdapter?.addAll(it.data)
                    }
                    if (it.data.size > 0) {
                        pageNum++
                    } else {
                        if (pageNum == 1) {
                            mAdapter?.showLoadEmpty(
                                0,
                                R.string.string_live_empty_user.getString(context),
                                0
                            )
                        } else {
                            mAdapter?.showLoadComplete("")
                        }
                    }
                }
            }, OnError {
                it.showTip()
            })
    }

    override fun onRetry() {
        pageNum = 1
        requestList()
    }

    override fun onLoadMore() {
        requestList()
    }

    fun clickAction(data: LiveLinkMicAnchorInfo) {
        // Only the exact value "multi" takes the multi-person endpoint; null or any other value
        // takes the single-person one.
        if (multi != null && multi == "multi") {
            //申请/连麦(多人)
            RxHttp.postJson("/api/tbt-mall-front-api/grapher/MLVB/connectRequest/v2")
                .add("anchorName", data.anchorName)//被邀请人昵称
                .add("invitedNumber", data.number)//被邀请人直播间号
                .add("reqNickName", liveRoomBean.anchorName)//发起人昵称
                .add("reqNumber", liveRoomBean.number)//发起人直播间号
                .add("reqPic", liveRoomBean.anchorPic)//发起人头像
                .add("rtcProducer", "byteDance")
                .add("uid", MMKV.defaultMMKV().decodeString("uid"))
                .asBaseCodeResponse<LiveLinkMicAnchorInfo>()
                .subscribe({
                    ktxRunOnUi {
                        if (it.code == "0") {
                            // The multi-person endpoint returns anchor info, so the callback gets
                            // the server's data rather than the tapped item.
                            clickItemAction.invoke(it.data)
                            Tip.show(R.string.string_live_mic_apply_start)
                            dismiss()
                        } else {
                            Tip.show(R.string.string_live_mic_apply_failed)
                        }
                    }
                }, OnError {
                    // On a network or server error only a tip is shown and the popup stays open.
                    it.showTip()
                })
        } else {
            //申请/连麦(单人)
            RxHttp.postJson("/api/tbt-mall-front-api/grapher/MLVB/connectRequest")
                .add("anchorName", data.anchorName)//被邀请人昵称
                .add("invitedNumber", data.number)//被邀请人直播间号
                .add("reqNickName", liveRoomBean.anchorName)//发起人昵称
                .add("reqNumber", liveRoomBean.number)//发起人直播间号
                .add("reqPic", liveRoomBean.anchorPic)//发起人头像
                .add("rtcProducer", "byteDance")
                .add("uid", MMKV.defaultMMKV().decodeString("uid"))
                .asBaseCodeResponse<String>()
                .subscribe({
                    ktxRunOnUi {
                        if (it.code == "0") {
                            // The single-person endpoint returns a string, so the callback gets
                            // the tapped item itself.
                            clickItemAction.invoke(data)
                            Tip.show(R.string.string_live_mic_apply_start)
                            dismiss()
                        } else {
                            Tip.show(R.string.string_live_mic_apply_failed)
                        }
                    }
                }, OnError {
                    it.showTip()
                })
        }
    }
}
