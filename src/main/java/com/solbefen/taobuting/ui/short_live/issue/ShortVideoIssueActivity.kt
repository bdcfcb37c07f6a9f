/*
 * Runs a publish screen with two modes, a single video with a cover image or a gallery of up to
 * nine pictures; the visibility of llVideoType decides which mode is active everywhere in the
 * class. setState checks the inputs and returns the first problem as a message. The confirm button
 * then applies the chosen topic's limits and starts a chain of view-model LiveData callbacks. In
 * video mode the chain is signature, TXUGCPublish upload, save, an optional goods link, then
 * finish. In picture mode each image is uploaded one by one through COSServiceObject before the
 * same save and link steps run. mLoadingTip stays visible from confirm until one of the observers
 * or upload callbacks ends the chain.
 */
package com.solbefen.taobuting.ui.short_live.issue

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.ItemTouchHelper
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.permissionx.guolindev.PermissionX
import com.solbefen.taobuting.R
import com.solbefen.taobuting.bean.CommunityTopicItem
import com.solbefen.taobuting.bean.Re
import com.solbefen.taobuting.databinding.LayoutShortVideoIssueBinding
import com.solbefen.taobuting.ui.login.LoginPwActivity
import com.solbefen.taobuting.ui.select_goods.SelectGoodsManagerModel
import com.solbefen.taobuting.ui.short_live.ShortLiveViewModel
import com.solbefen.taobuting.ui.short_live.adapter.ShortVideoIssuePicAdapter
import com.solbefen.taobuting.ui.short_live.dialog.SetTopicListPopup
import com.solbefen.taobuting.ui.short_live.videoupload.TXUGCPublish
import com.solbefen.taobuting.ui.short_live.videoupload.TXUGCPublishTypeDef
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.cos.COSServiceObject
import com.jalronex.library.cos.CosFolder
import com.jalronex.library.cos.callback.CosTransferListener
import com.jalronex.library.cos.callback.InitCosCallback
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.ktxRunOnUi
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.extensions.singleVerifyClick
import com.jalronex.library.utils.Tip
import com.jalronex.library.utils.picture_selector.PictureSelectorUtils
import java.util.LinkedList

/**
 * 短视频发布
 */
class ShortVideoIssueActivity: XBaseActivity<LayoutShortVideoIssueBinding>(R.layout.layout_short_video_issue) {
    /**
     * Cover URL returned by the video upload; it is filled only in onPublishComplete.
     */
    private var mNetFMImageUrl: String? = null
    /**
     * Video URL returned by the upload; picture posts also pass it to the save request, where it
     * is still null unless an earlier video upload set it.
     */
    internal var mNetVideoUrl: String? = null
    /**
     * Local cover path; selectVideo fills it with a thumbnail and selectImage overwrites it with a
     * picked image, so the last one chosen wins.
     */
    private var mVideoFmPath: String? = null
    /**
     * Local path of the picked video; setState needs it in video mode, and confirm reads its
     * duration from it.
     */
    internal var mVideoPath: String? = null
    /**
     * Goods chosen in the selection screen; when it is non-null, a successful save is followed by
     * a link request before the screen closes.
     */
    private var selectGoodsBean: SelectGoodsManagerModel? = null

    /**
     * 所选分类的code
     */
    internal var selectType: String? = null
    /**
     * Plain instance owned by this activity; initObserve observes every LiveData on it.
     */
    internal val viewModel = ShortLiveViewModel()
    /**
     * Lazy, so the uploader is created on first use; the application context is passed so it does
     * not hold the activity.
     */
    private val mVideoPublish by lazy { TXUGCPublish(this.applicationContext) }

