/*
 * Adapts a TaskElement to the book view and photo show interfaces. It reads almost everything from
 * the element's task and falls back to the element itself when task is null. Players ask hasAudio,
 * hasVideo and defaultShowType how to open it, then call setPlayed or setReaded, which write the
 * element's taskStatus in place so isDone and hasHot change at once. mIsPreviewMode, which
 * BVTaskFactory sets after construction, blocks every status change.
 */
package com.quanevan.tyty.common.model.bookview.task;

import android.text.TextUtils;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.eTaskStatus;
import com.quanevan.service.media.model.eTaskType;
import com.quanevan.tyty.common.model.bookview.BVPhotoshow;
import com.quanevan.tyty.common.model.bookview.BVPhotoshowParameter;
import com.quanevan.tyty.common.model.bookview.IBookViewItem;
import com.quanevan.tyty.common.model.bookview.eBVShowType;
import com.quanevan.tyty.common.model.task.TaskElement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * One homework task (a TaskElement) as a book view item that a player screen can show. Playing
 * or reading it through marks it done.
 */
public class BVTask implements IBookViewItem, BVPhotoshow {

    protected TaskElement mElement;
    public boolean mIsPreviewMode;

    public BVTask(TaskElement element) {
        this.mElement = element;
    }

    public TaskElement getElement() {
        return mElement;
    }

    @Override
    public String getID() {
        // With no task the assignment id stands in, so the id is never read from a null task.
        return mElement.task != null ? mElement.task.taskId : mElement.assignmentId;
    }

    @Override
    public String getLessonId() {
        return mElement.task != null ? mElement.task.lessonId : null;
    }

    @Override
    public String getTitle() {
        // The element's own title is used when there is no task or the task has no title.
        return mElement.task != null && mElement.task.title != null ? mElement.task.title : mElement.title;
    }

    public eTaskType getTaskType() {
        return mElement.task != null ? mElement.task.taskType : null;
    }

    @Override
    public eContentType getContentType() {
        // An element whose answer content id is not valid reports eContentType.None, never null.
        return mElement.isAnswerContentIdValid() ? mElement.answer.contentType : eContentType.None;
    }

    @Override
    public String getLinkUrl() {
        return mElement.openUrl;
    }

    /**
     * Both link getters return the same openUrl.
     */
    @Override
    public String getOfficelUrl() {
        return mElement.openUrl;
    }

    @Override
    public BVPhotoshowParameter asParameter() {
        // The parameter is built from this item itself.
        return new BVPhotoshowParameter(this);
    }

    public boolean isDone() {
        return mElement.isDone();
    }

    /** True when a student's answer with a content id exists. */
    public boolean isAnswerValid() {
        return mElement.isAnswerContentIdValid();
    }

    /** A listen task plays the audio of its lesson. */
    public boolean hasAudio() {
        return getTaskType() == eTaskType.listen && !TextUtils.isEmpty(getLessonId());
    }

    /** A video (micro lesson) task plays a video. */
    public boolean hasVideo() {
        return getTaskType() == eTaskType.video;
    }

    /** A plain task keeps nothing on the device; its content always comes from the server. */
    public boolean isDownloaded() {
        return false;
    }

    /** Listen tasks open for listening, all others play. */
    public eBVShowType defaultShowType() {
        return getTaskType() == eTaskType.listen ? eBVShowType.Listen : eBVShowType.Play;
    }

    /** A task is hot while it is not done. */
    public boolean hasHot() {
        return !isDone();
    }

    /**
     * Days from today to the task's start date (negative once it has passed); 0 when the task has
     * no date.
     */
    public int getTaskDaysLeft() {
        // Only the first ten characters are parsed as yyyy-MM-dd, so a start date with a time part
        // is cut to its day, and shorter text counts as no date.
        String date = mElement.task != null ? mElement.task.startDate : null;
        if (date == null || date.length() < 10) {
            return 0;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date start = format.parse(date.substring(0, 10));
            // Formatting and reparsing now drops the time of day, so both dates fall at midnight
            // and their difference is whole days. A start three days after today gives 259200000
            // ms, which toDays turns into 3.
            Date today = format.parse(format.format(new Date()));
            return (int) TimeUnit.MILLISECONDS.toDays(start.getTime() - today.getTime());
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Played to the end (or, with allPlayed false, started): counts the task done. */
    public void setPlayed(BaseActivity activity, boolean allPlayed) {
        // Only a full play outside preview marks the task done; a partial play leaves its status
        // as it was.
        if (allPlayed && !mIsPreviewMode) {
            mElement.taskStatus = eTaskStatus.done;
        }
    }

    /** Read through (allRead) or opened: the task is done once read through. */
    public void setReaded(BaseActivity activity, boolean allRead) {
        // Opening an unstarted task (null or no_start) moves it to doing, and reading it through
        // moves any status to done. A partial read of a doing or done task changes nothing, so a
        // done task never drops back.
        if (!mIsPreviewMode && (allRead || mElement.taskStatus == null || mElement.taskStatus == eTaskStatus.no_start)) {
            mElement.taskStatus = allRead ? eTaskStatus.done : eTaskStatus.doing;
        }
    }
}
