/*
 * Turns a main menu action type into the screen to open and starts it. The type is first reduced
 * to its original type. Course types go to CourseActivity's tab launcher when the context is a
 * BaseActivity. Every other type is looked up in the screens table, and its relative class name is
 * prefixed with the package root and loaded by reflection. A missing entry or class ends in a
 * toast and false. Both tables are filled once in the static block and are only read afterwards.
 */
package com.quanevan.tyty.inst.activity.main;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.ToastUtils;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.CourseActivity;
import com.quanevan.tyty.inst.ui.group.rank.RankPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the screen of a main menu entry. Each action type names its landscape and portrait
 * screens by class name; the portrait one is used in portrait mode when it is given. Where the
 * build has only a phone screen for a job (message centre, classes, prizes...), it serves both
 * modes. A screen
 * that is not in this build yet is named here too, and the tap then only says it is not
 * available. Course entries open the course hub at their tab (CourseActivity.launchWithTab, by
 * the tab's tag); the other screens get the extras they read (putExtras).
 */
public class MainItemDispatcher {

    /**
     * Every table name is relative to this root; for example inst.ui.setting.SettingActivity
     * becomes com.quanevan.tyty.inst.ui.setting.SettingActivity, and the qpinst names resolve
     * under com.quanevan.tyty.qpinst.
     */
    private static final String PACKAGE_PREFIX = "com.quanevan.tyty.";
    /** Paid-book type of the public library (PublicMetrialActivity's categories and books). */
    public static final String PUBLIC_BOOK_TYPE = "Public_Book";
    /**
     * Keyed by original action type; each value is a two-element array with the landscape name at
     * index 0 and the optional portrait name at index 1.
     */
    private static final Map<eMainItemActionType, String[]> screens = new HashMap<>();
    /** Course entries and the tag of their course hub tab (null: the first tab). */
    private static final Map<eMainItemActionType, String> courseTabs = new HashMap<>();

    static {
        // A null portrait name means one screen serves both modes; several types share a screen
        // and differ only by the extras putExtras adds.
        put(eMainItemActionType.mall, "common.activity.MallActivity", null);
        put(eMainItemActionType.messageCenter, "qpinst.ui.msgcenter.MessageCenterActivityPort", null);
        put(eMainItemActionType.prize, "qpinst.ui.prize.PrizePortActivity", null);
        put(eMainItemActionType.member_prize, "qpinst.ui.prize.PrizePortActivity", null);
        put(eMainItemActionType.homework, "inst.ui.homework.AssignHomeworkActivity", "qpinst.ui.homework.AssignHomeworkPortActivity");
        put(eMainItemActionType.publishTask, "inst.ui.homework.AssignHomeworkActivity", "qpinst.ui.homework.AssignHomeworkPortActivity");
        put(eMainItemActionType.clockInActivity, "inst.ui.homework.ClockInActivitiesActivity", null);
        put(eMainItemActionType.createWork, "inst.ui.homework.MyWorkTemplateLibraryActivity", null);
        put(eMainItemActionType.task_ranking, "inst.ui.homework.MemberTodayCompletionRankActivity", null);
        put(eMainItemActionType.dataStatistics, "inst.ui.homework.AssignHomeworkActivity", "qpinst.ui.homework.AssignHomeworkPortActivity");
        put(eMainItemActionType.publishedTasks, "inst.ui.homework.AssignHomeworkActivity", "qpinst.ui.homework.AssignHomeworkPortActivity");
        put(eMainItemActionType.taskComments, "inst.ui.homework.AssignHomeworkActivity", "qpinst.ui.homework.AssignHomeworkPortActivity");
        put(eMainItemActionType.taskCompletion, "inst.ui.homework.AssignHomeworkActivity", "qpinst.ui.homework.AssignHomeworkPortActivity");
        put(eMainItemActionType.task_statistics, "inst.ui.homework.AssignHomeworkActivity", "qpinst.ui.homework.AssignHomeworkPortActivity");
        // The null tag still routes: start checks containsKey, not the value, so course opens the
        // hub with no tab chosen.
        courseTabs.put(eMainItemActionType.course, null);
        courseTabs.put(eMainItemActionType.courseManage, "arrange_course_tag");
        courseTabs.put(eMainItemActionType.arrange_course, "arrange_course_tag");
        courseTabs.put(eMainItemActionType.course_progress, "course_progress_tag");
        courseTabs.put(eMainItemActionType.lecture_remark, "lecture_remark_tag");
        courseTabs.put(eMainItemActionType.seriesCourses, "smart_class_tag");
        courseTabs.put(eMainItemActionType.member_period, "member_period_tag");
        courseTabs.put(eMainItemActionType.schedule, "time_table_tag");
        courseTabs.put(eMainItemActionType.my_course, "my_course_tag");
        put(eMainItemActionType.leave_record, "inst.ui.course.AttendanceRecordActivity", "qpinst.ui.course.AttendanceRecordPortActivity");
        put(eMainItemActionType.mySchedule, "inst.ui.course.timetable.MyTimetableActivity", "qpinst.ui.course.timetable.AllMyTimetableActivityQP");
        put(eMainItemActionType.school_schedule, "qpinst.ui.course.timetable.AllTimetablesActivityQP", null);
        put(eMainItemActionType.classes, "qpinst.ui.group.list.GroupListActivityNewPort", null);
        put(eMainItemActionType.classesManage, "qpinst.ui.group.list.GroupListActivityNewPort", null);
        put(eMainItemActionType.evaluationCenter, "inst.ui.evaluatecenter.MeasureListActivity", "qpinst.ui.evaluatecenter.MeasureListPortActivity");
        put(eMainItemActionType.reciteWord, "inst.ui.books.MyWordBookActivity", null);
        put(eMainItemActionType.publicContent, "inst.ui.books.PublicMetrialActivity", "qpinst.ui.books.PublicMetrialPortActivity");
        put(eMainItemActionType.teacherShareContent, "inst.ui.books.OthersSharesActivity", null);
        put(eMainItemActionType.educationalCentre, "inst.ui.books.BookModulesActivity", null);
        put(eMainItemActionType.actionAISparring, "inst.ui.aisparring.AiChatManageHelpActivity", null);
        put(eMainItemActionType.my_work, "inst.ui.user.UserWorksActivity", null);
        put(eMainItemActionType.member_my_work, "inst.ui.user.UserWorksActivity", null);
        put(eMainItemActionType.cloud_space, "inst.ui.manage.CloudSpaceActivity_H", null);
        put(eMainItemActionType.AddMembers, "inst.ui.manage.AddMembersActivity", null);
        put(eMainItemActionType.exam_history, "inst.ui.manage.ExerciseHistoryActivity", null);
        put(eMainItemActionType.my_collect, "qpinst.ui.mine.MineBooksPortActivity", null);
        put(eMainItemActionType.instMoment, "inst.ui.moment.InstMomentActivity", null);
        put(eMainItemActionType.studentCount, "inst.ui.manage.UserManageActivity", null);
        put(eMainItemActionType.employeeCount, "inst.ui.manage.UserManageActivity", null);
        put(eMainItemActionType.userManage, "inst.ui.manage.UserManageActivity", null);
        put(eMainItemActionType.mainSetting, "inst.ui.setting.SettingActivity", null);
        put(eMainItemActionType.systemSetting, "inst.ui.setting.SettingActivity", null);
    }

    /**
     * A second call for the same type replaces the earlier pair, since the map keeps one value per
     * key.
     */
    private static void put(eMainItemActionType type, String landscape, String portrait) {
        screens.put(type, new String[]{landscape, portrait});
    }

    /**
     * Class name of the screen for this entry in the current screen mode, or null when the entry
     * has no screen. v2_ variants use the screen of their unprefixed type.
     */
    public static String screenOf(eMainItemActionType type) {
        if (type == null) {
            return null;
        }
        // The lookup uses the original type, so a v2_ variant finds the entry registered for its
        // base type.
        String[] names = screens.get(eMainItemActionType.getOriginalType(type));
        if (names == null) {
            return null;
        }
        // Portrait mode uses index 1 only when it is set. For example, leave_record in portrait
        // gives qpinst.ui.course.AttendanceRecordPortActivity, while mall in portrait falls back
        // to common.activity.MallActivity.
        String name = AppConfig.isPortrait() && names[1] != null ? names[1] : names[0];
        return PACKAGE_PREFIX + name;
    }

    /**
     * Starts the entry's screen. Returns false (after a short notice) when the entry has no
     * screen or its screen is not in this build.
     */
    public static boolean start(Context context, eMainItemActionType type) {
        // A null type stays null; containsKey(null) on the HashMap is false, so it falls through
        // to screenOf, which returns null and leads to the toast.
        eMainItemActionType original = type == null ? null : eMainItemActionType.getOriginalType(type);
        // A course type started from a context that is not a BaseActivity skips the hub. Course
        // types have no entry in screens, so that path ends in the not-available toast.
        if (courseTabs.containsKey(original) && context instanceof BaseActivity) {
            CourseActivity.launchWithTab((BaseActivity) context, courseTabs.get(original));
            return true;
        }
        String name = screenOf(type);
        Class<?> cls = null;
        if (name != null) {
            try {
                // A class absent from this build throws ClassNotFoundException, which becomes
                // null, so the user gets the toast instead of a crash.
                cls = Class.forName(name);
            } catch (ClassNotFoundException e) {
                cls = null;
            }
        }
        if (cls == null) {
            ToastUtils.makeText(context, context.getString(R.string.main_item_not_available), Toast.LENGTH_SHORT).show();
            return false;
        }
        // Extras are chosen by the original type, so a variant receives the same tab or mode as
        // its base type.
        Intent intent = new Intent(context, cls);
        putExtras(intent, original);
        context.startActivity(intent);
        return true;
    }

    /** The extras that the entry's screen reads. */
    private static void putExtras(Intent intent, eMainItemActionType type) {
        // type is never null here, because a null type has no screen and start returns before this
        // call.
        switch (type) {
            case publishTask:
            case publishedTasks:
            case taskComments:
            case taskCompletion:
                // the homework hub's tab of the same name
                intent.putExtra("selectedTableTag", type.name());
                break;
            case task_statistics:
                // a published task's row opens its statistics
                intent.putExtra("selectedTableTag", eMainItemActionType.publishedTasks.name());
                break;
            case task_ranking:
                intent.putExtra("eFrom", RankPresenter.eFrom.eInst);
                break;
            case publicContent:
                intent.putExtra("paidbooktype", PUBLIC_BOOK_TYPE);
                break;
            // All other types start their screen with no extras.
            default:
                break;
        }
    }
}
