/*
 * Writes a bitmap into the shared image collection on an IO thread and reports the outcome to the
 * state callback on the main thread. Below Android Q it calls insertImage, resolves the inserted
 * row's file path and asks the media scanner to index that file. From Q on it inserts a JPEG row
 * under Pictures/ and compresses the bitmap straight into that row's output stream. saveImage
 * pushes either one Boolean or an error, and the observer maps an error to false.
 */
package com.jalronex.library.utils.download

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.blankj.utilcode.util.LogUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException

class SaveToGalleryUtils(context: Context, bitmap: Bitmap, state: (Boolean) -> Unit) {

    init {
        // The name is fixed before the work is scheduled, giving tbt_<millis>.jpg.
        val fileName = "tbt_${System.currentTimeMillis()}"+".jpg"
        Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            saveImage(context, bitmap, fileName, emitter)
        }).subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                }

                // Only onNext and onError reach the caller, so each instance calls state at most
                // once.
                override fun onNext(t: Boolean) {
                    state(t)
                }

                override fun onError(e: Throwable) {
                    state(false)
                }

                override fun onComplete() {
                }
            })
    }

    private fun saveImage(context: Context, bitmap: Bitmap, fileName: String, emitter: ObservableEmitter<Boolean>) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                val uri = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, fileName, null)
                val path = getRealPathFromURI(Uri.parse(uri), context)
                // An empty path counts as a failed save, and no scan broadcast is sent.
                if (path == "") {
                    emitter.onNext(false)
                    emitter.onComplete()
                } else {
                    // Ask the media scanner to index the saved file
                    val file = File(path)
                    context.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(file)
                        )
                    )
                    emitter.onNext(true)
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                LogUtils.d("android Q以下 保存失败")
                // Any exception in this branch becomes onError, which the observer turns into
                // state(false). The onComplete that follows is dropped because the stream has
                // already ended.
                emitter.onError(e)
                emitter.onComplete()
            } finally {
                LogUtils.d("android Q以下 保存完毕")
            }
        } else {

            //Android Q的存储方法
            val insertImgContentValues = ContentValues()
            insertImgContentValues.put(MediaStore.Images.Media.DESCRIPTION, "This is tbt tu")
            insertImgContentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)// 设置图片名称
            insertImgContentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")// 设置图片格式
            insertImgContentValues.put(MediaStore.Images.Media.TITLE, "Image.jpg")// 设置图片Title
            // RELATIVE_PATH places the new row in the shared Pictures directory. This branch
            // therefore needs neither a file path nor a scan broadcast.
            insertImgContentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/")// 设置图片文件路径
            val external = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insertImgContentValues)

            try {
                // A null row Uri or a null stream throws here and lands in the catch. Otherwise
                // use closes the stream and returns compress's success flag, with the bitmap
                // written at full JPEG quality.
                val ok = context.contentResolver.openOutputStream(external!!)!!.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                emitter.onNext(ok)
                emitter.onComplete()
            } catch (e: Exception) {
                LogUtils.d("android Q 保存失败")
                emitter.onError(e)
                emitter.onComplete()
            } finally {
                LogUtils.d("android Q 保存完毕")
            }
        }

    }

    private fun getRealPathFromURI(contentUri: Uri, context: Context): String {
        // _data is the media column that holds the absolute file path. The function returns the
        // first row's value, or an empty string when the resolver gives no cursor.
        val proj = arrayOf("_data")
        val resolver: ContentResolver = context.contentResolver
        val cursor = resolver.query(contentUri, proj, null, null, null)
        return if (cursor != null) {
            val columnIndex = cursor.getColumnIndexOrThrow("_data")
            cursor.moveToFirst()
            val s: String = cursor.getString(columnIndex)
            cursor.close()
            s
        } else ""
    }
}
