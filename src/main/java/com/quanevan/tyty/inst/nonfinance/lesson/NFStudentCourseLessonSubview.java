package com.quanevan.tyty.inst.nonfinance.lesson;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.course.lesson.StudentCourseLessonSubview;

/**
 * Students' course lessons of non-finance institutions (same list; no charge columns).
 */
public class NFStudentCourseLessonSubview extends StudentCourseLessonSubview {

    public NFStudentCourseLessonSubview(BaseActivity activity) {
        super(activity);
    }
}
