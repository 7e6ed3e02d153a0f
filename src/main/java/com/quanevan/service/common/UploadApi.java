/*
 * Wraps OssFileUploader for two kinds of upload: a content file stored under a given suffix, which
 * reports through a FinishListener, and a typed file stored under a directory, which reports
 * through a ResultCallback.
 */
package com.quanevan.service.common;

import com.quanevan.common.ali.oss.eUploadFileType;
import com.quanevan.common.callback.UploadProgressListener;
import com.quanevan.common.downloader.FinishListener;
import com.quanevan.common.downloader.ResultCallback;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.storage.OssFileUploader;

/**
 * File uploads to OSS through OssFileUploader (made per call, so the uploader configured in
 * ServiceUrls at that time is used). Reached as CourseService.uploadService.
 */
public class UploadApi {

    public void uploadFile(eUploadFileType fileType, eContentType contentType, String localPath, String suffix,
                           UploadProgressListener listener, FinishListener finishListener) {
        // The lambda turns the uploader's (success, url) reply into FinishListener.onFinish with
        // the same two values, so callers need not know the uploader's own callback type.
        new OssFileUploader().uploadContentFileWithSuffix(fileType, contentType, localPath, suffix, listener,
                (success, url) -> finishListener.onFinish(success, url));
    }

    public void upload(eUploadFileType fileType, String dir, String localPath, UploadProgressListener listener, ResultCallback<String> callback) {
        // The progress listener and result callback go to the uploader untouched.
        new OssFileUploader().uploadTypedFile(fileType, dir, localPath, listener, callback);
    }
}
