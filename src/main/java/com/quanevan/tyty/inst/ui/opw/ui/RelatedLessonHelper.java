/*
 * Loads the related lessons for the course id in the activity's intent. It lists their titles in a
 * dialog and, when one is tapped, passes it to the listener as a Selection. Nothing happens when
 * the load fails or the reply has no lesson list. Each pick becomes one video step carrying the
 * lesson's video url.
 */
package com.quanevan.tyty.inst.ui.opw.ui;

import android.app.AlertDialog;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.cominterface.OnMediaSelectedListener;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.media.model.RelatedLesson;
import com.quanevan.service.media.model.RelatedLessonResponse;
import com.quanevan.service.social.model.offlineCourse.eCourseOpenType;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.opw.beans.LessonStep;
import com.quanevan.tyty.inst.ui.select.media.iListener.SelectType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Picks extra media for the lesson: lists the related lessons of the taught course and hands the
 * chosen one back as a flow of steps.
 */
public class RelatedLessonHelper {

    /** A picture book with its read-along audio. */
    public static class Book {
        private List<String> pictures;
        private String audio;
        private List<Integer> times;
        private List<String> agcAudioItems;
        private List<String> pagePointReads;

        public List<String> getPictures() {
            return pictures;
        }

        public String getAudio() {
            return audio;
        }

        public List<Integer> getTimes() {
            return times;
        }

        public List<String> getAgcAudioItems() {
            return agcAudioItems;
        }

        public List<String> getPagePointReads() {
            return pagePointReads;
        }
    }

    /** What was picked: its steps, its kind and, for a book, the book. */
    public static class Selection {
        public List<LessonStep> steps;
        public SelectType selectType;
        public Book book;
    }

    private final BaseActivity activity;

    public RelatedLessonHelper(BaseActivity activity) {
        this.activity = activity;
    }

    /** Loads the related lessons of the screen's course and lets the teacher pick one. */
    public void show(OnMediaSelectedListener<Selection> listener) {
        // Read from the "course_id" intent extra; when the extra is missing, null is passed to the
        // service as it is.
        String courseId = activity.getIntent().getStringExtra("course_id");
        CourseService.media.getRelatedLessons(courseId, null, (RelatedLessonResponse response, Exception e) -> {
            // On a failed check, or on a reply without a lesson list, the method returns without
            // showing a dialog or calling the listener.
            if (!ResponseChecker2.check(activity, response, e, i.c(R.string.message_tst_hqkwxx)) || response.lessons == null) {
                return;
            }
            List<RelatedLesson> lessons = response.lessons;
            // The titles keep the order of the lessons, so the dialog's index `which` picks the
            // matching lesson.
            String[] titles = new String[lessons.size()];
            for (int n = 0; n < titles.length; n++) {
                titles[n] = lessons.get(n).title;
            }
            new AlertDialog.Builder(activity)
                    .setItems(titles, (dialog, which) -> listener.onFinish(toSelection(lessons.get(which))))
                    .show();
        });
    }

    private static Selection toSelection(RelatedLesson lesson) {
        // The step has no StepInfo and no procedure, so a Subview showing it reports plan 0 and
        // does not send it to the board. Only the steps field of the Selection is filled.
        LessonStep step = new LessonStep(eCourseOpenType.video, null, null);
        step.setVideoUrl(lesson.videoUrl);
        Selection selection = new Selection();
        // Copied into an ArrayList because singletonList cannot be changed, which lets the
        // receiver add to the steps.
        selection.steps = new ArrayList<>(Collections.singletonList(step));
        return selection;
    }
}
