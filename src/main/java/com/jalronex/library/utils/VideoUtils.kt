package com.jalronex.library.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

class VideoUtils {

    /**
     * Takes a frame of the video (local path or http(s) url), scales it for kind
     * (MediaStore.Video.Thumbnails MINI_KIND 512x384, MICRO_KIND 96x96, other: full size) and saves
     * it as JPEG to externalCacheDir/fileName. Returns that path, or null when no frame could be read.
     * Blocking: call it off the main thread.
     */
    fun createVideoThumbnail(context: Context, videoUrl: String?, fileName: String, kind: Int): String? {
        if (videoUrl.isNullOrBlank()) return null
        val retriever = MediaMetadataRetriever()
        var bitmap: Bitmap? = null
        try {
            if (videoUrl.startsWith("http://") || videoUrl.startsWith("https://")) {
                retriever.setDataSource(videoUrl, HashMap())
            } else {
                retriever.setDataSource(videoUrl)
            }
            bitmap = retriever.getFrameAtTime(-1)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        }
        if (bitmap == null) return null
        bitmap = when (kind) {
            MediaStore.Video.Thumbnails.MINI_KIND -> scaleDown(bitmap, 512)
            MediaStore.Video.Thumbnails.MICRO_KIND ->
                ThumbnailUtils.extractThumbnail(bitmap, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
            else -> bitmap
        }
        val dir = context.externalCacheDir ?: context.cacheDir
        val file = File(dir, fileName)
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun scaleDown(bitmap: Bitmap, maxSide: Int): Bitmap {
        val max = maxOf(bitmap.width, bitmap.height)
        if (max <= maxSide) return bitmap
        val scale = maxSide.toFloat() / max
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1),
            (bitmap.height * scale).toInt().coerceAtLeast(1), true)
    }
}
