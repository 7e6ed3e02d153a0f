/*
 * Screen for setting the end state of a user's courses and for viewing a course's end log.
 * onCreate reads the extras written by start, adds three header buttons and attaches a
 * FinishCourseSelector presenter that lists the courses and holds the selection. The cancel and
 * finish buttons filter that selection by hasClassEnd, ask for confirmation, then call
 * CourseService.courseApi.setCoursesEnded with false or true. A successful call sets
 * resultChanged, which finish() turns into RESULT_OK for the caller's result callback. Log lookups
 * go through queryEndLog and onEndLogLoaded, which format the response into one string for
 * showEndLog.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.finish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.ToastUtils;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.course.CourseEndLogResponse;
import com.quanevan.service.social.model.course.SCourseEndLog;
import com.quanevan.service.social.model.course.SCourseInfoAndState;
import com.quanevan.tyty.common.customView.ConfirmDialog;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.callback.SelectionCallback;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

public class FinishCourseActivity extends ViewBaseActivity {

    /**
     * Extra keys written by start and read back under the same names in onCreate.
     */
    public static String EXTRA_IS_FINISH = "is_finish";
    public static String EXTRA_USER_ID = "user_id";
    public static String EXTRA_NICKNAME = "nickname";
    public static String EXTRA_COURSE_ID = "course_id";
    public static String EXTRA_COURSE_TITLE = "course_title";

    /**
     * Launches this screen through startForResult so resultCallback sees RESULT_OK only after a
     * successful end or cancel call here.
     */
    public static void start(BaseActivity activity, boolean isFinish, String userId, String nickname, String courseId, String courseTitle, ActivityResults.ResultCallback resultCallback) {
        Intent intent = new Intent(activity, FinishCourseActivity.class);
        intent.putExtra(EXTRA_IS_FINISH, isFinish);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_NICKNAME, nickname);
        intent.putExtra(EXTRA_COURSE_ID, courseId);
        intent.putExtra(EXTRA_COURSE_TITLE, courseTitle);
        activity.startForResult(intent, resultCallback);
    }

    /**
     * Copied from the intent in onCreate; userId is sent with every service call and courseId
     * decides whether the log button is shown.
     */
    private String userId;
    private String nickname;
    private String courseId;
    private String courseTitle;

    private FinishCourseSelector presenter;
    /**
     * Raised by onCancelDone or onFinishDone on success; when it stays false, finish() sets no
     * result and the caller gets the default canceled result.
     */
    private boolean resultChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing flag defaults to true; it is only handed on to the presenter.
        boolean isFinish = getIntent().getBooleanExtra(EXTRA_IS_FINISH, true);
        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        nickname = getIntent().getStringExtra(EXTRA_NICKNAME);
        courseId = getIntent().getStringExtra(EXTRA_COURSE_ID);
        courseTitle = getIntent().getStringExtra(EXTRA_COURSE_TITLE);

        // Buttons appear in the order they are added: view log, cancel, then finish.
        HeaderAction headerAction = new HeaderAction(i.c(R.string.button_course_jk));
        setHeader(headerAction);
        addViewLogButton(headerAction);
        addCancelButton(headerAction);
        addFinishButton(headerAction);

        // When the presenter reports a single course, its end log is loaded; multi-selection
        // changes are ignored because the buttons read getSelectedCourses when clicked.
        presenter = new FinishCourseSelector(this, isFinish, userId, courseId);
        presenter.setSingleSelectCallback(this::onCourseLoaded);
        presenter.attachTo(getContentContainer());
        presenter.setSelectionCallback(FinishCourseActivity::ignore);
    }

    private void onCourseLoaded(SCourseInfoAndState courseInfoAndState) {
        // Uses the reported course's own id, not the courseId extra, so the log matches the course
        // the presenter chose.
        loadEndLog(courseInfoAndState.courseId);
    }

    //================== end button ================================
    private View viewLogButton;

    private void addViewLogButton(HeaderAction headerAction) {
        viewLogButton = headerAction.addButton(R.string.button_course_jkjl);
        // Hidden when no courseId extra was given, since onViewLogClick queries the log by that
        // id.
        viewLogButton.setVisibility(TextUtils.isEmpty(courseId) ? View.GONE : View.VISIBLE);
        viewLogButton.setOnClickListener(this::onViewLogClick);
    }

    private void onViewLogClick(View view) {
        loadEndLog(courseId);
    }

    private void loadEndLog(String courseId) {
        // onEndLogLoaded calls back in both its branches, so showEndLog always gets to hide this
        // progress once the service responds.
        showProgress();
        queryEndLog(courseId, this::showEndLog);
    }

    private void showEndLog(String log) {
        hideProgress();
        // A failed request and an empty log both arrive as an empty string, so both show the same
        // toast.
        if (TextUtils.isEmpty(log)) {
            ToastUtils.show(this, i.c(R.string.message_tst_non_course_end_log));
        } else {
            showEndLogDialog(log);
        }
    }

    //================== cancel button ================================
    private View cancelButton;

    private void addCancelButton(HeaderAction headerAction) {
        cancelButton = headerAction.addButton(R.string.button_course_cxjk);
        cancelButton.setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View view) {
        List<SCourseInfoAndState> courses = presenter.getSelectedCourses();
        if (courses.isEmpty()) {
            ToastUtils.show(getBaseActivity(), i.c(R.string.message_tst_please_select_course));
        } else {
            List<String> courseIds = new ArrayList<>();
            // Only selected courses already marked ended are eligible; e.g. three selected with
            // one ended sends just that one id.
            for (int i = 0; i < courses.size(); i++) {
                if (courses.get(i).hasClassEnd) {
                    courseIds.add(courses.get(i).courseId);
                }
            }
            // If every selected course is already not ended, a toast reports it and no dialog or
            // request follows.
            if (courseIds.isEmpty()) {
                ToastUtils.show(getBaseActivity(), i.c(R.string.message_tst_non_finish_course_repeat_submit));
            } else {
                // The request is sent only when the user confirms the dialog.
                showCancelConfirm(view1 -> {
                    doCancelCourses(courseIds, view1);
                });
            }
        }
    }

    private void doCancelCourses(List<String> courseIds, View view) {
        showProgress();
        // false clears the ended state; the list becomes the String[] the API takes.
        CourseService.courseApi.setCoursesEnded(userId, false, courseIds.toArray(new String[0]), this::onCancelDone);
    }

    private void onCancelDone(BaseResponse baseResponse, Exception e) {
        hideProgress();
        // On success the selection is cleared; on failure nothing else changes and the selection
        // stays for a retry.
        if (ResponseChecker2.isSuccessWithToast(getBaseActivity(), baseResponse, e, i.c(R.string.button_course_cxjk), false, true)) {
            resultChanged = true;
            ToastUtils.show(getBaseActivity(), i.c(R.string.message_tst_successfully_cxjk));
            presenter.clearSelection();
        }
    }

    //================== finish button ================================
    private View finishButton;

    private void addFinishButton(HeaderAction headerAction) {
        finishButton = headerAction.addButton(R.string.button_course_jk);
        finishButton.setOnClickListener(this::onFinishClick);
    }

    private void onFinishClick(View view) {
        List<SCourseInfoAndState> courses = presenter.getSelectedCourses();
        if (courses.isEmpty()) {
            ToastUtils.show(getBaseActivity(), i.c(R.string.message_tst_please_select_course));
        } else {
            List<String> courseIds = new ArrayList<>();
            // Mirror of the cancel filter: only selected courses not yet ended are sent, e.g. two
            // selected with one ended sends the other one.
            for (int i = 0; i < courses.size(); i++) {
                if (!courses.get(i).hasClassEnd) {
                    courseIds.add(courses.get(i).courseId);
                }
            }
            if (courseIds.isEmpty()) {
                ToastUtils.show(getBaseActivity(), i.c(R.string.message_tst_finish_course_repeat_submit));
            } else {
                // The dialog text uses the nickname and courseTitle extras, whatever courses are
                // selected.
                showFinishConfirm(getBaseActivity(), nickname, courseTitle, view1 -> {
                    doFinishCourses(courseIds, view1);
                });
            }
        }
    }

    private void doFinishCourses(List<String> courseIds, View view) {
        showProgress();
        // true marks the given course ids as ended for userId.
        CourseService.courseApi.setCoursesEnded(userId, true, courseIds.toArray(new String[0]), this::onFinishDone);
    }

    private void onFinishDone(BaseResponse baseResponse, Exception e) {
        hideProgress();
        if (ResponseChecker2.isSuccessWithToast(getBaseActivity(), baseResponse, e, i.c(R.string.button_course_jk), false, true)) {
            resultChanged = true;
            ToastUtils.show(getBaseActivity(), i.c(R.string.message_tst_successfully_jk));
            presenter.clearSelection();
        }
    }

    //=========================== work =======================
    private void queryEndLog(String courseId, SelectionCallback<String> callback) {
        // courseId comes from the caller and userId from the field, so the log can be fetched for
        // a course the presenter picked.
        CourseService.courseApi.getCourseEndLogs(courseId, userId, (courseEndLogResponse, e) -> {
            onEndLogLoaded(callback, courseEndLogResponse, e);
        });
    }

    private void onEndLogLoaded(SelectionCallback<String> selectionCallback, CourseEndLogResponse courseEndLogResponse, Exception e) {
        // Builds a header line, then one line per entry whose label is chosen by hasCourseEnd,
        // followed by the creation date and the operator's nickname.
        if (ResponseChecker2.isSuccess(getBaseActivity(), courseEndLogResponse, e) && courseEndLogResponse.infoList != null && !courseEndLogResponse.infoList.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append(i.c(R.string.message_alt_course_jkczjl_sub)).append("\n");
            for (int index = 0; index < courseEndLogResponse.infoList.size(); index++) {
                SCourseEndLog log = courseEndLogResponse.infoList.get(index);
                if (log.hasCourseEnd) {
                    sb.append(i.c(R.string.message_alt_course_attribute_jksj_sub)).append(log.dateCreated);
                    sb.append("  ").append(i.c(R.string.message_alt_course_attribute_operator)).append(log.nickname);
                } else {
                    sb.append(i.c(R.string.message_alt_course_attribute_cxsj_sub)).append(log.dateCreated);
                    sb.append("  ").append(i.c(R.string.message_alt_course_attribute_operator)).append(log.nickname);
                }

                // Newlines go only between entries, so two entries give header, entry one and
                // entry two with no trailing newline.
                if (index < courseEndLogResponse.infoList.size() - 1) {
                    sb.append("\n");
                }
            }

            selectionCallback.onSuccess(sb.toString());
        } else {
            // A failed check, a null list or an empty list all yield an empty string, which
            // showEndLog treats as no log.
            selectionCallback.onSuccess("");
        }
    }

    /**
     * A read-only dialog showing the joined log, with only a close button and no confirm action.
     */
    private void showEndLogDialog(String message) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getBaseActivity());
        confirmDialog.setTitleText(i.c(R.string.button_course_jkjl));
        confirmDialog.setMessageText(message);
        confirmDialog.setMessageStyle(0);
        confirmDialog.setCancelText(i.c(R.string.button_g_bi));
        confirmDialog.show();
    }

    private void showCancelConfirm(ConfirmDialog.DialogClickListener listener) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getBaseActivity());
        confirmDialog.setTitleText(i.c(R.string.title_t_shi));
        confirmDialog.setMessageText(i.c(R.string.subtitle_alt_course_cxjk));
        confirmDialog.setMessageStyle(1);
        String content = i.c(R.string.message_alt_course_cxjk);
        SpannableString ss = new SpannableString(content);
        String colorWord = i.c(R.string.message_alt_course_attribute_jk);
        int startIndex = content.indexOf(colorWord);
        int length = colorWord.length();
        int color = i.a(R.color.text_stress_color);
        // setSpan with a start of -1 would throw, so an absent word falls back to plain text; e.g.
        // a word at index 4 with length 2 is colored over [4, 6).
        if (startIndex != -1) {
            ss.setSpan(new ForegroundColorSpan(color), startIndex, length + startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            confirmDialog.setContentSpannable(ss);
        } else {
            confirmDialog.setContentText(content);
        }
        confirmDialog.setContentGravity(Gravity.START, true);
        confirmDialog.setCancelText(i.c(R.string.button_q_xiao));
        confirmDialog.setConfirmButton(i.c(R.string.button_q_ding), listener);
        confirmDialog.show();
    }

    /**
     * The formatted content must contain the name, the course title and the highlighted word,
     * because each span is placed at the first indexOf match of each without a -1 check.
     */
    public void showFinishConfirm(BaseActivity context, String studentName, String courseName, ConfirmDialog.DialogClickListener listener) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitleText(i.c(R.string.title_t_shi));
        String content = String.format(i.c(R.string.message_alt_course_jk), studentName, courseName);
        SpannableString ss = new SpannableString(content);
        int startIndex_sn = content.indexOf(studentName);
        int startIndex_cn = content.indexOf(courseName);
        int startIndex_jk = content.indexOf(i.c(R.string.message_alt_course_attribute_jk));
        int length_sn = studentName.length();
        int length_cn = courseName.length();
        int length_jk = i.c(R.string.message_alt_course_attribute_jk).length();
        int color = i.a(R.color.text_stress_color);
        ss.setSpan(new ForegroundColorSpan(color), startIndex_sn, length_sn + startIndex_sn, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(color), startIndex_cn, length_cn + startIndex_cn, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(color), startIndex_jk, length_jk + startIndex_jk, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        confirmDialog.setMessageSpannable(ss);
        confirmDialog.setMessageStyle(0);
        confirmDialog.setCancelText(i.c(R.string.button_q_xiao));
        confirmDialog.setConfirmButton(i.c(R.string.button_q_ding), listener);
        confirmDialog.show();
    }

    /**
     * Selection changes need no handling because the buttons read the selection on each click.
     */
    private static void ignore(List courses) {
        // do nothing.
    }

    @Override
    public void finish() {
        // The result must be set before super.finish() so it reaches the caller.
        if (resultChanged) {
            setResult(Activity.RESULT_OK);
        }

        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base class tears down the activity.
        presenter.release();
        super.onDestroy();
    }
}
