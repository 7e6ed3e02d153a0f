/*
 * Creates a full-size ARGB bitmap, lets the view draw itself onto it, writes the bitmap as a PNG
 * and then frees the pixels. The view must already be laid out.
 */
package com.quanevan.tyty.common.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws a laid-out view into a PNG in the app's cache folder and returns its path (null when the
 * view has no size or the file cannot be written).
 */
public class ScreenshotHelper {

    public static String capture(View view) {
        // A view that has not been laid out yet has zero size, and createBitmap would throw, so it
        // returns early.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The millisecond timestamp keeps captures apart; two captures within the same millisecond
        // share one file.
        File file = new File(view.getContext().getCacheDir(), "capture_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        } finally {
            // Recycled in finally so the pixels are freed even when writing fails; the path is
            // returned only after a successful write.
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }
}
