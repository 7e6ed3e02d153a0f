/*
 * Forwards to AppConfig.ImageLoader, passing the URL, the view and the placeholder resource in
 * that order.
 */
package com.quanevan.tyty.common.tools;

import android.content.Context;
import android.widget.ImageView;

import com.quanevan.tyty.common.app.AppConfig;

/**
 * Loads an image URL into a view through the app's image loader, showing the placeholder drawable
 * until it arrives.
 */
public class ImageLoadUtils {

    public static void loadImage(String url, int placeholderRes, ImageView view, Context context) {
        AppConfig.ImageLoader.loadImage(url, view, placeholderRes);
    }
}
