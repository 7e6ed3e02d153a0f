/*
 * Holds one StatUserCourseLessonStepArgu in a public field whose name matches its type, so the
 * constructor parameter names the type by its full package path.
 */
package com.quanevan.service.social.model.course;

public class gson_StatUserCourseLessonStepArgu {
    public StatUserCourseLessonStepArgu StatUserCourseLessonStepArgu;

    public gson_StatUserCourseLessonStepArgu(com.quanevan.service.social.model.course.StatUserCourseLessonStepArgu statUserCourseLessonStepArgu) {
        StatUserCourseLessonStepArgu = statUserCourseLessonStepArgu;
    }
}
