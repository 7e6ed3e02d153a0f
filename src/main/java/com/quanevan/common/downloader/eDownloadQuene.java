package com.quanevan.common.downloader;

/**
 * Queue a download is placed in: priority downloads run before normal ones.
 */
public enum eDownloadQuene {
    priority,
    normal
}
