/*
 * Uploads local files to OSS through the AliOssUploader held by ServiceUrls.instance, building an
 * object key for each file from a directory, the current day and the current user. Each public
 * method picks a directory and a key builder, then passes the file and its key to the uploader.
 * The uploader's completion callback goes to a private static handler that logs the local path,
 * the key and the returned message before calling the receiver. ServiceUrls.instance must be set
 * before the constructor runs, and its user must be set before any key is built, since the
 * uploader and the key parts are both read from it.
 */
package com.quanevan.service.storage;

import android.text.TextUtils;

import com.quanevan.common.Utils.FilePathUtils;
import com.quanevan.common.ali.oss.AliOssUploader;
import com.quanevan.common.ali.oss.eUploadFileType;
import com.quanevan.common.callback.UploadProgressListener;
import com.quanevan.common.downloader.OnFinishListener;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.utils.LSLogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class OssFileUploader {
    /**
     * Captured once in the constructor, so a later reassignment of
     * ServiceUrls.instance.ossUploader does not reach an existing instance.
     */
    private final AliOssUploader ossUploader;
    /**
     * SimpleDateFormat is not thread-safe, and every UUID-based key built by this instance formats
     * its day through this one object.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    public OssFileUploader() {
        this.ossUploader = ServiceUrls.instance.ossUploader;
    }

    // dir/yyyyMMdd/userId/uuid + extension of the local file
    private String buildKey(String dir, String localPath) {
        String extension = FilePathUtils.getExtension(localPath);
        // A missing extension is only logged; the key is still built and then ends right after the
        // UUID.
        if (TextUtils.isEmpty(extension)) {
            LSLogUtils.dAli("后缀名未取到，可能导致某些问题, FileName:%s", localPath);
        }
        // For dir photo this yields photo/<yyyyMMdd>/<userId>/<uuid><extension>; the random UUID
        // gives each call its own key, even for the same file.
        return String.format("%s/%s/%s/%s%s", dir, dateFormat.format(new Date()), ServiceUrls.instance.user.userId, UUID.randomUUID().toString(), extension);
    }

    // same as buildKey, but falls back to the given suffix when the file has no extension
    private String buildKeyWithSuffix(String dir, String localPath, String suffix) {
        String extension = FilePathUtils.getExtension(localPath);
        if (TextUtils.isEmpty(extension)) {
            LSLogUtils.dAli("后缀名未取到，添加后缀:%s, FileName:%s", suffix, localPath);
        } else {
            // Reassigning the parameter lets the format call below use one variable for both
            // cases.
            suffix = extension;
        }
        return String.format("%s/%s/%s/%s%s", dir, dateFormat.format(new Date()), ServiceUrls.instance.user.userId, UUID.randomUUID().toString(), suffix);
    }

    /**
     * Keeps the original file name instead of a UUID, so uploading the same file name twice on one
     * day for one user produces the same key.
     */
    private String buildAndroidPath(String dir, String localPath) {
        String fileName = FilePathUtils.getFileName(localPath);
        // TextUtils.isEmpty is true for both null and empty, so userName is used whenever mobile
        // is missing, e.g. dir crash gives crash/android/<yyyyMMdd>/<mobile or
        // userName>/<fileName>.
        return String.format("%s/%s/%s/%s/%s", dir, "android", currentDate(),
                TextUtils.isEmpty(ServiceUrls.instance.user.mobile) ? ServiceUrls.instance.user.userName : ServiceUrls.instance.user.mobile, fileName);
    }

    /**
     * The toString result of the content type becomes the first key segment.
     */
    public void uploadContentFile(eUploadFileType fileType, eContentType contentType, String localPath, UploadProgressListener listener, OnFinishListener<String> receiver) {
        uploadToPath(fileType, contentType.toString(), localPath, listener, receiver);
    }

    /**
     * Differs from uploadContentFile only in key building: the given suffix is used when the local
     * file has no extension.
     */
    public void uploadContentFileWithSuffix(eUploadFileType fileType, eContentType contentType, String localPath, String suffix, UploadProgressListener listener, OnFinishListener<String> receiver) {
        uploadToPathWithSuffix(fileType, contentType.toString(), localPath, suffix, listener, receiver);
    }

    public void uploadTypedFile(eUploadFileType fileType, String dir, String localPath, UploadProgressListener listener, OnFinishListener<String> receiver) {
        uploadToPath(fileType, dir, localPath, listener, receiver);
    }

    public void uploadReviewImage(String localPath, UploadProgressListener listener, OnFinishListener<String> receiver) {
        uploadToPath(eUploadFileType.image, "review", localPath, listener, receiver);
    }

    public void uploadPhoto(String localPath, UploadProgressListener listener, OnFinishListener<String> receiver) {
        uploadToPath(eUploadFileType.image, "photo", localPath, listener, receiver);
    }

    /**
     * Passes no progress listener, so the uploader receives null for it.
     */
    public void uploadEvaluationXml(String localPath, OnFinishListener<String> receiver) {
        uploadToPath(eUploadFileType.normalFile, "evaluationXML", localPath, null, receiver);
    }

    /**
     * The key is built before the upload starts, so the same key is both sent to the uploader and
     * reported in the completion log.
     */
    private void uploadToPath(eUploadFileType fileType, String dir, String localPath, UploadProgressListener listener, OnFinishListener<String> receiver) {
        String key = buildKey(dir, localPath);
        ossUploader.upload(fileType, localPath, key, listener,
                (success, msg) -> onUploadFinished(localPath, key, receiver, success, msg));
    }

    /**
     * The receiver is dereferenced when the upload finishes, so a null receiver fails only then,
     * not at the call that started the upload.
     */
    private static void onUploadFinished(String localPath, String key, OnFinishListener receiver, boolean success, String msg) {
        // The uploadFile1 prefix marks this path, against uploadFile2 for suffixed keys and
        // uploadFile3 for name-based keys; msg is logged as the URL and forwarded unchanged.
        LSLogUtils.dUpload("uploadFile1%s上传到阿里的目标路径:%s\nURL: %s,success：%s", localPath, key, msg, String.valueOf(success));
        receiver.onFinish(success, msg);
    }

    private void uploadToPathWithSuffix(eUploadFileType fileType, String dir, String localPath, String suffix, UploadProgressListener listener, OnFinishListener<String> receiver) {
        String key = buildKeyWithSuffix(dir, localPath, suffix);
        ossUploader.upload(fileType, localPath, key, listener,
                (success, msg) -> onUploadWithSuffixFinished(localPath, key, receiver, success, msg));
    }

    private static void onUploadWithSuffixFinished(String localPath, String key, OnFinishListener receiver, boolean success, String msg) {
        LSLogUtils.dUpload("uploadFile2%s上传到阿里的目标路径:%s\nURL: %s,success：%s", localPath, key, msg, String.valueOf(success));
        receiver.onFinish(success, msg);
    }

    /**
     * Uploads under the name-based key from buildAndroidPath as a normal file, with no progress
     * listener.
     */
    public void uploadAndroidFile(String dir, String localPath, OnFinishListener<String> receiver) {
        String key = buildAndroidPath(dir, localPath);
        ossUploader.upload(eUploadFileType.normalFile, localPath, key, null,
                (success, msg) -> onAndroidFileUploaded(localPath, key, receiver, success, msg));
    }

    private static void onAndroidFileUploaded(String localPath, String key, OnFinishListener receiver, boolean success, String msg) {
        LSLogUtils.dUpload("uploadFile3%s上传到阿里的目标路径:%s\nURL: %s,success：%s", localPath, key, msg, String.valueOf(success));
        receiver.onFinish(success, msg);
    }

    /**
     * Same flow as uploadAndroidFile, but the key is grouped by course under a fixed log
     * directory.
     */
    public void uploadLiveLog(String courseId, String localPath, OnFinishListener<String> receiver) {
        String key = buildLiveLogPath(courseId, localPath);
        ossUploader.upload(eUploadFileType.normalFile, localPath, key, null,
                (success, msg) -> onLiveLogUploaded(localPath, key, receiver, success, msg));
    }

    private static void onLiveLogUploaded(String localPath, String key, OnFinishListener receiver, boolean success, String msg) {
        LSLogUtils.dUpload("uploadLiveLog%s上传到阿里的目标路径:%s\nURL: %s,success：%s", localPath, key, msg, String.valueOf(success));
        receiver.onFinish(success, msg);
    }

    /**
     * Produces log/android/<yyyyMMdd>/<mobile or userName>/live/<courseId>/<fileName>, falling
     * back to userName when mobile is null or empty.
     */
    private String buildLiveLogPath(String courseId, String localPath) {
        String fileName = FilePathUtils.getFileName(localPath);
        return String.format("%s/%s/%s/%s/live/%s/%s", "log", "android", currentDate(),
                TextUtils.isEmpty(ServiceUrls.instance.user.mobile) ? ServiceUrls.instance.user.userName : ServiceUrls.instance.user.mobile, courseId, fileName);
    }

    /**
     * Creates a new formatter on each call instead of using the dateFormat field, so concurrent
     * calls share no formatter state.
     */
    public static String currentDate() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        return formatter.format(date);
    }
}
