/*
 * Builds a live room from a cover image, a day, a time, a title and an optional goods list, then
 * submits it through LiveLaunchViewModel. The cover is uploaded to COS first, and only its
 * returned URL is kept. mDay holds both the picked day and the picked time. checkNextTextStatus
 * gates submission on four things: the day flag, the time flag, coverImgUrl and a non-blank title.
 * Submitting creates the room. If goods were chosen, the create observer then binds them to the
 * new room id, and either success path finishes the activity.
 */
package com.solbefen.taobuting.ui.live_launch

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.solbefen.taobuting.R
import com.solbefen.taobuting.chat.pickView.builder.TimePickerBuilder
import com.solbefen.taobuting.databinding.LayoutLiveLaunchPreviewBinding
import com.solbefen.taobuting.ui.select_goods.SelectGoodsManagerActivity
import com.solbefen.taobuting.ui.select_goods.SelectGoodsManagerModel
import com.jalronex.library.base.XBaseFragment
import com.jalronex.library.cos.COSServiceObject
import com.jalronex.library.cos.CosFolder
import com.jalronex.library.cos.callback.CosTransferListener
import com.jalronex.library.cos.callback.InitCosCallback
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.getString as getResString
import com.jalronex.library.extensions.ktxRunOnUi
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.utils.Tip
import com.jalronex.library.utils.picture_selector.PictureSelectorUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class LiveLaunchPreviewFragment :
    XBaseFragment<LayoutLiveLaunchPreviewBinding>(R.layout.layout_live_launch_preview) {

    override fun initView() {
        mBinding.apply {
            imgClose.singleClick {
                requireActivity().finish()
            }

            // The cover stays unset until the COS upload succeeds; picking an image alone does not
            // enable submit.
            imgCover.singleClick {
                uploadImg()
            }

            // Hiding the soft keyboard opened by the title field before each picker or goods
            // screen opens.
            llSelectDay.singleClick {
                KeyboardUtils.hideSoftInput(it)
                selectDay()
            }

            llSelectTime.singleClick {
                KeyboardUtils.hideSoftInput(it)
                selectTime()
            }

            llSelectGoods.singleClick {
                KeyboardUtils.hideSoftInput(it)
                // The chosen goods come back through activityResultLauncher, which replaces
                // selectGoodsList.
                activityResultLauncher.launch(Intent(requireContext(), SelectGoodsManagerActivity::class.java))
            }

            txtSubmit.singleClick {
                KeyboardUtils.hideSoftInput(it)
                // checkNextTextStatus also refreshes the button, so submit re-checks every input
                // at tap time.
                if (checkNextTextStatus()) {
                    val title = edtTitle.text.toString().trim()
                    // The loading tip stays until one of the four observers below dismisses it.
                    mLoadingTip.show()
                    // A room created by an earlier submit whose goods binding failed is reused:
                    // its id goes through the create observer again.
                    val createdRoomID = viewModel.createSuccessLiveData.value
                    if (createdRoomID != null) {
                        viewModel.createSuccessLiveData.value = createdRoomID
                        return@singleClick
                    }
                    // coverImgUrl is non-null here because checkNextTextStatus returned true only
                    // when it is not blank. The seconds are written as 00, so a picked time of
                    // 14:30:45 is sent as 14:30:00.
                    viewModel.requestCreateLiveRoom(title, coverImgUrl!!, SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(mDay))
                }
            }

            edtTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Text over 20 characters is cut to its first 20 by setText, which runs this
                // callback again. That second pass takes the else branch and updates the counter.
                // For example, pasting 25 characters keeps 20 and moves the cursor to the end.
                override fun afterTextChanged(s: Editable?) {
                    // Title is capped at 20 characters
                    if (s.toString().length > 20) {
                        edtTitle.setText(s.toString().substring(0, 20))
                        edtTitle.setSelection(edtTitle.text.toString().trim().length)
                    } else {
                        txtContentNum.text = "${edtTitle.text.toString().trim().length}/20"
                    }
                    checkNextTextStatus()
                }
            })
        }

        // With no goods the room creation alone finishes the screen. Otherwise the id goes to the
        // bind request, and bindSuccessLiveData finishes the screen.
        viewModel.createSuccessLiveData.observe(this) { liveRoomID ->
            if (selectGoodsList.size == 0) {
                mLoadingTip.dismiss()
                Tip.show(R.string.string_live_live_room_create)
                requireActivity().finish()
            } else {
                val goodsIDList = mutableListOf<String>()
                selectGoodsList.forEach {
                    goodsIDList.add(it.id)
                }
                viewModel.requestLiveBindGoods(liveRoomID, goodsIDList)
            }
        }

        viewModel.bindSuccessLiveData.observe(this) {
            mLoadingTip.dismiss()
            Tip.show(R.string.string_live_live_room_create)
            requireActivity().finish()
        }

        // Failures only dismiss the loading tip, so every field keeps its value and submit can be
        // tapped again.
        viewModel.createFailedLiveData.observe(this) {
            mLoadingTip.dismiss()
        }

        viewModel.bindFailedLiveData.observe(this) {
            mLoadingTip.dismiss()
        }
    }

    override fun initData() {
        // Both pickers allow only dates from the moment this fragment was created up to the same
        // month and day two years later.
        endTime.set(startTime.get(Calendar.YEAR) + 2, startTime.get(Calendar.MONTH), startTime.get(Calendar.DATE))
    }

    /**
     * selectDay and selectTime both overwrite mDay with their picker result, and submit formats
     * this single value.
     */
    private var mDay: Date = Date()
    private val startTime = Calendar.getInstance()
    private val endTime = Calendar.getInstance()
    private var isSelectDay = false

    private fun selectDay() {
        // The first three type flags are set here and the last three in selectTime, so the two
        // pickers show complementary columns.
        val builder = TimePickerBuilder(requireContext()) { date: Date?, _: View ->
            if (date != null) {
                mDay = date
                mBinding.txtDay.text = SimpleDateFormat("yyyy年MM月dd日").format(date)
                isSelectDay = true
                checkNextTextStatus()
            }
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(startTime, endTime)
        val calendar = Calendar.getInstance()
        // The picker opens at the current mDay, so reopening it shows the last choice.
        calendar.time = mDay
        builder.setDate(calendar).build().show()
    }

    private var isSelectTime = false

    private fun selectTime() {
        // The result replaces mDay, and txtTime shows it as hours, minutes and seconds.
        val builder = TimePickerBuilder(requireContext()) { date: Date?, _: View ->
            if (date != null) {
                mDay =date
                mBinding.txtTime.text = SimpleDateFormat("HH:mm:ss").format(date)
                isSelectTime = true
                checkNextTextStatus()
            }
        }.setType(booleanArrayOf(false, false, false, true, true, true))
            .setRangDate(startTime, endTime)
        val calendar = Calendar.getInstance()
        calendar.time = mDay
        builder.setDate(calendar).build().show()
    }

    /**
     * This is the URL returned by the COS upload. It stays null until an upload succeeds.
     */
    private var coverImgUrl: String? = null

    private fun uploadImg() {
       // A null path, as when no image comes back, starts nothing and shows no loading tip.
       PictureSelectorUtils.getLiveLaunch(requireActivity()) { path ->
            if (path != null) {
                LogUtils.i("path", path)
                mLoadingTip.show()
                COSServiceObject(requireContext(), object : InitCosCallback {
                    override fun initSuccess(cosServiceObject: COSServiceObject) {
                        cosServiceObject.transferUploadFile(CosFolder.live, path, object: CosTransferListener {
                            override fun success(url: String) {
                                // Views are touched only on the UI thread. If setting the image
                                // throws, for example when requireContext fails after the fragment
                                // detaches, the upload-failed tip is shown instead, and the
                                // loading tip is dismissed either way.
                                ktxRunOnUi {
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

                            // Failure keeps the previous coverImgUrl, so an earlier successful
                            // cover still counts.
                            override fun failed(message: String) {
                                mLoadingTip.dismiss()
                                Tip.show(message)
                            }

                        })
                    }

                    override fun initFailed(message: String) {
                        mLoadingTip.dismiss()
                        Tip.show(message)
                    }

                })
            }
       }
    }

    /**
     * This is the current goods selection. Each result replaces it wholesale, and the create
     * observer reads it when deciding whether to bind.
     */
    private val selectGoodsList = mutableListOf<SelectGoodsManagerModel>()

    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { data ->
                    val goodsData = data.getStringExtra("goodsData")
                    if (goodsData != null) {
                        val result = Gson().fromJson(goodsData, Array<SelectGoodsManagerModel>::class.java)
                            .asList()
                        selectGoodsList.clear()
                        selectGoodsList.addAll(result)
                        // An empty array clears the selection and restores the add-goods label;
                        // otherwise the label shows the count.
                        if (selectGoodsList.isEmpty()) {
                            mBinding.txtSelectGoods.text = getResString(R.string.string_live_add_live_goods, requireContext())
                        } else {
                            mBinding.txtSelectGoods.text = String.format(getResString(R.string.string_live_goods_had_add_num, requireContext()), selectGoodsList.size)
                        }
                    }
                }
            }
        }

    private val viewModel = LiveLaunchViewModel()

    /**
     * The button is disabled and given the lighter stroke first. Each early return leaves it that
     * way, so it is enabled only when day, time, cover and a non-blank title are all present.
     */
    fun checkNextTextStatus(): Boolean {
        mBinding.apply {
            txtSubmit.isEnabled = false
            txtSubmit.setStrokeColor(getColor(R.color.color_FCA09B, requireContext()))

            if (!isSelectDay) return false
            if (!isSelectTime) return false
            if (coverImgUrl.isNullOrBlank()) return false
            if (edtTitle.text.toString().trim().isBlank()) return false
            txtSubmit.isEnabled = true
            txtSubmit.setStrokeColor(getColor(R.color.color_main, requireContext()))
        }
        return true
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            // The close button gets a top margin for the status bar, and dark status bar icons are
            // used.
            titleBarMarginTop(mBinding.imgClose)
            fitsSystemWindows(true)
            statusBarDarkFont(true)
        }.init()
    }
}