    /**
     * 图集拖拽排序
     */
    internal val mItemTouchHelper: ItemTouchHelper by lazy {
        // After a drag, rebuilds mPicDataList from the adapter's new order, dropping the "add"
        // tile and blank entries, so uploads and the cover follow the on-screen order.
        ItemTouchHelper(ItemPicTouchCallBack(mAdapterPic) {
            mPicDataList.clear()
            for (s in mAdapterPic.getDataLists()) {
                if (!s.isNullOrBlank() && s != "add") {
                    mPicDataList.add(s)
                }
            }
        })
    }
    /**
     * Holds only real paths, never the "add" marker, and the tile handlers keep it at nine entries
     * or fewer.
     */
    internal val mPicDataList = LinkedList<String>() //图集本地地址
    /**
     * Filled in upload order by transferUploadFiles; the first entry becomes the cover of a
     * picture post.
     */
    internal val mPicNetUrlList = mutableListOf<String>() //图集网络地址
    internal val mAdapterPic: ShortVideoIssuePicAdapter by lazy {
        // The first callback gets a marker string ("add" for the placeholder tile, "pic" for an
        // image) and the tile index; the second starts a drag from a long-pressed holder.
        ShortVideoIssuePicAdapter(this, { s, i ->
            if (s == "add") {
                // Asks for at most the number of free slots, e.g. 4 pictures held gives 9 - 4 = 5
                // more.
                PictureSelectorUtils.getShortVideoPicMulti(this, 9 - mPicDataList.size) {
                    mPicDataList.addAll(it.filterNotNull())
                    // The adapter gets a copy with a trailing "add" tile only while fewer than 9
                    // pictures are held, so at 9 the placeholder disappears.
                    val list = mutableListOf<String>()
                    list.addAll(mPicDataList)
                    if (mPicDataList.size < 9) {
                        list.add("add")
                    }
                    mAdapterPic.setDataLists(list)
                }
            } else if (s == "pic") {
                // Bottom sheet for a picture tile: position 0 replaces it and position 1 deletes
                // it.
                XPopup.Builder(this)
                    .asBottomList(
                        null,
                        arrayOf(
                            R.string.string_edit.getString(this),
                            R.string.string_delete.getString(this)
                        ),
                        null,
                        -1,
                        true,
                        { position, _ ->
                            when (position) {
                                0 -> {
                                    PictureSelectorUtils.getShortVideoPicSingle(this) {
                                        // The index i works directly on mPicDataList because the
                                        // "add" tile, when present, is always last in the adapter
                                        // list.
                                        mPicDataList.removeAt(i)
                                        mPicDataList.add(i, it)
                                        val list = mutableListOf<String>()
                                        list.addAll(mPicDataList)
                                        if (mPicDataList.size < 9) {
                                            list.add("add")
                                        }
                                        mAdapterPic.setDataLists(list)
                                    }
                                }
                                1 -> {
                                    // Removing a picture frees a slot, so the rebuilt list shows
                                    // the "add" tile again, e.g. 9 down to 8 brings it back.
                                    mPicDataList.removeAt(i)
                                    val list = mutableListOf<String>()
                                    list.addAll(mPicDataList)
                                    if (mPicDataList.size < 9) {
                                        list.add("add")
                                    }
                                    mAdapterPic.setDataLists(list)
                                }
                            }
                        },
                        R.layout.layout_lib_my_recycleview_popup,
                        0
                    )
                    .show()
            }
        }, { vh, _ ->
            mItemTouchHelper.startDrag(vh)
        })
    }

