/*
 * Builds a form that assigns a check-in practice task (an SWorkcell) to either classes or
 * individual students over a date range, then submits it. start() packs the workcell into the
 * intent, onCreate reads it back, and initViews derives a start date of today and an end date
 * durationDays−1 days later; the two date pickers keep startDate, endDate and durationDays
 * consistent afterwards. Classes or students are picked in SelectMyClassActivity, and the result
 * returns through notify messages 144 (groups) and 143 (users), each of which clears the other
 * list. The submit button validates the form and opens PostTaskConfirmDialog, and only its confirm
 * calls publishWorkcell, which sends the assignment and closes with RESULT_OK on success.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.ToastUtils;
import com.quanevan.common.notify.NotifyListener;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.SGroupWorkcellArguV2;
import com.quanevan.service.social.model.SWorkcell;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.ColorFilterTextView;
import com.quanevan.tyty.common.customView.RoundImageView;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.common.tools.ImageLoadUtils;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.Assign.AssignDateLabels;
import com.quanevan.tyty.inst.customView.pickerView.PickerUtils;
import com.quanevan.tyty.inst.customView.pickerView.TimePickerPanel;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.inst.ui.homework.dialog.PostTaskConfirmDialog;
import com.quanevan.tyty.inst.ui.homework.dialog.SelectGroupDialog;
import com.quanevan.tyty.inst.ui.homework.dialog.UserSelectDialog;
import com.quanevan.tyty.inst.ui.select.group.SelectGroupAssignHomework;
import com.quanevan.tyty.inst.ui.select.group.SelectGroupListener;
import com.quanevan.tyty.inst.ui.select.group.SelectMyClassActivity;
import com.quanevan.tyty.inst.ui.select.user.UserList;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * 打卡练习
 */
public class CreateCardPracticeNewActivity extends ViewBaseActivity {

    private RoundImageView coverImage;

    private EditText titleEdit;
    private TextView daysNumText;
    private ColorFilterTextView startDateText;
    private ColorFilterTextView endDateText;
    private Switch lateSupportSwitch;

    private AutoLinearLayout groupTypeLayout;
    private ImageView groupTypeIcon;
    private AutoLinearLayout userTypeLayout;
    private ImageView userTypeIcon;
    /**
     * True targets classes (selectedGroups), false targets students (selectedUsers); it decides
     * which list the submit check requires and which ID list publishWorkcell sends.
     */
    private boolean groupMode = true;

    private TextView selectText;
    /**
     * The group notify, the user notify and the two type switches each null the opposite list, so
     * after any of them only the list matching the current mode can be non-null.
     */
    private List<SGroupInfo> selectedGroups;
    private List<SUser> selectedUsers;

    private EditText descEdit;
    private EditText remarkEdit;
    private ColorFiltButton submitButton;

    private String startDate;
    private String endDate;
    private Date pickedStartDate;
    private Date pickedEndDate;

    /**
     * Group ID that came with the last student selection (UserList.getGroupId); it is sent with
     * the user IDs and is cleared when the student dialog is emptied.
     */
    private String groupId;
    /**
     * Task length in days, counting both start and end day, so endDate = startDate + durationDays
     * − 1; it starts at workcell.duration and only the end-date picker can shorten it.
     */
    private int durationDays;
    private boolean customTask;//是否是自定义的任务。

    private SWorkcell workcell;

    /**
     * Both dialogs are built on first use and then reused, with their lists refreshed before each
     * show.
     */
    private UserSelectDialog userSelectDialog;
    private SelectGroupDialog groupSelectDialog;

    /**
     * Without a kGroupMode extra onCreate defaults to class mode; the callback receives RESULT_OK
     * only after a successful publish.
     */
    public static void start(BaseActivity activity, SWorkcell workcell, boolean customTask, ActivityResults.ResultCallback callback) {
        Intent intent = new Intent(activity, CreateCardPracticeNewActivity.class);
        HashUtil.putObject(intent, workcell);
        intent.putExtra("kIsCustomTask", customTask);
        activity.startForResult(intent, callback);
    }

