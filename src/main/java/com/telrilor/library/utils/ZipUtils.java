/*
 * Extracts a zip archive into a directory, reading it entry by entry and copying each through one
 * 8 KB buffer. Before anything is written, each entry's resolved canonical path must start with
 * the output directory's canonical path plus a separator. Directory entries and missing parent
 * folders are created on demand.
 */
package com.telrilor.library.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    /**
     * Unpacks the zip file zipFileString into the folder outPathString (created when missing);
     * existing files are overwritten. Entries pointing outside the folder are refused.
     */
    public static void UnZipFolder(String zipFileString, String outPathString) throws Exception {
        File outDir = new File(outPathString);
        if (!outDir.exists() && !outDir.mkdirs()) {
            throw new IOException("cannot create " + outPathString);
        }
        // The trailing separator makes the prefix test exact: with output /a/b, an entry resolving
        // to /a/bc/x would pass startsWith("/a/b") but fails startsWith("/a/b/").
        String outCanonical = outDir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFileString))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                // getCanonicalPath resolves ".." segments, so an entry named "../x" resolves to
                // the parent of the output folder and is refused here.
                if (!target.getCanonicalPath().startsWith(outCanonical)) {
                    throw new IOException("zip entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // FileOutputStream truncates a file that already exists, which is how earlier
                // content is replaced.
                try (OutputStream out = new FileOutputStream(target)) {
                    int len;
                    // in.read returns only the current entry's bytes and -1 at its end; the next
                    // getNextEntry call then moves to the following entry.
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
