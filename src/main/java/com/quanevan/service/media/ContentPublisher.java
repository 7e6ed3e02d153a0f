/*
 * Publishes a recorded audio clip as a story or a show by chaining asynchronous service calls.
 * publishContent picks the branch from careRecordType. publishStory and publishShow decide whether
 * an existing content id can be reused. createMedia and createCourseShow create a new server
 * record when it cannot be reused, and uploadRecord uploads the audio, updates the content info
 * and saves the result to a local store. Each step hands off from inside the previous call's
 * callback, so a chain ends when the caller's ContentCallback.onResult is called. State shared
 * across the chain is the signed-in user on ServiceUrls.session and the story and show stores on
 * ServiceUrls.
 */
package com.quanevan.service.media;

import android.text.TextUtils;
import android.util.Log;

import com.quanevan.common.ali.oss.eUploadFileType;
import com.quanevan.common.callback.ProgressListener;
import com.quanevan.common.downloader.FinishListener;
import com.quanevan.common.tracking.TrackingContext;
import com.quanevan.service.R;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.common.log.model.ApiLogicErrorLog;
import com.quanevan.service.common.model.eContentAttributionType;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.CreateContentResponse;
import com.quanevan.service.media.model.CreateMediaResponse;
import com.quanevan.service.media.model.GetShowDetailResponse;
import com.quanevan.service.media.model.SMediaBase;
import com.quanevan.service.media.model.StoryInfoResponse;
import com.quanevan.service.utils.LSLogUtils;
import solid.ren.skinlibrary.b.i;

public class ContentPublisher {

    /**
     * Receives the outcome of a publish chain. On success, contentId and contentUrl are set and
     * message is null. On failure, both ids are null and message is set only when the file upload
     * itself failed. Because it extends ProgressListener, the same object is handed to the upload
     * service to receive upload progress.
     */
    public interface ContentCallback extends ProgressListener {
        void onResult(String contentId, String contentUrl, String message);
    }

    /**
     * Adapter for a caller that already has a ProgressListener: upload progress is forwarded to
     * it, and subclasses only have to implement onResult.
     */
    public static abstract class ProgressListenerWrapper implements ContentCallback {
        ProgressListener listener;
        public ProgressListenerWrapper(ProgressListener listener) {
            this.listener = listener;
        }

