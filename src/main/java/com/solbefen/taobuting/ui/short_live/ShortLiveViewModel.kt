/*
 * A view model for short-video posts whose request methods each send one RxHttp call and publish
 * the result into their own MutableLiveData, which the UI observes. Results arrive asynchronously
 * through postValue, so observers see them on the main thread after the call returns. Some fields
 * are shared between methods: requestUpdateLike changes the object held by likeDataLiveData,
 * requestByPostIdShortLive carries the previous response's state forward, and requestTopicDetail
 * also feeds shortVideoListLiveData. On failure most methods show a tip, several also call
 * checkLoginStatus, and some post null so observers can end a loading state.
 */
package com.solbefen.taobuting.ui.short_live

import android.media.MediaPlayer
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.telrilor.live.bean.AttachmentsBean
import com.telrilor.live.bean.LikeBeanResp
import com.telrilor.live.bean.ShortLiveSaveBean
import com.telrilor.live.bean.UpdateLikeBean
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.bean.CommunityTopicBean
import com.solbefen.taobuting.bean.CommunityTopicItem
import com.solbefen.taobuting.bean.HomePost
import com.solbefen.taobuting.bean.HomePostListResp
import com.solbefen.taobuting.bean.MyResponseRes
import com.solbefen.taobuting.bean.Re
import com.solbefen.taobuting.bean.SelectGoodsBean
import com.solbefen.taobuting.bean.ShortLikeResp
import com.solbefen.taobuting.bean.ShortLiveResp
import com.solbefen.taobuting.bean.ShortVideoCategoryBean
import com.solbefen.taobuting.ui.select_goods.SelectGoodsManagerModel
import com.jalronex.library.base.BaseViewModel
import com.jalronex.library.bean.BindShortLiveGoodsBean
import com.jalronex.library.bean.GoodsInfoBean
import com.jalronex.library.bean.ShortLiveCommentBean
import com.jalronex.library.network.parser.MyBaseResponse
import com.jalronex.library.utils.Tip
import org.json.JSONObject
import rxhttp.RxHttp

class ShortLiveViewModel : BaseViewModel() {

    val likeDataLiveData = MutableLiveData<ShortLikeResp>()
    /**
     * A null postId returns without sending a request, and the whole response is posted as is.
     */
    fun requestLikeData(postId: String?) {
        if (postId == null) return
        RxHttp.get("/api/tbt-mall-front-api/post/%s/like", postId).asClass(ShortLikeResp::class.java).subscribe({
            likeDataLiveData.postValue(it)
        }, {
            it.showTip()
        })
    }

    fun requestUpdateLike(bean: UpdateLikeBean) {
        // The post id and the like flag, 1 for isLike and 0 otherwise, go into the path, and the
        // same bean is also sent as the JSON body.
        RxHttp.putBody("/api/tbt-mall-front-api/post/%s/like/%s", bean.postId, if (bean.isLike) 1 else 0)
            .setJsonBody(bean).asClass(LikeBeanResp::class.java).subscribe({
                if (it == null || it.res == null) return@subscribe
                // Only isLiked and likeNum are copied into the object already held from
                // requestLikeData, and the rest of that object stays as it was.
                likeDataLiveData.value?.let { it1 ->
                    it1.res.isLiked = it.res.isLiked
                    it1.res.likeNum = it.res.likeNum
                }
                // The held object was changed in place, which does not notify observers, so the
                // same value is posted again to make them re-render.
                likeDataLiveData.postValue(likeDataLiveData.value)
            }, {
                it.showTip()
                it.checkLoginStatus()
            })
    }


    val shortLiveLiveData = MutableLiveData<ShortLiveResp>()
    fun requestByPostIdShortLive(postId: String?, refresh: Int) {
        if (postId == null) return
        RxHttp.get("/api/tbt-mall-front-api/post/%s", postId)
            .asClass(ShortLiveResp::class.java).subscribe({
                // The state of the response posted before is copied onto the new one, so a
                // re-fetch replaces the data but keeps that state.
                if (shortLiveLiveData.value != null) {
                    if (shortLiveLiveData.value?.state != null) {
                        it.state = shortLiveLiveData.value?.state
                    }
                }
                // The refresh value from the caller is stamped on the response so the observer can
                // tell which kind of load produced it.
                it?.refresh = refresh
                shortLiveLiveData.postValue(it)
            }, {
                it.showTip()
            })
    }