    /**
     * As above, the form opening on classes (groupMode) or on students.
     */
    public static void start(BaseActivity activity, SWorkcell workcell, boolean customTask, boolean groupMode, ActivityResults.ResultCallback callback) {
        Intent intent = new Intent(activity, CreateCardPracticeNewActivity.class);
        HashUtil.putObject(intent, workcell);
        intent.putExtra("kIsCustomTask", customTask);
        // When false, onCreate clicks the student layout on the user's behalf, switching the form
        // to student mode.
        intent.putExtra("kGroupMode", groupMode);
        activity.startForResult(intent, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_publish_tasks_new);

        // Absent, the flag is false, which keeps the end date locked.
        customTask = getIntent().getBooleanExtra("kIsCustomTask", false);
        // initViews reads workcell.duration, so the intent must carry a workcell for this screen.
        workcell = HashUtil.getObject(getIntent(), SWorkcell.class);

        HeaderAction headerAction = new HeaderAction("设置打卡任务介绍");
        setHeader(headerAction);
        // The header button must exist before initViews, because setListeners attaches the submit
        // handler to it.
        submitButton = headerAction.addButton(R.string.button_f_bu);

        initViews();
        // performClick runs the listener installed by setListeners, so this has to come after
        // initViews.
        if (!getIntent().getBooleanExtra("kGroupMode", true)) {
            userTypeLayout.performClick();
        }

        // Message 144 carries the chosen List<SGroupInfo>; the student list is dropped, the label
        // re-rendered, and an open group dialog is refreshed with the new list.
        registerNotify(144, new NotifyListener() {
            @Override
            public void onNotifyMessage(int what, Object data) {
                selectedUsers = null;
                showSelectedGroups((List<SGroupInfo>) data);

                if (groupSelectDialog != null && groupSelectDialog.isShowing()) {
                    groupSelectDialog.setGroups(selectedGroups);
                }
            }
        });

        // Message 143 carries a UserList; selectedGroups is cleared even when the data is null,
        // while groupId and the label only change for non-null data.
        registerNotify(143, new NotifyListener() {
            @Override
            public void onNotifyMessage(int what, Object data) {
                selectedGroups = null;

                UserList userList = (UserList) data;
                if (null != userList) {
                    groupId = userList.getGroupId();
                    showSelectedUsers(userList.users);

                    if (userSelectDialog != null && userSelectDialog.isShowing()) {
                        userSelectDialog.setUsers(userList.users);
                    }
                }
            }
        });
    }

    /**
     * Stores the list and writes the label from the first nickname, cut to 19 characters plus ".."
     * when longer; for several users the count is appended, e.g. three users with a 25-character
     * first name give the first 19 characters, "..", then the formatted count 3. A null or empty
     * list resets the label instead. Each nickname read here must be non-null, since length() is
     * called on it.
     */
    private void showSelectedUsers(List<SUser> users) {
        selectedUsers = users;

        if (selectedUsers != null && selectedUsers.size() > 0) {
            String nickname = users.get(0).nickname;
            if (nickname.length() > 19) {
                nickname = nickname.substring(0, 19) + "..";
            }

            if (users.size() == 1) {
                selectText.setText(nickname);
            } else {
                String s = String.format("%s %s", nickname, i.c(R.string.description_deng));
                s += "(" + String.format(i.c(R.string.description_pricing_standard_count), users.size()) + ")";
                selectText.setText(s);
            }
        } else {
            i.a(selectText, R.string.button_xzxy);
        }
    }

    /**
     * Same rendering as showSelectedUsers but for classes: first title cut to 19 characters plus
     * "..", group count appended when more than one, and a reset label for null or empty.
     */
    private void showSelectedGroups(List<SGroupInfo> groups) {
        selectedGroups = groups;

        if (selectedGroups != null && selectedGroups.size() > 0) {
            String groupTitle = selectedGroups.get(0).title;
            if (groupTitle.length() > 19) {
                groupTitle = groupTitle.substring(0, 19) + "..";
            }

            if (selectedGroups.size() == 1) {
                selectText.setText(groupTitle);
            } else {
                String s = String.format("%s %s", groupTitle, i.c(R.string.description_deng));
                s += "(" + String.format(i.c(R.string.title_department_group_count), selectedGroups.size()) + ")";
                selectText.setText(s);
            }
        } else {
            i.a(selectText, R.string.button_xzbj);
        }
    }

