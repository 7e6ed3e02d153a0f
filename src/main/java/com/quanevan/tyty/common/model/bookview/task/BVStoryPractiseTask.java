/*
 * A story-practice task that reuses BVLessonTask's lesson download and answer update but opts out
 * of recording, playback marking, sharing, uploading and dubbing: those overrides return false,
 * null, zero or an empty array, or do nothing. Its photoshow parameter always loads the story with
 * eLoadStoryType.noRecord. Completion is reported only through setPracticed, which passes the
 * practice score type and the task element's answer details to onFinish.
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
import com.quanevan.service.media.model.evaluate.eEvaluateType;
import com.quanevan.service.social.model.eAgcType;
import com.quanevan.tyty.common.model.bookview.BVPhotoshowParameter;
import com.quanevan.tyty.common.model.bookview.IBookViewItem;
import com.quanevan.tyty.common.model.bookview.UploadedStory;
import com.quanevan.tyty.common.model.bookview.book.LessonCover;
import com.quanevan.tyty.common.model.bookview.eEvalutionType;
import com.quanevan.tyty.common.model.bookview.eLoadStoryType;
import com.quanevan.tyty.common.model.bookview.eSCoreType;
import com.quanevan.tyty.common.model.photoshow.ePhotoShowRecordMode;
import com.quanevan.tyty.common.model.task.TaskElement;
import com.quanevan.tyty.common.thirdparty.iflytek.common.EvaluateResult;

import java.util.List;

public class BVStoryPractiseTask extends BVLessonTask {
    public BVStoryPractiseTask(TaskElement taskElement) {
        super(taskElement);
    }

    @Override
    public BVPhotoshowParameter asParameter() {
        // The cover is built from the current lesson, and noRecord matches showRecordInPhotoshow
        // returning false.
        return new BVPhotoshowParameter(new LessonCover(mBvLesson.getLesson()), mBvLesson.getContentType(), null, eLoadStoryType.noRecord, null, false);
    }

    @Override
    public void downloadStroy(boolean isSuger, eLoadStoryType loadStoryType, FileResponseCallback getFileResponseCallback, ProgressListener<IBookViewItem> progressListener) {
        // loadStoryType is ignored; the lesson download goes through the parent, wrapped in a
        // TimeoutTracker labelled "downloadStroy" with a timeout value of 30000.
        super.downloadLesson(isSuger, new TimeoutTracker(this, "downloadStroy", 30000), getFileResponseCallback, progressListener);
    }

    @Override
    public boolean setRecord(BaseActivity context, ePhotoShowRecordMode recordMode, String lessonId, int[] recordTimes, List<String> lessonStartRingArray, List<String> lessonPlayRingArray, eEvalutionType evalutionType, int time, List<EvaluateResult> outputResultJsonArray) {
        // Forwards with withCallback true; the full overload returns false, so this task never
        // reports a record as set.
        return setRecord(context, recordMode, lessonId, recordTimes, lessonStartRingArray, lessonPlayRingArray, evalutionType, time, outputResultJsonArray, true);
    }

    @Override
    public boolean setRecord(BaseActivity context, ePhotoShowRecordMode recordMode, String lessonId, int[] recordTimes, List<String> lessonStartRingArray, List<String> lessonPlayRingArray, eEvalutionType evalutionType, int time, List<EvaluateResult> outputResultJsonArray, boolean withCallback) {
        return false;
    }

    @Override
    public void updateAnser(Context context, SElmAnswer answer, CompletionCallback completionCallback) {
        // Pure pass-through to BVLessonTask.
        super.updateAnser(context, answer, completionCallback);
    }

    @Override
    public void resetRecord() {

    }

    @Override
    public boolean showRecordInPhotoshow() {
        return false;
    }

    @Override
    public String getRecord() {
        return null;
    }

    @Override
    public int[] getRecordTimes() {
        // Returns an empty array rather than null, so callers can iterate over it without a null
        // check.
        return new int[0];
    }

    @Override
    public void setReaded(BaseActivity context, boolean allReadDone) {

    }

    @Override
    public void setPlayAudio(BaseActivity context, boolean allPlayDone) {
    }

    /**
     * When the answer content id is valid, the answer's contentId and contentType are sent.
     * Otherwise "0" and eContentType.None are sent. In both cases the evaluation type is notSuport
     * and the score is 0. The task's serial flag, task id and snapshot URL always come from
     * mElement.
     */
    public void setPracticed(BaseActivity context, boolean allPracticeDone) {

        onFinish(context,null,getLessonContentType(),null,null,null, eSCoreType.Practise,false,allPracticeDone, eEvalutionType.notSuport,0,null,
                null, mElement.isAnswerContentIdValid() ? mElement.answer.contentId:"0", mElement.isAnswerContentIdValid(),
                mElement.isSerial(), mElement.task.taskId, mElement.isAnswerContentIdValid()?mElement.answer.contentType:eContentType.None, mElement.task.snapShotUrl);
    }

    @Override
    public void shareStory(BaseActivity activity, boolean isPublic) {

    }

    public void setLectureDone(BaseActivity activity, CompletionCallback completionCallback) {

    }

    @Override
    public  void uploadStory(BaseActivity activity, boolean isPublic, final CompletionCallback completionCallback){

    }

    @Override
    public void uploadStory(BaseActivity activity, boolean isPublic, OnMediaSelectedListener<UploadedStory> onMediaSelectedListener){

    }

    /**
     * Practice tasks report the practice AGC type.
     */
    public eAgcType getAgcType() {
        return eAgcType.practice;
    }

    @Override
    public int getCycle() {
        // Always returns 0 for this task type.
        return 0;
    }

    /**
     * This overload has no finish listener and is not marked as an override; it does nothing.
     */
    public void setDubbed(BaseActivity context, String lessonId, String lessonName, boolean withReferAudio, List<EvaluateResult> outputResultJsonArray, List<String> lessonStartRingArray, List<String> lessonPlayRingArray){}

    @Override
    public void setDubbed(BaseActivity context, String lessonId, String lessonName, boolean withReferAudio, List<EvaluateResult> outputResultJsonArray, List<String> lessonStartRingArray, List<String> lessonPlayRingArray, OnFinishListener<String, eEvaluateType> finishListener) {

    }

    /**
     * Scores and evaluation results passed in are discarded.
     */
    @Override
    public void setEvaluateResult(int score, List<EvaluateResult> outputResultJsonArray, List<String> lessonStartRingArray, List<String> lessonPlayRingArray) {

    }
}
