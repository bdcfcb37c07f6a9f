/*
 * Sets up a live stream before it starts: a camera preview with beauty effects, a cover image
 * uploaded to COS storage, a title capped at 20 characters, and an optional goods list returned
 * from a selection screen. Tapping start creates a room through LiveLaunchViewModel. The create
 * observer either opens LiveCameraActivity at once, or first binds the selected goods and lets the
 * bind observer open it. The saved camera side and a mirror flag for each camera live in MMKV, and
 * setMirror, switchCamera and onResume keep the pusher in step with them. The effect manager is
 * destroyed in onPause and re-initialised in onResume, and textures the pusher hands to its
 * custom-process callback are rendered through it.
 */
package com.solbefen.taobuting.ui.live_launch

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bytedance.labcv.core.effect.EffectManager
import com.bytedance.labcv.core.effect.EffectResourceHelper
import com.bytedance.labcv.core.util.ImageUtil
import com.bytedance.labcv.core.util.OrientationSensor
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.telrilor.live.LiveCameraActivity
import com.telrilor.live.beauty.BeautyResourceUtils
import com.telrilor.live.beauty.EffectFragment
import com.telrilor.live.dailog.LiveMenuMoreDialog
import com.lxj.xpopup.XPopup
import com.permissionx.guolindev.PermissionX
import com.tencent.mmkv.MMKV
import com.tencent.rtmp.TXLivePushConfig
import com.tencent.rtmp.TXLivePusher
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutLiveLaunchNowBinding
import com.solbefen.taobuting.ui.select_goods.SelectGoodsManagerActivity
import com.solbefen.taobuting.ui.select_goods.SelectGoodsManagerModel
import com.jalronex.library.base.XBaseFragment
import com.jalronex.library.cos.COSServiceObject
import com.jalronex.library.cos.CosFolder
import com.jalronex.library.cos.callback.CosTransferListener
import com.jalronex.library.cos.callback.InitCosCallback
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.ktxRunOnUi
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.utils.TimeUtils
import com.jalronex.library.utils.Tip
import com.jalronex.library.utils.picture_selector.PictureSelectorUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 直播带货- 即刻开播
 */
class LiveLaunchNowFragment : XBaseFragment<LayoutLiveLaunchNowBinding>(R.layout.layout_live_launch_now) {

