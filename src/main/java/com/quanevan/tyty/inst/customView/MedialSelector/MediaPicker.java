/*
 * A shared singleton with two entry points, each of which launches a system activity. In the
 * result callback, each copies the returned image into a new cache file and then calls the
 * listener exactly once. The camera path saves a returned Bitmap as JPEG, and the gallery path
 * copies the content stream byte for byte.
 */
package com.quanevan.tyty.inst.customView.MedialSelector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.cominterface.OnMediaSelectedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes one photo with the camera or picks one image from the gallery and hands over a local file
 * path (in the app's cache folder), or null when nothing was taken or picked. The aspect ratios
 * are the crop shapes offered for the picture.
 */
public class MediaPicker {

    /**
     * Created eagerly as a single instance, so aspect ratios set through it last for the whole
     * process.
     */
    private static final MediaPicker instance = new MediaPicker();
    private float[] aspectRatios = getDefaultAspectRatios();

    public static MediaPicker getInstance() {
        return instance;
    }

    /** Square, 4:3 and 16:9. */
    public static float[] getDefaultAspectRatios() {
        return new float[]{1f, 4f / 3f, 16f / 9f};
    }

    /**
     * Returns this so the call chains after getInstance; the array is kept as passed.
     */
    public MediaPicker setAspectRatios(float... aspectRatios) {
        this.aspectRatios = aspectRatios;
        return this;
    }

    public void takePhoto(final BaseActivity activity, final OnMediaSelectedListener<String> listener) {
        activity.startForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), (resultCode, data) -> {
            // A cancel, a null intent or missing extras all leave bitmap null, and the listener
            // then gets null.
            Bitmap bitmap = resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null
                    ? (Bitmap) data.getExtras().get("data") : null;
            String path = null;
            if (bitmap != null) {
                File file = newFile(activity);
                try (OutputStream out = new FileOutputStream(file)) {
                    // Writes JPEG at quality 90. An IOException resets path to null rather than
                    // passing on a file that may be partial.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    path = file.getAbsolutePath();
                } catch (IOException e) {
                    path = null;
                }
            }
            listener.onFinish(path);
        });
    }

    public void pickFromGallery(final BaseActivity activity, final OnMediaSelectedListener<String> listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startForResult(intent, (resultCode, data) -> {
            // Only a successful result that carries a data Uri is copied; in every other case the
            // listener gets null.
            Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
            String path = null;
            if (uri != null) {
                File file = newFile(activity);
                try (InputStream in = activity.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    // read returns -1 at the end of the stream, which ends the loop; the data
                    // moves in 8 KB chunks.
                    while (in != null && (n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                    path = file.getAbsolutePath();
                } catch (IOException e) {
                    path = null;
                }
            }
            listener.onFinish(path);
        });
    }

    private static File newFile(Activity activity) {
        // Named by the time in milliseconds and placed in the app cache folder, which the system
        // may clear when storage runs low.
        return new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
    }
}
