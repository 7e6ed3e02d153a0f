/*
 * Wraps one SSimpleLesson and answers all four interfaces from it, so the same object serves the
 * shelf, the outline and the player. Content facts are read live from the lesson. The outline
 * flags (first, last, read, task done, downloaded) are set by whoever builds the outline and kept
 * only here. The exam flag can only be set through examineOf.
 */
package com.quanevan.tyty.common.model.bookview.book;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.SSimpleLesson;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.bookview.BVPhotoshow;
import com.quanevan.tyty.common.model.bookview.BVPhotoshowParameter;
import com.quanevan.tyty.common.model.bookview.BookItem;
import com.quanevan.tyty.common.model.bookview.IBookViewItem;

/**
 * One lesson of a book (an SSimpleLesson) as a shelf book, an outline row (item type 1) and a
 * player item. The outline marks the first/last lesson of a unit, the exam row of a unit, and
 * whether the lesson was read or its task done.
 */
public class BVStoryBook implements BookItem, IBookViewItem, BVPhotoshow, MultiItemEntity {

    private final SSimpleLesson lesson;
    /**
     * first and last mark the lesson's position inside its unit for drawing. They start false
     * until the outline builder sets them.
     */
    private boolean first;
    private boolean last;
    private boolean examine;
    /**
     * A local read mark, combined with the server progress in isReaded.
     */
    private boolean readed;
    private boolean taskDone;
    private boolean downloaded;

    public BVStoryBook(SSimpleLesson lesson) {
        this.lesson = lesson;
    }

    /** The exam row of a unit: opens the unit's exam instead of a lesson. */
    public static BVStoryBook examineOf(SSimpleLesson lesson) {
        // No setter exists for examine, so this factory is the only way to get an exam row. It
        // uses the same lesson data as the normal row.
        BVStoryBook book = new BVStoryBook(lesson);
        book.examine = true;
        return book;
    }

    public SSimpleLesson getLesson() {
        return lesson;
    }

    @Override
    public int getItemType() {
        // Lesson rows are type 1, against BVBookUnit's header type 0.
        return 1;
    }

    @Override
    public String getID() {
        // The id and the lesson id are the same value.
        return lesson.lessonId;
    }

    @Override
    public String getLessonId() {
        return lesson.lessonId;
    }

    @Override
    public String getTitle() {
        return lesson.title;
    }

    @Override
    public String getCoverUrl() {
        return lesson.snapshotUrl;
    }

    @Override
    public boolean isLocked() {
        return lesson.isLock;
    }

    @Override
    public eContentType getContentType() {
        return lesson.getContentType();
    }

    @Override
    public String getLinkUrl() {
        return lesson.linkUrl;
    }

    @Override
    public String getOfficelUrl() {
        return lesson.officerUrl;
    }

    @Override
    public BVPhotoshowParameter asParameter() {
        // Builds a fresh parameter on each call, with the defaults noRecord and showRecord false.
        return new BVPhotoshowParameter(this);
    }

    public boolean hasRelated() {
        return lesson.hasRelated;
    }

    public boolean isRelatedLock() {
        return lesson.isRelatedLock;
    }

    public boolean hasGuideReading() {
        return lesson.hasGuideReading;
    }

    public boolean hasPictures() {
        return lesson.hasPhoto;
    }

    public boolean hasAudio() {
        return lesson.hasAudio;
    }

    public boolean hasVideo() {
        return lesson.hasVideo;
    }

    public boolean hasOffice() {
        // True when the flag is set or an office url is present, so a lesson with only a non-empty
        // url still counts.
        return lesson.hasOffice || !TextUtils.isEmpty(lesson.officerUrl);
    }

    public boolean hasExamine() {
        return lesson.hasExam;
    }

    /** Recording needs the lesson's audio. */
    public boolean canUserRecord() {
        // Same source as hasAudio: a lesson without audio cannot be recorded.
        return lesson.hasAudio;
    }

    public String getAudioSecond() {
        return lesson.audioSecond;
    }

    public String getVideoSecond() {
        return lesson.videoSecond;
    }

    public boolean isExamine() {
        return examine;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public boolean isReaded() {
        // Either the local mark or server progress of 100 or more counts. With progress 100,
        // setReaded(false) still leaves isReaded true, and with progress 40 only the local mark
        // decides.
        return readed || lesson.progress >= 100;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public boolean isTaskDone() {
        return taskDone;
    }

    public void setTaskDone(boolean taskDone) {
        this.taskDone = taskDone;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    /** A played video counts the lesson as read; students also report it as progress. */
    public void setVideoPlayed(BaseActivity activity) {
        // Set before reporting, so the row shows as read even when the session does not report
        // progress.
        readed = true;
        if (AppConfig.AppSession.shouldReportProgress()) {
            // The duration is reported as 0, together with the lesson id and its content type.
            AppConfig.AppSession.progressReporter.reportPlayDuration(getLessonId(), 0, getContentType());
        }
    }
}
