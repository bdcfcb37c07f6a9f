/*
 * Wraps the PictureSelector library so callers can preview a list of media paths, pick images or
 * one video from the gallery, and save a video's first frame as a JPEG. Every gallery picker first
 * goes through permission, and only opens the selector when all requested permissions are granted.
 * Each entry point maps the system locale to a selector language code and builds a fresh selector
 * with new engine instances. Results come back asynchronously and are reduced to each chosen
 * item's availablePath before reaching the caller's lambda; cancelling does nothing. getVideoThumb
 * works synchronously and always writes to the same file name, so each call overwrites the last
 * thumbnail.
 */
package com.jalronex.library.utils.picture_selector

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LanguageUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * A stateless singleton: every method builds its own selector and engines, so nothing carries over
 * between calls.
 */
object PictureSelectorUtils {

    /**
     * Opens the full-screen preview at index position without asking for permissions. Each path
     * becomes a LocalMedia, and every item is stamped with the same start position rather than its
     * own index. An empty list still launches the preview with nothing in it.
     */
    fun getPreviewShortVideoPic(context: Context, position: Int, list: List<String>) {
        val selList = ArrayList<LocalMedia>()
        for (dto in list) {
            val localMedia = LocalMedia()
            localMedia.position = position
            localMedia.path = dto
            selList.add(localMedia)
        }
        // The check uses only the language part of the system locale. For example, "zh" ends with
        // "zh" and gives 0, while "en" or "ja" gives 2. The same mapping is repeated in every
        // picker below.
        val systemLanguage = LanguageUtils.getSystemLanguage()
        val language = systemLanguage.language
        // selector language: 0 = Chinese, 2 = English
        val langEnum = if (language.endsWith("zh")) {
            0
        } else {
            2
        }
        PictureSelector.create(context)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setLanguage(langEnum)
            .isPreviewFullScreenMode(true)
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {}
                override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean {
                    return false
                }
            })
            .startActivityPreview(position, false, selList)
    }


    /**
     * Picks one image, then runs it through the crop engine and compression. The callback gets the
     * first result's availablePath. It is never called when the result is empty, when that path is
     * null, when the user cancels, or when a permission is refused.
     */
    fun getLiveLaunch(context: FragmentActivity, callBack: (filePath: String) -> Unit) {
        permission(context) {
            val systemLanguage = LanguageUtils.getSystemLanguage()
            val language = systemLanguage.language
            // selector language: 0 = Chinese, 2 = English
            val langEnum = if (language.endsWith("zh")) {
                0
            } else {
                2
            }
            PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(ImageCompressEngine())
                .setCropEngine(ImageCropEngine())
                // 1 = single selection
                .setSelectionMode(1)
                .isDirectReturnSingle(true)
                .setSandboxFileEngine(MeSandboxFileEngine())
                .setLanguage(langEnum)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // Single mode with direct return gives at most one item, so the first
                        // element is the chosen image. The emptiness check keeps a null or empty
                        // list from reaching the callback.
                        if (!result.isNullOrEmpty()) {
                            result.firstOrNull()?.availablePath?.let {
                                callBack(it)
                            }
                        }
                    }

                    override fun onCancel() {}
                })
        }

    }

    /**
     * Single-image pick like getLiveLaunch, with differences: no crop engine is set, an edit
     * intercept listener is added, GIF and WebP are offered, and setSkipCropMimeType is called
     * with no arguments.
     */
    fun getLiveReportPicSingle(context: FragmentActivity, callBack: (filePath: String) -> Unit) {
        permission(context) {
            val systemLanguage = LanguageUtils.getSystemLanguage()
            val language = systemLanguage.language
            // selector language: 0 = Chinese, 2 = English
            val langEnum = if (language.endsWith("zh")) {
                0
            } else {
                2
            }
            PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(ImageCompressEngine())
                // 1 = single selection
                .setSelectionMode(1)
                .isDirectReturnSingle(true)
                .setSandboxFileEngine(MeSandboxFileEngine())
                .setLanguage(langEnum)
                .setEditMediaInterceptListener(MeOnMediaEditInterceptListener())
                .isGif(true)
                .isWebp(true)
                .setSkipCropMimeType()
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (!result.isNullOrEmpty()) {
                            result.firstOrNull()?.availablePath?.let {
                                callBack(it)
                            }
                        }
                    }

                    override fun onCancel() {}
                })
        }

    }

    /**
     * Multi-image pick limited to selectNum items. The callback receives one entry per selected
     * item, in result order. An entry is null when that item has no availablePath, so the list can
     * hold nulls. No callback runs for an empty or null result.
     */
    fun getShortVideoPicMulti(
        context: FragmentActivity,
        selectNum: Int,
        callBack: (filePaths: List<String?>) -> Unit
    ) {
        permission(context) {
            val systemLanguage = LanguageUtils.getSystemLanguage()
            val language = systemLanguage.language
            // selector language: 0 = Chinese, 2 = English
            val langEnum = if (language.endsWith("zh")) {
                0
            } else {
                2
            }
            PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(ImageCompressEngine())
                // 2 = multiple selection
                .setSelectionMode(2)
                .setEditMediaInterceptListener(MeOnMediaEditInterceptListener())
                .setSandboxFileEngine(MeSandboxFileEngine())
                .setMaxSelectNum(selectNum)
                .setLanguage(langEnum)
                .isGif(true)
                .isWebp(true)
                .setSkipCropMimeType()
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (!result.isNullOrEmpty()) {
                            val list = arrayListOf<String?>()
                            // Elements are read as nullable, so a null item adds a null entry
                            // instead of throwing.
                            for (dto in result) {
                                list.add(dto?.availablePath)
                            }
                            callBack(list)
                        }
                    }

                    override fun onCancel() {}
                })
        }

    }

    /**
     * Picks a single video from a video-only gallery. The image compression engine is still
     * configured. The callback rules are the same as for the single-image pickers.
     */
    fun getShortVideoVideo(context: FragmentActivity, callBack: (filePath: String) -> Unit) {
        permission(context) {
            val systemLanguage = LanguageUtils.getSystemLanguage()
            val language = systemLanguage.language
            // selector language: 0 = Chinese, 2 = English
            val langEnum = if (language.endsWith("zh")) {
                0
            } else {
                2
            }
            PictureSelector.create(context)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(ImageCompressEngine())
                // 1 = single selection
                .setSelectionMode(1)
                .isDirectReturnSingle(true)
                .setSandboxFileEngine(MeSandboxFileEngine())
                .setLanguage(langEnum)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (!result.isNullOrEmpty()) {
                            result.firstOrNull()?.availablePath?.let {
                                callBack(it)
                            }
                        }
                    }

                    override fun onCancel() {}
                })
        }

    }

    /**
     * Single-image pick with cropping, like getLiveLaunch, but it also offers GIF and WebP and
     * calls setSkipCropMimeType with no arguments.
     */
    fun getShortVideoPicSingle(context: FragmentActivity, callBack: (filePath: String) -> Unit) {
        permission(context) {
            val systemLanguage = LanguageUtils.getSystemLanguage()
            val language = systemLanguage.language
            // selector language: 0 = Chinese, 2 = English
            val langEnum = if (language.endsWith("zh")) {
                0
            } else {
                2
            }
            PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(ImageCompressEngine())
                // 1 = single selection
                .setSelectionMode(1)
                .isDirectReturnSingle(true)
                .setCropEngine(ImageCropEngine())
                .setSandboxFileEngine(MeSandboxFileEngine())
                .setLanguage(langEnum)
                .isGif(true)
                .isWebp(true)
                .setSkipCropMimeType()
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (!result.isNullOrEmpty()) {
                            result.firstOrNull()?.availablePath?.let {
                                callBack(it)
                            }
                        }
                    }

                    override fun onCancel() {}
                })
        }

    }

    /**
     * Configured with the same engines and options as getLiveLaunch (single image, crop,
     * compression, sandbox, language); only the call order differs.
     */
    fun getUserHeadPic(context: FragmentActivity, callBack: (filePath: String) -> Unit) {
        permission(context) {
            val systemLanguage = LanguageUtils.getSystemLanguage()
            val language = systemLanguage.language
            // selector language: 0 = Chinese, 2 = English
            val langEnum = if (language.endsWith("zh")) {
                0
            } else {
                2
            }
            PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(ImageCompressEngine())
                // 1 = single selection
                .setSelectionMode(1)
                .isDirectReturnSingle(true)
                .setCropEngine(ImageCropEngine())
                .setSandboxFileEngine(MeSandboxFileEngine())
                .setLanguage(langEnum)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (!result.isNullOrEmpty()) {
                            result.firstOrNull()?.availablePath?.let {
                                callBack(it)
                            }
                        }
                    }

                    override fun onCancel() {}
                })
        }

    }


    /**
     * Requests storage read, storage write and camera together in one PermissionX request.
     * callBack runs only when all of them are granted. A partial or full denial ends the flow
     * silently, and the granted and denied lists are ignored.
     */
    private fun permission(context: FragmentActivity, callBack: () -> Unit) {
        PermissionX.init(context).permissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).request { allGranted, _, _ ->
            if (allGranted) {
                callBack()
            }
        }
    }

    /**
     * 获取视频第一帧
     *
     * @param path 视频路径
     */
    fun getVideoThumb(context: Context, path: String?): String? {
        // A null path gives null before any storage or media work is done.
        if (path == null) return null
        // getExternalFilesDir can return null when external storage is unavailable, so this guard
        // comes before the non-null assertion below.
        if (context.getExternalFilesDir("assets") == null) return null
        val dirPath = context.getExternalFilesDir("assets")!!.absolutePath
        // Fixed file name inside the app's external "assets" folder. Concurrent or repeated calls
        // write to the same file.
        val mVideoThumb = "$dirPath${File.separator}mVideoThumb.jpg"

        val media = MediaMetadataRetriever()
        // The retriever is released in finally even if setDataSource throws. Such an exception is
        // not caught, so it propagates to the caller. The Elvis operator applies to the whole try
        // expression, so a null frame returns null.
        val frameAtTime = try {
            media.setDataSource(path)
            media.frameAtTime
        } finally {
            media.release()
        } ?: return null
        val file = File(mVideoThumb)
        try {
            val fos = FileOutputStream(file)
            // Encodes the frame as JPEG at quality 80, on a scale of 0 to 100, straight into the
            // file stream.
            frameAtTime.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // A missing or zero-length file yields null. Otherwise the caller gets the thumbnail's
        // absolute path, not the Bitmap.
        return if (file.length() != 0L) mVideoThumb else null
    }
}
