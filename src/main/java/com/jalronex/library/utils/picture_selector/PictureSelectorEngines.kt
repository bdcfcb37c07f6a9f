/*
 * Supplies the engines and the edit listener that a picture selector calls into. GlideEngine loads
 * thumbnails and previews, ImageCompressEngine shrinks picked images, and MeSandboxFileEngine
 * copies content into the sandbox. The crop engine and the edit listener hand the picture back
 * unchanged through returnUnchanged. The engines report to the given callback, keyed by the source
 * they were asked about; crop and edit report through the fragment's onActivityResult instead.
 */
package com.jalronex.library.utils.picture_selector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.config.CustomIntentKey
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.utils.SandboxTransformUtils
import java.io.File
import java.io.FileOutputStream

/** Image loading of the picture selector through Glide. */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        // Loads are skipped when ActivityCompatHelper rejects the context.
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // sizeMultiplier halves the 180 px target, so covers decode at 90x90 before the centre
        // crop and the 8 px corners.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8)).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).override(200, 200)
            .apply(RequestOptions().centerCrop()).into(imageView)
    }

    override fun pauseRequests(context: Context) {
        // Pause and resume act on every Glide request bound to this context.
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }

    companion object {
        /**
         * The private constructor leaves createGlideEngine as the only way to get the single,
         * lazily built instance.
         */
        private val instance by lazy { GlideEngine() }

        fun createGlideEngine(): GlideEngine = instance
    }
}

/**
 * Shrinks each picked image (not GIFs) to at most 1920 px on its long side as JPEG in the cache;
 * pictures it cannot read are handed on unchanged (null result).
 */
class ImageCompressEngine : CompressFileEngine {

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        for (uri in source) {
            // Content uris are reported under their full string, file uris under their path.
            val key = if (PictureMimeType.isContent(uri.toString())) uri.toString() else uri.path
            // GIFs are reported with null, which leaves them uncompressed, the same as images that
            // compress cannot handle.
            call?.onCallback(key, if (PictureMimeType.isUrlHasGif(key)) null else compress(context, uri))
        }
    }

    private fun compress(context: Context, uri: Uri): String? = try {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Decoding bounds reads only width and height, without pixels. When the stream is null the
        // size stays unknown, the loop below stops at once, and a null bitmap later gives a null
        // result.
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // The sample doubles until the long side fits. For 4000x3000 the long side goes 4000,
        // 2000, 1000, so the sample is 4 and the image is about 1000x750 px.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val bitmap = context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        }
        bitmap?.let {
            // The time plus the uri hash keeps apart the names of images compressed in one pass.
            val file = File(context.cacheDir, "compress_${System.currentTimeMillis()}_${uri.hashCode()}.jpg")
            FileOutputStream(file).use { out -> it.compress(Bitmap.CompressFormat.JPEG, 80, out) }
            file.absolutePath
        }
    } catch (e: Exception) {
        // Any failure gives null, the same as an unreadable picture.
        null
    }

    private companion object {
        const val MAX_SIDE = 1920
    }
}

/**
 * No cropping UI is available: the picture is copied unchanged to the crop target and returned
 * to the selector as the crop result.
 */
class ImageCropEngine : CropFileEngine {

    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>?, requestCode: Int) {
        // The copy reaches the selector as a crop result under the same requestCode.
        returnUnchanged(fragment, srcUri, destinationUri, requestCode)
    }
}

/** Copies picked content into the app's sandbox so it can be read as a file path. */
class MeSandboxFileEngine : UriToFileTransformEngine {

    override fun onUriToFileAsyncTransform(context: Context, srcPath: String?, mineType: String?, call: OnKeyValueResultCallbackListener?) {
        // The sandbox copy's path is reported under srcPath, the path it was asked about.
        call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
    }
}

/** Editing from the preview hands the picture back unchanged, as there is no editor. */
class MeOnMediaEditInterceptListener : OnMediaEditInterceptListener {

    override fun onStartMediaEdit(fragment: Fragment, currentLocalMedia: LocalMedia, requestCode: Int) {
        val path = currentLocalMedia.availablePath
        // Content paths are parsed as uris; any other path is taken as a file path.
        val src = if (PictureMimeType.isContent(path)) Uri.parse(path) else Uri.fromFile(File(path))
        // The target is a new .jpg file in the cache dir, named by the current time.
        val target = Uri.fromFile(File(fragment.requireContext().cacheDir, "edit_${System.currentTimeMillis()}.jpg"))
        returnUnchanged(fragment, src, target, requestCode)
    }
}

private fun returnUnchanged(fragment: Fragment, srcUri: Uri, destinationUri: Uri, requestCode: Int) {
    val resolver = fragment.requireContext().contentResolver
    // The destination is returned whenever no exception is raised, including when a stream could
    // not be opened and no bytes were copied. An exception returns the source uri instead.
    val output = try {
        resolver.openInputStream(srcUri)?.use { input ->
            resolver.openOutputStream(destinationUri)?.use { input.copyTo(it) }
        }
        destinationUri
    } catch (e: Exception) {
        srcUri
    }
    // The fragment's own onActivityResult is called with RESULT_OK and the chosen uri under
    // EXTRA_OUTPUT_URI, as if a finished activity had returned it.
    @Suppress("DEPRECATION")
    fragment.onActivityResult(requestCode, Activity.RESULT_OK, Intent().putExtra(CustomIntentKey.EXTRA_OUTPUT_URI, output))
}
