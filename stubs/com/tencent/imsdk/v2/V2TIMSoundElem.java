// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): V2TIMSoundElem, a voice element. Without
// the IM cloud, downloadSound copies the element's own sound file to the asked path.
package com.tencent.imsdk.v2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class V2TIMSoundElem extends V2TIMElem {

    /** Error code of a download whose source is missing or cannot be copied. */
    private static final int ERR_DOWNLOAD_FAILED = 6008;

    private String path;
    private int duration;
    private String uuid;

    public V2TIMSoundElem() {
    }

    public V2TIMSoundElem(String path, int duration, String uuid) {
        this.path = path;
        this.duration = duration;
        this.uuid = uuid;
    }

    public String getPath() {
        return path;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }

    public String getUUID() {
        return uuid;
    }

    /**
     * Runs on the calling thread, so every callback fires before it returns, unlike the SDK, which
     * downloads from the cloud in the background.
     */
    public void downloadSound(String targetPath, V2TIMDownloadCallback callback) {
        File source = path == null ? null : new File(path);
        if (source == null || !source.isFile()) {
            if (callback != null) {
                callback.onError(ERR_DOWNLOAD_FAILED, "sound file not found: " + path);
            }
            return;
        }
        File target = new File(targetPath);
        if (target.getAbsoluteFile().equals(source.getAbsoluteFile())) {
            if (callback != null) {
                callback.onProgress(new V2ProgressInfo(source.length(), source.length()));
                callback.onSuccess();
            }
            return;
        }
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        long total = source.length();
        long done = 0;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                if (callback != null) {
                    callback.onProgress(new V2ProgressInfo(done, total));
                }
            }
        } catch (IOException e) {
            if (callback != null) {
                callback.onError(ERR_DOWNLOAD_FAILED, e.toString());
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
