/*
 * Opens the system content picker at start, turns its answer into cached copies of the files and
 * finishes with their paths. onCreate builds the picker intent and one callback. getUris collects
 * the picked URIs, copyToCache copies each one, and the callback stops at the count limit before
 * setting the result. The callback goes through BaseActivity's request codes, so a recreated
 * screen registers it again instead of opening a second picker.
 */
package com.quanevan.tyty.inst.customView.MedialSelector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks up to max_count files of one media type through the system picker, copies them into the
 * cache folder and returns their paths as the "select_result" string list (RESULT_OK), or
 * RESULT_CANCELED when nothing was picked.
 */
public abstract class MediaSelectActivity extends BaseActivity {

    public static final String EXTRA_MAX_COUNT = "max_count";
    public static final String EXTRA_RESULT = "select_result";

    /** MIME type of the picked files, e.g. "image/*". */
    protected abstract String getMimeType();

    /** File extension of the cached copies, e.g. ".jpg". */
    protected abstract String getFileSuffix();

    /**
     * Subclasses wrap this. The callback goes through the caller's startForResult, so it receives
     * this screen's RESULT_OK with the path list, or RESULT_CANCELED.
     */
    protected static void start(BaseActivity activity, Class<? extends MediaSelectActivity> cls, int maxCount,
                                ActivityResults.ResultCallback callback) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        activity.startForResult(intent, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra, zero or a negative count all become 1, which also turns multiple
        // selection off.
        final int maxCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1));
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(getMimeType());
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        ActivityResults.ResultCallback onPicked = (resultCode, data) -> {
            ArrayList<String> paths = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                for (Uri uri : getUris(data)) {
                    // The limit counts only successful copies: with a maximum of 2 and three
                    // picked URIs whose first fails to copy, the second and third are kept.
                    if (paths.size() >= maxCount) {
                        break;
                    }
                    String path = copyToCache(uri);
                    if (path != null) {
                        paths.add(path);
                    }
                }
            }
            if (paths.isEmpty()) {
                setResult(Activity.RESULT_CANCELED);
            } else {
                Intent result = new Intent();
                result.putStringArrayListExtra(EXTRA_RESULT, paths);
                setResult(Activity.RESULT_OK, result);
            }
            finish();
        };
        // A recreated screen gets the answer of the picker already open; it starts no second one.
        if (savedInstanceState == null) {
            startForResult(intent, onPicked);
        } else {
            awaitResult(onPicked);
        }
    }

    private static ArrayList<Uri> getUris(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        // Multiple picks arrive as ClipData. A single pick may come only as the intent's data URI,
        // so that is checked when there is no ClipData.
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int k = 0; k < clipData.getItemCount(); k++) {
                uris.add(clipData.getItemAt(k).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private String copyToCache(Uri uri) {
        // The nanosecond timestamp gives each copy its own name, so copies made in one pick don't
        // overwrite each other.
        File file = new File(getCacheDir(), "selected_" + System.nanoTime() + getFileSuffix());
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
