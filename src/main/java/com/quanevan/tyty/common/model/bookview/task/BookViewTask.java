/*
 * Holds one story lesson for a task and shares Lesson objects through AppConfig.lessons. The
 * constructor looks the lesson up there, and downloadStroy replaces it with a freshly built one
 * and stores that back. getAudio and getPictures read whichever lesson is held, so their results
 * change once the download's callback has run.
 */
package com.quanevan.tyty.common.model.bookview.task;

import android.text.TextUtils;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.cominterface.OnFinishListener;
import com.quanevan.common.progress.ProgressListener;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.media.model.SLesson;
import com.quanevan.service.media.model.StoryInfoResponse;
import com.quanevan.service.media.model.eTaskStatus;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.bookview.book.Lesson;
import com.quanevan.tyty.common.model.bookview.eLoadStoryType;
import com.quanevan.tyty.common.model.task.TaskElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The story (one lesson of a book) that a task plays: its title, cover, audio and pictures.
 * Until the story is downloaded only the ids, title and cover are known; downloadStroy loads the
 * lesson from the story service. setListened marks the task's element done once it was heard.
 */
public class BookViewTask {

    protected String storyId;
    protected String lessonId;
    protected String title;
    protected String coverUrl;
    protected TaskElement element;
    protected Lesson lesson;

    public BookViewTask(String storyId, String lessonId, String title, String coverUrl) {
        this.storyId = storyId;
        this.lessonId = lessonId;
        this.title = title;
        this.coverUrl = coverUrl;
        // The lesson may already be known here when an earlier download stored it under this id.
        this.lesson = AppConfig.lessons.getLesson(lessonId);
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getLessonId() {
        return lessonId;
    }

    /** The audio of the lesson, or null until the story is downloaded. */
    public String getAudio() {
        return lesson != null ? lesson.getAudioUrl() : null;
    }

    /** The picture URLs of the lesson; empty until the story is downloaded. */
    public List<String> getPictures() {
        // The empty list is new on every call, so adding to it changes nothing held here.
        return lesson != null ? lesson.getPictureUrls() : new ArrayList<>();
    }

    /**
     * Loads the story and keeps the lesson of this task (the story's first lesson when the task
     * names none). The listener hears (true, lesson) or (false, null) on the main thread; the
     * progress listener hears the load as done. isSuger and the load type do not change what is
     * loaded here: the audio lesson has no recording to load.
     */
    public void downloadStroy(boolean isSuger, eLoadStoryType loadStoryType, ProgressListener progressListener,
                              OnFinishListener<Boolean, Lesson> listener) {
        // The callback receives the response or an exception; an error, a failed response or a
        // missing lesson list leaves found null.
        CourseService.media.getStory(storyId, null, (StoryInfoResponse response, Exception e) -> {
            SLesson found = null;
            if (e == null && response != null && response.isSuccess() && response.lessons != null) {
                for (SLesson l : response.lessons) {
                    // The first lesson is taken as a default, and a lesson whose id matches
                    // replaces it. For lessons A, B, C and lessonId B the loop keeps B; with no
                    // match or no lessonId it keeps A.
                    if (found == null || (lessonId != null && lessonId.equals(l.lessonId))) {
                        found = l;
                    }
                }
            }
            if (progressListener != null) {
                // Progress is reported as one step of one before success is known, so it fires on
                // failure as well.
                progressListener.onProgress(lessonId, 1, 1);
            }
            if (found == null) {
                listener.onFinish(false, null);
                return;
            }
            lesson = toLesson(found);
            listener.onFinish(true, lesson);
        });
    }

    private Lesson toLesson(SLesson source) {
        // lessonId is overwritten with the found lesson's id, so after a fallback to the first
        // lesson getLessonId returns that lesson's id.
        lessonId = source.lessonId;
        Lesson l = new Lesson(source.lessonId);
        // Only the audio URL passes through AppConfig.urlMapper; the video and exam URLs are kept
        // as the service sent them.
        l.setAudioUrl(AppConfig.urlMapper.map(source.audioUrl));
        l.setVideoUrl(source.videoUrl);
        l.setExamUrl(source.examUrl);
        // The snapshot becomes the only picture, and an empty snapshot leaves the picture list
        // empty.
        if (!TextUtils.isEmpty(source.snapshotUrl)) {
            l.getPictureUrls().add(source.snapshotUrl);
        }
        l.setDownloaded(true);
        // Storing the lesson lets later BookViewTask instances for this lesson id find it in their
        // constructor.
        AppConfig.lessons.put(l);
        return l;
    }

    /** The story was heard to the end: the task (if any) counts as done, and listeners are told. */
    public void setListened(BaseActivity context) {
        // The status is written only when an element is held and not yet done; the story cache is
        // updated either way.
        if (element != null && !element.isDone()) {
            element.taskStatus = eTaskStatus.done;
        }
        AppConfig.global.storyCache.update(this);
    }
}
