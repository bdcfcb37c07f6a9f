package testutil

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/**
 * The device's media store (the album) for tests: inserted images and videos become files in the public
 * Pictures / Movies folders (or the RELATIVE_PATH given), and queries list those folders' files. Call [install] in @Before.
 */
class TestMediaStore : ContentProvider() {
    private var count = 0L

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val video = uri.toString().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString())
        val relative = values?.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)?.trimEnd('/')
            ?: if (video) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
        val dir = Environment.getExternalStoragePublicDirectory(relative).apply { mkdirs() }
        val file = File(dir, values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "media_${++count}")
        val row = ContentUris.withAppendedId(uri, ++count)
        // streams without a ParcelFileDescriptor (closing one needs java.io opened to Robolectric)
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(row) { FileOutputStream(file) }
        return row
    }

    /** The album's photos and videos (Pictures / Movies; each video 5 s long) of the asked media type, readable by their uri. */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor {
        val cursor = MatrixCursor(p ?: arrayOf(MediaStore.MediaColumns._ID))
        (album(Environment.DIRECTORY_PICTURES) + album(Environment.DIRECTORY_MOVIES)).forEachIndexed { i, file ->
            val video = file.extension == "mp4"
            if (a != null && (if (video) "3" else "1") !in a) return@forEachIndexed
            val media = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            shadowOf(context!!.contentResolver).registerInputStreamSupplier(ContentUris.withAppendedId(media, i + 1L)) { file.inputStream() }
            val row = mapOf("_id" to i + 1L, "_data" to file.path, "mime_type" to (if (video) "video/mp4" else "image/${file.extension}"),
                "_size" to file.length(), "duration" to (if (video) 5000L else 0L), "_display_name" to file.name,
                "bucket_id" to (if (video) 3L else 1L), "bucket_display_name" to file.parentFile!!.name)
            cursor.addRow(cursor.columnNames.map { row[it] })
        }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0

    companion object {
        fun install() {
            Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        }

        /** A photo or video (.mp4) the device took: a file with those bytes in its Pictures or Movies folder. */
        fun add(name: String, bytes: ByteArray): File = File(Environment.getExternalStoragePublicDirectory(
            if (name.endsWith(".mp4")) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES).apply { mkdirs() }, name).apply { writeBytes(bytes) }

        /** Files in the album folder [type] (Environment.DIRECTORY_PICTURES / DIRECTORY_MOVIES). */
        fun album(type: String): List<File> =
            Environment.getExternalStoragePublicDirectory(type).listFiles()?.filter { it.length() > 0 }.orEmpty()
    }
}
