/*
 * Collects a scheduling request in its intent and sends it when the user confirms. The three
 * static entry points build a display text of who the lessons are for, plus lists of group or user
 * ids, pass them through intent() and launch with or without a result callback. onCreate reads the
 * extras back to show a summary, a date field, a start-time spinner and, for live lectures,
 * buttons that open SelectRoomLayoutActivityPort to pick a layout and a colour. schedule sends the
 * ids, the lesson number, the "date time" start text and the picked room settings through
 * CourseService, then sets RESULT_OK and finishes on success.
 */
package com.quanevan.tyty.inst.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.course.eClassColorType;
import com.quanevan.service.social.model.course.eClassLayoutType;
import com.quanevan.service.social.model.course.eLectureType;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.ui.UserNameUtils;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.inst.ui.course.dialog.PickScheduleCourseTime;
import com.quanevan.tyty.qpinst.ui.course.SelectRoomLayoutActivityPort;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import solid.ren.skinlibrary.b.i;

/**
 * Schedules a course's lessons for classes or picked students: shows the course, who it is for
 * and the lesson count, asks for the first lesson's time and sends the arrangement. With
 * forResult the caller gets RESULT_OK once it is saved.
 */
public class ScheduleToCourseActivity extends ViewBaseActivity {

    /**
     * Holds the typed date as yyyy-MM-dd; schedule joins it with the spinner's item.
     */
    private EditText startEdit;
    private Spinner timeSpinner;
    /**
     * Both stay null until picked; for non-live lectures the buttons are hidden, so null is sent.
     */
    private eClassLayoutType layoutType;
    private eClassColorType colorType;

    /** For picked students; className is the class they were picked from. */
    public static void start(ActivityResults activity, String courseId, String className, String courseTitle, String number, boolean forResult,
                             boolean isPublic, List<SUser> users, ActivityResults.ResultCallback listener, eLectureType lectureType,
                             boolean isSmartClassroom) {
        // userIds is an ArrayList so that intent() can put it as a Serializable.
        List<String> userIds = new ArrayList<>();
        // The target text starts with "className: " when a class is given.
        StringBuilder names = new StringBuilder(className != null ? className + ": " : "");
        for (SUser user : users != null ? users : new ArrayList<SUser>()) {
            userIds.add(user.userId);
            // The ", " separator is skipped right after the class prefix: class "A" with users X
            // and Y gives "A: X, Y", and without a class it gives "X, Y".
            names.append(names.length() > 0 && !names.toString().endsWith(": ") ? ", " : "").append(UserNameUtils.getDisplayName(user));
        }
        Intent intent = intent(activity.getContext(), courseId, courseTitle, number, lectureType, isSmartClassroom, names.toString(),
                new ArrayList<String>(), userIds);
        // Only this entry point sets kPublic; the other two leave it unset.
        intent.putExtra("kPublic", isPublic);
        launch(activity, intent, forResult, listener);
    }

    /** For several classes at once (public and live lessons). */
    public static void startWithGroups(ActivityResults activity, List<SGroupInfo> groups, String courseId, String title, String number,
                                       boolean forResult, eLectureType lectureType, boolean isSeries) {
        ArrayList<String> groupIds = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        // groups must not be null; classes "A" and "B" give the target "A, B".
        for (SGroupInfo group : groups) {
            groupIds.add(group.id);
            names.append(names.length() > 0 ? ", " : "").append(group.title);
        }
        Intent intent = intent(activity.getContext(), courseId, title, number, lectureType, false, names.toString(), groupIds, new ArrayList<String>());
        intent.putExtra("kSeries", isSeries);
        launch(activity, intent, forResult, null);
    }

    /** For one class of studentCount students. */
    public static void startWithGroup(ActivityResults activity, String groupId, String courseId, String groupTitle, int studentCount, String title,
                                      String number, boolean forResult, eLectureType lectureType, boolean isSeries) {
        ArrayList<String> groupIds = new ArrayList<>();
        groupIds.add(groupId);
        // Class "A" with 30 students, for example, gives the target "A (30)".
        Intent intent = intent(activity.getContext(), courseId, title, number, lectureType, false, groupTitle + " (" + studentCount + ")", groupIds,
                new ArrayList<String>());
        intent.putExtra("kSeries", isSeries);
        launch(activity, intent, forResult, null);
    }

    private static Intent intent(android.content.Context context, String courseId, String title, String number, eLectureType lectureType,
                                 boolean smartClassroom, String target, List<String> groupIds, List<String> userIds) {
        Intent intent = new Intent(context, ScheduleToCourseActivity.class);
        intent.putExtra("kCourseId", courseId);
        intent.putExtra("kTitle", title);
        intent.putExtra("kNumber", number);
        intent.putExtra("kLectureType", lectureType);
        intent.putExtra("kSmartClassroom", smartClassroom);
        intent.putExtra("kTarget", target);
        // The casts hold because every caller passes ArrayLists; schedule reads both lists back
        // with unchecked casts.
        intent.putExtra("kGroupIds", (Serializable) groupIds);
        intent.putExtra("kUserIds", (Serializable) userIds);
        return intent;
    }

