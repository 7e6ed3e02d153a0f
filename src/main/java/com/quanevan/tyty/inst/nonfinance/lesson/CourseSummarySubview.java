package com.quanevan.tyty.inst.nonfinance.lesson;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.StudentPeriod;
import com.quanevan.service.social.model.course.SCourseArgu;
import com.quanevan.tyty.inst.R;

import java.util.ArrayList;

import solid.ren.skinlibrary.b.i;

/**
 * Lesson summary page of the students' course lessons screen: each student with the number of
 * their courses and the lessons those courses hold.
 */
public class CourseSummarySubview extends StudentCourseSubview {

    public CourseSummarySubview(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected String describe(StudentPeriod period) {
        int courses = 0;
        int lessons = 0;
        for (SCourseArgu course : period.courseList != null ? period.courseList : new ArrayList<SCourseArgu>()) {
            courses++;
            lessons += course.number != null && course.number.matches("\\d+") ? Integer.parseInt(course.number) : 0;
        }
        return String.format(i.c(R.string.courses_student_summary), courses, lessons);
    }
}
