/*
 * Returns a file's length in bytes, with 0 for null, missing paths and directories.
 */
package com.quanevan.common.Utils;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * Size in bytes; 0 for a missing file.
     */
    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }
}