    private static void launch(ActivityResults activity, Intent intent, boolean forResult, ActivityResults.ResultCallback listener) {
        if (forResult) {
            // A null listener is replaced by a no-op, so startForResult always gets a callback.
            activity.startForResult(intent, listener != null ? listener : (code, data) -> { });
        } else {
            // Without forResult the activity is started plainly and its result is dropped.
            activity.getContext().startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(new HeaderAction(i.c(R.string.title_course_scheduling)));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView info = new TextView(this);
        // The summary has three lines: the title, the target text, and the lesson number put into
        // a format string.
        info.setText(getIntent().getStringExtra("kTitle") + "\n" + getIntent().getStringExtra("kTarget") + "\n"
                + String.format(i.c(R.string.courses_schedule_number), getIntent().getStringExtra("kNumber")));
        startEdit = new EditText(this);
        // The date field starts at tomorrow's date in the device calendar.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 9);
        tomorrow.set(Calendar.MINUTE, 0);
        startEdit.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow.getTime()));
        List<PickScheduleCourseTime> times = new ArrayList<>();
        // Builds one entry every 30 minutes from 0 to maxMinutes inclusive; the spinner shows each
        // entry's text.
        for (int minutes = 0; minutes <= PickScheduleCourseTime.maxMinutes; minutes += 30) {
            times.add(PickScheduleCourseTime.createStartTime(minutes));
        }
        timeSpinner = new Spinner(this);
        timeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, times));
        // Index 18 is the entry built from 540 minutes (18 × 30).
        timeSpinner.setSelection(18);
        // A live lesson's classroom also gets a layout and a colour theme.
        eLectureType lectureType = (eLectureType) getIntent().getSerializableExtra("kLectureType");
        // isLive decides whether both room buttons show; while hidden, their settings stay null.
        int roomVisibility = lectureType != null && lectureType.isLive() ? View.VISIBLE : View.GONE;
        Button layoutButton = new Button(this);
        layoutButton.setText(i.c(R.string.description_select_classlayout_mode));
        layoutButton.setOnClickListener(v -> pickRoom(layoutButton, true));
        layoutButton.setVisibility(roomVisibility);
        Button colorButton = new Button(this);
        colorButton.setText(i.c(R.string.description_select_classcolor_mode));
        colorButton.setOnClickListener(v -> pickRoom(colorButton, false));
        colorButton.setVisibility(roomVisibility);
        Button confirm = new Button(this);
        confirm.setText(i.c(R.string.title_course_scheduling));
        confirm.setOnClickListener(v -> schedule(confirm));
        layout.addView(info);
        LinearLayout startRow = new LinearLayout(this);
        startRow.addView(startEdit);
        startRow.addView(timeSpinner);
        startRow.addView(layoutButton);
        startRow.addView(colorButton);
        layout.addView(startRow);
        layout.addView(confirm);
        getBodyLayout().addView(layout);
    }

    @SuppressWarnings("unchecked")
    private void schedule(Button confirm) {
        // Disabled until the reply arrives, so repeated taps can't send the arrangement twice; any
        // reply enables it again.
        confirm.setEnabled(false);
        Intent in = getIntent();
        // The start text is the trimmed date, a space and the spinner item's text.
        CourseService.courseApi.arrangeCourse(in.getStringExtra("kCourseId"), (eLectureType) in.getSerializableExtra("kLectureType"),
                (List<String>) in.getSerializableExtra("kGroupIds"), (List<String>) in.getSerializableExtra("kUserIds"),
                in.getStringExtra("kNumber"), startEdit.getText().toString().trim() + " " + timeSpinner.getSelectedItem(),
                in.getBooleanExtra("kSmartClassroom", false), layoutType, colorType,
                (BaseResponse r, Exception e) -> {
                    confirm.setEnabled(true);
                    if (ResponseChecker2.check(this, r, e, i.c(R.string.title_course_scheduling), true, true)) {
                        // With forResult, the launcher's callback gets RESULT_OK from here; a
                        // failed request keeps the page open.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /** The classroom layout (or, without one, the colour theme) picked on its own page. */
    private void pickRoom(Button button, boolean pickLayout) {
        Intent intent = new Intent(this, SelectRoomLayoutActivityPort.class);
        if (pickLayout) {
            // The layout picker always gets a non-null layout value, defaulting to top, while the
            // colour picker gets only the colour key, which may be null.
            intent.putExtra(SelectRoomLayoutActivityPort.classLayoutTypeKey, layoutType != null ? layoutType : eClassLayoutType.top);
        } else {
            intent.putExtra(SelectRoomLayoutActivityPort.colorTypeKey, colorType);
        }
        startForResult(intent, (code, data) -> {
            // A cancel or a missing result leaves both the current value and the button text
            // unchanged.
            if (code == RESULT_OK && data != null) {
                if (pickLayout) {
                    layoutType = (eClassLayoutType) data.getSerializableExtra(SelectRoomLayoutActivityPort.classLayoutTypeKey);
                } else {
                    colorType = (eClassColorType) data.getSerializableExtra(SelectRoomLayoutActivityPort.colorTypeKey);
                }
                // The button then shows the chosen value's label, looked up by ordinal in
                // RoomLayoutView's arrays.
                button.setText(i.c(pickLayout ? RoomLayoutView.layoutLabels[layoutType.ordinal()] : RoomLayoutView.colorLabels[colorType.ordinal()]));
            }
        });
    }
}
