/*
 * Keeps a beauty-effect resource bundle in external storage current and runs a callback once it is
 * ready. requestResource skips downloading only when both the zip and its unpacked Resource folder
 * exist and a HEAD request's version header equals the version stored in MMKV. Otherwise it hands
 * over to downloadResource, which clears the assets folder, downloads the zip with progress in a
 * shared dialog, unpacks it and stores the licence file name. The popup is built once per instance
 * and closed through dismissDialog when a request finishes or fails.
 */
package com.telrilor.live.beauty

import android.content.Context

import com.telrilor.library.utils.LogUtilsLib
import com.telrilor.library.utils.ZipUtils
import com.telrilor.live.R
import com.telrilor.live.task.FileUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.tencent.mmkv.MMKV
import com.jalronex.library.utils.Tip
import com.jalronex.library.view.ProgressDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver

import java.io.File

import rxhttp.RxHttp

/**
 * 美颜资源下载和解压
 */
class BeautyResourceUtils(val context: Context) {

    private val mProgressDialog: ProgressDialog = ProgressDialog(context)
    private val mProgress: BasePopupView

    init {
        // The popup wraps the progress dialog so download progress appears in a popup that an
        // outside touch cannot close.
        mProgress = XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(mProgressDialog)
    }

    fun requestResource(showProgress: Boolean, callBack: () -> Unit) {
        // With no external files directory, the method returns without running the callback.
        val assetsPath = context.getExternalFilesDir("assets")?.absolutePath ?: return
        val path = assetsPath + File.separator + "resource.zip"
        val isZipResourceExist = File(path).exists()
        val isUnZipResoruceExist =
            File(assetsPath + File.separator + "Resource").exists()
        // Both must exist to skip a download. For example, a present zip with a missing Resource
        // folder still forces a full download.
        if (isZipResourceExist && isUnZipResoruceExist) {
            RxHttp.head("https://downloads.example/resource.zip").asOkResponse().subscribe({ response ->
                val remoteVersion = response.header("x-cos-version-id")
                val localVersion = MMKV.defaultMMKV()
                    .decodeString("x-cos-version-id", "")
                if (localVersion != null && localVersion == remoteVersion) {
                    // 如果已存在解压资源，且远端资源版本和本地资源版本一致，直接返回
                    if (showProgress) {
                        dismissDialog()
                    }
                    callBack()
                } else {
                    // 如果已存在解压资源，且远端资源版本和本地资源版本不一致，下载
                    MMKV.defaultMMKV()
                        .encode("x-cos-version-id", remoteVersion)
                    downloadResource(
                        "https://downloads.example/resource.zip",
                        path,
                        assetsPath,
                        showProgress,
                        callBack
                    )
                }
            }, {
                // When the version check fails, a tip is shown and the callback is not run, even
                // though local resources exist.
                Tip.show(R.string.string_live_init_beauty_failed)
                if (showProgress) {
                    dismissDialog()
                }
            })
        } else {
            // 如果没有本地资源存在，下载
            downloadResource("https://downloads.example/resource.zip", path, assetsPath, showProgress, callBack)
        }
    }

    private fun downloadResource(
        downloadUrl: String,
        path: String,
        assetsPath: String,
        showProgress: Boolean,
        callBack: () -> Unit
    ) {
        if (showProgress) {
            mProgress.show()
        }

        // 清除本地历史资源
        FileUtils.clearDir(File(assetsPath))

        //下载美颜资源
        RxHttp.get(downloadUrl)
            //下载文件，支持断点下载，发送进度回调下载进度
            .asAppendDownload(path, AndroidSchedulers.mainThread()) { progress ->
                if (showProgress) {
                    mProgressDialog.progress = progress.progress
                }
            }
            .subscribe(object : DefaultObserver<String>() {
                override fun onNext(s: String){
                    LogUtilsLib.e("####path:$s")
                    //下载完成，close窗口
                    if (showProgress) {
                        dismissDialog()
                    }

                    // Old unpacked files are cleared first so entries from an earlier bundle do
                    // not linger. An unzip failure is only printed, and the callback is skipped.
                    try {
                        // 解压前先清除解压文件
                        FileUtils.clearDir(File(assetsPath, "Resource"))
                        ZipUtils.UnZipFolder(s, assetsPath)

                        // 保存resource目录下的licence文件名字
                        val licenceFile = File(
                            assetsPath + File.separator + "Resource" +
                                    File.separator + "LicenseBag.bundle"
                        ).listFiles()
                        // The name is stored only when LicenseBag.bundle holds exactly one entry.
                        // With none or several, the earlier stored name remains.
                        if (licenceFile != null && licenceFile.size == 1) {
                            val licenceName = licenceFile[0].name
                            LogUtilsLib.e("####FileName:$licenceName")
                            MMKV.defaultMMKV().encode("effect_license_name", licenceName)
                        }
                        //解压完成回调
                        callBack()
                    } catch (e : Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    if (showProgress) {
                        dismissDialog()
                    }
                }

                override fun onComplete() {
                    if (showProgress) {
                        dismissDialog()
                    }
                }
            })
    }

    internal fun dismissDialog() {
        // Dismissal is posted to the popup view's queue, so it runs on the UI thread whichever
        // thread calls this.
        mProgress?.post {
            mProgress.dismiss()
        }
    }
}
