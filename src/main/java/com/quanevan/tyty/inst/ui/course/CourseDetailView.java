/*
 * Methods the course detail presenter calls to drive the screen: a loading indicator to show and
 * hide, and one show method for each loaded part (class titles, leave comment, arranged course).
 */
package com.quanevan.tyty.inst.ui.course;

import com.quanevan.common.UI.base.PageView;
import com.quanevan.service.social.model.course.SArrangedCourse;

/**
 * Screen of a course's detail, fed by CourseDetailNewActivityPresenter.
 */
public interface CourseDetailView extends PageView {

    void showLoading();

    void hideLoading();

    /** Titles of the course's classes joined with commas, or null when one could not be loaded. */
    void showGroupTitles(String groupTitles);

    void showLeaveComment(String comment);

    void showArrangedCourse(SArrangedCourse course);
}
