package com.solbefen.taobuting.chat.sdk.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes base64 encoded image data to a file.
 */
public class Base64Img {

    /**
     * Decodes base64 (Base64.DEFAULT flags, no "data:" prefix) into filePath, creating the parent
     * directory. Returns false when the text is not valid base64 or the file cannot be written.
     */
    public static boolean base64ToFileDefaultFlag(String base64, String filePath) {
        if (base64 == null || filePath == null) {
            return false;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            File file = new File(filePath);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return false;
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
                out.flush();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
