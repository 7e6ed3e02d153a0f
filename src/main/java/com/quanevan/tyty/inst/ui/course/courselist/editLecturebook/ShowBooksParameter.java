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
     * go through the books either way.
     */
    public static void edit(BaseActivity activity, SLecture lecture, boolean canChangeGroup, boolean canEdit) {
        CourseOpener.prepare(activity, String.valueOf(lecture.id));
    }
}
