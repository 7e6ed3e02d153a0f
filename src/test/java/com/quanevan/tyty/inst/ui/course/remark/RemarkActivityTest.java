/*
 * Checks RemarkActivity for lecture 7. The form's submit button, edit field and media strip are
 * looked up by type with Views.first and then driven by clicks and text. Sending posts to
 * /remark/Lecture/7/Remark on the BackendStub, and the screen finishing marks the answer as
 * handled. Photo picking, the given-remarks button and recommended remarks each start an intent
 * whose result, where needed, is fed back by hand.
 */
package com.quanevan.tyty.inst.ui.course.remark;

import static local.test.Views.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import local.backend.BackendStub;
import local.test.MainLooper;
import solid.ren.skinlibrary.b.i;

/** Write a lesson remark (J4): an empty remark is refused, a written one is saved for the lesson. */
@RunWith(RobolectricTestRunner.class)
public class RemarkActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        ServiceUrls.instance.user.token = "T-1";
        // The signed-in user t1 is expected in the saved body as teacherId.
        AppConfig.AppSession.user.userId = "t1";
    }

    @After
    public void tearDown() {
        ServiceUrls.instance.user.token = null;
        backend.stop();
    }

    @Test
    public void refusesAnEmptyRemarkAndSavesAWrittenOne() throws Exception {
        // The lecture's groupId g1 must appear in the saved body alongside the teacher.
        SLecture lecture = new SLecture();
        lecture.id = 7;
        lecture.groupId = "g1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemarkActivity.class);
        intent.putExtra("kLecture", lecture);
        RemarkActivity screen = Robolectric.buildActivity(RemarkActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        Button submit = first(root, Button.class);
        EditText edit = first(root, EditText.class);

        // With the edit field empty, the click only shows the courses_remark_empty toast, and
        // nothing reaches the stub.
        submit.performClick();
        assertEquals(i.c(R.string.courses_remark_empty), ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("POST", "/remark/Lecture/7/Remark"));

        backend.answer("POST", "/remark/Lecture/7/Remark", "{\"code\":200}");
        edit.setText("Good reading today");
        submit.performClick();
        // Polls until the screen finishes or ten seconds pass. The assertions after the loop
        // report a timeout.
        long end = System.currentTimeMillis() + 10000;
        while (!screen.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        BackendStub.Recorded sent = backend.last("POST", "/remark/Lecture/7/Remark");
        assertNotNull(sent);
        assertTrue(sent.body, sent.body.contains("\"teacherId\":\"t1\"") && sent.body.contains("\"groupId\":\"g1\""));
        assertTrue(screen.isFinishing());
    }

    /**
     * Builds the screen for lecture 7 with no group set.
     */
    private static RemarkActivity open() {
        SLecture lecture = new SLecture();
        lecture.id = 7;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemarkActivity.class);
        intent.putExtra("kLecture", lecture);
        return Robolectric.buildActivity(RemarkActivity.class, intent).setup().get();
    }

    @Test
    public void sendsTheRemarkWithTwoPickedPhotos() throws Exception {
        RemarkActivity screen = open();
        View root = screen.getWindow().getDecorView();
        // The strip's first child holds one cell per picked image plus a trailing add cell: one
        // child before picking, three after two photos. Clicking the last cell's image opens a
        // choice dialog.
        LinearLayout media = (LinearLayout) first(root, HorizontalScrollView.class).getChildAt(0);
        media.getChildAt(media.getChildCount() - 1).findViewById(R.id.cell_image_content_img).performClick();
        // Item 0 of that dialog must start the photo picker with max_count 9.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(9, picker.getIntExtra("max_count", 0));
        ArrayList<String> paths = new ArrayList<>();
        // Two three-byte files are written to the cache directory, so the picked paths point at
        // files that exist.
        for (String name : new String[]{"photo1.jpg", "photo2.jpg"}) {
            File photo = new File(screen.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[]{1, 2, 3});
            }
            paths.add(photo.getAbsolutePath());
        }
        // The picked paths come back under select_result. The add cell plus two photos makes 3
        // children.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        assertEquals(3, media.getChildCount());

        backend.answer("POST", "/remark/Lecture/7/Remark", "{\"code\":200}");
        first(root, EditText.class).setText("Two photos");
        first(root, Button.class).performClick();
        MainLooper.waitFor(screen::isFinishing);
        String body = backend.last("POST", "/remark/Lecture/7/Remark").body;
        // Splitting on "LectureRemark/" gives one more piece than there are matches, so the body
        // must hold exactly two such paths. It must not hold the local name photo1.
        assertEquals(body, 2, body.split("LectureRemark/").length - 1);
        assertTrue(body, body.contains("\"fileType\":\"image\"") && !body.contains("photo1"));
    }

    @Test
    public void opensTheLessonsGivenRemarks() {
        RemarkActivity screen = open();
        // The edit field's parent is the form, and its last child must be the given-remarks
        // button.
        ViewGroup form = (ViewGroup) first(screen.getWindow().getDecorView(), EditText.class).getParent();
        Button given = (Button) form.getChildAt(form.getChildCount() - 1);
        assertEquals(i.c(R.string.title_has_comment), given.getText().toString());
        given.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(LectureRemarkDetailActivity.class.getName(), started.getComponent().getClassName());
        // The remark detail must receive the same lecture under kLecture.
        assertEquals(7, ((SLecture) started.getSerializableExtra("kLecture")).id);
    }

    @Test
    public void aRecommendedRemarkStartsOnItsOwnLine() {
        RemarkActivity screen = open();
        EditText edit = first(screen.getWindow().getDecorView(), EditText.class);
        ViewGroup form = (ViewGroup) edit.getParent();
        edit.setText("Good reading");
        // The child just before the last one must open the recommended remarks picker.
        form.getChildAt(form.getChildCount() - 2).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        // The chosen text comes back under content. It must be added after a newline, so the text
        // already typed stays first.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("content", "Keep it up"));
        assertEquals("Good reading\nKeep it up", edit.getText().toString());
    }
}
