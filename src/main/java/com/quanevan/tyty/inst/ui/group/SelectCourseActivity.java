/*
 * Lets the user pick one course. With no group, the course goes back to the caller as JSON. With a
 * group, the user goes on to schedule lectures for it. Launch extras set whether courses without
 * prices raise a warning, and which group is used. A CourseSelectController shows the list and
 * reports clicks through a CourseSelectionStore. A priced course goes to onCourseSelected. An
 * unpriced one goes to onCourseItemClick, only when the price tip is on, and may pass through
 * warning dialogs. Both paths end in processCourse. That asks series courses for a lecture type,
 * loads the group's lecture dates and, on success, opens ScheduleToCourseActivity and finishes.
 */
package com.quanevan.tyty.inst.ui.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.JsonUtils;
import com.quanevan.common.Utils.ToastUtils;
import com.quanevan.common.app.eLan;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.UserLecturesDateResponse;
import com.quanevan.service.social.model.course.SCourseArgu;
import com.quanevan.service.social.model.course.eCourseOpenType;
import com.quanevan.service.social.model.course.eLectureType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.customView.LectureTypeDialog;
import com.quanevan.tyty.common.customView.NotifyCheckDialog;
import com.quanevan.tyty.common.ui.adapter.listener.CourseSelectionStore;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.ScheduleToCourseActivity;
import com.zhy.autolayout.AutoRelativeLayout;
import solid.ren.skinlibrary.b.i;

import java.util.ArrayList;
import java.util.List;

/*
 *  选择课程
 */
public class SelectCourseActivity extends BaseActivity {
    private CourseSelectController courseController;
    /**
     * Set only by startForGroup; when false, clicking a course without prices does nothing.
     */
    private boolean showPriceTip;
    private boolean canSelectNoPrices;
    private AutoRelativeLayout container;
    private SGroupInfo groupInfo;
    /**
     * Stays 0 when there is no group or its studentCount is empty; passed to the lecture-type
     * dialog and to scheduling.
     */
    private int studentCount;

    /**
     * Sets neither the price tip nor a group, so a pick returns through onCourseSelected with a
     * JSON result.
     */
    public static void startSelectTitleOnly(ActivityResults activityResults, boolean showSelectTitleOnly, ActivityResults.ResultCallback cb){
        Intent intent = new Intent(activityResults.getContext(), SelectCourseActivity.class);
        intent.putExtra("kShowSelectOnlyTitle", showSelectTitleOnly);
        activityResults.startForResult(intent,cb);
    }

    public static void startForGroup(ActivityResults activityResults, SGroupInfo groupInfo, ActivityResults.ResultCallback cb){
        Intent intent = new Intent(activityResults.getContext(), SelectCourseActivity.class);
        intent.putExtra("kCanSelectNoPirces", true);
        intent.putExtra("kGroupInfo", groupInfo);
        intent.putExtra("KPriceTip", true);
        activityResults.startForResult(intent,cb);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_course_select);

        if(getIntent() != null){
            boolean showSelectTitleOnly = getIntent().getBooleanExtra("kShowSelectOnlyTitle", false);
            canSelectNoPrices = getIntent().getBooleanExtra("kCanSelectNoPirces", false);
            showPriceTip = getIntent().getBooleanExtra("KPriceTip", false);
            groupInfo = (SGroupInfo) getIntent().getSerializableExtra("kGroupInfo");
            if(groupInfo != null && !TextUtils.isEmpty(groupInfo.studentCount)){
                // A numeric string such as "12" gives 12; a non-numeric string makes parseInt
                // throw NumberFormatException.
                studentCount = Integer.parseInt(groupInfo.studentCount);
            }

            if(showSelectTitleOnly){
                TextView tv = (TextView) findView(R.id.tv_course_select_title);
                tv.setText(i.c(R.string.title_select_course));
            }
        }

