/*
 * Presenter for the dialog that confirms the students picked for a scheduled course. loadArguments
 * copies the Parameter into public fields and must run before confirmSelection or updateTitle,
 * which read only those fields. confirmSelection either opens the scheduling screen with the
 * chosen users or returns the first user and the class name to the listener with code 12.
 * updateTitle builds a title that highlights either the student count or a single student's name.
 */
package com.quanevan.tyty.inst.ui.course.dialog;

import android.content.Intent;
import android.text.SpannableString;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.base.ParameterPresenter;
import com.quanevan.service.social.model.course.eLectureType;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.common.ui.HighlightSpanUtil;
import com.quanevan.tyty.common.ui.UserNameUtils;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.ScheduleToCourseActivity;
import com.quanevan.tyty.inst.ui.select.user.SelectUserParameterBase;

import java.util.List;

public class ScheduleCourseSelectUserDialogPresenter extends ParameterPresenter<CourseSelectView, ScheduleCourseSelectUserDialogPresenter.Parameter>  {


    public List<SUser> users;
    public String courseName;
    /**
     * Holds the scheduling options that decide both which branch confirmSelection takes and which
     * message updateTitle uses.
     */
    public SelectUserParameterBase.SchduleCourseParameter parameter2;
    public ActivityResults activity;
    public ActivityResults.ResultCallback listener;


    /**
     * courseName is copied from parameter.parameter.courseName, so it starts equal to
     * parameter2.courseName; both are passed to the scheduling screen.
     */
    public void loadArguments() {
        users = parameter.users;
        courseName = parameter.parameter.courseName;
        parameter2  = parameter.parameter;
        activity = parameter.activity;
        listener = parameter.listener;
    }


    public void confirmSelection() {
        // The public-course flag passed along is derived from lectureType being public_course.
        if (!parameter2.onlySelectClass) {
            ScheduleToCourseActivity.start(activity, parameter2.courseId, courseName, parameter2.courseName, parameter2.number, true, parameter2.lectureType == eLectureType.public_course, users, listener, parameter2.lectureType, parameter2.isSmartClassroom);
        } else {
            // Only the first user goes into the result intent, and only if the list is non-empty;
            // the course name goes in under "kLiveNowDialogClassName".
            Intent intent = new Intent();
            if (users != null && users.size() > 0) {
                HashUtil.putUser(intent, users.get(0));
            }
            intent.putExtra("kLiveNowDialogClassName",courseName);
            // Result code 12 is delivered directly to the listener rather than through the
            // activity.
            listener.onActivityForResult(12, intent);
        }
    }

    public void updateTitle(){
        // Assumes users is non-null, because size() is called without a check.
        int studentNum = users.size();

        SpannableString ss;
            HighlightSpanUtil highlightSpanUtil = new HighlightSpanUtil();
            // The name form is used only for one-to-one live lectures with exactly one user; any
            // other case shows the count.
            final boolean isLiveNow = (parameter2.lectureType != null && parameter2.lectureType == eLectureType.one_to_one_live) && users.size() == 1;
            String msg = isLiveNow ? solid.ren.skinlibrary.b.i.c(R.string.message_dig_select_student_learn_course_enq_s)
                    : solid.ren.skinlibrary.b.i.c(R.string.message_dig_select_num_student_learn_course);

            // With three users appendText is "3", which is both inserted into the message and
            // highlighted.
            String appendText = isLiveNow ? UserNameUtils.getDisplayName(users.get(0)) : studentNum + "";
            String allMsg = String.format(msg, appendText);

            // Highlights the occurrence of appendText inside allMsg in the stress colour.
            ss = highlightSpanUtil.highlight(allMsg, appendText, solid.ren.skinlibrary.b.i.a(R.color.text_stress_color));

        getView().showTitle(ss);
    }

    /**
     * Bundle of the arguments that loadArguments copies into the presenter's fields.
     */
    public static class Parameter extends ParameterPresenter.Parameter {
        public List<SUser> users;
        public SelectUserParameterBase.SchduleCourseParameter parameter;
        public ActivityResults activity;
        public ActivityResults.ResultCallback listener;

        public Parameter(List<SUser> users, SelectUserParameterBase.SchduleCourseParameter parameter, ActivityResults activity, ActivityResults.ResultCallback listener) {
            this.users = users;
            this.parameter = parameter;
            this.activity = activity;
            this.listener = listener;
        }
    }
}
