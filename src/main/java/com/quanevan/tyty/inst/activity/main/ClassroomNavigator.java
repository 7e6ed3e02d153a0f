package com.quanevan.tyty.inst.activity.main;

/**
 * Opens the classroom screens that main pages ask their host for.
 */
public interface ClassroomNavigator {

    /** Opens the class invitation page under the given title. */
    void openInvite(String title);

    /** Opens the evaluation of one lecture. */
    void openClassroomEvaluation(String lectureType, String lectureId, String courseTitle, String assistantName, String groupName, String sourceCourseId);
}
