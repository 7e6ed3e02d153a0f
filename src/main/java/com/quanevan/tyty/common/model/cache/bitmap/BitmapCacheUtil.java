/*
 * Builds the cache item for a picture key without checking that the file exists.
 */
package com.quanevan.tyty.common.model.cache.bitmap;

import android.text.TextUtils;

import com.quanevan.tyty.common.app.AppConfig;

import java.io.File;

/**
 * Finds the cached file of a picture. Pictures are kept where AppConfig.downloader puts
 * downloads: the download folder, named by the hash of the address and its file name.
 */
public class BitmapCacheUtil {

    /** The cache item of this key (a picture address without its query), or null for no key. */
    public static BitmapCacheItem fromKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        File dir = new File(AppConfig.DisplayConfig.dataDir, "download");
        // The name is the hex hashCode of the key, an underscore and the key's last path part, so
        // key a/b/c.png gives that hash in hex followed by _c.png.
        return new BitmapCacheItem(new File(dir, Integer.toHexString(key.hashCode()) + "_" + new File(key).getName()));
    }
}
