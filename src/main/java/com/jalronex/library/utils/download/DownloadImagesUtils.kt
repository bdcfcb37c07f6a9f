/*
 * Downloads a list of image URLs in parallel once storage permissions are granted, then decodes
 * each finished file and saves it through SaveToGalleryUtils. State is called once per image with
 * that image's save result. It gets false on a download, decode or directory failure, and null
 * when the merged downloads complete without error.
 */
package com.jalronex.library.utils.download

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.FileUtils
import com.permissionx.guolindev.PermissionX
import com.jalronex.library.network.exception.OnError
import io.reactivex.Observable
import rxhttp.RxHttp
import java.io.File

class DownloadImagesUtils(context: FragmentActivity, imgUrls: ArrayList<String>,state: (Boolean?) -> Unit)  {

    init {
        PermissionX.init(context)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
            .request { allGranted, _, _ ->
                if (allGranted) {
                    val rxHttpList = arrayListOf<Observable<String>>()
                    // One timestamp is shared by the whole batch, and the loop index keeps the
                    // names apart. For two URLs where only the second ends in .png, the names are
                    // IMG_<millis>_0.jpg and IMG_<millis>_1.png.
                    val dateTime = System.currentTimeMillis()
                    for (i in 0 until imgUrls.size) {
                        val ext = FileUtils.getFileExtension(imgUrls[i])
                        val fileName = if (ext.isNullOrBlank()) {
                            "IMG_${dateTime}_$i.jpg"
                        } else {
                            "IMG_${dateTime}_$i.${ext}"
                        }
                        // The external cache directory is preferred, with the external files
                        // directory as fallback. When neither is available, the batch reports
                        // false and leaves the request callback before any download starts.
                        val downloadDir = context.externalCacheDir?.absolutePath
                            ?: context.getExternalFilesDir(null)?.absolutePath

                        if (downloadDir == null) {
                            state(false)
                            return@request
                        }
                        rxHttpList.add(
                            RxHttp.get(imgUrls[i])
                                .asDownload("$downloadDir${File.separator}tbt_picture${File.separator}$fileName")
                        )
                    }
                    // merge subscribes to every download at once and emits each path as its
                    // download finishes. An empty URL list completes immediately, so state gets
                    // only null.
                    Observable.merge(rxHttpList)
                        .subscribe(
                            { path ->
                                saveToGallery(context, path, state)
                            },
                            OnError { info ->
                                info.showTip()
                                // The first failed download ends the merged stream. After that,
                                // the results of later downloads and the closing null are not
                                // delivered.
                                state(false)
                            },
                            { state(null) }
                        )
                }
            }
    }

    private fun saveToGallery(context: FragmentActivity, path: String, state: (Boolean?) -> Unit) {
        val bitmap: Bitmap = BitmapFactory.decodeFile(path) ?: return state(false)
        SaveToGalleryUtils(context, bitmap) {
            state(it)
        }
    }
}
