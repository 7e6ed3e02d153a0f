/*
 * Hands a lecture to CourseOpener.prepare, passing the lecture's courseId or, when that is null,
 * its numeric id as text.
 */
package com.quanevan.tyty.inst.ui.course.courselist.editLecturebook;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.opener.CourseOpener;
import com.quanevan.service.social.model.course.SLecture;

/**
 * Opens a lecture's teaching books for editing: its lessons, on the lesson preparation screen.
 */
public class ShowBooksParameter {

    /**
     * canChangeGroup and canEdit say what the teacher may change; preparation lets the teacher
     * go through the books either way. The books are the lessons of the lecture's course (of the
     * lecture itself when it names no course).
     */
    public static void edit(BaseActivity activity, SLecture lecture, boolean canChangeGroup, boolean canEdit) {
        // Example: a lecture with a null courseId and id 42 opens preparation with "42".
        CourseOpener.prepare(activity, lecture.courseId != null ? lecture.courseId : String.valueOf(lecture.id));
    }
}
