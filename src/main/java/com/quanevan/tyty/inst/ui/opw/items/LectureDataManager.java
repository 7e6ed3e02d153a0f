/*
 * Loads a course's lessons from the media service and turns them into a CourseLessonInfo with one
 * plan and one step per lesson. It keeps the result, together with the reply as JSON, under the
 * requested id. One instance exists per eInstanceType in a static map guarded by synchronized
 * static methods; classroom can be released alone while preparation stays. A load stores into
 * whichever instance is current for its type when the reply arrives. parseLecture rebuilds a
 * lecture from the stored JSON through the same conversion.
 */
package com.quanevan.tyty.inst.ui.opw.items;

import com.google.gson.Gson;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.cominterface.OnMediaSelectedListener;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.SSimpleLesson;
import com.quanevan.service.media.model.SimpleLessonResponse;
import com.quanevan.service.social.model.offlineCourse.eCourseOpenType;
import com.quanevan.tyty.common.model.bookview.book.Lesson;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.opw.beans.CourseLessonInfo;
import com.quanevan.tyty.inst.ui.opw.beans.LessonStep;
import com.quanevan.tyty.inst.ui.opw.beans.PictureProcedure;
import com.quanevan.tyty.inst.ui.opw.beans.StepInfo;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import solid.ren.skinlibrary.b.i;

/**
 * The lectures being taught, loaded from the media service (the lessons of a course, one step
 * each) and kept by course id until released. Teaching (classroom) and preparing keep separate
 * instances.
 */
public class LectureDataManager {

    /** Which screen the data is for. */
    public enum eInstanceType {
        classroom,
        preparation
    }

    /**
     * At most one manager per instance type. Every read or write of this map goes through a static
     * synchronized method.
     */
    private static final Map<eInstanceType, LectureDataManager> instances = new EnumMap<>(eInstanceType.class);

    private final eInstanceType type;
    /**
     * Both maps are keyed by the id given to requestLecture and are filled together, so a loaded
     * id has both an info and its JSON.
     */
    private final Map<String, CourseLessonInfo> lectures = new HashMap<>();
    private final Map<String, String> lectureJson = new HashMap<>();

    private LectureDataManager(eInstanceType type) {
        this.type = type;
    }

    public static synchronized LectureDataManager getInstance(eInstanceType type) {
        LectureDataManager manager = instances.get(type);
        // The first call for a type creates and registers the instance; later calls return it
        // until release or releaseAll drops it.
        return manager != null ? manager : create(type);
    }

    public static LectureDataManager getInstance() {
        return getInstance(eInstanceType.classroom);
    }

    /** A fresh, empty instance for the type. */
    public static synchronized LectureDataManager create(eInstanceType type) {
        LectureDataManager manager = new LectureDataManager(type);
        // Replaces any manager already registered for the type, so the old one's lectures are no
        // longer reachable through getInstance.
        instances.put(type, manager);
        return manager;
    }

    /** Drops the teaching data, so the next lesson loads afresh. */
    public static synchronized void release() {
        // Only the classroom instance is dropped; the preparation instance survives until
        // releaseAll.
        instances.remove(eInstanceType.classroom);
    }

    public static synchronized void releaseAll() {
        instances.clear();
    }

    public CourseLessonInfo getLecture(String id) {
        return lectures.get(id);
    }

    public CourseLessonInfo getByCourse(String courseId) {
        return getLecture(courseId);
    }

    /**
     * Looks up by the content id alone, in the same map as getLecture.
     */
    public CourseLessonInfo getByContent(String contentId, eContentType contentType) {
        return getLecture(contentId);
    }

    /**
     * Loads the lessons of the course (or lecture) id, keeps them in the type's current instance (a
     * screen released on leaving hands on to the next one) and hands them to the listener.
     */
    public void requestLecture(BaseActivity activity, String id, boolean showFailure, OnMediaSelectedListener<CourseLessonInfo> listener) {
        CourseService.media.getCourseLessons(id, (SimpleLessonResponse response, Exception e) -> {
            // When the check fails, nothing is stored and the listener is not called. showFailure
            // is passed through to decide whether the failure is shown.
            if (ResponseChecker2.check(activity, response, e, i.c(R.string.teach_lecture_load_failed), false, showFailure)) {
                CourseLessonInfo info = toLessonInfo(id, response.simpleLessons);
                // Stores into the instance that is current now rather than into this one. If this
                // manager was released and replaced while loading, the data lands in the
                // replacement.
                LectureDataManager keeper = getInstance(type);
                keeper.lectures.put(id, info);
                // The whole reply is kept as JSON so parseLecture can later rebuild the same steps
                // from getLectureJson.
                keeper.lectureJson.put(id, new Gson().toJson(response));
                listener.onFinish(info);
            }
        });
    }

    /** The lessons reply of a loaded lecture, as JSON (what parseLecture reads). */
    public String getLectureJson(String id) {
        return lectureJson.get(id);
    }

    /** Reads a lecture given as the JSON of the lessons reply ({"simpleLessons":[...]}). */
    public CourseLessonInfo parseLecture(String json) {
        SimpleLessonResponse response = new Gson().fromJson(json, SimpleLessonResponse.class);
        // The course id stays null. If Gson yields no response, the result has a null title and no
        // steps.
        return toLessonInfo(null, response != null ? response.simpleLessons : null);
    }

    /**
     * One plan, one step per lesson: a lesson with transcoded slides is a slide step (its pages on
     * the board), one with a video a video step, any other a picture step showing its cover.
     */
    static CourseLessonInfo toLessonInfo(String courseId, List<SSimpleLesson> lessons) {
        // The lecture title is the first lesson's bookTitle; it is null when there are no lessons.
        String title = lessons != null && !lessons.isEmpty() ? lessons.get(0).bookTitle : null;
        CourseLessonInfo info = new CourseLessonInfo(courseId, title);
        // A single module is added, so every step built below belongs to plan 0.
        info.getModules().add(new CourseLessonInfo.OxfordModuleItem(title));
        int count = lessons != null ? lessons.size() : 0;
        for (int n = 0; n < count; n++) {
            SSimpleLesson lesson = lessons.get(n);
            PictureProcedure procedure = new PictureProcedure();
            procedure.id = lesson.lessonId;
            Lesson bookLesson = new Lesson(lesson.lessonId);
            bookLesson.setVideoUrl(lesson.videoUrl);
            bookLesson.setExamUrl(lesson.examUrl);
            procedure.setLesson(bookLesson);
            eCourseOpenType openType;
            // Slides take precedence over video. A lesson with both lecture content and a video
            // url becomes a ppt step whose url and pages come from the lecture content.
            if (lesson.lectureContent != null) {
                openType = eCourseOpenType.ppt;
                procedure.url = lesson.lectureContent.txTranscodeUrl;
                procedure.pages = lesson.lectureContent.pages;
            } else if (lesson.videoUrl != null) {
                openType = eCourseOpenType.video;
                procedure.url = lesson.snapshotUrl;
            } else {
                openType = eCourseOpenType.photosAndRadio;
                procedure.url = lesson.snapshotUrl;
            }
            // Each step records its place among all lessons. For example, the third of five
            // lessons gets plan 0, index 2 and count 5.
            LessonStep step = new LessonStep(openType, new StepInfo(0, n, count), procedure);
            // The video and exam urls are set on both the step and the book lesson, so either can
            // be read.
            step.setVideoUrl(lesson.videoUrl);
            step.setExamUrl(lesson.examUrl);
            info.addStep(step);
        }
        return info;
    }
}