    /**
     * Binds the views, then computes the default dates, locks or unlocks the end date, installs
     * listeners and finally fills the form; showWorkcellInfo needs the dates computed here.
     */
    private void initViews() {
        coverImage = (RoundImageView) findView(R.id.iv_cover);

        titleEdit = findView(R.id.card_title_edit);
        daysNumText = findView(R.id.card_days_num_edit);
        startDateText = findView(R.id.tv_start_btn_text);
        endDateText = findView(R.id.tv_end_text);
        lateSupportSwitch = findView(R.id.switch_enable_state);

        groupTypeLayout = findView(R.id.rb_group_class);
        groupTypeIcon = findView(R.id.iv_class);
        userTypeLayout = findView(R.id.rb_group_stu);
        userTypeIcon = findView(R.id.iv_stu);
        selectText = findView(R.id.tv_select);

        descEdit = findView(R.id.card_explain_edit);
        remarkEdit = findView(R.id.note_info_et);

        startDate = DateUtils.instance.getToday();
        durationDays = workcell.duration;
        // For example, duration 5 starting today gives an end date four days from today; duration
        // 1 makes the end equal the start.
        endDate = DateUtils.instance.addDays(startDate, durationDays - 1);

        // Only custom tasks let the user pick an end date; otherwise the end date moves only when
        // the start date is changed.
        i.b((View) endDateText, customTask ? R.drawable.edit_box_bg2 : R.drawable.edit_box_disable_bg);
        endDateText.setEnabled(customTask);

        setListeners();

        showWorkcellInfo();
    }

    private void setListeners() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order title, then selection for the current mode; the first
                // failure shows a toast and stops, so the confirm dialog only opens on a complete
                // form.
                if (TextUtils.isEmpty(titleEdit.getText().toString())) {
                    ToastUtils.showToast(getActivity(), R.string.message_tst_input_name);
                    return;
                }

                if (groupMode && (selectedGroups == null || selectedGroups.size() == 0)) {
                    ToastUtils.showToast(getActivity(), R.string.message_tst_pls_select_class);
                    return;
                }
                if (!groupMode && (selectedUsers == null || selectedUsers.size() == 0)) {
                    ToastUtils.showToast(getActivity(), R.string.description_select_stus);
                    return;
                }

