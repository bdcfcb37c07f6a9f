/*
 * Asks for storage read and write permissions and, once both are granted, downloads one image URL
 * into a tbt_picture folder under the app's external files directory. It then decodes the
 * downloaded file and passes the bitmap to SaveToGalleryUtils. The state callback gets false when
 * the download or the decode fails, and otherwise whatever the gallery save reports. If a
 * permission is refused, nothing further runs and state is never called.
 */
package com.jalronex.library.utils.download

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.FileUtils
import com.permissionx.guolindev.PermissionX
import com.jalronex.library.network.exception.OnError
import rxhttp.RxHttp
import java.io.File

class DownloadImageUtils(context: FragmentActivity, imgUrl: String, state: (Boolean) -> Unit)  {

    init {
        PermissionX.init(context)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
            .request { allGranted, _, _ ->
                if (allGranted) {
                    val downloadDir = context.getExternalFilesDir(null)?.absolutePath
                    // The extension comes from the URL. A link ending in photo.png gives
                    // IMG_<millis>.png, and a link with no extension falls back to .jpg.
                    val ext = FileUtils.getFileExtension(imgUrl)
                    val fileName = if (ext.isNullOrBlank()) {
                        "IMG_${System.currentTimeMillis()}.jpg"
                    } else {
                        "IMG_${System.currentTimeMillis()}.${ext}"
                    }

                    RxHttp.get(imgUrl)
                        .asDownload(
                            "$downloadDir${File.separator}tbt_picture${File.separator}$fileName"
                        )
                        .subscribe(
                            { path ->
                                saveToGallery(context, path, state)
                            },
                            OnError { info ->
                                info.showTip()
                                state(false)
                            }
                        )
                }
            }
    }

    private fun saveToGallery(context: FragmentActivity, path: String, state: (Boolean) -> Unit) {
        // decodeFile yields null when the file is not a readable image. Returning state(false)
        // then reports the failure and skips the gallery step.
        val bitmap: Bitmap = BitmapFactory.decodeFile(path) ?: return state(false)
        SaveToGalleryUtils(context, bitmap) {
            state(it)
        }
    }
}