        @Override
        public void onProgress(String key, long value, long total) {
            // A null wrapped listener is allowed; progress events are then dropped without error.
            if (listener != null) {
                listener.onProgress(key, value, total);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////

    // content 创建
    private static void createMedia(final String recordToolFile, final boolean bAloneSaveFlag, final eContentType careRecordType,
                                    final eContentType mediaType, final String mediaId, final String mediaTitle,
                                    final String recordFile, final String description, final eContentAttributionType contentAttributionType,
                                    final ContentCallback callback) {
        // Builds the record for a new story. contentType is fixed to EduStory whatever
        // careRecordType or mediaType say, and both desc and title take mediaTitle.
        SMediaBase mediaInfo = new SMediaBase();
        mediaInfo.desc = mediaTitle;
        mediaInfo.contentType = eContentType.EduStory;
        mediaInfo.title = mediaTitle;
        mediaInfo.contentAttributionType = contentAttributionType;
        // When bAloneSaveFlag is true the record is saved without a lesson id; otherwise mediaId
        // is sent as the lesson id.
        mediaInfo.lessonId = bAloneSaveFlag ? null : mediaId;

        // On a successful create, the server's response.mediaId becomes the contentId for
        // uploadRecord, and mediaId is passed in the title position. On failure the chain stops
        // with three nulls and no message.
        CourseService.lsSpaceOssDataService.createMedia(mediaInfo, (response, exception) -> {
            LSLogUtils.dAli("recordLog", "createMedia创建%s", response);
            if (ResponseChecker2.check(response, exception, i.c(R.string.message_tst_create_record))) {
                uploadRecord(recordToolFile, recordFile,
                        careRecordType, response.mediaId,
                        mediaType, mediaId,
                        description, contentAttributionType, callback);
            } else {
                callback.onResult(null, null, null);
            }
        });
    }

    /**
     * Uploads the audio, then registers its URL against contentId. If recordToolFile is null or
     * empty, recordFile is uploaded; otherwise recordToolFile is uploaded and recordFile is not
     * used. Example: recordToolFile "" with careRecordType EduShow uploads recordFile, calls
     * updateContentInfo, then saveShow, then onResult(contentId, url, null). The two branches
     * differ only in which path is uploaded and in the log text.
     */
    public static void uploadRecord(String recordToolFile, final String recordFile,
                                    final eContentType careRecordType, final String contentId,
                                    final eContentType contentType, final String title,
                                    final String description, final eContentAttributionType contentAttributionType,
                                    final ContentCallback callback) {

        if(TextUtils.isEmpty(recordToolFile)){
            // Both branches upload with the ".aac" extension and pass callback as the progress
            // listener for the upload.
            CourseService.uploadService.uploadFile(eUploadFileType.record, careRecordType, recordFile, ".aac", callback, new FinishListener() {
                @Override
                public void onFinish(boolean success, Object arg) {
                    // The finish argument is cast to String and treated as the uploaded file URL;
                    // a non-String value would throw ClassCastException here.
                    onRecordUploaded(success, (String) arg);
                }

                public void onRecordUploaded(boolean success, String fileUrl) {
                    LSLogUtils.dAli("recordLog", "无背景音乐uploadContent上传%s,fileUrl:", String.valueOf(success), fileUrl);
                    if (success) {
                        // contentId is the id created earlier in the chain or the reused one. The
                        // uploaded URL is sent as the file address of that content.
                        CourseService.lsSpaceOssDataService.updateContentInfo(careRecordType,
                                contentId,
                                contentType,
                                title,
                                fileUrl,
                                description,
                                contentAttributionType, new ResponseCallback() {
                                    @Override
                                    public void onFinish(Object response, Exception exception) {
                                        onInfoUpdated((BaseResponse) response, exception);
                                    }

                                    public void onInfoUpdated(BaseResponse response, Exception exception) {
                                        LSLogUtils.dAli("recordLog", "V2/Content/Upload/Info更新数据%s", response);
                                        // ResponseChecker2.check combines the response and the
                                        // exception into one success decision. A failed info
                                        // update reports three nulls, unlike a failed upload,
                                        // which carries a message.
                                        if (ResponseChecker2.check(response, exception, i.c(R.string.message_tst_update_data))) {

                                            // Story
                                            if (careRecordType == eContentType.EduStory) {
                                                ServiceUrls.storyStore.saveStory(contentId, fileUrl, description, false);
                                            }

                                            // Show
                                            if (careRecordType == eContentType.EduShow) {
                                                ServiceUrls.showStore.saveShow(contentId, fileUrl, description);
                                            }

                                            // The store saves are called before onResult. Types
                                            // other than EduStory and EduShow skip both stores but
                                            // still report success.
                                            callback.onResult(contentId, fileUrl, null);
                                        } else {
                                            callback.onResult(null, null, null);
                                        }
                                    }
                                });
                    } else {
                        // The upload failed, so updateContentInfo is never called and the message
                        // is the only hint given to the caller.
                        callback.onResult(null, null, i.c(R.string.message_tst_upload_fail));
                    }
                }
            });
        }else {
            Log.d("zx" , "upload meger audio   path = " +recordToolFile);
            // Same flow as above, but the file at recordToolFile is the one sent.
            CourseService.uploadService.uploadFile(eUploadFileType.record, careRecordType, recordToolFile, ".aac", callback, new FinishListener() {
                @Override
                public void onFinish(boolean success, Object arg) {
                    onRecordUploaded(success, (String) arg);
                }

                public void onRecordUploaded(boolean success, String fileUrl) {
                    LSLogUtils.dAli("recordLog", "有背景音乐uploadContent上传%s,fileUrl:", String.valueOf(success), fileUrl);
                    if (success) {
                        CourseService.lsSpaceOssDataService.updateContentInfo(careRecordType,
                                contentId,
                                contentType,
                                title,
                                fileUrl,
                                description,
                                contentAttributionType, new ResponseCallback() {
                                    @Override
                                    public void onFinish(Object response, Exception exception) {
                                        onInfoUpdated((BaseResponse) response, exception);
                                    }

                                    public void onInfoUpdated(BaseResponse response, Exception exception) {
                                        LSLogUtils.dAli("recordLog", "V2/Content/Upload/Info更新数据%s", response);
                                        if (ResponseChecker2.check(response, exception, i.c(R.string.message_tst_update_data))) {

                                            // Story
                                            if (careRecordType == eContentType.EduStory) {
                                                ServiceUrls.storyStore.saveStory(contentId, fileUrl, description, false);
                                            }

                                            // Show
                                            if (careRecordType == eContentType.EduShow) {
                                                ServiceUrls.showStore.saveShow(contentId, fileUrl, description);
                                            }

                                            callback.onResult(contentId, fileUrl, null);
                                        } else {
                                            callback.onResult(null, null, null);
                                        }
                                    }
                                });
                    } else {
                        // Upload failure in this branch is reported the same way as in the other
                        // branch.
                        callback.onResult(null, null, i.c(R.string.message_tst_upload_fail));
                    }
                }
            });
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    // Show 发布
    public static void publishShow(
            String recordFile,
            String contentId,
            eContentType contentType,
            String title,
            String lessonId,
            String recordLocalP,
            String description,
            eContentAttributionType contentAttributionType,
            ContentCallback callback) {
        // With no content id there is nothing to reuse, so a new show is created without a lookup.
        if (TextUtils.isEmpty(contentId)) {
            createCourseShow(recordFile, contentType, title,
                    lessonId,
                    recordLocalP,
                    description,
                    contentAttributionType, callback);
            return;
        }

        // Fetches the existing show only to find out who owns it. A show can be reused only when
        // the signed-in user owns it.
        CourseService.lsSpaceOssDataService.getContent(contentId, eContentType.EduShow, null, new ResponseCallback() {
            @Override
            public void onFinish(Object response, Exception exception) {
                onShowDetail((GetShowDetailResponse) response, exception);
            }

            public void onShowDetail(GetShowDetailResponse response, Exception exception) {
                LSLogUtils.dAli("recordLog", "Content获取内容%s  contentId:%S", response, contentId);
                // A failed fetch or an unsuccessful response falls back to creating a new show. No
                // error log is uploaded in this case.
                if (response == null || !response.isSucess()) {
                    createCourseShow(recordFile, contentType, title,
                            lessonId,
                            recordLocalP,
                            description,
                            contentAttributionType, callback);
                    return;
                }

                String createNewMessage = "";
                boolean createNew = true;
                ApiLogicErrorLog errorLog = null;
                // Missing owner data and an owner other than the current user both create a new
                // show and build an error log. Only a matching userId clears createNew.
                if (response.showDetails == null || response.showDetails.user == null || response.showDetails.user.userId == null) {
                    createNewMessage = "用户为空";
                    errorLog = new ApiLogicErrorLog();
                    errorLog.setMessage(createNewMessage);
                } else {
                    // Compares against the signed-in user's id held on ServiceUrls.session.
                    if (response.showDetails.user.userId.equals(ServiceUrls.session.user.userId)) {
                        createNew = false;
                    } else {
                        createNewMessage = "不是我的讲解";
                        errorLog = new ApiLogicErrorLog();
                        errorLog.setMessage(createNewMessage);
                    }
                }

                // 上传日志
                if (errorLog != null) {
                    // The log records which call produced the response and the content id, so the
                    // mismatch can be traced on the server.
                    errorLog.setResponse("updateShow:getContent", response);
                    errorLog.addLog("contentId", contentId);
                    CourseService.lsSpaceTrackingDataService.uploadErrorLog(errorLog);
                }

                LSLogUtils.dAli("recordLog", "getContent调用成功createNew，%s Message：%s contentId:%S", createNew + "", createNewMessage, contentId);
                if (createNew) {
                    createCourseShow(recordFile, contentType, title,
                            lessonId,
                            recordLocalP,
                            description,
                            contentAttributionType, callback);
                } else {
                    // Reuse path: the existing contentId is kept and EduShow is forced as
                    // careRecordType so that the show store is updated. This method's recordFile
                    // is passed as the file uploaded in preference, and recordLocalP as the
                    // fallback.
                    uploadRecord(recordFile, recordLocalP, eContentType.EduShow,
                            contentId,
                            contentType,
                            title,
                            description,
                            contentAttributionType, callback);
                }
            }
        });
    }

    /**
     * Creates a new EduShow content under lessonId, then uploads to the id it returns.
     * recordToolFile is the preferred upload file and recordFile is the fallback, as in
     * uploadRecord.
     */
    public static void createCourseShow(String recordToolFile, eContentType contentType, String title,
                                        String lessonId,
                                        final String recordFile,
                                        final String description,
                                        eContentAttributionType contentAttributionType,
                                        ContentCallback callback) {
        CourseService.lsSpaceOssDataService.createContent(title, eContentType.EduShow, lessonId, contentAttributionType, new ResponseCallback() {
            @Override
            public void onFinish(Object response, Exception exception) {
                onContentCreated((CreateContentResponse) response, exception);
            }

            public void onContentCreated(CreateContentResponse response, Exception exception) {
                LSLogUtils.dAli("recordLog", "Content创建内容%s", response);
                if (ResponseChecker2.check(response, exception, i.c(R.string.message_tst_create_courseshow))) {
                    // response.id is the new content id; the rest of the chain uploads to it.
                    final String contentId = response.id;
                    uploadRecord(recordToolFile, recordFile, eContentType.EduShow,
                            contentId,
                            contentType,
                            title,
                            description,
                            contentAttributionType, callback);
                } else {// callback 失败
                    // Creation failed, so no upload is attempted and the caller gets three nulls.
                    callback.onResult(null, null, null);
                }
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    // Story 发布
    public static void publishStory(
            String recordToolFile, boolean bAloneSaveFlag,
            eContentType careRecordType,
            String contentId,
            eContentType mediaType,
            String mediaId,
            String mediaTitle,
            String recordFile,
            String description,
            eContentAttributionType contentAttributionType,
            ContentCallback callback) {

        // With no content id, a new story record is created directly.
        if (TextUtils.isEmpty(contentId)) {
            createMedia(recordToolFile, bAloneSaveFlag, careRecordType,
                    mediaType,
                    mediaId,
                    mediaTitle,
                    recordFile,
                    description,
                    contentAttributionType, callback);
            return;
        }

        // Looks up the story with no tracking context, only to check its owner.
        CourseService.lsSpaceOssDataService.getStory(contentId, (TrackingContext) null, new ResponseCallback() {
            @Override
            public void onFinish(Object response, Exception exception) {
                onStoryInfo((StoryInfoResponse) response, exception);
            }

            public void onStoryInfo(StoryInfoResponse response, Exception exception) {
                LSLogUtils.dAli("recordLog", "V2/GetStoryh获取故事%s,contentId:%S", response, contentId);
                // A failed lookup falls back to creating a new story record and uploads no error
                // log.
                if (response == null || !response.isSucess()) {
                    createMedia(recordToolFile, bAloneSaveFlag, careRecordType,
                            mediaType,
                            mediaId,
                            mediaTitle,
                            recordFile,
                            description,
                            contentAttributionType, callback);
                    return;
                }

                String createNewMessage = "";
                boolean createNew = true;

                ApiLogicErrorLog error = null;
                // Ownership is read from response.story.userId. A missing story or userId and a
                // foreign owner both lead to a new record plus an error log.
                if (response.story == null || response.story.userId == null) {
                    createNewMessage = "用户为空";
                    error = new ApiLogicErrorLog();
                    error.setMessage(createNewMessage);
                } else {
                    if (response.story.userId.equals(ServiceUrls.session.user.userId)) {
                        createNew = false;
                    } else {
                        createNewMessage = "不是我的录音";
                        error = new ApiLogicErrorLog();
                        error.setMessage(createNewMessage);
                    }
                }

                // 上传日志
                if (error != null) {
                    // The logged call name and content id identify which lookup found the
                    // mismatch.
                    error.setResponse("updateStory:getStory", response);
                    error.addLog("contentId", contentId);
                    CourseService.lsSpaceTrackingDataService.uploadErrorLog(error);
                }

                LSLogUtils.dAli("recordLog", "getStory调用成功createNew，%s Message：%s, contentId:%S", createNew + "", createNewMessage, contentId);
                // 根据判断 是否是我的录音
                if (createNew) {
                    createMedia(recordToolFile, bAloneSaveFlag, careRecordType,
                            mediaType,
                            mediaId,
                            mediaTitle,
                            recordFile,
                            description,
                            contentAttributionType, callback);
                } else {// 如果是, 不需要创建, 直接上传
                    // Reuse path: uploads to the existing contentId. As in createMedia, mediaId
                    // goes into uploadRecord's title argument.
                    uploadRecord(recordToolFile, recordFile, careRecordType,
                            contentId,
                            mediaType,
                            mediaId,
                            description,
                            contentAttributionType, callback);
                }
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////////////////

    // 发布故事或讲解
    public static void publishContent(
            String recordToolFile, boolean bAloneSaveFlag,
            eContentType careRecordType,
            String contentId,
            String mediaTitle,
            String mediaId,
            String recordFile,
            String description,
            eContentAttributionType contentAttributionType,
            ContentCallback callback) {
        // Both supported branches send EduLesson as the content type. For shows, mediaId becomes
        // the lesson id and bAloneSaveFlag is not used.
        if (careRecordType == eContentType.EduShow) {
            publishShow(recordToolFile, contentId,
                    eContentType.EduLesson,
                    mediaTitle,
                    mediaId,
                    recordFile,
                    description,
                    contentAttributionType, callback);

        } else if (careRecordType == eContentType.EduStory) {
            publishStory(recordToolFile, bAloneSaveFlag, eContentType.EduStory,
                    contentId,
                    eContentType.EduLesson,
                    mediaId,
                    mediaTitle,
                    recordFile,
                    description,
                    contentAttributionType, callback);

        } else {
            // Any other careRecordType fails at once with three nulls, without a network call.
            callback.onResult(null, null, null);
        }
    }

}
