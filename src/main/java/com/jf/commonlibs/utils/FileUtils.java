/*
 * Empties a directory tree of its files while keeping every directory, both the given one and its
 * subdirectories.
 */
package com.jf.commonlibs.utils;

import java.io.File;

/**
 * 文件工具。
 */
public class FileUtils {

    /**
     * 删除目录下的所有文件，保留目录本身
     */
    public static void deleteFileSaveDirectory(String path) {
        File[] files = new File(path).listFiles();
        // Null for a path that is not a readable directory.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteFileSaveDirectory(file.getAbsolutePath());
            } else {
                file.delete();
            }
        }
    }
}
