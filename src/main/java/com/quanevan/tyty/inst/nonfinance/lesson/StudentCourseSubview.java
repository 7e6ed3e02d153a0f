package com.quanevan.tyty.inst.nonfinance.lesson;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.course.lesson.StudentCourseLessonSubview;

/**
 * Per-course student/lesson list page of the students' course lessons screen.
 */
public class StudentCourseSubview extends StudentCourseLessonSubview {

    public StudentCourseSubview(BaseActivity activity) {
        super(activity);
    }
}
