/*
 * Tests the manage screen of class g1 and the paths that lead out of it. Each test stubs the
 * replies it needs, then opens the screen either from the class page's manage button or directly
 * through openManage, which makes the session user the class creator. The tests cover the header
 * and member list, deleting after confirmation, showing the class code, and removing or moving a
 * member through the member menu and its result dialog. They also cover renaming, whose result
 * goes back to the class page through a Parcel copy. findText finds a view by its exact text and
 * is also used by other tests in the package.
 */
package com.quanevan.tyty.qpinst.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.eGroupRole;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.RenameDialog;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.dialog.ActionUserFailListDialog;
import com.quanevan.tyty.inst.ui.group.ClassInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import local.backend.BackendStub;
import solid.ren.skinlibrary.b.i;

/** Class main page → manage the class: its header and the member list fetched from the server. */
@RunWith(RobolectricTestRunner.class)
public class GroupManageActivityPortTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsTheClassAndItsMembers() throws Exception {
        backend.answer("GET", "/group/g1/Users", "{\"code\":200,\"users\":[{\"userId\":\"u7\",\"nickname\":\"Han Mei\"}]}");
        SGroupInfo group = new SGroupInfo();
        group.id = "g1";
        group.title = "Class Two";
        group.userCount = "1";
        group.creator = new SUser();
        group.creator.nickname = "Teacher Wang";
        Intent start = new Intent().putExtra(GroupMainActivityQP.EXTRA_GROUP_INFO, group);
        GroupMainActivityQP main = Robolectric.buildActivity(GroupMainActivityQP.class, start).setup().get();

        findText(main.getWindow().getDecorView(), i.c(R.string.title_common_use_func_classesManage)).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(GroupManageActivityPort.class.getName(), opened.getComponent().getClassName());

        GroupManageActivityPort screen = Robolectric.buildActivity(GroupManageActivityPort.class, opened).setup().get();
        View root = screen.getWindow().getDecorView();
        // The header name is asserted at once, without waiting, because it comes from the group in
        // the intent.
        assertEquals("Class Two", ((TextView) screen.findViewById(R.id.group_name)).getText().toString());
        // The member row appears only after the stubbed reply is handled, so the loop idles and
        // sleeps 10 ms until "Han Mei" is found or 10 seconds pass.
        long end = System.currentTimeMillis() + 10000;
        while (findText(root, "Han Mei") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("member not shown", findText(root, "Han Mei") != null);
        // Checks only that a queryType parameter is present, whatever its value.
        assertTrue(backend.last("GET", "/group/g1/Users").query.contains("queryType="));
    }

    /**
     * Session user id a1 equals creatorId a1, so the screen is opened as the class creator;
     * classRegCode K7Q2 is what showsTheClassCode looks for.
     */
    private GroupManageActivityPort openManage() {
        com.quanevan.tyty.common.app.AppConfig.AppSession.user.userId = "a1";
        SGroupInfo group = new SGroupInfo();
        group.id = "g1";
        group.title = "Class Two";
        group.classRegCode = "K7Q2";
        group.creatorId = "a1";
        group.creator = new SUser();
        return Robolectric.buildActivity(GroupManageActivityPort.class, GroupManageActivityPort.createIntent(
                Robolectric.buildActivity(android.app.Activity.class).get(), group)).setup().get();
    }

    @Test
    public void deletesTheClassAfterConfirmation() throws Exception {
        backend.answer("DELETE", "/group/g1", "{\"code\":200}");
        backend.answer("GET", "/group/g1/Users", "{\"code\":200,\"users\":[]}");
        GroupManageActivityPort screen = openManage();
        screen.findViewById(R.id.group_delete).performClick();
        // Taking the latest dialog right after the click gives the confirmation, and the null
        // check proves that the first click alone sends no DELETE.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(backend.last("DELETE", "/group/g1") == null);
        findText(confirm.getWindow().getDecorView(), i.c(R.string.button_q_ding)).performClick();
        // Confirming sends the DELETE; the screen must then finish with RESULT_DELETED, which is
        // checked once it is finishing.
        local.test.MainLooper.waitFor(screen::isFinishing);
        assertTrue(backend.last("DELETE", "/group/g1") != null);
        assertEquals(com.quanevan.tyty.inst.ui.group.ClassInfoHelper.RESULT_DELETED, shadowOf(screen).getResultCode());
    }

