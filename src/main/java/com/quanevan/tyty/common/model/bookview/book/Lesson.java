/*
 * Per-lesson media record: pictures, audio, video and exam urls, plus two download flags. The
 * "has" checks are derived from those urls, so setting an empty url counts as absent.
 */
package com.quanevan.tyty.common.model.bookview.book;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One lesson of a book: its pictures, audio, video and exam links, and what has been
 * downloaded to the device.
 */
public class Lesson {
    private String lessonId;
    /**
     * Final and handed out by getPictureUrls, so callers fill or change it through that live list.
     * There is no setter.
     */
    private final List<String> pictureUrls = new ArrayList<>();
    private String audioUrl;
    private String videoUrl;
    private String examUrl;
    private boolean downloaded;
    private boolean videoDownloaded;

    public Lesson(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public List<String> getPictureUrls() {
        return pictureUrls;
    }

    public boolean hasPictures() {
        // An empty list means no pictures, and LessonCover then gives the lesson no cover.
        return !pictureUrls.isEmpty();
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public boolean hasAudio() {
        // TextUtils.isEmpty treats null and "" alike, so either means no audio. hasVideo applies
        // the same rule to the video url.
        return !TextUtils.isEmpty(audioUrl);
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean hasVideo() {
        return !TextUtils.isEmpty(videoUrl);
    }

    public String getExamUrl() {
        return examUrl;
    }

    public void setExamUrl(String examUrl) {
        this.examUrl = examUrl;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    /**
     * Separate from downloaded, so the pictures and audio can be on the device while the video is
     * not.
     */
    public boolean isVideoDownload() {
        return videoDownloaded;
    }

    public void setVideoDownload(boolean videoDownloaded) {
        this.videoDownloaded = videoDownloaded;
    }
}
