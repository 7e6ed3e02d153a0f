/*
 * Holder for a finished download; the two path fields start out equal but are separate public
 * fields, so assigning one later does not change the other.
 */
package com.quanevan.tyty.common.manager.download;

/** Outcome of a download: the source URL and the local file (filePath and localPath are the same path). */
public class DownloadResult {
    public String url;
    public String filePath;
    public String localPath;

    public DownloadResult(String url, String path) {
        this.url = url;
        this.filePath = path;
        this.localPath = path;
    }
}
