package testutil

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/**
 * The device's media store (the album) for tests: inserted images and videos become files in the public
 * Pictures / Movies folders (or the RELATIVE_PATH given). Call [install] in @Before.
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

    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0

    companion object {
        fun install() {
            Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        }

        /** Files in the album folder [type] (Environment.DIRECTORY_PICTURES / DIRECTORY_MOVIES). */
        fun album(type: String): List<File> =
            Environment.getExternalStoragePublicDirectory(type).listFiles()?.filter { it.length() > 0 }.orEmpty()
    }
}
