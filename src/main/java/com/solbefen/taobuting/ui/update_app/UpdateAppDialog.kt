/*
 * Shows the update offer from an UpdateAppBean in a centered popup, then downloads and installs
 * the APK. onCreate wires the buttons. On Android O and later, tapping update first asks for the
 * install-packages permission through PermissionX and downloads only if it is granted; older
 * versions download straight away. requestDownload swaps the buttons for a progress bar, saves the
 * file under the app's external files folder, and hands it to the system installer. On failure it
 * restores the buttons. forceUpdate keeps the dismiss button hidden throughout, so a forced update
 * cannot be dismissed.
 */
package com.solbefen.taobuting.ui.update_app

import android.Manifest
import android.os.Build
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.core.CenterPopupView
import com.permissionx.guolindev.PermissionX
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutAppUpdateBinding
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.ktxRunOnUi
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.network.exception.OnError
import com.jalronex.library.utils.Tip

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File

import rxhttp.RxHttp

class UpdateAppDialog(private val fragmentActivity: FragmentActivity, private val data: UpdateAppBean) : CenterPopupView(fragmentActivity) {
    /**
     * Binds lazily to popupImplView, the view inflated from getImplLayoutId. The binding is
     * nullable, so every access uses safe calls and does nothing if binding failed.
     */
    private val mBinding by lazy { DataBindingUtil.bind<LayoutAppUpdateBinding>(popupImplView) }

    override fun onCreate() {
        mBinding?.txtDismiss?.singleClick {
            dismiss()
        }
        // A forced update hides dismiss here, and the error path in requestDownload checks the
        // same flag.
        if (data.forceUpdate) {
            mBinding?.txtDismiss?.visibility = View.GONE
        } else {
            mBinding?.txtDismiss?.visibility = View.VISIBLE
        }
        data.changeLog?.let {
            mBinding?.txtContent?.text = it
        }
        mBinding?.txtUpdate?.singleClick {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //判断是否能安装APK
                PermissionX.init(fragmentActivity).permissions(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(
                            deniedList, getString(R.string.string_mine_agree_authority, context),
                            getString(R.string.string_mine_agree, context),
                            getString(R.string.string_mine_refuse, context)
                        )
                    }
                    .request { allGranted, _, deniedList ->
                        if (allGranted) {
                            requestDownload(data.downloadUrl)
                        } else {
                            Tip.show("${getString(R.string.string_mine_refuse_authority, context)}${deniedList}")
                        }
                    }
            } else {
                requestDownload(data.downloadUrl)
            }
        }
    }

    private fun requestDownload(url: String?) {
        // With no download URL, the tap does nothing and the buttons stay visible.
        url ?: return
        // Hiding both buttons stops a second download from starting or the popup closing
        // mid-download.
        mBinding?.txtDismiss?.visibility = View.GONE
        mBinding?.txtUpdate?.visibility = View.GONE
        mBinding?.progressBar?.visibility = View.VISIBLE
        // The file name comes from versionCode: for versionCode "12", the path is <external
        // files>/apk/12.apk.
        val path = "${context.getExternalFilesDir("apk")?.absolutePath}${File.separator}${data.versionCode}.apk"
        RxHttp.get(url).asDownload(path, AndroidSchedulers.mainThread()) {
            // Progress callbacks are posted to the UI thread before the progress bar is updated.
            ktxRunOnUi {
                LogUtils.e(it.progress)
                mBinding?.progressBar?.progress = it.progress
            }
        }.subscribe({
            ktxRunOnUi {
                LogUtils.e("####path:$it")
                //下载成功，然后进行自动安装
                AppUtils.installApp(File(it))
            }
        }, OnError {
            it.showTip()
            ktxRunOnUi {
                // This restores the state onCreate set up: dismiss only for optional updates, and
                // update always, so the user can retry.
                if (!data.forceUpdate) {
                    mBinding?.txtDismiss?.visibility = View.VISIBLE
                }
                mBinding?.txtUpdate?.visibility = View.VISIBLE
                mBinding?.progressBar?.visibility = View.GONE
            }
        })

    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_app_update
    }
}
