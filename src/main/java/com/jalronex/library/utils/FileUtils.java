/*
 * Gives the app's folders for downloaded images and videos, names downloaded files after their
 * url, and copies a file into the shared gallery. getDownloadVideoFile joins the video folder from
 * dirPath with the name from suffixUrl. saveFileToAlbum picks a MIME type with mimeOf. On Android
 * 10 and later it inserts a MediaStore row and streams the file into it; below that it copies into
 * the public folder and has the media scanner index the copy. Both routes move bytes through copy.
 */
package com.jalronex.library.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Download folders of the app (app-specific external storage) and copying files into the gallery.
 */
public class FileUtils {

    /** mediaType of saveFileToAlbum for videos; anything else is saved as an image. */
    public static final String VIDEO_TYPE = "VEDIO_TYPE";

    /** Folder for downloaded images, ending with a separator; created when missing. */
    public static String getImageDirPath() {
        return dirPath(Environment.DIRECTORY_PICTURES);
    }

    /** Folder for downloaded videos, ending with a separator; created when missing. */
    public static String getVideoDirPath() {
        return dirPath(Environment.DIRECTORY_MOVIES);
    }

    private static String dirPath(String type) {
        Context context = Utils.getApp();
        // getExternalFilesDir gives null when shared storage is unavailable; a folder of the same
        // type name under the internal files dir is used instead.
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing separator lets callers append a bare file name, as getDownloadVideoFile
        // does.
        return dir.getAbsolutePath() + File.separator;
    }

    /** File name of a url: the last path segment without query or fragment. */
    public static String suffixUrl(String url) {
        // With no url, the current time in milliseconds becomes the name.
        if (TextUtils.isEmpty(url)) {
            return String.valueOf(System.currentTimeMillis());
        }
        String name = url;
        // The query is cut before the fragment is looked for: "dir/clip.mp4?a=1#t" becomes
        // "dir/clip.mp4", then the last segment "clip.mp4".
        int end = name.indexOf('?');
        if (end >= 0) name = name.substring(0, end);
        end = name.indexOf('#');
        if (end >= 0) name = name.substring(0, end);
        name = name.substring(name.lastIndexOf('/') + 1);
        // A url ending in a slash leaves an empty segment and also falls back to the time.
        return TextUtils.isEmpty(name) ? String.valueOf(System.currentTimeMillis()) : name;
    }

    /** Where a video downloaded from url is stored. */
    public static String getDownloadVideoFile(Context context, String url) {
        return getVideoDirPath() + suffixUrl(url);
    }

    /**
     * Copies the file at path into the shared gallery (Movies or Pictures) so other apps see it.
     */
    public static void saveFileToAlbum(Context context, String mediaType, String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        // Any other mediaType, null included, is treated as an image.
        boolean video = VIDEO_TYPE.equals(mediaType);
        String mime = mimeOf(file.getName(), video);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
                values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                        video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
                Uri collection = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // RELATIVE_PATH places the row in the shared Movies or Pictures folder. A null uri
                // means no row was created and nothing is saved.
                Uri uri = resolver.insert(collection, values);
                if (uri == null) {
                    return;
                }
                try (InputStream in = new FileInputStream(file);
                     OutputStream out = resolver.openOutputStream(uri)) {
                    copy(in, out);
                } catch (Exception e) {
                    // A failed copy removes the half-written row, then the exception goes on to
                    // the outer catch.
                    resolver.delete(uri, null, null);
                    throw e;
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(
                        video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File target = new File(dir, file.getName());
                // A file of the same name already in the folder is kept as it is and is only
                // scanned again.
                if (!target.exists()) {
                    try (InputStream in = new FileInputStream(file);
                         OutputStream out = new FileOutputStream(target)) {
                        copy(in, out);
                    } catch (Exception e) {
                        target.delete();
                        throw e;
                    }
                }
                // Scanning adds the copied file to the media index so galleries list it.
                MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()},
                        new String[]{mime}, null);
            }
        } catch (Exception e) {
            // Failures are only printed; the caller is not told whether the save worked.
            e.printStackTrace();
        }
    }

    private static String mimeOf(String name, boolean video) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (video) {
            // Only the extension is checked: "a.3GP" lowers to "a.3gp" and gives video/3gpp. Any
            // other video name gives video/mp4.
            return lower.endsWith(".3gp") ? "video/3gpp" : "video/mp4";
        }
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".webp")) return "image/webp";
        // Names without .png, .gif or .webp, including those with no extension, are labelled JPEG.
        return "image/jpeg";
    }

    private static void copy(InputStream in, OutputStream out) throws Exception {
        // openOutputStream may return null; in that case nothing is written.
        if (out == null) {
            return;
        }
        byte[] buf = new byte[8192];
        int len;
        // Copies in 8 KB chunks until read reports the end of the stream with -1.
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        out.flush();
    }
}