        setupList();
    }

    private void setupList() {

        ColorFiltImageView backBtn = (ColorFiltImageView) findView(R.id.iv_course_select_back);
        ColorFiltButton searchBtn = (ColorFiltButton) findView(R.id.search);
        container = (AutoRelativeLayout) findView(R.id.rl_container);

        backBtn.setOnClickListener(view->onBackClick(view));

        // The fourth argument is passed as true here; canSelectNoPrices goes to the controller,
        // which decides how it is used.
        courseController = new CourseSelectController(getHost(), searchBtn, groupInfo, true, canSelectNoPrices, new CourseSelectionStore() {
            @Override
            public boolean onClickItem(int index, Object object) {
                SCourseArgu courseArgu = (SCourseArgu) object;

                return selectItem(index, courseArgu);
            }

            public boolean selectItem(int index, SCourseArgu courseArgu) {
                // A course with at least one price is selected at once; one with a null or empty
                // price list goes to the warning flow only when showPriceTip is set, and is
                // otherwise ignored. Every branch returns false.
                if(courseArgu.coursePrices != null && courseArgu.coursePrices.size() != 0){
                    onCourseSelected(courseArgu);
                }else if(showPriceTip){
                    onCourseItemClick(courseArgu, index);
                }

                return false;
            }
        });

        courseController.attachTo(container);
    }

    private void onBackClick(View view){
        finish();
    }

    /**
     * Notice for users who are not admins: the left button carries on with the unpriced course,
     * and the right one only closes the dialog.
     */
    private void showPriceMissingDialog(final SCourseArgu courseArgu){
        final NotifyCheckDialog dialog = new NotifyCheckDialog(getHost());
        dialog.show();
        // Chinese uses one font-size dimension, and every other language uses
        // R.dimen.font_text_px_18.
        dialog.setTextSizeRes(AppConfig.appState.language == eLan.ch ? R.dimen.text_button_normal_font : R.dimen.font_text_px_18);
        dialog.setTitleText(i.c(R.string.title_t_shi));
        dialog.setMessage(i.c(R.string.message_the_course_not_have_priord_please_call_admin));
        // The check box starts unchecked; ticking it stores the opt-out at once, before either
        // button is pressed.
        dialog.setCheckBox(false, SelectCourseActivity::onPriceMissingNeverNotifyChanged);
        dialog.setLeftButton(i.c(R.string.button_continue_arranging), view->onPriceMissingContinue(dialog,courseArgu,view));
        dialog.setRightButton(i.c(R.string.button_zdl), view->dismissDialog(dialog,view));
    }

    private static void onPriceMissingNeverNotifyChanged(CompoundButton compoundButton, boolean isChecked){
        // Both dialogs write the same "courseNeverNotify" key, so opting out in either one
        // silences both.
        AppConfig.appState.saveByKey("courseNeverNotify", isChecked);
    }

    private void onPriceMissingContinue(NotifyCheckDialog dialog, SCourseArgu courseArgu, View view){
        dialog.dismiss();
        processCourse(courseArgu);
    }

    private static void dismissDialog(NotifyCheckDialog dialog, View view){
        dialog.dismiss();
    }

    /**
     * Admin variant: the right button opens the controller's price editor for the item at position
     * and does not continue the selection.
     */
    private void showSetPriceDialog(final SCourseArgu courseArgu, int position){
        final NotifyCheckDialog dialog = new NotifyCheckDialog(getHost());
        dialog.show();
        dialog.setTextSizeRes(AppConfig.appState.language == eLan.ch ? R.dimen.text_button_normal_font : R.dimen.font_text_px_18);
        dialog.setTitleText(i.c(R.string.title_t_shi));
        dialog.setMessage(i.c(R.string.message_the_course_not_have_priord_please_set));
        dialog.setCheckBox(false, SelectCourseActivity::onSetPriceNeverNotifyChanged);
        dialog.setLeftButton(i.c(R.string.button_continue_arranging), view->onSetPriceContinue(dialog,courseArgu,view));
        dialog.setRightButton(i.c(R.string.button_qsz), view->onSetPriceConfirm(courseArgu,position,dialog,view));
    }

    private static void onSetPriceNeverNotifyChanged(CompoundButton compoundButton, boolean isChecked){
        AppConfig.appState.saveByKey("courseNeverNotify", isChecked);
    }

    private void onSetPriceContinue(NotifyCheckDialog dialog, SCourseArgu courseArgu, View view){
        dialog.dismiss();
        processCourse(courseArgu);
    }

    private void onSetPriceConfirm(SCourseArgu courseArgu, int position, NotifyCheckDialog dialog, View view){
        courseController.editPrice(courseArgu, position);
        dialog.dismiss();
    }

    // Warns about a course without prices unless the user chose not to be notified again
    private void onCourseItemClick(SCourseArgu courseArgu, int position){
        // Once the opt-out is stored, the course is processed with no dialog, whatever its prices.
        final boolean isStop = AppConfig.appState.getBooleanValueByKey("courseNeverNotify");
        if (isStop) {
            processCourse(courseArgu);
            return;
        }

        // Re-checks prices because this method also lets priced courses straight through to
        // processCourse.
        if(courseArgu.coursePrices == null || courseArgu.coursePrices.size() == 0){
            // Admins are offered to set a price; other users only get the notice.
            if(AppConfig.appSession.isAdmin()){
                showSetPriceDialog(courseArgu, position);
            }else{
                showPriceMissingDialog(courseArgu);
            }
        }else{
            processCourse(courseArgu);
        }
    }

    public void onCourseSelected(SCourseArgu courseArgu) {
        // A course without a group always goes back to the caller as JSON under "Course" with
        // result code 0, even a series course. A series course with a group first gets the
        // lecture-type dialog. Any other course with a group goes to processCourse.
        if(courseArgu.openType == eCourseOpenType.seriesCourses || groupInfo == null){
            if(groupInfo == null){
                Intent intent = new Intent();
                intent.putExtra("Course", JsonUtils.toJson(courseArgu));
                setResult(0, intent);
                finish();
            }else {
                showCourseTypeDialog(courseArgu);
            }
        }else {
            processCourse(courseArgu);
        }
    }

    private void showCourseTypeDialog(final SCourseArgu argu){
        // The dialog is given the parsed student count of the group.
        final  LectureTypeDialog dialog = new LectureTypeDialog(this,studentCount);
        dialog.show();

        dialog.setLeftButton(i.c(R.string.button_q_xiao), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setRightButton(i.c(R.string.button_q_ding), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eLectureType type = dialog.getSelectedType();
                // With no type picked, a toast is shown and the dialog stays open.
                if (type == null){
                    ToastUtils.show(SelectCourseActivity.this, i.c(R.string.dialog_title_course_type_tip),0);
                }else{
                    // The chosen type is written onto the course before the request, because
                    // requestLectureDates reads argu.lectureType.
                    argu.lectureType = type;
                    requestLectureDates(argu);
                    dialog.dismiss();
                }
            }
        });
    }

    private void processCourse(SCourseArgu courseArgu){
        if(courseArgu.openType == eCourseOpenType.seriesCourses){
            showCourseTypeDialog(courseArgu);
        }else {
            requestLectureDates(courseArgu);
        }
    }

    /**
     * Reads groupInfo.id. onCourseSelected sends a course here only when a group is set.
     */
    private void requestLectureDates(SCourseArgu argu){
        // Public courses and live lectures are both scheduled through the group-list launcher; the
        // flags are captured before the asynchronous call.
        boolean isPublic = argu.lectureType == eLectureType.public_course
                || argu.lectureType == eLectureType.live;
        boolean isSeries = argu.openType == eCourseOpenType.seriesCourses;
        // Paired with hideLoading in onLectureDatesLoaded, which runs when the request completes.
        showLoading();
        CourseService.lectureApi.getUserLecturesDate(groupInfo.id, argu.lectureType,
                (response, error) -> onLectureDatesLoaded(isPublic, argu, isSeries, response, error));
    }

    private void onLectureDatesLoaded(boolean isPublic, SCourseArgu argu, boolean isSeries, UserLecturesDateResponse response, Exception error){
        // The response is handled in the loading dialog's dismiss listener, so checking and
        // navigation happen only after the dialog is gone.
        hideLoading(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // When the check fails, nothing is launched and this activity stays open so the
                // user can choose again.
                if (ResponseChecker2.check(SelectCourseActivity.this, response, error, i.c(R.string.description_p_ke), false, true)) {
                    if (isPublic) {
                        // The group-list launcher needs a list, so the single group is wrapped in
                        // a one-item list.
                        List<SGroupInfo> groupList = new ArrayList<>();
                        groupList.add(groupInfo);
                        ScheduleToCourseActivity.startWithGroups(SelectCourseActivity.this, groupList, argu.id, argu.title, argu.number, false, argu.lectureType, isSeries);
                    }else{
                        // Non-public lectures pass the group's id, title and student count one by
                        // one.
                        ScheduleToCourseActivity.startWithGroup(SelectCourseActivity.this, groupInfo.id, argu.id, groupInfo.title,
                                studentCount, argu.title, argu.number, false, argu.lectureType, isSeries);
                    }
                    // Closes the picker only after the scheduling screen has been launched.
                    finish();
                }
            }
        });
    }


}
