/*
 * Extracts the last '/'-separated segment of a path and the extension of that segment; only '/'
 * counts as a separator.
 */
package com.quanevan.common.Utils;

/**
 * Splits file paths into name and extension.
 */
public class FilePathUtils {

    /**
     * The last path segment, e.g. "a.mp3" for "/x/y/a.mp3".
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }

    /**
     * The extension with its dot, e.g. ".mp3"; "" when the file name has none.
     */
    public static String getExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        // Worked: "a.tar.gz" gives ".gz", "/x/" gives "", and ".profile" gives ".profile" since
        // its dot is at index 0.
        return dot >= 0 ? name.substring(dot) : "";
    }
}
