package com.quanevan.tyty.inst.nonfinance.lesson;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.course.progress.CourseProgressSubview;

/**
 * Lesson summary page of the students' course lessons screen: each course with its lessons done
 * out of its total.
 */
public class CourseSummarySubview extends CourseProgressSubview {

    public CourseSummarySubview(BaseActivity activity) {
        super(activity);
    }
}
