/*
 * Starts course-related screens once LectureDataManager has loaded lesson data for an id. There
 * are three entry points: the teach flow for a course or one of its contents, the teach flow bound
 * to a lecture, and lesson preparation. Each method only requests the data, and the screen is
 * started from the request's callback.
 */
package com.quanevan.common.opener;

import android.content.Context;
import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.tyty.inst.ui.opw.items.LectureDataManager;
import com.quanevan.tyty.inst.ui.opw.ui.TeachFlowActivity;

/**
 * Opens a course (or one content of it, or a lecture of it) in the teach flow: loads its lessons
 * first, then starts the teach flow on them; or opens a lecture's lesson preparation.
 */
public class CourseOpener {

    public static void open(Context context, String courseId, String contentId, String cardPageId, boolean isCourse) {
        // Throws ClassCastException unless context is a BaseActivity.
        BaseActivity activity = (BaseActivity) context;
        // For example, isCourse false with contentId "c7" loads and teaches "c7"; isCourse true,
        // or a null contentId, uses courseId.
        String id = isCourse || contentId == null ? courseId : contentId;
        LectureDataManager.getInstance().requestLecture(activity, id, true,
                info -> TeachFlowActivity.startActivity(activity, id, false));
    }

    /**
     * Loads the lessons of the lecture's course, then teaches them as that lecture: offline
     * lectures in the offline mode (its menu leads to preparation), others can go live.
     */
    public static void openLecture(BaseActivity activity, SLecture lecture) {
        // The offline flag is true only when lectureType is set and reports offline; the other two
        // flags are passed as false.
        LectureDataManager.getInstance().requestLecture(activity, lecture.courseId, true,
                info -> TeachFlowActivity.startActivityWithLecture(activity, lecture.courseId, false,
                        lecture.lectureType != null && lecture.lectureType.isOffline(), false, lecture));
    }

    /** Loads the lecture's lessons, then opens lesson preparation on them. */
    public static void prepare(BaseActivity activity, String lectureId) {
        LectureDataManager.getInstance().requestLecture(activity, lectureId, true, info -> {
            // The screen is named by a string, so no compile-time reference to its class is
            // needed; the lecture id travels as the extra "lectureId".
            Intent intent = new Intent().setClassName(activity, "com.quanevan.tyty.inst.ui.opw.ui.preparation.PrepareLessonActivity");
            activity.startActivity(intent.putExtra("lectureId", lectureId));
        });
    }
}
