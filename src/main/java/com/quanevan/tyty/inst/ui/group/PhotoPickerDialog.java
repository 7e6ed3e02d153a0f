/*
 * Offers a choice between camera and album, starts the matching screen through the activity's
 * startForResult and turns its answer into one onPicked call. create shows the choice at once, so
 * setOnPicked must be called before the user answers. report reads the listener only at that point
 * and drops the result when none is set.
 */
package com.quanevan.tyty.inst.ui.group;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.R;

import java.io.File;

import solid.ren.skinlibrary.b.i;

/**
 * Asks whether a photo comes from the camera or the album, then hands the picked image (a local
 * path or content URI) to the listener; a cancelled pick reports present = false.
 */
public class PhotoPickerDialog {

    public interface OnPickedListener {
        void onPicked(boolean present, String imageUrl);
    }

    private final BaseActivity activity;
    private OnPickedListener listener;

    /**
     * cameraFile is where a camera shot is written; null uses a file in the app's cache.
     */
    public static PhotoPickerDialog create(BaseActivity activity, String title, File cameraFile) {
        PhotoPickerDialog dialog = new PhotoPickerDialog(activity);
        // Without a given file, the shot goes to a cache file named after the current time in
        // milliseconds.
        dialog.show(title, cameraFile != null ? cameraFile : new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg"));
        return dialog;
    }

    private PhotoPickerDialog(BaseActivity activity) {
        this.activity = activity;
    }

    public PhotoPickerDialog setOnPicked(OnPickedListener listener) {
        this.listener = listener;
        return this;
    }

    private void show(String title, File cameraFile) {
        String[] items = {i.c(R.string.button_p_zhao), i.c(R.string.button_xiang_ce)};
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(items, (d, which) -> {
                    // Item 0 is the camera and item 1 the album, in the order of the items array.
                    if (which == 0) {
                        takePhoto(cameraFile);
                    } else {
                        pickFromAlbum();
                    }
                })
                .setOnCancelListener(d -> report(false, null))
                .show();
    }

    private void takePhoto(File cameraFile) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes through a FileProvider content URI, so it needs the write grant
        // added below.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startForResult(intent, (resultCode, data) ->
                report(resultCode == BaseActivity.RESULT_OK && cameraFile.exists(), cameraFile.getAbsolutePath()));
    }

    private void pickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startForResult(intent, (resultCode, data) -> {
            boolean present = resultCode == BaseActivity.RESULT_OK && data != null && data.getData() != null;
            // The album answers with a content URI, which is passed on in its string form rather
            // than as a file path.
            report(present, present ? data.getData().toString() : null);
        });
    }

    private void report(boolean present, String imageUrl) {
        if (listener != null) {
            listener.onPicked(present, imageUrl);
        }
    }
}
