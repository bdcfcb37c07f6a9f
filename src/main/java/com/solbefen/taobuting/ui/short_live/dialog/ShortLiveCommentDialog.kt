/*
 * Bottom sheet that lists a post's comments page by page and lets the user add one. onCreate wires
 * the close button, registers this dialog as the adapter's load-more listener, and sets up the
 * entry that opens ShortVideoCommentEdtDialog. A successful post resets currentPage to
 * initPageNumber and calls requestData. requestData replaces the list on the first page and
 * appends on later ones. onLoadMore and onRetry both call requestData with the current page.
 */
package com.solbefen.taobuting.ui.short_live.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutDialogShortLiveCommentBinding
import com.solbefen.taobuting.ui.short_live.adapter.ShortLiveCommentAdapter
import com.jalronex.library.bean.ShortLiveCommentBean
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.extensions.singleVerifyClick
import com.jalronex.library.extensions.withFriendlyFormat
import com.jalronex.library.network.exception.OnError
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import rxhttp.RxHttp

class ShortLiveCommentDialog(context: Context, private val mVideoId: String) : BottomPopupView(context),
    XRecyclerViewAdapter.OnLoadMoreListener {
    /**
     * The first page index, 0. requestData also uses it to decide between replacing and appending.
     */
    private var initPageNumber = 0
    private val mBinding by lazy {
        DataBindingUtil.bind<LayoutDialogShortLiveCommentBinding>(popupImplView)
    }

    private val mAdapter by lazy {
        ShortLiveCommentAdapter(context)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_short_live_comment
    }

    override fun onCreate() {
        super.onCreate()
        mBinding?.apply {
            imgClose.singleClick {
                dismiss()
            }
            recyclerView.adapter = mAdapter
            mAdapter.setOnLoadMoreListener(this@ShortLiveCommentDialog)
            mAdapter.isLoadMore

            // Opens the input dialog; the entered text is posted as a comment
            llComment.singleVerifyClick {
                XPopup.Builder(context)
                    .autoOpenSoftInput(true)
                    .asCustom(ShortVideoCommentEdtDialog(context) {
                        requestPostComment(it)
                    })
                    .show()
            }
        }
    }

    private fun requestPostComment(sendContent: String) {
        // The user fields come from the default MMKV store under nickName, uid and avatar.
        // decodeString gives null for a key that is absent.
        RxHttp.postJson("/api/tbt-mall-front-api/post/comment")
            .add("postId", mVideoId)
            .add("content", sendContent)
            .add("nickName", MMKV.defaultMMKV().decodeString("nickName"))
            .add("userId", MMKV.defaultMMKV().decodeString("uid"))
            .add("avatar", MMKV.defaultMMKV().decodeString("avatar"))
            .asOkResponse()
            .subscribe({
                // Only success matters here, so the raw OkHttp response is closed at once to
                // release its body.
                it.close()
                it.runCatching {
                    currentPage = initPageNumber
                    // Reload the comments from the first page
                    requestData()
                }.onFailure {
                    it.printStackTrace()
                }
            }, OnError {
                it.showTip()
            })
    }

    /**
     * initPageNumber is declared earlier, so it already holds 0 here, because property
     * initializers run in declaration order.
     */
    private var currentPage = initPageNumber

    private fun requestData() {
        // mVideoId fills the %s in the path, and page plus a fixed size of 20 go as query
        // parameters.
        RxHttp.get("/api/tbt-mall-front-api/post/comment/%s", mVideoId)
            .addQuery("page", currentPage.toString())
            .addQuery("size", "20")
            .asClass(ShortLiveCommentBean::class.java)
            .subscribe({
                it.runCatching {
                    // Posting to txtTitle runs the adapter and title updates on the view's UI
                    // thread.
                    mBinding?.txtTitle?.post {
                        if (this != null) {
                            if (currentPage == initPageNumber) {
                                mAdapter.dataLists = records
                                // The string resource formats the total, shortened by
                                // withFriendlyFormat.
                                mBinding?.txtTitle?.text =
                                    String.format(R.string.string_short_video_comment_title_num.getString(context),
                                        total.toString().withFriendlyFormat())
                            } else {
                                mAdapter.addAll(records)
                            }
                            // While pages exceeds current (for example pages 3, current 1),
                            // currentPage advances by one for the next onLoadMore. Once they are
                            // equal, the adapter shows its load-complete footer with empty text
                            // and currentPage stays unchanged.
                            if (pages > current) {
                                currentPage++
                            } else {
                                mAdapter.showLoadComplete("")
                            }
                        }
                    }
                }
            }, OnError {
                // On failure a tip is shown and checkLoginStatus runs. currentPage is not
                // advanced.
                it.showTip()
                it.checkLoginStatus()
            })
    }

    /**
     * A retry fetches the same page again, since currentPage only moves after a successful load.
     */
    override fun onRetry() {
        requestData()
    }

    override fun onLoadMore() {
        requestData()
    }
}
