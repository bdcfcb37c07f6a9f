package com.telrilor.live.task;

import java.io.File;

/**
 * 美颜资源目录的文件工具
 */
public class FileUtils {

    /**
     * Deletes everything inside dir, sub-directories included. The directory itself is kept, so a
     * download into it can follow at once. A missing dir or a plain file is left alone.
     */
    public static void clearDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clearDir(file);
            }
            file.delete();
        }
    }
}