    @Test
    public void showsTheClassCode() {
        backend.answer("GET", "/group/g1/Users", "{\"code\":200,\"users\":[]}");
        GroupManageActivityPort screen = openManage();
        screen.findViewById(R.id.group_class_code).performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's message must contain the class code given to openManage.
        assertTrue(String.valueOf(shadowOf(dialog).getMessage()).contains("K7Q2"));
    }

    /** Taps the member, then the action at index action of the member menu; returns the result dialog. */
    private ActionUserFailListDialog memberAction(int action, String choice) throws Exception {
        // The stubbed member list holds only the student u7, so position 0 in the list below is
        // Han Mei.
        backend.answer("GET", "/group/g1/Users", "{\"code\":200,\"users\":[{\"userId\":\"u7\",\"nickname\":\"Han Mei\"}]}");
        GroupManageActivityPort screen = openManage();
        local.test.MainLooper.waitFor(() -> findText(screen.getWindow().getDecorView(), "Han Mei") != null);
        // The row's parent is taken as the member ListView, so the click runs through its item
        // click listener.
        android.widget.ListView members = (android.widget.ListView) findText(screen.getWindow().getDecorView(), "Han Mei").getParent();
        members.performItemClick(null, 0, 0);
        android.app.AlertDialog menu = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // action picks the menu row: the tests use 0 to remove the member and 1 to move him to
        // another class.
        shadowOf(menu).clickOnItem(action);
        // A null choice means the action needs no second pick. Otherwise the test waits for a new
        // alert dialog, checks that its first item equals choice and taps it.
        if (choice != null) {
            local.test.MainLooper.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != menu);
            assertEquals(choice, shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString());
            shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        }
        // Every path ends in the result dialog, which appears only after the stubbed POST reply,
        // so the test polls for it.
        local.test.MainLooper.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof ActionUserFailListDialog);
        return (ActionUserFailListDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    @Test
    public void removesAStudentAndShowsTheResult() throws Exception {
        // With successSize 0 and one failure entry, the title must begin with the delete-result
        // text formatted with "0" and 1.
        backend.answer("POST", "/group/g1/Users/Delete", "{\"code\":200,\"successSize\":\"0\",\"studentMessageList\":[{\"nickName\":\"Han Mei\",\"failMessage\":\"owes fees\"}]}");
        ActionUserFailListDialog result = memberAction(0, null);
        assertTrue(backend.last("POST", "/group/g1/Users/Delete").body.contains("u7"));
        assertTrue(((TextView) result.findViewById(R.id.tv_course_title)).getText().toString().startsWith(String.format(i.c(R.string.description_del_user), "0", 1)));
    }

    @Test
    public void changesAStudentsClassAndEnrolsHimInTheCoursesHeLacks() throws Exception {
        // Class Three (g2) holds courses c1 and c2, and the student's period lists only c1, so Art
        // (c2) is the one course he lacks.
        backend.answer("GET", "/group/Mine/Groups", "{\"code\":200,\"groups\":[{\"id\":\"g2\",\"title\":\"Class Three\",\"courses\":[{\"id\":\"c1\"},{\"id\":\"c2\",\"title\":\"Art\"}]}]}");
        // The exchange reply lists u7 among students without bought courses, and the test then
        // expects a clickable span in the result title.
        backend.answer("POST", "/group/g1/Users/Exchange", "{\"code\":200,\"studentSuccessNumber\":\"0\",\"noBuyCourseStudentInfos\":[{\"userId\":\"u7\",\"nickname\":\"Han Mei\"}]}");
        backend.answer("GET", "/course/Student/u7/Period", "{\"code\":200,\"studentPeriod\":{\"courseList\":[{\"id\":\"c1\"}]}}");
        ActionUserFailListDialog result = memberAction(1, "Class Three");
        assertTrue(backend.last("POST", "/group/g1/Users/Exchange").query.contains("newGroupId=g2"));
        TextView title = result.findViewById(R.id.tv_course_title);
        android.text.Spanned text = (android.text.Spanned) title.getText();
        // Calls the first ClickableSpan directly to open the list of those students.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(title);
        android.app.Dialog list = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        local.test.MainLooper.waitFor(() -> findText(list.getWindow().getDecorView(), "Han Mei") != null);
        View student = findText(list.getWindow().getDecorView(), "Han Mei");
        ((android.widget.ListView) student.getParent()).performItemClick(student, 0, 0);
        // Tapping Han Mei's row must start CourseDealActivity from the dialog's host activity,
        // with kCourses holding just the missing course: one entry, Art.
        local.test.MainLooper.waitFor(() -> shadowOf(result.getHostActivity()).peekNextStartedActivity() != null);
        Intent enrol = shadowOf(result.getHostActivity()).getNextStartedActivity();
        assertEquals(com.quanevan.tyty.inst.ui.course.deal.way.CourseDealActivity.class.getName(), enrol.getComponent().getClassName());
        java.util.List<?> courses = (java.util.List<?>) enrol.getSerializableExtra("kCourses");
        assertEquals(1, courses.size());
        assertEquals("Art", ((com.quanevan.service.social.model.course.SCourseArgu) courses.get(0)).title);
    }

    @Test
    public void theClassPageShowsTheNameGivenInTheManageScreen() throws Exception {
        backend.answer("GET", "/group/g1/Users", "{\"code\":200,\"users\":[]}");
        backend.answer("PUT", "/group/g1/Name", "{\"code\":200}");
        // The role is set to group teacher for this test only and reset in finally, so it does not
        // leak into other tests.
        AppConfig.AppSession.user.role = eGroupRole.groupTeacher;
        try {
            SGroupInfo group = new SGroupInfo();
            group.id = "g1";
            group.title = "Class Two";
            group.creator = new SUser();
            GroupMainActivityQP main = Robolectric.buildActivity(GroupMainActivityQP.class, new Intent().putExtra(GroupMainActivityQP.EXTRA_GROUP_INFO, group)).setup().get();
            findText(main.getWindow().getDecorView(), i.c(R.string.title_common_use_func_classesManage)).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            // parcelled gives the screen a fresh copy of the group, so the class page cannot see
            // the new name through a shared object and must take it from the result.
            GroupManageActivityPort screen = Robolectric.buildActivity(GroupManageActivityPort.class, parcelled(opened)).setup().get();
            // editClassName is called directly and opens the RenameDialog taken below.
            screen.editClassName();
            RenameDialog rename = (RenameDialog) ShadowDialog.getLatestDialog();
            rename.getEditText().setText("Class Three");
            findText(rename.getWindow().getDecorView(), screen.getString(android.R.string.ok)).performClick();
            // Waits for RESULT_UPDATED, which follows the stubbed PUT reply.
            local.test.MainLooper.waitFor(() -> shadowOf(screen).getResultCode() == ClassInfoHelper.RESULT_UPDATED);
            // Hands the result back to the class page, again through a Parcel copy, as a device
            // would; the page must then show "Class Three".
            shadowOf(main).receiveResult(opened, shadowOf(screen).getResultCode(), parcelled(shadowOf(screen).getResultIntent()));
            assertTrue("title not updated", findText(main.getWindow().getDecorView(), "Class Three") != null);
        } finally {
            AppConfig.AppSession.user.role = null;
        }
    }

    /** A copy of the intent as a device hands it over: through a Parcel, so its extras are new objects. */
    private static Intent parcelled(Intent intent) {
        // A null intent gives null, so a missing result intent reaches receiveResult as null.
        if (intent == null) {
            return null;
        }
        // Writes the intent into a Parcel, rewinds to position 0 and reads a new Intent back;
        // recycle then hands the Parcel back to the pool.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /**
     * Searches depth first from view, checking the view itself before its children in order.
     * Returns the first TextView whose text equals text exactly, or null if none matches.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int k = 0; k < group.getChildCount(); k++) {
                View found = findText(group.getChildAt(k), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