                // The dialog gets the current values; nothing is sent until the user confirms,
                // which calls publishWorkcell.
                PostTaskConfirmDialog confirmDialog = new PostTaskConfirmDialog(getActivity(), titleEdit.getText().toString(), workcell, startDate, endDate, selectedGroups, selectedUsers, lateSupportSwitch.isChecked(), groupMode);
                confirmDialog.setListener(new PostTaskConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        publishWorkcell();
                    }
                });

                confirmDialog.show();
            }
        });

        startDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickStartDate();
            }
        });

        endDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickEndDate();
            }
        });

        selectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果somethingSelected 则展示出来给用户确认。否则直接去选择班级或者学生，选完直接展示在界面上。
                if (selectedGroups != null && selectedGroups.size() > 0 || selectedUsers != null && selectedUsers.size() > 0) {
                    if (groupMode) {
                        showGroupSelectDialog();

                    } else {
                        showUserSelectDialog();
                    }
                } else {
                    // Nothing chosen yet: open the picker directly with mode code 0 for classes or
                    // 1 for students and an empty preselection list; the choice comes back through
                    // notify 144 or 143 rather than through this call.
                    UserList userList = new UserList(selectedUsers);
                    iActivityListenerCreator<SelectGroupListener> creator = SelectGroupAssignHomework.createListenerCreator(groupMode ? 0 : 1, userList);
                    List<String> selectedList = new ArrayList<String>();
                    SelectMyClassActivity.start(getActivity(), AppConfig.getInstance(), groupMode, creator, selectedList);
                }
            }
        });

        groupTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering class mode drops any student choice, swaps the two mode icons and
                // resets the label.
                groupMode = true;

                selectedUsers = null;

                i.a(groupTypeIcon, R.drawable.ls_alone_select_p);
                i.a(userTypeIcon, R.drawable.ls_alone_select_n);
                i.a(selectText, R.string.button_xzbj);
            }
        });

        userTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering student mode drops any class choice and resets the label and icons the
                // other way round.
                groupMode = false;

                selectedGroups = null;

                i.a(selectText, R.string.title_xzxy);
                i.a(groupTypeIcon, R.drawable.ls_alone_select_n);
                i.a(userTypeIcon, R.drawable.ls_alone_select_p);
            }
        });

    }

    /**
     * Shows the chosen classes for review. Its confirm reopens the class picker (mode 0), whose
     * result arrives via notify 144 and also refreshes this dialog if it is still showing.
     * Removing a class re-renders the label from selectedGroups, and when the dialog's list
     * becomes empty the selection is nulled and the dialog closed, so submit fails until classes
     * are chosen again.
     */
    private void showGroupSelectDialog() {
        if (groupSelectDialog == null) {
            groupSelectDialog = new SelectGroupDialog(getActivity(), selectedGroups);
            groupSelectDialog.setListener(new SelectGroupDialog.GroupListener() {
                @Override
                public void onConfirm() {
                    iActivityListenerCreator<SelectGroupListener> creator = SelectGroupAssignHomework.createListenerCreator(0, null);
                    List<String> selectedList = new ArrayList<String>();
                    SelectMyClassActivity.start(getActivity(), AppConfig.getInstance(), true, creator, selectedList);
                }

                @Override
                public void onGroupRemove(SGroupInfo groupInfo) {
                    //更新列表并更新主界面展示
                    groupSelectDialog.removeGroup(groupInfo);
                    showSelectedGroups(selectedGroups);

                    if (groupSelectDialog.getGroups().isEmpty()) {
                        selectedGroups = null;
                        groupSelectDialog.closeDialog();
                    }
                }
            });

        } else {
            // A reused dialog is given the current selection, which may have changed through
            // notify 144 since it was last shown.
            groupSelectDialog.setGroups(selectedGroups);
        }

        groupSelectDialog.show();
    }

    /**
     * Student counterpart of showGroupSelectDialog: its associate action reopens the picker in
     * mode 1 with the current students, and removing the last student clears both the list and
     * groupId before closing.
     */
    private void showUserSelectDialog() {
        if (userSelectDialog == null) {
            userSelectDialog = new UserSelectDialog(getActivity(), selectedUsers);
            userSelectDialog.setOnUserSelectListener(new UserSelectDialog.UserSelectListener() {
                @Override
                public void onAssociateClick() {
                    UserList list = new UserList(selectedUsers);
                    iActivityListenerCreator<SelectGroupListener> creator = SelectGroupAssignHomework.createListenerCreator(1, list);
                    List<String> selectedList = new ArrayList<String>();
                    SelectMyClassActivity.start(getActivity(), AppConfig.getInstance(), false, creator, selectedList);
                }

                @Override
                public void onRemoveClick(SUser sUser) {
                    userSelectDialog.removeUser(sUser);
                    showSelectedUsers(selectedUsers);

                    if (userSelectDialog.getUsers().isEmpty()) {
                        selectedUsers = null;
                        groupId = null;
                        userSelectDialog.closeDialog();
                    }
                }
            });
        } else {
            userSelectDialog.setUsers(selectedUsers);
        }

        userSelectDialog.show();
    }

    /**
     * Fills the form from the workcell: cover image with a default drawable, title, day count,
     * both dates as yyyy/MM/dd plus their labels, description and remark.
     */
    private void showWorkcellInfo() {
        if (workcell != null) {
            ImageLoadUtils.loadImage(workcell.snapshotUrl, R.drawable.ls_check_in_activity_cover, coverImage, getActivity());

            titleEdit.setText(workcell.title);
            daysNumText.setText(String.valueOf(durationDays));
            startDateText.setText(DateUtils.instance.formatDate(startDate, "yyyy/MM/dd") + i.c(AssignDateLabels.startLabel));
            endDateText.setText(DateUtils.instance.formatDate(endDate, "yyyy/MM/dd") + i.c(AssignDateLabels.endLabel));
            descEdit.setText(workcell.desc);
            remarkEdit.setText(workcell.remark);
        }
    }

    /**
     * Opens a picker seeded with the current start date, falling back to now if it cannot be
     * parsed. The range runs from 1900-01-01 to 2099-12-31, with months zero-based as in Calendar.
     * A date before today is rejected with a toast.
     */
    private void pickStartDate() {
        Calendar selectedDate = Calendar.getInstance();
        try {
            selectedDate = DateUtils.instance.toCalendar(startDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        PickerUtils.showDatePicker(getActivity(), "", 1900, 0, 1, 2099, 11, 31,
                selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH), new TimePickerPanel.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        if (DateUtils.instance.isBeforeToday(DateUtils.instance.dateToString(date))) {
                            ToastUtils.makeText(getActivity(), i.c(R.string.message_tst_start_must_greater_than_today_again), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        pickedStartDate = date;
                        startDate = DateUtils.instance.dateToString(date);
                        startDateText.setText(DateUtils.instance.formatDate(startDate, "yyyy/MM/dd") + i.c(AssignDateLabels.startLabel));
                        // The end date follows the start so the length stays durationDays; e.g.
                        // with durationDays 3, picking the 10th moves the end to the 12th.
                        endDate = DateUtils.instance.addDays(startDate, durationDays - 1);
                        endDateText.setText(DateUtils.instance.formatDate(endDate, "yyyy/MM/dd") + i.c(AssignDateLabels.endLabel));
                        pickedEndDate = DateUtils.instance.parseDate(endDate);
                    }
                }
        );
    }

    /**
     * Opens a picker seeded with the current end date (or now), and accepts a new end only if it
     * is not before the start and the span fits within the workcell's original duration.
     */
    private void pickEndDate() {
        Calendar selectedDate = Calendar.getInstance();
        try {
            selectedDate = DateUtils.instance.toCalendar(endDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        PickerUtils.showDatePicker(getActivity(), "", 1900, 0, 1, 2099, 11, 31,
                selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH), new TimePickerPanel.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //要求结束日期大于开始日期
                        String endDateString = DateUtils.instance.dateToString(date);
                        if (DateUtils.instance.isBefore(endDateString, startDate)) {
                            ToastUtils.showMessage(getActivity(), i.c(R.string.message_tst_dealine_must_later_start_time));
                            return;
                        }

                        //任务的时间区间大于原有的任务。
                        int diffDayCount = DateUtils.instance.daysBetween(startDate, endDateString);
                        // With workcell.duration 7 and a start on the 1st, picking the 8th gives
                        // diff 7 > 6 and is rejected, while picking the 5th gives diff 4 and is
                        // accepted.
                        if (diffDayCount > workcell.duration - 1) {
                            ToastUtils.showMessage(getActivity(), i.c(R.string.message_tst_must_less_task_total_day));
                            return;
                        }

                        //开始日期是选定的开始日期，所以差值应该+1.
                        durationDays = diffDayCount + 1;
                        endDate = endDateString;
                        daysNumText.setText(String.valueOf(durationDays));
                        endDateText.setText(endDate);
                        pickedEndDate = DateUtils.instance.parseDate(endDate);
                    }
                }
        );
    }

    /**
     * Sends the form as an SGroupWorkcellArguV2 using the current field values, so the dates are
     * whatever the pickers last set. Class mode sends the chosen group IDs; student mode sends
     * user IDs together with groupId.
     */
    private void publishWorkcell() {
        showLoading();

        SGroupWorkcellArguV2 arg = new SGroupWorkcellArguV2();
        arg.workcellId = workcell.workcellId;
        arg.title = titleEdit.getText().toString();
        arg.startDate = startDate;
        arg.endDate = endDate;
        arg.desc = descEdit.getText().toString();
        arg.remark = remarkEdit.getText().toString();

        if (groupMode) {
            List<String> groupIds = new ArrayList<>();
            // The null guards mean an empty ID list is sent rather than a crash, although the
            // submit checks normally prevent reaching here without a selection.
            if (selectedGroups != null) {
                for (SGroupInfo groupInfo : selectedGroups) {
                    groupIds.add(groupInfo.id);
                }
            }

            arg.setMultGroupTypeData(groupIds);
        } else {
            List<String> userIds = new ArrayList<>();
            if (selectedUsers != null) {
                for (SUser user : selectedUsers) {
                    userIds.add(user.userId);
                }
            }

            arg.setUsersTypeDataFromGroup(userIds, groupId);
        }

        arg.hasSupportLateTask = lateSupportSwitch.isChecked();

        CourseService.social.assignWorkcell(arg, new ResponseCallback<BaseResponse>() {
            @Override
            public void onFinish(BaseResponse response, Exception e) {
                hideLoading();
                // Loading is hidden on every response. Only a passing check toasts success, posts
                // message 33, sets RESULT_OK and finishes; on failure the activity stays open so
                // the user can resubmit.
                if (ResponseChecker2.check(getActivity(), response, e, i.c(R.string.message_tst_bzzy), false)) {
                    ToastUtils.makeText(getActivity(), i.c(R.string.message_tst_published_successfully), Toast.LENGTH_SHORT).show();
                    AppConfig.DisplayConfig.messageCenter.post(33, null);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }
}