    private val mLivePusher: TXLivePusher by lazy { TXLivePusher(requireContext()) }
    /**
     * Built and init()-ed once, on first access; after that, onPause destroys this same instance
     * and onResume and initData call init on it again.
     */
    private val mEffectManager by lazy {
        val effectManager = EffectManager(requireContext(), EffectResourceHelper(this.requireContext()))
        effectManager.init()
        effectManager
    }
    private val mImageUtil by lazy { ImageUtil() }
    private val mEffectFragment by lazy { EffectFragment() }
    private val mLivePushConfig by lazy { TXLivePushConfig() }
    /**
     * These three flags are read from MMKV once, when the fragment is constructed; with nothing
     * saved, the front camera is mirrored, the back camera is not, and the front camera is the
     * chosen side.
     */
    private var isMirror = MMKV.defaultMMKV().decodeBool("sp_live_push_setting_is_mirror", true)
    private var isMirrorBehind = MMKV.defaultMMKV().decodeBool("sp_live_push_setting_is_mirror_behind", false)
    private var isFrontCamera = MMKV.defaultMMKV().decodeBool("sp_live_push_setting_is_front", true)
    /**
     * This tracks which camera the pusher is really using and starts at front, while isFrontCamera
     * is the saved choice; onResume compares the two to bring the pusher onto the saved side.
     */
    private var isPusherFrontCamera = true
    /**
     * This is created as a plain field, so its LiveData values, including a created room number,
     * last exactly as long as this fragment instance.
     */
    private val viewModel = LiveLaunchViewModel()
    private var coverImgUrl: String? = null
    private val selectGoodsList = mutableListOf<SelectGoodsManagerModel>()
    /**
     * The launcher is registered in a field initializer, so registration happens before the
     * fragment is created, as the Activity Result API requires.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // If the result has no goodsData extra, the current selection stays unchanged.
            val goodsData = result.data?.getStringExtra("goodsData") ?: return@registerForActivityResult
            // goodsData is parsed as a JSON array and replaces the previous selection rather than
            // merging with it; returning three items makes the label show the "had add num" text
            // formatted with 3.
            val goodList = Gson().fromJson(goodsData, Array<SelectGoodsManagerModel>::class.java).toList()
            selectGoodsList.clear()
            selectGoodsList.addAll(goodList)
            if (selectGoodsList.isEmpty()) {
                mBinding.txtSelectGoods.text = R.string.string_live_add_live_goods.getString(requireContext())
            } else {
                mBinding.txtSelectGoods.text =
                    String.format(R.string.string_live_goods_had_add_num.getString(requireContext()), selectGoodsList.size)
            }
        }
    }

    /**
     * The order here matters: click handlers first, then the saved mirror setting is applied to
     * the pusher, the beauty frame listener is attached, and the LiveData observers are
     * registered.
     */
    override fun initView() {
        mBinding.imgClose.singleClick {
            requireActivity().finish()
        }
        mBinding.imgCover.singleClick {
            KeyboardUtils.hideSoftInput(it)
            uploadImg()
        }
        mBinding.edtTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A 21st character resets the text to its first 20; setText fires afterTextChanged
                // again, and that second pass sees 20 characters and only re-checks the start
                // button.
                if (s.toString().length > 20) {
                    mBinding.edtTitle.setText(s.toString().substring(0, 20))
                    // The cursor is placed at the length of the trimmed text, so with trailing
                    // spaces it lands before them.
                    mBinding.edtTitle.setSelection(mBinding.edtTitle.text.toString().trim().length)
                }
                checkNextTextStatus()
            }
        })
        mBinding.llSelectGoods.singleClick {
            KeyboardUtils.hideSoftInput(it)
            activityResultLauncher.launch(Intent(requireContext(), SelectGoodsManagerActivity::class.java))
        }
        mBinding.llMenuBeauty.singleClick {
            showBoardFragment()
        }
        mBinding.llMenuMore.singleClick {
            XPopup.Builder(requireContext())
                .asCustom(
                    LiveMenuMoreDialog(
                        requireContext(),
                        0,
                        itemClick = { type ->
                            when (type) {
                                // Type 1 from the more-menu toggles and saves the mirror flag of
                                // the camera side currently chosen.
                                1 -> {
                                    // 更多弹窗点击镜像
                                    setMirror(true)
                                }

                                2 -> {
                                    switchCamera()
                                }
                            }
                        }, bitrateClick = {
                        }
                    )
                )
                .show()
        }
        mBinding.txtStartLive.singleClick {
            KeyboardUtils.hideSoftInput(it)
            // Both conditions are checked again at tap time, so a start still needs an uploaded
            // cover and a non-blank title.
            if (checkNextTextStatus()) {
                val title = mBinding.edtTitle.text.toString().trim()
                mLoadingTip.show()
                // A room created by an earlier tap whose goods binding failed is reused: its id
                // goes through the create observer again.
                val createdRoomNo = viewModel.createSuccessLiveData.value
                if (createdRoomNo != null) {
                    viewModel.createSuccessLiveData.value = createdRoomNo
                    return@singleClick
                }
                // The start time is two minutes ahead, with seconds forced to 00 by the pattern;
                // at 10:15:40 it becomes 10:17:40 and is sent as "... 10:17:00".
                val startTime = TimeUtils.millis2Date(TimeUtils.date2Millis(Date()) + 2 * 60 * 1000)
                // coverImgUrl is not null here, because checkNextTextStatus only returns true when
                // it is non-blank.
                viewModel.requestCreateLiveRoom(
                    title,
                    coverImgUrl!!,
                    SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(startTime)
                )
            }
        }
        // 应用已保存的镜像设置
        setMirror(false)
        // 美颜
        mLivePusher.setVideoProcessListener(mVideoProcessListener)
        initObserve()
    }

    /**
     * Picks the flag for the saved camera side. With true it flips and saves that flag; with false
     * it only re-applies the stored value. A mirrored preview sets localVideoMirrorType 1 and an
     * unmirrored one sets 2.
     */
    fun setMirror(isChangeMirror: Boolean) {
        val currentIsMirror = when (isFrontCamera) {
            true -> {
                if (isChangeMirror) {
                    isMirror = !isMirror
                    MMKV.defaultMMKV().encode("sp_live_push_setting_is_mirror", isMirror)
                }
                isMirror
            }

            false -> {
                if (isChangeMirror) {
                    isMirrorBehind = !isMirrorBehind
                    MMKV.defaultMMKV().encode("sp_live_push_setting_is_mirror_behind", isMirrorBehind)
                }
                isMirrorBehind
            }
        }
        mLivePusher.setMirror(currentIsMirror)
        if (currentIsMirror) {
            mLivePushConfig.localVideoMirrorType = 1
        } else {
            mLivePushConfig.localVideoMirrorType = 2
        }
        // The config object is assigned back after every change so the pusher receives the new
        // mirror type.
        mLivePusher.config = mLivePushConfig
    }

    private fun initObserve() {
        // When no goods are selected, the room opens straight away. Otherwise a bind request
        // carries the goods ids in list order, and opening waits for bindSuccessLiveData.
        viewModel.createSuccessLiveData.observe(this@LiveLaunchNowFragment) { liveRoomNo ->
            if (selectGoodsList.size == 0) {
                mLoadingTip.dismiss()
                Tip.show(R.string.string_live_live_room_create)
                requireActivity().finish()
                LiveCameraActivity.startLive(requireContext(), liveRoomNo, true)
            } else {
                val productIds = mutableListOf<String>()
                for (goods in selectGoodsList) {
                    productIds.add(goods.id)
                }
                viewModel.requestLiveBindGoods(liveRoomNo, productIds)
            }
        }
        viewModel.bindSuccessLiveData.observe(this@LiveLaunchNowFragment) {
            mLoadingTip.dismiss()
            Tip.show(R.string.string_live_live_room_create)
            requireActivity().finish()
            // The room number is read back from createSuccessLiveData, which still holds the value
            // delivered by the create step.
            LiveCameraActivity.startLive(requireContext(), viewModel.createSuccessLiveData.value, true)
        }
        // Failures only close the loading tip; the start button stays enabled, so the user can tap
        // again.
        viewModel.createFailedLiveData.observe(this@LiveLaunchNowFragment) {
            mLoadingTip.dismiss()
        }
        viewModel.bindFailedLiveData.observe(this@LiveLaunchNowFragment) {
            mLoadingTip.dismiss()
        }
    }

    /**
     * The pusher and both flags flip together and the new side is saved. Then the stored mirror
     * flag of the new camera is applied without being changed.
     */
    fun switchCamera() {
        mLivePusher.switchCamera()
        isPusherFrontCamera = !isPusherFrontCamera
        isFrontCamera = !isFrontCamera
        MMKV.defaultMMKV().encode("sp_live_push_setting_is_front", isFrontCamera)
        setMirror(false)
    }

    /**
     * Beauty resources are requested first. When their callback runs, on the UI thread, the
     * preview and effect manager are torn down and rebuilt around a fresh init, and a saved beauty
     * setup is restored. The effect panel gets the same manager instance.
     */
    override fun initData() {
        val beautyLicenseUtil = BeautyResourceUtils(requireContext())
        beautyLicenseUtil.requestResource(true) {
            ktxRunOnUi {
                mLivePusher.stopCameraPreview(true)
                mImageUtil.release()
                mEffectManager.destroy()

                // 初始化bef
                val state = mEffectManager.init()
                mLivePusher.startCameraPreview(mBinding.txVideo)
                // 恢复上次的美颜配置
                mEffectManager.recoverStatus()
                // A non-zero result from init is reported only as a tip; the preview has already
                // been restarted at this point.
                if (state != 0) {
                    Tip.show(R.string.string_live_init_beauty_failed)
                }
            }
        }
        mEffectFragment.setData(requireActivity(), mEffectManager!!)
        mEffectFragment.setCallback { v ->
            if (v.id == R.id.iv_close_board) {
                closeBoardFragment()
            }
        }
        mEffectFragment.refreshByCurrentSelect()

    }

    /**
     * The button is disabled first and re-enabled only when both a cover URL and a non-blank title
     * exist, so every early return leaves it disabled. The return value matches the button state;
     * this runs after each title edit and after a cover upload.
     */
    private fun checkNextTextStatus(): Boolean {
        mBinding.txtStartLive.isEnabled = false
        mBinding.txtStartLive.setStrokeColor(R.color.color_FCA09B.getColor(requireContext()))
        if (coverImgUrl.isNullOrBlank()) {
            return false
        }
        if (mBinding.edtTitle.text.toString().trim().isBlank()) {
            return false
        }
        mBinding.txtStartLive.isEnabled = true
        mBinding.txtStartLive.setStrokeColor(R.color.color_main.getColor(requireContext()))
        return true
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBarMarginTop(mBinding.llTitleBar).fitsSystemWindows(true).statusBarDarkFont(false).init()
    }

    /**
     * The effect manager and preview are rebuilt here because onPause tears them down. If the
     * pusher is not on the saved camera, it is switched once and that camera's mirror flag
     * is applied.
     */
    override fun onResume() {
        super.onResume()
        OrientationSensor.start(requireContext())
        // The rebuild runs 100 ms after resume, on the preview view's message queue, reversing
        // what onPause tore down.
        mBinding.txVideo.postDelayed({
            mEffectManager!!.init()
            mLivePusher.startCameraPreview(mBinding.txVideo)
            // 恢复上次的美颜配置
            mEffectManager.recoverStatus()
            // Suppose the back camera was saved (isFrontCamera false) while the pusher is on
            // front: it switches once, records front as false, and applies the back camera's
            // mirror flag.
            if (isPusherFrontCamera != isFrontCamera) {
                mLivePusher.switchCamera()
                isPusherFrontCamera = isFrontCamera
                setMirror(false)
            }
        }, 100)
        // Permissions are requested on every resume; the result callback is empty, so the screen
        // behaves the same whether they are granted or denied.
        initPermission()
    }

    /**
     * Releasing here, with the destroy last, matches the order used before re-init in initData.
     */
    override fun onPause() {
        super.onPause()
        OrientationSensor.stop()
        mLivePusher.stopCameraPreview(true)
        mImageUtil.release()
        mEffectManager!!.destroy()
    }

    /**
     * A null path from the picker does nothing. Otherwise a COS client is created, the file is
     * uploaded to the live folder, and on success the URL becomes the cover on the UI thread. Any
     * failure closes the loading tip and shows the error text.
     */
    private fun uploadImg() {
        PictureSelectorUtils.getLiveLaunch(requireActivity()) { path ->
            if (path != null) {
                LogUtils.i("path", path)
                mLoadingTip.show()
                COSServiceObject(requireContext(), object : InitCosCallback {
                    override fun initSuccess(client: COSServiceObject) {
                        client.transferUploadFile(CosFolder.live, path, object : CosTransferListener {
                            override fun success(url: String) {
                                ktxRunOnUi {
                                    // An exception while loading the image or updating the views
                                    // shows the upload-failed tip, and the loading tip is closed
                                    // in both cases.
                                    try {
                                        coverImgUrl = url
                                        Glide.with(requireContext()).load(coverImgUrl).into(mBinding.imgCover)
                                        checkNextTextStatus()
                                    } catch (e: Exception) {
                                        Tip.show(R.string.string_live_select_create_upload_fail)
                                    }
                                    mLoadingTip.dismiss()
                                }
                            }

                            override fun failed(error: String) {
                                mLoadingTip.dismiss()
                                Tip.show(error)
                            }

                        })
                    }

                    override fun initFailed(error: String) {
                        mLoadingTip.dismiss()
                        Tip.show(error)
                    }

                })
            }
        }
    }

    /**
     * The effect panel is added under a fixed tag in the activity's fragment manager the first
     * time, then only shown; it is committed immediately even after state saving. Any exception is
     * only printed.
     */
    private fun showBoardFragment() {
        try {
            val fragmentManager = requireActivity().supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.board_enter, R.anim.board_exit
            )
            // Looking the panel up by tag keeps a second tap from adding the same fragment twice.
            val fragment = fragmentManager.findFragmentByTag("effect_board_tag")
            if (fragment == null) {
                transaction.add(
                    R.id.fl_effect_board, mEffectFragment!!, "effect_board_tag"
                ).show(mEffectFragment!!).commitNowAllowingStateLoss()
            } else {
                transaction.show(mEffectFragment!!).commitNowAllowingStateLoss()
            }
            mEffectFragment!!.setLiveState(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hiding the panel instead of removing it keeps it attached, so showBoardFragment takes the
     * show-only branch next time.
     */
    private fun closeBoardFragment() {
        if (mEffectFragment!!.isVisible) {
            val activity: FragmentActivity = requireActivity()
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.board_enter, R.anim.board_exit
            ).hide(mEffectFragment!!).commitNowAllowingStateLoss()
        }
    }

    /**
     * For each texture the pusher passes in, an output texture of the same width and height is
     * prepared, and the effect manager renders into it using the current orientation and a
     * nanosecond timestamp. Returning dstId gives the pusher the processed texture instead of the
     * input.
     */
    private val mVideoProcessListener = object : TXLivePusher.VideoCustomProcessListener {

        override fun onTextureCustomProcess(textureId: Int, width: Int, height: Int): Int {
            val dstId = mImageUtil!!.prepareTexture(width, height)
            mEffectManager!!.process(
                textureId, dstId, width, height, OrientationSensor.getOrientation(), System.nanoTime()
            )
            return dstId
        }

        override fun onDetectFacePoints(points: FloatArray) {
        }

        override fun onTextureDestoryed() {
        }

    }

    /**
     * Camera, microphone, phone state and storage are requested together. The rationale dialog and
     * the go-to-settings dialog both use the same three strings for the message and the buttons.
     */
    private fun initPermission() {
        PermissionX.init(this).permissions(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        ).onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(
                deniedList,
                R.string.string_powers.getString(requireContext()),
                R.string.string_confirm.getString(requireContext()),
                R.string.string_cancel.getString(requireContext())
            )
        }.onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(
                deniedList,
                R.string.string_powers.getString(requireContext()),
                R.string.string_confirm.getString(requireContext()),
                R.string.string_cancel.getString(requireContext())
            )
        }.request { allGranted, grantedList, deniedList ->

        }
    }

}