    val shortVideoLoadLiveData = MutableLiveData<ShortLiveResp>()

    val goodsInfoLiveData = MutableLiveData<List<GoodsInfoBean>>()
    fun requestGoodsInfo(id: Int) {
        // The id is the channel in the path, and the type query "SHORT_VIDIO" is the same string
        // requestShortVideoLinkGoods uses when binding goods.
        RxHttp.get("/api/tbt-mall-front-api/inject-goods/channel/%s", id)
            .addQuery("type", "SHORT_VIDIO")
            .asBaseResponseList(GoodsInfoBean::class.java)
            .subscribe({
                goodsInfoLiveData.postValue(it)
            }, {
                it.showTip()
            })
    }

    val shortVideoListLiveData = MutableLiveData<List<HomePost>>()
    fun requestShortVideoList(pageNum: Int, type: String?) {
        // Pages hold 20 posts each. A response with no res posts nothing, while a failed request
        // posts null so the list observer can stop loading.
        RxHttp.get("/api/tbt-mall-front-api/post/list")
            .addHeader("sp_no_check_token_request", "0")
            .addQuery("category", type)
            .addQuery("size", "20")
            .addQuery("page", pageNum)
            .asClass(HomePostListResp::class.java)
            .subscribe({
                if (it != null && it.res != null)
                    shortVideoListLiveData.postValue(it.res?.datas)
            }, {
                it.showTip()
                shortVideoListLiveData.postValue(null)
            })
    }

    val listLiveData = MutableLiveData<List<SelectGoodsManagerModel>>()
    fun requestSelectGoodsListData(
        pageNum: Int,
        searchContent: String?,
        selectData: SelectGoodsManagerModel?
    ) {
        RxHttp.get("/api/tbt-mall-front-api/product/search")
            .addQuery("page", pageNum)
            .addQuery("size", "20")
            .addQuery("name", searchContent).asClass(SelectGoodsBean::class.java)
            .subscribe({
                if (it == null) return@subscribe
                // A null response or a null products list returns without posting, so listLiveData
                // keeps its old value.
                val list = it.products ?: return@subscribe
                val datas = ArrayList<SelectGoodsManagerModel>()
                list.forEach { it1 ->
                    if (selectData != null && selectData.id == it1.id) {
                        datas.add(selectData)
                    } else {
                        SelectGoodsManagerModel(it1.id).apply {
                            pic = it1.mainPicture
                            title = it1.name
                            // Each price gets a yuan sign in front, for example a retailPrice of
                            // 12.5 becomes "¥12.5".
                            priceGoods = "¥" + it1.retailPrice
                            priceLive = "¥" + it1.anchorBonus
                            priceShare = "¥" + it1.invitationBonus
                            priceLinkPlay = "¥" + it1.unionAnchorBonus
                        }.let { it2 ->
                            datas.add(it2)
                        }
                    }
                }
                listLiveData.postValue(datas)
            }, {
                it.showTip()
                it.checkLoginStatus()
            })
    }

