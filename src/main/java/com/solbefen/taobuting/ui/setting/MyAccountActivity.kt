/*
 * Shows the user's account page with avatar, nickname, sex and phone, and lets each of them be
 * changed. Nickname, sex and avatar edits each call MyAccountViewModel.requestUpdateUserInfo with
 * only the changed field non-null. Each call is keyed by the customer id from the latest value of
 * userInfoLiveData. The page redraws from the observer whenever that LiveData emits. The profile
 * is fetched in onPostResume and on pull-to-refresh, so coming back from the nickname or phone
 * screens reloads it.
 */
package com.solbefen.taobuting.ui.setting

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutMyAccountBinding
import com.solbefen.taobuting.ui.update_nickname.UpdateNickNameActivity
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.cos.COSServiceObject
import com.jalronex.library.cos.CosFolder
import com.jalronex.library.cos.callback.CosTransferListener
import com.jalronex.library.cos.callback.InitCosCallback
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.ktxRunOnUi
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.utils.Tip
import com.jalronex.library.utils.picture_selector.PictureSelectorUtils

class MyAccountActivity : XBaseActivity<LayoutMyAccountBinding>(R.layout.layout_my_account),
    OnRefreshListener {
    /**
     * The view model is built directly rather than through ViewModelProvider, so its state lasts
     * only as long as this activity instance.
     */
    private val viewModel: MyAccountViewModel by lazy {
        MyAccountViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).navigationBarColor(R.color.color_white)
            .statusBarColor(R.color.color_white).autoDarkModeEnable(true)
            .fitsSystemWindows(true).init()
        mBinding.run {
            titleBar.titleBarBack.singleClick { finish() }
            titleBar.txtTitle.text = getString(R.string.string_account_title, this@MyAccountActivity)
            // This activity is its own refresh listener, so a pull gesture lands in onRefresh
            // below.
            smartRefreshLayout.setOnRefreshListener(this@MyAccountActivity)
        }

        //修改昵称
        val launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == 1111) {
                    val data: Intent? = result.data
                    // A missing extra becomes an empty nickname, and that empty string is still
                    // sent as the new name.
                    val nickname = data?.getStringExtra("result") ?: ""
                    viewModel.requestUpdateUserInfo(
                        viewModel.userInfoLiveData.value?.customerInfo?.id, nickname, null, null
                    )
                }
            }

        // Every emission ends the refresh animation after 100 ms. A null value clears the nickname
        // text, while the sex and phone views keep their previous text when their fields are null.
        viewModel.userInfoLiveData.observe(this) {
            mBinding.smartRefreshLayout.finishRefresh(100)
            // The placeholder shows while the avatar loads.
            Glide.with(this)
                .load(it?.customerInfo?.avatar)
                .apply(RequestOptions().placeholder(R.drawable.user_icon))
                .into(mBinding.imgUserHead)
            mBinding.txtNickname.text = it?.customerInfo?.name
            it?.customerInfo?.sex?.run {
                // Only the code "1" shows the boy label, and any other non-null code shows the
                // girl label. This matches the "1" and "2" codes that showDialogWin sends.
                mBinding.txtSex.text = if (this == "1") getString(
                    R.string.string_account_sex_boy, this@MyAccountActivity
                ) else getString(R.string.string_account_sex_girl, this@MyAccountActivity)
            }
            it?.customerInfo?.phone?.run {
                mBinding.txtPhone.text = this
            }
        }

        // 修改用户头像
        mBinding.llUserHead.singleClick {
            PictureSelectorUtils.getUserHeadPic(this) {
                uploadImg(it)
            }
        }

        // 修改昵称
        mBinding.llNickname.singleClick {
            val intent = Intent(this, UpdateNickNameActivity::class.java)
            // Passes the nickname as currently displayed, trimmed, under the key "nickName".
            intent.putExtra("nickName", mBinding.txtNickname.text.toString().trim())
            launcher.launch(intent)
        }

        // 修改男女
        mBinding.llSex.singleClick { showDialogWin() }

        // 修改手机号
        mBinding.llPhone.singleClick {
            val content =
                getString(
                    R.string.string_mine_bind_phone_is, this
                ) + viewModel.userInfoLiveData.value?.customerInfo?.phone
            XPopup.Builder(this).asConfirm(
                getString(
                    R.string.string_mine_change_bind_phone, this
                ), content,
                getString(
                    R.string.string_cancel, this
                ), getString(
                    R.string.string_change, this
                ),
                {
                    // No result is read back here, because onPostResume refetches the profile when
                    // this screen returns to the front.
                    startActivity(Intent(this, ModifyPhoneActivity::class.java))
                }, null, false, R.layout.layout_lib_my_confirm_popup
            ).show()
        }
        viewModel.changePhoneLiveData.observe(this) {
            // Only true counts as success and triggers a reload. False or null shows the failure
            // tip.
            if (it == true) {
                Tip.show(R.string.string_modify_success)
                viewModel.requestUserInfo()
            } else {
                Tip.show(R.string.string_modify_failed)
            }
        }
    }

    /**
     * This runs on every return to the foreground, including after the nickname editor closes. So
     * a nickname update and this reload can both be in flight at once.
     */
    override fun onPostResume() {
        super.onPostResume()
        viewModel.requestUserInfo()
    }

    // 选择性别
    private fun showDialogWin() {
        // Option 0 maps to sex code "1", and every other option maps to "2".
        val dialog = PictureSelectDialog(this) { op ->
            if (op == 0) {
                viewModel.requestUpdateUserInfo(
                    viewModel.userInfoLiveData.value?.customerInfo?.id, null, null, "1"
                )
            } else {
                viewModel.requestUpdateUserInfo(
                    viewModel.userInfoLiveData.value?.customerInfo?.id, null, null, "2"
                )
            }
        }
        dialog.setOption1Title(
            getString(R.string.string_account_sex_boy, this)
        ).setOption2Title(
            getString(R.string.string_account_sex_girl, this)
        )
        XPopup.Builder(this).asCustom(dialog)
            .show()
    }

    // 上传头像到cos
    private fun uploadImg(path: String) {
        // The loading tip is shown before COS initialisation and dismissed in each outcome: upload
        // success, upload failure or init failure.
        mLoadingTip.show()
        COSServiceObject(this, object : InitCosCallback {
            override fun initSuccess(obj: COSServiceObject) {
                // The image at the local path picked by PictureSelectorUtils is uploaded into the
                // user folder. Only the resulting URL is sent to the server, as the avatar
                // argument.
                obj.transferUploadFile(CosFolder.user, path, object : CosTransferListener {
                    override fun success(url: String) {
                        // The success callback switches to the UI thread through ktxRunOnUi before
                        // it touches the loading tip or the view model.
                        ktxRunOnUi {
                            try {
                                mLoadingTip.dismiss()
                                if (url != null) {
                                    viewModel.requestUpdateUserInfo(
                                        viewModel.userInfoLiveData.value?.customerInfo?.id, null, url, null
                                    )
                                }
                            } catch (e: Exception) {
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

    /**
     * The refresh indicator is ended after at most 1000 ms. The observer's finishRefresh(100) can
     * end it sooner once new data arrives.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshLayout.finishRefresh(1000)
        viewModel.requestUserInfo()
    }
}
