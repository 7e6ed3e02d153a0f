/*
 * Maps picture urls to bitmap cache items through the image cache's key for each url.
 */
package com.quanevan.tyty.common.model.bookview;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.cache.bitmap.BitmapCacheItem;
import com.quanevan.tyty.common.model.cache.bitmap.BitmapCacheUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the picture addresses of a book lesson into bitmap cache items, in order.
 */
public class BookPictureUtil {

    public static ArrayList<BitmapCacheItem> toBitmapItems(List<String> pictureUrls) {
        ArrayList<BitmapCacheItem> items = new ArrayList<>();
        // A null list gives an empty result rather than null.
        if (pictureUrls != null) {
            for (String url : pictureUrls) {
                // Urls whose key yields no cache item are dropped. The result can then be shorter
                // than the input, and positions no longer line up with it.
                BitmapCacheItem item = BitmapCacheUtil.fromKey(AppConfig.imageCache.keyOf(url));
                if (item != null) {
                    items.add(item);
                }
            }
        }
        return items;
    }
}
