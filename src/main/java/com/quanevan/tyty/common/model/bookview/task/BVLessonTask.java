/*
 * Base of the homework tasks played on a book lesson. The constructor takes the lesson from
 * AppConfig.lessons, or a blank Lesson with the same id, and fixes the content type to EduLesson.
 * downloadLesson later swaps in a fully loaded lesson, by way of a temporary BookViewTask over the
 * task's story. onFinish marks the element done outside preview mode and pushes the task into the
 * story cache. Subclasses supply recording, sharing, uploading, dubbing and scoring through the
 * abstract methods.
 */
package com.quanevan.tyty.common.model.bookview.task;

import android.content.Context;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.callback.FileResponseCallback;
import com.quanevan.common.cominterface.CompletionCallback;
import com.quanevan.common.cominterface.OnFinishListener;
import com.quanevan.common.cominterface.OnMediaSelectedListener;
import com.quanevan.common.downloader.ProgressListener;
import com.quanevan.common.tracking.TimeoutTracker;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.SElmAnswer;
import com.quanevan.service.media.model.eTaskStatus;
import com.quanevan.service.media.model.evaluate.eEvaluateType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.bookview.IBookViewItem;
import com.quanevan.tyty.common.model.bookview.UploadedStory;
import com.quanevan.tyty.common.model.bookview.book.Lesson;
import com.quanevan.tyty.common.model.bookview.eEvalutionType;
import com.quanevan.tyty.common.model.bookview.eLoadStoryType;
import com.quanevan.tyty.common.model.bookview.eSCoreType;
import com.quanevan.tyty.common.model.photoshow.ePhotoShowRecordMode;
import com.quanevan.tyty.common.model.task.TaskElement;
import com.quanevan.tyty.common.thirdparty.iflytek.common.EvaluateResult;

import java.util.List;

/**
 * A homework task played on a lesson of a book: it loads the lesson, and each kind of lesson
 * task says how its recording, sharing, uploading and dubbing work. Finishing is reported
 * through onFinish.
 */
public abstract class BVLessonTask extends BVTask {

    /** The lesson of the task and the content type it is played as. */
    public static class BVLesson {
        /**
         * Not final, because downloadLesson replaces it with the loaded lesson while the holder
         * stays the same object.
         */
        private Lesson lesson;
        private final eContentType contentType;

        BVLesson(Lesson lesson, eContentType contentType) {
            this.lesson = lesson;
            this.contentType = contentType;
        }

        public Lesson getLesson() {
            return lesson;
        }

        public eContentType getContentType() {
            return contentType;
        }
    }

    protected final BVLesson mBvLesson;

    public BVLessonTask(TaskElement taskElement) {
        super(taskElement);
        String lessonId = getLessonId();
        Lesson lesson = AppConfig.lessons.getLesson(lessonId);
        // A cached lesson is reused when one exists; otherwise a blank lesson with only its id
        // stands in until downloadLesson runs.
        mBvLesson = new BVLesson(lesson != null ? lesson : new Lesson(lessonId), eContentType.EduLesson);
    }

    public eContentType getLessonContentType() {
        return mBvLesson.getContentType();
    }

    /** Times the task is to be done; 1 unless the task says otherwise. */
    public int getCycle() {
        // With no task on the element the answer is 1.
        return mElement.task != null ? mElement.task.cycle : 1;
    }

    /**
     * Loads the lesson from the task's story. The callback hears (true, audio of the lesson) or
     * (false, null), also when the tracker's time ran out first; the progress listener hears the
     * load as done.
     */
    protected void downloadLesson(boolean isSuger, TimeoutTracker tracker, FileResponseCallback callback,
                                  ProgressListener<IBookViewItem> progressListener) {
        // The story to load is the task's content id, or null when the element has no task.
        String storyId = mElement.task != null ? mElement.task.contentId : null;
        // A temporary BookViewTask with no cover does the loading. Only its callback result is
        // kept; the object itself is not.
        new BookViewTask(storyId, getLessonId(), getTitle(), null).downloadStroy(isSuger, eLoadStoryType.noRecord, null, (ok, lesson) -> {
            // A success that arrives after the tracker timed out counts as a failure, so mBvLesson
            // keeps its earlier lesson. tracker must not be null.
            boolean loaded = ok && !tracker.isTimedOut();
            if (loaded) {
                mBvLesson.lesson = lesson;
            }
            if (progressListener != null) {
                // Reported as 1 of 1 whatever the outcome, so listeners see the item as finished
                // even on failure.
                progressListener.onProgress(this, 1, 1);
            }
            if (callback != null) {
                // The audio url is sent only on success; on failure the callback hears (false,
                // null).
                callback.onFinish(loaded, loaded ? lesson.getAudioUrl() : null);
            }
        });
    }

