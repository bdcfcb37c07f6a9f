/*
 * Shows a bottom popup with a paged list of anchors for one room, filtered by an editable
 * nickname. onCreate attaches the adapter and wires the search row; a new search or onRetry resets
 * pageNum to 1, and onLoadMore keeps the current page. Both go through requestList, whose response
 * replaces or appends rows according to pageNum. pageNum is the only paging state, and it moves
 * forward only when a page comes back non-empty.
 */
package com.telrilor.live.dailog.live_link

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.telrilor.live.R
import com.telrilor.live.bean.LinkPlayAnchorInfo
import com.telrilor.live.databinding.LayoutLiveLinkPlayDialogBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.jalronex.library.extensions.ktxRunOnUi
import com.jalronex.library.network.exception.OnError
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import rxhttp.RxHttp

class LiveLinkPlayDialog(context: Context, private val roomId: String, val clickAction:(LinkPlayAnchorInfo)->Unit) : BottomPopupView(context),XRecyclerViewAdapter.OnLoadMoreListener {
    /**
     * Next page to fetch, starting at 1; reset by onRetry and raised after each non-empty
     * response.
     */
    var pageNum: Int = 1
    /**
     * Binds the already inflated popup content, so it is first read in onCreate; the result is
     * nullable, hence the safe calls throughout.
     */
    val mBinding by lazy {
        DataBindingUtil.bind<LayoutLiveLinkPlayDialogBinding>(popupImplView)
    }
    val mAdapter by lazy {
        // Picking an anchor passes it to clickAction first and then closes the dialog.
        LiveLinkPlayAdapter(context){
            clickAction.invoke(it)
            dismiss()
        }.apply {
            isLoadMore()
            setOnLoadMoreListener(this@LiveLinkPlayDialog)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_live_link_play_dialog
    }

    override fun onCreate() {
        mBinding?.let {binding->
            binding.recyclerView.adapter=mAdapter
            binding.llSearch.singleClick {
                val name=binding.txtSearch.text.toString().trim()
                // Opens an input popup prefilled with the current query; a blank result clears the
                // field, and every result restarts the list from page 1.
                XPopup.Builder(context).asCustom(EditInputPopup(context,name){
                    when {
                        it.isNullOrBlank() -> {
                            binding.txtSearch.setText("")
                        }
                        else -> {
                            binding.txtSearch.text = it
                        }
                    }
                    onRetry()
                }).show()
            }
        }

    }
    fun requestList(name:String){
        // Asks for 20 anchors per page, sending the nickname filter, the room id and the current
        // pageNum.
        RxHttp.get("/api/tbt-live-core-server/liveUnion/getStarAnchorList")
                .add("nickname",name)
                .add("liveRome",roomId)
                .add("pageNum",pageNum)
                .add("pageSize","20")
                .asBaseResponseList(LinkPlayAnchorInfo::class.java)
                .subscribe({list->
                    ktxRunOnUi{
                        // Page 1 replaces the rows, which also drops old results after a new
                        // search; later pages append.
                        when (pageNum) {
                            1 -> {
                                mAdapter?.setDataLists(list)
                            }
                            else -> {
                                mAdapter?.addAll(list)
                            }
                        }
                        let {
                            // A non-empty page hides the empty text and advances pageNum. With 20
                            // rows on page 1, pageNum becomes 2. If page 2 then comes back empty,
                            // the list ends but the empty text stays hidden, because rows are
                            // already shown. An empty page 1 shows the empty text.
                            when {
                                list.size > 0 -> {
                                    mBinding?.txtEmpty?.visibility = View.GONE
                                    pageNum++
                                }
                                pageNum == 1 -> {
                                    mBinding?.txtEmpty?.visibility = View.VISIBLE
                                    mAdapter?.showLoadComplete("")
                                }
                                else -> {
                                    mBinding?.txtEmpty?.visibility = View.GONE
                                    mAdapter?.showLoadComplete("")
                                }
                            }
                        }
                    }

                }, OnError {
                    it.showTip()
                })
    }

    override fun onRetry() {
        // Resets to 1 before requesting, so the response replaces rows instead of appending.
        pageNum=1
        requestList(mBinding?.txtSearch?.text.toString().trim())
    }

    /**
     * Keeps pageNum, which the last non-empty response already advanced to the next page.
     */
    override fun onLoadMore() {
        requestList(mBinding?.txtSearch?.text.toString().trim())
    }

}
