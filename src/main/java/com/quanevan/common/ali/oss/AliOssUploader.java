/*
 * Runs each upload as a task on the shared thread pool that streams the local file into
 * rootDir/<type name>/<key>. It reports progress after every 64 KiB chunk and then a single
 * result. All callbacks are posted to one main-thread Handler, so the progress reports of an
 * upload always arrive before its result.
 */
package com.quanevan.common.ali.oss;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.quanevan.common.callback.UploadProgressListener;
import com.quanevan.common.downloader.OnFinishListener;
import com.quanevan.thread.ThreadPool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stores uploaded files in a local folder under the app's files dir ("oss/<type>/<key>"), with no
 * cloud service behind it. The copy runs in the background; progress and the result are
 * delivered on the main thread. On success the result is the file URI of the stored copy, on
 * failure the error message.
 */
public class AliOssUploader {

    private final File rootDir;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AliOssUploader(Context context) {
        this.rootDir = new File(context.getFilesDir(), "oss");
    }

    public void upload(final eUploadFileType fileType, final String localPath, final String key,
                       final UploadProgressListener listener, final OnFinishListener<String> receiver) {
        ThreadPool.getExecutor().execute(() -> {
            File source = new File(localPath);
            // The enum constant's name is the folder name, so renaming a constant changes where
            // its files go. A key containing '/' makes nested folders, and an existing file with
            // the same key is overwritten.
            File target = new File(new File(rootDir, fileType.name()), key);
            try {
                File parent = target.getParentFile();
                // Uploads run side by side: another one may create the same folder meanwhile.
                if (parent != null && !parent.mkdirs() && !parent.isDirectory()) {
                    throw new java.io.IOException("cannot create " + parent);
                }
                // length() is 0 for a missing source, but the FileInputStream below then throws
                // and the failure path runs.
                final long total = source.length();
                long done = 0;
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buf = new byte[64 * 1024];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        if (listener != null) {
                            final long current = done;
                            // Worked: a 200 KiB file posts progress at 64, 128, 192 and 200 KiB of
                            // 200. current is copied because done keeps changing after the post.
                            mainHandler.post(() -> listener.onProgress(localPath, current, total));
                        }
                    }
                }
                final String url = Uri.fromFile(target).toString();
                mainHandler.post(() -> receiver.onFinish(true, url));
            } catch (final Exception e) {
                // Deletes any partial copy so a failed key leaves no file; the message passed on
                // may be null.
                target.delete();
                mainHandler.post(() -> receiver.onFinish(false, e.getMessage()));
            }
        });
    }
}
