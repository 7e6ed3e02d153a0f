/*
 * Copies one file to another path by streaming bytes in 8 KiB chunks, creating missing parent
 * folders first; failures to open, read or write propagate as IOException.
 */
package com.quanevan.common.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copy helpers.
 */
public class FileHelper {

    /**
     * Copies source to target, creating the target folder and replacing an existing file.
     */
    public static void copyFile(String source, String target) throws IOException {
        File out = new File(target);
        File parent = out.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // FileOutputStream truncates an existing target; try-with-resources closes both streams
        // even when a read or write throws.
        try (InputStream in = new FileInputStream(source); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
        }
    }
}
