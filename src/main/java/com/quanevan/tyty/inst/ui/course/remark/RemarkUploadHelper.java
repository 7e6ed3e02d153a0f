/*
 * Holds the audio, image and video items of a lecture remark while it is edited, and uploads their
 * local files before the remark is saved. loadContent must run first: it fills the three lists
 * from the content, and the editing methods and updateContent read them directly. uploadAll queues
 * every existing local file in an UploadBatch, tracks each as a TaskTracker task and shows a
 * percent dialog. Each successful upload writes the returned server path back into its MediaItem,
 * so a later updateContent sends server paths. Audio in some formats is converted to WAV on a
 * worker thread, and its upload is posted back to the main thread.
 */
package com.quanevan.tyty.inst.ui.course.remark;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.quanevan.common.Utils.FileUtils;
import com.quanevan.common.Utils.TaskTracker;
import com.quanevan.common.ali.oss.eUploadFileType;
import com.quanevan.common.cominterface.CompletionCallback;
import com.quanevan.common.downloader.ResultCallback;
import com.quanevan.common.progress.ProgressListener;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.social.model.course.LectureRemarkContent;
import com.quanevan.service.social.model.course.MediaItem;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.LoadingDialog.ShowPercentProgress;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.homework.custom.UploadBatch;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RemarkUploadHelper {

    /**
     * The remark being edited; updateContent rebuilds its text and media list from the three lists
     * below.
     */
    private LectureRemarkContent remarkContent;

    private List<MediaItem> audioItems;
    private List<MediaItem> imageItems;
    private List<MediaItem> videoItems;
    private TaskTracker uploader;
    private ShowPercentProgress progressDialog;
    /**
     * When true, getMediaItems appends an "add" placeholder cell while there is room.
     */
    private boolean addMediaEnabled;

    /**
     * Static and bound to the main looper, so work posted from the conversion thread runs on the
     * UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The content is prepared by its three calls before the lists are read from it by file type,
     * so the lists reflect the prepared state.
     */
    public void loadContent(LectureRemarkContent content) {

        this.remarkContent = content;
        this.remarkContent.decodeContent();
        this.remarkContent.initTempMediaIds();
        this.remarkContent.copyServerFlower();

        this.audioItems = this.remarkContent.getFile("audio");
        this.imageItems = this.remarkContent.getFile("image");
        this.videoItems = this.remarkContent.getFile("video");
    }


    /**
     * Rebuilds mediaContent from the lists in place, reusing the existing list when there is one.
     */
    public void updateContent(String text) {

        this.remarkContent.content = text;
        this.remarkContent.encodeContent();

        if (this.remarkContent.mediaContent != null) {
            this.remarkContent.mediaContent.clear();
        } else {
            this.remarkContent.mediaContent = new ArrayList<>();
        }

        // Audio items are added without a cancelUpload check, and audioItems must be non-null here
        // or addAll throws.
        this.remarkContent.mediaContent.addAll(this.audioItems);

        // Images and videos whose cancelUpload flag is set are left out of the saved content.
        if (this.imageItems != null && this.imageItems.size() > 0) {
            for (MediaItem item : this.imageItems) {
                if (!item.cancelUpload) {
                    this.remarkContent.mediaContent.add(item);
                }
            }
        }

        if (this.videoItems != null && this.videoItems.size() > 0) {
            for (MediaItem item : this.videoItems) {
                if (!item.cancelUpload) {
                    this.remarkContent.mediaContent.add(item);
                }
            }
        }

        this.remarkContent.getRmMediaIds();
    }

    public LectureRemarkContent getRemarkContent() {
        return remarkContent;
    }

    public List<MediaItem> getAudioItems() {
        if (this.audioItems == null) {
            this.audioItems = new ArrayList<>();
        }
        return audioItems;
    }

    /**
     * Only one audio item is kept: an existing first item gets the new URL, and otherwise a new
     * audio item with an empty first argument is added.
     */
    public void setAudioUrl(String url) {
        List<MediaItem> audioItems = getAudioItems();
        if (audioItems.size()>0){
            audioItems.get(0).mediaUrl = url;
        }else{
            audioItems.add(new MediaItem("",url,"audio"));
        }
    }

    public List<MediaItem> getImageItems() {
        if (this.imageItems == null) {
            this.imageItems = new ArrayList<>();
        }
        return imageItems;
    }

    /**
     * Videos come first, then images. With addMediaEnabled, 1 video and 8 images total 9 < 10, so
     * a placeholder is appended; 1 and 9 total 10, so none is. Both lists must already be set by
     * loadContent or their getters.
     */
    public List<MediaItem> getMediaItems() {
        List<MediaItem> mediaItems = new ArrayList<>();
        if (videoItems.size() > 0) {
            mediaItems.addAll(videoItems);
        }
        if (imageItems.size() > 0) {
            mediaItems.addAll(imageItems);
        }
        if (addMediaEnabled && (videoItems.size() + imageItems.size()) < 10) {
            mediaItems.add(MediaItem.createLocalData());
        }
        return mediaItems;
    }

    /**
     * Enforces the caps silently: a second video or a tenth image is dropped without notice. Other
     * file types are ignored.
     */
    public void addMediaItem(MediaItem mediaItem) {
        if (mediaItem.fileType.equals("video")) {
            if (videoItems.size() < 1) {
                videoItems.add(mediaItem);
            }
        }
        if (mediaItem.fileType.equals("image")) {
            if (imageItems.size() < 9) {
                imageItems.add(mediaItem);
            }
        }
    }

    /**
     * Removes the item from the list matching its fileType; other types leave the lists unchanged.
     */
    public void removeMediaItem(MediaItem mediaItems) {
        if (mediaItems.fileType.equals("video")) {
            videoItems.remove(mediaItems);
        }
        if (mediaItems.fileType.equals("image")) {
            imageItems.remove(mediaItems);
        }
    }

    public void setAddMediaEnabled(boolean enabled) {
        addMediaEnabled = enabled;
    }

    public List<MediaItem> getVideoItems() {
        if (this.videoItems == null) {
            this.videoItems = new ArrayList<>();
        }
        return videoItems;
    }

    /**
     * Reports success at once when all three lists are null or empty, without creating a tracker
     * or showing a dialog.
     */
    public void uploadAll(final Context context, final CompletionCallback callback) {

        if ((audioItems == null || audioItems.size() == 0) && (imageItems == null || imageItems.size() == 0) && (videoItems == null || videoItems.size() == 0)) {
            callback.onFinish(true);
            return;
        }

        uploader = new TaskTracker("LectureRemark");

        // The context is cast, so it must be an Activity.
        progressDialog = new ShowPercentProgress((android.app.Activity) context);
        progressDialog.setText(solid.ren.skinlibrary.b.i.c(R.string.description_scz_shang), "");
        progressDialog.show();


        UploadBatch goodsUploadHelper = new UploadBatch();

        // Each upload helper registers tasks with the new tracker and queues files into the same
        // batch; the queued files are uploaded together by startUploads.
        if (audioItems != null && audioItems.size() > 0) {
            uploadAudio(goodsUploadHelper);
        }

        if (imageItems != null && imageItems.size() > 0) {
            uploadImages(goodsUploadHelper);
        }

        if (videoItems != null && videoItems.size() > 0) {
            uploadVideoAndThumbnail(goodsUploadHelper);
        }

        startUploads(goodsUploadHelper);


        // On completion the dialog is dismissed; a failure also shows a network toast before the
        // caller receives false.
        uploader.setOnAllFinished(new CompletionCallback() {
            @Override
            public void onFinish(boolean success) {
                progressDialog.dismiss();

                if (!success) {
                    HashUtil.showToast(context, solid.ren.skinlibrary.b.i.c(R.string.message_tst_network_low_upload_fail), Toast.LENGTH_SHORT);

                    callback.onFinish(false);
                } else {
                    callback.onFinish(true);
                }
            }
        });

    }


    /**
     * Returns true only for a non-empty path naming an existing file. A value already replaced by
     * a server path, or a missing file, is skipped by the upload helpers.
     */
    public boolean fileExists(String fileUrl) {
        if (TextUtils.isEmpty(fileUrl)) {
            return false;
        }
        if (new File(fileUrl).exists()) {
            return true;
        }
        return false;
    }


    /**
     * Only the first video is uploaded, with its thumbnail as a separate image task. Each part is
     * queued only if its local file exists and the video is not cancelled. Each success replaces
     * the local path with the returned one.
     */
    private void uploadVideoAndThumbnail(UploadBatch uploadHelper) {
        if (videoItems == null || videoItems.size() == 0) {
            return;
        }
        final MediaItem video = videoItems.get(0);
        String videoUrl = video.mediaUrl;
        String thumbnailUrl = video.thumbnailUrl;

        if (fileExists(videoUrl)) {
            if (!video.cancelUpload) {
                uploadHelper.add(eUploadFileType.video, videoUrl, uploader.newTask("VIDEO_UPLOAD"), new ResultCallback<String>() {
                    @Override
                    public void onFinish(boolean success, String path) {
                        handleResult(success, path);
                    }

                    private void handleResult(boolean success, String path) {
                        if (success) {
                            video.mediaUrl = path;
                        }
                    }
                });
            }
        }

        if (fileExists(thumbnailUrl)) {
            if (!video.cancelUpload) {
                uploadHelper.add(eUploadFileType.image, thumbnailUrl, uploader.newTask("THUMBNAIL_UPLOAD"), new ResultCallback<String>() {
                    @Override
                    public void onFinish(boolean success, String path) {
                        handleResult(success, path);
                    }

                    private void handleResult(boolean success, String path) {
                        if (success) {
                            video.thumbnailUrl = path;
                        }
                    }
                });
            }
        }
    }

    /**
     * Called only when audioItems is non-empty, and handles just the first item, matching
     * setAudioUrl's single-item rule.
     */
    private void uploadAudio(UploadBatch uploadHelper) {
        String audioUrl = audioItems.get(0).mediaUrl;
        if (fileExists(audioUrl)) {
            if (!audioItems.get(0).cancelUpload) {
                uploadHelper.add(eUploadFileType.record, audioUrl, uploader.newTask("AUDIO_UPLOAD"), new ResultCallback<String>() {
                    @Override
                    public void onFinish(boolean success, String path) {
                        handleResult(success, path);
                    }

                    private void handleResult(boolean success, String path) {
                        if (success) {
                            audioItems.get(0).mediaUrl = path;
                        }
                    }
                });
            }
        }
    }

    /**
     * Each existing, non-cancelled image gets its own task. On success its mediaUrl becomes the
     * returned path, and on failure the local path stays.
     */
    private void uploadImages(UploadBatch uploadHelper) {
        for (final MediaItem image : imageItems) {
            if (fileExists(image.mediaUrl)) {
                if (!image.cancelUpload) {
                    uploadHelper.add(eUploadFileType.image, image.mediaUrl, uploader.newTask("uploadImageFiles"), new ResultCallback<String>() {
                        @Override
                        public void onFinish(boolean success, String path) {
                            handleResult(success, path);
                        }

                        private void handleResult(boolean success, String path) {
                            if (success) {
                                image.mediaUrl = path;
                            }
                        }
                    });
                }
            }
        }
    }


    /**
     * Reports every queued file at zero progress with its full size before any upload starts.
     */
    private void startUploads(UploadBatch uploadHelper) {


        for (final UploadBatch.Item item : uploadHelper.getItems()) {
            progressDialog.getProgressListener().onProgress(item.path, 0, FileUtils.getFileSize(new File(item.path)));
        }

        // 需要单独循环显示列表中所有文件
        for (final UploadBatch.Item item : uploadHelper.getItems()) {
            uploadFile(item.type, item.path, uploadHelper.getCallback(item.path));
        }

    }


    /**
     * A null or missing path fails the callback at once with an empty path.
     */
    private void uploadFile(final eUploadFileType type, final String path, final ResultCallback<String> callback) {

        if (path == null || !new File(path).exists()) {
            callback.onFinish(false, "");
            return;
        }

        // Paths not ending (case-insensitively) in .amr, .flac, .ape, .ogg or .wma are uploaded as
        // they are.
        if (!path.toLowerCase().endsWith(".amr") && !path.toLowerCase().endsWith(".flac") && !path.toLowerCase().endsWith(".ape") &&
                !path.toLowerCase().endsWith(".ogg") && !path.toLowerCase().endsWith(".wma")) {
            uploadToServer(type, path, new ProgressListener() {
                @Override
                public void onProgress(String outputPath, long current, long max) {
                    progressDialog.getProgressListener().onProgress(path, current, max);
                }
            }, new ResultCallback<String>() {
                @Override
                public void onFinish(boolean success, String path) {
                    callback.onFinish(success, path);
                }
            });

        } else {
            // Convert the audio to wav first; upload the original file if conversion fails
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // For "/sdcard/rec/a1.amr" this gives "a1", so the output is tempAudioDir +
                    // "a1.wav". A path with no "/" still works because lastIndexOf returns -1 and
                    // the name starts at 0.
                    String fileName = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
                    final String outPath = AppConfig.DisplayConfig.tempAudioDir + fileName + ".wav";

                    AppConfig.DisplayConfig.audioConverter.prepare();
                    int isConvert = AppConfig.DisplayConfig.audioConverter.convertToWav(path, 22050, outPath);
                    // A result of -1 makes this branch upload the original file; any other result
                    // uploads the converted WAV.
                    if (isConvert == -1) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                uploadToServer(type, path, new ProgressListener() {
                                    @Override
                                    public void onProgress(String outputPath, long current, long max) {
                                        progressDialog.getProgressListener().onProgress(path, current, max);
                                    }
                                }, new ResultCallback<String>() {
                                    @Override
                                    public void onFinish(boolean success, String path) {
                                        callback.onFinish(success, path);
                                    }
                                });
                            }
                        });
                    } else {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                uploadToServer(type, outPath, new ProgressListener() {
                                    @Override
                                    public void onProgress(String outputPath, long current, long max) {
                                        // Progress is reported under the original path, so it
                                        // updates the dialog entry that startUploads seeded, even
                                        // though outPath is what is sent.
                                        progressDialog.getProgressListener().onProgress(path, current, max);
                                    }
                                }, new ResultCallback<String>() {
                                    @Override
                                    public void onFinish(boolean success, String path) {
                                        callback.onFinish(success, path);
                                    }
                                });
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * Every upload goes through the course upload service under the "LectureRemark" tag.
     */
    private void uploadToServer(final eUploadFileType type, final String path, ProgressListener pclistener, final ResultCallback<String> callback) {
        CourseService.uploadService.upload(type, "LectureRemark", path, pclistener, callback);
    }
}
