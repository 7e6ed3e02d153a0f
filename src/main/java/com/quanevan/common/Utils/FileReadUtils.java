/*
 * Loads a whole text file, from assets or from the file system, into one string by buffering all
 * bytes before decoding.
 */
package com.quanevan.common.Utils;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads text files.
 */
public class FileReadUtils {

    /**
     * Reads a UTF-8 file, from the app's assets when fromAssets is set, else from the file path.
     * Returns null when it cannot be read.
     */
    public static String readString(Context context, String fileName, boolean fromAssets) {
        // Any exception, including a missing asset or file, is caught below and becomes a logged
        // null.
        try (InputStream in = fromAssets ? context.getAssets().open(fileName) : new FileInputStream(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // Decoding once over all bytes keeps a multi-byte UTF-8 character intact even when it
            // straddles two 8 KiB reads.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.w("FileReadUtils", "cannot read " + fileName);
            return null;
        }
    }
}