    val signatureLiveData = MutableLiveData<String>()
    fun requestShortLiveSignatureId() {
        RxHttp.get("/api/tbt-mall-common/vod/signature")
            .addQuery("classId", "827379")
            .asOkResponse().subscribe({
                try {
                    // The raw body is read once as text and parsed as JSON. Its "value" field is
                    // posted, and a missing or empty value or a parse error posts null instead.
                    val body = it.body!!.string()
                    val data = JSONObject(body).optString("value")
                    if (!TextUtils.isEmpty(data)) {
                        signatureLiveData.postValue(data)
                    } else {
                        signatureLiveData.postValue(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    signatureLiveData.postValue(null)
                }
            }, {
                signatureLiveData.postValue(null)
                it.showTip()
                it.checkLoginStatus()
            })
    }

    val saveVideoLiveData = MutableLiveData<String>()
    fun requestSaveVideo(
        topic: String?,
        content: String?,
        selectType: String?,
        topicType: String,
        mNetFMImageUrl: String?,
        mVideoPath: String?,
        mNetVideoUrl: String?,
        mVideoId: String?,
        mPicDataList: List<String>?,
        reference: String?,
        topicId: String?
    ) {
        val attachments = ArrayList<AttachmentsBean>()
        val bean = ShortLiveSaveBean()
        bean.topic = topic
        bean.content = content
        bean.category = selectType
        bean.topicType = topicType
        // topicId is used only when it is not blank and made only of digits: "42" becomes [42],
        // while "abc" leaves topicIds unset.
        if (!topicId.isNullOrBlank() && TextUtils.isDigitsOnly(topicId)) {
            bean.topicIds = mutableListOf(topicId.toInt())
        }
        // For topicType "0" the post is one video attachment. The rest of the time each picture
        // URL becomes its own attachment, and a null list gives none.
        if (topicType == "0") {
            val attachment = AttachmentsBean()
            var videoWidth = 0
            var videoHeight = 0
            // The local file at mVideoPath is probed for duration and size, but the attachment
            // points at the uploaded mNetVideoUrl. prepare() is synchronous and blocks the calling
            // thread until the file is read.
            val mediaPlayer = MediaPlayer()
            try {
                mediaPlayer.setDataSource(mVideoPath)
                mediaPlayer.prepare()
                attachment.duration = mediaPlayer.duration
                videoWidth = mediaPlayer.videoWidth
                videoHeight = mediaPlayer.videoHeight
            } catch (e: Exception) {
            } finally {
                mediaPlayer.release()
            }
            attachment.height = videoHeight
            attachment.width = videoWidth
            attachment.url = mNetVideoUrl
            attachments.add(attachment)
        } else {
            mPicDataList?.forEach {
                val attachment = AttachmentsBean()
                attachment.url = it
                attachments.add(attachment)
            }
        }
        bean.cover = mNetFMImageUrl
        bean.attachments = attachments
        // products is always sent as an empty list.
        bean.products = ArrayList()
        bean.fileId = mVideoId
        // reference is sent only when it is not blank.
        if (!reference.isNullOrBlank()) {
            bean.reference = reference
        }
        RxHttp.postBody("/api/tbt-mall-front-api/post/save")
            .setJsonBody(bean)
            .asClass(MyResponseRes::class.java)
            .subscribe({
                // Code "80000" posts 401 to loginLiveData, "10000" posts res as the saved result,
                // and any other code only shows the message. A failed request posts null.
                if (it.code == "80000") {
                    loginLiveData.postValue(401)
                    it.msg?.let { it1 -> Tip.show(it1) }
                } else if (it.code == "10000") {
                    saveVideoLiveData.postValue(it.res)
                } else {
                    it.msg?.let { it1 -> Tip.show(it1) }
                }
            }, {
                saveVideoLiveData.postValue(null)
                it.showTip()
                it.checkLoginStatus()
            })
    }

    /**
     * Written only by requestSaveVideo, which posts 401 here.
     */
    val loginLiveData = MutableLiveData<Int>()

    val videoLinkGoodsLiveData = MutableLiveData<String>()
    fun requestShortVideoLinkGoods(res: String, skuId: String) {
        // The res argument becomes the channel, and the single skuId is wrapped in the spuIds
        // list.
        val bean = BindShortLiveGoodsBean()
        bean.channel = res
        bean.spuIds = listOf(skuId)
        bean.type = "SHORT_VIDIO"
        RxHttp.postBody("/api/tbt-mall-front-api/inject-goods")
            .setJsonBody(bean)
            .asOkResponse()
            .subscribe({
                // The body is closed without being read. Success posts a fixed message and failure
                // posts null.
                it.close()
                videoLinkGoodsLiveData.postValue("上传成功")
            }, {
                videoLinkGoodsLiveData.postValue(null)
                it.showTip()
                it.checkLoginStatus()
            })
    }

    val followUserLiveData = MutableLiveData<Boolean>()
    fun requestFollow(
        uid: String
    ) {
        // The uid goes into the path, and liveNum is sent as an empty string.
        RxHttp.postJson("/api/tbt-mall-front-api/audience/anchor/user/%s/follow", uid)
            .add("liveNum", "")
            .asClass(MyBaseResponse::class.java)
            .subscribe({
                // Only code "0" counts as success here and posts true. Any other code shows its
                // message, and nothing is posted on a failed request.
                if (it.code == "0") {
                    followUserLiveData.postValue(true)
                } else {
                    Tip.show(it.msg)
                }
            }, {
                it.showTip()
                it.checkLoginStatus()
            })
    }

    val categoryListLiveData = MutableLiveData<List<Re>>()
    fun requestCategory() {
        RxHttp.get("/api/tbt-mall-front-api/post/category/codes")
            .asClass(ShortVideoCategoryBean::class.java)
            .subscribe({
                // A failed request posts null without showing a tip.
                categoryListLiveData.postValue(it.res)
            }, {
                categoryListLiveData.postValue(null)
            })
    }

    val commentDataLiveData = MutableLiveData<ShortLiveCommentBean>()
    fun requestCommentData(mVideoId: String?, currentPage: Int) {
        // mVideoId fills the path, and comments load 20 per page for the page number given.
        RxHttp.get("/api/tbt-mall-front-api/post/comment/%s", mVideoId)
            .addQuery("page", currentPage.toString())
            .addQuery("size", "20")
            .asClass(ShortLiveCommentBean::class.java)
            .subscribe({
                commentDataLiveData.postValue(it)
            }, {
                it.showTip()
            })
    }

    val commentSuccessLiveData = MutableLiveData<String>()
    fun requestPostComment(mVideoId: String?, sendContent: String) {
        RxHttp.postJson("/api/tbt-mall-front-api/post/comment")
            .add("postId", mVideoId)
            .add("content", sendContent)
            .add("nickName", MMKV.defaultMMKV().decodeString("nickName"))
            .add("userId", MMKV.defaultMMKV().decodeString("uid"))
            .add("avatar", MMKV.defaultMMKV().decodeString("avatar"))
            .asOkResponse()
            .subscribe({
                // The body is closed unread, and an empty string is posted as the success signal.
                it.close()
                commentSuccessLiveData.postValue("")
            }, {
                it.showTip()
                it.checkLoginStatus()
            })
    }

    val topicListLiveData = MutableLiveData<List<CommunityTopicItem>>()
    fun requestTopicList() {
        // One request asks for page "0" with up to 100 topics. A missing res, missing datas or any
        // error posts null.
        RxHttp.get("/api/tbt-mall-front-api/post/topic")
            .addQuery("page", "0")
            .addQuery("size", "100")
            .asBaseCodeResResponse(CommunityTopicBean::class.java).subscribe({
                val topicBean = it?.res
                if (topicBean != null && topicBean.datas != null) {
                    topicListLiveData.postValue(topicBean.datas)
                } else {
                    topicListLiveData.postValue(null)
                }
            }, {
                topicListLiveData.postValue(null)
            })
    }

    val topicItemLiveData = MutableLiveData<CommunityTopicItem>()
    fun requestTopicDetail(currentPage: Int, id: String?) {
        // A null or blank id returns without a request.
        if (id.isNullOrBlank()) return
        RxHttp.get("/api/tbt-mall-front-api/post/topic/%s", id)
            .addQuery("page", currentPage.toString())
            .addQuery("size", "20")
            .asBaseCodeResResponse(CommunityTopicItem::class.java)
            .subscribe({
                if (it?.res != null) {
                    topicItemLiveData.postValue(it.res)
                    // The topic's post records are also posted to shortVideoListLiveData, so the
                    // short-video list observer shows them, but only when records is not null.
                    if (it.res.postVos != null && it.res.postVos?.records != null) {
                        shortVideoListLiveData.postValue(it.res.postVos?.records)
                    }
                }
            }, {
                it.showTip()
            })
    }
}
