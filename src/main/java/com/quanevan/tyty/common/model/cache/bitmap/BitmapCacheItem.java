/*
 * Wraps the file that a cached picture lives in.
 */
package com.quanevan.tyty.common.model.cache.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * A cached picture: the file it is kept in once downloaded.
 */
public class BitmapCacheItem {
    private final File file;

    public BitmapCacheItem(File file) {
        this.file = file;
    }

    /** The downloaded picture, or null while it is not on the device. */
    public Bitmap getBitmap() {
        // The file is decoded anew on each call and nothing is kept in memory; a missing or
        // non-regular file gives null.
        return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}