    /**
     * Registered while the field is initialised, because result launchers must be registered
     * before the activity is started.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    // The selection screen returns the goods as JSON under "data", the same key
                    // used to pass the current choice in at launch.
                    val strData = data.getStringExtra("data")
                    if (strData != null) {
                        val model =
                            Gson().fromJson(strData, SelectGoodsManagerModel::class.java)
                        if (model != null) {
                            selectGoodsBean = model
                            setSelectGoodsView()
                        }
                    }
                }
            }
        }

    /**
     * Topic id passed in by the caller; the topic list observer uses it to preselect a matching
     * topic.
     */
    private val topicId by lazy { intent?.getStringExtra(TOPIC_ID) }

    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_white)
            .navigationBarColor(R.color.color_white)
            .autoDarkModeEnable(true)
            .fitsSystemWindows(true)
            .init()
        // The touch helper is attached to the same RecyclerView whose adapter it reorders.
        mBinding.recyclerViewPic.adapter = mAdapterPic
        mItemTouchHelper.attachToRecyclerView(mBinding.recyclerViewPic)
        // Starts with only the "add" tile, so an empty gallery still offers a way to pick
        // pictures.
        val list = mutableListOf<String>()
        list.add("add")
        mAdapterPic.setDataLists(list)

        mBinding.imgBack.singleClick {
            finish()
        }

        // Switches to video mode; llVideoType visibility is the mode flag that setState, confirm
        // and the upload path read.
        mBinding.llTitleVideo.singleClick {
            mBinding.txtTitleVideo.setTextColor(R.color.color_101012.getColor(this))
            mBinding.txtTitlePic.setTextColor(R.color.color_A3A3AA.getColor(this))
            mBinding.lineTitleVideo.visibility = View.VISIBLE
            mBinding.lineTitlePic.visibility = View.INVISIBLE
            mBinding.llVideoType.visibility = View.VISIBLE
            mBinding.llPictureType.visibility = View.GONE
            // Re-checks the inputs so the confirm button's stroke colour matches the newly active
            // mode.
            setState()
        }

        mBinding.llTitlePic.singleClick {
            mBinding.txtTitleVideo.setTextColor(R.color.color_A3A3AA.getColor(this))
            mBinding.txtTitlePic.setTextColor(R.color.color_101012.getColor(this))
            mBinding.lineTitleVideo.visibility = View.INVISIBLE
            mBinding.lineTitlePic.visibility = View.VISIBLE
            mBinding.llVideoType.visibility = View.GONE
            mBinding.llPictureType.visibility = View.VISIBLE
            setState()
        }

        mBinding.imgAddVideo.singleVerifyClick {
            // Argument 1 picks a video; any other value picks a cover image (see select).
            select(1)
        }

        mBinding.imgAddPic.singleVerifyClick {
            select(2)
        }

        mBinding.llSelectType.singleVerifyClick {
            // The category result arrives through categoryListLiveData, which opens the picker.
            viewModel.requestCategory()
        }

        mBinding.llSelectGoods.singleVerifyClick {
            // The current choice is sent along as JSON so the selection screen can show it.
            activityResultLauncher.launch(Intent(this, ShortVideoIssueSelectGoodsActivity::class.java).also {
                selectGoodsBean?.let { bean ->
                    it.putExtra("data", Gson().toJson(bean))
                }
            })
        }

        // Clearing the goods here also skips the link request after a save.
        mBinding.imgGoodsDelete.singleClick {
            selectGoodsBean = null
            mBinding.llGoods.visibility = View.GONE
            mBinding.txtSelectGoods.text = R.string.string_short_video_issue_goods_desc.getString(this)
        }

        mBinding.txtConfirm.singleVerifyClick {
            // A null or blank result means every check passed; otherwise the returned text is
            // shown as the failure.
            val fail = setState()
            if (fail.isNullOrBlank()) {
                // Topic rules apply only when a topic is selected; with none, publishing goes
                // straight on.
                viewModel.topicItemLiveData.value?.let {
                    if (mBinding.llVideoType.visibility == View.VISIBLE) {
                        // A topic with type "1" is picture-only and one with type "0" is
                        // video-only, so a post in the wrong mode is refused with a tip.
                        if (it.type == "1") {
                            Tip.show(R.string.string_short_video_only_pic_publish)
                            return@singleVerifyClick
                        }
                        // minDuration is in seconds while MediaPlayer.duration is in milliseconds,
                        // e.g. minDuration 15 needs at least 15000 ms, so a 12000 ms video is
                        // refused.
                        if (it.minDuration != null) {
                            val mediaPlayer = MediaPlayer()
                            mediaPlayer.setDataSource(mVideoPath)
                            mediaPlayer.prepare()
                            val duration = mediaPlayer.duration
                            mediaPlayer.release()
                            LogUtils.e("发布此话题的视频时长", duration)
                            if (duration < it.minDuration!! * 1000) {
                                val s =
                                    String.format(
                                        R.string.string_short_video_publish_topic_second.getString(this),
                                        it.minDuration!!
                                    )
                                Tip.show(s)
                                return@singleVerifyClick
                            }
                        }
                    } else {
                        if (it.type == "0") {
                            Tip.show(R.string.string_short_video_only_video_publish)
                            return@singleVerifyClick
                        } else {
                            LogUtils.i("此话题仅限图文发布", it.type)
                        }
                    }
                }
                // From here on, every failure path in the chain dismisses this tip, and the
                // success paths dismiss it before finish.
                mLoadingTip.show()
                if (mBinding.llVideoType.visibility == View.VISIBLE) {
                    // Video mode continues in signatureLiveData's observer; picture mode uploads
                    // the images first.
                    viewModel.requestShortLiveSignatureId()
                } else {
                    uploadPics()
                }
            } else {
                Tip.show(fail)
            }
        }

        mBinding.llAddTopic.singleVerifyClick {
            // The popup opens only once the topic list has loaded; a chosen topic goes into
            // topicItemLiveData, which updates the title.
            viewModel.topicListLiveData.value?.let {
                XPopup.Builder(this)
                    .isViewMode(true)
                    .hasShadowBg(false)
                    .atView(mBinding.llAddTopic)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(SetTopicListPopup(this, it.toMutableList()) {
                        viewModel.topicItemLiveData.postValue(it)
                    }).show()
            }
        }

        mVideoPublish.setListener(object : TXUGCPublishTypeDef.ITXVideoPublishListener {
            override fun onPublishProgress(uploadBytes: Long, totalBytes: Long) {
                // Percentage as whole numbers, e.g. 512 of 2048 bytes gives 512 * 100 / 2048 = 25.
                LogUtils.i("视频上传进度：${(uploadBytes * 100 / totalBytes).toInt()}")
            }

            override fun onPublishComplete(result: TXUGCPublishTypeDef.TXPublishResult) {
                // On success, the URLs from the uploader become the saved post's video and cover;
                // any other return code shows descMsg and ends the chain.
                if (result.retCode == TXUGCPublishTypeDef.PUBLISH_RESULT_OK) {
                    mNetVideoUrl = result.videoURL
                    mNetFMImageUrl = result.coverURL
                    if (!mNetVideoUrl.isNullOrBlank()) {
                        // A video post takes its title from edtContent and sends an empty content
                        // string.
                        val title = mBinding.edtContent.text.toString().trim()
                        val content = ""
                        // "0" marks a video post; transferUploadFiles sends "1" for a picture
                        // post.
                        val video = "0"
                        val cover = mNetFMImageUrl
                        val videoFile = mVideoPath
                        val videoHeadUrl = mNetVideoUrl
                        val fileId = result.videoId
                        val reference = intent?.getStringExtra("reference")
                        val topicId = viewModel.topicItemLiveData.value?.id
                        // The image list is null for a video post; the reference extra and the
                        // current topic id are sent as they are, null included.
                        viewModel.requestSaveVideo(title, content, selectType, video, cover, videoFile, videoHeadUrl, fileId, null, reference, topicId)
                    } else {
                        mLoadingTip.dismiss()
                        Tip.show(R.string.string_short_video_issue_tip_url_no)
                    }
                } else {
                    mLoadingTip.dismiss()
                    Tip.show(result.descMsg)
                }
                LogUtils.i(
                    "视频上传信息：${result.retCode} Msg:${if (result.retCode == TXUGCPublishTypeDef.PUBLISH_RESULT_OK) "${result.videoURL}  @@@   ${result.coverURL}" else result.descMsg}"
                )
            }
        })
        // Only edits in edtContent re-run setState; the picture title and content fields are
        // checked when confirm is pressed.
        mBinding.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                setState()
            }
        })
        initObserve()
        // Loads the topics that feed the topic popup and the preselection by topicId.
        viewModel.requestTopicList()
    }

    private fun initObserve() {
        // A null topic restores the "add topic" placeholder text.
        viewModel.topicItemLiveData.observe(this) {
            if (it != null) {
                mBinding.txtTopicTitle.text = it.name
            } else {
                mBinding.txtTopicTitle.text = R.string.string_short_video_add_topic.getString(this)
            }
        }
        viewModel.topicListLiveData.observe(this) {
            // With no topics, the topic row is hidden and any selection is cleared.
            if (it.isNullOrEmpty()) {
                viewModel.topicItemLiveData.postValue(null)
                mBinding.llAddTopic.visibility = View.GONE
            } else {
                //带入话题ID时，选中列表中对应的话题
                if (!topicId.isNullOrBlank()) {
                    // If the passed id matches no topic in the list, the selection is cleared, so
                    // a stale topic is not kept.
                    var hasTopic = false
                    it.forEach {
                        if (it.id == topicId) {
                            viewModel.topicItemLiveData.postValue(it)
                            hasTopic = true
                        }
                    }
                    if (!hasTopic) viewModel.topicItemLiveData.postValue(null)
                }
                mBinding.llAddTopic.visibility = View.VISIBLE
            }
        }
        viewModel.loginLiveData.observe(this) {
            // Only a 401 code opens the password login screen; this screen stays open underneath.
            if (it != null && it == 401) {
                startActivity(Intent(this, LoginPwActivity::class.java))
            }
        }
        viewModel.signatureLiveData.observe(this) {
            // A non-blank signature starts the video upload with the local video and cover; a
            // blank one ends the chain with a sign-failure tip.
            if (!it.isNullOrBlank()) {
                mVideoPublish.publishVideo(TXUGCPublishTypeDef.TXPublishParam().apply {
                    signature = it
                    videoPath = mVideoPath
                    coverPath = mVideoFmPath
                }).let {
                    // A non-zero return from publishVideo means the upload did not start, so
                    // onPublishComplete will not end the chain and it is ended here.
                    if (it != 0) {
                        mLoadingTip.dismiss()
                        Tip.show(R.string.string_short_video_issue_tip_filed_all)
                    }
                }
            } else {
                mLoadingTip.dismiss()
                Tip.show(R.string.string_short_video_issue_tip_filed_sign)
            }
        }
        viewModel.saveVideoLiveData.observe(this) {
            // A non-blank value is the saved post's id, which the goods link request needs; a
            // blank one means the save failed.
            if (!it.isNullOrBlank()) {
                val selectGoods = selectGoodsBean
                if (selectGoods != null) {
                    viewModel.requestShortVideoLinkGoods(it, selectGoods.id)
                } else {
                    Tip.show(R.string.string_short_video_issue_tip_success)
                    mLoadingTip.dismiss()
                    finish()
                }
            } else {
                mLoadingTip.dismiss()
                Tip.show(R.string.string_short_video_issue_tip_filed)
            }
        }
        viewModel.videoLinkGoodsLiveData.observe(this) {
            // Last step when goods were chosen; success closes the screen just like a save without
            // goods.
            if (!it.isNullOrBlank()) {
                Tip.show(R.string.string_short_video_issue_tip_success)
                mLoadingTip.dismiss()
                finish()
            } else {
                mLoadingTip.dismiss()
                Tip.show(R.string.string_short_video_issue_tip_filed)
            }
        }
        viewModel.categoryListLiveData.observe(this) {
            // A null category list falls back to the built-in categories from setPrefabricate.
            if (it != null) {
                selectType(it)
            } else {
                selectType(setPrefabricate())
            }
        }
    }

    /**
     * COSServiceObject starts asynchronously; its success callback starts the sequential upload
     * from index 0.
     */
    private fun uploadPics() {
        COSServiceObject(this, object : InitCosCallback {
            override fun initSuccess(obj: COSServiceObject) {
                // Earlier URLs are cleared so a retry after a failure does not count stale uploads
                // toward the total.
                if (mPicDataList.isNotEmpty()) {
                    mPicNetUrlList.clear()
                    transferUploadFiles(obj, 0)
                }
            }

            override fun initFailed(error: String) {
                // COS callbacks may not run on the main thread, so the UI updates are posted to
                // it.
                ktxRunOnUi {
                    mLoadingTip.dismiss()
                    Tip.show(error)
                }
            }
        })
    }

    /**
     * Uploads mPicDataList[position] and, on success, recurses with position + 1, so images go up
     * one at a time and mPicNetUrlList keeps the gallery order.
     */
    internal fun transferUploadFiles(obj: COSServiceObject, position: Int) {
        obj.transferUploadFile(CosFolder.shortVideo, mPicDataList[position], object : CosTransferListener {
            override fun success(url: String) {
                ktxRunOnUi {
                    mPicNetUrlList.add(url)
                    // The save runs once every picture has a URL, e.g. with 3 pictures after the
                    // success for index 2 brings the URL count to 3.
                    if (mPicNetUrlList.size == mPicDataList.size) {
                        // A picture post takes its title and content from the picture fields and
                        // uses the first uploaded image as its cover.
                        val title = mBinding.edtPicTitle.text.toString().trim()
                        val content = mBinding.edtPicContent.text.toString().trim()
                        val type = selectType
                        val cover = mPicNetUrlList[0]
                        val videoFile = mVideoPath
                        val videoHeadUrl = mNetVideoUrl
                        val fileId = null
                        val imgList = mPicNetUrlList
                        val reference = intent?.getStringExtra("reference")
                        val topicId = viewModel.topicItemLiveData.value?.id
                        viewModel.requestSaveVideo(title, content, type, "1", cover, videoFile, videoHeadUrl, fileId, imgList, reference, topicId)
                    } else {
                        transferUploadFiles(obj, position + 1)
                    }
                }
            }

            // A single failed image stops the chain; the remaining images are not uploaded.
            override fun failed(error: String) {
                ktxRunOnUi {
                    mLoadingTip.dismiss()
                    Tip.show(error)
                }
            }
        })
    }

    /**
     * Fills the goods card from selectGoodsBean and does nothing when none is selected.
     */
    private fun setSelectGoodsView() {
        selectGoodsBean?.let {
            mBinding.llGoods.visibility = View.VISIBLE
            Glide.with(this).load(it.pic).into(mBinding.imgGoods)
            mBinding.txtGoodsTitle.text = it.title
            mBinding.txtGoodsPrice.text = it.priceGoods
            // The format string gets the live price and then the share price, in that order.
            mBinding.txtGoodsPriceShare.text = String.format(R.string.string_short_video_issue_goods_price.getString(this), it.priceLive, it.priceShare)
            mBinding.txtSelectGoods.text = R.string.string_short_video_issue_goods_desc_had.getString(this)
        }
    }

    /**
     * Sets the confirm stroke to the inactive colour first and switches to the main colour only
     * when every check passes, so the button shows whether publishing is possible.
     */
    private fun setState(): String? {
        mBinding.txtConfirm.setStrokeColor(R.color.color_FCA09B.getColor(this))
        // Checks run in a fixed order and the first failure is returned: video, cover, title in
        // video mode, or picture, title, content in picture mode; the category is checked last in
        // both modes.
        if (mBinding.llVideoType.visibility == View.VISIBLE) {
            if (mVideoPath.isNullOrBlank()) {
                return R.string.string_short_video_issue_tip_add_video.getString(this)
            }
            if (mVideoFmPath.isNullOrBlank()) {
                return R.string.string_short_video_issue_tip_add_fm.getString(this)
            }
            if (mBinding.edtContent.text.toString().trim().isBlank()) {
                return R.string.string_short_video_issue_tip_add_title.getString(this)
            }
        } else {
            if (mPicDataList.size < 1) {
                return R.string.string_short_video_please_select_pic.getString(this)
            }
            if (mBinding.edtPicTitle.text.toString().trim().isBlank()) {
                return R.string.string_short_video_please_select_title.getString(this)
            }
            if (mBinding.edtPicContent.text.toString().trim().isBlank()) {
                return R.string.string_short_video_please_select_content.getString(this)
            }
        }
        if (selectType.isNullOrBlank()) {
            return R.string.string_short_video_issue_tip_add_type.getString(this)
        }
        mBinding.txtConfirm.setStrokeColor(R.color.color_main.getColor(this))
        return null
    }

    /**
     * Entries with a blank code or name are skipped, and codeList and strList grow together, so a
     * picked position indexes both lists.
     */
    private fun selectType(list: List<Re>) {
        val codeList = mutableListOf<String>()
        val strList = mutableListOf<String>()
        list.forEach {
            if (!it.code.isNullOrBlank() && !it.name.isNullOrBlank()) {
                codeList.add(it.code!!)
                strList.add(it.name!!)
            }
        }
        XPopup.Builder(this)
            .asBottomList(
                null,
                strList.toTypedArray(),
                null,
                -1,
                true,
                { pos, str ->
                    mBinding.txtSelectType.text = str
                    mBinding.txtSelectType.setTextColor(R.color.color_101012.getColor(this))
                    // The stored value is the category code; the shown text is its display name.
                    selectType = codeList[pos]
                    setState()
                },
                R.layout.layout_lib_my_recycleview_popup,
                0
            ).show()
    }

    /**
     * The picker opens only when the storage and camera permissions are all granted; a denial does
     * nothing.
     */
    private fun select(type: Int) {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .request { allGranted, _, _ ->
                if (allGranted) {
                    if (type == 1) selectVideo() else selectImage()
                }
            }
    }

    /**
     * Picks a single image as the cover, replacing any thumbnail taken from the video.
     */
    private fun selectImage() {
        PictureSelectorUtils.getShortVideoPicSingle(this) {
            mVideoFmPath = it
            // Memory and disk caching are skipped so the view loads the file again instead of
            // showing a cached image for the same path.
            Glide.with(this).load(mVideoFmPath)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mBinding.imgAddPic)
            mBinding.llAddPic.visibility = View.INVISIBLE
            mBinding.txtVideoPivChange.visibility = View.VISIBLE
            setState()
        }
    }

    /**
     * Picking a video also makes a thumbnail as the cover, replacing any cover picked before.
     */
    private fun selectVideo() {
        PictureSelectorUtils.getShortVideoVideo(this) {
            mVideoPath = it
            mVideoFmPath = PictureSelectorUtils.getVideoThumb(
                this,
                mVideoPath
            )
            // A null result shows the empty "add video" state again instead of a preview.
            if (mVideoPath != null) {
                Glide.with(this).load(mVideoPath).into(mBinding.imgAddVideo)
                mBinding.llAddVideo.visibility = View.INVISIBLE
                mBinding.flVideoChange.visibility = View.VISIBLE
            } else {
                mBinding.llAddVideo.visibility = View.VISIBLE
                mBinding.flVideoChange.visibility = View.INVISIBLE
            }
            // If no thumbnail could be made, the cover slot goes back to its empty state and
            // setState will ask for a cover.
            if (mVideoFmPath != null) {
                Glide.with(this).load(mVideoFmPath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mBinding.imgAddPic)
                mBinding.llAddPic.visibility = View.INVISIBLE
                mBinding.txtVideoPivChange.visibility = View.VISIBLE
            } else {
                mBinding.llAddPic.visibility = View.VISIBLE
                mBinding.txtVideoPivChange.visibility = View.INVISIBLE
            }
            setState()
        }
    }

    /**
     * 分类接口无数据时使用的备用分类
     */
    private fun setPrefabricate(): List<Re> {
        // Fixed codes paired with display strings; the picker shows the strings and stores the
        // codes in selectType.
        val list = mutableListOf<Re>()
        list.add(Re("video", R.string.string_short_video_main_page_title_2.getString(this)))
        list.add(Re("skin", R.string.string_short_video_main_page_title_3.getString(this)))
        list.add(Re("makeup", R.string.string_short_video_main_page_title_4.getString(this)))
        list.add(Re("health", R.string.string_short_video_main_page_title_5.getString(this)))
        list.add(Re("cloth", R.string.string_short_video_main_page_title_6.getString(this)))
        return list
    }

    companion object {
        /**
         * Intent extra key read by the lazy topicId field.
         */
        const val TOPIC_ID = "topicId"
    }
}