    /** Keeps the answer the user gave to the task. */
    public void updateAnser(Context context, SElmAnswer answer, CompletionCallback completionCallback) {
        // Stored on the element in memory only, and the callback always hears true.
        mElement.answer = answer;
        if (completionCallback != null) {
            completionCallback.onFinish(true);
        }
    }

    /**
     * A play, reading or practice of the lesson ended. With all done (outside preview) the task
     * counts as done; those showing the task are told.
     */
    protected void onFinish(BaseActivity context, String record, eContentType lessonContentType, int[] recordTimes,
                            List<String> lessonStartRingArray, List<String> lessonPlayRingArray, eSCoreType scoreType,
                            boolean withCallback, boolean allDone, eEvalutionType evalutionType, int score,
                            List<EvaluateResult> evaluateResults, CompletionCallback completionCallback, String answerContentId,
                            boolean hasAnswer, boolean isSerial, String taskId, eContentType answerContentType, String snapShotUrl) {
        // Preview mode never changes the task status. Outside it, only allDone marks the task
        // done, and the status is never reset here.
        if (allDone && !mIsPreviewMode) {
            mElement.taskStatus = eTaskStatus.done;
        }
        // Runs whether or not the task became done, so the cache always sees the latest element
        // state.
        AppConfig.global.storyCache.update(this);
        if (completionCallback != null) {
            // Always reports true; nothing in this method signals failure.
            completionCallback.onFinish(true);
        }
    }

    /**
     * Each lesson task kind implements its own loading, recording, sharing, uploading, dubbing and
     * scoring below.
     */
    public abstract void downloadStroy(boolean isSuger, eLoadStoryType loadStoryType, FileResponseCallback getFileResponseCallback,
                                       ProgressListener<IBookViewItem> progressListener);

    public abstract boolean setRecord(BaseActivity context, ePhotoShowRecordMode recordMode, String lessonId, int[] recordTimes,
                                      List<String> lessonStartRingArray, List<String> lessonPlayRingArray, eEvalutionType evalutionType,
                                      int time, List<EvaluateResult> outputResultJsonArray);

    public abstract boolean setRecord(BaseActivity context, ePhotoShowRecordMode recordMode, String lessonId, int[] recordTimes,
                                      List<String> lessonStartRingArray, List<String> lessonPlayRingArray, eEvalutionType evalutionType,
                                      int time, List<EvaluateResult> outputResultJsonArray, boolean withCallback);

    public abstract void resetRecord();

    public abstract boolean showRecordInPhotoshow();

    public abstract String getRecord();

    public abstract int[] getRecordTimes();

    public abstract void setPlayAudio(BaseActivity context, boolean allPlayDone);

    public abstract void shareStory(BaseActivity activity, boolean isPublic);

    public abstract void uploadStory(BaseActivity activity, boolean isPublic, CompletionCallback completionCallback);

    public abstract void uploadStory(BaseActivity activity, boolean isPublic, OnMediaSelectedListener<UploadedStory> onMediaSelectedListener);

    public abstract void setDubbed(BaseActivity context, String lessonId, String lessonName, boolean withReferAudio,
                                   List<EvaluateResult> outputResultJsonArray, List<String> lessonStartRingArray,
                                   List<String> lessonPlayRingArray, OnFinishListener<String, eEvaluateType> finishListener);

    public abstract void setEvaluateResult(int score, List<EvaluateResult> outputResultJsonArray, List<String> lessonStartRingArray,
                                           List<String> lessonPlayRingArray);
}
